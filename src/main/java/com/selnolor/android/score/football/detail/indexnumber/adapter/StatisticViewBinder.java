/*
 * Shows one statistic as home and away values with a description and two disabled SeekBars. Both
 * bars get the same maximum, home plus away, or 10 when both are zero. Secondary progress shows
 * each side's share, and primary progress is filled only on the larger side. Any exception during
 * binding is printed, and views not yet reached keep their earlier state.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;

public class StatisticViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.StatisticBean, StatisticViewBinder.StatisticViewHolder> {

    @NonNull
    @Override
    public StatisticViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_statistics_layout, parent, false);
        return new StatisticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticViewHolder holder, @NonNull RadioDatailRes.DataBean.StatisticBean statistic) {
        try {
            // Disabled so the bars only display values and cannot be dragged.
            holder.homeSeekBar.setEnabled(false);
            holder.awaySeekBar.setEnabled(false);
            // Appending "" passes text. A bare int would pick setText's resource-id overload.
            holder.tvHomeValue.setText(statistic.getHome() + "");
            holder.tvAwayValue.setText(statistic.getAway() + "");
            holder.tvTitleDesc.setText(statistic.getTypeDescription());
            // When both values are 0, a maximum of 10 with zero progress draws two empty bars
            // instead of a bar with a maximum of 0.
            if (statistic.getHome() == 0 && statistic.getAway() == 0) {
                holder.homeSeekBar.setMax(10);
                holder.awaySeekBar.setMax(10);
            } else {
                // Sharing one maximum makes the two bars comparable. For example, home 3 and away
                // 7 gives a maximum of 10 on both bars, secondary progress of 3 and 7, and primary
                // progress of 0 on home and 7 on away.
                holder.homeSeekBar.setMax(statistic.getHome() + statistic.getAway());
                holder.awaySeekBar.setMax(statistic.getHome() + statistic.getAway());
            }

            holder.homeSeekBar.setSecondaryProgress(statistic.getHome());
            holder.awaySeekBar.setSecondaryProgress(statistic.getAway());

            if (statistic.getAway() > statistic.getHome()) {
                holder.homeSeekBar.setProgress(0);
                holder.awaySeekBar.setProgress(statistic.getAway());
            } else if (statistic.getAway() < statistic.getHome()) {
                holder.homeSeekBar.setProgress(statistic.getHome());
                holder.awaySeekBar.setProgress(0);
            } else {
                // A tie, including 0 against 0, fills neither primary bar; only the secondary
                // progress shows the values.
                holder.homeSeekBar.setProgress(0);
                holder.awaySeekBar.setProgress(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds the two bars and three text views found once at creation and reused on every bind.
     */
    public static class StatisticViewHolder extends RecyclerView.ViewHolder {

        SeekBar homeSeekBar, awaySeekBar;


        TextView tvHomeValue,
                tvAwayValue,
                tvTitleDesc;

        public StatisticViewHolder(@NonNull View itemView) {
            super(itemView);
            homeSeekBar = itemView.findViewById(R.id.home_value_seekbar);
            awaySeekBar = itemView.findViewById(R.id.away_value_seekbar);

            tvHomeValue = itemView.findViewById(R.id.tv_home_value);
            tvAwayValue = itemView.findViewById(R.id.tv_away_value);
            tvTitleDesc = itemView.findViewById(R.id.tv_title_desc);
        }
    }
}
