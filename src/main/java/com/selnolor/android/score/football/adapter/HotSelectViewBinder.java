/*
 * Shows each HotRound as a "第N轮" label whose selected state and colour follow the item's isSelect
 * flag, and reports taps through the OnViewBinderInterface passed to the constructor. The binder
 * changes no selection itself; the listener decides what a tapped round does and whether the list
 * is refreshed.
 */
package com.selnolor.android.score.football.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.hot.entity.HotRound;
import com.selnolor.android.utils.ResourceUtils;

/**
 * A round of the hot matches' round picker (HopSelectPopup): "第N轮", the round shown marked; a tap
 * hands the round on.
 */
public class HotSelectViewBinder extends ItemViewBinder<HotRound, HotSelectViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onItemClick(HotRound round);
    }

    /**
     * Must not be null: the click lambda calls it without a check.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public HotSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_hot_select_round, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HotRound item) {
        holder.round.setText("第" + item.getRound() + "轮");
        // Selected state and colour are both set on every bind, so a recycled view never keeps the
        // previous round's highlight.
        holder.round.setSelected(item.isSelect());
        holder.round.setTextColor(ResourceUtils.getColorById(item.isSelect() ? R.color.colorPrimary : R.color.colorPrimaryTextDark));
        // The lambda captures this bind's item, so each rebind replaces the listener with one for
        // the new round.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView round;

        UIViewHolder(View view) {
            super(view);
            round = view.findViewById(R.id.tv_round);
        }
    }
}
