package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the Umeng feedback screen: a plain dialog. */
public class a_2 {
	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	public void f() {
		new AlertDialog.Builder(context).setTitle("Feedback")
				.setMessage("Feedback is not available.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
