/*
 * Shows one bubble style per BubbleListResponse.ListBean: its image in a background view and its
 * count as text prefixed with x. The holder finds both views by id when it is created. Each bind
 * replaces the row's click handler with one that passes that row's bean to the listener set
 * through setOnItemClickListener. The listener field is read at tap time, and a null listener
 * makes taps do nothing.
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
import com.selnolor.android.live.entity.BubbleListResponse;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

public class ColorfulBarrageViewBinder extends ItemViewBinder<BubbleListResponse.ListBean, ColorfulBarrageViewBinder.BarrageHolder> {

    private OnItemClickListener mItemListener;

    @NonNull
    @Override
    public BarrageHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BarrageHolder(layoutInflater.inflate(R.layout.item_barrage_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BarrageHolder holder, @NonNull BubbleListResponse.ListBean listBean) {
        // Along with the image URL, load gets a resource id that Utils.getBubbleColorfulBgId picks
        // from the bubble level.
        ImageUtils.load(listBean.getBubbleImg(), Utils.getBubbleColorfulBgId(listBean.getBubbleLevel()), holder.ivBarrageBg);
        // A count of 5 shows as x5.
        holder.tvBarrageCount.setText("x" + listBean.getBubbleNum());
        holder.itemView.setOnClickListener(view -> {
            if (mItemListener != null) {
                mItemListener.onItemClick(listBean);
            }
        });
    }

    public static class BarrageHolder extends RecyclerView.ViewHolder {
        ImageView ivBarrageBg;
        TextView tvBarrageCount;

        public BarrageHolder(View itemView) {
            super(itemView);
            ivBarrageBg = itemView.findViewById(R.id.iv_barrage_bg);
            tvBarrageCount = itemView.findViewById(R.id.tv_barrage_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BubbleListResponse.ListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mItemListener) {
        this.mItemListener = mItemListener;
    }
}
