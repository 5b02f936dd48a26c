/*
 * Constants for user settings: switch states, notification range, goal sound choice and odds
 * company ids, plus two string keys.
 */
package com.selnolor.android.commom.constant;

public class SettingConst {
    /**
     * Its value is its own name, and the same holds for ODDS_COMPANY_ID.
     */
    public static final String SETTING_WIFI_AUTO_PLAY="SETTING_WIFI_AUTO_PLAY";


    /**
     * Switch states use 1 and 2, not 0 and 1, so a default of 0 matches neither.
     */
    public static final int BTN_ON = 1;
    public static final int BTN_OFF = 2;

    //我滚动消息通知 1.我关注的队伍 2.所有比赛
    public static final int RANGE_ATTENTION = 1;
    public static final int RANGE_ALL = 2;

    //进球语音 0 静音 1 声音 2 哨声 3 其他
    public static final int GOAL_VOICE_MUTE = 0;
    public static final int GOAL_VOICE_DEFAULT = 1;
    public static final int GOAL_VOICE_WHISTLE = 2;
    public static final int GOAL_VOICE_BROADCAST = 3;

    //赔率公司id--皇冠
    public final static String ODDS_COMPANY_ID = "ODDS_COMPANY_ID";
    public final static int ODDS_COMPANY_CROWN = 3;
    public final static int ODDS_COMPANY_BET = 2;
    public final static int ODDS_COMPANY_AUS = 7;
    public final static int ODDS_COMPANY_WIllIAM = 9;

}
