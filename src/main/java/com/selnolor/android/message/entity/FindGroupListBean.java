/*
 * Plain data holder for one suggested or found group: id, name, image, member count and join
 * state, set and read only through its accessors.
 */
package com.selnolor.android.message.entity;

/**
 * A group suggested or found on the find-groups screens (ADDRESS_INTEREST_GROUP_LIST): followState 0 not joined, 1 joined.
 */
public class FindGroupListBean {
    private int id;
    private String groupName;
    private String groupImg;
    /**
     * The member count is kept as a String, so it needs parsing before any arithmetic.
     */
    private String memberNum;
    /**
     * Nothing here changes it after a join; the screen has to call setFollowState.
     */
    private int followState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
