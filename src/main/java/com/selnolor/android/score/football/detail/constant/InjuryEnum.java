package com.selnolor.android.score.football.detail.constant;

/**
 * A player's position key as the line-up and news send it, and the name shown for it.
 */
public enum InjuryEnum {
    GOALKEEPER("G", "门将"),
    DEFENDER("D", "后卫"),
    MIDFIELDER("M", "中场"),
    FORWARD("F", "前锋");

    private final String key;
    private final String value;

    InjuryEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** The name for a key, or "" for an unknown or missing one. */
    public static String getValueByKey(String key) {
        for (InjuryEnum item : values()) {
            if (item.key.equals(key)) {
                return item.value;
            }
        }
        return "";
    }
}
