/*
 * Shows player transfers as list rows with the MultiType ItemViewBinder API, using the
 * item_fb_team_transfer layout. onBindViewHolder turns the position letter and the type code into
 * Chinese labels, then formats height, weight, transfer date and fee. The fee is always colored
 * red_mile. The binder keeps no state of its own apart from what the ItemViewBinder base provides.
 */
package com.selnolor.android.data.team.adapter;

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
import com.selnolor.android.data.entity.FBTeamTransferModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * Binds FBTeamTransferModel items into Holder rows; has no fields of its own.
 */
public class FBTeamTransferViewBinder extends ItemViewBinder<FBTeamTransferModel, FBTeamTransferViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_fb_team_transfer, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull FBTeamTransferModel transferModel) {
        // The divider is hidden on the last row only. For example, with 3 items, position 2 equals
        // 3 - 1 and gets GONE.
        viewHolder.line.setVisibility(getPosition(viewHolder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        //加载数据
        ImageUtils.loadImage(viewHolder.ivPlayerHeader, transferModel.getImage(), R.drawable.default_logo_home_team);
        viewHolder.tvPlayerName.setText(transferModel.getNameZh());
        String postData = "";
        // "F", "M" and "D" give forward, midfield and defender. Any other value, including null,
        // gives the goalkeeper label, and because equals() is called on the literal, a null
        // position does not throw.
        if("F".equals(transferModel.getPosition())){
            postData = "前锋";
        }else if("M".equals(transferModel.getPosition())){
            postData = "中场";
        }else if("D".equals(transferModel.getPosition())){
            postData = "后卫";
        }else{
            postData = "守门员";
        }
        // For example, "F", 185 and 80 produce "前锋/185cm/80kg".
        viewHolder.tvPlayerInfo.setText(postData + "/" + transferModel.getHeight() + "cm" + "/" + transferModel.getWeight() + "kg");
        String type = "";
        // Codes 1 to 7 become loan, loan end, transfer, retired, draft, released and signed; any
        // other code becomes "未知" (unknown).
        if (1 == transferModel.getType()) {
            type = "租借";
        } else if (2 == transferModel.getType()) {
            type = "租借结束";
        } else if (3 == transferModel.getType()) {
            type = "转会";
        } else if (4 == transferModel.getType()) {
            type = "退役";
        } else if (5 == transferModel.getType()) {
            type = "选秀";
        } else if (6 == transferModel.getType()) {
            type = "已解约";
        } else if (7 == transferModel.getType()) {
            type = "已签约";
        }else{
            type = "未知";
        }
        viewHolder.tvTransferReason.setText(type);
        // The team column always shows the getFromName value.
        viewHolder.tvTeamName.setText(transferModel.getFromName());
        // Formats only the date part of the transfer time, as "yyyy-MM-dd".
        viewHolder.tvTransferDate.setText(DateUtils.getDateToString( transferModel.getTransferTime(), "yyyy-MM-dd"));
        // A zero fee shows "-"; any other fee goes through formatFileSizeWithRounding with a "€"
        // suffix.
        if (transferModel.getTransferFee() == 0 ){
            viewHolder.tvTransferMoney.setText("-");
        }else {
            viewHolder.tvTransferMoney.setText( CommonUtils.formatFileSizeWithRounding(transferModel.getTransferFee()) +"€");
        }
        // The color is fixed here and reset on every bind.
        viewHolder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.red_mile));

    }

    /**
     * Inner class holding the row's views; ButterKnife fills its annotated fields.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_player_header)
        ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name)
        TextView tvPlayerName;
        @BindView(R.id.tv_player_info)
        TextView tvPlayerInfo;
        @BindView(R.id.tv_transfer_reason)
        TextView tvTransferReason;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_transfer_date)
        TextView tvTransferDate;
        @BindView(R.id.tv_transfer_money)
        TextView tvTransferMoney;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields through the matching _ViewBinding class and throws if a required id
            // is missing.
            ButterKnife.bind(this, itemView);
        }
    }

}
