/*
 * Binds LiveRankListBean entries into rows of a live ranking list. Each bind sets the nickname, a
 * rank badge, the avatar, optional identity and level icons, the hot count and a trend arrow. For
 * each view it sets both outcomes, so recycled rows show no leftover state. Ranks 1 to 3 get medal
 * drawables instead of a number. Row taps go to an optional OnItemListener together with the row's
 * adapter position at tap time.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.LiveRankListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class LiveRankViewBinder extends ItemViewBinder<LiveRankListBean, LiveRankViewBinder.LiveRankHolder> {
    /**
     * Optional; while no listener is set, row taps are ignored.
     */
    private OnItemListener mListener;

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public LiveRankHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup  parent) {
        return new LiveRankHolder(layoutInflater.inflate(R.layout.item_user_live_rank_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRankHolder holder, @NonNull LiveRankListBean item) {
        if(StringUtils.isNotNull(item.getNickName())){
            holder.tvUserName.setText(item.getNickName());
        }else {
            holder.tvUserName.setText("");
        }
        // Example: rank 2 clears the text and uses the second medal and head background. Rank 7
        // shows "7" on a transparent background. Ranks 0 or below also fall into the default case
        // and show their number.
        switch (item.getRank()){
            case 1:
                // The text is cleared because a reused holder may still show a number from an
                // earlier default-case bind.
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no1);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no1_head);
                break;
            case 2:
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no2);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no2_head);
                break;
            case 3:
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no3);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no3_head);
                break;
            default:
                holder.tvRankNum.setText(String.valueOf(item.getRank()));
                holder.tvRankNum.setBackgroundResource(R.drawable.transparent_rectangle);
                holder.llHeaderBg.setBackgroundResource(R.drawable.transparent_rectangle);
                break;
        }

        ImageUtils.load(item.getHeadImg(),R.drawable.icon_rank_default_head,holder.ivUserHeader);
        // Identity and level icons are hidden outright when StringUtils.isNotNull rejects their
        // URL, rather than showing the default drawable.
        if (StringUtils.isNotNull(item.getIdentityIcon())) {
            ImageUtils.load(item.getIdentityIcon(),R.drawable.bg_default,holder.ivIdentityLogo);
            holder.ivIdentityLogo.setVisibility(View.VISIBLE);
        } else {
            holder.ivIdentityLogo.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(item.getLevelIcon())) {
            ImageUtils.load(item.getLevelIcon(),R.drawable.bg_default,holder.ivUserLevel);
            holder.ivUserLevel.setVisibility(View.VISIBLE);
        } else {
            holder.ivUserLevel.setVisibility(View.GONE);
        }
        // The hot section shows only for a positive count. The number below is still written when
        // the section is hidden, for example 0.
        if(item.getHotNum() > 0){
            holder.llHotLayout.setVisibility(View.VISIBLE);
        }else {
            holder.llHotLayout.setVisibility(View.GONE);
        }
        holder.tvHotNum.setText(String.valueOf(item.getHotNum()));

        // Trend is a boxed value, so null is checked first to keep the later comparisons from
        // unboxing null. A positive trend shows the up arrow, a negative trend the down arrow, and
        // null or zero hides the view.
        if(item.getTrend()==null || item.getTrend()==0){
            holder.ivRankState.setVisibility(View.GONE);
        }else {
            if(item.getTrend() > 0){
                holder.ivRankState.setImageResource(R.drawable.icon_live_rank_up);
            }else if(item.getTrend() <0){
                holder.ivRankState.setImageResource(R.drawable.icon_live_rank_down);
            }
            holder.ivRankState.setVisibility(View.VISIBLE);
        }
        // The position is read at tap time through getPosition, so it gives the row's current
        // place in the adapter.
        holder.itemView.setOnClickListener(view -> {
            if(mListener!=null){
                mListener.onItemClick(getPosition(holder),item);
            }
        });

    }

    /**
     * Caches view lookups for one inflated ranking row. ivIdentityLogo is bound to the
     * iv_identity_level id.
     */
    public static class LiveRankHolder extends RecyclerView.ViewHolder {
        TextView tvRankNum;
        LinearLayout llHeaderBg;
        ImageView ivUserHeader;
        ImageView ivRankState;
        TextView tvUserName;
        ImageView ivIdentityLogo;
        ImageView ivUserLevel;

        TextView tvHotNum;
        LinearLayout llHotLayout;

        public LiveRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRankNum=itemView.findViewById(R.id.tv_rank_num);
            llHeaderBg=itemView.findViewById(R.id.ll_header_bg);
            ivUserHeader=itemView.findViewById(R.id.iv_user_header);
            ivRankState=itemView.findViewById(R.id.iv_rank_state);
            tvUserName=itemView.findViewById(R.id.tv_user_name);
            ivIdentityLogo=itemView.findViewById(R.id.iv_identity_level);
            ivUserLevel=itemView.findViewById(R.id.iv_user_level);
            tvHotNum=itemView.findViewById(R.id.tv_hot_num);
            llHotLayout=itemView.findViewById(R.id.ll_hot_layout);

        }
    }

    /**
     * Receives the tapped row's adapter position and the bean it was bound with.
     */
    public interface OnItemListener {
        void onItemClick(int position, LiveRankListBean item);
    }

}
