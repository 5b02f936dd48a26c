package com.selnolor.android.score.basketball.chat.entity;

/**
 * A chat-room socket frame: type (L01/L02 进入, M01/M02/M03/H01 消息, F01 关闭, B01 禁言) and data, a
 * JSON string of a ChatBean, which the screen parses into beanData.
 */
public class ChatMsg {
    private String type;
    private String data;
    private ChatBean beanData;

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

    public ChatBean getBeanData() {
        return beanData;
    }

    public void setBeanData(ChatBean beanData) {
        this.beanData = beanData;
    }
}
