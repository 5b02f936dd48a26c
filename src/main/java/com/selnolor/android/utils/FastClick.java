package com.selnolor.android.utils;

/**
 * Drops a click that follows the previous accepted one within 500 ms.
 */
public class FastClick {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isClickValid() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
