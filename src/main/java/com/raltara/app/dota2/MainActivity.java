/*
 * Hosts the app's sliding-menu shell. onCreate opens the shared DotaDatabase, sets up the ad
 * manager and the Umeng calls, then puts HomeFragment in the content frame and MenuFragment in the
 * left menu frame. MenuFragment later calls switchContent to replace the content and close the
 * menu. currentFragment records which fragment is showing, so onCreateOptionsMenu can choose the
 * menu. The refresh action asks D2CApplication to start its loader, throttled by a static
 * timestamp.
 */
package com.raltara.app.dota2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.example.fragment.HomeFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.raltara.app.dota2.db.DotaDatabase;
import com.umeng.a.b_2;
import com.umeng.update.c;

import net.youmi.android.AdManager;

public class MainActivity extends SlidingFragmentActivity {

	/**
	 * Tab indexes 0 and 1, the same two positions HomePagerAdapter serves.
	 */
	public static final int FIRST_TAB = 0;
	public static final int SECOND_TAB = 1;

	/**
	 * Set once in onCreate from DotaDatabase.getInstance; public, so any code holding the activity
	 * can read it.
	 */
	public DotaDatabase dataHelper;
	SlidingMenu slidingMenu;
	/**
	 * The fragment now filling the content frame; written by setupSlidingMenu and switchContent,
	 * read by onCreateOptionsMenu.
	 */
	Fragment currentFragment;
	private SlidingMenu.CanvasTransformer mTransformer;

	/**
	 * Time of the last accepted refresh in epoch millis. Because it is static, all instances share
	 * it and it outlives activity recreation within the process. Starting at 0 means the first
	 * refresh is always accepted.
	 */
	public static long lastRefreshMillis = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);

		dataHelper = DotaDatabase.getInstance(this);

		AdManager adManager = AdManager.getInstance(this);
		adManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		adManager.setEnableDebugLog(true);

		initUmengServices();

		initCanvasTransformer();
		setupSlidingMenu();

	}

	private void setupSlidingMenu() {

		// Recorded before the transaction, so the very first options-menu build already sees
		// HomeFragment.
		currentFragment = new HomeFragment();

		setBehindContentView(R.layout.menu_frame);

		// The content and menu frames are filled by separate transactions; commit is asynchronous,
		// so both fragments attach later on the main thread.
		FragmentTransaction contentTransaction = getSupportFragmentManager()
				.beginTransaction();
		contentTransaction.replace(R.id.content_frame, currentFragment);
		contentTransaction.commit();

		FragmentTransaction menuTransaction = getSupportFragmentManager()
				.beginTransaction();
		menuTransaction.replace(R.id.menu_frame, new MenuFragment());
		menuTransaction.commit();

		this.setSlidingActionBarEnabled(false);
		slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setBehindCanvasTransformer(mTransformer);

		// The home icon becomes the menu toggle handled under android.R.id.home in
		// onOptionsItemSelected.
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setIcon(R.drawable.ic_launcher);
		getActionBar().setLogo(R.drawable.ic_launcher);
		getActionBar().setDisplayUseLogoEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);

	}

	private void initCanvasTransformer() {
		mTransformer = new ScaleCanvasTransformer(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Only HomeFragment gets the main menu, which holds the refresh item; every other fragment
		// gets the superclass menu. Returning true always shows whichever menu results.
		if (currentFragment instanceof HomeFragment) {
			getMenuInflater().inflate(R.menu.main, menu);
		} else {
			super.onCreateOptionsMenu(menu);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			toggle();

			break;
		case R.id.menu_refresh:
			D2CApplication app = (D2CApplication) getApplication();

			// Presses less than 10,000 ms after the last accepted one are dropped with no toast.
			// If the last was accepted at 5,000 ms, a press at 12,000 ms gives 7,000 and is
			// ignored; a press at 15,000 ms gives exactly 10,000 and starts the loader.
			long currentTime = System.currentTimeMillis();
			Log.e("rory", "currentTime============>"
					+ (currentTime - lastRefreshMillis));
			if (currentTime - lastRefreshMillis >= 10000) { // 10秒后才有效
				lastRefreshMillis = currentTime;
				app.startLoader();
				Toast.makeText(this, R.string.loading_data_plz2,
						Toast.LENGTH_SHORT).show();
			}

			break;
		}
		// Both handled cases still fall through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called from MenuFragment: it records the new fragment, swaps it into the content frame and
	 * closes the menu so the content shows.
	 */
	public void switchContent(final Fragment fragment) {
		currentFragment = fragment;
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
		getSlidingMenu().showContent();

	}

	@Override
	public void onBackPressed() {
		// Back never leaves this activity. It opens the menu when the menu is closed and does
		// nothing when the menu is already showing; the menu's exit row finishes the activity
		// instead.
		if (!slidingMenu.isMenuShowing()) {
			toggle();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumeCounter = 0;
		b_2.a(this);
	}

	int resumeCounter = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void toggleMenu() {
		toggle();
	}

	/**
	 * Runs from onCreate; after the c and b_2 calls it logs the string built by getDeviceInfo.
	 */
	public void initUmengServices() {
		c.c(this);

		b_2.c(false);
		b_2.e(this);

		// 获取用户的设备号
		Log.e("rory", String.valueOf(getDeviceInfo(this)));
	}

	/**
	 * Builds a two-key JSON string. "mac" holds the raw Wi-Fi MAC; "device_id" holds the first
	 * non-empty value of the telephony device id, the MAC and ANDROID_ID. Any exception is printed
	 * and null is returned.
	 */
	public static String getDeviceInfo(Context context) {
		String json = null;
		try {
			org.json.JSONObject jsonObject = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			// Stored now because mac is reassigned below; moving this after the fallbacks would
			// store the chosen id instead of the MAC.
			jsonObject.put("mac", mac);
			// Prefer the device id, then the MAC address, then ANDROID_ID
			if (!TextUtils.isEmpty(deviceId)) {
				mac = deviceId;
			}
			// Only reached with an empty value when the device id and the MAC are both empty or
			// null.
			if (TextUtils.isEmpty(mac)) {
				mac = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			jsonObject.put("device_id", mac);

			json = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

}
