/*
 * Checks BbAttentionDao, which keeps followed basketball match ids in the app's "lighting.db"
 * under Robolectric. open() reopens the same database file on every call. The first test builds a
 * new dao for each step, so whatever it asserts must come from the database and not from dao
 * fields. The tests cover duplicates, existence checks, removal and the order of findAll.
 */
package com.selnolor.android.score.basketball.attention.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greeddao.dao.DaoMaster;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BbAttentionDaoTest {

    private StandardDatabase open() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = context.openOrCreateDatabase("lighting.db", Context.MODE_PRIVATE, null);
        // With ifNotExists set to true, repeated open() calls do not fail on tables created
        // earlier.
        DaoMaster.createAllTables(new StandardDatabase(db), true);
        return new StandardDatabase(db);
    }

    /** A basketball match followed while logged out stays followed for a later screen, once, until unfollowed. */
    @Test
    public void localFollowIsKeptUntilUnfollowed() {
        new BbAttentionDao(open()).insert(7101);
        new BbAttentionDao(open()).insert(7104);
        // Inserting 7101 a second time must not add a second entry; findAll below still lists it
        // once.
        new BbAttentionDao(open()).insert(7101);

        BbAttentionDao later = new BbAttentionDao(open());
        assertTrue(later.exists(7101));
        assertEquals(Arrays.asList(7101, 7104), later.findAll());

        later.delete(7101);
        assertFalse(new BbAttentionDao(open()).exists(7101));
        assertEquals(Arrays.asList(7104), new BbAttentionDao(open()).findAll());
    }

    /** The follows come back in the order they were made, not by match id. */
    @Test
    public void followsAreListedInTheOrderFollowed() {
        BbAttentionDao dao = new BbAttentionDao(open());
        // 7203 goes in before 7202, against id order, so a list sorted by id would fail the
        // assertion.
        dao.insert(7203);
        dao.insert(7202);
        assertEquals(Arrays.asList(7203, 7202), dao.findAll());
    }
}
