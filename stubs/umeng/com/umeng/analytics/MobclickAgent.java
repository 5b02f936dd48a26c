/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics), written for this app: analytics, a plain
 * stand-in that takes the page, event and set-up calls and sends nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
