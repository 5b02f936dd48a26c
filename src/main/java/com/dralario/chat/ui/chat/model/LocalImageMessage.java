package com.dralario.chat.ui.chat.model;

/**
 * 本地待发送的图片消息
 */
public class LocalImageMessage implements PreViewMediaMessage {
    private long id;
    private long messageId;
    private String path;
    private String url;
    private int msgType;
    private int state;
    private int isBurnMsg;
    private int burnTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getIsBurnMsg() {
        return isBurnMsg;
    }

    public void setIsBurnMsg(int isBurnMsg) {
        this.isBurnMsg = isBurnMsg;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
    }

}
