package com.selnolor.android.score.football.detail.data.entity;

/**
 * The header row of a history list: type 0 column titles, 2 a team (name, logo).
 */
public class HistoryChildHeader {
    private int type;
    private String name;
    private String logo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
