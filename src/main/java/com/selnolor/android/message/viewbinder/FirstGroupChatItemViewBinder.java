/*
 * Binds a group chat row using its own first-row layout, wrapped in the group holder type, and
 * otherwise the parent group binding.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.dralario.chat.ui.chat.model.ChatWindow;

public class FirstGroupChatItemViewBinder extends GroupChatItemViewBinder {


    @NonNull
    @Override
    public ChatItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GroupChatItemViewBinder.Holder(inflater.inflate(R.layout.item_chat_group_first, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewBinder.Holder holder, @NonNull ChatWindow chatWindow) {
        // Cleared before delegating so the inherited bind runs with needBg false for every row.
        needBg = false;
        super.onBindViewHolder(holder, chatWindow);
    }
}
