/*
 * Holds the shared log tag, which also names the cache folder, and the base site addresses the
 * crawler fetches from.
 */
package com.raltara.app.dota2.crawler;

public class AppConstants {

    public final static String LOG_TAG = "D2C";
    public final static String DUOWAN_URL = "http://dota2.duowan.com";
    public final static String PCGAMES_URL = "http://dota2.pcgames.com.cn";
    public final static String PCGAMES_URL_ALT = "http://dota2.pcgames.com.cn";

}
