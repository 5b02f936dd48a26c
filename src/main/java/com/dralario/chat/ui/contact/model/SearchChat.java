/*
 * The matched messages of one chat, grouped for a search list. The chat type, id, icon and name
 * describe the chat, and chatHistoryList holds its ChatMessage entries. That list is filled either
 * all at once by setChatHistoryList or one message at a time by addMessage.
 */
package com.dralario.chat.ui.contact.model;

import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话里搜到的聊天记录
 */
public class SearchChat {
    private int chatType;
    private int chatId;
    private String chatIcon;
    private String chatName;
    /**
     * Null until set or until the first addMessage, so getChatHistoryList can return null.
     */
    private List<ChatMessage> chatHistoryList;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public List<ChatMessage> getChatHistoryList() {
        return chatHistoryList;
    }

    public void setChatHistoryList(List<ChatMessage> chatHistoryList) {
        this.chatHistoryList = chatHistoryList;
    }

    /**
     * Creates the list on first use, so callers can add without calling setChatHistoryList.
     * Messages keep the order of the calls, and duplicates are not filtered.
     */
    public void addMessage(ChatMessage message) {
        if (chatHistoryList == null) {
            chatHistoryList = new ArrayList<>();
        }
        chatHistoryList.add(message);
    }
}
