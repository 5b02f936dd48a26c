/*
 * String formatting helpers for percentages, truncated decimals, round labels, and turning a
 * positive int into Chinese numerals with place units.
 */
package com.selnolor.android.commom.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatUtils {
    public static String getPercentFormat(double percent) {
        // "0%" multiplies by 100 and rounds to a whole percent, e.g. 0.256 gives "26%".
        return new DecimalFormat("0%").format(percent);
    }

    public static String formatOneDouble(double number) {
        // Truncates toward zero, e.g. 3.99 gives "3.9" and -1.25 gives "-1.2".
        return BigDecimal.valueOf(number).setScale(1, BigDecimal.ROUND_DOWN).toString();
    }

    public static String formatDouble(double number) {
        // Truncates toward zero to two places, e.g. 2.349 gives "2.34".
        return BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static String formatDouble(String number) {
        // Text that isn't a valid decimal makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_DOWN).toString();

    }

    public static String getRound(int round) {
        return "第" + round + "轮";
    }

    /**
     * Digits are prepended lowest first with their place unit, then the regexes tidy up the zeros;
     * 1005 builds "一千零百零十五" and ends as "一千零五", 10 gives "一十", and zero or negative input gives
     * "".
     */
    public static String int2chineseNum(int num) {
        String[] chineseNum = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int index = 0;
        String result = "";
        while (num > 0) {
            //加入当前位对应的汉字， 以及数字所在的位数单位
            result = chineseNum[num % 10] + units[index] + result;
            num /= 10;
            index++;
        }
        return result.replaceAll("零[千百十]", "零")
                .replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿")
                .replaceAll("亿万", "亿零")
                .replaceAll("零+", "零")
                .replaceAll("零$", "");
    }
}
