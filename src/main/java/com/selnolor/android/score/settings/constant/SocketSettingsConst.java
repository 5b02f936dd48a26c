/*
 * Integer codes for a switch setting: zero means off, one means on.
 */
package com.selnolor.android.score.settings.constant;

public class SocketSettingsConst {

    public static final int BTN_OFF = 0;    //关闭
    public static final int BTN_ON = 1;    //打开
}
