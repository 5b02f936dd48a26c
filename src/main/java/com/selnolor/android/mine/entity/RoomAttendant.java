/*
 * Carries one manager record of a room as plain getters and setters, with no checks or logic.
 */
package com.selnolor.android.mine.entity;

/**
 * A manager of the anchor's room; id is the record's, userId the manager's.
 */
public class RoomAttendant {

    private int id;
    private int userId;
    /**
     * roomId is a long while id and userId are ints, so it must not be narrowed when stored or
     * compared alongside them.
     */
    private long roomId;
    private String nickName;
    private String headImg;
    /**
     * createTime is kept exactly as the string it arrives in; nothing here parses or orders it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
