package com.umeng.update;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng update check: there is never an update. */
public class c {
	public static void c(Context context) {
		Log.d("Update", "no update for " + context.getPackageName());
	}
}
