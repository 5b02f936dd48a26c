/*
 * Binds each scope entry of a RecyclerView list to a chip and keeps one chip position marked. One
 * selected position is shared by every holder this binder binds. Binding compares the holder's
 * current position with it to choose the text colour and background. A tap moves the mark, asks
 * the adapter to rebind the old and new positions, then reports the tapped entry's scope and
 * position to the listener given through setOnScopeClickListener.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBScopeModel;
import com.selnolor.android.utils.ResourceUtils;

/**
 * The scope chips above a basketball standings table (联盟, 东部, 西部 …). The tapped chip is marked
 * and reported with its scope and position; the first chip starts marked.
 */
public class BBSortedScopeViewBinder extends ItemViewBinder<BBScopeModel, BBSortedScopeViewBinder.Holder> {

    public interface OnScopeClickListener {
        void onScopeClick(Integer scope, Integer position);
    }

    private OnScopeClickListener listener;
    /**
     * Shared by all holders, so only the holder bound at this adapter position draws the selected
     * style.
     */
    private int selectedPosition = 0;

    public void setOnScopeClickListener(OnScopeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bb_sorted_scope, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBScopeModel model) {
        int position = getPosition(holder);
        boolean selected = position == selectedPosition;
        holder.tvScopeName.setText(model.getScopeName());
        holder.tvScopeName.setSelected(selected);
        holder.tvScopeName.setTextColor(ResourceUtils.getColorById(selected ? R.color.white : R.color.c_A0A7B6));
        holder.tvScopeName.setBackgroundResource(selected ? R.drawable.gradient_shape_4dp_4486fe_bg : R.drawable.round_corner_4dp_gray);
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at tap time instead of reusing the bound value, so a
            // holder that moved since binding reports where it is now.
            int clicked = getPosition(holder);
            if (clicked == selectedPosition) {
                return;
            }
            int old = selectedPosition;
            selectedPosition = clicked;
            // Both positions are rebound so the old chip loses its colours and the new one gains
            // them. For example, with the mark at 0, a tap at 2 rebinds 0 and 2 and reports
            // position 2.
            getAdapter().notifyItemChanged(old);
            getAdapter().notifyItemChanged(clicked);
            // With no listener set the mark still moves; only the report is skipped.
            if (listener != null) {
                listener.onScopeClick(model.getScope(), clicked);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvScopeName;

        Holder(@NonNull View root) {
            super(root);
            tvScopeName = root.findViewById(R.id.tv_scope_name);
        }
    }
}
