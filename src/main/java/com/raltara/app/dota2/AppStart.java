/*
 * Launcher activity: shows the splash, then StartMainRunnable opens MainActivity after a short
 * delay and finishes this screen.
 */
package com.raltara.app.dota2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class AppStart extends Activity {

	static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appstart);
		new Handler().postDelayed(new StartMainRunnable(this), SPLASH_MILLIS);
	}
}
