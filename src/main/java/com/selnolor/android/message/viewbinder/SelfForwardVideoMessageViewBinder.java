/*
 * Shows forwarded video messages sent by the current user, with the forward layout as the only
 * change from SelfVideoMessageViewBinder. Read state is not a constructor argument here. It is set
 * later through setShowReadState, whose override just passes the value up.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfForwardVideoMessageViewBinder extends SelfVideoMessageViewBinder {
    public SelfForwardVideoMessageViewBinder(String uploadPath) {
        super(uploadPath);
    }

    @Override
    public void setShowReadState(boolean showReadState) {
        super.setShowReadState(showReadState);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_message_mine_forward, parent, false));
    }
}
