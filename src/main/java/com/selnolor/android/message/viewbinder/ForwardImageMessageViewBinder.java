/*
 * Shows image messages exactly like ImageMessageViewBinder, changing only the inflated layout to
 * the forward variant while keeping the same Holder type and binding logic.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class ForwardImageMessageViewBinder extends ImageMessageViewBinder {
    public ForwardImageMessageViewBinder(String icon) {
        super(icon);
    }

    @NonNull
    @Override
    public ImageMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageMessageViewBinder.Holder(inflater.inflate(R.layout.item_image_message_forward, parent, false));
    }

}
