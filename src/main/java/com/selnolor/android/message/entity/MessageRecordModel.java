/*
 * A search hit kept as plain fields, filled through setters after the no-argument constructor,
 * with no checks, so strings stay null and numbers 0 until set. It travels as a Serializable
 * extra, so every field type must stay serializable. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field changes it.
 */
package com.selnolor.android.message.entity;

import java.io.Serializable;

/**
 * A chat-record row of the local search, copied from a stored ChatMessage; count is how many messages of that chat match the keyword. Serializable: passed to SearchGlobalDetailActivity as "recordModel".
 */
public class MessageRecordModel implements Serializable {
    private String headerImg;
    private String content;
    private String nickname;
    private int chatId;
    /**
     * Held as a long and stored unchanged; it stays 0 until setCount is called.
     */
    private long count;
    private int chatType;
    /**
     * messageId and sendTime are longs while chatId, fromId and toId are ints; keep these types
     * when copying from a ChatMessage so that a long id is not narrowed to int.
     */
    private long messageId;
    private int fromId;
    private String fromName;
    private String remark;
    private String fromImg;
    private long sendTime;
    private int toId;

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFromImg() {
        return fromImg;
    }

    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }
}
