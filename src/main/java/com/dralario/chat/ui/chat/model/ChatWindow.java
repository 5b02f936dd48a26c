/*
 * Holds one row of the conversation list as Gson fills it, with plain getters and setters plus two
 * name helpers for display.
 */
package com.dralario.chat.ui.chat.model;

import android.content.Context;
import android.text.TextUtils;

/**
 * 会话列表的一项 (the socket's new-message frames have this shape too)
 */
public class ChatWindow {
    private int chatType;
    private int fromId;
    private int toId;
    /**
     * sendId is kept apart from fromId and toId, and nothing here derives one from another.
     */
    private int sendId;
    private String nickName;
    private String remark;
    /**
     * sendName is the only source for getGroupDisplayName.
     */
    private String sendName;
    private String headImg;
    private int msgType;
    private String content;
    private long sendTime;
    /**
     * count and isTop are primitives, so a missing value reads 0.
     */
    private int count;
    private int isTop;
    /**
     * This is the only boxed number field: it is null when the JSON lacks it, where the int fields
     * would read 0.
     */
    private Integer notReadFlag;
    private int msgState;
    private String at;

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

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public Integer getNotReadFlag() {
        return notReadFlag;
    }

    public void setNotReadFlag(Integer notReadFlag) {
        this.notReadFlag = notReadFlag;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    /**
     * Remark wins when it is non-empty, otherwise nickName is returned as is; unlike
     * ChatMessage.getDisplayName there is no fromName step. Example: remark null and nickName
     * "group" give "group".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(remark) ? remark : nickName;
    }

    /**
     * 群会话里最后发言人的名字
     */
    public String getGroupDisplayName(Context context) {
        // Returns sendName unchanged, or null when the frame had none, with no fallback to remark
        // or nickName.
        return sendName;
    }
}
