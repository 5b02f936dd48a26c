/*
 * Carries one pinned group message as data only: its message id, a nickname, the numeric message
 * type and the content string, each exposed through a getter and setter with no validation.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 群置顶消息
 */
public class GroupToppingMsg {
    private long msgId;
    private String nickName;
    private int msgType;
    private String content;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
