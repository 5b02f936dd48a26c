/*
 * Shows player transfer records as list rows through the MultiType ItemViewBinder API.
 * onCreateViewHolder inflates the row and Holder binds its views. onBindViewHolder maps the
 * position letter and transfer type code to Chinese labels, then formats the player's height,
 * weight, date and fee. The type field, set through setType and read on every bind, picks the
 * color of the fee text.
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

public class FBTeamTransferRecordViewBinder extends ItemViewBinder<FBTeamTransferModel, FBTeamTransferRecordViewBinder.Holder> {
    /**
     * Fee color switch read during binding; 1 (the default) gives red_mile, and any other value
     * gives green5. Changing it affects only rows bound afterwards.
     */
    private int type = 1;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_fb_team_transfer_record, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull FBTeamTransferModel transferModel) {
        // The divider is hidden only on the row whose position equals itemCount - 1. For example,
        // with 5 items, the row at position 4 has no line.
        viewHolder.line.setVisibility(getPosition(viewHolder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        //加载数据
        ImageUtils.loadImage(viewHolder.ivPlayerHeader, transferModel.getImage(), R.drawable.default_logo_home_team);
        viewHolder.tvPlayerName.setText(transferModel.getNameZh());
        String postData = "";
        // "F", "M" and "D" map to forward, midfield and defender. Any other value, including null,
        // falls through to the goalkeeper label, and equals() on the literal keeps null from
        // throwing.
        if("F".equals(transferModel.getPosition())){
            postData = "前锋";
        }else if("M".equals(transferModel.getPosition())){
            postData = "中场";
        }else if("D".equals(transferModel.getPosition())){
            postData = "后卫";
        }else{
            postData = "守门员";
        }
        // For example, position "M", height 180 and weight 75 produce "中场/180cm/75kg".
        viewHolder.tvPlayerInfo.setText(postData + "/" + transferModel.getHeight() + "cm" + "/" + transferModel.getWeight() + "kg");
        String typeText = "";
        // Type codes 1 to 7 map to loan, loan end, transfer, retired, draft, released and signed;
        // any other code shows "未知" (unknown).
        if (1 == transferModel.getType()) {
            typeText = "租借";
        } else if (2 == transferModel.getType()) {
            typeText = "租借结束";
        } else if (3 == transferModel.getType()) {
            typeText = "转会";
        } else if (4 == transferModel.getType()) {
            typeText = "退役";
        } else if (5 == transferModel.getType()) {
            typeText = "选秀";
        } else if (6 == transferModel.getType()) {
            typeText = "已解约";
        } else if (7 == transferModel.getType()) {
            typeText = "已签约";
        }else{
            typeText = "未知";
        }
        viewHolder.tvTransferReason.setText(typeText);
        // The team shown is always the getFromName value.
        viewHolder.tvTeamName.setText(transferModel.getFromName());
        // The transfer time is formatted as a date only, as "yyyy-MM-dd".
        viewHolder.tvTransferDate.setText(DateUtils.getDateToString(transferModel.getTransferTime(), "yyyy-MM-dd"));
        // A fee of exactly 0 shows "-". Any other fee is formatted by
        // CommonUtils.formatFileSizeWithRounding with a "€" suffix.
        if (transferModel.getTransferFee() == 0 ){
            viewHolder.tvTransferMoney.setText("-");
        }else {
            viewHolder.tvTransferMoney.setText( CommonUtils.formatFileSizeWithRounding(transferModel.getTransferFee()) +"€");
        }

        // The fee color is set on every bind, so a recycled row never keeps the color from the
        // previous type.
        if(type == 1 ){
            viewHolder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        }else {
            viewHolder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.green5));
        }

    }

    /**
     * Call this before the adapter binds rows; rows already on screen keep their color until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Inner class, so each holder is tied to its binder instance. Its annotated fields are filled
     * by ButterKnife.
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
