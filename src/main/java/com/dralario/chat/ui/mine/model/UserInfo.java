/*
 * A user record holding the id, number, nickname, two portrait fields, mobile, token, VIP flag and
 * safe-lock settings, plus loginStatus. remark, isOnline and onlineTime describe another user as
 * seen by the logged-in one, and getDisplayName chooses between remark and nickName. DbController
 * saves and loads these records, and finds the logged-in user by loginStatus.
 */
package com.dralario.chat.ui.mine.model;

import android.text.TextUtils;

/**
 * 用户信息; the logged-in user is the row with loginStatus 1
 */
public class UserInfo {
    /**
     * Boxed key that DbController.queryUserById passes to load, so a null id means the record has
     * no stored row to look up.
     */
    private Long id;
    private String number;
    private String nickName;
    private String portrait;
    private String portraitNew;
    private String mobile;
    private String token;
    private int isVip;
    /**
     * hasSecurity and securityTime match what UserViewModel.openOrUpdateSafeLock sends:
     * hasSecurity is 1 or 0, and securityTime is a lock time in milliseconds. As an int, it tops
     * out at Integer.MAX_VALUE ms, about 24.8 days.
     */
    private int hasSecurity;
    private int securityTime;
    /**
     * 1 marks the logged-in user, which DbController.queryCurLoginUser looks for; clearLoginStatus
     * sets every 1 back to 0.
     */
    private int loginStatus;
    /**
     * Another user as ApiService.queryUserInfoById gives one; not stored in the database.
     */
    private String remark;
    private int isOnline;
    private long onlineTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getHasSecurity() {
        return hasSecurity;
    }

    public void setHasSecurity(int hasSecurity) {
        this.hasSecurity = hasSecurity;
    }

    public int getSecurityTime() {
        return securityTime;
    }

    public void setSecurityTime(int securityTime) {
        this.securityTime = securityTime;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * My remark for this user, else the nickname.
     */
    public String getDisplayName() {
        // Null and "" both count as no remark; e.g. remark null and nickName "Bo" gives "Bo".
        return TextUtils.isEmpty(remark) ? nickName : remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * When the user was last online (ms).
     */
    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }
}
