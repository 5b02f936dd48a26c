/*
 * Binds one BBTeamScheduleModel to a schedule row and forwards taps on the row to an optional
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBTeamScheduleModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * One match of a basketball team's schedule: date, competition, home, score (half-time below) and
 * away; a match not yet played shows "VS".
 */
public class BBTeamScheduleViewBinder extends ItemViewBinder<BBTeamScheduleModel, BBTeamScheduleViewBinder.Holder> {

    public interface OnItemClickListener {
        void onItemClick(BBTeamScheduleModel item);
    }

    /**
     * Optional; taps do nothing while it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bb_team_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBTeamScheduleModel item) {
        // Rows alternate by adapter position: even rows c_FAFBFA, odd rows white.
        holder.itemView.setBackgroundColor(ResourceUtils.getColorById(getPosition(holder) % 2 == 0 ? R.color.c_FAFBFA : R.color.white));
        holder.tvGameDate.setText(CommonUtils.formatMatchTime(item.getMatchTime()));
        holder.tvLeagueName.setText(item.getLeagueName());
        holder.tvHomeName.setText(item.getHomeName());
        holder.tvAwayName.setText(item.getAwayName());
        // State 1 shows "VS" and clears the half-time line; any other state, null included, shows
        // full and half-time scores as home-away, so 98 and 102 give "98-102".
        if (item.getState() != null && item.getState() == 1) {
            holder.tvScore.setText("VS");
            holder.tvHalfScore.setText("");
        } else {
            holder.tvScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
            holder.tvHalfScore.setText(item.getHomeHalfScore() + "-" + item.getAwayHalfScore());
        }
        // The listener is read at click time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvGameDate;
        TextView tvLeagueName;
        TextView tvHomeName;
        TextView tvScore;
        TextView tvHalfScore;
        TextView tvAwayName;

        Holder(@NonNull View root) {
            super(root);
            tvGameDate = root.findViewById(R.id.tv_game_date);
            tvLeagueName = root.findViewById(R.id.tv_league_name);
            // The owner views hold the home team and the guest views the away team.
            tvHomeName = root.findViewById(R.id.tv_team_owner_name);
            tvScore = root.findViewById(R.id.tv_full_game_score);
            tvHalfScore = root.findViewById(R.id.tv_half_game_score);
            tvAwayName = root.findViewById(R.id.tv_team_guest_name);
        }
    }
}
