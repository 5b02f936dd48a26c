/*
 * Holds one ranking row as plain fields: a position, the viewer's name, avatar and two icon
 * addresses, a heat count and a trend value. Only trend is a boxed Integer, so it can be null as
 * well as a number.
 */
package com.selnolor.android.live.entity;

/**
 * A viewer on a room's ranking: rank, user, avatar, noble and level icons, heat and the trend
 * against the last ranking (null or 0 unchanged).
 */
public class LiveRankListBean {

    /**
     * rank is stored as given, not computed from hotNum, so the two can disagree if they are set
     * inconsistently.
     */
    private int rank;
    private int userId;
    private String nickName;
    private String headImg;
    private String identityIcon;
    private String levelIcon;
    private int hotNum;
    /**
     * trend is boxed so that it can be absent. Unboxing a null trend into an int throws
     * NullPointerException, so check for null first and treat null and 0 alike.
     */
    private Integer trend;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public String getIdentityIcon() {
        return identityIcon;
    }

    public void setIdentityIcon(String identityIcon) {
        this.identityIcon = identityIcon;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public Integer getTrend() {
        return trend;
    }

    public void setTrend(Integer trend) {
        this.trend = trend;
    }
}
