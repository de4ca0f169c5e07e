package net.youmi.android.common.app;

/** Stand-in for the Youmi SDK's app info: icon and label of an app. */
public class AppInfo {
	private final int iconResId;
	private final CharSequence label;

	public AppInfo(int iconResId, CharSequence label) {
		this.iconResId = iconResId;
		this.label = label;
	}

	public int getIconResId() {
		return iconResId;
	}

	public CharSequence getLabel() {
		return label;
	}
}
