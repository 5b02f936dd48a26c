/*
 * Binds the sender's own image messages and adds a state line under the image. That line shows the
 * burn-after-reading time, read or unread status, or a failure notice. A full bind runs the parent
 * bind and then setState. A partial bind whose first payload is "refresh_read_state" reruns only
 * setState, so read receipts update without rebinding the image. The showReadState flag, fixed at
 * construction, decides whether read or unread text can appear at all.
 */
package com.selnolor.android.message.viewbinder;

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

/**
 * 本人图片消息模板
 */
public class SelfImageMessageViewBinder extends ImageMessageViewBinder {
    /**
     * When false, read and unread text never appears; only the burn-after-reading label and
     * failure text can show.
     */
    private final boolean showReadState;

    public SelfImageMessageViewBinder(String chatId, boolean showReadState) {
        super(chatId);
        this.showReadState = showReadState;
    }

    @NonNull
    @Override
    public ImageMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message_self, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageMessageViewBinder.Holder holder, @NonNull ChatMessage item) {
        super.onBindViewHolder(holder, item);
        setState(holder, item);
    }

    @Override
    public boolean normalState() {
        return false;
    }

    /**
     * Every visible branch sets the text color and compound drawable. Holders are recycled, so a
     * row that once showed the failure icon would otherwise keep it.
     */
    private void setState(ImageMessageViewBinder.Holder holder, ChatMessage item) {
        if (holder.tvState == null) {
            return;
        }
        // Status 1 is shown as read and 0 as unread; both take the non-failed path. Any other
        // status falls to the failure branch at the end.
        if (item.getMessageStatus() == 0
                || item.getMessageStatus() == 1) {
            // A burn-after-reading message always shows the line, even with read state off. It
            // starts with the destroy time formatted as seconds, and the read suffix is optional.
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
                        // The span covers only the appended unread word. With a 10-character timer
                        // label, the dash and a 2-character word, the builder length is 13, so the
                        // span runs from 11 to 13 and the timer text stays gray.
                        ForegroundColorSpan span = new ForegroundColorSpan(
                                ResourceUtils.getColorById(R.color.colorPrimaryDark));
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
            // On failure the prompt icon sits left of the text. The text is the item's fail
            // message, or the generic failure string when that is null or empty.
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

    @Override
    public void onBindViewHolder(@NonNull ImageMessageViewBinder.Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // Empty payloads mean a full bind through the two-argument overload. Only the first
        // payload is compared, using case-sensitive equals; any other value skips setState.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, item);
        } else if (payloads.get(0).equals("refresh_read_state")) {//更新已读文本
            setState(holder, item);
        }
    }

    /**
     * Adds nothing to the parent holder; it only gives this binder its own holder type for the
     * sender-side layout.
     */
    static class Holder extends ImageMessageViewBinder.Holder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
