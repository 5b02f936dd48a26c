/*
 * Wraps a basketball team ranking as a list of BasketballTeamBean rows; the list is null until it
 * is set.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball team ranking.
 */
public class BasketballTeamRes {

    private List<BasketballTeamBean> data;

    public List<BasketballTeamBean> getData() {
        return data;
    }

    public void setData(List<BasketballTeamBean> data) {
        this.data = data;
    }
}
