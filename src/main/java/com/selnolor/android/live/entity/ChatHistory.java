/*
 * Stores one past chat line as separate fields for the sender (id, name, identity, type, level and
 * badge, bubble level) and for the line (at fields, type, text, colour, send time).
 * ChatMessageBean carries its message as JSON text, but each value here is its own field, so no
 * second parse is needed to read it. Values are stored and returned exactly as given.
 */
package com.selnolor.android.live.entity;

/**
 * One line of a room's chat history, with its sender's fields flat beside the message's.
 */
public class ChatHistory {

    /**
     * userId is an int here while AnchorInfoBean uses a long, so the value must be widened when
     * the two are compared.
     */
    private int userId;
    private String nickName;
    private String identityLogo;
    private int identityLevel;
    private int userType;
    private int level;
    private String levelLogo;
    private int bubbleLevel;
    /**
     * atId and atName are set separately, and nothing keeps them paired. When unset, atId reads 0
     * and atName reads null.
     */
    private long atId;
    private String atName;
    /**
     * msgType is a String, not an enum. Code compares it by text, and an unknown type passes
     * through unchanged.
     */
    private String msgType;
    private String content;
    private String color;
    /**
     * sendTime is a long, and this class fixes neither its unit nor its epoch.
     */
    private long sendTime;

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

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public long getAtId() {
        return atId;
    }

    public void setAtId(long atId) {
        this.atId = atId;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
