/*
 * Logging front end that sends every level to one private method. That method formats the message
 * with String.format when arguments are given, appends the stack trace of any throwable and writes
 * through android.util.Log under ImageLoader.TAG. The volatile flag b, set by a() and b(),
 * suppresses all output while true, and every thread sees the change.
 */
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 日志工具。
 *
 */
public final class c {
	// consts
	private static final String	a	= "%1$s\n%2$s";

	// 为true时不输出日志
	private static volatile boolean	b	= false;

	// utility class
	private c(){
	}

	/**
	 * Enables LogCat logging.
	 */
	public static void a() {
		b = false;
	}

	/**
	 * Disables LogCat logging.
	 */
	public static void b() {
		b = true;
	}

	public static void a(String message, Object... args) {
		a(android.util.Log.DEBUG, null, message, args);
	}

	public static void b(String message, Object... args) {
		a(android.util.Log.INFO, null, message, args);
	}

	public static void c(String message, Object... args) {
		a(android.util.Log.WARN, null, message, args);
	}

	public static void a(Throwable ex) {
		// Passes no arguments, so args is empty and formatting is skipped.
		a(android.util.Log.ERROR, ex, null);
	}

	public static void d(String message, Object... args) {
		a(android.util.Log.ERROR, null, message, args);
	}

	public static void a(Throwable ex, final String message, Object... args) {
		a(android.util.Log.ERROR, ex, message, args);
	}

	private static void a(int priority, Throwable ex, String message, Object... args) {
		if (!b) {
			// Formatting runs only when arguments are given, so a message with no arguments is
			// printed exactly as passed.
			if (args.length > 0)
				message = String.format(message, args);

			if (ex != null) {
				if (message == null)
					message = ex.getMessage();
				message = String.format(a, message, android.util.Log.getStackTraceString(ex));
			}

			android.util.Log.println(priority, ImageLoader.TAG, message);
		}
	}
}
