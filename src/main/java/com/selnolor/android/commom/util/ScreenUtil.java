package com.selnolor.android.commom.util;

import android.app.Activity;

/**
 * Heights of the match animation view, from the screen width and the pitch or court's aspect.
 */
public class ScreenUtil {

    /** Football pitch animation: 16:9. */
    public static int getAnimateHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    /** Basketball court animation: 5:3. */
    public static int getAnimateHeight_bb(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels * 3 / 5;
    }
}
