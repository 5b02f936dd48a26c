/*
 * Serializable holder for one list of NobilityBagListBean entries; the setter stores the caller's
 * list itself, not a copy.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;
import java.util.List;

public class NobilityBagResponse implements Serializable {
    private List<NobilityBagListBean> list;

    public List<NobilityBagListBean> getList() {
        return list;
    }

    public void setList(List<NobilityBagListBean> list) {
        this.list = list;
    }
}
