package com.selnolor.android.message.entity;

import java.util.List;

/**
 * One page of who the user follows.
 */
public class MsgFocusResponse {

    private List<MsgFocus> list;

    public List<MsgFocus> getList() {
        return list;
    }

    public void setList(List<MsgFocus> list) {
        this.list = list;
    }
}
