package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class BannerTask implements Runnable {
    private final DotaDatabase callback;
    private final Handler handler;

    BannerTask(DotaDatabase callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void run() {
        PageParser.banners = PageParser.parseBanners();
        callback.saveHots(PageParser.banners);
        handler.sendEmptyMessage(1+100);
    }
}
