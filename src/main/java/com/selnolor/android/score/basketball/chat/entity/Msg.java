/*
 * Carries one chat-room message for display: the sender name, the text, a type kept as a string,
 * and the sender's level, level icon and identity badge. The constructor fills these core fields.
 * User type, the @-mention target id and name, color and bubble level start at zero or null and
 * are filled only through their setters. Name and content are public and have getters but no
 * setters.
 */
package com.selnolor.android.score.basketball.chat.entity;

public class Msg {

    private String type;
    public String name;
    public String content;

    private String levelIcon; // 等级图标
    private int identityLevel; // 认证信息等级
    private String identityLogo; // 认证logo
    private int userType;
    private int atId; // 有@时，被@用户id
    private String atName; // 有@时，被@用户昵称

    private String color;
    private int bubbleLevel;

    public int getLevel() {
        return level;
    }

    /**
     * Set only by the constructor and has no setter, so a message's level is fixed once it is
     * built.
     */
    private int level;

    /**
     * Arguments come in the order name, content, type, level, levelIcon, identityLevel,
     * identityLogo. The String icon arguments and the int level arguments can be swapped without a
     * compile error, so callers must keep this order.
     */
    public Msg(String name, String content, String type, int level, String levelIcon, int identityLevel, String identityLogo) {
        this.name = name;
        this.content = content;
        this.type = type;
        this.level = level;
        this.identityLevel = identityLevel;
        this.levelIcon = levelIcon;
        this.identityLogo = identityLogo;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String iconImg) {
        this.levelIcon = iconImg;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAtId() {
        return atId;
    }

    public void setAtId(int atId) {
        this.atId = atId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }
}
