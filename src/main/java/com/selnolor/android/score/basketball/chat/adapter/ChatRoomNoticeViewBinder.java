/*
 * Shows a ChatRoomNotice as a plain text row. onCreateViewHolder inflates item_chat_room_notice
 * without attaching it to parent, and the holder binds its content view in its constructor.
 * onBindViewHolder then writes the notice's content into that view, overwriting whatever a
 * recycled holder last showed.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.chat.entity.ChatRoomNotice;

public class ChatRoomNoticeViewBinder extends ItemViewBinder<ChatRoomNotice, ChatRoomNoticeViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_notice, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ChatRoomNotice notice) {
        holder.content.setText(notice.getContent());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills content once per holder, so each later bind only sets text.
            ButterKnife.bind(this, itemView);
        }
    }
}
