/*
 * Wraps a list of UserRes.DataBean entries from the login package as a Serializable holder; the
 * list is null until set.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.mine.login.entity.UserRes;

import java.io.Serializable;
import java.util.List;

/**
 * 管理员昵称列表响应
 */
public class ManagerNicknameResponse implements Serializable {

    private List<UserRes.DataBean> list;

    public List<UserRes.DataBean> getList() {
        return list;
    }

    public void setList(List<UserRes.DataBean> list) {
        this.list = list;
    }
}
