/*
 * Computes pixel widths for match item views from the screen width, turns a start time into a
 * match minute label, and groups integer match status codes. Every method is static and
 * independent. The width methods read the screen size through MyApp's context on each call.
 */
package com.selnolor.android.score.football.util;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.AppUtil;

public class FbUtils {

    public static int getInformationMatchItemWidth_parent_normal() {
        // Half of the screen width minus 7dp, with integer division; e.g. a 1080px screen at
        // density 3 gives (1080 - 21) / 2 = 529px.
        int calWidth = (AppUtil.getScreenWidth(MyApp.getContext())
                - AppUtil.dp2px(MyApp.getContext(), 7)) / 2;
        return calWidth;
    }

    public static int getInformationMatchItemWidth_parent_last() {
        // Unlike the other two width methods, the 24dp term is added here rather than subtracted.
        int calWidth = (AppUtil.getScreenWidth(MyApp.getContext())
                -AppUtil.dp2px(MyApp.getContext(),-2)+AppUtil.dp2px(24) ) / 2;
        return calWidth;
    }

    public static int getInformationMatchItemWidth_content() {
        int calWidth = (AppUtil.getScreenWidth(MyApp.getContext())
                - AppUtil.dp2px(MyApp.getContext(), 7) - AppUtil.dp2px(24)) / 2;
        return calWidth;
    }

    public static String getFirstHalfTime(long startTime) {
        // startTime is in epoch seconds, since the current time is divided by 1000 first. Minutes
        // count from 1, so 0 to 59 seconds after the start shows "1", 30 minutes shows "31", and
        // anything past 45 shows "45+".
        long leng = (System.currentTimeMillis() / 1000 - startTime) / 60 + 1;
        if (leng > 45) {
            return "45+";
        }
        return "" + leng;
    }

    public static String getSecondHalfTime(long startTime) {
        // Same count offset by 45, so 10 minutes after startTime gives 10 + 45 + 1 = "56"; values
        // over 90 show "90+".
        long leng = (System.currentTimeMillis() / 1000 - startTime) / 60 + 45 + 1;
        if (leng > 90) {
            return "90+";
        }
        return "" + leng;
    }

    /**
     * 判断赛程状态是否为未开始（包括正常未开始和异常状态）
     */
    public static boolean isAllNoStart(int status) {
        // Covers exactly the union of isExceptionNoStart (0 and 9 to 13) and isNormalNoStart (1).
        if (status == 0
                || status == 1
                || status == 9 || status == 10 || status == 11 || status == 12 || status == 13
        ) {
            return true;
        }
        return false;
    }

    public static boolean isExceptionNoStart(int status) {
        if (status == 0
                || status == 9 || status == 10 || status == 11 || status == 12 || status == 13
        ) {
            return true;
        }
        return false;
    }

    public static boolean isNormalNoStart(int status) {
        if (status == 1
        ) {
            return true;
        }
        return false;
    }


    public static boolean isStarting(int status) {
        if (status >= 2 && status <= 7) {
            return true;
        }
        return false;

    }

    public static boolean isStarting_no_center(int status) {
        // Same range 2 to 7 as isStarting, except that status 3 returns false.
        if (status >= 2 && status <= 7 && status != 3) {
            return true;
        }
        return false;

    }
}
