/*
 * Turns numbers from the plan data into display text. Handicap values become quarter-ball names
 * from GOALS, with a 受 prefix when negative, and doubles lose trailing zero decimals. Sport and
 * play type pick a play name. All methods are static and keep no state.
 */
package com.selnolor.android.mine.expert.service;

import java.text.DecimalFormat;

/**
 * Texts of the expert plans: handicap lines, prices and play methods.
 */
public class ExpertService {

    /**
     * 盘口名称，每档 0.25 球，下标为球数乘 4。
     */
    private static final String[] GOALS = {"平手", "平/半", "半球", "半/一", "一球", "一/球半", "球半", "球半/两",
            "两球", "两/两球半", "两球半", "两球半/三", "三球", "三/三球半", "三球半", "三球半/四", "四球"};

    /**
     * 盘口数字转中文，例如 0.25 为"平/半"，-0.75 为"受半/一"。不在 0.25 档上或超过四球的值按数字显示。
     */
    public static String Goal2GoalCn3(Double goal) {
        if (goal == null) {
            return "";
        }
        double abs = Math.abs(goal);
        double quarters = abs * 4;
        // Values off the quarter grid or past the table fall back to digits: 1.3 gives 5.2
        // quarters, not whole, so "1.3"; 4.25 gives 17 quarters, one past index 16, so "4.25".
        if (quarters != Math.rint(quarters) || quarters >= GOALS.length) {
            return formatDouble(goal);
        }
        String name = GOALS[(int) quarters];
        return goal < 0 ? "受" + name : name;
    }

    /**
     * 同上，数字以文字给出；不是数字时原样返回。
     */
    public static String Goal2GoalCn3(String goal) {
        if (goal == null || goal.trim().isEmpty()) {
            return "";
        }
        try {
            // Blanks are trimmed before parsing, so " -0.5 " becomes "受半球".
            return Goal2GoalCn3(Double.valueOf(goal.trim()));
        } catch (NumberFormatException e) {
            return goal;
        }
    }

    /**
     * 去掉多余的小数位：10.0 为"10"，12.50 为"12.5"。
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 玩法名称。type 1 足球、2 篮球；lotType 1 胜平负(胜负)、2 让球(让分)、3 大小球(大小分)。
     */
    public static String getLotType(int type, int lotType) {
        // Any type other than 2 gets the football names.
        boolean basketball = type == 2;
        switch (lotType) {
            case 1:
                return basketball ? "胜负" : "胜平负";
            case 2:
                return basketball ? "让分" : "让球";
            case 3:
                return basketball ? "大小分" : "大小球";
            default:
                return "";
        }
    }
}
