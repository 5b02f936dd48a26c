package com.selnolor.android.community.entity;

import java.util.List;

/**
 * Reply of the hot circle list.
 */
public class HotCircleRes {

    private List<Circle> data;

    public List<Circle> getData() {
        return data;
    }

    public void setData(List<Circle> data) {
        this.data = data;
    }
}
