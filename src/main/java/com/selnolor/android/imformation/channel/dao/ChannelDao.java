/*
 * Static storage helpers for ChannelRes records, reached through the DaoUtil session. Every save
 * clears the table first, so a successful save leaves only the record just written. Reads and
 * clears print and swallow exceptions instead of throwing them.
 */
package com.selnolor.android.imformation.channel.dao;

import com.selnolor.android.dao.DaoUtil;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.greeddao.dao.ChannelResDao;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao {

    /**
     * DaoUtil.init() runs before each session lookup, so callers need no setup step first.
     */
    private static ChannelResDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getChannelResDao();
    }

    /**
     * 保存栏目信息 先清空后保存
     *
     * @param userInfo
     */
    public static void insertOrReplace(ChannelRes userInfo) {
        deleteAll();
        getDao().insertOrReplace(userInfo);
    }

    /**
     * 逐条保存栏目信息，每条保存前都会清空
     *
     * @param userInfo
     */
    public static void insertOrReplace(List<ChannelRes> userInfo) {
        // Each call clears the table, so only the last element survives; an empty list writes
        // nothing and keeps existing rows.
        for (ChannelRes channel : userInfo) {
            insertOrReplace(channel);
        }
    }

    /**
     * 查询数据库中所有的数据
     *
     * @return
     */
    public static List<ChannelRes> findAll() {
        List<ChannelRes> users;
        try {
            users = getDao().queryBuilder().list();
        } catch (Exception e) {
            // Any query failure gives the caller an empty list in place of an exception.
            users = new ArrayList<>();
            e.printStackTrace();
        }
        return users;
    }

    // 清空所有栏目数据
    public static void deleteAll() {
        try {
            getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
