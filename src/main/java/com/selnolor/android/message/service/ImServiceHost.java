package com.selnolor.android.message.service;

import com.selnolor.android.message.listener.ChatMessageListener;

/**
 * A screen that hosts ChatMessageFragment (the live room's 私聊 tab, ChatMessageActivity): it
 * binds ImService for the fragment, hands its listener the socket's messages, and refreshes its
 * own unread badge.
 */
public interface ImServiceHost {

    void bindService(ChatMessageListener messageListener);

    void unbindService(ChatMessageListener messageListener);

    void reconnect(String url);

    ImService.IMBinder getServerBinder();

    void refreshUnread();
}
