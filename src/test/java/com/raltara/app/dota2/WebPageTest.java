/*
 * Exercises the app's web page activities under Robolectric. Each test starts an activity with a
 * url extra and idles the main looper once, so work posted during start-up has run. It then calls
 * the WebView's clients directly through ShadowWebView and checks views, started intents and the
 * loads and lifecycle calls the shadow recorded. The two picture tests also start the local site
 * from Robo, wait on the app's background work, and then look at files in external storage.
 */
package com.raltara.app.dota2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.crawler.PageParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	private static final String PAGE = "http://dota2.pcgames.com.cn/article/1.html";

	/**
	 * setup() takes the activity through create, start and resume. The looper is then idled so
	 * that anything the activity posted has run before the caller inspects it.
	 */
	private static <T extends android.app.Activity> ActivityController<T> start(Class<T> cls, String url) {
		ActivityController<T> c = Robolectric.buildActivity(cls,
				new Intent(Intent.ACTION_VIEW).putExtra("url", url)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	private static WebView webView(WebDetailActivity a) {
		return (WebView) a.findViewById(R.id.web_detail_view);
	}

	@Test
	public void webDetailLoadsUrlShowsProgressAndTitleAndForwardsLifecycle() {
		ActivityController<WebDetailActivity> c = start(WebDetailActivity.class, PAGE);
		WebDetailActivity a = c.get();
		WebView web = webView(a);
		ShadowWebView sw = shadowOf(web);
		// The url came from the "url" extra, so setup alone has already loaded it.
		assertEquals(PAGE, sw.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		View progress = a.findViewById(R.id.web_detail_loading);
		WebChromeClient chrome = sw.getWebChromeClient();
		// Below 100 the progress view stays visible, and at 100 the test expects it to be gone.
		chrome.onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, progress.getVisibility());
		chrome.onReceivedTitle(web, "Article one");
		assertEquals("Article one", a.getActionBar().getTitle().toString());
		// The array lets the lambda write to it. It starts as true, so the assertFalse below
		// passes only if the prompt callback was really called, and with allow false.
		boolean[] located = {true};
		chrome.onGeolocationPermissionsShowPrompt("http://other.example", (origin, allow, retain) -> located[0] = allow);
		assertFalse(located[0]);

		// setup forwards resume to the WebView. Pause is recorded only after the controller pauses
		// the activity.
		assertTrue(sw.wasOnResumeCalled());
		assertFalse(sw.wasOnPauseCalled());
		c.pause();
		assertTrue(sw.wasOnPauseCalled());
		// After destroy the test expects the WebView to be destroyed and also detached from its
		// parent.
		c.stop().destroy();
		assertTrue(sw.wasDestroyCalled());
		assertNull(web.getParent());
	}

	@Test
	public void videoLinksGoToViewerOtherLinksStayAndSslErrorsCancel() {
		WebDetailActivity a = start(WebDetailActivity.class, PAGE).get();
		WebView web = webView(a);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// A link to an .mp4 file with a query string. It is expected to go to an ACTION_VIEW
		// intent carrying the full url as its data, while the WebView stays on PAGE.
		String video = "http://dota2.pcgames.com.cn/v/clip.mp4?x=1";
		assertTrue(client.shouldOverrideUrlLoading(web, video));
		Intent viewer = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.parse(video), viewer.getData());
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

		// A plain article link also returns true, but it loads in the same WebView and starts no
		// activity.
		String other = "http://dota2.pcgames.com.cn/article/2.html";
		assertTrue(client.shouldOverrideUrlLoading(web, other));
		assertEquals(other, shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(a).getNextStartedActivity());

		// Index 0 records cancel and index 1 records proceed. The SslError is passed as null, so
		// the client is expected to cancel without reading the error.
		boolean[] cancelled = {false, false};
		client.onReceivedSslError(web, new SslErrorHandler() {
			@Override
			public void cancel() {
				cancelled[0] = true;
			}

			@Override
			public void proceed() {
				cancelled[1] = true;
			}
		}, null);
		assertTrue(cancelled[0]);
		assertFalse(cancelled[1]);
	}

	@Test
	public void customViewReplacesWebViewAndHideRestoresIt() {
		WebDetailActivity a = start(WebDetailActivity.class, PAGE).get();
		WebView web = webView(a);
		ViewGroup parent = (ViewGroup) web.getParent();
		// The child count is kept so the test can show that the custom view replaces the WebView
		// in the same parent rather than being added beside it.
		int children = parent.getChildCount();
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		View full = new View(a);
		int[] hidden = {0};

		// The callback counts how many times the custom view is hidden.
		chrome.onShowCustomView(full, () -> hidden[0]++);
		assertSame(parent, full.getParent());
		assertNull(web.getParent());
		assertEquals(children, parent.getChildCount());

		chrome.onHideCustomView();
		assertEquals(1, hidden[0]);
		assertNull(full.getParent());
		assertSame(parent, web.getParent());
		assertEquals(children, parent.getChildCount());

		chrome.onHideCustomView(); // nothing shown: no change
		assertEquals(1, hidden[0]);
		assertSame(parent, web.getParent());
	}

	private static File cached(String name) {
		// Cached files sit in a D2C folder at the root of external storage, which
		// TestD2CApplication mounts.
		return new File(Environment.getExternalStorageDirectory(), "D2C/" + name);
	}

	@Test
	public void picDetailSavesImageInCacheFolder() throws Exception {
		Robo.startSite();
		File saved = cached("pic1.png");
		// The file is deleted first so that a file left from an earlier run cannot satisfy the
		// wait.
		saved.delete();
		byte[] expected = Files.readAllBytes(new File("stubs/site/www/img/pic1.png").toPath());

		start(WebPicDetailActivity.class, "http://dota2.pcgames.com.cn/img/pic1.png");
		// The download runs off the main thread, so the test waits for the size to match and then
		// compares the bytes.
		Robo.waitFor(() -> saved.length() == expected.length);
		assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void picDetailWithUnknownImageStoresNothing() {
		Robo.startSite();
		File missing = cached("nopic.png");
		start(WebPicDetailActivity.class, "http://dota2.pcgames.com.cn/img/nopic.png");
		// No file will appear to wait on here, so the test waits until the parser's pool has
		// completed every task it was given.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) PageParser.executor;
		Robo.waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
		assertFalse(missing.exists());
		// With storage unmounted, the test expects saveStreamToCache to return null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(CacheUtils.saveStreamToCache(RuntimeEnvironment.getApplication(), new ByteArrayInputStream(new byte[1]), "x.png"));
	}
}
