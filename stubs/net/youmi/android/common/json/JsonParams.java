package net.youmi.android.common.json;

import org.json.JSONObject;

/** Stand-in for the Youmi SDK's JSON helper: reads the key plainly, else the default. */
public class JsonParams {
	public static String getString(JSONObject json, String key, String defaultValue) {
		return json == null ? defaultValue : json.optString(key, defaultValue);
	}

	public static int getInt(JSONObject json, String key, int defaultValue) {
		return json == null ? defaultValue : json.optInt(key, defaultValue);
	}
}
