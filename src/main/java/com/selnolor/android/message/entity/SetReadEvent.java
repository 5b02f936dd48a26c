package com.selnolor.android.message.entity;

/**
 * EventBus: the messages of the private chat with chatId have been read.
 */
public class SetReadEvent {
    private int chatId;

    public SetReadEvent(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }
}
