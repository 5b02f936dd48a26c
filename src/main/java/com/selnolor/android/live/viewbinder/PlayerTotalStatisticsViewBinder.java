package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;

/**
 * The team's total row under the players' statistics (the name column shows "总计" beside it):
 * the same columns as a player's row, minutes shown as "-".
 */
public class PlayerTotalStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.TotalBean, PlayerTotalStatisticsViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bb_player_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBLiveImdlRes.DataBean.TotalBean item) {
        holder.duration.setText("-");
        holder.points.setText(String.valueOf(item.getPoints()));
        holder.fieldGoals.setText(item.getFieldGoalsScored() + "-" + item.getFieldGoalsTotal());
        holder.threePoints.setText(item.getThreePointsScored() + "-" + item.getThreePointsTotal());
        holder.freeThrows.setText(item.getFreeThrowsScored() + "-" + item.getFreeThrowsTotal());
        holder.offensiveRebounds.setText(String.valueOf(item.getOffensiveRebounds()));
        holder.defensiveRebounds.setText(String.valueOf(item.getDefensiveRebounds()));
        holder.rebounds.setText(String.valueOf(item.getRebounds()));
        holder.assists.setText(String.valueOf(item.getAssists()));
        holder.steals.setText(String.valueOf(item.getSteals()));
        holder.blocks.setText(String.valueOf(item.getBlocks()));
        holder.turnovers.setText(String.valueOf(item.getTurnovers()));
        holder.fouls.setText(String.valueOf(item.getPersonFoul()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView duration;
        final TextView points;
        final TextView fieldGoals;
        final TextView threePoints;
        final TextView freeThrows;
        final TextView offensiveRebounds;
        final TextView defensiveRebounds;
        final TextView rebounds;
        final TextView assists;
        final TextView steals;
        final TextView blocks;
        final TextView turnovers;
        final TextView fouls;

        Holder(@NonNull View itemView) {
            super(itemView);
            duration = itemView.findViewById(R.id.tv_duration);
            points = itemView.findViewById(R.id.tv_points);
            fieldGoals = itemView.findViewById(R.id.tv_field_goals);
            threePoints = itemView.findViewById(R.id.tv_three_points);
            freeThrows = itemView.findViewById(R.id.tv_free_throws);
            offensiveRebounds = itemView.findViewById(R.id.tv_offensive_rebounds);
            defensiveRebounds = itemView.findViewById(R.id.tv_defensive_rebounds);
            rebounds = itemView.findViewById(R.id.tv_rebounds);
            assists = itemView.findViewById(R.id.tv_assists);
            steals = itemView.findViewById(R.id.tv_steals);
            blocks = itemView.findViewById(R.id.tv_blocks);
            turnovers = itemView.findViewById(R.id.tv_turnovers);
            fouls = itemView.findViewById(R.id.tv_fouls);
        }
    }
}
