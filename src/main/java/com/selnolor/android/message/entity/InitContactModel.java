package com.selnolor.android.message.entity;

import android.util.SparseArray;

import com.selnolor.android.commom.entity.BaseExtBean;
import com.dralario.chat.ui.contact.model.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * Contact changes: added contacts, removed ids, online ids, and remarks under int keys. Each list
 * and the array stay null until set.
 */
public class InitContactModel extends BaseExtBean implements Serializable {

    private List<Contact> addInfo;
    /**
     * Elements are boxed Integers and may be null. Unboxing a null element throws
     * NullPointerException.
     */
    private List<Integer> delIds;
    private List<Integer> onlineIds;
    private SparseArray<String> remarks;
    public List<Contact> getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(List<Contact> addInfo) {
        this.addInfo = addInfo;
    }

    public List<Integer> getDelIds() {
        return delIds;
    }

    public void setDelIds(List<Integer> delIds) {
        this.delIds = delIds;
    }

    public List<Integer> getOnlineIds() {
        return onlineIds;
    }

    public void setOnlineIds(List<Integer> onlineIds) {
        this.onlineIds = onlineIds;
    }

    public SparseArray<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(SparseArray<String> remarks) {
        this.remarks = remarks;
    }

}
