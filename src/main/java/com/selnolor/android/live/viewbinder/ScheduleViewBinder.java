/*
 * Binds a ScheduleMatchBean to a schedule row showing the match date as month/day, the league,
 * both team names and the day value, and highlights one side. The holder records each team view's
 * layout text colors when it is created. Every bind restores those colors before applying the
 * highlight, so the result never depends on what the recycled holder showed before.
 */
package com.selnolor.android.live.viewbinder;

import android.content.res.ColorStateList;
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
import com.selnolor.android.live.entity.ScheduleMatchBean;
import com.selnolor.android.score.TeamMatchBean;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ResourceUtils;

public class ScheduleViewBinder extends ItemViewBinder<ScheduleMatchBean, ScheduleViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ScheduleMatchBean bean) {
        TeamMatchBean matchBean = bean.getTeamMatchBean();
        // The month comes from characters 5 and 6 and the day from character 8 onward, so a
        // yyyy-MM-dd value becomes MM/dd. Anything after the day is also kept, and a string
        // shorter than 8 characters throws.
        String date = matchBean.getMatchTime().substring(5, 7) + "/" + matchBean.getMatchTime().substring(8);
        holder.tvTime.setText(date);
        holder.tvCompetition.setText(matchBean.getLeagueName());
        holder.tvHomeTeam.setText(DataService.formatName(matchBean.getHomeTeamName()));
        holder.tvAwayTeam.setText(DataService.formatName(matchBean.getAwayTeamName()));
        // Appending an empty string turns the day value into a String, so the text form of setText
        // is used.
        holder.tvInterval.setText(matchBean.getDay() + "");
        // The side whose team id equals bean.getMatchId() is drawn in red_mile. Any other side
        // keeps its original layout color.
        holder.tvHomeTeam.setTextColor(holder.homeTeamColors);
        holder.tvAwayTeam.setTextColor(holder.awayTeamColors);
        // Home is checked first, so if both team ids match, only the home name turns red.
        if (matchBean.getHomeTeamId() == bean.getMatchId()) {
            holder.tvHomeTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (matchBean.getAwayTeamId() == bean.getMatchId()) {
            holder.tvAwayTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_competition)
        TextView tvCompetition;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_away_team)
        TextView tvAwayTeam;
        @BindView(R.id.tv_interval)
        TextView tvInterval;
        final ColorStateList homeTeamColors;
        final ColorStateList awayTeamColors;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both values are taken from the inflated layout before any bind changes them, and
            // they serve as the reset colors on every bind.
            homeTeamColors = tvHomeTeam.getTextColors();
            awayTeamColors = tvAwayTeam.getTextColors();
        }
    }
}
