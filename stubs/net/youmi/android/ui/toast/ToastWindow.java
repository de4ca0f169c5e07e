package net.youmi.android.ui.toast;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the Youmi SDK's toast window: a plain Toast. */
public class ToastWindow {
	private final Context context;

	public ToastWindow(Context context) {
		this.context = context;
	}

	public void show(String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
}
