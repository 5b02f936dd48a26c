package com.selnolor.android.message.entity;

/**
 * One line of a ChatGPT chat: role 0 is the user's question, any other role the answer.
 */
public class ChatGPTMessage {
    private int role;
    private String content;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
