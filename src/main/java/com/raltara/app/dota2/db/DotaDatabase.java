/*
 * Keeps one SQLiteOpenHelper per application context over the file dota.db. A caller gets it from
 * getInstance and passes a model list to a save method. That method flattens each item into an
 * Object array whose order matches its INSERT placeholders, and replaceRows writes those arrays.
 * The query methods read the same columns back as raw cursors, which the caller iterates and
 * closes.
 */
package com.raltara.app.dota2.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltara.app.dota2.model.HotItem;
import com.raltara.app.dota2.model.MainItem;
import com.raltara.app.dota2.model.StrategyItem;

import java.util.List;

/**
 * Stores the last crawl's banners, news and guides. Each save replaces its table's rows with the
 * list; each query returns the rows in saved order.
 */
public class DotaDatabase extends SQLiteOpenHelper {

    /**
     * Shared by getInstance and guarded by that method's class lock.
     */
    private static DotaDatabase instance;
    private final Context appContext;

    private DotaDatabase(Context appContext) {
        super(appContext, "dota.db", null, 1);
        this.appContext = appContext;
    }

    public static synchronized DotaDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The comparison is by identity, so a different application context object replaces the
        // helper instead of reusing one bound to another context.
        if (instance == null || instance.appContext != appContext) {
            instance = new DotaDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hots (_id INTEGER PRIMARY KEY AUTOINCREMENT, hots_title TEXT, url TEXT, hots_img TEXT)");
        db.execSQL("CREATE TABLE mains (_id INTEGER PRIMARY KEY AUTOINCREMENT, main_title TEXT, url TEXT, main_date TEXT)");
        db.execSQL("CREATE TABLE strategy (_id INTEGER PRIMARY KEY AUTOINCREMENT, strategy_title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveHots(List<HotItem> items) {
        Object[][] rows = new Object[items.size()][];
        for (int i = 0; i < rows.length; i++) {
            HotItem item = items.get(i);
            rows[i] = new Object[] {item.getTitle(), item.getUrl(), item.getImage()};
        }
        replaceRows("INSERT INTO hots (hots_title, url, hots_img) VALUES (?, ?, ?)", "hots", rows);
    }

    public void saveMains(List<MainItem> items) {
        Object[][] rows = new Object[items.size()][];
        for (int i = 0; i < rows.length; i++) {
            MainItem item = items.get(i);
            rows[i] = new Object[] {item.getTitle(), item.getUrl(), item.getDate()};
        }
        replaceRows("INSERT INTO mains (main_title, url, main_date) VALUES (?, ?, ?)", "mains", rows);
    }

    public void saveStrategy(List<StrategyItem> items) {
        Object[][] rows = new Object[items.size()][];
        for (int i = 0; i < rows.length; i++) {
            StrategyItem item = items.get(i);
            rows[i] = new Object[] {item.getTitle(), item.getUrl()};
        }
        replaceRows("INSERT INTO strategy (strategy_title, url) VALUES (?, ?)", "strategy", rows);
    }

    /**
     * Synchronized on this helper, so two saves cannot interleave their delete and insert steps.
     */
    private synchronized void replaceRows(String insert, String table, Object[][] rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Delete and inserts run in one transaction, so an insert that throws skips
            // setTransactionSuccessful and endTransaction rolls back to the old rows. An empty
            // list leaves the table empty.
            db.delete(table, null, null);
            for (Object[] row : rows) {
                db.execSQL(insert, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Column 0 is the title, 1 the url and 2 the image. Ordering by _id returns rows in insert
     * order because AUTOINCREMENT keys only grow, even after the table is cleared.
     */
    public Cursor queryHots() {
        return getReadableDatabase().rawQuery("SELECT hots_title, url, hots_img FROM hots ORDER BY _id", null);
    }

    public Cursor queryMains() {
        return getReadableDatabase().rawQuery("SELECT main_title, url, main_date FROM mains ORDER BY _id", null);
    }

    public Cursor queryStrategy() {
        return getReadableDatabase().rawQuery("SELECT strategy_title, url FROM strategy ORDER BY _id", null);
    }
}
