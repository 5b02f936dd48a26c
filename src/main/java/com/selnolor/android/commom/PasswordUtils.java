package com.selnolor.android.commom;

import com.selnolor.android.utils.ToastUtils;

/**
 * The password rule: 6 to 16 characters, letters and digits only, with at least one of each.
 */
public class PasswordUtils {

    /**
     * Returns whether password keeps the rule; when it does not, a toast tells the user the rule.
     */
    public static boolean checkPassword(String password) {
        if (password != null && password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{6,16}")) {
            return true;
        }
        ToastUtils.showCenter("密码需为6-16位字母和数字组合");
        return false;
    }
}
