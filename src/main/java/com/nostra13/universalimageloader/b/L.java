/*
 * Logging front end that sends every level to one private method. That method formats the message
 * with String.format when arguments are given, appends the stack trace of any throwable and writes
 * through android.util.Log under ImageLoader.TAG. The volatile flag DISABLED, set by enableLogging()
 * and disableLogging(), suppresses all output while true, and every thread sees the change.
 */
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 日志工具。
 *
 */
public final class L {
	// consts
	private static final String	LOG_FORMAT	= "%1$s\n%2$s";

	// 为true时不输出日志
	private static volatile boolean	DISABLED	= false;

	// utility class
	private L(){
	}

	/**
	 * Enables LogCat logging.
	 */
	public static void enableLogging() {
		DISABLED = false;
	}

	/**
	 * Disables LogCat logging.
	 */
	public static void disableLogging() {
		DISABLED = true;
	}

	public static void d(String message, Object... args) {
		log(android.util.Log.DEBUG, null, message, args);
	}

	public static void i(String message, Object... args) {
		log(android.util.Log.INFO, null, message, args);
	}

	public static void w(String message, Object... args) {
		log(android.util.Log.WARN, null, message, args);
	}

	public static void e(Throwable ex) {
		// Passes no arguments, so args is empty and formatting is skipped.
		log(android.util.Log.ERROR, ex, null);
	}

	public static void e(String message, Object... args) {
		log(android.util.Log.ERROR, null, message, args);
	}

	public static void e(Throwable ex, final String message, Object... args) {
		log(android.util.Log.ERROR, ex, message, args);
	}

	private static void log(int priority, Throwable ex, String message, Object... args) {
		if (!DISABLED) {
			// Formatting runs only when arguments are given, so a message with no arguments is
			// printed exactly as passed.
			if (args.length > 0)
				message = String.format(message, args);

			if (ex != null) {
				if (message == null)
					message = ex.getMessage();
				message = String.format(LOG_FORMAT, message, android.util.Log.getStackTraceString(ex));
			}

			android.util.Log.println(priority, ImageLoader.TAG, message);
		}
	}
}
