/*
 * Holds request type codes; values repeat across names (1, 2 and 3 each appear twice), so a raw
 * number alone can't be mapped back to one name.
 */
package com.selnolor.android.score.football.detail.constant;

public class DataConst {
    //请求类型
    public static final int REQ_TYPE_SINGLE_SCORE = 1;
    public static final int REQ_TYPE_HISTORY = 1;
    public static final int REQ_TYPE_RECENT = 2;
    public static final int REQ_TYPE_COMP = 3;
    public static final int REQ_TYPE_DIFF_STATISTIC = 2;
    public static final int REQ_TYPE_PLATE_STATISTIC = 3;

}
