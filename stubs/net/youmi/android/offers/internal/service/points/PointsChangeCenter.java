package net.youmi.android.offers.internal.service.points;

import android.util.Log;

/** Stand-in for the offers SDK's points change center: logs the new balance. */
public class PointsChangeCenter {
	private static PointsChangeCenter instance;

	public static synchronized PointsChangeCenter getInstance() {
		if (instance == null) {
			instance = new PointsChangeCenter();
		}
		return instance;
	}

	public void onPointBalanceChange(int balance) {
		Log.d("PointsChangeCenter", "balance " + balance);
	}
}
