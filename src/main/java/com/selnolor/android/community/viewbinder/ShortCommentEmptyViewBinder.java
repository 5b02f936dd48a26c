/*
 * Shows a fixed empty-short-comments row for a String item. Each holder inflates
 * item_empty_short_comment and binding does nothing, so every String routed to this binder renders
 * the same.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class ShortCommentEmptyViewBinder extends ItemViewBinder<String, ShortCommentEmptyViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        @SuppressLint("InflateParams")
        View root = layoutInflater.inflate(R.layout.item_empty_short_comment, viewGroup, false);
        return new Holder(root);
    }

    /**
     * Nothing to fill, since the row has no item-dependent content.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String s) {
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
