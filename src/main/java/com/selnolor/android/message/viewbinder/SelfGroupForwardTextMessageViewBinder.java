/*
 * Shows forwarded text messages sent by the current user in group chats. It inherits binding and
 * failure status from SelfGroupTextMessageViewBinder and only inflates the forward layout.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfGroupForwardTextMessageViewBinder extends SelfGroupTextMessageViewBinder {

    @NonNull
    @Override
    public GroupTextMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupTextMessageViewBinder.Holder(inflater.inflate(R.layout.item_self_text_message_group_forward, parent, false));
    }
}
