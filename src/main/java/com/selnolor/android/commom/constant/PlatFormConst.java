/*
 * Holds the Android platform code both as a String and as an int, and the two must stay equal.
 */
package com.selnolor.android.commom.constant;

public class PlatFormConst {
    //平台 3Android
    public static final String TYPE_ANDROID = "3";

    public static final int TYPE_ANDROID_INT = 3;
}
