/*
 * Fills a coming-match row from a TeamMatchBean. The constructor's isFootball flag picks between
 * the league name and the event name for the first column. Both team names go through
 * DataService.formatName before display, and the day count gets a "天" suffix.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.TeamMatchBean;
import com.selnolor.android.score.football.detail.service.DataService;

/**
 * A team's coming match: league (football) or event (basketball), date, teams and the days until
 * it.
 */
public class CompetitionChildViewBinder extends ItemViewBinder<TeamMatchBean, CompetitionChildViewBinder.UIViewHolder> {

    /**
     * Set when the binder is created, so every row this binder draws uses the same choice of name.
     */
    private final boolean isFootball;

    public CompetitionChildViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_competition_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull TeamMatchBean item) {
        // True shows getLeagueName(), false shows getEventName(); the other field is never read.
        holder.compLv.setText(isFootball ? item.getLeagueName() : item.getEventName());
        holder.date.setText(item.getMatchTime());
        holder.homeName.setText(DataService.formatName(item.getHomeTeamName()));
        holder.awayName.setText(DataService.formatName(item.getAwayTeamName()));
        // String concatenation, so a day value of 3 shows as "3天".
        holder.day.setText(item.getDay() + "天");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView compLv;
        TextView date;
        TextView homeName;
        TextView awayName;
        TextView day;

        UIViewHolder(View view) {
            super(view);
            compLv = view.findViewById(R.id.comp_lv);
            date = view.findViewById(R.id.date);
            homeName = view.findViewById(R.id.homeName);
            awayName = view.findViewById(R.id.awayName);
            day = view.findViewById(R.id.tv_day);
        }
    }
}
