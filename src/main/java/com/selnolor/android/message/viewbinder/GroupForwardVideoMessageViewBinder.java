/*
 * Group video binder whose only change is the forward video row layout; it builds the parent's
 * Holder on it and leaves all binding to GroupVideoMessageViewBinder.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class GroupForwardVideoMessageViewBinder extends GroupVideoMessageViewBinder {
    @NonNull
    @Override
    public GroupVideoMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_message_group_forward, parent,false));
    }

}
