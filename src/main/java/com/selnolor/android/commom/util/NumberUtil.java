package com.selnolor.android.commom.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short forms of large counts: below 10000 as they are, then "1.2万", then "1.2亿".
 */
public class NumberUtil {

    public static String setBigValueFormat(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        if (number < 100000000) {
            return format(number, 10000) + "万";
        }
        return format(number, 100000000) + "亿";
    }

    private static String format(long number, long unit) {
        return new BigDecimal(number).divide(new BigDecimal(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}
