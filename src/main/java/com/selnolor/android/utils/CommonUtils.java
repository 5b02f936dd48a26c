package com.selnolor.android.utils;

import com.selnolor.android.activity.main.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers shared by many screens.
 */
public class CommonUtils {

    /**
     * Copies a downloaded image into the app's cache folder, under the file's own name, and
     * returns the copy's path. LoginService stores that path under the image's flag.
     */
    public static String saveImageToCache(File file) throws IOException {
        File copy = new File(MyApp.getContext().getCacheDir(), file.getName());
        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return copy.getAbsolutePath();
    }

    /**
     * The local path of the app image saved under the flag, or "" when none was saved.
     */
    public static String parseAppImgResource(String flag) {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(flag);
    }
}
