package com.selnolor.android.utils;

import com.selnolor.android.live.entity.ReplayListRes;

/**
 * Which team of a replay goes on the top row and which on the bottom one. Basketball (sportId 2)
 * lists the away team first and the home team below (the bottom row carries the home tag); the
 * other sports list the home team first.
 */
public class ReplayUtil {

    private static boolean awayFirst(ReplayListRes.DataBean.RecordsBean record) {
        return record.getSportId() == 2;
    }

    public static String getTopName(ReplayListRes.DataBean.RecordsBean record) {
        return awayFirst(record) ? record.getAwayName() : record.getHomeName();
    }

    public static String getBottomName(ReplayListRes.DataBean.RecordsBean record) {
        return awayFirst(record) ? record.getHomeName() : record.getAwayName();
    }

    public static String getTopLogo(ReplayListRes.DataBean.RecordsBean record) {
        return awayFirst(record) ? record.getAwayLogo() : record.getHomeLogo();
    }

    public static String getBottomLogo(ReplayListRes.DataBean.RecordsBean record) {
        return awayFirst(record) ? record.getHomeLogo() : record.getAwayLogo();
    }

    public static String getTopScore(ReplayListRes.DataBean.RecordsBean record) {
        return String.valueOf(awayFirst(record) ? record.getAwayScore() : record.getHomeScore());
    }

    public static String getBottomScore(ReplayListRes.DataBean.RecordsBean record) {
        return String.valueOf(awayFirst(record) ? record.getHomeScore() : record.getAwayScore());
    }
}
