/*
 * Wraps a single list of ReserveDateMatchBean items, which stays null until setList is called.
 */
package com.selnolor.android.live.entity;

import java.util.List;

public class AnchorReserveMatchResponse {

    private List<ReserveDateMatchBean> list;

    public List<ReserveDateMatchBean> getList() {
        return list;
    }

    public void setList(List<ReserveDateMatchBean> list) {
        this.list = list;
    }
}
