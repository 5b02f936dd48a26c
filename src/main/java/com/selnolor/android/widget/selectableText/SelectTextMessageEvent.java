/*
 * A serializable event pairing a type string with a chat message, both set at construction and
 * only read through getters. It mirrors SelectTextGroupMessageEvent but is a separate class, so
 * receivers can tell them apart by type.
 */
package com.selnolor.android.widget.selectableText;

import com.dralario.chat.ui.chat.model.ChatMessage;

import java.io.Serializable;

public class SelectTextMessageEvent implements Serializable {

    private String mEventType;

    private ChatMessage mMessage;

    public SelectTextMessageEvent(String eventType, ChatMessage message) {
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
