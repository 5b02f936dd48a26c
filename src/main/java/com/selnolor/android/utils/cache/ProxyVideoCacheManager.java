package com.selnolor.android.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder where the short videos are kept while they are watched.
 */
public class ProxyVideoCacheManager {

    static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every cached video.
     */
    public static boolean clearAllCache(Context context) {
        boolean all = true;
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                all &= file.delete();
            }
        }
        return all;
    }
}
