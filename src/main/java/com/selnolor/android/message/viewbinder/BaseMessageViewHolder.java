/*
 * Holds the views shared by the chat message rows that BaseMessageViewBinder binds. Each view is
 * looked up by id when the holder is created.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selnolor.android.R;

public class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivIcon;
    public TextView tvState;
    public TextView tvMessageTime;
    public ImageView ivSelect;
    public TextView tvSource;
    public RecyclerView emojiList;

    public BaseMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife binds any annotated fields first, then the fields below are looked up
        // directly. A layout without a given id leaves that field null, which is why the binder
        // null-checks tvState and tvSource.
        ButterKnife.bind(this, itemView);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvState = itemView.findViewById(R.id.tv_message_state);
        tvMessageTime = itemView.findViewById(R.id.tv_message_time);
        ivSelect = itemView.findViewById(R.id.iv_select);
        tvSource = itemView.findViewById(R.id.tv_source);
        emojiList = itemView.findViewById(R.id.rv_emoji); //添加表情列表
    }
}
