/*
 * Runnable that PageParser submits after fetching the home page: it parses banner entries into
 * PageParser.banners, saves them through saveHots, then sends empty message 101.
 */
package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class BannerTask implements Runnable {
    private final DotaDatabase database;
    private final Handler handler;

    BannerTask(DotaDatabase database, Handler handler) {
        this.database = database;
        this.handler = handler;
    }

    public void run() {
        PageParser.banners = PageParser.parseBanners();
        database.saveHots(PageParser.banners);
        handler.sendEmptyMessage(101);
    }
}
