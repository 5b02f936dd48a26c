/*
 * Holds one anchor's profile and room data as plain fields with getters and setters, on top of
 * what BaseExtBean provides. No field is validated or linked to another here. Ints and longs read
 * 0, the double reads 0.0 and Strings read null until set.
 */
package com.selnolor.android.live.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class Anchor extends BaseExtBean {

    /**
     * There are four separate identifiers: int id, long userId, long roomId and String roomNum. No
     * code here derives one from another.
     */
    private int id;
    private String levelLogo;
    private long userId;
    private long roomId;
    private String roomNum;
    private String headImg;
    private String nickName;
    /**
     * attentionType, state, playState, isReserve and roomType are plain ints with no allowed
     * values defined here, so callers decide which numbers to compare against.
     */
    private int attentionType;
    private int fansCount;
    private int recordId;
    private int reserveCount;
    private int state;
    /**
     * totalTvTime is the only floating-point field and defaults to 0.0.
     */
    private double totalTvTime;
    private int tvCount;
    private int playState;
    private int isReserve;
    private int roomType;
    /**
     * watchNum and finalShowNum are Strings, unlike the int counts, so their text is stored and
     * returned unchanged.
     */
    private String watchNum;
    private String finalShowNum;
    private String word;
    private int isShowMsg;


    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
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

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotalTvTime() {
        return totalTvTime;
    }

    public void setTotalTvTime(double totalTvTime) {
        this.totalTvTime = totalTvTime;
    }

    public int getTvCount() {
        return tvCount;
    }

    public void setTvCount(int tvCount) {
        this.tvCount = tvCount;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setIsShowMsg(int isShowMsg) {
        this.isShowMsg = isShowMsg;
    }
}
