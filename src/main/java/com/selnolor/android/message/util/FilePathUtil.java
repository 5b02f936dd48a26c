/*
 * Maps a file's MD5 to the local path and server file id that belong to it, stored through
 * DbController's FilePathDao. getLocalFile looks a record up by hash. save writes a new record
 * tagged with the signed-in user's id, but only when no record exists for that hash yet.
 */
package com.selnolor.android.message.util;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.login.service.LoginService;
import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.dralario.chat.utils.DbController;

import org.greenrobot.greendao.query.QueryBuilder;

public class FilePathUtil {
    private static FilePathDao getDao() {
        return DbController.getInstance(MyApp.getContext()).getFilePathDao();
    }

    /**
     * greenDAO's unique() returns null when nothing matches and throws when more than one row
     * shares the hash; save's check keeps the hash unique.
     */
    public static FilePath getLocalFile(String fileMD5) {
        QueryBuilder<FilePath> filePathQueryBuilder = getDao().queryBuilder().where(FilePathDao.Properties.FileMD5.eq(fileMD5));
        return filePathQueryBuilder.unique();
    }

    public static void save(String path, long fileId, String fileMD5) {
        // Skips saving when the hash is already stored, regardless of path, and when no user is
        // signed in.
        if (getLocalFile(fileMD5) == null && LoginService.getUser() != null) {
            Long userId = (long) LoginService.getUser().getData().getId();
            FilePath filePath = new FilePath();
            filePath.setUserId(userId);
            filePath.setFilePath(path);
            filePath.setFileId(fileId);
            filePath.setFileMD5(fileMD5);
            getDao().save(filePath);
        }
    }
}
