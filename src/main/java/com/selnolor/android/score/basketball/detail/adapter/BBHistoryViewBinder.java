/*
 * Binds HistoryEntity records to striped table rows of item_data_history_bb in a multitype
 * RecyclerView. ButterKnife injects the holder's views, and onBindViewHolder hands off to
 * initData. initData sets every text and every colour on each bind, so a recycled row carries
 * nothing over from the item it showed before. Unlike BBHistoryAdapter it shows no title row, and
 * it adds the score_half cell.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class BBHistoryViewBinder extends ItemViewBinder<HistoryEntity, BBHistoryViewBinder.UIViewHolder> {

    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_data_history_bb, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, @NotNull HistoryEntity item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryEntity entity) {
        //背景色
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.layoutItem.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layoutItem.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        holder.date.setText(entity.getDate());
        holder.homeName.setText(DataService.formatName(entity.getHomeName()));
        holder.scoreHomeTop.setText(entity.getScore_home_top());
        holder.scoreAwayTop.setText(entity .getScore_away_top());
        // The two bottom scores are shown in parentheses with the away value first. Away "45" and
        // home "50" therefore become "(45-50)".
        holder.score_half.setText(String.format("(%s-%s)", entity.getScore_away_bottom(), entity.getScore_home_bottom()));
        holder.awayName.setText(DataService.formatName(entity.getAwayName()));
        holder.concedePoints.setText(entity.getConcedePoints());
        holder.bigOrSmall.setText(entity.getBigOrSmall());

        // The side matching the entity's team id gets the flag-based colour from
        // DataService.getColor_score, and the other side is reset to colorPrimaryTextDark. Both
        // branches set all four views because a recycled holder would otherwise keep the previous
        // row's colours. Any id that does not equal the home team id takes the away branch,
        // including one that matches neither side.
        if (entity.getTeamId() == entity.getHomeTeamId()) {
            holder.homeName.setTextColor(DataService.getColor_score(Integer.valueOf(entity.getHomeFlag())));
            holder.scoreHomeTop.setTextColor(DataService.getColor_score(Integer.valueOf(entity.getHomeFlag())));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreAwayTop.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));

        } else {
            holder.awayName.setTextColor(DataService.getColor_score(Integer.valueOf(entity.getAwayFlag())));
            holder.scoreAwayTop.setTextColor(DataService.getColor_score(Integer.valueOf(entity.getAwayFlag())));
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreHomeTop.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        // Both colours come ready-made from the entity.
        holder.concedePoints.setTextColor(entity.getColor_winOrLose());
        holder.bigOrSmall.setTextColor(entity.getColor_bigOrSmall());
    }



    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.awayName)
        TextView awayName;
        @BindView(R.id.score_away_top)
        TextView scoreAwayTop;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.score_home_top)
        TextView scoreHomeTop;
        @BindView(R.id.score_half)
        TextView score_half;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.concedePoints)
        TextView concedePoints;
        @BindView(R.id.bigOrSmall)
        TextView bigOrSmall;
        @BindView(R.id.layout_item)
        TableRow layoutItem;

        /**
         * ButterKnife fills the annotated fields here, so they are null until this call returns.
         */
        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
