/*
 * Renders one transfer record as a list row. It creates the holder from the transfer row layout
 * and, on each bind, fills the type label, both team logos, the date and the fee. All text comes
 * from shared formatting helpers, and both logos load through the image helper with
 * icon_team_default passed alongside.
 */
package com.selnolor.android.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBPlayerTransferModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;

public class FBPlayerTransferViewBinder extends ItemViewBinder<FBPlayerTransferModel, FBPlayerTransferViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_player_transfer, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBPlayerTransferModel item) {
        // The numeric type code goes through mapTransferType to become the label text.
        holder.tvTypeName.setText(CommonUtils.mapTransferType(item.getType().intValue()));
        ImageUtils.loadImage(holder.ivFromTeamLogo, item.getFromLogo(), R.drawable.icon_team_default);
        holder.tvTransferDate.setText(CommonUtils.formatTransferTime(item.getTransferTime()));
        ImageUtils.loadImage(holder.ivToTeamLogo, item.getToLogo(), R.drawable.icon_team_default);
        // The fee is cut to an int with intValue before formatting, so any fraction is dropped.
        // The euro sign is then appended after the helper's text.
        holder.tvTransferMoney.setText(CommonUtils.formatFileSizeWithRounding(item.getTransferFee().intValue()) + "€");
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.iv_from_team_logo)
        ImageView ivFromTeamLogo;
        @BindView(R.id.tv_transfer_date)
        TextView tvTransferDate;
        @BindView(R.id.iv_to_team_logo)
        ImageView ivToTeamLogo;
        @BindView(R.id.tv_transfer_money)
        TextView tvTransferMoney;
    }
}
