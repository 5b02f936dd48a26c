/*
 * Draws a cup standings block as one row holding its own vertical RecyclerView of team lines. Each
 * holder builds its own MultiTypeAdapter and item list once, registering CupRankingChildViewBinder
 * for statistic entries. Each bind then empties that list, refills it from the response's
 * statistics and refreshes the nested adapter.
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

/**
 * 描述 杯赛积分
 */
public class CupRankingViewBinder extends ItemViewBinder<PointsRes, CupRankingViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cup_ranking, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes item) {
        initData(holder,item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Each holder owns its own nested adapter and item list, so recycled outer rows reuse them
         * instead of building new ones on every bind.
         */
        MultiTypeAdapter adapter;
        List<Object> items;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The layout manager is set before the adapter so the nested list can lay out its
            // rows.
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            recyclerView.setAdapter(adapter);
            adapter.register(PointsRes.DataBean.StatisticBean.class,new CupRankingChildViewBinder());
            // The adapter keeps this same list, so initData can change it in place and then just
            // notify.
            adapter.setItems(items);
        }
    }

    /**
     * Clearing first means a response with no data, or with empty statistics, shows an empty table
     * rather than the rows of an earlier bind.
     */
    private void initData(UIViewHolder holder,PointsRes item) {
        holder.items.clear();
        if(item!=null&&item.getData()!=null&&Utils.isNotEmpty(item.getData().getStatistic())){
            holder.items.addAll(item.getData().getStatistic());
        }
        // A full refresh is used because the whole list may change on each bind.
        holder.adapter.notifyDataSetChanged();
    }
}
