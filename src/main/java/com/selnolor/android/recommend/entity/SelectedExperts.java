/*
 * Groups ExpertBean lists by int key in a SparseArray. putData replaces any list already stored
 * under the same key, and getExperts returns null for a key that was never put.
 */
package com.selnolor.android.recommend.entity;

import android.util.SparseArray;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

/**
 * 精选达人列表
 */
public class SelectedExperts extends BaseExtBean {

    private SparseArray<List<ExpertBean>> experts = new SparseArray<>();

    public List<ExpertBean> getExperts(int key){
        return this.experts.get(key);
    }

    public void putData(int key,List<ExpertBean> data){
        this.experts.put(key,data);
    }


}
