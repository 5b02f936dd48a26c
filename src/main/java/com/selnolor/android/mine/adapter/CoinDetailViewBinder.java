/*
 * Binds coin-ledger entries (CoinDetailBean) into rows showing the amount, two descriptive lines
 * and a date. The sign of the reward decides both the amount format and which bean fields fill the
 * two text lines.
 */
package com.selnolor.android.mine.adapter;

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
import com.selnolor.android.mine.entity.CoinDetailBean;

public class CoinDetailViewBinder extends ItemViewBinder<CoinDetailBean, CoinDetailViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                       @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_item_coin_detail,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CoinDetailBean viewBean) {
        // A reward of 20 shows "+20" with the task name and task description. Zero or a negative
        // value such as -20 shows "0" or "-20" (String.valueOf already adds the minus sign), with
        // the task description and group name shifted into the two lines.
        if (viewBean.getReward() > 0){
            holder.tvCoinCount.setText("+"+viewBean.getReward());
            holder.tvTask.setText(viewBean.getTaskName());
            holder.tvDesc.setText(viewBean.getTaskDesc());
        }else {
            holder.tvCoinCount.setText(String.valueOf(viewBean.getReward()));
            holder.tvTask.setText(viewBean.getTaskDesc());
            holder.tvDesc.setText(viewBean.getGroupName());
        }
        // The creation time is shown exactly as the bean holds it.
        holder.tvDate.setText(viewBean.getCreateTime());
    }

    /**
     * Views are bound by Butter Knife; the fields stay package-visible so the binding class can
     * assign them.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_category)
        TextView tvTask;
        @BindView(R.id.tv_desc_task)
        TextView tvDesc;
        @BindView(R.id.tv_coin_count)
        TextView tvCoinCount;
        @BindView(R.id.tv_date)
        TextView tvDate;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
