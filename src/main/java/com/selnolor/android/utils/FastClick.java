package com.selnolor.android.utils;

/**
 * Drops a click that follows the previous accepted one within 500 ms.
 */
public class FastClick {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private static int lastViewId;

    /**
     * The same 500 ms rule, applied per view: a click on another view than the previous accepted
     * one always passes.
     */
    public static boolean isClickValid(int viewId) {
        if (viewId != lastViewId) {
            lastViewId = viewId;
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return isClickValid();
    }

    public static boolean isClickValid() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
