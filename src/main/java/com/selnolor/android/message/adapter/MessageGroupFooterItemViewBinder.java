/*
 * Shows the footer under a group-chat list and turns the Integer item into a count line; for
 * example 5 becomes "共5个群聊". The holder finds its single TextView by the tv_initial id once, when
 * the view is created, so each bind only sets text.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class MessageGroupFooterItemViewBinder extends ItemViewBinder<Integer, MessageGroupFooterItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_footer_contact_count, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
        holder.tvTotalCount.setText("共" + item + "个群聊");
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tvTotalCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTotalCount = itemView.findViewById(R.id.tv_initial);
        }
    }
}
