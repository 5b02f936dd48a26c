/*
 * Shows one season string per cell in an honor item's season grid. MultiType calls
 * onCreateViewHolder to inflate the season layout and onBindViewHolder to put the string into its
 * text view. The Holder fills its view field through ButterKnife.bind at construction, so the
 * field is set before any bind.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class TeamHistorySeasonViewBinder extends
        ItemViewBinder<String, TeamHistorySeasonViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_history_season_honor, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, String s) {
        // The string is shown as given, with no formatting.
        holder.tvSeasonName.setText(s);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_season_name)
        TextView tvSeasonName;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
