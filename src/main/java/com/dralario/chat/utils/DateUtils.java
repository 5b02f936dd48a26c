package com.dralario.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the chat screens.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间, "yyyy-MM-dd HH:mm:ss"
     */
    public static String getStringDate() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Minutes from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 when either cannot be read.
     */
    public static long dateDiff(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / (60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 聊天时间: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(then.getTime());
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(then.getTime());
    }
}
