/*
 * Shows each String item as the text of tv_state in an item_room_state row. The holder finds that
 * view through ButterKnife when it is created, and each bind only replaces the text.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class RoomStateViewBinder extends ItemViewBinder<String, RoomStateViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_state, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, String string) {
        // Only the text changes on bind, so the rest of the row's look comes from the layout.
        holder.tvState.setText(string);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
