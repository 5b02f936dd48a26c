/*
 * One fan row kept as plain fields with getters and setters and no logic; nothing here checks the
 * values, so strings may be null and numbers 0 until set.
 */
package com.selnolor.android.message.entity;

/**
 * One of the user's fans; isAttention 1 when the user follows back.
 */
public class MsgFans {

    private int id;
    private String nickName;
    private String remark;
    private String headImg;
    private int userFans;
    /**
     * An int flag rather than a boolean: only 1 is given a meaning (following back), so compare it
     * with 1 instead of treating any nonzero value as true.
     */
    private int isAttention;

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

    public int getUserFans() {
        return userFans;
    }

    public void setUserFans(int userFans) {
        this.userFans = userFans;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
