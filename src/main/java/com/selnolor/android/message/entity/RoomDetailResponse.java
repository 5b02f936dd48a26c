/*
 * Holds one room's details as plain fields, each with a getter and setter, plus a list of
 * RoomDetailModel entries and a toString that prints every field. Nothing in the class checks or
 * derives values: each getter returns whatever the matching setter, or whatever fills the object,
 * last stored. Flags such as isAttention and isPopLogin are kept as int rather than boolean, and
 * several count-like values are Strings, so callers must compare and parse them themselves.
 */
package com.selnolor.android.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field must stay serializable: the list held in tjRoomList and
 * each RoomDetailModel in it must be serializable too, or writing the object throws
 * NotSerializableException. No serialVersionUID is declared, so Java computes one from the class's
 * shape. Adding, removing or retyping a field therefore makes copies serialized earlier
 * unreadable.
 */
public class RoomDetailResponse implements Serializable {

    /**
     * Int fields read as 0 until a setter runs, so a 0 read back may mean the value was never set
     * rather than a real zero.
     */
    private int attentionNum;
    private int attentionTime;
    private String cover;
    /**
     * currentState and state are separate ints with no link between them in this class; setting
     * one leaves the other unchanged.
     */
    private int currentState;
    private String description;
    /**
     * finalShowNum is a String, unlike the int counts around it, so it can be null and must be
     * parsed before any numeric use.
     */
    private String finalShowNum;
    private String headImg;
    /**
     * The is-prefixed flags are ints, and nothing here limits them to particular values, so any
     * int the setter receives is stored as it is.
     */
    private int isAttention;
    private int isEnable;
    private int isLineUp;
    private int isPopAttention;
    private int isPopLogin;
    private String levelLogo;
    private int matchId;
    private int matchType;
    private String nickName;
    /**
     * 公告
     */
    private String notice;

    private int popTime;
    /**
     * 直播地址
     */
    private String pullUrl;
    private String pushUrl;
    private String reserveDesc;
    /**
     * roomId is an int here, while UserSpaceInfo stores roomId as a long, so moving a value from
     * that class into this one needs a narrowing cast.
     */
    private int roomId;
    private String roomNum;
    private int state;
    private String title;
    private int totalNum;
    private String tvNum;
    private int userForbidState;
    private int userId;

    /**
     * Held by reference: setTjRoomList stores the caller's own list and getTjRoomList returns that
     * same list, so changes made through either side show in this object. It stays null until set.
     */
    private List<RoomDetailModel> tjRoomList;

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(int attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsLineUp() {
        return isLineUp;
    }

    public void setIsLineUp(int isLineUp) {
        this.isLineUp = isLineUp;
    }

    public int getIsPopAttention() {
        return isPopAttention;
    }

    public void setIsPopAttention(int isPopAttention) {
        this.isPopAttention = isPopAttention;
    }

    public int getIsPopLogin() {
        return isPopLogin;
    }

    public void setIsPopLogin(int isPopLogin) {
        this.isPopLogin = isPopLogin;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getReserveDesc() {
        return reserveDesc;
    }

    public void setReserveDesc(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RoomDetailModel> getTjRoomList() {
        return tjRoomList;
    }

    public void setTjRoomList(List<RoomDetailModel> tjRoomList) {
        this.tjRoomList = tjRoomList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTvNum() {
        return tvNum;
    }

    public void setTvNum(String tvNum) {
        this.tvNum = tvNum;
    }

    public int getUserForbidState() {
        return userForbidState;
    }

    public void setUserForbidState(int userForbidState) {
        this.userForbidState = userForbidState;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null cover prints as cover='null',
        // which reads the same as the text null. tjRoomList is printed by the list's own toString
        // and gives tjRoomList=null when unset. Fields appear in alphabetical order, not
        // declaration order, so tjRoomList sits between title and totalNum.
        return "RoomDetailResponse{" +
                "attentionNum=" + attentionNum +
                ", attentionTime=" + attentionTime +
                ", cover='" + cover + '\'' +
                ", currentState=" + currentState +
                ", description='" + description + '\'' +
                ", finalShowNum='" + finalShowNum + '\'' +
                ", headImg='" + headImg + '\'' +
                ", isAttention=" + isAttention +
                ", isEnable=" + isEnable +
                ", isLineUp=" + isLineUp +
                ", isPopAttention=" + isPopAttention +
                ", isPopLogin=" + isPopLogin +
                ", levelLogo='" + levelLogo + '\'' +
                ", matchId=" + matchId +
                ", matchType=" + matchType +
                ", nickName='" + nickName + '\'' +
                ", notice='" + notice + '\'' +
                ", popTime=" + popTime +
                ", pullUrl='" + pullUrl + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", reserveDesc='" + reserveDesc + '\'' +
                ", roomId=" + roomId +
                ", roomNum='" + roomNum + '\'' +
                ", state=" + state +
                ", title='" + title + '\'' +
                ", tjRoomList=" + tjRoomList +
                ", totalNum=" + totalNum +
                ", tvNum='" + tvNum + '\'' +
                ", userForbidState=" + userForbidState +
                ", userId=" + userId +
                '}';
    }

}
