/*
 * Worker thread that checks for network access and then runs PageParser.loadAll with the
 * application's handler. With no network, or when the crawl fails, it posts code 404, which
 * UpdateHandler shows as a no-internet toast.
 */
package com.raltara.app.dota2;

import android.util.Log;

import com.raltara.app.dota2.crawler.CacheUtils;
import com.raltara.app.dota2.crawler.PageParser;

import java.io.IOException;

class InternetDataLoader extends Thread {

	final D2CApplication app;

	InternetDataLoader(D2CApplication app) {
		this.app = app;
	}

	public void run() {
		Log.e("D2C", "load internet data .....");
		if (CacheUtils.isNetworkAvailable(app.getApplicationContext())) {
			try {
				PageParser.loadAll(app.getApplicationContext(), app.handler);
			} catch (IOException e) {
				Log.e("D2C", "getNewsFromWeb ..... something wrong");
				e.printStackTrace();
				app.handler.sendEmptyMessage(404);
			}
		} else {
			app.handler.sendEmptyMessage(404);
		}

	}

}
