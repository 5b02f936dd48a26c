/*
 * Binds one row of a player's incident list: the player's avatar, short name and number, then an
 * icon and text label chosen by the incident type code, then the minute. initData runs on each
 * bind and writes every view in every branch, so a recycled row keeps nothing from its previous
 * item.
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
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * 球员的事件 ：进球，换人，点球，红黄牌，乌龙球，助攻
 */
public class IncidentViewBinder extends ItemViewBinder<LineupRes.DataBean.PlayerIncidentsBean, IncidentViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_indicent_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentViewBinder.UIViewHolder holder, @NonNull LineupRes.DataBean.PlayerIncidentsBean item) {
        initData(holder, item);
    }

    /**
     * Fills the player avatar, name and number, then the incident icon and label, then the minute.
     * Each field is cleared when its data is absent.
     */
    private void initData(IncidentViewBinder.UIViewHolder holder, LineupRes.DataBean.PlayerIncidentsBean item) {

        //设置球员图标及名称
        if (item.getPlayer() != null) {
            //设置球员头像
            if (StringUtils.isNotNull(item.getPlayer().getLogo())) {
                // The avatar is drawn clipped to a circle with the default avatar as placeholder;
                // a blank logo sets the default image directly.
                ImageUtils.loadCircle(MyApp.getContext(), item.getPlayer().getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
            } else {
                holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            }
            //设置球员名称
            if (StringUtils.isNotNull(item.getPlayer().getName())) {
                String name = "";
                // Only the part after the last '·' is shown, so "A·B" becomes "B". A name made
                // only of separators yields an empty array and falls back to the full name.
                String[] playerName = item.getPlayer().getName().split("·");
                if (playerName != null && playerName.length != 0) {
                    name = playerName[playerName.length - 1];
                } else {
                    name = item.getPlayer().getName();
                }
                holder.homeName.setText(name);
            } else {
                holder.homeName.setText("");
            }

            //设置球员号码
            if (StringUtils.isNotNull(item.getPlayer().getNumber())) {
                // The number is text here and is shown unchanged.
                holder.homeDesc.setText(item.getPlayer().getNumber());
            } else {
                holder.homeDesc.setText("");
            }
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            holder.homeName.setText("");
            holder.homeDesc.setText("");
        }

        //进球，换人，点球，红黄牌，乌龙球，助攻
        if (item.getType() == 1) {
            // Each recognised code sets its own drawable and label. Code 9 also checks getInOrOut
            // to choose between two icons.
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_goal);
            holder.reason.setText("进球");
        } else if (item.getType() == 3) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_yellow);
            holder.reason.setText("黄牌");
        } else if (item.getType() == 4) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_red);
            holder.reason.setText("红牌");
        } else if (item.getType() == 8) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_point_icon);
            holder.reason.setText("点球");
        } else if (item.getType() == 9) {
            // inOrOut 2 gets ic_put_down_event and its label; any other value gets
            // ic_replace_event and its label.
            if (item.getInOrOut() == 2) {
                holder.iv_incident_state.setImageResource(R.drawable.ic_put_down_event);
                holder.reason.setText("换下");
            } else {
                holder.iv_incident_state.setImageResource(R.drawable.ic_replace_event);
                holder.reason.setText("换上");
            }
        } else if (item.getType() == 15) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_turnred);
            holder.reason.setText("两黄变红");
        } else if (item.getType() == 16) {
            holder.iv_incident_state.setImageResource(R.drawable.ic_goal_loss_event);
            holder.reason.setText("点球未进");
        } else if (item.getType() == 17) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_oolong);
            holder.reason.setText("乌龙球");
        } else if (item.getType() == 71) {
            holder.iv_incident_state.setImageResource(R.drawable.icon_assist);
            holder.reason.setText("助攻");
        } else {
            // Codes with no branch, for example 2, clear the icon and label so nothing from a
            // recycled row remains.
            holder.iv_incident_state.setImageDrawable(null);
            holder.reason.setText("");
        }

        //设置比赛时间分钟
        if (item.getMinute() != null) {
            // A minute of 45 displays as "45′".
            holder.tv_incident_min.setText(item.getMinute() + "′");
        } else {
            holder.tv_incident_min.setText("");
        }
    }

    /**
     * Holds the six views looked up by id once when the row is created; initData only writes to
     * them.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView homeDesc;
        ImageView headerImg_home;
        TextView reason;
        ImageView iv_incident_state;
        TextView tv_incident_min;
        TextView homeName;

        UIViewHolder(View view) {
            super(view);

            homeDesc = itemView.findViewById(R.id.homeDesc);
            headerImg_home = itemView.findViewById(R.id.headerImg_home);
            reason = itemView.findViewById(R.id.tv_incident_reason);
            tv_incident_min = itemView.findViewById(R.id.tv_incident_min);
            iv_incident_state = itemView.findViewById(R.id.iv_incident_state);
            homeName = itemView.findViewById(R.id.homeName);


        }
    }
}
