package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Reply of the teams a fan may pick in a match's room.
 */
public class BallFanRes {

    private List<BallFanMoreDetail> data;

    public List<BallFanMoreDetail> getData() {
        return data;
    }

    public void setData(List<BallFanMoreDetail> data) {
        this.data = data;
    }
}
