package com.selnolor.android.score.basketball.chat.entity;

import com.selnolor.android.live.entity.ChatMessageUser;

/**
 * The data of a chat-room frame: who sent it and what.
 */
public class ChatBean {
    private ChatMessageUser user;//发送者
    private String content;//消息内容

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
