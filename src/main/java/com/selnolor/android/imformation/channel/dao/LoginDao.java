/*
 * Static storage helpers for AutoLogin records, using the same DaoUtil session. insertOrReplace
 * clears the table before writing, while insert appends without clearing and returns the value
 * from the DAO's insert. update changes only the first record that findAll returns. Read and clear
 * failures are printed and swallowed.
 */
package com.selnolor.android.imformation.channel.dao;

import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.dao.DaoUtil;
import com.greeddao.dao.AutoLoginDao;

import java.util.ArrayList;
import java.util.List;

public class LoginDao {

    private static AutoLoginDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getAutoLoginDao();
    }

    /**
     * 保存自动登录的信息 先清空后保存
     *
     * @param autoLogin
     */
    public static void insertOrReplace(AutoLogin autoLogin) {
        deleteAll();
        getDao().insertOrReplace(autoLogin);
    }

    /**
     * 更新第一条自动登录记录的用户ID
     *
     * @param userId
     */
    public static void update(int userId) {
        List<AutoLogin> allLogins = findAll();
        // With no stored login there is nothing to update, so the user ID is dropped without any
        // signal to the caller.
        if (allLogins == null || allLogins.size() == 0) {
            return;
        }
        AutoLogin autoLogin = allLogins.get(0);
        // Only the first row's user ID changes; any further rows, which insert can add, keep their
        // old value.
        allLogins.get(0).setUserId(userId);
        getDao().update(allLogins.get(0));
    }

    /**
     * 添加login
     *
     * @param autoLogin
     * @return
     */
    public static long insert(AutoLogin autoLogin) {
        return getDao().insert(autoLogin);
    }

    /**
     * 查询数据库中所有的数据
     *
     * @return
     */
    public static List<AutoLogin> findAll() {
        List<AutoLogin> users;
        try {
            users = getDao().queryBuilder().list();
        } catch (Exception e) {
            users = new ArrayList<>();
            e.printStackTrace();
        }
        return users;
    }

    // 清空所有自动登录数据
    public static void deleteAll() {
        try {
            getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
