/*
 * Holds one user's nobility record as plain fields, each with a getter and a setter, and
 * implements Serializable so the whole object can go through Java serialization. No method checks
 * or converts a value. The meanings of 0 and -1 for the level and count fields live only in the
 * field comments, so every caller must test for them itself.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes older serialized copies fail to read back with an
 * InvalidClassException.
 */
public class ActiveNobilityResponse implements Serializable{
    /**
     * 播放图片
     */
    private String animationGif;
    /**
     * 弹幕等级，0是不限制，-1是没有权限
     */
    private int barrageLevel;
    /**
     * 气泡图片
     */
    private String bubbleImg;
    /**
     * 气泡等级，0是不限制，-1是没有权限
     */
    private int bubbleLevel;

    /**
     * 颜色气泡次数，-1表示不限制，0表示次数用完
     */
    private int bubbleNum;
    /**
     * 描述
     */
    private String description;
    /**
     * 喇叭数量，-1表示不限制，0表示次数用完
     */
    private int hornNum;
    /**
     * 图标
     */
    private String icon;
    /**
     * 是否播报，0不播报
     */
    private int isBroadcast;
    /**
     * 贵族等级
     */
    private int level;
    /**
     * 名称
     */
    private String name;
    /**
     * 贵族ID
     */
    private long nobilityId;
    /**
     * 用户ID
     */
    private long userId;

    public String getAnimationGif() {
        return animationGif;
    }

    public void setAnimationGif(String animationGif) {
        this.animationGif = animationGif;
    }

    public int getBarrageLevel() {
        return barrageLevel;
    }

    public void setBarrageLevel(int barrageLevel) {
        this.barrageLevel = barrageLevel;
    }

    public String getBubbleImg() {
        return bubbleImg;
    }

    public void setBubbleImg(String bubbleImg) {
        this.bubbleImg = bubbleImg;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    /**
     * The sentinels here are the reverse of bubbleLevel's: -1 means unlimited and 0 means none
     * left. A check like bubbleNum > 0 therefore treats the unlimited case as used up; hornNum
     * follows the same rule.
     */
    public int getBubbleNum() {
        return bubbleNum;
    }

    public void setBubbleNum(int bubbleNum) {
        this.bubbleNum = bubbleNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHornNum() {
        return hornNum;
    }

    public void setHornNum(int hornNum) {
        this.hornNum = hornNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * isBroadcast is an int, not a boolean, and only 0 is given a meaning, so callers should test
     * against 0 rather than against 1.
     */
    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(long nobilityId) {
        this.nobilityId = nobilityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
