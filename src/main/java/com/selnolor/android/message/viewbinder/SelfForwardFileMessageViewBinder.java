/*
 * Shows forwarded file messages sent by the current user. All binding and status logic comes from
 * SelfFileMessageViewBinder, and only the inflated forward layout differs.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfForwardFileMessageViewBinder extends SelfFileMessageViewBinder {
    public SelfForwardFileMessageViewBinder(String uploadPath, boolean showReadState) {
        super(uploadPath, showReadState);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        return new Holder(inflater.inflate(R.layout.item_file_self_message_forward, parent, false));
    }
}
