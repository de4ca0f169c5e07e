package net.youmi.android.common.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Stand-in for the Youmi SDK's device info: the SIM operator's MCC+MNC as a number, 100 when unknown. */
public class DeviceInfo {
	public static int getOperatorType(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return Integer.parseInt(tm.getSimOperator());
		} catch (Exception e) {
			return 100;
		}
	}
}
