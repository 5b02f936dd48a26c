/*
 * Plain data holder for one reaction: the emoji text plus a fromId and a nickname, each read and
 * written only through its own getter and setter.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 对一条群消息的表情回应
 */
public class EmojiReply {
    private String emoji;
    private int fromId;
    private String nickName;

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
