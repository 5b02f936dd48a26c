/*
 * Adds a team name, a logo and a ranking value to what TeamBean holds. The value is text, so
 * sorting rows by it as a number needs parsing first.
 */
package com.selnolor.android.data.entity;

/**
 * One row of a basketball team ranking.
 */
public class BasketballTeamBean extends TeamBean {

    private String teamName;
    private String logo;
    private String value;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
