/*
 * Shows file messages sent by the current user and adds a status line under them. Binding first
 * runs the file message binder, then setState picks one of three displays: a failure notice with
 * an icon, a burn-after-reading line with the countdown and optional read mark, or a plain read or
 * unread mark. A first payload of "refresh_read_state" reruns only setState, so read receipts
 * update without redrawing the file content. showReadState is fixed at construction and decides
 * whether read or unread text appears at all.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

public class SelfFileMessageViewBinder extends FileMessageViewBinder {
    private final boolean showReadState;

    public SelfFileMessageViewBinder(String uploadPath,boolean showReadState) {
        super(uploadPath);
        this.showReadState = showReadState;
    }

    @Override
    public boolean normalState() {
        return true;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_self_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage msg) {
        super.onBindViewHolder(holder, msg);
        setState(holder,msg);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);

        // Only the first payload is compared, and any other value adds nothing beyond the parent's
        // payload handling.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else if (payloads.get(0).equals("refresh_read_state")){
            Log.w("刷新消息状态",""+item.getMessageStatus());
            setState(holder,item);
        }
    }

    /**
     * A holder whose tvState is null gets no status line at all.
     */
    private void setState(@NonNull Holder holder, @NonNull ChatMessage msg) {
        if (holder.tvState== null){
            return;
        }
        // status 0: unread, 1: read; any other status is a failed send
        if (msg.getMessageStatus() != 0 && msg.getMessageStatus() != 1) {
            // Failure is checked first, so a failed burn-after-reading message shows the error and
            // not the countdown.
            holder.tvState.setVisibility(View.VISIBLE);
            //error icon
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));

            // An empty or null fail text falls back to the generic failure string.
            if (TextUtils.isEmpty(msg.getFailMsg())){
                holder.tvState.setText(R.string.msg_state_fail);
            }else {
                holder.tvState.setText(msg.getFailMsg());
            }
        }else if (msg.getIsDestroy() == 1){ // 阅后即焚
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // getDestroyTime() is parsed with Integer.valueOf before formatting, so a null or
            // non-numeric value throws NumberFormatException here.
            spannableStringBuilder.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(Integer.valueOf(msg.getDestroyTime()))));
            if(showReadState){
                spannableStringBuilder.append("-");
                if (msg.getMessageStatus() == 1) {
                    spannableStringBuilder.append(ResourceUtils.getString(R.string.msg_state_read));
                }else if (msg.getMessageStatus() == 0){
                    String unread =  ResourceUtils.getString(R.string.msg_state_unread);
                    spannableStringBuilder.append(unread);
                    // The span covers only the unread word just appended: a builder of length 12
                    // after appending a 2-character unread string is colored from index 10 to 12.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                            spannableStringBuilder.length()-unread.length(),spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The icon and color are reset because a recycled holder may still carry the error
            // look from a failed message.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setText(spannableStringBuilder);

        }else {
            // With read state off, a normal message shows no status line.
            if(!showReadState){
                holder.tvState.setVisibility(View.GONE);
                return;
            }
            if (msg.getMessageStatus() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_read);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else if (msg.getMessageStatus() == 0){
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_unread);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else {
                holder.tvState.setVisibility(View.GONE);
            }
        }
    }
}
