/*
 * Shows a String item as a title row: onCreateViewHolder inflates the row and caches its TextView
 * in Holder, and each bind writes the string into that view.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class ForwardTitleViewBinder extends ItemViewBinder<String, ForwardTitleViewBinder.Holder> {
    @NonNull
    @Override
    public ForwardTitleViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Parent is passed with attachToRoot false so the row gets its layout params while the
        // RecyclerView does the attaching.
        return new Holder(inflater.inflate(R.layout.item_chat_forward_title, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        holder.tv_title.setText(item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_title;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
