/*
 * A plain data holder for a ranking row, with a getter and a setter for each field and no other
 * logic.
 */
package com.selnolor.android.mine.entity;

/**
 * A row of the anchor ranking.
 */
public class AnchorRankListBean {

    private int userId;
    /**
     * roomId and number are long while userId is int, so only these two can hold values past the
     * int range.
     */
    private long roomId;
    private String nickName;
    private String headImg;
    private String levelLogo;
    /**
     * isLive and isAttention are stored as int rather than boolean, so callers compare them
     * against the numbers the server sends.
     */
    private int isLive;
    private int isAttention;
    private long number;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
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

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }
}
