/*
 * A serializable event pairing a type string with a chat message, both set at construction and
 * only read through getters. It has the same shape as SelectTextMessageEvent but is a separate
 * class, so the two can be told apart by type.
 */
package com.selnolor.android.widget.selectableText;

import com.dralario.chat.ui.chat.model.ChatMessage;

import java.io.Serializable;

public class SelectTextGroupMessageEvent implements Serializable {

    private String mEventType;

    private ChatMessage mMessage;

    public SelectTextGroupMessageEvent(String eventType, ChatMessage message) {
        mEventType = eventType;
        mMessage = message;
    }

    public String getEventType() {
        return mEventType;
    }

    public ChatMessage getMessage() {
        return mMessage;
    }
}
