package com.selnolor.android.score.basketball.detail.entity;

/**
 * One margin bucket of the 分差统计 (1-5 … 26+, in that order): each team's games decided by such a
 * margin, won and lost.
 */
public class BBDiffStatisticBean {
    private String homeSum;//主队场次
    private String homeWin;//主队赢
    private String homeLoss;//主队输
    private String awaySum;//客队场次
    private String awayWin;//客队赢
    private String awayLoss;//客队输

    public String getHomeSum() {
        return homeSum;
    }

    public void setHomeSum(String homeSum) {
        this.homeSum = homeSum;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getHomeLoss() {
        return homeLoss;
    }

    public void setHomeLoss(String homeLoss) {
        this.homeLoss = homeLoss;
    }

    public String getAwaySum() {
        return awaySum;
    }

    public void setAwaySum(String awaySum) {
        this.awaySum = awaySum;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public String getAwayLoss() {
        return awayLoss;
    }

    public void setAwayLoss(String awayLoss) {
        this.awayLoss = awayLoss;
    }
}
