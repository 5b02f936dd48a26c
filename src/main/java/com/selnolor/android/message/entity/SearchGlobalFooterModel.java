package com.selnolor.android.message.entity;

/**
 * The "more …" row under a section of the local search; flag 1 friends, 2 groups, 3 chat records.
 */
public class SearchGlobalFooterModel {
    private String footerName;
    private int flag;

    public SearchGlobalFooterModel(String footerName, int flag) {
        this.footerName = footerName;
        this.flag = flag;
    }

    public String getFooterName() {
        return footerName;
    }

    public void setFooterName(String footerName) {
        this.footerName = footerName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
