/*
 * Shows text messages exactly like TextMessageViewBinder, changing only the inflated layout to the
 * forward variant while keeping the same Holder type and binding logic.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class ForwardTextMessageViewBinder extends TextMessageViewBinder{
    public ForwardTextMessageViewBinder(String icon) {
        super(icon);
    }

    @NonNull
    @Override
    public TextMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextMessageViewBinder.Holder(inflater.inflate(R.layout.item_other_text_message_forward, parent, false));
    }
}
