/*
 * Runnable that parses news entries from the fetched home page into PageParser.news, stores them
 * with saveMains, and sends empty message 102 once saveMains returns.
 */
package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class NewsTask implements Runnable {
    private final DotaDatabase database;
    private final Handler handler;

    NewsTask(DotaDatabase database, Handler handler) {
        this.database = database;
        this.handler = handler;
    }

    public void run() {
        PageParser.news = PageParser.parseNews();
        database.saveMains(PageParser.news);
        handler.sendEmptyMessage(102);
    }
}
