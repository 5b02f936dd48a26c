package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * An expert's trend: one value a day, with the day labels.
 */
public class TrendData {

    private List<String> time;
    private List<Float> data;

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<Float> getData() {
        return data;
    }

    public void setData(List<Float> data) {
        this.data = data;
    }
}
