/*
 * Holds one user's profile as flat fields, each with a getter and a setter, implements
 * Serializable, and overrides toString to print every field. Status-like values such as
 * hasPassword, isVip and isOnline are ints rather than booleans, so any code reading them compares
 * numbers, and the class itself gives no meaning to their values. Nothing is checked or converted
 * on set.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any of the 27 fields makes older serialized copies fail to read back with an
 * InvalidClassException.
 */
public class PersonInfoBean implements Serializable {

    private String birthday;
    /**
     * The has* fields from hasDestroy to hasTop are int flags. An unset flag reads 0, which
     * matches an explicit 0 from the source, so a missing field and a 0 cannot be told apart.
     */
    private int hasDestroy;
    private int hasPassword;
    private int hasRealName;
    private int hasSecurity;
    private int hasSecurityPassWord;
    private int hasTop;
    /**
     * id is an int while userCode and number are strings; they are separate fields and nothing
     * here keeps them in step.
     */
    private int id;
    /**
     * isAttention, isReverseAttention and isFriend are three independent ints. The class does not
     * derive one from the others, so all three must be set from the source.
     */
    private int isAttention;
    private int isFriend;
    private int isOnline;
    private int isReverseAttention;
    private int isVip;
    private int messageStatus;
    private String mobile;
    private String nickName;
    private String number;
    /**
     * onlineTime is a raw string while securityTime is an int; neither is parsed or range-checked
     * here.
     */
    private String onlineTime;
    /**
     * portrait, portraitNew and portraitAudit are three separate fields; no method links them, so
     * choosing which image to show is left to callers.
     */
    private String portrait;
    private int portraitAudit;
    private String portraitNew;
    private String remark;
    private int securityTime;
    /**
     * sex and status are ints whose codes are not defined in this class.
     */
    private int sex;
    private int status;
    private String userCode;
    private String welcome;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHasDestroy() {
        return hasDestroy;
    }

    public void setHasDestroy(int hasDestroy) {
        this.hasDestroy = hasDestroy;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }

    public int getHasSecurity() {
        return hasSecurity;
    }

    public void setHasSecurity(int hasSecurity) {
        this.hasSecurity = hasSecurity;
    }

    public int getHasSecurityPassWord() {
        return hasSecurityPassWord;
    }

    public void setHasSecurityPassWord(int hasSecurityPassWord) {
        this.hasSecurityPassWord = hasSecurityPassWord;
    }

    public int getHasTop() {
        return hasTop;
    }

    public void setHasTop(int hasTop) {
        this.hasTop = hasTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsReverseAttention() {
        return isReverseAttention;
    }

    public void setIsReverseAttention(int isReverseAttention) {
        this.isReverseAttention = isReverseAttention;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getPortraitAudit() {
        return portraitAudit;
    }

    public void setPortraitAudit(int portraitAudit) {
        this.portraitAudit = portraitAudit;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSecurityTime() {
        return securityTime;
    }

    public void setSecurityTime(int securityTime) {
        this.securityTime = securityTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Builds the text by plain string concatenation in declaration order, wrapping String fields
     * in single quotes and printing int fields bare. A null String becomes the text null inside
     * the quotes: a null nickName prints nickName='null'. A new field does not show up here until
     * it is added by hand.
     */
    @Override
    public String toString() {
        return "PersonInfoBean{" +
                "birthday='" + birthday + '\'' +
                ", hasDestroy=" + hasDestroy +
                ", hasPassword=" + hasPassword +
                ", hasRealName=" + hasRealName +
                ", hasSecurity=" + hasSecurity +
                ", hasSecurityPassWord=" + hasSecurityPassWord +
                ", hasTop=" + hasTop +
                ", id=" + id +
                ", isAttention=" + isAttention +
                ", isFriend=" + isFriend +
                ", isOnline=" + isOnline +
                ", isReverseAttention=" + isReverseAttention +
                ", isVip=" + isVip +
                ", messageStatus=" + messageStatus +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", number='" + number + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", portrait='" + portrait + '\'' +
                ", portraitAudit=" + portraitAudit +
                ", portraitNew='" + portraitNew + '\'' +
                ", remark='" + remark + '\'' +
                ", securityTime=" + securityTime +
                ", sex=" + sex +
                ", status=" + status +
                ", userCode='" + userCode + '\'' +
                ", welcome='" + welcome + '\'' +
                '}';
    }
}
