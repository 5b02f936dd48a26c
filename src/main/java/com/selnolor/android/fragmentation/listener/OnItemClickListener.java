package com.selnolor.android.fragmentation.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a row of a RecyclerView: its adapter position, the row view and its holder.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view, RecyclerView.ViewHolder vh);
}
