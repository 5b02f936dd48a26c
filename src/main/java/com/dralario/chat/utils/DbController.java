package com.dralario.chat.utils;

import android.content.Context;

import com.dralario.chat.db.DaoMaster;
import com.dralario.chat.db.DaoSession;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatMessageDao;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactDao;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;
import com.dralario.chat.ui.mine.model.SafePasswordDao;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.UserInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chat module's database ("chat.db"): messages, contacts, downloaded files, users (the
 * logged-in one has loginStatus 1) and their linked accounts and safe passwords. The app and the
 * chat module keep one database: MyApp, LoginService and message.util read and write it here.
 */
public class DbController {
    private static final String DB_NAME = "chat.db";
    private static volatile DbController instance;

    private final DaoSession daoSession;

    private DbController(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // The tables are recreated for the new schema; MigrationHelper carries their rows over.
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, AssociatedAccountDao.class, ChatMessageDao.class, ContactDao.class, FilePathDao.class,
                        SafePasswordDao.class, UserInfoDao.class);
            }
        };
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

    public UserInfo queryUserById(Long id) {
        return daoSession.getUserInfoDao().load(id);
    }

    public void saveUser(UserInfo userInfo) {
        daoSession.getUserInfoDao().insertOrReplace(userInfo);
    }

    public void deleteUser(UserInfo userInfo) {
        daoSession.getUserInfoDao().delete(userInfo);
    }

    /**
     * Nobody is logged in any more: every user's loginStatus becomes 0.
     */
    public void clearLoginStatus() {
        List<UserInfo> users = daoSession.getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.LoginStatus.eq(1))
                .list();
        for (UserInfo user : users) {
            user.setLoginStatus(0);
        }
        daoSession.getUserInfoDao().updateInTx(users);
    }

    public AssociatedAccountDao getAssociatedAccountDao() {
        return daoSession.getAssociatedAccountDao();
    }

    /**
     * Stores the contacts of their user (Contact.userId); a contact already stored for that user
     * is replaced.
     */
    public void insertOrUpdateContact(List<Contact> contacts) {
        for (Contact contact : contacts) {
            Contact stored = daoSession.getContactDao().queryBuilder()
                    .where(ContactDao.Properties.UserId.eq(contact.getUserId()), ContactDao.Properties.Id.eq(contact.getId()))
                    .unique();
            contact.setDbId(stored == null ? null : stored.getDbId());
        }
        daoSession.getContactDao().insertOrReplaceInTx(contacts);
    }

    /**
     * Stores a page of messages (see {@link #saveMessage(ChatMessage)}).
     */
    public void saveMessage(List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            saveMessage(message);
        }
    }

    /**
     * 搜索聊天记录: the newest stored messages (private and group) whose text holds the keyword,
     * one per chat; limit 0 means no limit.
     */
    public List<ChatMessage> queryChatHistoryByLimit(String keyword, int limit) {
        List<ChatMessage> matches = daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Content.like("%" + keyword + "%"))
                .orderDesc(ChatMessageDao.Properties.SendTime)
                .list();
        List<ChatMessage> result = new ArrayList<>();
        Set<String> chats = new HashSet<>();
        for (ChatMessage message : matches) {
            if (chats.add(message.getChatType() + ":" + message.getChatId())) {
                result.add(message);
                if (limit > 0 && result.size() == limit) break;
            }
        }
        return result;
    }

    /**
     * How many stored messages of one chat hold the keyword.
     */
    public long queryChatHistoryByChatId(int chatId, String keyword) {
        return daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.ChatId.eq(chatId), ChatMessageDao.Properties.Content.like("%" + keyword + "%"))
                .count();
    }

    /**
     * The stored messages of one chat that hold the keyword, newest first.
     */
    public List<ChatMessage> queryChatHistoryListByChatId(int chatId, String keyword) {
        return daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.ChatId.eq(chatId), ChatMessageDao.Properties.Content.like("%" + keyword + "%"))
                .orderDesc(ChatMessageDao.Properties.SendTime)
                .list();
    }

    /**
     * Stored private (chat type 0) messages holding the keyword.
     */
    public List<ChatMessage> querySingleChatHistory(String keyword) {
        return queryChatHistory(0, keyword);
    }

    /**
     * Stored group (chat type 1) messages holding the keyword.
     */
    public List<ChatMessage> queryGroupChatHistory(String keyword) {
        return queryChatHistory(1, keyword);
    }

    private List<ChatMessage> queryChatHistory(int chatType, String keyword) {
        return daoSession.getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.ChatType.eq(chatType), ChatMessageDao.Properties.Content.like("%" + keyword + "%"))
                .orderDesc(ChatMessageDao.Properties.SendTime)
                .list();
    }

    /**
     * The stored contact with this id, or null.
     */
    public Contact queryContactById(long id) {
        return daoSession.getContactDao().queryBuilder()
                .where(ContactDao.Properties.Id.eq(id))
                .limit(1)
                .unique();
    }

    public void deleteContactById(int id) {
        daoSession.getContactDao().queryBuilder()
                .where(ContactDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Writes a changed contact on a background thread.
     */
    public void updateContactRx(Contact contact) {
        Completable.fromAction(() -> daoSession.getContactDao().update(contact))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Contacts whose nickname or remark holds the keyword, at most limit of them.
     */
    public List<Contact> queryContactByWords(String keyword, int limit) {
        return daoSession.getContactDao().queryBuilder()
                .whereOr(ContactDao.Properties.NickName.like("%" + keyword + "%"), ContactDao.Properties.Remark.like("%" + keyword + "%"))
                .limit(limit)
                .list();
    }
}
