package com.selnolor.android.score.basketball.chat.entity;

/**
 * Reply of a chat room message; code 200 means it was sent.
 */
public class ChatContent {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
