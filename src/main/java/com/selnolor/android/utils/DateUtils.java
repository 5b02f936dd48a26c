package com.selnolor.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the app shows and sends them. Times given as long are milliseconds since the
 * epoch unless a method says seconds; day strings are "yyyy-MM-dd".
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] CHINESE_WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String getDate() {
        return now(DAY);
    }

    public static String getTomorrow() {
        return daysFromToday(1);
    }

    /**
     * The day seven days before today.
     */
    public static String getDateAndSevenBefore() {
        return daysFromToday(-7);
    }

    /**
     * Now, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimestamp() {
        return now(DAY_TIME);
    }

    /**
     * Now, "HH:mm".
     */
    public static String getTimeNoSecond() {
        return now("HH:mm");
    }

    public static String getYear() {
        return now("yyyy");
    }

    /**
     * This month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Today's day of the month, "dd".
     */
    public static String getDay() {
        return now("dd");
    }

    /**
     * True when time a ("yyyy-MM-dd HH:mm:ss") is earlier than time b.
     */
    public static boolean compare(String a, String b) {
        return getStringToDate(a, DAY_TIME) < getStringToDate(b, DAY_TIME);
    }

    /**
     * A month or day number with two digits: 3 gives "03".
     */
    public static String dateFormat(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * The text as milliseconds, read with the pattern; 0 when it does not parse.
     */
    public static long getStringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Milliseconds as text in the pattern.
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A day or time text ("yyyy-M-d", "yyyy-MM-dd HH:mm:ss", "HH:mm:ss") written in the pattern,
     * e.g. "2024-3-5" gives "2024-03-05" with "yyyy-MM-dd"; the text itself when it does not parse.
     */
    public static String getDateToString(String text, String pattern) {
        for (String from : new String[]{DAY_TIME, DAY, "HH:mm:ss", "HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(from, Locale.CHINA);
                format.setLenient(false);
                return new SimpleDateFormat(pattern, Locale.CHINA).format(format.parse(text));
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return text;
    }

    /**
     * A time text read with one pattern and written with another; the text itself when it does
     * not parse.
     */
    public static String getDateStringPattern(String text, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(text));
        } catch (ParseException | NullPointerException e) {
            return text;
        }
    }

    /**
     * A day ("yyyy-MM-dd") written in another pattern.
     */
    public static String formatDate(String day, String pattern) {
        return getDateStringPattern(day, DAY, pattern);
    }

    private static int dayOfWeek(String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate(day.length() > 10 ? day.substring(0, 10) : day, DAY));
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The weekday of a day ("yyyy-MM-dd"), e.g. "周一".
     */
    public static String getDateToWeek(String day) {
        return WEEK[dayOfWeek(day)];
    }

    /**
     * The weekday of a day or time text, e.g. "周一".
     */
    public static String dateToWeek(String day) {
        return getDateToWeek(day);
    }

    /**
     * The weekday of a day ("yyyy-MM-dd"), e.g. "星期一".
     */
    public static String getChineseDayOfWeek(String day) {
        return CHINESE_WEEK[dayOfWeek(day)];
    }

    /**
     * A day ("yyyy-MM-dd") as "MM月dd日".
     */
    public static String format(String day) {
        return formatDate(day, "MM月dd日");
    }

    /**
     * Seconds since the epoch as "MM-dd HH:mm".
     */
    public static String long2Date(long seconds) {
        return getDateToString(seconds * 1000, "MM-dd HH:mm");
    }

    /**
     * Seconds as a clock "mm:ss" (time left or played in a period).
     */
    public static String long2Time(long seconds) {
        return dateFormat((int) (seconds / 60)) + ":" + dateFormat((int) (seconds % 60));
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String long2Time2(long seconds) {
        return getDateToString(seconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * Seconds since the epoch as "HH:mm".
     */
    public static String long2Time3(long seconds) {
        return getDateToString(seconds * 1000, "HH:mm");
    }

    /**
     * A duration in seconds as "HH:mm:ss", or "mm:ss" under an hour.
     */
    public static String timeConversion(int seconds) {
        String minutes = dateFormat(seconds % 3600 / 60) + ":" + dateFormat(seconds % 60);
        return seconds >= 3600 ? dateFormat(seconds / 3600) + ":" + minutes : minutes;
    }

    /**
     * Age in whole years from a birthday ("yyyy-MM-dd").
     */
    public static int BirthdayToAge(String birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(getStringToDate(birthday, DAY));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * A message time (milliseconds) for search results: "HH:mm" today, "MM-dd" this year,
     * otherwise "yyyy-MM-dd".
     */
    public static String format2SearchDate(long millis) {
        String day = getDateToString(millis, DAY);
        if (day.equals(getDate())) {
            return getDateToString(millis, "HH:mm");
        }
        return day.startsWith(getYear()) ? getDateToString(millis, "MM-dd") : day;
    }

    /**
     * A chat time (milliseconds): "HH:mm" today, otherwise "MM-dd HH:mm".
     */
    public static String formatTimestamp(long millis) {
        String day = getDateToString(millis, DAY);
        return getDateToString(millis, day.equals(getDate()) ? "HH:mm" : "MM-dd HH:mm");
    }
}
