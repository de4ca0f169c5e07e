package com.raltara.app.dota2;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric's test application for D2CApplication: the device has its external storage mounted
 * (CacheUtils needs it) before D2CApplication.onCreate runs as it is. The start-up loader's answer
 * is posted before the test runs, so it never reaches a later test's looper.
 */
public class TestD2CApplication extends D2CApplication {

	@Override
	public void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof InternetDataLoader) {
				try {
					t.join();
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}
}
