package com.selnolor.android.live.entity;

/**
 * One frame of the room socket: the type code and the message itself as JSON text.
 */
public class ChatMessageBean {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
