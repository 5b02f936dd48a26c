/*
 * Binds one honor entry: its logo, a name-and-count label and a nested three-column grid of season
 * names. The season names come from the honor's detail JSON under the key "season" and are drawn
 * by TeamHistorySeasonViewBinder. Each bind builds a fresh MultiTypeAdapter and GridLayoutManager,
 * so nothing from an earlier item stays on a recycled holder.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.List;

public class TeamHistoryViewBinder extends ItemViewBinder<FBTeamOverviewModel.HonorsDTO, TeamHistoryViewBinder.Holder> {
    
    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_history_honor, parent, false);
        return new Holder(root);
    }
    
    @Override
    public void onBindViewHolder(Holder holder, FBTeamOverviewModel.HonorsDTO s) {
        // The default team icon is passed as the fallback for the logo.
        ImageUtils.loadImage(holder.ivHonorLogo, s.getLogo(), R.drawable.icon_team_default);
        // For example, an honor counted 3 times shows its name, a dash, then "3次".
        holder.tvHonorNameTimes.setText(s.getNameZh() + "-" + s.getHonorNum() + "次");
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Strings are registered before items are set so each extracted season string finds its
        // binder.
        adapter.register(String.class, new TeamHistorySeasonViewBinder());
        // The raw List must hold Strings to match the only type registered above.
        List list = CommonUtils.extractSeasonListFromJson(s.getHonorDetail(), "season");
        ViseLog.d("the season data is " + list);
        // Three seasons per row, built with the application context.
        holder.rvHonorSeason.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 3));
        adapter.setItems(list);
        // The adapter gets its items before it is attached, so the grid draws full on its first
        // layout.
        holder.rvHonorSeason.setAdapter(adapter);
    }
    
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_honor_logo)
        ImageView ivHonorLogo;
        @BindView(R.id.tv_honor_name_times)
        TextView tvHonorNameTimes;
        @BindView(R.id.rv_honor_season)
        RecyclerView rvHonorSeason;
        @BindView(R.id.line)
        View line;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
