/*
 * One date string with the AnchorReserveMatch entries for it; the list is null until set, and
 * nothing checks the entries against the date.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The matches an anchor has announced for one day.
 */
public class ReserveDateMatchBean {

    private String date;
    private List<AnchorReserveMatch> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorReserveMatch> getList() {
        return list;
    }

    public void setList(List<AnchorReserveMatch> list) {
        this.list = list;
    }
}
