/*
 * A data holder for a bag entry: nobility id and name, a separate name, an image, a count,
 * remaining days, state, type, owner id and bubble level, with only getters and setters.
 */
package com.selnolor.android.mine.entity;

/**
 * A nobility card in the user's bag.
 */
public class NobilityBagListBean {

    private int nobilityId;
    private String nobilityName;
    /**
     * name is distinct from nobilityName; both are kept, and neither is derived from the other.
     */
    private String name;
    private String img;
    private int number;
    /**
     * remainDay is stored as received; nothing here counts the days down or rejects negative
     * values.
     */
    private int remainDay;
    private int state;
    private int type;
    /**
     * userId is long here, unlike the int userId in the other row classes of this package.
     */
    private long userId;
    /**
     * bubbleLevel has the same int type as NobleIdentitiesBean.bubbleLevel.
     */
    private int bubbleLevel;

    public int getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(int nobilityId) {
        this.nobilityId = nobilityId;
    }

    public String getNobilityName() {
        return nobilityName;
    }

    public void setNobilityName(String nobilityName) {
        this.nobilityName = nobilityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }
}
