package net.youmi.android.offers;

import android.content.Context;

/** Stand-in for the Youmi SDK's points receiver: names the "view points" broadcast action. */
public class PointsReceiver {
	public static String getActionName_ViewPoints(Context context) {
		return context.getPackageName() + ".VIEW_POINTS";
	}
}
