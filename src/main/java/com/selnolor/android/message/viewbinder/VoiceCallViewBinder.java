package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * A voice-call record of the other user (10028–10030): the content is the call's text (duration,
 * cancelled, refused); a tap on it goes to the listener with the message as the view's tag.
 * chatTag is the avatar drawn for the row.
 */
public class VoiceCallViewBinder extends ItemViewBinder<ChatMessage, VoiceCallViewBinder.Holder> {
    private final String chatTag;
    private final View.OnClickListener onClickListener;

    public VoiceCallViewBinder(String chatTag, View.OnClickListener onClickListener) {
        this.chatTag = chatTag;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_voice_call, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, chatTag, R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
        holder.tvContent.setText(item.getContent());
        holder.tvContent.setTag(item);
        holder.tvContent.setOnClickListener(onClickListener);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
