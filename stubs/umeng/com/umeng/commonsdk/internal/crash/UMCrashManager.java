/*
 * Stand-in for Umeng's UMCrashManager (com.umeng.commonsdk), written for this app: analytics, a
 * plain stand-in that takes the crash handler's report and sends nothing anywhere.
 */
package com.umeng.commonsdk.internal.crash;

import android.content.Context;

public class UMCrashManager {
    public static void reportCrash(Context context, Throwable throwable) {
    }
}
