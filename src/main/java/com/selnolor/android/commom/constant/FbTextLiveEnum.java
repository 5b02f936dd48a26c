package com.selnolor.android.commom.constant;

import com.selnolor.android.R;

/**
 * Football text-live event types (the codes of FbStatsTypeEnum): the text of each and the icon a
 * match row marks it with (0 for events that get no icon).
 */
public enum FbTextLiveEnum {
    GOAL(1, "进球", R.drawable.icon_live_goal),
    CORNER(2, "角球", 0),
    YELLOW(3, "黄牌", R.drawable.icon_live_yellow_card),
    RED(4, "红牌", R.drawable.icon_live_red_card),
    PENALTY_BALL(8, "点球", R.drawable.icon_live_penalty),
    SUBSTITUTION(9, "换人", 0),
    BEGIN(10, "上半场开始", 0),
    MIDFIELD(11, "中场", 0),
    END(12, "比赛结束", 0),
    TWO_YELLOW_TO_RED(15, "两黄变红", R.drawable.icon_live_two_yellow_red),
    PENALTY_MISS_BALL(16, "点球未进", 0),
    OWN_GOAL(17, "乌龙球", R.drawable.icon_live_own_goal),
    INJURY_TIME(19, "伤停补时", 0),
    SECOND_HALF(28, "下半场开始", 0),
    VAR(72, "VAR", 0);

    private final int code;
    private final String desc;
    private final int icon;

    FbTextLiveEnum(int code, String desc, int icon) {
        this.code = code;
        this.desc = desc;
        this.icon = icon;
    }

    /**
     * The icon of the event type, 0 when it has none.
     */
    public static int valueOf(int code) {
        for (FbTextLiveEnum e : values()) {
            if (e.code == code) {
                return e.icon;
            }
        }
        return 0;
    }

    /**
     * The text of the event type, "" when it is not listed.
     */
    public static String getDesc(int code) {
        for (FbTextLiveEnum e : values()) {
            if (e.code == code) {
                return e.desc;
            }
        }
        return "";
    }
}
