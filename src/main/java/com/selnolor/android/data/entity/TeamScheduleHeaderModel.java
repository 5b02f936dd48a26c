/*
 * Plain holder pairing an int id with a leagueName string, with getters and setters only; an
 * absent id reads 0, not null.
 */
package com.selnolor.android.data.entity;

/**
 * A competition a football team plays in.
 */
public class TeamScheduleHeaderModel {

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
