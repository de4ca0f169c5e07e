/*
 * Chrome client for WebDetailActivity. It denies geolocation, doubles storage quotas, and shows
 * full-screen custom views by swapping them with the activity's WebView inside the WebView's
 * parent. It shares webView, customView and chromeClient with the activity; a non-null
 * customViewCallback means a custom view is showing.
 */
package com.raltara.app.dota2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

class CustomViewChromeClient extends WebChromeClient {

	private CustomViewCallback customViewCallback = null;

	final WebDetailActivity detailActivity;
	
	CustomViewChromeClient(WebDetailActivity activity){
		detailActivity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Denies every origin; retain false means the answer isn't remembered.
		callback.invoke(origin, false, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long quota, long estimatedDatabaseSize, long totalQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Requests twice the estimate, so a 5 MB estimate asks for 10 MB.
		quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
	}

	@Override
	public void onReachedMaxAppCacheSize(long spaceNeeded, long quota,
			WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(spaceNeeded * 2);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second show request while one view is active hides the current view through its
		// callback and returns without adding the new one.
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
			return;
		}
		ViewGroup parent = (ViewGroup) detailActivity.webView.getParent();
		parent.removeView(detailActivity.webView);
		parent.addView(view);
		detailActivity.customView = view;
		customViewCallback = callback;
		detailActivity.chromeClient = this;
	}

	@Override
	public void onHideCustomView() {
		// Nothing to undo when no custom view was added.
		if (detailActivity.customView == null)
			return;

		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}

		// Remove the custom view from its container.
		ViewGroup parent = (ViewGroup) detailActivity.customView.getParent();
		// Puts the WebView back in the parent that held the custom view.
		parent.removeView(detailActivity.customView);
		parent.addView(detailActivity.webView);

		detailActivity.customView = null;

	}

}
