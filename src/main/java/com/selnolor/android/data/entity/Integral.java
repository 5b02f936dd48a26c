/*
 * Holds one row of a points table: group, total count, team icon, ranking, team, round, result and
 * points. Values are filled through setters after the no-argument constructor. Every field except
 * the count is text, so numbers in it stay as written.
 */
package com.selnolor.android.data.entity;

public class Integral {
    //组名
    private String groupName;
    //总条数
    private int totalSize ;
    //球队图标
    private String icon;
    //排名
    private String ranking;
    //球队
    private String teamName;
    //轮次
    private String round;
    //输赢
    private String winOrLose;
    //积分
    private String integral;

    /**
     * Leaves every String field null and totalSize at 0 until a setter runs.
     */
    public Integral() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns 0 when setTotalSize was never called, since an int field cannot be null.
     */
    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getWinOrLose() {
        return winOrLose;
    }

    public void setWinOrLose(String winOrLose) {
        this.winOrLose = winOrLose;
    }

    /**
     * Points come back as stored text, so "10" sorts before "9" unless the value is parsed first.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
