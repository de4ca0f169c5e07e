package net.youmi.android.common.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Stand-in for the Youmi SDK's notification icon lookup: the app's icon and label from PackageManager. */
public class NotificationIconFactory {
	public static AppInfo create(Context context, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
		return new AppInfo(info.icon, info.loadLabel(pm));
	}
}
