package net.youmi.android.diy;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Youmi recommend wall: a plain dialog saying there is nothing to recommend. */
public class DiyManager {
	public static void showRecommendWall(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("Nothing to recommend.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
