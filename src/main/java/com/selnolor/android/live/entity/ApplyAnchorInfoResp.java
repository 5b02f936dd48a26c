/*
 * Carries one saved application as flat fields: two separate int status codes, applyState and
 * state, a free-text reason, and the entered details. Each accessor only reads or writes one
 * field, so no value is validated or kept consistent with another.
 */
package com.selnolor.android.live.entity;

/**
 * The user's anchor application: its state, and what was filled in (matchTypes as "1,3").
 */
public class ApplyAnchorInfoResp {

    /**
     * applyState and state are independent ints, and neither setter touches the other. Callers
     * must read whichever one they mean.
     */
    private int applyState;
    private int state;
    private String reason;
    private long roomId;
    private String card;
    private String realName;
    /**
     * This is one comma-joined string, not a list. Splitting "1,3" on commas gives the codes "1"
     * and "3", and a null value must be checked before splitting.
     */
    private String matchTypes;
    private int liveHistory;
    private int contact;
    private String contactNum;
    private String intro;

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMatchTypes() {
        return matchTypes;
    }

    public void setMatchTypes(String matchTypes) {
        this.matchTypes = matchTypes;
    }

    public int getLiveHistory() {
        return liveHistory;
    }

    public void setLiveHistory(int liveHistory) {
        this.liveHistory = liveHistory;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
