package com.dralario.chat.utils;

import android.content.Context;

import com.dralario.chat.db.DaoMaster;
import com.dralario.chat.db.DaoSession;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatMessageDao;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.UserInfoDao;

/**
 * The chat module's database ("chat.db"): messages, contacts, downloaded files, users and their
 * safe passwords.
 */
public class DbController {
    private static final String DB_NAME = "chat.db";
    private static volatile DbController instance;

    private final DaoSession daoSession;

    private DbController(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DbController getInstance(Context context) {
        if (instance == null) {
            synchronized (DbController.class) {
                if (instance == null) {
                    instance = new DbController(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public FilePathDao getFilePathDao() {
        return daoSession.getFilePathDao();
    }

    /**
     * Stores a message; a message already stored (same chat type and msgId) is replaced.
     */
    public void saveMessage(ChatMessage message) {
        ChatMessage stored = daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.ChatType.eq(message.getChatType()),
                        ChatMessageDao.Properties.MsgId.eq(message.getMsgId()))
                .unique();
        if (stored != null) {
            message.setDbId(stored.getDbId());
        }
        daoSession.getChatMessageDao().insertOrReplace(message);
    }

    /**
     * 删除消息
     *
     * @param chatType 0 单聊, 1 群聊
     */
    public void deleteMsgByMsgId(int chatType, long msgId) {
        daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.ChatType.eq(chatType), ChatMessageDao.Properties.MsgId.eq(msgId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 当前登录的用户 (loginStatus 1), or null
     */
    public UserInfo queryCurLoginUser() {
        return daoSession.getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.LoginStatus.eq(1))
                .limit(1)
                .unique();
    }
}
