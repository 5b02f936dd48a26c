/*
 * Draws the team total row from TotalBean with the player row's layout and Holder, so its columns
 * line up with the player rows above it. Every value is written as plain text with no highlight,
 * and the minutes cell is fixed to "-".
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;

/**
 * The team's total row under the players' statistics (the name column shows "总计" beside it):
 * the same columns as a player's row, minutes shown as "-".
 */
public class PlayerTotalStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.TotalBean, PlayerStatisticsViewBinder.Holder> {

    @NonNull
    @Override
    public PlayerStatisticsViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the same layout as PlayerStatisticsViewBinder, because the shared Holder looks up
        // that layout's view ids.
        return new PlayerStatisticsViewBinder.Holder(inflater.inflate(R.layout.item_bb_player_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerStatisticsViewBinder.Holder holder, @NonNull BBLiveImdlRes.DataBean.TotalBean item) {
        holder.duration.setText("-");
        // No colour is set here, so the total row keeps the layout's colours instead of setValue's
        // highlight.
        holder.points.setText(String.valueOf(item.getPoints()));
        // Shots, threes and free throws appear as made-attempted, for example "30-70".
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
}
