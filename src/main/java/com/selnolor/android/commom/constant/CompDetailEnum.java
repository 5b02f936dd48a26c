package com.selnolor.android.commom.constant;

/**
 * Football match states as the match detail header shows them: each code and its text.
 */
public enum CompDetailEnum {
    ABNORMAL(0, "比赛异常"),
    NOT_STARTED(1, "未开赛"),
    FIRST_HALF(2, "上半场"),
    HALF_TIME(3, "中场"),
    SECOND_HALF(4, "下半场"),
    OVER_TIME(5, "加时赛"),
    OVER_TIME_DEPRECATED(6, "加时赛"),
    PENALTY(7, "点球决战"),
    END(8, "完场"),
    DELAY(9, "推迟"),
    INTERRUPT(10, "中断"),
    CUT(11, "腰斩"),
    CANCEL(12, "取消"),
    UNDETERMINED(13, "待定");

    private final int key;
    private final String value;

    CompDetailEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The text of the state, or "" for a code not listed.
     */
    public static String getValueByKey(int key) {
        for (CompDetailEnum e : values()) {
            if (e.key == key) {
                return e.value;
            }
        }
        return "";
    }
}
