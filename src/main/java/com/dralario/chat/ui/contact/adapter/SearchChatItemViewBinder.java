/*
 * Draws one SearchChat row in a MultiType list and reports taps to an optional OnItemClick
 * listener. Binding sets the name, loads the icon with Glide into the row's ImageView, and picks
 * the second line from the match count.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.SearchChat;

/**
 * A chat with messages that match the search: its picture, its name and the count of matches
 * (the one match itself when there is only one).
 */
public class SearchChatItemViewBinder extends ItemViewBinder<SearchChat, SearchChatItemViewBinder.Holder> {
    private OnItemClick<SearchChat> onItemClick;

    public void setOnItemClick(OnItemClick<SearchChat> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_chat_search_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SearchChat item) {
        holder.tvName.setText(item.getChatName());
        // A null history list counts as zero matches, so the count string is shown instead of
        // dereferencing null.
        int count = item.getChatHistoryList() == null ? 0 : item.getChatHistoryList().size();
        // Exactly one match shows that message's content; 0, 2 or more show the formatted string,
        // e.g. a count of 5 fills search_chat_records_count with 5.
        holder.tvContent.setText(count == 1 ? item.getChatHistoryList().get(0).getContent()
                : holder.itemView.getContext().getString(R.string.search_chat_records_count, count));
        Glide.with(holder.ivIcon).load(item.getChatIcon()).into(holder.ivIcon);
        // The listener field is read when the tap happens, not at bind time, so setOnItemClick may
        // be called after rows already exist.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                // getAdapterPosition gives the row's current position, which is
                // RecyclerView.NO_POSITION if the row is being removed.
                onItemClick.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvContent;

        Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
