/*
 * Holds the distribution channel number, fixed at 1.
 */
package com.selnolor.android.commom.constant;

public class VersionConst {

    /**
     * 渠道号码
     */
    public static final int CHANNEL = 1;
}
