/*
 * Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting), written for this app: the SDK level check the app calls.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
