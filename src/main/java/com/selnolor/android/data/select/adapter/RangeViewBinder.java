/*
 * Shows one entry of a league-ranking colour key. onCreateViewHolder inflates the row and Holder
 * binds its swatch and label. onBindViewHolder then paints the swatch in the entry's colour and
 * shows the entry's label.
 */
package com.selnolor.android.data.select.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.selnolor.android.data.entity.FBLeagueRankingModel;

public class RangeViewBinder extends ItemViewBinder<FBLeagueRankingModel.ColorsDTO, RangeViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fbl_score_range, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBLeagueRankingModel.ColorsDTO item) {
        // A new drawable is built on each bind, so rows do not share a background instance. The
        // corner radius of 2 is in pixels, not dp.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(2.0F);
        // Color.parseColor expects a string such as #RRGGBB or a known colour name; an unparsable
        // string throws IllegalArgumentException and the bind fails.
        drawable.setColor(Color.parseColor(item.getColor()));
        holder.viewColor.setBackground(drawable);
        holder.tvRangeName.setText(item.getLabel());
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready before the first
     * bind.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.tv_range_name)
        TextView tvRangeName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
