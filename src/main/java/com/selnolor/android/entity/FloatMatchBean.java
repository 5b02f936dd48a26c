/*
 * A plain data holder for one match in the floating window: its id as a String, a numeric sport
 * type, the home logo and both team names, each with a getter and setter and no other logic.
 */
package com.selnolor.android.entity;

/**
 * A followed match shown in the floating window.
 */
public class FloatMatchBean {

    private String matchId;
    private int matchType;//1足球 2篮球
    /**
     * Only the home side has a logo field; the away side has just its name.
     */
    private String homeLogo;
    private String homeName;
    private String awayName;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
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
}
