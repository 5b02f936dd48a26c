package com.selnolor.android.community.entity;

/**
 * Holds three int fields sent as a circle follow request, with a getter and setter for each. Any
 * field never set keeps Java's default of 0.
 */
public class CommunityFollowReq {

    private int circleId;
    private int follow;
    private int platform;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
