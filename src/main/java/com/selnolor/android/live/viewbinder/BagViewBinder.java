/*
 * Shows an item from the nobility backpack in a gift grid with name, image and a remaining-days or
 * remaining-count label. Among rows, the one whose name equals selectedName is highlighted. That
 * value is shared by the whole binder, can be set from outside, and is also picked up from any
 * item bound with state 1. Tapping an item that is not in use sets its state to 1 before notifying
 * the listener. Two string payloads then allow partial refreshes: one re-syncs highlight and state
 * against selectedName, the other redraws only the label.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.NobilityBagListBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

/**
 * @Description: 贵族背包 -- 适配器
 */
public class BagViewBinder extends ItemViewBinder<NobilityBagListBean, BagViewBinder.BagHolder> {

    /**
     * Payload for a partial refresh that redraws only the remaining-time label from the item's
     * current state.
     */
    public static final String REFRESH_SELECT_STATE = "REFRESH_SELECT_STATE";
    /**
     * Payload for a partial refresh that re-derives each row's highlight and state from
     * selectedName.
     */
    public static final String REFRESH_BAG_SELECT_STATE = "REFRESH_BAG_SELECT_STATE";
    private OnBagItemListener mItemListener;
    /**
     * One value for all rows; during full binds, the last bound item with state 1 overwrites it.
     */
    private String selectedName = "";

    @NonNull
    @Override
    public BagHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_gift, parent, false);
        return new BagHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BagHolder holder, @NonNull NobilityBagListBean bean) {
        // Binding an item marked in use makes it the selected name before the highlight check just
        // below.
        if (bean.getState() == 1){//使用中的项记为选中
            selectedName = bean.getName();
        }
        holder.llGift.setSelected(bean.getName().equals(selectedName));

        holder.tvGiftName.setText(bean.getName());
        ImageUtils.loadImage(holder.ivGift, bean.getImg(), R.drawable.icon_default_gift, R.drawable.icon_default_gift);
        // Type 1 counts remaining days; any other type counts remaining uses. State 1 adds an "in
        // use" suffix.
        if (bean.getType() == 1) {//天数
            if (bean.getState() == 1) {
                holder.tvGiftPrice.setText("剩余"+bean.getRemainDay()+"天 使用中");
            } else {
                holder.tvGiftPrice.setText("剩余"+bean.getRemainDay()+"天");
            }
        } else {//次数
            if (bean.getState() == 1) {
                holder.tvGiftPrice.setText("剩余"+bean.getNumber()+"个 使用中");
            } else {
                holder.tvGiftPrice.setText("剩余"+bean.getNumber()+"个");
            }
        }
        // Tapping an item already in use does nothing; otherwise the bean is marked in use first,
        // so the listener sees state 1.
        holder.llGift.setOnClickListener(v -> {
            if (mItemListener != null && bean.getState() != 1) {//选择当前项为使用状态
                bean.setState(1);
                mItemListener.onItemClick(getPosition(holder), bean);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BagHolder holder, @NonNull NobilityBagListBean bean, @NonNull List<?> payloads) {
        if (!Utils.isEmpty(payloads)) {
            // Only the first payload is read, and it is cast to String, so any other payload type
            // throws ClassCastException.
            String payload = (String) payloads.get(0);
            if (REFRESH_BAG_SELECT_STATE.equalsIgnoreCase(payload)) {
                holder.llGift.setSelected(bean.getName().equals(selectedName));
                // Rewrites state from the name match, so other rows drop to 0 and only rows named
                // selectedName end at 1.
                bean.setState(bean.getName().equals(selectedName) ? 1 : 0);
            } else if (REFRESH_SELECT_STATE.equalsIgnoreCase(payload)){
                if (bean.getType() == 1) {//天数
                    if (bean.getState() == 1) {
                        holder.tvGiftPrice.setText("剩余"+bean.getRemainDay()+"天 使用中");
                    } else {
                        holder.tvGiftPrice.setText("剩余"+bean.getRemainDay()+"天");
                    }
                } else {//次数
                    if (bean.getState() == 1) {
                        holder.tvGiftPrice.setText("剩余"+bean.getNumber()+"个 使用中");
                    } else {
                        holder.tvGiftPrice.setText("剩余"+bean.getNumber()+"个");
                    }
                }
            }
        }else {
            // With no payloads, this falls through to the full two-argument bind.
            super.onBindViewHolder(holder, bean, payloads);
        }
    }

    public static class BagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift)
        ImageView ivGift;

        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;

        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;

        @BindView(R.id.ll_gift)
        ConstraintLayout llGift;

        public BagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnBagItemListener(OnBagItemListener onBagItemListener){
        this.mItemListener = onBagItemListener;
    }

    public interface OnBagItemListener {
        void onItemClick(int position, NobilityBagListBean giftBean);
    }

    /**
     * Replaces the shared selected name; rows change only when they are bound or refreshed again.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
