/*
 * Shows file messages exactly like FileMessageViewBinder but inflates the forward layout. That
 * layout must contain the four ids the holder's binding requires, or holder creation fails.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class ForwardFileMessageViewBinder extends FileMessageViewBinder {
    public ForwardFileMessageViewBinder(String icon) {
        super(icon);
    }

    @NonNull
    @Override
    public FileMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FileMessageViewBinder.Holder(inflater.inflate(R.layout.item_file_message_forward, parent, false));
    }
}
