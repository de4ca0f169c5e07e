package com.umeng.newxp.c;

import java.util.List;

/** Stand-in for the cache-load callback of the ad config: passes the result on. */
public class e implements b.d {
	private final b.d callback;
	private final boolean firstPage;

	public e(a config, b.d callback, boolean firstPage) {
		this.callback = callback;
		this.firstPage = firstPage;
	}

	@Override
	public void a(int status, List<com.umeng.newxp.a_2> promoters) {
		com.umeng.common.a_2.c(com.umeng.newxp.b.a.x, "cache load (first page " + firstPage + "): status " + status);
		if (callback != null) {
			callback.a(status, promoters);
		}
	}
}
