/*
 * Shows the given strings as a list, one text view per entry, reading each one by position on
 * bind. setDatas swaps the list and redraws every item, and a null list yields no items.
 */
package com.selnolor.android.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;

import java.util.List;

public class PlayerCareerHeaderAdapter extends RecyclerView.Adapter<PlayerCareerHeaderAdapter.TabViewHolder> {
    private List<String> datas;
    private Context context;

    public PlayerCareerHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_header, parent, false);
        return new TabViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // The string at the same index is shown as is, so entries must already be in display
        // order.
        holder.mTabTv.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTabTv;

        public TabViewHolder(View itemView) {
            super(itemView);
            // The cast expects tv_right_scroll in the inflated layout to be a TextView.
            mTabTv = (TextView) itemView.findViewById(R.id.tv_right_scroll);
        }
    }
}
