/*
 * Shows a group file message sent by the current user: it uses the self-side layout and, after the
 * parent binding, always hides the state label.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnolor.android.R;
import com.dralario.chat.ui.chat.model.ChatMessage;

public class GroupSelfFileMessageViewBinder extends GroupFileMessageViewBinder {

    public GroupSelfFileMessageViewBinder(String tempReceiveId) {
        super(tempReceiveId);
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_file_self_message_group, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, final ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // Runs after super, so it overrides whatever visibility the parent binding set.
        holder.tvState.setVisibility(View.GONE);
    }

}
