/*
 * Helpers for showing phone numbers in chat and for telling whether a displayed name belongs to
 * the logged-in user. getPhone masks any value that StringUtils.isPhone accepts. isMyself compares
 * a displayed name, or a masked number, with the user that LoginService returns.
 */
package com.selnolor.android.score.basketball.chat.util;

import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;

public class ChatUtil {

    // 聊天中手机号脱敏
    public static String getPhone(String phone) {
        if (StringUtils.isPhone(phone)) {
            StringBuilder newPhone = new StringBuilder();
            // Keeps the first three and last four characters; an 11-digit number becomes its first
            // 3 digits, then ****, then its last 4.
            newPhone.append(phone.substring(0, 3)).append("****").append(phone.substring(phone.length() - 4));
            return newPhone.toString();
        }
        return phone;
    }

    /**
     * phoneOrName must not be null, because equals is called on it before any null check.
     */
    public static boolean isMyself(String phoneOrName) {
        UserRes user = LoginService.getUser();
        if (user == null || user.getData() == null) // 未登录
            return false;

        // 自己，显示原始手机号，或者昵称
        if (phoneOrName.equals(user.getData().getMobile()) || phoneOrName.equals(user.getData().getNickName())) {
            return true;
        }

        // 手机号脱敏
        if (StringUtils.isPhone(phoneOrName) || (user.getData().getMobile() != null && StringUtils.isPhone(user.getData().getMobile()))) {
            // 无法脱敏比较时不是自己
            if (user.getData().getMobile() == null || phoneOrName.length() < 3 || user.getData().getMobile().length() < 3) {
                return false;
            }
            StringBuilder newPhone = new StringBuilder();
            // Mirrors getPhone's mask, but a value of four characters or fewer gets no tail, so
            // "1234" becomes "123****".
            newPhone.append(phoneOrName.substring(0, 3)).append("****").append(phoneOrName.length() > 4 ? phoneOrName.substring(phoneOrName.length() - 4) : "");

            StringBuilder currentUserPhone = new StringBuilder();
            currentUserPhone.append(user.getData().getMobile().substring(0, 3)).append("****").append(user.getData().getMobile().length() > 4 ? user.getData().getMobile().substring(user.getData().getMobile().length() - 4) : "");

            return newPhone.toString().equals(currentUserPhone.toString());
        }
        return false;
    }
}
