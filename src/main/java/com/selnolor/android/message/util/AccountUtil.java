/*
 * Reads and deletes linked-account rows in the local database, reached through DbController with
 * the application context from MyApp. findList picks the rows where the given id sits on either
 * side of a pair. delete removes exactly those rows in one transaction, and deleteNoAssociation
 * removes the rows where neither side is the signed-in user's id. The public static flag is
 * shared, mutable state that any caller can read or flip.
 */
package com.selnolor.android.message.util;

import com.selnolor.android.activity.main.MyApp;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;

import java.util.List;

/**
 * 关联账户管理
 */
public class AccountUtil {
    /**
     * 是否是消息转发
     */
    public static boolean MESSAGE_IS_FORWARD_TYPE = false;

    /**
     * whereOr matches the id against both columns, so a link is found whichever side stored the
     * user.
     */
    public static List<AssociatedAccount> findList(Long userId) {
        return DbController.getInstance(MyApp.getContext())
                .getAssociatedAccountDao()
                .queryBuilder()
                .whereOr(AssociatedAccountDao.Properties.UserId.eq(userId),
                        AssociatedAccountDao.Properties.OtherUserId.eq(userId))
                .list();
    }

    public static void delete(Long userId) {
        List<AssociatedAccount> associatedAccounts = findList(userId);

        // When the lookup returns nothing, no delete transaction is opened.
        if (!Utils.isEmpty(associatedAccounts)) {
            DbController.getInstance(MyApp.getContext())
                    .getAssociatedAccountDao()
                    .deleteInTx(associatedAccounts);
        }
    }

    /**
     * 删除与当前用户无关联的账号
     */
    public static void deleteNoAssociation() {
        long myId = MyApp.getContext().getMyId();

        // The two conditions passed to where are ANDed, so a row is removed only if both ids
        // differ from myId. For example, with myId 5, row (5,7) stays and row (7,9) is deleted.
        List<AssociatedAccount> noAssociations = DbController.getInstance(MyApp.getContext())
                .getAssociatedAccountDao()
                .queryBuilder()
                .where(AssociatedAccountDao.Properties.UserId.notEq(myId), AssociatedAccountDao.Properties.OtherUserId.notEq(myId))
                .list();

        if (!Utils.isEmpty(noAssociations)) {
            DbController.getInstance(MyApp.getContext())
                    .getAssociatedAccountDao()
                    .deleteInTx(noAssociations);
        }
    }
}
