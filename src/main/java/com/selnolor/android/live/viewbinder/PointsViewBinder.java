/*
 * Binds one team's standings row from a PointsRes statistic: matches played, wins, draws, losses,
 * goals, goal difference and points. One shared flag picks cup or league layout for every row the
 * binder fills. Holder gets its views through ButterKnife.bind, which uses
 * PointsViewBinder$Holder_ViewBinding. Rows are striped by adapter position.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.util.Log;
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
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.utils.ResourceUtils;

import me.grantland.widget.AutofitTextView;

public class PointsViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, PointsViewBinder.Holder> {
    /**
     * The flag is read on every bind and applies to all rows, so calling setCup after rows are
     * shown changes only rows bound afterwards.
     */
    private boolean isCup = false;

    public void setCup(boolean cup) {
        isCup = cup;
        Log.w("isCup","setCup isCup?"+isCup);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_points_league, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PointsRes.DataBean.StatisticBean item) {
        Log.w("isCup","onBindViewHolder isCup?"+isCup);
        // In cup mode the rank column is hidden and the rank comes from the adapter position
        // instead. Position 0 with team "Ajax" shows "1.Ajax". In league mode the rank column
        // shows item.getPosition() and the team name is shown without a prefix.
        if(isCup){
            holder.tvRank.setVisibility(View.GONE);
            holder.tvTeamName.setText((getPosition(holder)+1)+"."+item.getTeamName());
            holder.tvIntegral.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }else{
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.tvRank.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            holder.tvTeamName.setText(item.getTeamName());
            holder.tvRank.setText(""+item.getPosition());
        }
        holder.tvMatchCount.setText(String.valueOf(item.getTotal()));
        holder.tvVictoryCount.setText(String.valueOf(item.getWon()));
        holder.tvDeuceCount.setText(String.valueOf(item.getDraw()));
        holder.tvLoseCount.setText(String.valueOf(item.getLoss()));
        // Goals for and against share one cell, so 12 scored and 5 conceded shows "12/5".
        holder.tvGoalMiss.setText(item.getGoals()+"/"+item.getGoalsAgainst());
        holder.tvGoalDiff.setText(String.valueOf(item.getGoalDiff()));
        holder.tvIntegral.setText(String.valueOf(item.getPoint()));
        // Even adapter positions get a white background and odd ones a slightly grey one. Because
        // the colour is set on every bind, recycled rows always match their current position.
        holder.itemView.setBackgroundColor(Color.parseColor(getPosition(holder) % 2 == 0 ? "#FFFFFF" : "#FAFAFA"));
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_match_count)
        TextView tvMatchCount;
        @BindView(R.id.tv_victory_count)
        TextView tvVictoryCount;
        @BindView(R.id.tv_deuce_count)
        TextView tvDeuceCount;
        @BindView(R.id.tv_lose_count)
        TextView tvLoseCount;
        @BindView(R.id.tv_goal_miss)
        AutofitTextView tvGoalMiss;
        @BindView(R.id.tv_goal_diff)
        TextView tvGoalDiff;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_rank)
        TextView tvRank;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below. It throws if any id is missing from
            // item_points_league.
            ButterKnife.bind(this,itemView);
        }
    }
}
