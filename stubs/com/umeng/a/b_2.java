package com.umeng.a;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng analytics SDK: logs the calls, sends nothing. */
public class b_2 {
	private static final String TAG = "Analytics";

	/** Activity paused. */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** Activity resumed. */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** Page start. */
	public static void a(String page) {
		Log.d(TAG, "page start " + page);
	}

	/** Page end. */
	public static void b(String page) {
		Log.d(TAG, "page end " + page);
	}

	public static void c(boolean flag) {
		Log.d(TAG, "c(" + flag + ")");
	}

	public static void e(Context context) {
		Log.d(TAG, "e(" + context.getClass().getSimpleName() + ")");
	}
}
