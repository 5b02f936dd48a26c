/*
 * Carries one user's space data as plain fields with getters, setters and a toString; nothing is
 * computed or checked. Unlike RoomDetailResponse it does not implement Serializable, so Java
 * serialization of it throws NotSerializableException. Its roomId is a long, where that class uses
 * an int.
 */
package com.selnolor.android.message.entity;

import java.util.List;

public class UserSpaceInfo {
    /**
     * favorList is stored and returned by reference with no copy, and it stays null until set.
     */
    private List<FavorModel> favorList;
    private String leagueName;
    private String levelLogo;
    private int matchType;
    private String nextMatchTime;
    private String notice;
    private long roomId;
    private String roomNum;
    /**
     * startTime is a long while nextMatchTime is a String, so the two times arrive in different
     * forms and nothing here converts between them.
     */
    private long startTime;
    private int state;
    private String title;

    public List<FavorModel> getFavorList() {
        return favorList;
    }

    public void setFavorList(List<FavorModel> favorList) {
        this.favorList = favorList;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getNextMatchTime() {
        return nextMatchTime;
    }

    public void setNextMatchTime(String nextMatchTime) {
        this.nextMatchTime = nextMatchTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are quoted, so null text shows as 'null', and favorList is printed through
        // the list's own toString.
        return "UserSpaceInfo{" +
                "favorList=" + favorList +
                ", leagueName='" + leagueName + '\'' +
                ", levelLogo='" + levelLogo + '\'' +
                ", matchType=" + matchType +
                ", nextMatchTime='" + nextMatchTime + '\'' +
                ", notice='" + notice + '\'' +
                ", roomId=" + roomId +
                ", roomNum='" + roomNum + '\'' +
                ", startTime=" + startTime +
                ", state=" + state +
                ", title='" + title + '\'' +
                '}';
    }
}
