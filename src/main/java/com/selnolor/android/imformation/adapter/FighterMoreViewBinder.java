/*
 * Shows a single "see more" row for a String item whose value is not used. Tapping anywhere on the
 * row calls the callback given to the constructor, passing no position or data.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class FighterMoreViewBinder extends ItemViewBinder<String, FighterMoreViewBinder.UIViewHolder> {
    /**
     * May be null, in which case taps on the row do nothing.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public FighterMoreViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull LayoutInflater mInflater, @org.jetbrains.annotations.NotNull ViewGroup mParent) {
        View v = mInflater.inflate(R.layout.item_recyclerview_fight_more, mParent, false);
        return new UIViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull UIViewHolder holder, @org.jetbrains.annotations.NotNull String o) {
        // The listener is attached on each bind and checks for null when tapped.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface!=null){
                onViewBinderInterface.onItemClick();
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView seeMore;
        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            seeMore=itemView.findViewById(R.id.seeMore);
        }
    }

    /**
     * Fired when the row is tapped, with no arguments.
     */
    public interface OnViewBinderInterface{
        void onItemClick();
    }
}
