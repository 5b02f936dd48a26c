/*
 * Holds the four result lists of one search as separate fields, with no link kept between an
 * anchor and a room, or between a match and a team. Each getter returns the stored list itself, so
 * a caller that edits a returned list edits this reply.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Reply of the search over everything: anchors, rooms, matches grouped by date, teams.
 */
public class AllSearchResponse {

    /**
     * Any list left unset stays null rather than empty, so callers test for null before iterating.
     */
    private List<Anchor> anchorList;
    private List<RoomBean> roomList;
    private List<MatchDateListBean> matchList;
    private List<TeamListBean> teamList;

    public List<Anchor> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<Anchor> anchorList) {
        this.anchorList = anchorList;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }

    public List<MatchDateListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchDateListBean> matchList) {
        this.matchList = matchList;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }
}
