/*
 * Reads and writes the current user's lock and destroy passwords as SafePassword rows in the
 * greenDAO session behind DbController, one row per user id and type. Every public method goes
 * through find, save or a query on getUserId, which asks DbController for the logged-in user on
 * each call, so the rows follow whoever is logged in at that moment.
 */
package com.dralario.chat.utils;

import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.model.SafePasswordDao;
import com.dralario.chat.ui.mine.model.UserInfo;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * 安全密码: the lock password (type 0) and the destroy password (type 1) of the logged-in user,
 * kept in the chat database.
 */
public class SafePasswordUtil {
    private static final int TYPE_LOCK = 0;
    private static final int TYPE_DESTROY = 1;

    public static SafePassword findLockPassword() {
        return find(TYPE_LOCK);
    }

    public static void saveLockPassword(String password) {
        save(TYPE_LOCK, password);
    }

    public static String getDestroyPassword() {
        SafePassword destroyPassword = find(TYPE_DESTROY);
        return destroyPassword == null ? null : destroyPassword.getPassword();
    }

    public static void saveDestroyPassword(String password) {
        save(TYPE_DESTROY, password);
    }

    /**
     * Removes both passwords of the logged-in user.
     */
    public static void deleteAllPassword() {
        // Gathers every row of the current user, whatever its type, and deletes them in one
        // transaction; an empty list deletes nothing.
        List<SafePassword> list = getDao().queryBuilder()
                .where(SafePasswordDao.Properties.UserId.eq(getUserId()))
                .list();
        getDao().deleteInTx(list);
    }

    /**
     * unique() returns null when no row matches and throws when more than one does, so save must
     * keep at most one row per user and type.
     */
    private static SafePassword find(int type) {
        return getDao().queryBuilder()
                .where(SafePasswordDao.Properties.UserId.eq(getUserId()), SafePasswordDao.Properties.Type.eq(type))
                .unique();
    }

    private static void save(int type, String password) {
        // Updating the found row, not inserting a new one, keeps a single row per user and type,
        // which find's unique() depends on.
        SafePassword safePassword = find(type);
        if (safePassword == null) {
            safePassword = new SafePassword();
            safePassword.setUserId(getUserId());
            safePassword.setType(type);
        }
        safePassword.setPassword(password);
        getDao().insertOrReplace(safePassword);
    }

    private static long getUserId() {
        UserInfo userInfo = DbController.getInstance(Utils.getApp()).queryCurLoginUser();
        // A missing user or a null id maps to 0, so without a login all reads and writes share the
        // rows of user id 0.
        return userInfo == null || userInfo.getId() == null ? 0 : userInfo.getId();
    }

    private static SafePasswordDao getDao() {
        return DbController.getInstance(Utils.getApp()).getDaoSession().getSafePasswordDao();
    }
}
