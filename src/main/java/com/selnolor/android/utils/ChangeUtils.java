package com.selnolor.android.utils;

import java.math.BigDecimal;

/**
 * Large counts in short form.
 */
public class ChangeUtils {

    /**
     * A count of ten thousand or more in 万 with one decimal: 12345 gives "1.2万"; smaller counts
     * stay as they are.
     */
    public static String formatNumber(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return BigDecimal.valueOf(count).movePointLeft(4).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
    }
}
