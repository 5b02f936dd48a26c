/*
 * Holds shared static state and constants for football match selection: type strings, request
 * codes, filter labels and storage key names. The mutable statics are read and written from other
 * classes, so their values persist across screens for the life of the process.
 */
package com.selnolor.android.score.select.utils;

import com.selnolor.android.utils.DateUtils;

public class SelectConst {

    // 各类型赛事
    public static String TYPE_0 = "0";
    /**
     * Type codes are kept as strings, matching the integer REQ_CODE_TYPE values 0 to 4 declared
     * below.
     */
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";
    /**
     * The country type is 8, which is separate from the request codes that run from 0 to 7.
     */
    public static final int TYPE_COUNTRY = 8;  //国家

    // 是否为选择赛事
    public static boolean TO_SELECT;

    /**
     * Set to the date from DateUtils.getDate() when the class loads. SelectMainActivity.initData
     * restores the saved football options only when this is null.
     */
    public static String REQ_DATE = DateUtils.getDate();
    public static final int REQ_CODE_TYPE_0 = 0;
    public static final int REQ_CODE_TYPE_1 = 1;
    public static final int REQ_CODE_TYPE_2 = 2;
    public static final int REQ_CODE_TYPE_3 = 3;
    public static final int REQ_CODE_TYPE_4 = 4;
    public static final int REQ_CODE_TYPE_5 = 5;
    public static final int REQ_CODE_TYPE_6 = 6;
    public static final int REQ_CODE_TYPE_7 = 7;

    //筛选条件（让球，大小球）
    public final static String REQ_LETTER_TYPE_LET_BALL = "让球";
    /**
     * These are display-text values for the handicap and over/under filter choices, not key
     * strings.
     */
    public final static String REQ_LETTER_TYPE_BIG_SMALL = "大小球";

    /**
     * These are key names; their values do not always equal the field name. For example,
     * CURRENT_SCORE_MODEL_TYPE holds "SCORE_MODEL_TYPE".
     */
    public static String SELECTED_VALID = "SELECTED_VALID";
    public static String CURRENT_OPTIONS_IMMEDIATELY = "CURRENT_OPTIONS_IMMEDIATELY";
    public static String CURRENT_OPTIONS_OTHERS = "CURRENT_OPTIONS_OTHERS";
    public static String CURRENT_OPTIONS_LEAGUE_MATCH = "CURRENT_OPTIONS_LEAGUE_MATCH";
    public static String CURRENT_SCORE_MODEL_TYPE = "SCORE_MODEL_TYPE";
    public static String CURRENT_IMMEDIATELY_FILTER_TYPE = "IMMEDIATELY_FILTER_TYPE";
    public static String CURRENT_SCHEDULE_FILTER_TYPE = "SCHEDULE_FILTER_TYPE";
    public static String CURRENT_RESULT_FILTER_TYPE = "RESULT_FILTER_TYPE";
    /**
     * This key has the same string value as BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION, so both
     * refer to the same entry wherever they are used as keys.
     */
    public static String CURRENT_IMMEDIATELY_FILTER_POSITION = "IMMEDIATELY_FILTER_POSITION";



    /**
     * Mutable shared position of the current child fragment, starting at 0; it mirrors the
     * basketball counterpart in BBSelectConst.
     */
    public static int FB_CURRENT_CHILD_FRAGMENT_POSITION = 0;


    /**
     * 基本比分
     */
    public static String NORMAL_SCORE = "NORMAL_SCORE";
    /**
     * 角球比分
     */
    public static String INDEX_CORNER = "INDEX_CORNER";
    /**
     * 指数比分
     */
    public static String INDEX_SCORE = "INDEX_SCORE";
}
