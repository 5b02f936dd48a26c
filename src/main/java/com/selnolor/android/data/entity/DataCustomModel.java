/*
 * Holds one row of a team statistics table: an int type, then ranking, team name, match count and
 * several groups of count columns, all kept as Strings. Values are stored exactly as set, and
 * nothing is parsed or summed, so the caller must parse the strings before working out any total
 * or percentage. toString lists every String field but leaves out type.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

public class DataCustomModel implements Serializable {

    /**
     * type is a primitive int, so a new instance has type 0 until setType is called; it is
     * declared apart from the other fields, above its accessors.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 排名
    private String ranking;

    // 球队名称
    private String teamName;

    // 赛事场次
    private String matchCount;

    /**
     * upPan and downPan are kept as a pair, and nothing checks that they add up to matchCount.
     */
    private String upPan;
    private String downPan;

    /**
     * win and lose are text, so Integer.parseInt on them throws NumberFormatException for empty
     * text, and compared as strings "10" sorts before "9".
     */
    private String win;
    private String lose;

    // 大-小
    private String big;
    /**
     * small is the partner of big and is set on its own, so the two can disagree.
     */
    private String small;

    // 0-2,3+
    private String lessTwo;
    /**
     * lessTwo and moreThree are separate strings, and no check keeps their sum equal to
     * matchCount.
     */
    private String moreThree;

    // 进球
    private String zeroBall;
    /**
     * The goal columns run from zeroBall to sevenBall as eight separate strings; adding a column
     * needs a new field, its accessors and a toString entry.
     */
    private String oneBall;
    private String twoBall;
    private String threeBall;
    private String fourBall;
    private String fiveBall;
    private String sixBall;
    private String sevenBall;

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

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getUpPan() {
        return upPan;
    }

    public void setUpPan(String upPan) {
        this.upPan = upPan;
    }

    public String getDownPan() {
        return downPan;
    }

    public void setDownPan(String downPan) {
        this.downPan = downPan;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getLessTwo() {
        return lessTwo;
    }

    public void setLessTwo(String lessTwo) {
        this.lessTwo = lessTwo;
    }

    public String getMoreThree() {
        return moreThree;
    }

    public void setMoreThree(String moreThree) {
        this.moreThree = moreThree;
    }

    public String getZeroBall() {
        return zeroBall;
    }

    public void setZeroBall(String zeroBall) {
        this.zeroBall = zeroBall;
    }

    public String getOneBall() {
        return oneBall;
    }

    public void setOneBall(String oneBall) {
        this.oneBall = oneBall;
    }

    public String getTwoBall() {
        return twoBall;
    }

    public void setTwoBall(String twoBall) {
        this.twoBall = twoBall;
    }

    public String getThreeBall() {
        return threeBall;
    }

    public void setThreeBall(String threeBall) {
        this.threeBall = threeBall;
    }

    public String getFourBall() {
        return fourBall;
    }

    public void setFourBall(String fourBall) {
        this.fourBall = fourBall;
    }

    public String getFiveBall() {
        return fiveBall;
    }

    public void setFiveBall(String fiveBall) {
        this.fiveBall = fiveBall;
    }

    public String getSixBall() {
        return sixBall;
    }

    public void setSixBall(String sixBall) {
        this.sixBall = sixBall;
    }

    public String getSevenBall() {
        return sevenBall;
    }

    public void setSevenBall(String sevenBall) {
        this.sevenBall = sevenBall;
    }

    @Override
    public String toString() {
        // Because type is omitted, two rows that differ only in type print the same.
        return "DataCustomModel{" +
                "ranking='" + ranking + '\'' +
                ", teamName='" + teamName + '\'' +
                ", matchCount='" + matchCount + '\'' +
                ", upPan='" + upPan + '\'' +
                ", downPan='" + downPan + '\'' +
                ", win='" + win + '\'' +
                ", lose='" + lose + '\'' +
                ", big='" + big + '\'' +
                ", small='" + small + '\'' +
                ", lessTwo='" + lessTwo + '\'' +
                ", moreThree='" + moreThree + '\'' +
                ", zeroBall='" + zeroBall + '\'' +
                ", oneBall='" + oneBall + '\'' +
                ", twoBall='" + twoBall + '\'' +
                ", threeBall='" + threeBall + '\'' +
                ", fourBall='" + fourBall + '\'' +
                ", fiveBall='" + fiveBall + '\'' +
                ", sixBall='" + sixBall + '\'' +
                ", sevenBall='" + sevenBall + '\'' +
                '}';
    }
}
