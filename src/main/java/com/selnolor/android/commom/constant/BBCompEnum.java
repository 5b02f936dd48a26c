package com.selnolor.android.commom.constant;

/**
 * Basketball match states: each code as the match data carries it, and the text shown for it
 * (3, 5 and 7 end a quarter, 10 ends the match).
 */
public enum BBCompEnum {
    ABNORMAL(0, "比赛异常"),
    NOT_STARTED(1, "未开赛"),
    FIRST(2, "第一节"),
    FIRST_END(3, "第一节完"),
    SECOND(4, "第二节"),
    SECOND_END(5, "第二节完"),
    THIRD(6, "第三节"),
    THIRD_END(7, "第三节完"),
    FOURTH(8, "第四节"),
    OVER_TIME(9, "加时"),
    END(10, "完场"),
    INTERRUPT(11, "中断"),
    CANCEL(12, "取消"),
    DELAY(13, "延期"),
    CUT(14, "腰斩"),
    UNDETERMINED(15, "待定");

    private final int key;
    private final String value;

    BBCompEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The text of the state, or "" for a code not listed.
     */
    public static String getValueByKey(int key) {
        for (BBCompEnum e : values()) {
            if (e.key == key) {
                return e.value;
            }
        }
        return "";
    }
}
