/*
 * Video message binder that differs from VideoMessageViewBinder only in the row layout it
 * inflates; the icon goes straight to the parent and all binding is inherited.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class ForwardVideoMessageViewBinder extends VideoMessageViewBinder {
    public ForwardVideoMessageViewBinder(String icon) {
        super(icon);
    }

    @NonNull
    @Override
    public VideoMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_message_forward, parent,false));
    }
}
