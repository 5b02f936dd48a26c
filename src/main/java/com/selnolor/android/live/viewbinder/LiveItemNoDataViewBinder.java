/*
 * Shows an empty-state row for a NoDataBean. The bean's icon resource goes into the image view,
 * and its description goes into the text view when present.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.NoDataBean;
import com.selnolor.android.mine.util.StringUtils;

/**
 * @Desc: 无数据显示使用
 */

public class LiveItemNoDataViewBinder extends ItemViewBinder<NoDataBean, LiveItemNoDataViewBinder.NoDataViewHolder> {
    @NonNull
    @Override
    public NoDataViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup  parent) {
        return new NoDataViewHolder(inflater.inflate(R.layout.item_no_data_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoDataViewHolder holder, @NonNull NoDataBean item) {
        // When StringUtils.isNotNull rejects the description, the text view is left unchanged and
        // keeps the layout's text or whatever an earlier bind set.
        if(StringUtils.isNotNull(item.getDesc())){
            holder.noDataDesc.setText(item.getDesc());
        }
        // The icon is an Android resource id and is applied on every bind.
        holder.noDataBg.setImageResource(item.getIcon());
    }

    public static class NoDataViewHolder extends RecyclerView.ViewHolder {
        ImageView noDataBg;
        TextView noDataDesc;

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            noDataBg=itemView.findViewById(R.id.iv_no_data_bg);
            noDataDesc=itemView.findViewById(R.id.tv_no_data_desc);

        }
    }

}
