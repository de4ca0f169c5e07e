/*
 * Shows a banner page's spinner while its image is being fetched. The spinner appears when the
 * image loader starts and is hidden again on either success or failure.
 */
package com.example.hometabfragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class BannerImageListener extends SimpleImageLoadingListener {
	final HotBannerAdapter adapter;
	/**
	 * This is the spinner of the one banner page this listener was created for, because
	 * HotBannerAdapter builds a new listener for every page.
	 */
	private final ProgressBar loadingBar;

	BannerImageListener(HotBannerAdapter hotBannerAdapter, ProgressBar loadingBar) {
		adapter = hotBannerAdapter;
		this.loadingBar = loadingBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		this.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		switch (failReason.getType()) {
			case IO_ERROR:
				break;
			case DECODING_ERROR:
				break;
			case NETWORK_DENIED:
				break;
			case OUT_OF_MEMORY:
				break;
			case UNKNOWN:
				break;
		}

		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		this.loadingBar.setVisibility(View.GONE);
	}
}
