/*
 * Wraps a PassMessageListener together with a set of message codes. onReceiveMessage forwards a
 * code and its JSON payload to that callback only when the code is registered, or when no codes
 * are registered at all. Codes come from the constructors, and the callback is set at construction
 * or later through the setter. While no callback is set, every message is dropped.
 */
package com.selnolor.android.message.listener;

import android.util.Log;

import com.google.gson.JsonObject;
import com.dralario.chat.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatMessageListener {

    /**
     * Default toString() adds the identity hash to the class name, so log lines from separate
     * listener instances can be told apart.
     */
    private final String TAG = getClass().getSimpleName() + toString();

    private PassMessageListener passMessageListener;

    private List<Integer> registerMessageList = new ArrayList<>();

    public ChatMessageListener() {
    }

    public ChatMessageListener(PassMessageListener passMessageListener, Integer... messageCodes) {
        this.passMessageListener = passMessageListener;
        Collections.addAll(registerMessageList, messageCodes);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list change
     * which codes pass.
     */
    public ChatMessageListener(List<Integer> registerMessageList) {
        this.registerMessageList = registerMessageList;
    }

    public ChatMessageListener(Integer... messageCodes) {
        Collections.addAll(registerMessageList, messageCodes);
    }

    public void onReceiveMessage(int code, JsonObject message) {
        if (message != null) {
            Log.w(TAG, "ImService,onReceiveMessage:code:" + code + ",message:" + message.toString());
        }
        if (passMessageListener == null) {
            return;
        }
        Log.w(TAG, "ImService,empty:" + Utils.isEmpty(registerMessageList) + ",contains:" + registerMessageList.contains(code));
        // An empty code list acts as a wildcard. A listener built as new ChatMessageListener(cb)
        // passes 10000 and 90001 alike, while one built with 10000 passes only 10000.
        if (Utils.isEmpty(registerMessageList) || registerMessageList.contains(code)) {
            passMessageListener.passMessage(code, message);
        }
    }

    public PassMessageListener getPassMessageListener() {
        return passMessageListener;
    }

    public void setPassMessageListener(PassMessageListener passMessageListener) {
        this.passMessageListener = passMessageListener;
    }

    public interface PassMessageListener {
        void passMessage(int code, JsonObject message);
    }
}
