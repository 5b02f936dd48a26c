/*
 * A batch of contact changes: contacts to add, ids to delete and ids now online. Each list stays
 * null when the reply omits it, so readers must check before iterating.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 联系人变动
 */
public class InitContactResponse {
    private List<Contact> addInfo;
    private List<Integer> delIds;
    private List<Integer> onlineIds;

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

}
