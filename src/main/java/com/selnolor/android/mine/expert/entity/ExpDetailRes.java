package com.selnolor.android.mine.expert.entity;

import com.selnolor.android.recommend.entity.ExpertBean;

/**
 * Reply of an expert's header info (Api.requestExpertInfo): the expert, with the record of the
 * sport asked, its fans and whether the user follows it.
 */
public class ExpDetailRes {
    private ExpertBean data;

    public ExpertBean getData() {
        return data;
    }

    public void setData(ExpertBean data) {
        this.data = data;
    }
}
