/*
 * Wraps a basketball player ranking as a list of BasketDataPlayerDetail rows; the list is null
 * until it is set.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball player ranking.
 */
public class BasketPlayerRes {

    private List<BasketDataPlayerDetail> data;

    public List<BasketDataPlayerDetail> getData() {
        return data;
    }

    public void setData(List<BasketDataPlayerDetail> data) {
        this.data = data;
    }
}
