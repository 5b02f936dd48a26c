/*
 * Stand-in for RichText (com.zzhoujay.richtext), written for this app: the app only sets the folder
 * where rich text keeps its downloaded images (the app's cache folder, "richText").
 */
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    private static File cacheDir;

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }
}
