package com.selnolor.android.score.football.detail.data.entity;

import com.selnolor.android.score.football.detail.imdl.entity.DTMain;

/**
 * A head-to-head (type 1) or recent matches (type 2) card of the analysis page.
 */
public class DataHistory {
    private int type;
    private DTMain dtMain;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

}
