/*
 * Plain data holder for a followed anchor: room, avatar, name, description, live state and fan
 * count, read and written only through its accessors.
 */
package com.selnolor.android.message.entity;

/**
 * An anchor a user follows (UserSpaceInfo's list, FavorAnchorActivity's "anchorList"): state 1 is live now.
 */
public class FavorModel {
    private long roomId;
    private String headImg;
    private String nickName;
    private String desc;
    /**
     * Values other than 1 are stored as given; the class checks none of them.
     */
    private int state;
    /**
     * The fan count is a number here, while FindFriendListBean keeps its own as the String
     * userFans.
     */
    private long fansCount;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }
}
