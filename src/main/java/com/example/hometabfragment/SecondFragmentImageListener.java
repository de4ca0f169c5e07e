/*
 * Image-loading callback given to every grid cell load in HomeSecondFragment, keeping the adapter
 * that created it. None of its callbacks change the view, so each cell shows what the display
 * options set for the empty, failed and loaded cases.
 */
package com.example.hometabfragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class SecondFragmentImageListener extends SimpleImageLoadingListener {
	/**
	 * Set once by the constructor to the adapter whose getView started the load.
	 */
	final HomeSecondFragment.ImageGridAdapter gridAdapter;

	SecondFragmentImageListener(HomeSecondFragment.ImageGridAdapter imageGridAdapter) {
		gridAdapter = imageGridAdapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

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
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}
}
