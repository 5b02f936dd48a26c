/*
 * Upgrades the schema for greenDAO. On any upgrade it hands the listed DAO tables to
 * MigrationHelper, which rebuilds them through DaoMaster's own drop and create calls. When the
 * target version is 5, it first rewrites one settings column.
 */
package com.selnolor.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greeddao.dao.AttentionDao;
import com.greeddao.dao.AutoLoginDao;
import com.greeddao.dao.BBCompSelectDao;
import com.greeddao.dao.BBSysSettingsDao;
import com.greeddao.dao.ChannelResDao;
import com.greeddao.dao.CompSelectDao;
import com.greeddao.dao.DaoMaster;
import com.greeddao.dao.FbSysSettingsDao;
import com.greeddao.dao.ImmediatelyDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the target version is tested, so upgrades from 3 to 5 and from 4 to 5 both run the
        // update, while 5 to 6 does not. It runs before migrate, so the rewritten values are
        // already in the old table when the migration carries its rows over. Rows whose ranking is
        // NULL are not matched, since a comparison with NULL is never true in SQL.
        if (newVersion == 5) {
            db.execSQL("UPDATE FB_SYS_SETTINGS SET ranking = '1' WHERE ranking != '1'");
        }
        // The callbacks pass through to DaoMaster's static create and drop for all tables; the
        // classes after the listener name the tables whose rows are carried over.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CompSelectDao.class, AutoLoginDao.class, ChannelResDao.class, FbSysSettingsDao.class, BBSysSettingsDao.class,
                AttentionDao.class, ImmediatelyDao.class, BBCompSelectDao.class);
    }
}
