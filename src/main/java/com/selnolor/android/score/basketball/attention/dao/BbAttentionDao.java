package com.selnolor.android.score.basketball.attention.dao;

import android.database.Cursor;

import com.selnolor.android.dao.DaoUtil;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the basketball matches followed on this device (logged out), kept by match id
 * in the BB_ATTENTION table of the app's database. Every call runs DaoUtil.init first.
 */
public class BbAttentionDao {

    private static Database getDb() {
        DaoUtil.init();
        Database db = DaoUtil.getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS BB_ATTENTION (MATCH_ID INTEGER PRIMARY KEY)");
        return db;
    }

    /**
     * A match already followed stays once.
     */
    public static void insert(int matchId) {
        getDb().execSQL("INSERT OR IGNORE INTO BB_ATTENTION (MATCH_ID) VALUES (?)", new Object[]{matchId});
    }

    public static void delete(int matchId) {
        getDb().execSQL("DELETE FROM BB_ATTENTION WHERE MATCH_ID = ?", new Object[]{matchId});
    }

    public static boolean exists(int matchId) {
        try (Cursor cursor = getDb().rawQuery("SELECT MATCH_ID FROM BB_ATTENTION WHERE MATCH_ID = ?", new String[]{String.valueOf(matchId)})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The followed match ids, in the order they were followed.
     */
    public static List<Integer> findAll() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = getDb().rawQuery("SELECT MATCH_ID FROM BB_ATTENTION ORDER BY ROWID", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
