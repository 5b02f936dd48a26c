/*
 * Shows one lineup incident as a small icon chosen from its type code, plus the minute it
 * happened. onBindViewHolder passes each incident to initData, which picks the drawable through a
 * chain of type checks. Substitutions pick one of two icons by direction, and the minute label is
 * written only when a minute is present.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;

/**
 * 描述    事件图标
 */
public class FillInImgViewBinder extends ItemViewBinder<LineupRes.DataBean.IncidentsListBean, FillInImgViewBinder.UIViewHolder> {
    /**
     * Holds the icon and minute views of item_fillin_img.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_minute;

        UIViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
            tv_minute = v.findViewById(R.id.tv_minute);
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_img, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.IncidentsListBean item) {
        initData(holder,item);
    }

    /**
     * Maps the incident type to its icon. Types other than those listed clear the image.
     */
    private void initData(UIViewHolder holder, LineupRes.DataBean.IncidentsListBean item) {
        if (item.getType() == 1) { //进球
            holder.imageView.setImageResource(R.drawable.analysis_event_goal);
        } else if (item.getType() == 3) { //黄牌
            holder.imageView.setImageResource(R.drawable.analysis_event_yellow);
        } else if (item.getType() == 4) { //红牌
            holder.imageView.setImageResource(R.drawable.analysis_event_red);
        } else if (item.getType() == 8) { //点球
            holder.imageView.setImageResource(R.drawable.analysis_event_point_icon);
        } else if (item.getType() == 9) { //换人
            // inOrOut 2 shows the put-down icon; any other value, including unset ones, shows the
            // replace icon.
            if(item.getInOrOut() == 2){
                holder.imageView.setImageResource(R.drawable.ic_put_down_event);
            }else{
                holder.imageView.setImageResource(R.drawable.ic_replace_event);
            }
        } else if (item.getType() == 15) { //两黄变红
            holder.imageView.setImageResource(R.drawable.analysis_event_turnred);
        } else if (item.getType() == 16) { //点球错失
            holder.imageView.setImageResource(R.drawable.ic_goal_loss_event);
        } else if (item.getType() == 17) { //乌龙球
            holder.imageView.setImageResource(R.drawable.analysis_event_oolong);
        }else if (item.getType() == 71) { //助攻
            holder.imageView.setImageResource(R.drawable.icon_assist);
        } else {
            // Setting a null drawable clears whatever image a recycled row showed before.
            holder.imageView.setImageDrawable(null);
        }
        if (item.getMinute() != null) {
            // Adds a prime mark, so minute 67 shows as "67′".
            holder.tv_minute.setText(item.getMinute() + "′");
        }
    }

}
