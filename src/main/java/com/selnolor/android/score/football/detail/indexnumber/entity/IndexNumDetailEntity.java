/*
 * Holds one display row of odds history; every value except the colour is text already formatted
 * for showing, so a view binds it as it is.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

/**
 * One row of a company's odds history: home, line (with its change colour), away, return rate and time.
 */
public class IndexNumDetailEntity {
    private String home;
    /**
     * The line text; its colour is kept apart in pankouColor so the row builder decides it once.
     */
    private String pankou;
    /**
     * Primitive int, so 0 is what an unset colour reads as.
     */
    private int pankouColor;
    private String away;
    /**
     * Text, so any percent sign or rounding is set by whoever builds the row.
     */
    private String returnRate;
    /**
     * Already formatted text, not a timestamp.
     */
    private String datetime;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPankou() {
        return pankou;
    }

    public void setPankou(String pankou) {
        this.pankou = pankou;
    }

    public int getPankouColor() {
        return pankouColor;
    }

    public void setPankouColor(int pankouColor) {
        this.pankouColor = pankouColor;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

}
