package com.selnolor.android.score.basketball.attention.dao;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The basketball matches followed on this device (logged out), kept by match id in the
 * BB_ATTENTION table of the given database (the app's greenDAO one), which it creates when missing.
 */
public class BbAttentionDao {

    private Database db;

    public BbAttentionDao(Database db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS BB_ATTENTION (MATCH_ID INTEGER UNIQUE)");
    }

    /**
     * A match already followed stays once.
     */
    public void insert(int matchId) {
        db.execSQL("INSERT OR IGNORE INTO BB_ATTENTION (MATCH_ID) VALUES (?)", new Object[]{matchId});
    }

    public void delete(int matchId) {
        db.execSQL("DELETE FROM BB_ATTENTION WHERE MATCH_ID = ?", new Object[]{matchId});
    }

    public boolean exists(int matchId) {
        try (Cursor cursor = db.rawQuery("SELECT MATCH_ID FROM BB_ATTENTION WHERE MATCH_ID = ?", new String[]{String.valueOf(matchId)})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The followed match ids, in the order they were followed.
     */
    public List<Integer> findAll() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT MATCH_ID FROM BB_ATTENTION ORDER BY ROWID", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
