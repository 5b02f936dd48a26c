/*
 * Shows forwarded video messages sent by the current user in group chats. It inherits binding and
 * failure status from SelfGroupVideoMessageViewBinder and only inflates the forward layout.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfGroupForwardVideoMessageViewBinder extends SelfGroupVideoMessageViewBinder {
    @NonNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupVideoMessageViewBinder.Holder(inflater.inflate(R.layout.item_video_message_group_self_forward, parent, false));
    }
}
