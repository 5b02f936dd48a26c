/*
 * Shows forwarded image messages sent by the current user in group chats. It inherits binding and
 * failure status from SelfGroupImageMessageViewBinder and only inflates the forward layout.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfGroupForwardImageMessageViewBinder extends SelfGroupImageMessageViewBinder {

    @NonNull
    @Override
    public GroupImageMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupImageMessageViewBinder.Holder(inflater.inflate(R.layout.item_self_image_message_group_forward, parent, false));
    }
}
