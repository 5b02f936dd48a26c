/*
 * Callbacks that a socket client implements to receive text or binary messages, close and failure
 * events, and connection and retry notices.
 */
package com.selnolor.android.socket;

import okhttp3.Response;

import okio.ByteString;

public interface ChatSocketListener {
    void onMessage(ByteString bytes);
    void onMessage(String text);
    void onClosing(int code, String reason);
    void onClosed(int code, String reason);
    void onFailure(Throwable t, Response response);
    void onConnected();

    void onRetry();

}
