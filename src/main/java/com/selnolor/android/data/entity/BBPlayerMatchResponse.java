/*
 * Wraps a list of a basketball player's match rows; getData() returns null until setData is
 * called.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball player's matches.
 */
public class BBPlayerMatchResponse {

    private List<BBPlayerMatchModel> data;

    public List<BBPlayerMatchModel> getData() {
        return data;
    }

    public void setData(List<BBPlayerMatchModel> data) {
        this.data = data;
    }
}
