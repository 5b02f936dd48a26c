/*
 * Shows each string item as the text of one TextView inflated from item_fbl_data_top_right.
 * ButterKnife fills the holder's field when the holder is built, and binding only sets the text,
 * with no click handling or state.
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
 * 自定义数据，标题
 */
public class DataTopRightViewBinder extends ItemViewBinder<String, DataTopRightViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_fbl_data_top_right, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String text) {
        holder.tvRightScroll.setText(text);
    }


    /**
     * ButterKnife.bind runs in the constructor, so tvRightScroll is set before onBindViewHolder
     * first uses it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_scroll)
        TextView tvRightScroll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
