package com.umeng.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the Umeng device/app info helpers: answers from the system. */
public class d {
	/** Whether the package is installed. */
	public static boolean a(String pkg, Context ctx) {
		if (pkg == null || ctx == null) {
			return false;
		}
		try {
			ctx.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Whether the OS language is Chinese. */
	public static boolean a(Context ctx) {
		Locale locale = ctx.getResources().getConfiguration().locale;
		return locale != null && "zh".equals(locale.getLanguage());
	}

	/** Device id (ANDROID_ID). */
	public static String g(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Wi-Fi MAC address, "" when unavailable. */
	public static String r(Context ctx) {
		try {
			WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/** Time zone offset in hours. */
	public static int o(Context ctx) {
		return TimeZone.getDefault().getRawOffset() / 3600000;
	}

	/** Screen resolution "width*height". */
	public static String j(Context ctx) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	/** Access type and subtype: {"Wi-Fi"|"2G/3G"|"Unknown", subtype name}. */
	public static String[] k(Context ctx) {
		String[] ret = {"Unknown", "Unknown"};
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				ret[0] = "Wi-Fi";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				ret[0] = "2G/3G";
				ret[1] = info.getSubtypeName();
			}
		}
		return ret;
	}

	/** Carrier name. */
	public static String i(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null ? "" : tm.getNetworkOperatorName();
	}

	/** Last known location, null when none or not permitted. */
	public static Location m(Context ctx) {
		try {
			LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			return lm == null ? null : lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
		} catch (Exception e) {
			return null;
		}
	}

	/** CPU ABI. */
	public static String a() {
		return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
	}

	/** Package name. */
	public static String v(Context ctx) {
		return ctx.getPackageName();
	}

	/** Version name, "" when unknown. */
	public static String e(Context ctx) {
		PackageInfo info = info(ctx);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/** Version code, "" when unknown. */
	public static String d(Context ctx) {
		PackageInfo info = info(ctx);
		return info == null ? "" : String.valueOf(info.versionCode);
	}

	/** Application name. */
	public static String f(Context ctx) {
		return ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
	}

	private static PackageInfo info(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
