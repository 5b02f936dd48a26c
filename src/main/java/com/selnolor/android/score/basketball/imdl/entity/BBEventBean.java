/*
 * Carries one live-score push after its JSON is parsed: the match id, the push type and, as
 * nullable Integer fields, the state, the side that changed, the elapsed time, the quarter,
 * overtime and total scores, the match total and difference, and for odds pushes an OddsBean.
 * Boxed types let a reader tell a field the push left out (null) from a real zero, so consumers
 * must null-check before unboxing.
 */
package com.selnolor.android.score.basketball.imdl.entity;

/**
 * One basketball live-score push (the data of a BBSocketEvent): type 1 score, 2 odds, 3 state.
 * event 0 is the home side, any other value the away side; a field the push does not carry stays null.
 */
public class BBEventBean {
    /**
     * id and type are primitives, so a push that omits them reads as 0 rather than null.
     */
    private int id;//赛事id
    private int type;//1 比分 2 赔率 3 状态
    private Integer state;//比赛状态
    private Integer event;//变动方，0为主队
    /**
     * Counted in seconds, so 600 means ten minutes of play.
     */
    private Integer time;//赛事进度时间（秒）
    private Integer oneScore;//第一节比分
    private Integer twoScore;//第二节比分
    private Integer threeScore;//第三节比分
    private Integer fourScore;//第四节比分
    private Integer otScore;//加时比分
    private Integer score;//总比分
    private Integer totalScore;//总分
    private Integer diffScore;//分差
    /**
     * Reuses BBOddsBean's nested type, so an odds change carried here has the same companyId,
     * oddsType, dataType, left, middle and right fields as a standalone odds push.
     */
    private BBOddsBean.OddsBean odds;//赔率（type 2）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null, not 0, when the push carried no state; assigning it straight to an int would
     * throw NullPointerException on unboxing, and the same holds for every Integer getter below.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getOneScore() {
        return oneScore;
    }

    public void setOneScore(Integer oneScore) {
        this.oneScore = oneScore;
    }

    public Integer getTwoScore() {
        return twoScore;
    }

    public void setTwoScore(Integer twoScore) {
        this.twoScore = twoScore;
    }

    public Integer getThreeScore() {
        return threeScore;
    }

    public void setThreeScore(Integer threeScore) {
        this.threeScore = threeScore;
    }

    public Integer getFourScore() {
        return fourScore;
    }

    public void setFourScore(Integer fourScore) {
        this.fourScore = fourScore;
    }

    public Integer getOtScore() {
        return otScore;
    }

    public void setOtScore(Integer otScore) {
        this.otScore = otScore;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    public BBOddsBean.OddsBean getOdds() {
        return odds;
    }

    public void setOdds(BBOddsBean.OddsBean odds) {
        this.odds = odds;
    }
}
