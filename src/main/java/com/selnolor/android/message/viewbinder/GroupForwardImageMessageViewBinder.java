/*
 * Group image binder that changes only the inflated row layout to the forward variant; binding and
 * the Holder come unchanged from GroupImageMessageViewBinder.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class GroupForwardImageMessageViewBinder extends GroupImageMessageViewBinder {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message_group_forward, parent,false));
    }


}
