/*
 * Tests the app shell under Robolectric: the splash hand-off from the launcher, sliding-menu
 * navigation and back handling, the refresh throttle, the about screens, and device-id selection.
 * Before each test, reset clears MainActivity's static refresh time so an earlier test's refresh
 * does not block one here. startMain waits for HeroItemLoader threads to end, builds MainActivity,
 * and idles 300 ms. The refresh test also waits for the InternetDataLoader thread to finish.
 * running finds such threads by scanning every live thread.
 */
package com.raltara.app.dota2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.fragment.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

	private final android.app.Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() {
		// The field is static, so without this reset a refresh in one test would suppress
		// refreshes in the next.
		MainActivity.lastRefreshMillis = 0;
	}

	@Test
	public void launcherShowsSplashThenMainAndCachesJson() throws Exception {
		// The launcher is resolved from the manifest, and the cast to AppStart fails if the
		// launcher is some other activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		AppStart splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(AppStart.class), launch).setup().get();
		assertFalse(splash.isFinishing());
		// Advancing the clock by exactly SPLASH_MILLIS must be enough for the splash to finish and
		// start MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppStart.SPLASH_MILLIS));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		File dir = new File(Environment.getExternalStorageDirectory(), "D2C");
		// Waits until both JSON files in the D2C folder on external storage are non-empty.
		Robo.waitFor(() -> new File(dir, "localCachedJson").length() > 0
				&& new File(dir, "localCachedJsonOfItems").length() > 0);
	}

	@Test
	public void menuSwitchesContentAndOnlyHomeHasRefresh() {
		MainActivity main = startMain();
		assertTrue(content(main) instanceof HomeFragment);
		assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame));
		assertNotNull(optionsMenu(main).findItem(R.id.menu_refresh));

		// The home button toggles the menu: the first press opens it, the second closes it.
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertFalse(main.getSlidingMenu().isMenuShowing());
		// A probe in the menu frame draws a 7x7 bitmap; Robolectric's canvas tells its scale.
		Bitmap dot = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
		((ViewGroup) main.findViewById(R.id.menu_frame)).addView(new View(main) {
			@Override
			protected void onDraw(Canvas c) {
				c.drawBitmap(dot, 0, 0, null);
			}
		});
		idle();
		// While paused, animation frames run only as the idle calls advance the clock, so the
		// slide can be stopped part-way.
		ShadowChoreographer.setPaused(true); // animation frames follow the clock only
		main.onBackPressed();
		// isMenuShowing reports true as soon as back is pressed, before the slide animation has
		// run.
		assertTrue(main.getSlidingMenu().isMenuShowing());
		// The first 20 ms only starts the slide; the next 100 ms leaves it part-way open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // first frame starts the slide
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		main.getSlidingMenu().draw(canvas); // partly open: zoomed out by ScaleCanvasTransformer
		String d = shadowOf(canvas).getDescription();
		// Pulls the x scale used to draw the probe's 7x7 bitmap out of the canvas description. A
		// value strictly between 0.75 and 1 means the menu is drawn shrunk, part-way through its
		// open animation.
		Matcher m = Pattern.compile("Bitmap \\(7 x 7\\).* scaled by \\(([0-9.]+),").matcher(d);
		assertTrue(d, m.find());
		float zoom = Float.parseFloat(m.group(1));
		assertTrue(d, zoom > 0.75f && zoom < 1f);
		ShadowChoreographer.setPaused(false);
		// With the menu already open, back neither closes it nor finishes the activity.
		main.onBackPressed(); // back leaves an open menu open
		idle();
		assertTrue(main.getSlidingMenu().isMenuShowing());

		int[] rows = {R.id.menu_hero, R.id.menu_object, R.id.menu_about, R.id.menu_home};
		Class<?>[] shown = {HeroFragment.class, ObjectFragment.class, AboutFragment.class, HomeFragment.class};
		// For each row: back opens the menu, and the click closes it and swaps the content. Only
		// the clicked row is selected, and the refresh item exists only when Home, at i == 3, is
		// shown.
		for (int i = 0; i < rows.length; i++) {
			main.onBackPressed();
			assertTrue(main.getSlidingMenu().isMenuShowing());
			main.findViewById(rows[i]).performClick();
			idle();
			assertFalse(main.getSlidingMenu().isMenuShowing());
			assertEquals(shown[i], content(main).getClass());
			for (int row : rows) {
				assertEquals(row == rows[i], main.findViewById(row).isSelected());
			}
			assertEquals(i == 3, optionsMenu(main).findItem(R.id.menu_refresh) != null);
		}

		main.onBackPressed();
		// The topic row shows a dialog and closes the menu but leaves Home as the content.
		main.findViewById(R.id.menu_topic).performClick();
		idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertTrue(content(main) instanceof HomeFragment);

		main.findViewById(R.id.menu_exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void refreshRestartsTheLoaderAtMostOncePerTenSeconds() {
		MainActivity main = startMain();
		// Offline, a started loader answers 404: the no-internet toast.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		int toasts = ShadowToast.shownToastCount();

		main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
		assertEquals(app.getString(R.string.loading_data_plz2), ShadowToast.getTextOfLatestToast());
		Robo.waitFor(() -> !running(InternetDataLoader.class));
		assertEquals(app.getString(R.string.loading_data_no_internet), ShadowToast.getTextOfLatestToast());
		// Exactly two toasts, the loading one and then the no-internet one.
		assertEquals(toasts + 2, ShadowToast.shownToastCount());

		// The second refresh comes within ten seconds of the first, so the toast count does not
		// change: no loading toast and no loader result.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
		Robo.waitFor(() -> !running(InternetDataLoader.class));
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
	}

	@Test
	public void aboutOpensDeclareAndFeedback() {
		MainActivity main = startMain();
		main.findViewById(R.id.menu_about).performClick();
		idle();
		assertEquals(app.getString(R.string.dota_behind_about), main.getActionBar().getTitle());

		main.findViewById(R.id.about_declare).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		DeclareActivity declare = Robolectric.buildActivity(DeclareActivity.class, next).setup().get();
		assertEquals(app.getString(R.string.declare), declare.getActionBar().getTitle());
		// The declare text is the first child of the scroll view, which is itself the first child
		// of the content frame.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) declare.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.declare_all), ((TextView) scroll.getChildAt(0)).getText().toString());
		declare.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(declare.isFinishing());

		main.findViewById(R.id.menu_feedback).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void deviceInfoPrefersDeviceIdThenMacThenAndroidId() throws Exception {
		// Granting the permission lets the telephony device id be read at all.
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		android.net.wifi.WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

		shadowOf(tm).setDeviceId("imei-1");
		// The MAC is reported under "mac" whatever is chosen for device_id.
		JSONObject json = new JSONObject(MainActivity.getDeviceInfo(app));
		assertEquals("aa:bb:cc:dd:ee:ff", json.getString("mac"));
		assertEquals("imei-1", json.getString("device_id"));

		// With no telephony id, device_id falls back to the MAC; an empty MAC string then counts
		// as missing, so the Android id is used.
		shadowOf(tm).setDeviceId(null);
		assertEquals("aa:bb:cc:dd:ee:ff", new JSONObject(MainActivity.getDeviceInfo(app)).getString("device_id"));

		shadowOf(wifi).setMacAddress("");
		assertEquals("android-id", new JSONObject(MainActivity.getDeviceInfo(app)).getString("device_id"));
	}

	private MainActivity startMain() {
		// The grids read the cached JSON, so the activity is built only after every copying thread
		// has ended.
		Robo.waitFor(() -> !running(HeroItemLoader.class)); // the cached JSON the grids read
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	private static void idle() {
		// Unlike a plain idle, this also advances the clock 300 ms, so delayed work and menu
		// animations within that span run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static android.support.v4.app.Fragment content(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static Menu optionsMenu(MainActivity main) {
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		return menu;
	}

	private static boolean running(Class<? extends Thread> type) {
		// Matches any live thread that is an instance of the type, subclasses included.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(type::isInstance);
	}
}
