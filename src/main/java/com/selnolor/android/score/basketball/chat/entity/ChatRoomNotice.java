package com.selnolor.android.score.basketball.chat.entity;

/**
 * The notice row at the top of the chat room.
 */
public class ChatRoomNotice {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
