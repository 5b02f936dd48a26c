/*
 * Plain holder for one league in the hot list, with ints for ids and flags and Strings for name
 * and logo; it has no logic beyond get and set.
 */
package com.selnolor.android.data.entity;

/**
 * A hot league. hasEdit 1 means the user may remove it; dbHot tells whether it is kept.
 */
public class HotLeagueBean {

    /**
     * leagueId, sportId and curSeasonId are ints too, so a missing id also reads 0.
     */
    private int leagueId;
    private int sportId;
    private int curSeasonId;
    private String shortNameZh;
    private String logo;
    /**
     * hasEdit and dbHot are primitive ints, so an absent flag reads 0 and cannot be told from an
     * explicit 0.
     */
    private int hasEdit;
    private int dbHot;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public String getShortNameZh() {
        return shortNameZh;
    }

    public void setShortNameZh(String shortNameZh) {
        this.shortNameZh = shortNameZh;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(int hasEdit) {
        this.hasEdit = hasEdit;
    }

    public int getDbHot() {
        return dbHot;
    }

    public void setDbHot(int dbHot) {
        this.dbHot = dbHot;
    }
}
