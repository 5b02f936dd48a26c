/*
 * Pairs a RadioDatailRes text-live response with a DTMain match detail and a compId string, as one
 * item for FBEventLiveViewBinder. initData there reads the entry list from radioDatailRes and the
 * state and match time from dtMain, without null checks.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

public class EventLiveMainBean {
    private RadioDatailRes radioDatailRes;
    private DTMain dtMain;
    private String compId;

    public RadioDatailRes getRadioDatailRes() {
        return radioDatailRes;
    }

    public void setRadioDatailRes(RadioDatailRes radioDatailRes) {
        this.radioDatailRes = radioDatailRes;
    }

    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }


}
