/*
 * Inflates item_fb_team_honor and fills its three views from one HonorsDTO; the binder keeps no
 * state and handles no taps.
 */
package com.selnolor.android.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.utils.ImageUtils;

/**
 * One honour on the team overview's horizontal strip: its cup, name and how many times it was won.
 */
public class FBTeamHonorViewBinder extends ItemViewBinder<FBTeamOverviewModel.HonorsDTO, FBTeamHonorViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_fb_team_honor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBTeamOverviewModel.HonorsDTO honor) {
        // icon_team_default is passed as the default drawable for the cup logo.
        ImageUtils.loadImage(holder.ivHonorLogo, honor.getLogo(), R.drawable.icon_team_default);
        holder.tvHonorName.setText(honor.getNameZh());
        // The count gets the suffix 次, so 3 shows as "3次".
        holder.tvHonorNum.setText(honor.getHonorNum() + "次");
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivHonorLogo;
        TextView tvHonorName;
        TextView tvHonorNum;

        /**
         * Views are looked up once per inflated row, so each bind only sets values.
         */
        Holder(@NonNull View root) {
            super(root);
            ivHonorLogo = root.findViewById(R.id.iv_honor_logo);
            tvHonorName = root.findViewById(R.id.tv_honor_name);
            tvHonorNum = root.findViewById(R.id.tv_honor_num);
        }
    }
}
