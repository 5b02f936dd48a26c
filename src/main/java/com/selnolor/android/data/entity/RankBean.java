/*
 * Plain holder for one points-table row with only getters and setters; every count is a primitive
 * int, so a count missing from the reply reads 0.
 */
package com.selnolor.android.data.entity;

/**
 * One team's row in a points table. color marks its zone, label 1 shows promotionName.
 */
public class RankBean {

    /**
     * ranking is stored as given and is not checked for uniqueness or order, so two rows may share
     * a ranking.
     */
    private int ranking;
    private String teamName;
    private String logo;
    private int total;
    private int win;
    private int draw;
    private int lose;
    /**
     * point is stored as received; nothing here derives it from win, draw or lose.
     */
    private int point;
    /**
     * color and bkColor are raw strings with no parsing or format check here, so a malformed value
     * only shows up where it is parsed.
     */
    private String color;
    private String bkColor;
    /**
     * label is an int, so an absent label reads 0; promotionName may be null whatever label holds.
     */
    private int label;
    private String promotionName;
    /**
     * groupName may be null; nothing here requires it.
     */
    private String groupName;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getLose() {
        return lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBkColor() {
        return bkColor;
    }

    public void setBkColor(String bkColor) {
        this.bkColor = bkColor;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
