/*
 * Draws one SearchBean row in a MultiType list, with a picture loaded by Glide and a name, and
 * forwards taps to an optional OnItemClick listener along with the row's adapter position and the
 * bound item.
 */
package com.dralario.chat.ui.contact.adapter;

import android.text.TextUtils;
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
import com.dralario.chat.ui.contact.model.SearchBean;

/**
 * A contact or group that matches the search: its picture and its name (the remark first).
 */
public class SearchContactItemViewBinder extends ItemViewBinder<SearchBean, SearchContactItemViewBinder.Holder> {
    private OnItemClick<SearchBean> onItemClick;

    public void setOnItemClick(OnItemClick<SearchBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_chat_search_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SearchBean item) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the nickname; a
        // non-empty remark always wins.
        holder.tvName.setText(!TextUtils.isEmpty(item.getRemark()) ? item.getRemark() : item.getNickName());
        // Glide ties the request to the ImageView, so loading on every bind replaces any request
        // left from the item this recycled holder showed before.
        Glide.with(holder.ivIcon).load(item.getHeadImg()).into(holder.ivIcon);
        // The listener is looked up at tap time, so a listener set after binding is still used.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
