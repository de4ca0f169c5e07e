package net.youmi.android.offers.internal.service.points;

import android.util.Log;

/** Stand-in for the offers SDK's points change center: logs and keeps the last balance. */
public class PointsChangeCenter {
	private static PointsChangeCenter instance;
	private int lastBalance;

	public static synchronized PointsChangeCenter getInstance() {
		if (instance == null) {
			instance = new PointsChangeCenter();
		}
		return instance;
	}

	public synchronized void onPointBalanceChange(int balance) {
		Log.d("PointsChangeCenter", "balance " + balance);
		lastBalance = balance;
	}

	public synchronized int getLastBalance() {
		return lastBalance;
	}
}
