/*
 * Reports one message that failed to send: a long time, its content and int msgType, an int state
 * and a msg string. There are only getters and setters, and the numeric fields read 0 until set.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 发送失败的消息
 */
public class MessageSendFailResult {
    private long time;
    private String content;
    private int msgType;
    private int state;
    private String msg;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
