/*
 * Shows one match incident as an icon, choosing the drawable from the incident's type code, and
 * reports taps on the icon to the listener given at construction.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;

public class BattleImgViewBinder extends ItemViewBinder<LineupRes.DataBean.IncidentsListBean, BattleImgViewBinder.UIViewHolder> {

    /**
     * Must not be null, since every item click calls it without a check.
     */
    private BattleImgViewBinder.OnViewBinderInterface onViewBinderInterface;

    public BattleImgViewBinder(BattleImgViewBinder.OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public BattleImgViewBinder.UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View views = inflater.inflate(R.layout.item_lineup_img, parent, false);
        return new BattleImgViewBinder.UIViewHolder(views);
    }

    @Override
    public void onBindViewHolder(BattleImgViewBinder.UIViewHolder holder, LineupRes.DataBean.IncidentsListBean item) {
        initData(holder, item);
        // The click listener is set again on each bind and passes no item or position, so the
        // receiver can't tell which icon was tapped.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick();
        });

    }

    /**
     * 初始化数据
     */
    private void initData(BattleImgViewBinder.UIViewHolder holder, LineupRes.DataBean.IncidentsListBean event) {
        //进球
        if (event.getType() == 1) {
            // Type codes are matched one by one; a code other than 1, 3, 4, 8, 9, 15, 17 or 71
            // sets no image, so a recycled holder keeps the icon of the item it showed before.
            holder.imageView.setImageResource(R.drawable.analysis_event_goal_white_zr);
        }
        //黄牌
        else if (event.getType() == 3) {
            holder.imageView.setImageResource(R.drawable.analysis_event_yellow_white_zr);
        }
        //红牌
        else if (event.getType() == 4) {
            holder.imageView.setImageResource(R.drawable.analysis_event_red_white_zr);
        }
        //点球
        else if (event.getType() == 8) {
            holder.imageView.setImageResource(R.drawable.analysis_event_point_white_zr);
        }
        else if (event.getType() == 9) {
            holder.imageView.setImageResource(R.drawable.icon_put_down_white_zr);
        }
        //两黄一红
        else if (event.getType() == 15) {
            holder.imageView.setImageResource(R.drawable.analysis_event_turnred_white_zr);
        }
        //乌龙球
        else if (event.getType() == 17) {
            holder.imageView.setImageResource(R.drawable.analysis_event_oolong_white_zr);
        }
        //助攻
        else if (event.getType() == 71) {
            holder.imageView.setImageResource(R.drawable.icon_assist_white_zr);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        UIViewHolder(View view) {
            super(view);

            // Holds only the icon view; the click target is the whole itemView.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Callback for a tap on any incident icon; it carries no arguments.
     */
    public interface OnViewBinderInterface {
        void onItemClick();
    }
}
