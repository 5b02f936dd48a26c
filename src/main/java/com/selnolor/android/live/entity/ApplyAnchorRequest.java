/*
 * Collects an anchor application as one Serializable object with a getter and setter per field.
 * The fields are realName, card with its front and back image strings, contact with contactNum,
 * intro, liveHistory and matchTypes. Nothing is checked here, so Strings start null and ints start
 * 0.
 */
package com.selnolor.android.live.entity;

import java.io.Serializable;

public class ApplyAnchorRequest implements Serializable {

    private String backCardImg;
    private String card;
    /**
     * contact is an int, while contactNum is a String, so the number text keeps leading zeros or
     * symbols as given.
     */
    private int contact;
    private String contactNum;
    private String frontCardImg;
    private String intro;
    private int liveHistory;
    /**
     * matchTypes is a single String, so several types have to be joined into it before it is set.
     */
    private String matchTypes;
    private String realName;

    public String getBackCardImg() {
        return backCardImg;
    }

    public void setBackCardImg(String backCardImg) {
        this.backCardImg = backCardImg;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getFrontCardImg() {
        return frontCardImg;
    }

    public void setFrontCardImg(String frontCardImg) {
        this.frontCardImg = frontCardImg;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLiveHistory() {
        return liveHistory;
    }

    public void setLiveHistory(int liveHistory) {
        this.liveHistory = liveHistory;
    }

    public String getMatchTypes() {
        return matchTypes;
    }

    public void setMatchTypes(String matchTypes) {
        this.matchTypes = matchTypes;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
