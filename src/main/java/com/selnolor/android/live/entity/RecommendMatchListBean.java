/*
 * Holder for one recommended match: teams, scores, league, state, show date and time, reservation
 * flag and the anchors covering it. RecommendHotData and RecommendMatchListResponse each hold a
 * list of these. It stores values only and derives nothing.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * A hot match on the recommend page: teams, scores, state (1 live), when it shows, whether the user
 * reserved it (isReserve 1) and the anchors showing it.
 */
public class RecommendMatchListBean {

    private long matchId;
    /**
     * Numeric type code kept as given; nothing here maps it to a name.
     */
    private int matchType;
    private String leagueName;
    /**
     * Int state code passed through unchecked; nothing here limits its range.
     */
    private int matchState;
    /**
     * Date and time are two separate strings and are never combined or parsed here.
     */
    private String showDate;
    private String showTime;
    private String homeName;
    private String homeLogo;
    /**
     * Scores are primitive ints, so a match whose score was never set reads 0 to 0.
     */
    private int homeScore;
    private String awayName;
    private String awayLogo;
    private int awayScore;
    /**
     * An int flag rather than a boolean. setIsReserve replaces it outright, so changing a
     * reservation means writing the new value back here.
     */
    private int isReserve;
    /**
     * Null until set, and possibly empty; readers must check for both before taking the first
     * anchor.
     */
    private List<AnchorListBean> anchorList;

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

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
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

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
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

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public List<AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorListBean> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * An anchor showing the match.
     */
    public static class AnchorListBean {

        /**
         * The anchor's user id is a long here, unlike MyFansListBean, which keeps userId as a
         * String.
         */
        private long userId;
        private String nickName;
        /**
         * Image reference kept as text and not checked.
         */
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
