/*
 * Holds two private log tag strings and no methods.
 */
package com.selnolor.android.commom.util;

public class LogUtils {
    private static String TAG_E = "MILE E :";
    private static String TAG_I = "MILE I :";

}
