/*
 * Shows group image messages sent by the current user, using the self layout and the group image
 * binder's rendering. Before delegating, bind sets the inherited isSelf flag so it is already true
 * when the parent's bind runs. Afterwards setState shows a failure line for any status other than
 * 0 or 1, and hides the line otherwise.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;

public class SelfGroupImageMessageViewBinder extends GroupImageMessageViewBinder {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_self_image_message_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage msg) {
        // The flag lives on the binder, not the holder, and this class never sets it back to
        // false.
        if (!isSelf) {
            isSelf = true;
        }
        super.onBindViewHolder(holder, msg);
        setState(holder, msg);
    }

    /**
     * Group messages get no read or unread text: statuses 0 and 1 simply hide the line, and a null
     * tvState skips it.
     */
    private void setState(@NonNull Holder holder, @NonNull ChatMessage msg) {
        if (holder.tvState== null){
            return;
        }
        if (msg.getMessageStatus() != 0 && msg.getMessageStatus() != 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            //error icon
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));

            if (TextUtils.isEmpty(msg.getFailMsg())){
                holder.tvState.setText(R.string.msg_state_fail);
            }else {
                holder.tvState.setText(msg.getFailMsg());
            }
        }else {
           // Hiding is required on reuse, since a holder that last showed a failure would
           // otherwise keep showing it.
           holder.tvState.setVisibility(View.GONE);
        }
    }

}
