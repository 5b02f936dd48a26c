/*
 * Shows forwarded text messages sent by the current user. Binding and status handling come from
 * SelfTextMessageViewBinder, and only the inflated forward layout differs.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfForwardTextMessageViewBinder extends SelfTextMessageViewBinder {
    public SelfForwardTextMessageViewBinder(String uploadPath, boolean showReadState) {
        super(uploadPath, showReadState);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_text_message_self_forward, parent, false));
    }

}
