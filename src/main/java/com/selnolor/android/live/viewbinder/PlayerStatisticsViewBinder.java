/*
 * Fills one basketball player row from PlayerStatistics. Minutes and the made-attempted pairs are
 * written as plain text, and the nine counted values go through setValue with the matching stored
 * maximum. The maxima are shared by every row this binder draws, so setMax must be called with the
 * team's values before the rows are bound, or the list must be redrawn after it changes. Until
 * then every maximum is 0 and no value is highlighted.
 */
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
import com.selnolor.android.utils.ResourceUtils;

/**
 * A player's statistics row of the live room's basketball line-up: minutes, points, shots, threes
 * and free throws made-attempted, rebounds, assists, steals, blocks, turnovers and fouls. The
 * fragment hands in the team's best value of each counted column (setMax); a value equal to it
 * (and above 0) is shown in the primary colour.
 */
public class PlayerStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerStatisticsViewBinder.Holder> {

    /**
     * Team maxima in the order setMax takes them; all of them start at 0.
     */
    private int maxPoint;
    private int maxOffensiveRebounds;
    private int maxDefensiveRebounds;
    private int maxRebounds;
    private int maxAssists;
    private int maxSteals;
    private int maxBlocks;
    private int maxTurnovers;
    private int maxPersonFoul;

    /**
     * This only stores the values; rows already on screen keep their colours until they are bound
     * again.
     */
    public void setMax(int maxPoint, int maxOffensiveRebounds, int maxDefensiveRebounds, int maxRebounds, int maxAssists,
                       int maxSteals, int maxBlocks, int maxTurnovers, int maxPersonFoul) {
        this.maxPoint = maxPoint;
        this.maxOffensiveRebounds = maxOffensiveRebounds;
        this.maxDefensiveRebounds = maxDefensiveRebounds;
        this.maxRebounds = maxRebounds;
        this.maxAssists = maxAssists;
        this.maxSteals = maxSteals;
        this.maxBlocks = maxBlocks;
        this.maxTurnovers = maxTurnovers;
        this.maxPersonFoul = maxPersonFoul;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bb_player_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        // Minutes are shown as given, with no highlight.
        holder.duration.setText(String.valueOf(item.getDuration()));
        setValue(holder.points, item.getPoints(), maxPoint);
        // Made and attempted are joined by "-", so 7 of 15 shots gives "7-15"; these three pairs
        // are never highlighted.
        holder.fieldGoals.setText(item.getFieldGoalsScored() + "-" + item.getFieldGoalsTotal());
        holder.threePoints.setText(item.getThreePointsScored() + "-" + item.getThreePointsTotal());
        holder.freeThrows.setText(item.getFreeThrowsScored() + "-" + item.getFreeThrowsTotal());
        // Offensive, defensive and total rebounds are each compared with their own maximum.
        setValue(holder.offensiveRebounds, item.getOffensiveRebounds(), maxOffensiveRebounds);
        setValue(holder.defensiveRebounds, item.getDefensiveRebounds(), maxDefensiveRebounds);
        setValue(holder.rebounds, item.getRebounds(), maxRebounds);
        setValue(holder.assists, item.getAssists(), maxAssists);
        setValue(holder.steals, item.getSteals(), maxSteals);
        setValue(holder.blocks, item.getBlocks(), maxBlocks);
        setValue(holder.turnovers, item.getTurnovers(), maxTurnovers);
        setValue(holder.fouls, item.getPersonFoul(), maxPersonFoul);
    }

    /**
     * The colour is set on every bind, which also resets a recycled view that was highlighted for
     * another player.
     */
    private static void setValue(TextView view, int value, int max) {
        view.setText(String.valueOf(value));
        // A value is highlighted only when it equals max and is above 0: with maxPoint 30, a
        // player on 30 gets the primary colour and one on 28 does not. If the whole team has 0, no
        // one is marked, and players tied at the maximum are all marked.
        view.setTextColor(ResourceUtils.getColorById(value > 0 && value == max ? R.color.colorPrimary : R.color.colorPrimaryTextDark));
    }

    /**
     * PlayerTotalStatisticsViewBinder uses this holder too, so both kinds of row have the same
     * views and column order.
     */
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
