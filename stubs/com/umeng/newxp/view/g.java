package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.c.a;
import com.umeng.newxp.c.b;

import java.util.List;

/** Stand-in for the Umeng ad list view: asks the config for ads and shows none. */
public class g {
	private final Context context;
	private final a config;

	public g(Context context, a config) {
		this.context = context;
		this.config = config;
	}

	public void a(ViewGroup container, ListView list, b.a listener) {
		config.a(context, new b.d() {
			@Override
			public void a(int status, List<com.umeng.newxp.a_2> promoters) {
				com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "ad list: status " + status + ", "
						+ (promoters == null ? 0 : promoters.size()) + " promoters; nothing shown");
			}
		}, false);
	}
}
