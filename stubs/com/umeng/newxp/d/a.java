package com.umeng.newxp.d;

import android.content.Context;

import com.umeng.common.net.n;
import com.umeng.common.net.o;

/** Stand-in for the Umeng report sender: logs the report, sends nothing. */
public class a {
	public a(Context ctx) {
	}

	public void a(o post, n.a callback) {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "report not sent: " + post);
	}
}
