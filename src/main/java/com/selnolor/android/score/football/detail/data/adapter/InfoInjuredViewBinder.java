/*
 * Shows one injured or suspended player per list row: a circular avatar with a default head image,
 * a shortened name, the shirt number, a position label from InjuryEnum, the reason text and an
 * icon chosen by the injury type. onCreateViewHolder inflates the row and looks up its views once,
 * and onBindViewHolder hands each item to initData, which fills those views.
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
import com.selnolor.android.commom.util.NameUtil;
import com.selnolor.android.score.football.detail.constant.InjuryEnum;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.utils.ImageUtils;

public class InfoInjuredViewBinder extends ItemViewBinder<InjuryRes.DataBean.InjuryBean, InfoInjuredViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_injured, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull InjuryRes.DataBean.InjuryBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, InjuryRes.DataBean.InjuryBean item) {
        // The default head image is the placeholder while the logo loads, and it stays if the load
        // fails.
        ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.mipmap.my_nor_head, holder.headerImg);
        holder.name.setText(NameUtil.subLastName(item.getName()));
        // The number gets the 号 suffix, so number 10 shows as "10号".
        holder.desc.setText(item.getNumber() + "号");
        holder.status.setText(InjuryEnum.getValueByKey(item.getPosition()));
        holder.statueDesc.setText(item.getReason());

        // Type 1 shows the medical icon and type 2 the stop icon. Any other type hides the icon.
        // The explicit GONE matters because holders are reused, so an icon left from an earlier
        // row would otherwise stay visible.
        if (item.getType() == 1) {
            holder.typeImg.setImageResource(R.drawable.icon_medical_treatment);
            holder.typeImg.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            holder.typeImg.setImageResource(R.drawable.icon_stop);
            holder.typeImg.setVisibility(View.VISIBLE);
        } else {
            holder.typeImg.setVisibility(View.GONE);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImg;
        View underline;
        TextView name;
        TextView desc;
        TextView status;
        TextView statueDesc;
        ImageView typeImg;

        UIViewHolder(View root) {
            super(root);
            headerImg = itemView.findViewById(R.id.headerImg);
            underline = itemView.findViewById(R.id.underline);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            status = itemView.findViewById(R.id.status);
            statueDesc = itemView.findViewById(R.id.statueDesc);
            typeImg = itemView.findViewById(R.id.typeImg);
        }
    }

}
