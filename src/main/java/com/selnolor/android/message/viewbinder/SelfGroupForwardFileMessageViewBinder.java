/*
 * Shows forwarded file messages sent by the current user in group chats. Binding comes from
 * GroupSelfFileMessageViewBinder, and only the group forward layout differs. The returned holder
 * is GroupFileMessageViewBinder.Holder, the type the parent binds to.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfGroupForwardFileMessageViewBinder extends GroupSelfFileMessageViewBinder {
    public SelfGroupForwardFileMessageViewBinder(String uploadPath) {
        super(uploadPath);
    }
    @NonNull
    @Override
    public GroupFileMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupFileMessageViewBinder.Holder(inflater.inflate(R.layout.item_file_self_message_group_forward, parent, false));
    }
}
