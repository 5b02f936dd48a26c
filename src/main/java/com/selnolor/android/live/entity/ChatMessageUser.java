/*
 * Holds only who sent a chat line, with no text, time or colour. Compared with the sender fields
 * flattened into ChatHistory, it adds headImg and identityName. Accessors only copy values in and
 * out, with no checks.
 */
package com.selnolor.android.live.entity;

/**
 * The sender of a chat line: id, nick name, avatar, user type (2 anchor, 3 room manager), wealth
 * level and its badge, noble identity (logo, level, name) and bubble level.
 */
public class ChatMessageUser {

    private int userId;
    private String nickName;
    private String headImg;
    /**
     * userType is an int code that is not checked here. Values other than those in the class
     * comment are stored as given.
     */
    private int userType;
    /**
     * level and levelLogo are set separately, so nothing stops the number and the badge from
     * disagreeing.
     */
    private int level;
    private String levelLogo;
    private String identityLogo;
    /**
     * identityLevel reads 0 when no identity was set, and identityLogo and identityName then stay
     * null.
     */
    private int identityLevel;
    private String identityName;
    private int bubbleLevel;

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

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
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

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }
}
