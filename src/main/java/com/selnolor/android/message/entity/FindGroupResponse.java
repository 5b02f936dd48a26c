/*
 * Paging response typed to FindGroupListBean that also carries two group lists of its own.
 */
package com.selnolor.android.message.entity;

import com.selnolor.android.commom.PageResponse;

import java.util.List;

public class FindGroupResponse extends PageResponse<FindGroupListBean> {

    /**
     * Public and read or written directly. No accessor here touches it, and setGroupList does not
     * change it.
     */
    public List<FindGroupListBean> list;
    private List<FindGroupListBean> groupList;

    public List<FindGroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<FindGroupListBean> groupList) {
        this.groupList = groupList;
    }
}
