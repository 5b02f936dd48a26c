/*
 * Inflates the fixed title row of the player statistics table for a String item; the item's text
 * is never read, and the titles come from the layout.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * The title row of the player statistics (时间, 得分, 投篮 …), drawn for the "header" item.
 */
public class PlayerStatisticsHeaderViewBinder extends ItemViewBinder<String, PlayerStatisticsHeaderViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_player_statistics_header, parent, false);
        return new UIViewHolder(root);
    }

    /**
     * Nothing to bind, because every label is set in item_bb_player_statistics_header.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull String item) {
    }

    /**
     * Keeps no view references, since no view changes after inflation.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
