/*
 * Reads and changes the logged-in user's stored record through DbController. It can list that user
 * together with linked accounts, return a token, delete the current user, and save new security or
 * nickname values. Each method queries the current login user again rather than keeping it.
 */
package com.selnolor.android.message.util;

import com.selnolor.android.activity.main.MyApp;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

public class UserUtil {
    /**
     * The current user comes first, followed by the other side of each associated account. A link
     * may hold the current user in either userId or otherUserId, so the id on the other side is
     * looked up. Users that are not found or that resolve to the current user are skipped, but
     * repeats are kept. Example: current user 5 with links (5,8) and (9,5) gives [5, 8, 9].
     */
    public static List<UserInfo> getUserList() {
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (userInfo != null) {
            List<AssociatedAccount> list = AccountUtil.findList(userInfo.getId());
            ArrayList<UserInfo> result = new ArrayList<>();
            result.add(userInfo);
            if (!Utils.isEmpty(list)) {
                UserInfo userInfo2;
                for (AssociatedAccount account : list) {
                    if (account.getUserId().equals(userInfo.getId())) {
                        userInfo2 = DbController.getInstance(MyApp.getContext()).queryUserById(account.getOtherUserId());
                    } else {
                        userInfo2 = DbController.getInstance(MyApp.getContext()).queryUserById(account.getUserId());
                    }
                    if (userInfo2 != null && !userInfo.getId().equals(userInfo2.getId())) {
                        result.add(userInfo2);
                    }
                }
            }
            return result;
        }
        // With no logged-in user the result is an empty list, never null.
        return new ArrayList<>();
    }

    public static String getToken() {
        UserInfo user = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        if (user != null) {
            return user.getToken();
        }
        // Without a stored login user, the token is read from MMKV under the key returned by
        // MyApp.getContext().getToken().
        return MMKVUtils.getString(MyApp.getContext().getToken());
    }

    public static void deleteCurUserInfo() {
        // This method and both update methods dereference the current user without a null check,
        // so call them only while a user is logged in. Associated accounts are removed before the
        // user row.
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        AccountUtil.delete(userInfo.getId());
        DbController.getInstance(MyApp.getContext()).deleteUser(userInfo);
    }

    public static void update(int hasSecurityCode,int securityTime) {
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        userInfo.setHasSecurity(hasSecurityCode);
        userInfo.setSecurityTime(securityTime);
        DbController.getInstance(MyApp.getContext()).saveUser(userInfo);
    }
    public static void update(String nickName) {
        UserInfo userInfo = DbController.getInstance(MyApp.getContext()).queryCurLoginUser();
        userInfo.setNickName(nickName);
        DbController.getInstance(MyApp.getContext()).saveUser(userInfo);
    }
}
