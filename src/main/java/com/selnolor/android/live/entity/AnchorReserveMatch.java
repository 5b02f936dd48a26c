/*
 * Holds one announced match as flat fields: league, time, both sides' names and logos, and the
 * reservation flag. The anchors covering the match hang off it as nested AnchorInfoBean entries.
 * Accessors only store and return values, so no field is checked, converted or derived from
 * another.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * A match an anchor has announced, with the anchors showing it and whether the user reserved it
 * (isReserve 1).
 */
public class AnchorReserveMatch {

    /**
     * These are two separate long identifiers. Nothing here keeps them in step, so each one is set
     * on its own.
     */
    private long id;
    private long matchId;
    private int matchType;
    private String leagueName;
    /**
     * matchTime is kept as text and never parsed here. Sorting by it compares strings, not points
     * in time.
     */
    private String matchTime;
    private String homeName;
    private String homeLogo;
    private String awayName;
    private String awayLogo;
    /**
     * isReserve is stored as an int, not a boolean. An unset instance reads 0, and nothing here
     * limits its range.
     */
    private int isReserve;
    /**
     * This list is null until it is set, and a caller sees null and an empty list as different
     * states.
     */
    private List<AnchorInfoBean> anchorList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public List<AnchorInfoBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorInfoBean> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * An anchor showing the match.
     */
    public static class AnchorInfoBean {

        /**
         * userId is a long here, while ChatHistory and ChatMessageUser use int and
         * AttentionListBean uses a String. Matching one user across these types therefore needs a
         * conversion.
         */
        private long userId;
        private String nickName;
        private String headImg;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
