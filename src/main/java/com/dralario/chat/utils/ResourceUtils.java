/*
 * Resolves string and colour resource ids through the application context from the blankj Utils,
 * so callers need no Context; the formatted form passes its args on to getString.
 */
package com.dralario.chat.utils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The chat module's resources (strings, colours), read from the application.
 */
public class ResourceUtils {

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }

    public static String getString(int id, Object... args) {
        return Utils.getApp().getString(id, args);
    }

    public static int getColorById(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
