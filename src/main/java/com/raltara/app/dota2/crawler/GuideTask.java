package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class GuideTask implements Runnable {
    private final DotaDatabase callback;
    private final Handler handler;

    GuideTask(DotaDatabase callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void run() {
        PageParser.guides = PageParser.parseGuides();
        callback.saveStrategy(PageParser.guides);
        handler.sendEmptyMessage(3 + 100);
    }
}
