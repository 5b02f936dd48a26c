/*
 * Binds one row of a single company's 胜负 odds history. Its home and away odds are coloured against
 * the row below it, which is the older entry.
 */
package com.selnolor.android.score.basketball.detail.indexnumber.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;

/**
 * 篮球胜负 history of one company, newest first: home odds (home), away odds (pankou), return rate
 * (away) and when (returnRate), the odds coloured against the older row below.
 */
public class BBIndexNumber02DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, BBIndexNumber02DetailViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_oup_detail_bb, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity item) {
        // The text views do not take the fields with matching names; the mapping follows the order
        // given in the class comment.
        holder.home.setText(item.getHome());
        holder.away.setText(item.getPankou());
        holder.returnRate.setText(item.getAway());
        holder.datetime.setText(item.getReturnRate());
        // The default colours are restored first because view holders are reused; without this, a
        // recycled row could keep a colour set for another row.
        holder.home.setTextColor(holder.homeColors);
        holder.away.setTextColor(holder.awayColors);
        // Only a row that has an IndexNumDetailEntity below it is coloured; the last row, which is
        // the oldest, keeps its default colours.
        if (getPosition(holder) < getAdapter().getItemCount() - 1
                && getAdapter().getItems().get(getPosition(holder) + 1) instanceof IndexNumDetailEntity) {
            IndexNumDetailEntity older = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
            int color = IndexNumService.getColor(item.getHome(), older.getHome());
            // A result of 0 leaves the default colour in place; any other value becomes the text
            // colour.
            if (color != 0) holder.home.setTextColor(color);
            color = IndexNumService.getColor(item.getPankou(), older.getPankou());
            if (color != 0) holder.away.setTextColor(color);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView home;
        TextView away;
        TextView returnRate;
        TextView datetime;
        /**
         * The layout's own colour lists are captured once per holder, so each bind can reset to
         * them.
         */
        ColorStateList homeColors;
        ColorStateList awayColors;

        UIViewHolder(View itemView) {
            super(itemView);
            home = itemView.findViewById(R.id.homeName);
            away = itemView.findViewById(R.id.awayName);
            returnRate = itemView.findViewById(R.id.fanjl);
            datetime = itemView.findViewById(R.id.datetime);
            homeColors = home.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
