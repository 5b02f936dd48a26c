/*
 * Binds the sender's own voice-call records by inflating the sender-side call layout. The chat tag
 * and click listener go straight to the parent, which does all the binding.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;

public class SelfVoiceCallViewBinder extends VoiceCallViewBinder {
    public SelfVoiceCallViewBinder(String chatTag, View.OnClickListener l) {
        super(chatTag, l);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_voice_call_self, parent, false));
    }
}
