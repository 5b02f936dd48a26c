/*
 * Turns each Integer item into an empty View whose height is that integer in pixels, giving
 * spacing between sections of a MultiType list.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * A blank gap between two sections of the search results; the item is its height in pixels.
 */
public class SearchDivideItemViewBinder extends ItemViewBinder<Integer, SearchDivideItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // Height starts at 0 and is set on bind; RecyclerView.LayoutParams lets the bare view sit
        // directly in the RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // For example, item 24 gives a gap 24 pixels high across the full width.
        lp.height = item;
        holder.itemView.setLayoutParams(lp);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
