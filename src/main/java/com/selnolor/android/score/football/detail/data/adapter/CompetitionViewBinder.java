/*
 * Binds one DataCompRes into two schedules: the home team's matches through CompHomeAdapter and
 * the away team's through CompAwayAdapter, each in a ScrollViewListView. For each side the bind
 * works out once whether there are matches. If so it gives the list a fresh adapter and resizes
 * it, and in either case it shows the list or that side's no-data text. A null data shows empty
 * names and both no-data texts.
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
import com.selnolor.android.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.view.ListviewUtil;
import com.selnolor.android.score.football.detail.imdl.view.ScrollViewListView;
import com.selnolor.android.utils.Utils;

/**
 * 足球资料--近期赛事：主队与客队各自的赛程（CompHomeAdapter / CompAwayAdapter，按联赛名显示）
 */
public class CompetitionViewBinder extends ItemViewBinder<DataCompRes, CompetitionViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_data_comp_fb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataCompRes item) {
        DataCompRes.DataBean data = item.getData();
        // Each side shows its list, or its no-data text when it has no matches.
        boolean hasHome = data != null && !Utils.isEmpty(data.getHomeTeamMatch());
        boolean hasAway = data != null && !Utils.isEmpty(data.getAwayTeamMatch());
        // Empty text rather than a skipped call when data is missing, so a recycled row does not
        // keep the previous match's names.
        holder.homeName.setText(data == null ? "" : data.getHomeTeamName());
        holder.awayName.setText(data == null ? "" : data.getAwayTeamName());
        if (hasHome) {
            // A new adapter on every bind, built from the whole DataBean rather than from the home
            // list alone.
            holder.listHome.setAdapter(new CompHomeAdapter(holder.itemView.getContext(), data, 1));
            // Runs after setAdapter, so the height step sees the new adapter's rows rather than
            // the previous one's.
            ListviewUtil.setListViewHeightBasedOnChildren(holder.listHome);
        }
        if (hasAway) {
            holder.listAway.setAdapter(new CompAwayAdapter(holder.itemView.getContext(), data, 1));
            ListviewUtil.setListViewHeightBasedOnChildren(holder.listAway);
        }
        // Both outcomes set visibility on every bind, so a recycled holder never keeps the other
        // state; a side with no matches keeps any old adapter, but the list stays hidden.
        holder.listHome.setVisibility(hasHome ? View.VISIBLE : View.GONE);
        holder.noDataHome.setVisibility(hasHome ? View.GONE : View.VISIBLE);
        holder.listAway.setVisibility(hasAway ? View.VISIBLE : View.GONE);
        holder.noDataAway.setVisibility(hasAway ? View.GONE : View.VISIBLE);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView homeName;
        TextView awayName;
        ScrollViewListView listHome;
        ScrollViewListView listAway;
        TextView noDataHome;
        TextView noDataAway;

        UIViewHolder(View itemView) {
            super(itemView);
            homeName = itemView.findViewById(R.id.tv_home_name);
            awayName = itemView.findViewById(R.id.tv_away_name);
            listHome = itemView.findViewById(R.id.listview_comp_home);
            listAway = itemView.findViewById(R.id.listview_comp_away);
            noDataHome = itemView.findViewById(R.id.noData_data_comp_home);
            noDataAway = itemView.findViewById(R.id.noData_data_comp_away);
        }
    }
}
