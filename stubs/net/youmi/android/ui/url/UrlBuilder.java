package net.youmi.android.ui.url;

import android.content.Context;

/** Stand-in for the Youmi SDK's url builder: appends the parameters to the url. */
public class UrlBuilder {
	public static String build(Context context, String url, String params, int sdkCode) {
		return url + "?" + params;
	}
}
