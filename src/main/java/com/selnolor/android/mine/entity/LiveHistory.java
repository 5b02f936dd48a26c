/*
 * A data holder for one past show: title, league and both team names, the match type flag, start
 * and end time strings, minutes on air, and lastNum.
 */
package com.selnolor.android.mine.entity;

/**
 * One past live show of the anchor.
 */
public class LiveHistory {

    private String title;
    private String leagueName;
    private String homeName;
    private String awayName;
    /**
     * 1 football, otherwise basketball.
     */
    private int matchType;
    /**
     * Start and end are separate strings and tvTime is its own int, so nothing in this class keeps
     * the minutes consistent with the two times.
     */
    private String startTime;
    private String endTime;
    /**
     * Minutes on air.
     */
    private int tvTime;
    private int lastNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTvTime() {
        return tvTime;
    }

    public void setTvTime(int tvTime) {
        this.tvTime = tvTime;
    }

    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }
}
