package com.selnolor.android.commom.constant;

/**
 * Shared constants: the states of a filter item, the select-all modes, how a news cover is laid
 * out and the codes of the group-message screen.
 */
public class Const {

    //选中
    public static final String SELECT_TRUE = "1";
    //未选中
    public static final String SELECT_FALSE = "0";
    //全选
    public static final String SELECT_All = "all";
    //反选
    public static final String SELECT_REVERSE = "reverse";

    //封面竖排
    public static final String DISPLAY_VERTICAL = "1";
    //封面横排
    public static final String DISPLAY_HORIZONTAL = "2";

    public static final int SEND_GROUP_MESSAGE_REQUEST_CODE = 300;
    public static final int SEND_GROUP_MESSAGE_RESULT_CODE = 301;
}
