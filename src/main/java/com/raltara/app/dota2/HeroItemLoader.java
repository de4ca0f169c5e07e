/*
 * Background thread that caches the champions JSON and then the items JSON through CacheUtils,
 * both times using the application context.
 */
package com.raltara.app.dota2;

import android.util.Log;

import com.raltara.app.dota2.crawler.CacheUtils;

class HeroItemLoader extends Thread {
	
	final D2CApplication app;


	HeroItemLoader(D2CApplication app){
		this.app = app;
	}

	public void run() {
		Log.e("D2C", "load hero & items .....");
		CacheUtils.cacheChampionsJson(app.getApplicationContext());
		CacheUtils.cacheItemsJson(app.getApplicationContext());

	}

}
