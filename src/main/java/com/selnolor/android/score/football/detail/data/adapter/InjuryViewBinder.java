/*
 * Shows one injured or suspended player from the lineup data per list row. The row holds an
 * avatar, the last part of the name, a position label from InjuryEnum, the shirt number, and a
 * reason text with an icon chosen by the type string. onBindViewHolder hands each item to
 * initData, which sets every view on every bind, so reused holders carry nothing over.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.constant.InjuryEnum;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.utils.ImageUtils;

public class InjuryViewBinder extends ItemViewBinder<LineupRes.DataBean.PlayerInjuryInfo, InjuryViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_injury_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.PlayerInjuryInfo item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.PlayerInjuryInfo item) {
        // With no logo, the default avatar is set directly instead of starting an image load.
        if (StringUtils.isNotNull(item.getLogo())) {
            ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
        }

        // Only the part after the last "·" is shown, so "A·B" shows "B" and a name with no "·"
        // shows whole. If the name is only separators, split returns an empty array and the full
        // name is used. getName must not be null.
        String[] playername = item.getName().split("·");
        String showname;
        showname = (playername.length == 0) ? item.getName() : playername[playername.length - 1];
        holder.homeName.setText(showname);
        String playerposition = InjuryEnum.getValueByKey(item.getPosition());
        // The position view shows the InjuryEnum value when there is one; otherwise it is
        // cleared.
        if (StringUtils.isNotNull(playerposition)) {
            holder.playerPosition.setText(playerposition);
        } else {
            holder.playerPosition.setText("");
        }
        // Joining with an empty string passes text to setText rather than a number.
        holder.homeDesc.setText(item.getNumber() + "");

        // Type is compared as a string and must not be null. "1" is shown as injury absence with
        // the injury icon, "2" as a rules suspension with the banned icon, and anything else as
        // "other" with the injury icon.
        if (item.getType().equals("1")) {
            holder.reason.setText("伤病缺席");
            holder.iv_injury_state.setImageResource(R.drawable.ic_player_injury_zr);
        } else if (item.getType().equals("2")) {
            holder.reason.setText("被规则禁赛");
            holder.iv_injury_state.setImageResource(R.drawable.icon_player_banned_zr);
        } else {
            holder.reason.setText("其他");
            holder.iv_injury_state.setImageResource(R.drawable.ic_player_injury_zr);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView homeDesc;
        LinearLayout layout_name;
        ImageView iv_injury_state;
        TextView reason;
        ImageView headerImg_home;
        TextView homeName;
        TextView playerPosition;

        UIViewHolder(View root) {
            super(root);
            homeDesc = itemView.findViewById(R.id.homeDesc);
            layout_name = itemView.findViewById(R.id.layout_name);
            iv_injury_state = itemView.findViewById(R.id.iv_injury_state);
            reason = itemView.findViewById(R.id.tv_injury_reason);
            headerImg_home = itemView.findViewById(R.id.headerImg_home);
            homeName = itemView.findViewById(R.id.homeName);
            playerPosition = itemView.findViewById(R.id.tv_player_position);
        }
    }

}
