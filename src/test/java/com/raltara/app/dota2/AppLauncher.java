package com.raltara.app.dota2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: surefire runs it only when named (-Dtest=AppLauncher).
 * Starts the manifest's launcher activity in its host with the stand-in site, lets the splash hand
 * over to MainActivity, refreshes like a user once the site is up, and saves pictures of the home
 * screen and of the open menu as target/start-home.png and target/start-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Robo.startSite();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_refresh);
		ListView news = main.findViewById(R.id.main_news_list);
		Robo.waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() > 1);
		ViewGroup banners = main.findViewById(R.id.top_news_viewpager);
		Robo.waitFor(() -> banners.getChildCount() > 0
				&& banners.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		save(main, "target/start-home.png");
		main.toggleMenu();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		save(main, "target/start-menu.png");
	}

	private static void save(Activity activity, String path) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
