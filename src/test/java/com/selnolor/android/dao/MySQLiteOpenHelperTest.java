/*
 * Builds a database file at schema version 4 that holds every greenDAO table and one followed
 * match with match id 42, then closes it. It reopens the same file through MySQLiteOpenHelper, so
 * opening runs its upgrade path rather than table creation, and queries for the row by match id.
 */
package com.selnolor.android.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greeddao.dao.AttentionDao;
import com.greeddao.dao.DaoMaster;
import com.greeddao.dao.DaoSession;
import com.selnolor.android.score.football.entity.Attention;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteOpenHelperTest {

    /** Followed matches are kept when the schema is upgraded to version 5. */
    @Test
    public void upgradeKeepsFollowedMatches() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("upgrade.db", Context.MODE_PRIVATE, null);
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        new DaoMaster(old).newSession().getAttentionDao().insert(new Attention(null, 42));
        // The stored version is what the helper's open compares with its own, and closing releases
        // the file before the helper opens it by the same name.
        old.setVersion(4);
        old.close();

        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "upgrade.db", null);
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();
        Attention kept = session.getAttentionDao().queryBuilder()
                .where(AttentionDao.Properties.MatchId.eq(42)).unique();

        // unique() gives null when no row matches, so a row lost in the upgrade fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(42, kept.getMatchId());
    }
}
