/*
 * Holds a set of per-user counts (follows, information items, movies, posts and tjNum) plus a
 * state code, with plain getters and setters and no validation; every value is an int and stays 0
 * when never set.
 */
package com.selnolor.android.imformation.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class UserContentCountResponse extends BaseExtBean {
    private int followNum;
    private int infoNum;
    private int movieNum;
    private int postNum;
    /**
     * Stored exactly as received; no state value is interpreted in this class.
     */
    private int state;
    private int tjNum;

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    public int getMovieNum() {
        return movieNum;
    }

    public void setMovieNum(int movieNum) {
        this.movieNum = movieNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTjNum() {
        return tjNum;
    }

    public void setTjNum(int tjNum) {
        this.tjNum = tjNum;
    }
}
