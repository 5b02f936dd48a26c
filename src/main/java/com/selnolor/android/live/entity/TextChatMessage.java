package com.selnolor.android.live.entity;

/**
 * A chat line of a live room as the room socket and the chat history carry it: who sent it
 * (user), the type code (textType M01/M02/M03/H01/S05, G01 for gifts, T01 room manager), the text,
 * its colour (colourful text), the user it @s, when it was sent and, for a gift, how many.
 */
public class TextChatMessage {

    private ChatMessageUser user;
    private String textType;
    private String content;
    private String color;
    private long atId;
    private String atName;
    private long sendTime;
    private int count;

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getAtId() {
        return atId;
    }

    public void setAtId(long atId) {
        this.atId = atId;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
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
}
