/*
 * Runnable that leaves the start screen. It opens MainActivity, finishes the AppStart activity it
 * was built with, and sets a fade-in/fade-out transition for the change.
 */
package com.raltara.app.dota2;

import android.content.Intent;

final class StartMainRunnable implements Runnable {

    StartMainRunnable(AppStart activity) {
        this.appStart = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(appStart, MainActivity.class);
        appStart.startActivity(intent);
        appStart.finish();
        appStart.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);

    }

    final AppStart appStart;
}
