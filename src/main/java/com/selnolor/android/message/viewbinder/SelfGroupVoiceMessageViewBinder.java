/*
 * Binds the sender's own voice messages in a group chat. The parent binder draws the shared
 * content, and this class adds a failure label and the play animation. A full bind runs the parent
 * bind and then setState. A partial bind looks only at the first payload, which either reruns
 * selection or starts and stops the play animation.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

/**
 * 本人语音消息模板
 */
public class SelfGroupVoiceMessageViewBinder extends GroupVoiceMessageViewBinder {
    /**
     * The play listener is only handed to the parent; this subclass keeps no state of its own.
     */
    public SelfGroupVoiceMessageViewBinder(Context context, OnVoicePlayListener playListener) {
        super(context, playListener);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_self_voice_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        super.onBindViewHolder(holder, item);
        setState(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // With no payloads the call falls through to the full two-argument bind, so the failure
        // label is refreshed too. Only the first payload is examined, and it must be a String or
        // the cast throws.
        if (Utils.isEmpty(payloads)) {
            this.onBindViewHolder(holder, item);
        } else {
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, item);
            } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_state")) {
                // The button background must be an AnimationDrawable. Stopping alone would leave
                // whatever frame was showing, so selectDrawable(0) puts the icon back on its first
                // frame.
                if (item.isPlaying()) {
                    ((AnimationDrawable) holder.ivBtn.getBackground()).start();
                } else {
                    AnimationDrawable anim = (AnimationDrawable) holder.ivBtn.getBackground();
                    anim.stop();
                    anim.selectDrawable(0);
                }
            }
        }
    }

    private void setState(Holder holder, ChatMessage item) {
        // Layouts without a state view are skipped instead of failing.
        if (holder.tvState == null) {
            return;
        }
        // Status 0 or 1 hides the label. Any other status shows the prompt icon with the item's
        // fail message, or the generic failure string when that message is null or empty.
        if (item.getMessageStatus() == 0
                || item.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(item.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(item.getFailMsg());
            }
        }
    }
}
