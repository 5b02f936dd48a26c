/*
 * Pairs one match header, a DTMain, with a list of RadioDatailRes text-live rows; setters store
 * and getters return the same references.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import java.util.List;

public class TextLiveMainBean {
    private DTMain dtMain;
    private List<RadioDatailRes.DataBean.TextLiveBean> liveBeanList;

    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

    public List<RadioDatailRes.DataBean.TextLiveBean> getLiveBeanList() {
        return liveBeanList;
    }

    public void setLiveBeanList(List<RadioDatailRes.DataBean.TextLiveBean> liveBeanList) {
        this.liveBeanList = liveBeanList;
    }
}
