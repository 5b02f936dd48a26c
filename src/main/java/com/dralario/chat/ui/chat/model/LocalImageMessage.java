/*
 * Describes an image picked for sending and serves as a PreViewMediaMessage, so it can be shown
 * from its path or URL. The two-argument constructor sets only messageId and path; the other six
 * fields stay 0 or null until their setters run. Parceling writes all eight fields, and the Parcel
 * constructor reads them back in the same order, which LocalVideoMessage reuses through super.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;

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

    public LocalImageMessage() {
    }

    /**
     * A picked image: messageId tells its upload result apart.
     */
    public LocalImageMessage(long messageId, String path) {
        this.messageId = messageId;
        this.path = path;
    }

    /**
     * Mirrors writeToParcel field for field: two longs, two strings, then four ints. Any change to
     * one method must be made to the other in the same position, or later fields read the wrong
     * bytes.
     */
    protected LocalImageMessage(Parcel in) {
        id = in.readLong();
        messageId = in.readLong();
        path = in.readString();
        url = in.readString();
        msgType = in.readInt();
        state = in.readInt();
        isBurnMsg = in.readInt();
        burnTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(messageId);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeInt(msgType);
        dest.writeInt(state);
        dest.writeInt(isBurnMsg);
        dest.writeInt(burnTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses declare their own CREATOR, since this one always constructs the base type.
     */
    public static final Creator<LocalImageMessage> CREATOR = new Creator<LocalImageMessage>() {
        @Override
        public LocalImageMessage createFromParcel(Parcel in) {
            return new LocalImageMessage(in);
        }

        @Override
        public LocalImageMessage[] newArray(int size) {
            return new LocalImageMessage[size];
        }
    };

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
