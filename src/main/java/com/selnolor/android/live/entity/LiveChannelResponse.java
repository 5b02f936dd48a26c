/*
 * Wraps one list of LiveChannel entries. It is null until setList runs, so check it before
 * iterating.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The live channels shown as tabs.
 */
public class LiveChannelResponse {

    private List<LiveChannel> list;

    public List<LiveChannel> getList() {
        return list;
    }

    public void setList(List<LiveChannel> list) {
        this.list = list;
    }
}
