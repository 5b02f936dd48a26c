/*
 * Wraps the friend-request list, each entry a SearchUserBean; null until set.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 好友申请列表
 */
public class NewFriendResponse {
    private List<SearchUserBean> list;

    public List<SearchUserBean> getList() {
        return list;
    }

    public void setList(List<SearchUserBean> list) {
        this.list = list;
    }

}
