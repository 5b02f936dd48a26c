package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the years a football player has matches in.
 */
public class FBPlayerMatchYearResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
