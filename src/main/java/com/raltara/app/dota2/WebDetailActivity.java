/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, zoom, wide
 * viewport, plugins and file access enabled. onCreate reads the extra before setupWebView, which
 * installs a WebDetailChromeClient built from the action bar and progress bar and then loads the
 * page. The activity forwards pause and resume to the WebView and tears it down in onDestroy. The
 * webView, container, customView and chromeClient fields are package-visible, so
 * CustomViewChromeClient can swap a full-screen view in place of the WebView.
 */
package com.raltara.app.dota2;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

@SuppressLint("JavascriptInterface")
public class WebDetailActivity extends Activity {

	private String url;
	WebView webView;
	RelativeLayout container;

	/**
	 * The full-screen view shown in place of the WebView, or null; written and cleared by
	 * CustomViewChromeClient.
	 */
	View customView = null;

	Handler handler = new Handler();

	/**
	 * This initialiser runs before onCreate; the CustomViewChromeClient constructor only stores
	 * the activity, so no view is touched yet.
	 */
	WebChromeClient chromeClient = new CustomViewChromeClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_details_layout);
		readUrlExtra();
		setupWebView();

	}

	private void readUrlExtra() {
		Intent intent = getIntent();
		// Null when the extra is absent, in which case setupWebView loads nothing.
		url = intent.getStringExtra("url");
	}

	private void setupWebView() {

		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle("\u8be6\u60c5");

		container = (RelativeLayout) findViewById(R.id.web_layout);

		webView = (WebView) findViewById(R.id.web_detail_view);
		ProgressBar pb = (ProgressBar) findViewById(R.id.web_detail_loading);

		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setAllowFileAccess(true);

		webView.setWebViewClient(new DetailWebViewClient());
		webView.setWebChromeClient(new WebDetailChromeClient(this, ab, pb));

		if (url != null) {
			webView.loadUrl(url);
		}
	}

	private class DetailWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A URL containing .3gp, .mp4, .flv or .swf anywhere, even in a query string, goes to
			// an external ACTION_VIEW handler. Every other URL loads in the same view. Returning
			// true means the WebView never navigates on its own.
			if (url.indexOf(".3gp") == -1 && url.indexOf(".mp4") == -1
					&& url.indexOf(".flv") == -1 && url.indexOf(".swf") == -1) {
				view.loadUrl(url);
			} else {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				view.getContext().startActivity(i);
			}
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handler.cancel();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("rory", "onDestroy");
		// The WebView is detached from its container and emptied before destroy() is called.
		if (webView != null) {
			container.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers pauses timers for every WebView in the process, so onResume has to call
		// resumeTimers.
		webView.onPause();
		webView.pauseTimers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		webView.resumeTimers();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up behaves like Back, which by default finishes this activity.
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
