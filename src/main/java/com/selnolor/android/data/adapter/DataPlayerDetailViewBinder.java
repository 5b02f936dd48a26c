/*
 * Binds a player ranking row with a 1-based rank taken from the row's adapter position, the
 * player's name, a number from getNum, and player and team logos.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.DataPlayerDetail;
import com.selnolor.android.utils.ImageUtils;

public class DataPlayerDetailViewBinder extends ItemViewBinder<DataPlayerDetail, DataPlayerDetailViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_detail, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerDetail item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, DataPlayerDetail item){
        // The addition runs before the string join, so adapter position 4 becomes 5 and then "5";
        // the rank therefore follows list order, not any field of the item.
        holder.ranking.setText(getPosition(holder)+1+"");
        holder.playerName.setText(item.getPlayerName());
        // getNum() is shown as the row's score text.
        holder.score.setText(item.getNum());
        // Both images use icon_team_default as the drawable argument to ImageUtils.load.
        ImageUtils.load(MyApp.getContext(),item.getPlayerLogo(),R.drawable.icon_team_default,holder.playerLogo);
        ImageUtils.load(MyApp.getContext(),item.getTeamLogo(),R.drawable.icon_team_default,holder.teamLogo);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView teamLogo,playerLogo;
        TextView score,playerName,ranking;

        UIViewHolder(View root) {
            super(root);
            teamLogo = root.findViewById(R.id.teamLogo);
            playerLogo = root.findViewById(R.id.playerLogo);
            score = root.findViewById(R.id.score);
            playerName = root.findViewById(R.id.playerName);
            ranking = root.findViewById(R.id.ranking);

        }
    }
}
