package com.umeng.newxp;

import org.json.JSONObject;

/** Stand-in for the Umeng ad promoter bean (only the fields the app reads). */
public class a_2 {
	/** Package name of the promoted app. */
	public String t;
	/** Title. */
	public String k;
	/** 1 when the promoter is an app download. */
	public int v;

	public a_2(JSONObject json) {
		t = json.optString("t");
		k = json.optString("k");
		v = json.optInt("v");
	}
}
