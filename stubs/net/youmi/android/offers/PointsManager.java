package net.youmi.android.offers;

import android.content.Context;

/** Stand-in for the Youmi SDK's points manager: earned-points toast and notification are on. */
public class PointsManager {
	private static PointsManager instance;

	public static synchronized PointsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PointsManager();
		}
		return instance;
	}

	public boolean isEnableEarnPointsToastTips() {
		return true;
	}

	public boolean isEnableEarnPointsNotification() {
		return true;
	}
}
