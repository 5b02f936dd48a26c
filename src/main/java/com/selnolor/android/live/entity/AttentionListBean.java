/*
 * Holds one followed user as a flat record covering several roles at once. Fan count and state, an
 * anchor level, article and post counts, and an expert level with hit figures all sit side by
 * side. The same type serves every role. Fields an entry does not use keep their Java defaults:
 * null for strings and 0 for ints.
 */
package com.selnolor.android.live.entity;

/**
 * A user the logged-in user follows (anchor, author or expert) with what each list shows of them.
 */
public class AttentionListBean {

    /**
     * userId is a String here, unlike the numeric ids in the other types. Compare it with equals,
     * or convert it before matching it against them.
     */
    private String userId;
    private String nickName;
    private String headImg;
    private int fansCount;
    private int state;
    /**
     * anchorLevel is text while expertLevel is an int, so the two levels cannot be compared
     * directly.
     */
    private String anchorLevel;
    private int articleCount;
    private int postCount;
    private int expertLevel;
    /**
     * maxHit and the two seven-day figures are kept as strings and never parsed here. Any
     * arithmetic on them needs a conversion first.
     */
    private String maxHit;
    private String sevenDayTotal;
    private String sevenDayHit;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(String maxHit) {
        this.maxHit = maxHit;
    }

    public String getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenDayTotal(String sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public String getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHit(String sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }
}
