/*
 * Renders a String item as a one-line header row: onBindViewHolder writes the string unchanged
 * into the tv_initial TextView of the item_initial_contact layout. The holder looks that TextView
 * up once when the view is created, so rebinding a recycled row only replaces its text.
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

public class MessageInitialItemViewBinder extends ItemViewBinder<String, MessageInitialItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_initial_contact, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String initial) {
        holder.tvInitial.setText(initial);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tvInitial;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvInitial = itemView.findViewById(R.id.tv_initial);
        }
    }
}
