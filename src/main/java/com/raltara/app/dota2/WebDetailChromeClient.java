/*
 * Chrome client WebDetailActivity installs: full-screen custom views come from
 * CustomViewChromeClient; this shows the progress bar while the page loads, hides it at 100, and
 * puts the page title on the action bar.
 */
package com.raltara.app.dota2;

import android.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

class WebDetailChromeClient extends CustomViewChromeClient {

	final ActionBar actionBar;
	final ProgressBar progressBar;

	WebDetailChromeClient(WebDetailActivity activity, ActionBar actionBar, ProgressBar progressBar) {
		super(activity);
		this.actionBar = actionBar;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progressBar.setProgress(newProgress);
		progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		actionBar.setTitle(title);
	}
}
