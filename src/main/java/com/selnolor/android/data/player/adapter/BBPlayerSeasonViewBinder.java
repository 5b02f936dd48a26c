/*
 * Shows one season stat row for a MultiType item binder: a label from getOverName and its value
 * from getData, each in its own TextView of item_bb_player_season.
 */
package com.selnolor.android.data.player.adapter;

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
import com.selnolor.android.data.entity.BBPlayerSeasonModel;

public class BBPlayerSeasonViewBinder extends ItemViewBinder<BBPlayerSeasonModel, BBPlayerSeasonViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v=inflater.inflate(R.layout.item_bb_player_season,parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBPlayerSeasonModel data) {
        // Both texts are set on every bind, so a recycled row never shows the previous season's
        // label or value.
        holder.tvName.setText(data.getOverName());
        holder.tvData.setText(data.getData());
    }
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_data)
        TextView tvData;
        /**
         * ButterKnife.bind fills tvName and tvData through
         * BBPlayerSeasonViewBinder$Holder_ViewBinding before any onBindViewHolder call uses them.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
