/*
 * Holds shared static state and constants for basketball match selection: page ids, request codes,
 * type strings and storage key names. The mutable statics are read and written from other classes,
 * so their values persist across screens for the life of the process.
 */
package com.selnolor.android.score.select.utils;

import com.selnolor.android.utils.DateUtils;

public class BBSelectConst {
    /**
     * 是否为选择赛事
     */
    public static boolean TO_SELECT;

    public static final int PAGE_IMDL_BB = 0;           // 即时比分
    public static final int PAGE_PROCESS_BB = 1;        // 赛程
    public static final int PAGE_ATTENTION_BB = 2;      // 关注
    /**
     * The finished-games page uses -1, which is outside the 0 to 2 range of the other pages.
     */
    public final static int PAGE_RESULT_BB = -1;        // 完场

    /**
     * Set to the date from DateUtils.getDate() when the class loads. SelectMainActivity.initData
     * restores saved options only after this becomes null.
     */
    public static String REQ_DATE = DateUtils.getDate();
    public static final int REQ_CODE_TYPE_0 = 0;
    public static final int REQ_CODE_TYPE_1 = 1;
    public static final int REQ_CODE_TYPE_2 = 2;
    public static final int REQ_CODE_TYPE_3 = 3;
    public static final int REQ_CODE_TYPE_4 = 4;


    public static String TYPE_0 = "0";
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";

    public static String ATTENTION_LIST_INFO_BB = "ATTENTION_LIST_INFO_BB";

    public static int BB_CURRENT_CHILD_FRAGMENT_POSITION = 0;

    public static String SELECTED_VALID_BB = "SELECTED_VALID_BB";
    public static String CURRENT_OPTIONS_IMMEDIATELY_BB = "CURRENT_OPTIONS_IMMEDIATELY_BB";
    public static String CURRENT_OPTIONS_OTHERS_BB = "CURRENT_OPTIONS_OTHERS_BB";

    /**
     * This key has the same string value as SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION, so
     * both refer to the same entry wherever they are used as keys.
     */
    public static String BB_IMMEDIATELY_FILTER_POSITION = "IMMEDIATELY_FILTER_POSITION";
    public static int CURRENT_COMP_BB = 0;
}
