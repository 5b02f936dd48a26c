/*
 * Collects string keys that name task types, each one a public static final constant, with no
 * other members or logic.
 */
package com.selnolor.android.mine.entity;

/**
 * 任务类型
 */
public class TaskType {
    public final static String MAIN = "task_type_main";
    public final static String MINE = "task_type_mine";
    public final static String SIGN_IN = "task_type_sign_in";
    public final static String EDIT_INFO = "task_type_edit_info";
    public final static String SETTINGS = "task_type_settings";
    public final static String BROWSING_HISTORY = "task_type_browsing_history";
    public final static String FEEDBACK = "task_type_feedback";
    public final static String ANCHOR_RANK = "task_type_anchor_rank";
    public final static String MATCH = "task_type_match";

    public final static String MY_SUBSCRIBE = "task_type_my_subscribe";

    public final static String LIVE_ROOM = "task_type_live_room";
    public final static String ATTENTION = "task_type_attention";
    /**
     * INVITE_REGISTER maps to the text task_type_lottery_activity, so the key does not follow the
     * constant's name; code that matches on the string must use this value.
     */
    public final static String INVITE_REGISTER = "task_type_lottery_activity";
    public final static String SEARCH = "task_type_search";


}
