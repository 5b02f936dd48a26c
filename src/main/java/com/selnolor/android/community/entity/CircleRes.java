package com.selnolor.android.community.entity;

/**
 * Reply of the circle detail address: the circle itself.
 */
public class CircleRes {

    private Circle data;

    public Circle getData() {
        return data;
    }

    public void setData(Circle data) {
        this.data = data;
    }
}
