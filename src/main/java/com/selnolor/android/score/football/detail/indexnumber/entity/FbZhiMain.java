package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * The odds table item of FbZhiTab01Fragment: one row per company.
 */
public class FbZhiMain {
    private List<IndexNumberEntity> list;

    public List<IndexNumberEntity> getList() {
        return list;
    }

    public void setList(List<IndexNumberEntity> list) {
        this.list = list;
    }

}
