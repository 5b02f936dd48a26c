/*
 * Fills one row of the player statistics table from a PlayerStatistics item, writing into
 * TextViews the holder looked up once at creation. Counting columns go through setValue, which
 * sets both text and colour; the three shooting columns are made-attempted pairs written directly.
 * The total row is detected once, and that flag suppresses both its minutes and every highlight.
 */
package com.selnolor.android.score.basketball.detail.adapter;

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
 * A player's (or, with isTotal 1, the team's) statistics row: minutes, points, shots, threes and
 * free throws made-attempted, rebounds, assists, steals, blocks, turnovers and fouls. A value that
 * is the team's best (isMax_… 1) is shown in the primary colour.
 */
public class PlayerStatisticsViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerStatisticsViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_player_statistics, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        // This flag is combined with each isMax flag below, so the team row is never coloured,
        // even when an isMax flag on it is 1.
        boolean total = item.getIsTotal() == 1;
        // The team row shows "-" for minutes; a player row shows the duration as a number, for
        // example 32 as "32".
        holder.duration.setText(total ? "-" : String.valueOf(item.getDuration()));
        setValue(holder.points, item.getPoints(), !total && item.getIsMax_score() == 1);
        // String concatenation joins made and attempted shots, so 5 made of 12 becomes "5-12";
        // these three columns never take the highlight colour.
        holder.fieldGoals.setText(item.getFieldGoalsScored() + "-" + item.getFieldGoalsTotal());
        holder.threePoints.setText(item.getThreePointsScored() + "-" + item.getThreePointsTotal());
        holder.freeThrows.setText(item.getFreeThrowsScored() + "-" + item.getFreeThrowsTotal());
        setValue(holder.offensiveRebounds, item.getOffensiveRebounds(), !total && item.getIsMax_qianLanBan() == 1);
        setValue(holder.defensiveRebounds, item.getDefensiveRebounds(), !total && item.getIsMax_houLanBan() == 1);
        setValue(holder.rebounds, item.getRebounds(), !total && item.getIsMax_zongLanBan() == 1);
        setValue(holder.assists, item.getAssists(), !total && item.getIsMax_zhuGong() == 1);
        setValue(holder.steals, item.getSteals(), !total && item.getIsMax_qiangDuan() == 1);
        setValue(holder.blocks, item.getBlocks(), !total && item.getIsMax_gaiMao() == 1);
        setValue(holder.turnovers, item.getTurnovers(), !total && item.getIsMax_shiWu() == 1);
        setValue(holder.fouls, item.getPersonFoul(), !total && item.getIsMax_fanGui() == 1);
    }

    /**
     * The colour is set on every bind, in both cases, because a recycled holder would otherwise
     * keep the primary colour of an earlier row's maximum. A value of 0 is written as "0", not
     * hidden.
     */
    private void setValue(TextView view, int value, boolean max) {
        view.setText(String.valueOf(value));
        view.setTextColor(ResourceUtils.getColorById(max ? R.color.colorPrimary : R.color.colorPrimaryTextDark));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView duration;
        TextView points;
        TextView fieldGoals;
        TextView threePoints;
        TextView freeThrows;
        TextView offensiveRebounds;
        TextView defensiveRebounds;
        TextView rebounds;
        TextView assists;
        TextView steals;
        TextView blocks;
        TextView turnovers;
        TextView fouls;

        /**
         * Each view is found once here, so binding does no lookups. Every id must exist in
         * item_bb_player_statistics: findViewById returns null for a missing id, and the setText
         * call in onBindViewHolder then throws.
         */
        UIViewHolder(@NonNull View itemView) {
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
