package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class NewsTask implements Runnable {
    private final DotaDatabase callback;
    private final Handler handler;

    NewsTask(DotaDatabase callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void run() {
        PageParser.news = PageParser.parseNews();
        callback.saveMains(PageParser.news);
        handler.sendEmptyMessage(2+100);
    }
}
