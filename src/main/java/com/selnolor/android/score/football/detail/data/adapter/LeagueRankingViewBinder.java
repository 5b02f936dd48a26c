/*
 * Shows a whole league table as one outer row that holds its own vertical RecyclerView. Each
 * holder builds a MultiTypeAdapter over its own item list and registers
 * LeagueRankingChildViewBinder for the statistic rows. Each bind then refills that list from the
 * PointsRes item.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeagueRankingViewBinder extends ItemViewBinder<PointsRes, LeagueRankingViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_league_ranking, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PointsRes item) {
        // The list is cleared first so a reused holder never shows the previous table. With null
        // data or no statistics, the nested list stays empty.
        holder.items.clear();
        if (item != null && item.getData() != null && Utils.isNotEmpty(item.getData().getStatistic())) {
            holder.items.addAll(item.getData().getStatistic());
        }
        // The list was changed in place, so the nested adapter is told to redraw every row.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        MultiTypeAdapter adapter;
        List<Object> items;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // This setup runs once per holder, not per bind. It sets a vertical layout, an adapter
            // bound to this holder's own list, and the mapping from StatisticBean to the child row
            // binder.
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            recyclerView.setAdapter(adapter);
            adapter.register(PointsRes.DataBean.StatisticBean.class, new LeagueRankingChildViewBinder());
            adapter.setItems(items);
        }
    }

}
