/*
 * Holds one pickable entry as plain fields with no logic: team id, sport, name, logo and two
 * selection markers of different types.
 */
package com.selnolor.android.live.entity;

/**
 * A team a fan can stand for in a room (checked 1 chosen); noFans marks the "neutral" entry.
 */
public class BallFanMoreDetail {

    private int teamId;
    private int sportType;
    private String teamName;
    private String logo;
    /**
     * checked is an int flag, not a boolean. Nothing here clears the other entries when one is
     * set, so nothing enforces a single checked entry in a list.
     */
    private int checked;
    private boolean noFans;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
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

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public boolean isNoFans() {
        return noFans;
    }

    public void setNoFans(boolean noFans) {
        this.noFans = noFans;
    }
}
