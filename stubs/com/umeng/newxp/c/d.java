package com.umeng.newxp.c;

import android.content.Context;

/** Stand-in for the Umeng promoter tap handler: logs, opens nothing. */
public class d {
	public static void a(com.umeng.newxp.a_2 promoter, Context ctx, a config, int layoutType, boolean flag) {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "tap on promoter " + promoter.k + " ignored");
	}
}
