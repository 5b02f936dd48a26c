/*
 * Static wrappers that store and read BBSysSettings rows through the generated BBSysSettingsDao.
 * Every public method reaches the DAO through getDao. getDao runs DaoUtil.init before taking the
 * DAO from DaoUtil's session, so callers need no setup step of their own.
 */
package com.selnolor.android.score.settings.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.greeddao.dao.BBSysSettingsDao;

import java.util.List;

public class BBSettingsDao {

    /**
     * Returns a BBSysSettingsDao.
     */
    private static BBSysSettingsDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getBBSysSettingsDao();
    }

    /**
     * 插入或替换一条设置
     */
    public static void insertOrReplace(BBSysSettings bbSysSettings) {
        getDao().insertOrReplace(bbSysSettings);
    }

    /**
     * 插入一条设置
     */
    public static long insert(BBSysSettings bbSysSettings) {
        return getDao().insert(bbSysSettings);
    }

    /**
     * 更新
     */
    public static void update(BBSysSettings bbSysSettings) {
        // A null argument is skipped without error; insert and insertOrReplace have no such guard.
        if (bbSysSettings != null) {
            getDao().update(bbSysSettings);
        }
    }

    /**
     * 查询，获取所有
     */
    public static List<BBSysSettings> findAll() {
        List<BBSysSettings> list = null;
        // Any query failure is printed and swallowed, so callers get null instead of a list and
        // must check for it.
        try {
            list = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除db中所有数据
     */
    public static void deleteAll() {
        getDao().deleteAll();
    }
}
