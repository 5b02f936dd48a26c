/*
 * Wraps a single anchor list. It stays null until setList runs, so check it before iterating.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * A list of anchors.
 */
public class AnchorListResponse {

    private List<Anchor> list;

    public List<Anchor> getList() {
        return list;
    }

    public void setList(List<Anchor> list) {
        this.list = list;
    }
}
