/*
 * Holds the result of an expert certification check as plain fields, each with one getter and one
 * setter, so a mapper or caller can fill and read it; no method validates, converts or derives any
 * value.
 */
package com.selnolor.android.recommend.entity;

/**
 * 达人 认证
 */

public class ExpertAuthCheckRes {

    /**
     * attachment, handCardImg and identityCard are kept as raw strings; nothing here checks their
     * format or whether they are null.
     */
    private String attachment;
    private int expertType;
    private String failReason;
    private String handCardImg;
    private String identityCard;
    private int level;
    private String mobile;
    private String realName;
    /**
     * status, level and expertType are bare ints with no constants in this class, and an unset one
     * reads as 0.
     */
    private int status;

    /**
     * Setters store the value as passed, with no null check.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setExpertType(int expertType) {
        this.expertType = expertType;
    }

    public int getExpertType() {
        return expertType;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setHandCardImg(String handCardImg) {
        this.handCardImg = handCardImg;
    }

    public String getHandCardImg() {
        return handCardImg;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
