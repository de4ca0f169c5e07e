package com.umeng.newxp.d;

/** Stand-in for the Umeng ad request: the stand-in service has no ads and uses no network. */
public class c {
	public h a(g params) {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "no ads for request " + params.a);
		return null;
	}
}
