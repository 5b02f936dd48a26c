package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of the authors recommended on the short video page.
 */
public class RecommendAuthorResponse {

    private List<RecommendAuthor> data;

    public List<RecommendAuthor> getData() {
        return data;
    }

    public void setData(List<RecommendAuthor> data) {
        this.data = data;
    }
}
