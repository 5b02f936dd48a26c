package com.selnolor.android.message.dao;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.entity.GroupInfoModel;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups of each user (GroupInfoModel.userId), kept in the chat database so that the
 * local search finds them by name: one row per group and user, holding the whole model.
 */
public class GroupInfoDao {
    private static final String TABLE = "GROUP_INFO";

    private static Database db() {
        Database db = DbController.getInstance(MyApp.getContext()).getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (ID INTEGER NOT NULL, USER_ID INTEGER NOT NULL, "
                + "GROUP_NAME TEXT, JSON TEXT, PRIMARY KEY (ID, USER_ID))");
        return db;
    }

    public static void insertOrReplace(GroupInfoModel model) {
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " (ID, USER_ID, GROUP_NAME, JSON) VALUES (?, ?, ?, ?)",
                new Object[]{model.getId(), model.getUserId(), model.getGroupName(), JSON.toJSONString(model)});
    }

    /**
     * The logged-in user's groups whose name holds the keyword.
     */
    public static List<GroupInfoModel> search(String keyword) {
        return query(keyword, -1);
    }

    public static List<GroupInfoModel> searchByLimit(String keyword, int limit) {
        return query(keyword, limit);
    }

    private static List<GroupInfoModel> query(String keyword, int limit) {
        List<GroupInfoModel> groups = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT JSON FROM " + TABLE + " WHERE USER_ID = ? AND GROUP_NAME LIKE ? LIMIT ?",
                new String[]{String.valueOf(MyApp.getContext().getMyId()), "%" + keyword + "%", String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                groups.add(JSON.parseObject(cursor.getString(0), GroupInfoModel.class));
            }
        } finally {
            cursor.close();
        }
        return groups;
    }
}
