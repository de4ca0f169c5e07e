package net.youmi.android.common.crypto;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Stand-in for the Youmi SDK's url parameter encoder: plain URL encoding. */
public class UrlEncoder {
	public static String encode(String params) {
		return URLEncoder.encode(params, StandardCharsets.UTF_8);
	}
}
