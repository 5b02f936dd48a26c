package com.dralario.chat.ui.chat.model;

/**
 * Socket 发出的消息内容
 */
public class SocketMessage {
    private int msgType;
    private String content;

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
