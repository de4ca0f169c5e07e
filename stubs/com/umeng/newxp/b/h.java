package com.umeng.newxp.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for the Umeng ad key helpers: reads the application's manifest meta-data. */
public class h {
	/** App key (meta-data UMENG_APPKEY), "" when absent. */
	public static String a(Context ctx, com.umeng.newxp.c.a config) {
		return meta(ctx, "UMENG_APPKEY");
	}

	/** Channel (meta-data UMENG_CHANNEL), "" when absent. */
	public static String y(Context ctx) {
		return meta(ctx, "UMENG_CHANNEL");
	}

	private static String meta(Context ctx, String name) {
		if (ctx == null) {
			return "";
		}
		try {
			Bundle md = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = md == null ? null : md.get(name);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
