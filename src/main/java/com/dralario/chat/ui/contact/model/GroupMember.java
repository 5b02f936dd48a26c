/*
 * One member of a group: user id, nickname, remark, avatar, role and the int hasSpeaking, with
 * getDisplayName picking which name to show.
 */
package com.dralario.chat.ui.contact.model;

import android.text.TextUtils;

/**
 * 群成员 (roleType 1 群主, 2 管理员)
 */
public class GroupMember {
    private int userId;
    private String nickName;
    private String remark;
    private String headImg;
    private int roleType;
    private int hasSpeaking;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getHasSpeaking() {
        return hasSpeaking;
    }

    public void setHasSpeaking(int hasSpeaking) {
        this.hasSpeaking = hasSpeaking;
    }

    /**
     * A null or empty remark falls back to nickName, which may itself be null; e.g. remark "" and
     * nickName "Ann" gives "Ann", while remark "Boss" gives "Boss".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(remark) ? remark : nickName;
    }
}
