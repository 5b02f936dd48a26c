/*
 * Plain data holder for one suggested user: id, name, avatar, description, fan count, live state
 * and follow state, set and read only through its accessors.
 */
package com.selnolor.android.message.entity;

/**
 * A user suggested on the find-friends screen (ADDRESS_INTEREST_USER_LIST): followState 0 not followed yet, state 1 live now.
 */
public class FindFriendListBean {
    private int id;
    private String nickName;
    private String headImg;
    private String desc;
    /**
     * Kept as a String, so it cannot be summed or compared as a number without parsing.
     */
    private String userFans;
    private int state;
    /**
     * The class stores any value without checking, so a screen that follows the user has to call
     * setFollowState itself to show the change.
     */
    private int followState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserFans() {
        return userFans;
    }

    public void setUserFans(String userFans) {
        this.userFans = userFans;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
