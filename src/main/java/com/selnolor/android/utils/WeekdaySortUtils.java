/*
 * Builds the seven weekday labels in order starting from today, with today's label replaced by
 * "今天". getWeekdays reads Calendar's DAY_OF_WEEK (1 is Sunday, 7 is Saturday) and gets the rotated
 * day numbers from getOrderedWeekdaysByCurrent. It then maps each number to its label.
 */
package com.selnolor.android.utils;

import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WeekdaySortUtils {
    public static String[] getWeekdays() {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
        List<String> weeksRe = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        Set<Integer> re = getOrderedWeekdaysByCurrent(weekday);
        ViseLog.d(re+"");
        for (Integer item : re) {
            // Calendar numbers start at 1 for Sunday, hence the minus one. For example, Wednesday
            // is 4, so the order 4,5,6,7,1,2,3 gives 今天,周四,周五,周六,周日,周一,周二.
            weeksRe.add(weeks[item - 1]);
        }
        weeksRe.set(0, "今天");
        String[] weekReArr = new String[7];
        for (int i = 0; i < weeksRe.size(); i++) {
            weekReArr[i] = weeksRe.get(i);
        }
        return weekReArr;
    }

    /**
     * 获取按照当前天 排序的 一周的 周几
     *
     * @param weekday 周几
     * @return
     */
    public static Set<Integer> getOrderedWeekdaysByCurrent(Integer weekday) {
        // LinkedHashSet keeps today-through-Saturday ahead of Sunday-to-yesterday. Within each
        // part, the order comes from iterating a HashSet, which for these small Integer values is
        // ascending in the usual HashMap implementation.
        Set<Integer> weeks = new LinkedHashSet<>();
        if (weekday < 1 || weekday > 7) throw new RuntimeException("weekday should be between 1 to 7");
        weeks.addAll(getWeekdaysAhead(weekday));
        weeks.addAll(getWeekdaysRear(weekday));
        return weeks;
    }

    private static Set<Integer> getWeekdaysRear(int weekday) {
        Set<Integer> coll = new HashSet<>();
        for (int i = 1; i < weekday; i++) coll.add(i);
        return coll;
    }

    private static Set<Integer> getWeekdaysAhead(int weekday) {
        Set<Integer> coll = new HashSet<>();
        for (int i = weekday; i < 8; i++) coll.add(i);
        return coll;
    }

}
