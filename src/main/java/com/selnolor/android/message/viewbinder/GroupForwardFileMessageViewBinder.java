/*
 * Group file message binder that only swaps in the forward layout; all binding comes from
 * GroupFileMessageViewBinder, so that layout must hold every view id its Holder looks up.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class GroupForwardFileMessageViewBinder extends GroupFileMessageViewBinder {
    public GroupForwardFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message_group_forward, parent,false));
    }

}
