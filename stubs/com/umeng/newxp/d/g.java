package com.umeng.newxp.d;

import java.util.Map;

/** Stand-in for the Umeng ad request parameters. */
public class g {
	public final Map<String, Object> a;

	public g(Map<String, Object> data) {
		a = data;
	}
}
