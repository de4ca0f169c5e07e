package net.youmi.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Youmi SDK's AdManager: keeps the app id and logs; talks to no server. */
public class AdManager {
	private static AdManager instance;
	private boolean debugLog;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		if (debugLog) {
			Log.d("AdManager", "init " + appId);
		}
	}

	public void setEnableDebugLog(boolean enable) {
		debugLog = enable;
	}
}
