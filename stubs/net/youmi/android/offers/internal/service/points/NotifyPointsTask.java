package net.youmi.android.offers.internal.service.points;

import net.youmi.android.offers.PointsChangeNotify;

/** Stand-in for the offers SDK's task that tells one listener the new balance. */
public class NotifyPointsTask implements Runnable {
	private final PointsChangeNotify listener;
	private final int balance;

	public NotifyPointsTask(PointsChangeNotify listener, int balance) {
		this.listener = listener;
		this.balance = balance;
	}

	@Override
	public void run() {
		listener.onPointBalanceChange(balance);
	}
}
