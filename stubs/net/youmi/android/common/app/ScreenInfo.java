package net.youmi.android.common.app;

import android.content.Context;

/** Stand-in for the Youmi SDK's screen info: the display height in pixels. */
public class ScreenInfo {
	private final int screenHeight;

	private ScreenInfo(Context context) {
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	public static ScreenInfo getInstance(Context context) {
		return new ScreenInfo(context);
	}

	public int getScreenHeight() {
		return screenHeight;
	}
}
