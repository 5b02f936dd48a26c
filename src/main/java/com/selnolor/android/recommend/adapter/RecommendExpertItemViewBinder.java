/*
 * Binds one expert cell of the recommended-expert grid: a round avatar, the name and one statistic
 * line whose format follows the current filter type. The list binder keeps one instance per row
 * holder, sets its filter type before the inner adapter refreshes, and passes in its own click
 * listener, so expert taps reach the same callback as the rest of the list.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class RecommendExpertItemViewBinder extends ItemViewBinder<ExpertBean, RecommendExpertItemViewBinder.Holder> {

    private RecommendExpertListViewBinder.OnClickListener onClickListener;
    /**
     * Filter code set by the list binder: 2 shows the seven-day repay rate with a percent sign, 3
     * shows the recent maximum hit streak, and 1 or any other value shows the seven-day total and
     * hit counts.
     */
    private int filterType = 1;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @NonNull
    @Override
    public RecommendExpertItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new RecommendExpertItemViewBinder.Holder(layoutInflater.inflate(R.layout.item_recommend_expert, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendExpertItemViewBinder.Holder holder, @NonNull ExpertBean expertBean) {
        ImageUtils.loadCircle(expertBean.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(expertBean.getName());
        if (filterType == 2) {
            holder.tvHitRate.setText(expertBean.getSevenDayRepayRate() + "%");
        } else if (filterType == 3) {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, expertBean.getRecentMaxHit()));
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, expertBean.getSevenDayTotal(), expertBean.getSevenDayHit()));
        }
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still gets the tap; the position is the holder's place in the inner grid adapter at that
        // moment.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onExpertClick(getPosition(holder), expertBean);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvExpertName;
        TextView tvHitRate;

        public Holder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon_expert);
            tvExpertName = view.findViewById(R.id.tv_expert);
            tvHitRate = view.findViewById(R.id.tv_hit_rate);
        }
    }

    public void setOnClickListener(RecommendExpertListViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
