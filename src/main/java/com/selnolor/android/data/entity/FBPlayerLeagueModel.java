package com.selnolor.android.data.entity;

/**
 * A competition a football player played in; id 0 stands for all of them.
 */
public class FBPlayerLeagueModel {

    private int id;
    private String leagueName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
