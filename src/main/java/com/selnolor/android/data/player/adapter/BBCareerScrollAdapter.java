/*
 * Turns a list of strings into one row of text cells, one inflated cell per string, each showing
 * the string at its position. The list comes in through setDatas, which redraws the whole row, and
 * a null list gives no cells.
 */
package com.selnolor.android.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;

import java.util.List;

public class BBCareerScrollAdapter extends RecyclerView.Adapter<BBCareerScrollAdapter.ScrollViewHolder>{
    private Context context;
    /**
     * Cell texts in display order; null until setDatas is called.
     */
    private List<String> rightDatas;
    private int type=0;
    public BBCareerScrollAdapter(Context context){
        this.context=context;
    }
    public void setDatas(List<String> rightDatas){
        this.rightDatas=rightDatas;
        // Redraws the whole row rather than a range, because the list reference itself is replaced
        // and any cell may differ.
        notifyDataSetChanged();
    }
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public ScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_content,parent,false);
        return new ScrollViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder holder, int position) {
        holder.mTvScrollItem.setText(rightDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The null guard lets RecyclerView ask for the count before setDatas has run without
        // failing.
        return rightDatas==null?0:rightDatas.size();
    }
    class ScrollViewHolder extends RecyclerView.ViewHolder{
        TextView mTvScrollItem;
        ImageView ivTeamLogo;

        public ScrollViewHolder(View itemView) {
            super(itemView);
            mTvScrollItem=itemView.findViewById(R.id.tv_info_data);
            ivTeamLogo=itemView.findViewById(R.id.iv_team_logo);
        }
    }
}
