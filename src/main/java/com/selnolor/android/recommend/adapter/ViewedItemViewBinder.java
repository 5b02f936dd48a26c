/*
 * Supplies rows for String items in a MultiType RecyclerView list, each row inflated from the
 * item_viewed layout and wrapped in a bare Holder.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * 已查看比赛
 */
public class ViewedItemViewBinder extends ItemViewBinder<String, ViewedItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params for inflation.
        return new Holder(inflater.inflate(R.layout.item_viewed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

    }

    /**
     * Keeps only the root view and no references to child views.
     */
    static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
