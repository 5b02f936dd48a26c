/*
 * Adds a status line (tvState) under each voice bubble to the voice message binding inherited from
 * VoiceMessageViewBinder. A full bind runs the parent's binding and then setState. A partial bind,
 * driven by a payload string, redraws only the selection, the play animation or the status line.
 * The status line shows one of three things: failure text, a destroy-time line for messages with
 * getIsDestroy() == 1, or read/unread marks. The showReadState flag, fixed at construction,
 * decides whether read/unread text appears at all.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

public class SelfVoiceMessageViewBinder extends VoiceMessageViewBinder {
    /**
     * When false, read/unread wording is left out of the destroy-time line and the plain status
     * line is hidden.
     */
    private boolean showReadState;
    public SelfVoiceMessageViewBinder(Context context, String mUrl, OnVoicePlayListener onVoicePlayListener,
            boolean showReadState) {
        super(context, mUrl, onVoicePlayListener);
        this.showReadState = showReadState;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates item_self_voice_message; setState returns early if that layout has no tvState
        // view.
        return new Holder(inflater.inflate(R.layout.item_self_voice_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        setState(holder,message);
    }

    /**
     * Status values 0 and 1 count as delivered; any other value takes the failure branch. For
     * example, status 2 shows the prompt icon with getFailMsg(), or msg_state_fail when that text
     * is empty.
     */
    private void setState(Holder holder, ChatMessage message) {
        if (holder.tvState == null) {
            return;
        }
        if (message.getMessageStatus() != 0 &&
            message.getMessageStatus() != 1){
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else{
                holder.tvState.setText(message.getFailMsg());
            }
        }else {
            // For a message with getIsDestroy() == 1 the text is the formatted destroy time, then
            // "-" and the read or unread word when showReadState is set. With status 1 that gives
            // "<time>-<read>".
            if (message.getIsDestroy() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(ResourceUtils.getString(R.string.burn_after_reading_voice_message_state_mine,
                        Utils.formatSec(Integer.valueOf(message.getDestroyTime()))));
                if (showReadState) {
                    spannableStringBuilder.append("-");
                    if (message.getMessageStatus() == 1) {
                        spannableStringBuilder.append(ResourceUtils.getString(R.string.msg_state_read));
                    } else if (message.getMessageStatus() == 0) {
                        int pos = ResourceUtils.getColorById(R.color.colorPrimary);
                        String unReadString = ResourceUtils.getString(R.string.msg_state_unread);
                        spannableStringBuilder.append(unReadString);
                        // The span covers exactly the unread word just appended. For example, a
                        // builder of length 20 with a 2-character unread string colours positions
                        // 18 to 20 in colorPrimary.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(pos), spannableStringBuilder.length() - unReadString.length(),
                                spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Clears the prompt icon that an earlier failed-state bind may have left on this
                // recycled view.
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setText(spannableStringBuilder);
            } else {
                if (!showReadState) {
                    holder.tvState.setVisibility(View.GONE);
                } else {
                    // In this plain branch unread is drawn in colorPrimaryDark, while the
                    // destroy-time line colours it colorPrimary.
                    if (message.getMessageStatus() == 1) {
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText(R.string.msg_state_read);
                        holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                        holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else if (message.getMessageStatus() == 0) {
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText(R.string.msg_state_unread);
                        holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                        holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        holder.tvState.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only the first payload is inspected. An empty payload list falls back to a full bind, and an
     * unrecognised string changes nothing.
     */
    @Override
    public void onBindViewHolder(Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        if (Utils.isEmpty(payloads)){
            onBindViewHolder(holder, item);
        }else {
            String payload = ((String) payloads.get(0));
            if ("payload_selected".equalsIgnoreCase(payload)) {
                initSelect(holder,item);
            }else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_play_state")) {
                if (item.isPlaying()) {
                    // The background of ivBtn must be an AnimationDrawable, or this cast throws
                    // ClassCastException.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
                    animationDrawable.start();
                } else {
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
                    animationDrawable.stop();
                    // Stopping alone would freeze the current frame; selecting frame 0 returns the
                    // icon to its resting image.
                    animationDrawable.selectDrawable(0);
                }
            }else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_read_state")) {
                // Refreshes only the status text, for example after a read receipt, without
                // reloading the rest of the row.
                setState(holder,item);
            }
        }
    }
}
