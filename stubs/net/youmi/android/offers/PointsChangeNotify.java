package net.youmi.android.offers;

/** Stand-in for the Youmi SDK's points listener. */
public interface PointsChangeNotify {
	void onPointBalanceChange(int balance);
}
