/*
 * A data holder shared by collection and browse rows. It mixes content fields (title, movie URL,
 * image list), counters, author fields, circle and column names, and two push-time strings, and it
 * has only getters and setters.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * A collected or browsed item (headline, post or short video).
 */
public class MineCollectListBean {

    private int id;
    private String title;
    private String movieUrl;
    /**
     * The list stays null unless it is set, so check it before calling size() or get().
     */
    private List<String> imageList;
    /**
     * collect and hasLike are stored as int, so callers compare them against the server's numbers
     * rather than true and false.
     */
    private int collect;
    /**
     * The counters are plain ints set as received; nothing here bounds them or ties likeNum to
     * hasLike.
     */
    private int commentNum;
    private int likeNum;
    private int hasLike;
    private int readCount;
    /**
     * userId is int here, while NobilityBagListBean stores its userId as long.
     */
    private int userId;
    private String userImg;
    private String userName;
    /**
     * circleId pairs with circleName, whereas columnName has no id field beside it.
     */
    private int circleId;
    private String circleName;
    private String columnName;
    /**
     * pushTime and pushTimeStr are independent strings; setting one does not update the other.
     */
    private String pushTime;
    private String pushTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }
}
