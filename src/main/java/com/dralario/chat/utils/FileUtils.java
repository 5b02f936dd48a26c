package com.dralario.chat.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files the chat sends and downloads.
 */
public class FileUtils {

    public static long getFileSize(File file) {
        return file == null || !file.exists() ? 0 : file.length();
    }

    /**
     * A path for a picked file: the file itself for a file: Uri; for a content: Uri a copy in the
     * app's cache, under the file's display name.
     */
    public static String getPath(Context context, Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getPath();
    }

    /**
     * A free name beside an existing file: "a.pdf" becomes "a(1).pdf", "a(2).pdf", …
     */
    public static File renameFile(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        File renamed = file;
        for (int i = 1; renamed.exists(); i++) {
            renamed = new File(file.getParentFile(), base + "(" + i + ")" + ext);
        }
        return renamed;
    }
}
