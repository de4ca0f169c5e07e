package com.umeng.common.util;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the Umeng string helpers. */
public class h {
	public static boolean d(String s) {
		return s == null || s.length() == 0;
	}

	/** MD5 of s as lower-case hex; null for null. */
	public static String a(String s) {
		if (s == null) {
			return null;
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** Now as "yyyy-MM-dd HH:mm:ss". */
	public static String a() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
