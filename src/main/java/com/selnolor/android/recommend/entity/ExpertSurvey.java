/*
 * Carries one period's statistics for an expert, and ExpertSurveyRes uses it for both the
 * seven-day and fifteen-day slots: String rates, win, draw, lose and total counts, three ranks, a
 * best hit value and a records array. Each field has a plain getter and setter and nothing is
 * computed, so total is not checked against win + draw + lose.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

/**
 * 近七天，15天明细
 */
public class ExpertSurvey extends BaseExtBean {

    private String dayHitRate;
    private String dayRepayRate;
    private int draw;
    /**
     * Ranks are raw ints that default to 0, so an unset rank cannot be told apart from a stored 0.
     */
    private int hitRank;
    private int lose;
    private int maxHit;
    private int maxHitRank;
    /**
     * No code meaning for the entries is defined in this class.
     */
    private int[] records;
    private int repayRank;
    private int total;
    private int win;

    public void setDayHitRate(String dayHitRate) {
        this.dayHitRate = dayHitRate;
    }

    public String getDayHitRate() {
        return dayHitRate;
    }

    public void setDayRepayRate(String dayRepayRate) {
        this.dayRepayRate = dayRepayRate;
    }

    public String getDayRepayRate() {
        return dayRepayRate;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getDraw() {
        return draw;
    }

    public void setHitRank(int hitRank) {
        this.hitRank = hitRank;
    }

    public int getHitRank() {
        return hitRank;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public int getLose() {
        return lose;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHitRank(int maxHitRank) {
        this.maxHitRank = maxHitRank;
    }

    public int getMaxHitRank() {
        return maxHitRank;
    }

    /**
     * Keeps the passed array reference, so later changes to that array appear through getRecords.
     */
    public void setRecords(int[] records) {
        this.records = records;
    }

    public int[] getRecords() {
        return records;
    }

    public void setRepayRank(int repayRank) {
        this.repayRank = repayRank;
    }

    public int getRepayRank() {
        return repayRank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getWin() {
        return win;
    }
}
