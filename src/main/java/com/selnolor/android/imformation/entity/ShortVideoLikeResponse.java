package com.selnolor.android.imformation.entity;

/**
 * Result of a like on a short video or comment: the new like state and count.
 */
public class ShortVideoLikeResponse {

    private int hasStars;
    private int count;

    public int getHasStars() {
        return hasStars;
    }

    public void setHasStars(int hasStars) {
        this.hasStars = hasStars;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
