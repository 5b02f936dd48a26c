package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The last chat messages of a room.
 */
public class ChatHistoryResponse {

    private List<ChatHistory> list;

    public List<ChatHistory> getList() {
        return list;
    }

    public void setList(List<ChatHistory> list) {
        this.list = list;
    }
}
