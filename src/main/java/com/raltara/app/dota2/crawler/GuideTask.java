/*
 * Runnable that parses guide links from the fetched home page into PageParser.guides, stores them
 * with saveStrategy, and sends empty message 103 once saveStrategy returns.
 */
package com.raltara.app.dota2.crawler;

import android.os.Handler;

import com.raltara.app.dota2.db.DotaDatabase;

class GuideTask implements Runnable {
    private final DotaDatabase database;
    private final Handler handler;

    GuideTask(DotaDatabase database, Handler handler) {
        this.database = database;
        this.handler = handler;
    }

    public void run() {
        PageParser.guides = PageParser.parseGuides();
        database.saveStrategy(PageParser.guides);
        handler.sendEmptyMessage(103);
    }
}
