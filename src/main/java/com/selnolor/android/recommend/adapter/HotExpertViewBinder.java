/*
 * Shows each expert name string as a shaped chip. Positions 0 to 2 get #F51712 text on #FEF5E9 and
 * later positions get #555555 on #F8F8F7. A tap reports the position and name through
 * CLickListener.
 */
package com.selnolor.android.recommend.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.hjq.shape.view.ShapeTextView;

public class HotExpertViewBinder extends ItemViewBinder<String, HotExpertViewBinder.Holder> {
    private CLickListener cLickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_hot_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // The item layout's root view must be a ShapeTextView, or this cast throws
        // ClassCastException.
        ShapeTextView view = (ShapeTextView) holder.itemView;
        view.setText(item);
        // Colours are chosen from the position at bind time: position 2 is highlighted and 3 is
        // not. A chip that moves keeps its colours until it is rebound.
        view.setTextColor(Color.parseColor(getPosition(holder) <= 2 ? "#F51712" : "#555555"));
        view.getShapeDrawableBuilder().setSolidColor(Color.parseColor(getPosition(holder) <= 2 ? "#FEF5E9" : "#F8F8F7")).intoBackground();
        holder.itemView.setOnClickListener(v -> {
            if (cLickListener != null) {
                // The position is read again at tap time, so it matches the chip's current place
                // in the adapter.
                cLickListener.selectExpert(getPosition(holder), item);
            }
        });


    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setCLickListener(CLickListener cLickListener) {
        this.cLickListener = cLickListener;
    }

    public interface CLickListener {
        void selectExpert(int position, String expertUser);
    }
}
