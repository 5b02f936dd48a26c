/*
 * Shows a header row inflated from the player statistics title layout. onBindViewHolder is empty,
 * so the String item is ignored and each row appears exactly as inflated.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class PlayerStatisticsTitleViewBinder extends ItemViewBinder<String,
        PlayerStatisticsTitleViewBinder.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Takes any View, since no child views are looked up.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.title_player_statis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

    }
}
