/*
 * Holds one page of chat history as Gson fills it from requestChatHistory: the messages and a
 * lastMsgId, which stays 0 when the reply omits it.
 */
package com.dralario.chat.ui.chat.model;

import java.util.List;

/**
 * 一页聊天记录
 */
public class ChatListResponse {
    private List<ChatMessage> list;
    private long lastMsgId;

    public List<ChatMessage> getList() {
        return list;
    }

    public void setList(List<ChatMessage> list) {
        this.list = list;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

}
