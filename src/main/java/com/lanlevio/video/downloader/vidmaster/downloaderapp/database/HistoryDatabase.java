/*
 * Stores one row per browser visit (url, title, time) in an SQLite table and reads the visits back
 * as DbItem objects, most recently inserted first. Each method opens the database through the
 * helper and closes it before returning, so callers never hold it open between calls.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages visited in the browser, one row per visit.
 */
public class HistoryDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "historyManager";
    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every stored
     * visit.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_HISTORY = "history";
    private static final String KEY_ID = "id";
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TIME = "time";

    public HistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow with each insert, and getAllHistoryItems sorts on them to get its
        // newest-first order.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_URL + " TEXT, " + KEY_TITLE + " TEXT, " + KEY_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table with all its rows rather than migrating them, then recreates
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        onCreate(db);
    }

    public void addItem(DbItem item) {
        ContentValues values = new ContentValues();
        values.put(KEY_URL, item.getUrl());
        values.put(KEY_TITLE, item.getTitle());
        values.put(KEY_TIME, item.getTime());
        getWritableDatabase().insert(TABLE_HISTORY, null, values);
        // The helper's database is closed after every insert, and the next call reopens it.
        close();
    }

    /**
     * Every visit, newest first.
     */
    public List<DbItem> getAllHistoryItems() {
        List<DbItem> items = new ArrayList<>();
        // Only url and title are read, so the stored time never reaches DbItem. Indexes 0 and 1
        // below follow this projection's order. Order is by insertion id, not by the time column.
        Cursor cursor = getReadableDatabase().query(TABLE_HISTORY, new String[]{KEY_URL, KEY_TITLE},
                null, null, null, null, KEY_ID + " DESC");
        while (cursor.moveToNext()) {
            items.add(new DbItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        close();
        return items;
    }
}
