/*
 * Keeps one greenDAO session over "lighting.db" in static fields for the whole process. init
 * builds the singleton, and its constructor opens the database through MySQLiteOpenHelper and
 * stores the session, so getDaoSession returns null until init has run. deleteAllTables empties
 * the schema through a separate DevOpenHelper, closes both database handles and reruns init, so
 * callers get a new session afterwards.
 */
package com.selnolor.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selnolor.android.activity.main.MyApp;
import com.greeddao.dao.DaoMaster;
import com.greeddao.dao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoUtil {
    //声明上下文
    private static Context context;
    //数据库名
    private static String dbName = "lighting.db";
    //声明DataBaseController
    private static DaoUtil mDbController;
    //声明DaoSession
    private static DaoSession mDaoSession;
    //声明DevOpenHelper
    private static DaoMaster.DevOpenHelper  mHelper;
    /**
     * The outer null check skips the lock once the instance exists; the inner check stops a thread
     * that waited on the lock from building a second instance.
     */
    public static void init() {
        //单例模式，双重锁定
        if(mDbController ==  null){
            synchronized (DaoUtil.class){
                if (mDbController ==  null){
                    mDbController  = new DaoUtil();
                }
            }
        }
    }

    public static DaoSession getDaoSession(){
        return mDaoSession;
    }

    public static void deleteAllTables() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        // Dropping with ifExists and creating with ifNotExists leaves every table present and
        // empty.
        daoMaster.dropAllTables(daoMaster.getDatabase(), true);
        daoMaster.createAllTables(daoMaster.getDatabase(), true);
        // Both handles are closed and the singleton is cleared, so the init call below passes its
        // null check and opens a fresh session in place of the closed one.
        mHelper.close();
        mDaoSession.getDatabase().close();
        mDbController = null;
        mHelper = null;
        init();
    }

    private DaoUtil(){
        context = MyApp.getContext();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, dbName, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession(IdentityScopeType.None);
    }

    /**
     * Needs context, which only the constructor sets, so init must have run before the first call.
     */
    private static SQLiteDatabase getWritableDatabase() {
        if (null == mHelper) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }


}
