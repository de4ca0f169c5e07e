/*
 * Downloads WebPicDetailActivity's image address and stores it in the cache folder under the
 * address's last path segment.
 */
package com.raltara.app.dota2;

import android.net.Uri;
import android.util.Log;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.crawler.HttpFetcher;

import java.io.IOException;
import java.io.InputStream;

final class SaveImageTask implements Runnable {

	final WebPicDetailActivity activity;

	SaveImageTask(WebPicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = activity.imageUrl;
		try {
			InputStream in = HttpFetcher.openStream(url);
			try {
				CacheUtils.saveStreamToCache(activity, in, Uri.parse(url).getLastPathSegment());
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("D2C", "save image failed: " + url, e);
		}
	}
}
