/*
 * Holds one expert item for display: type and status codes, a title, two time strings, a buy
 * count, and two parallel groups of team, home and away names split into _top and _bottom fields.
 * It extends nothing and has no logic, so the meanings of type and status live only in their
 * comments and every caller decodes them itself.
 */
package com.selnolor.android.mine.entity;

public class ExpertProject {

    //**1让球、避险，2方案   **//
    private int type;
    /**
     * 1发布中，2已中，3未中，4流局
     */
    private int status;
    private String title;
    private String publishTime;
    /**
     * buyNum and bi are ints that read 0 when never set; chuan, publishTime and dateTime are kept
     * as raw strings with no parsing or format check.
     */
    private int buyNum;
    private String chuan;
    private String dateTime;
    private int bi;

    /**
     * The _bottom and _top fields form two groups of three names. The getters and setters below
     * come in a different order from these declarations but map one-to-one, so adding a name to
     * one group means adding a field, a getter and a setter for it.
     */
    private String awayName_bottom;
    private String homeName_bottom;
    private String teamName_bottom;
    private String teamName_top;
    private String awayName_top;
    private String homeName_top;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getChuan() {
        return chuan;
    }

    public void setChuan(String chuan) {
        this.chuan = chuan;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getBi() {
        return bi;
    }

    public void setBi(int bi) {
        this.bi = bi;
    }

    public String getTeamName_top() {
        return teamName_top;
    }

    public void setTeamName_top(String teamName_top) {
        this.teamName_top = teamName_top;
    }

    public String getHomeName_top() {
        return homeName_top;
    }

    public void setHomeName_top(String homeName_top) {
        this.homeName_top = homeName_top;
    }

    public String getAwayName_top() {
        return awayName_top;
    }

    public void setAwayName_top(String awayName_top) {
        this.awayName_top = awayName_top;
    }

    public String getTeamName_bottom() {
        return teamName_bottom;
    }

    public void setTeamName_bottom(String teamName_bottom) {
        this.teamName_bottom = teamName_bottom;
    }

    public String getHomeName_bottom() {
        return homeName_bottom;
    }

    public void setHomeName_bottom(String homeName_bottom) {
        this.homeName_bottom = homeName_bottom;
    }

    public String getAwayName_bottom() {
        return awayName_bottom;
    }

    public void setAwayName_bottom(String awayName_bottom) {
        this.awayName_bottom = awayName_bottom;
    }
}
