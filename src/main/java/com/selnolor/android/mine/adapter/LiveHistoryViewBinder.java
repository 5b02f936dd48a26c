/*
 * Binds one finished live broadcast row from a LiveHistory: sport label, league, teams, title,
 * start and end time, duration in minutes and the getLastNum count. Rows alternate between light
 * gray and white by adapter position. ButterKnife fills the holder's views when the holder is
 * built, so binding only sets text and color.
 */
package com.selnolor.android.mine.adapter;

import android.graphics.Color;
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
import com.selnolor.android.mine.entity.LiveHistory;
import com.selnolor.android.utils.ResourceUtils;

public class LiveHistoryViewBinder extends ItemViewBinder<LiveHistory, LiveHistoryViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_live_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull LiveHistory item) {
        int position = getPosition(holder);
        // Even positions get #F5F5F5 and odd ones white: position 0 is gray, 1 white, 2 gray. The
        // color is set on every bind because a recycled holder may move to a position of the other
        // parity.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.parseColor("#F5F5F5") : Color.WHITE);
        holder.tvLeague.setText(item.getLeagueName());
        holder.tvTitle.setText(item.getTitle());
        // matchType 1 labels the row football and names home before away. Any other value labels
        // it basketball and puts away first.
        if (item.getMatchType() == 1) {
            holder.tvType.setText("足球");
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, item.getHomeName(), item.getAwayName()));
        }else {
            holder.tvType.setText("篮球");
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, item.getAwayName(), item.getHomeName()));
        }
        holder.tvEndTime.setText(item.getEndTime());
        // Appends the minutes suffix to getTvTime, so 90 becomes "90分钟".
        holder.tvLiveTime.setText(item.getTvTime() + "分钟");
        holder.tvStartTime.setText(item.getStartTime());
        holder.tvWatchCount.setText(String.valueOf(item.getLastNum()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_home_and_away)
        TextView tvHomeAndAway;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        Holder(View itemView) {
            super(itemView);

            // Fills every @BindView field from itemView. This must happen before onBindViewHolder
            // touches those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
