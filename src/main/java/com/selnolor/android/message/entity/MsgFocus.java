/*
 * One followed user kept as plain fields with getters and setters and no logic. Callers decide
 * whether the user is live by reading isAnchor, state and roomNum together, because nothing here
 * combines them.
 */
package com.selnolor.android.message.entity;

/**
 * Someone the user follows; an anchor (isAnchor 1) in state 1 is live in room roomNum.
 */
public class MsgFocus {

    private int id;
    private String nickName;
    private String remark;
    private String headImg;
    private String desc;
    private int userFans;
    /**
     * isAnchor and state are int codes, and only the value 1 is given a meaning for each, so a
     * live check needs both to be 1.
     */
    private int isAnchor;
    private int state;
    /**
     * Kept as a String rather than a number, so the setter stores the room number exactly as
     * given, leading zeros included.
     */
    private String roomNum;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getUserFans() {
        return userFans;
    }

    public void setUserFans(int userFans) {
        this.userFans = userFans;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
