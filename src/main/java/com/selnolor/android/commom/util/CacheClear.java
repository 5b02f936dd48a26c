/*
 * getDataSize walks both cache directories recursively and scales the byte total into a unit.
 * cleanApplicationData empties both directories but keeps the directories themselves. The two
 * methods share no state.
 */
package com.selnolor.android.commom.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's caches (internal and external cache directories).
 */
public class CacheClear {

    /**
     * The caches' total size, as "0KB", "12.5KB", "3.2MB" or "1.1GB".
     */
    public static String getDataSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        double kb = size / 1024d;
        // For example, 1,572,864 bytes is 1536 KB, which is not below 1024, so it becomes 1.5 MB
        // and gives "1.5MB"; 0 bytes gives "0KB".
        if (kb < 1024) return format(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return format(mb) + "MB";
        return format(mb / 1024) + "GB";
    }

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static String format(double value) {
        // stripTrailingZeros turns 2.0 into 2, and toPlainString keeps 10.0 as "10" instead of the
        // exponent form "1E+1".
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static long sizeOf(File file) {
        // getExternalCacheDir returns null when external storage is unavailable; that case counts
        // as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        // listFiles gives null for a plain file, which ends the recursion.
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // A child's contents are removed first because a non-empty directory cannot be
            // deleted; a failed delete is ignored.
            child.delete();
        }
    }
}
