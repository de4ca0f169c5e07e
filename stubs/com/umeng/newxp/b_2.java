package com.umeng.newxp;

import android.content.Context;

import com.umeng.newxp.c.b;

import java.util.List;

/** Stand-in for the Umeng promoter loader: holds the listener, loads nothing. */
public class b_2 {
	private final com.umeng.newxp.c.a config;
	private b.l listener;

	public b_2(Context ctx, com.umeng.newxp.c.a config, b.l listener) {
		this.config = config;
		this.listener = listener;
	}

	public void a(b.l listener) {
		this.listener = listener;
	}

	/** Loads the given promoters. */
	public void a(List<a_2> promoters) {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "loader given " + promoters.size() + " promoters, slot " + config.i);
	}

	/** Loads promoters from the ad service: the stand-in has none. */
	public void a() {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "no ads to load for slot " + config.i);
	}
}
