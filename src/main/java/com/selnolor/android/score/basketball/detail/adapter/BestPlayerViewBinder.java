/*
 * Binds one best-player row: the statistic's name and, for home and for away, the player's name
 * and his value, inflated from item_bb_best_player. The holder looks its views up once at
 * creation, and each bind only fills them.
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

/**
 * 最佳球员: for one statistic (得分, 篮板, 助攻 …) the best player of each team and his number.
 */
public class BestPlayerViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.BestPlayersBean, BestPlayerViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params are generated from it.
        View root = inflater.inflate(R.layout.item_bb_best_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.BestPlayersBean item) {
        holder.name.setText(item.getName());
        holder.homePlayer.setText(item.getHomePlayerName());
        // Each value is turned into text first, because TextView.setText(int) reads a number as a
        // string resource id.
        holder.homeValue.setText(String.valueOf(item.getHomeValue()));
        holder.awayPlayer.setText(item.getAwayPlayerName());
        holder.awayValue.setText(String.valueOf(item.getAwayValue()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView homePlayer;
        TextView homeValue;
        TextView awayPlayer;
        TextView awayValue;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_best_name);
            homePlayer = itemView.findViewById(R.id.tv_home_player);
            homeValue = itemView.findViewById(R.id.tv_home_value);
            awayPlayer = itemView.findViewById(R.id.tv_away_player);
            awayValue = itemView.findViewById(R.id.tv_away_value);
        }
    }
}
