/*
 * Shows a fixed header row for the live history list. The layout carries all the content, so
 * binding does nothing; the String item only routes the row to this binder within the MultiType
 * adapter.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class LiveHistoryTitleViewBinder extends ItemViewBinder<String, LiveHistoryTitleViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.title_item_live_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

    }


    static class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);

        }
    }
}
