/*
 * Static wrappers that store and read FbSysSettings rows through the generated FbSysSettingsDao,
 * matching BBSettingsDao method for method. Each call goes through getDao, which runs DaoUtil.init
 * and then takes the DAO from DaoUtil's session.
 */
package com.selnolor.android.score.settings.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.greeddao.dao.FbSysSettingsDao;

import java.util.List;

public class MySettingsDao {

    /**
     * Returns a FbSysSettingsDao.
     */
    private static FbSysSettingsDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getFbSysSettingsDao();
    }

    /**
     * 插入或替换一条设置
     */
    public static void insertOrReplace(FbSysSettings mySettings) {
        getDao().insertOrReplace(mySettings);
    }

    /**
     * 插入一条设置
     */
    public static long insert(FbSysSettings mySettings) {
        return getDao().insert(mySettings);
    }

    /**
     * 更新
     */
    public static void update(FbSysSettings mySettings) {
        // Null is ignored silently here, unlike in insert and insertOrReplace.
        if (mySettings != null) {
            getDao().update(mySettings);
        }
    }

    /**
     * 查询，获取所有
     */
    public static List<FbSysSettings> findAll() {
        List<FbSysSettings> list = null;
        // On an exception the trace is printed and null is returned, so null, not an empty list,
        // marks a failed query.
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
