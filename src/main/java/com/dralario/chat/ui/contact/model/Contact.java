package com.dralario.chat.ui.contact.model;

import android.text.TextUtils;

/**
 * 联系人 (stored per logged-in user in the chat database)
 */
public class Contact implements java.io.Serializable {
    private Long dbId;
    private int id;
    private int userId;
    private String nickName;
    private String remark;
    private String headImg;
    private String letter;
    private int isOnline;
    private int roleType;
    private int hasJoin;
    private int hasSpeaking;
    private boolean last;
    private boolean selected;
    private boolean unCheck;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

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

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(int hasJoin) {
        this.hasJoin = hasJoin;
    }

    public int getHasSpeaking() {
        return hasSpeaking;
    }

    public void setHasSpeaking(int hasSpeaking) {
        this.hasSpeaking = hasSpeaking;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUnCheck() {
        return unCheck;
    }

    public void setUnCheck(boolean unCheck) {
        this.unCheck = unCheck;
    }

    public String getDisplayName() {
        return !TextUtils.isEmpty(remark) ? remark : nickName;
    }
}
