/*
 * A data holder for one banned-user row: an int id, a display name, an avatar and a createTime
 * kept as a string.
 */
package com.selnolor.android.mine.entity;

/**
 * A user banned in the anchor's room; id is the banned user's (removeBannedUser takes it).
 */
public class BannedUser {

    private int id;
    private String nickName;
    private String headImg;
    /**
     * The time is stored as text, so sorting or comparing it needs parsing first.
     */
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
