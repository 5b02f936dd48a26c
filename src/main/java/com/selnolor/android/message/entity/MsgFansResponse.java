package com.selnolor.android.message.entity;

import java.util.List;

/**
 * One page of the user's fans.
 */
public class MsgFansResponse {

    private List<MsgFans> list;

    public List<MsgFans> getList() {
        return list;
    }

    public void setList(List<MsgFans> list) {
        this.list = list;
    }
}
