/*
 * Carries one gift event as a single flat record that feeds both the chat line and the banner, so
 * sender, gift and banner timing live in the same object. No field is derived from another, and
 * accessors do no checks. The timing values and the count are therefore used exactly as stored.
 */
package com.selnolor.android.live.entity;

/**
 * A gift shown in the chat list and as a gift banner: the sender (userId, user = nick name, avatar,
 * type, levels and badges), the gift (id, name, animation style in action, image) and how the
 * banner pops (direction 1 start/else end, animation and stay times) and the count sent.
 */
public class GiftMessageBean {

    private int userId;
    private int userType;
    private int level;
    /**
     * user holds the sender's nick name as text, not a user object. The numeric id is in userId.
     */
    private String user;
    private String headImg;
    /**
     * id belongs to the gift, not the sender; the sender is userId.
     */
    private int id;
    private String giftName;
    /**
     * action is free text, and nothing here checks it against a set of known styles.
     */
    private String action;
    private String giftUrl;
    /**
     * Only 1 means start; any other value, 0 included, means end. An instance whose direction was
     * never set therefore pops from the end.
     */
    private int popDirection;
    /**
     * showAnimTime and stayTime are ints with no unit fixed here and no range check, so zero or
     * negative values pass through.
     */
    private int showAnimTime;
    private int stayTime;
    /**
     * With no setter call, count reads 0.
     */
    private int count;
    private String identityLogo;
    private int identityLevel;
    private String levelLogo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getShowAnimTime() {
        return showAnimTime;
    }

    public void setShowAnimTime(int showAnimTime) {
        this.showAnimTime = showAnimTime;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }
}
