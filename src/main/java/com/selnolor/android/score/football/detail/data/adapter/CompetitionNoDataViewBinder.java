/*
 * Shows a plain String item in a single TextView, as the row a list shows instead of empty
 * results. Since the item type is String, an adapter that registers this binder renders every
 * String item it holds this way.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * The "no data" row of a list: the item is the text shown.
 */
public class CompetitionNoDataViewBinder extends ItemViewBinder<String, CompetitionNoDataViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_competition_no_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull String item) {
        // The text comes from the item itself, so each list supplies its own message.
        holder.text.setText(item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        UIViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }
}
