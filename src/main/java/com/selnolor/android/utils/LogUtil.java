/*
 * Writes warning messages to Android's log, always under the tag AppLog, through one shared
 * instance created when the class loads.
 */
package com.selnolor.android.utils;

import android.util.Log;

/**
 * The app's log under one tag.
 */
public class LogUtil {

    private static final String TAG = "AppLog";
    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void w(String msg) {
        Log.w(TAG, msg);
    }
}
