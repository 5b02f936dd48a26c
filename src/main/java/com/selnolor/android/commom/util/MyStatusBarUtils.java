package com.selnolor.android.commom.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar helpers for the activities that set their own bar.
 */
public class MyStatusBarUtils {

    /**
     * Dark (black) status bar text and icons, for screens with a light top.
     */
    public static void setDarkMode(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
