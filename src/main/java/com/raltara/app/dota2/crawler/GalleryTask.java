/*
 * Runnable that parses gallery pictures from PageParser.homePageHtml into PageParser.pictures,
 * then sends empty message 201, with no database step.
 */
package com.raltara.app.dota2.crawler;

import android.os.Handler;

class GalleryTask implements Runnable {
    private final Handler handler;

    GalleryTask(Handler handler) {
        this.handler = handler;
    }

    public void run() {
        PageParser.pictures = PageParser.parseGalleryPictures();
        handler.sendEmptyMessage(201);
    }
}
