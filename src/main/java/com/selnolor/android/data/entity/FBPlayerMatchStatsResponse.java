/*
 * Holds a list of FBPlayerMatchStatsModel under data; the field starts null, so getData can return
 * null.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football player's matches.
 */
public class FBPlayerMatchStatsResponse {

    private List<FBPlayerMatchStatsModel> data;

    public List<FBPlayerMatchStatsModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerMatchStatsModel> data) {
        this.data = data;
    }
}
