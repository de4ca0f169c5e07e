package com.umeng.common;

import android.util.Log;

/** Stand-in for the Umeng log helper: hands on to android.util.Log. */
public class a_2 {
	public static void a(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void b(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void b(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}

	public static void c(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.w(tag, msg);
	}
}
