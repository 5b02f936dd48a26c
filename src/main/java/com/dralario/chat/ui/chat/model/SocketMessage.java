/*
 * Flat holder for one message carried by the socket: type, content and id, chat type, fromId,
 * fromName and fromImg, toId and send time, plus destroy, voice, status and retract fields. It has
 * no logic; each field is read and written through its own getter and setter. The numeric fields
 * are primitives, so a field never set reads as 0 rather than null, while the three strings stay
 * null.
 */
package com.dralario.chat.ui.chat.model;

/**
 * Socket 发出的消息内容: a message frame's data, as ChatViewModel.packingMessage turns it into a ChatMessage
 */
public class SocketMessage {
    private int msgType;
    private String content;
    /**
     * msgId is a long, whereas fromId and toId are int.
     */
    private long msgId;
    private int chatType;
    private int fromId;
    private String fromName;
    private String fromImg;
    private int toId;
    private long sendTime;
    /**
     * isDestroy is an int rather than a boolean, so any integer can be stored in it; destroyTime
     * and voiceTime are plain ints with no unit fixed here.
     */
    private int isDestroy;
    private int destroyTime;
    private int voiceTime;
    private int messageStatus;
    /**
     * retractFromId, retractMsgId and retractMsgType have the same types as fromId, msgId and
     * msgType (int, long, int), so values copy between them without casts.
     */
    private int retractFromId;
    private long retractMsgId;
    private int retractMsgType;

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

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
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

    public String getFromImg() {
        return fromImg;
    }

    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    public int getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(int destroyTime) {
        this.destroyTime = destroyTime;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getRetractFromId() {
        return retractFromId;
    }

    public void setRetractFromId(int retractFromId) {
        this.retractFromId = retractFromId;
    }

    public long getRetractMsgId() {
        return retractMsgId;
    }

    public void setRetractMsgId(long retractMsgId) {
        this.retractMsgId = retractMsgId;
    }

    public int getRetractMsgType() {
        return retractMsgType;
    }

    public void setRetractMsgType(int retractMsgType) {
        this.retractMsgType = retractMsgType;
    }
}
