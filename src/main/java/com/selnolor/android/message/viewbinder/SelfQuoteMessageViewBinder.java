/*
 * Binds the sender's own quote messages. The parent binder fills the quoted content, and the
 * two-argument bind then calls setState to draw the state line below the bubble. That line depends
 * on the message status, the burn-after-reading timer and the showReadState flag given at
 * construction.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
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

/**
 * 本人引用消息模板
 */
public class SelfQuoteMessageViewBinder extends QuoteMessageViewBinder {
    /**
     * Fixed at construction. When false, read and unread text never appears, so only the timer
     * label or the failure text can show.
     */
    private final boolean showReadState;

    public SelfQuoteMessageViewBinder(String chatId, boolean showReadState, Context context) {
        super(chatId, context);
        this.showReadState = showReadState;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_queto_message_self, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        super.onBindViewHolder(holder, item);
        setState(holder, item);
    }

    /**
     * Status 0 or 1 takes the non-failed path: a burn-after-reading message gets the timer label
     * with an optional read or unread suffix. Any other status shows the prompt icon and the fail
     * text. Each branch resets the drawable and color because recycled holders keep their old
     * styling.
     */
    private void setState(Holder holder, ChatMessage item) {
        if (holder.tvState == null) {
            return;
        }
        if (item.getMessageStatus() == 0
                || item.getMessageStatus() == 1) {
            // For burn-after-reading the line is always visible. With read state on, the text
            // reads as the timer label, a dash, then read or unread.
            if (item.getIsDestroy() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String burnAfterStr = ResourceUtils.getString(R.string.burn_after_reading_message_state_mine,
                        Utils.formatSec(Integer.valueOf(item.getDestroyTime())));
                builder.append(burnAfterStr);
                if (showReadState) {
                    builder.append("-");
                    if (item.getMessageStatus() == 1) {
                        builder.append(ResourceUtils.getString(R.string.msg_state_read));
                    } else if (item.getMessageStatus() == 0) {
                        String s = ResourceUtils.getString(R.string.msg_state_unread);
                        builder.append(s);
                        ForegroundColorSpan span = new ForegroundColorSpan(
                                ResourceUtils.getColorById(R.color.colorPrimaryDark));
                        // Colors only the unread word: the span starts at the builder length minus
                        // that word's length, right after the dash.
                        builder.setSpan(span, builder.length() - s.length(), builder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setText(builder);
            } else if (!showReadState) {
                holder.tvState.setVisibility(View.GONE);
            } else if (item.getMessageStatus() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_read);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (item.getMessageStatus() == 0) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_unread);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvState.setVisibility(View.GONE);
            }
        } else {
            // An empty or null fail message falls back to the generic failure string.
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

    /**
     * Returns the sender-side burn string, the same resource setState formats for the timer label.
     */
    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state_mine;
    }
}
