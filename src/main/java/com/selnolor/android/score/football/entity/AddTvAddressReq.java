/*
 * Holds a request body of plain fields with getters and setters, for adding one video source to a
 * match. An int left unset stays 0 and a String stays null, so whatever serializes this object
 * sends those defaults unless the caller sets every field.
 */
package com.selnolor.android.score.football.entity;

/**
 * A video source added to a match (Api: the tv list address, posted).
 */
public class AddTvAddressReq {
    private int sportId;
    private int channelId;
    private int matchId;
    private int platform;
    /**
     * tvName and tvUrl are the only text fields. Nothing here checks that they are non-empty or
     * that tvUrl is a well-formed address.
     */
    private String tvName;
    private String tvUrl;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public void setTvUrl(String tvUrl) {
        this.tvUrl = tvUrl;
    }

}
