/*
 * Group text binder that inflates the forward text layout instead of its parent's; everything
 * else, including binding, is inherited from GroupTextMessageViewBinder.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class GroupForwardTextMessageViewBinder extends GroupTextMessageViewBinder {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_text_message_group_forward, parent,false));
    }

}
