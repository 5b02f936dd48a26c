/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), written for this app: analytics, a plain
 * stand-in that takes MyApp's set-up calls and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
