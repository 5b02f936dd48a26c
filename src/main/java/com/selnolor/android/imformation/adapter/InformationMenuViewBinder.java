/*
 * Binds a three-button menu row and forwards each button tap to an OnMenuClickListener. The bound
 * String does not affect the row: every bind makes all three buttons visible and attaches fresh
 * listeners. The listener is read at tap time, so it may be set or replaced after binding, and
 * taps are ignored while it is null.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

import org.jetbrains.annotations.NotNull;

public class InformationMenuViewBinder extends ItemViewBinder<String, InformationMenuViewBinder.Holder> {
    private OnMenuClickListener onMenuClickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_menu_information, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @NotNull String data) {
        // All three buttons are forced visible on every bind, whatever state the holder had
        // before.
        holder.tvFind.setVisibility(View.VISIBLE);
        holder.tvExpert.setVisibility(View.VISIBLE);
        holder.tvGroup.setVisibility(View.VISIBLE);

        holder.tvFind.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickFind();
            }
        });
        holder.tvExpert.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickExpert();
            }
        });

        holder.tvGroup.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickGroup();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView tvFind, tvExpert,tvGroup;

        Holder(View view) {
            super(view);
            tvFind = view.findViewById(R.id.btn_find);
            tvExpert = view.findViewById(R.id.btn_center_expert);
            tvGroup = view.findViewById(R.id.btn_group);
        }
    }

    /**
     * One method per button: find, expert and group, matching btn_find, btn_center_expert and
     * btn_group.
     */
    public interface OnMenuClickListener {
        void onClickFind();
        void onClickExpert();
        void onClickGroup();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
