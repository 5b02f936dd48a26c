/*
 * Binds the team statistics block from a whole BBLiveImdlRes: both logos and short names, then
 * seven totals per side. Each side's totals go through setTotal, which pairs an array of seven
 * TextViews, built once in the holder, with seven numbers in the same order. Missing data at any
 * level gives "-" for numbers and leaves logos and names as they were.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * 统计: both teams' totals (points, rebounds, assists, steals, blocks, turnovers, fouls). Rows stay
 * "-" until the statistics have come (an empty BBLiveImdlRes).
 */
public class TecStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes, TecStatisticsViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_tec_statistics, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes item) {
        BBLiveImdlRes.DataBean data = item.getData();
        // Without data, only the numbers are reset; logos and names keep whatever a recycled
        // holder last showed.
        if (data == null) {
            setTotal(holder.homeValues, null);
            setTotal(holder.awayValues, null);
            return;
        }
        // A missing team skips its logo and name, but its totals are still written below from
        // homeTotal or awayTotal.
        if (data.getHome() != null) {
            ImageUtils.loadImage(holder.homeLogo, data.getHome().getLogo(), R.drawable.picture_icon_placeholder);
            holder.homeName.setText(data.getHome().getShortNameZh());
        }
        if (data.getAway() != null) {
            ImageUtils.loadImage(holder.awayLogo, data.getAway().getLogo(), R.drawable.picture_icon_placeholder);
            holder.awayName.setText(data.getAway().getShortNameZh());
        }
        setTotal(holder.homeValues, data.getHomeTotal());
        setTotal(holder.awayValues, data.getAwayTotal());
    }

    /**
     * A null total fills all seven cells with "-". Otherwise numbers is built as points, rebounds,
     * assists, steals, blocks, turnovers, fouls, the same order as the holder's arrays, so index i
     * in one matches index i in the other.
     */
    private void setTotal(TextView[] values, BBLiveImdlRes.DataBean.TotalBean total) {
        if (total == null) {
            for (TextView value : values) value.setText("-");
            return;
        }
        int[] numbers = {total.getPoints(), total.getRebounds(), total.getAssists(), total.getSteals(),
                total.getBlocks(), total.getTurnovers(), total.getPersonFoul()};
        // The loop is bounded by values.length, so the view arrays and numbers must stay the same
        // length of seven; a longer view array would run past the end of numbers.
        for (int i = 0; i < values.length; i++) {
            values[i].setText(String.valueOf(numbers[i]));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView homeLogo;
        ImageView awayLogo;
        TextView homeName;
        TextView awayName;
        TextView[] homeValues;
        TextView[] awayValues;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            homeName = itemView.findViewById(R.id.tv_home_name);
            awayName = itemView.findViewById(R.id.tv_away_name);
            // This order sets which total each cell shows through setTotal; reordering an array
            // without reordering numbers would put values under the wrong headings.
            homeValues = new TextView[]{itemView.findViewById(R.id.tv_home_points), itemView.findViewById(R.id.tv_home_rebounds),
                    itemView.findViewById(R.id.tv_home_assists), itemView.findViewById(R.id.tv_home_steals),
                    itemView.findViewById(R.id.tv_home_blocks), itemView.findViewById(R.id.tv_home_turnovers),
                    itemView.findViewById(R.id.tv_home_fouls)};
            awayValues = new TextView[]{itemView.findViewById(R.id.tv_away_points), itemView.findViewById(R.id.tv_away_rebounds),
                    itemView.findViewById(R.id.tv_away_assists), itemView.findViewById(R.id.tv_away_steals),
                    itemView.findViewById(R.id.tv_away_blocks), itemView.findViewById(R.id.tv_away_turnovers),
                    itemView.findViewById(R.id.tv_away_fouls)};
        }
    }
}
