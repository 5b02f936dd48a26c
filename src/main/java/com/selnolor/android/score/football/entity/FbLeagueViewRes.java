package com.selnolor.android.score.football.entity;

/**
 * A league of the live list's league map, keyed by league id; n is its name.
 */
public class FbLeagueViewRes {
    private String n;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

}
