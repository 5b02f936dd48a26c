/*
 * Pairs a title string with a list of cup group ranking rows, through getters and setters only.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A cup's group tables under one title.
 */
public class GroupCompMainBean {

    private String title;
    /**
     * The list type is CupRes's nested CupGroupRankResBean, so a change to that class changes what
     * this list holds; it starts null.
     */
    private List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList) {
        this.integralList = integralList;
    }
}
