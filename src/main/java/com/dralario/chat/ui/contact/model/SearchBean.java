/*
 * One search result row, built by one of two constructors. The first fills chatId and type for a
 * contact or group, and the second fills id, content, date, fromId, msgId and chatType for a
 * matched message. Both set keyword and the display fields headImg, nickName and remark. A field
 * that a constructor does not take keeps Java's default of 0 or null, so a message row reads
 * chatId 0 and type 0.
 */
package com.dralario.chat.ui.contact.model;

/**
 * 一条搜索结果: a contact or group (type 0/1, chatId), or a matched message of a chat
 */
public class SearchBean {
    /**
     * Set only by the message constructor, and kept apart from msgId; both longs are stored
     * exactly as given.
     */
    private long id;
    private int chatId;
    /**
     * Set only by the contact or group constructor; a message row leaves it at 0.
     */
    private int type;
    private long msgId;
    private String content;
    private String date;
    private int fromId;
    private int chatType;
    /**
     * The search keyword, stored on both kinds of row as passed, so it may be null or empty.
     */
    private String keyword;
    private String headImg;
    private String nickName;
    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    /**
     * A contact (type 0) or a group (type 1) that matches the keyword.
     */
    public SearchBean(int chatId, int type, String keyword, String headImg, String nickName, String remark) {
        this.chatId = chatId;
        this.type = type;
        this.keyword = keyword;
        this.headImg = headImg;
        this.nickName = nickName;
        this.remark = remark;
    }

    /**
     * A message that matches the keyword.
     */
    public SearchBean(long id, String content, String date, int fromId, long msgId, int chatType, String keyword, String headImg, String nickName, String remark) {
        this.id = id;
        this.content = content;
        this.date = date;
        this.fromId = fromId;
        this.msgId = msgId;
        this.chatType = chatType;
        this.keyword = keyword;
        this.headImg = headImg;
        this.nickName = nickName;
        this.remark = remark;
    }
}
