/*
 * Static predicates that classify integer event and match-state codes by fixed membership sets.
 * isAllNoStart accepts 0, 1 and 12–15; isExceptionNoStart shares 0 and 12–15 but accepts 11
 * instead of 1; isNormalNoStart accepts only 1; isStarting accepts 2 through 9. Any other code,
 * negative ones included, gives false.
 */
package com.selnolor.android.commom.util;

public class BBUtils {

    public static boolean isAllNoStart(int event) {

        return event == 0 || event == 1 || event == 12 || event == 13 || event == 14 || event == 15;
    }

    public static boolean isNormalNoStart(int event) {

        return event == 1;
    }

    public static boolean isExceptionNoStart(int event) {

        return event == 0 || event == 11 || event == 12 || event == 13 || event == 14 || event == 15;
    }

    public static boolean isStarting(int matchState) {

        switch (matchState) {

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;


        }
        return false;
    }


}
