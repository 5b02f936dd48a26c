/*
 * Shows each plain string item as the text of one TextView inflated from
 * item_fbl_data_custome_right. ButterKnife fills the holder's field when the holder is built, and
 * binding only sets the text, with no click handling or shared state.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * 自定义数据，右侧数据项
 */
public class DataCustomRightViewBinder extends ItemViewBinder<String, DataCustomRightViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_fbl_data_custome_right, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String dataRightModel) {
        holder.tvInfoData.setText(dataRightModel);
    }


    /**
     * ButterKnife.bind runs in the constructor, so tvInfoData is set before onBindViewHolder first
     * uses it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_data)
        TextView tvInfoData;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
