/*
 * Binds a chat list row using its own first-row layout and otherwise the parent's binding.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.dralario.chat.ui.chat.model.ChatWindow;

public class FirstChatItemViewBinder extends ChatItemViewBinder {


    @NonNull
    @Override
    public ChatItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChatItemViewBinder.Holder(inflater.inflate(R.layout.item_chat_first, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewBinder.Holder holder, @NonNull ChatWindow chatWindow) {
        // Set before delegating so the parent's bind reads false; it is reset on every bind, not
        // only once.
        needBg = false;
        super.onBindViewHolder(holder, chatWindow);
    }
}
