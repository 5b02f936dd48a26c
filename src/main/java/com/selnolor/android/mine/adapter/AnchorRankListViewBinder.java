/*
 * Draws one anchor rank row: rank number, name, avatar, a popularity or spending count, and either
 * an animated live tag or a follow icon. The category given at construction picks which count
 * label and whether the level icon shows. Taps on the follow icon and on the whole row go to an
 * optional listener. Each bind sets visibility in both branches, so a recycled row never keeps the
 * previous item's state.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.NumberUtil;
import com.selnolor.android.mine.entity.AnchorRankListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.widget.LiveStateTag;

public class AnchorRankListViewBinder extends ItemViewBinder<AnchorRankListBean,AnchorRankListViewBinder.ListViewHolder> {

    /**
     * 1 shows the level icon with the "人气" count; any other value hides it and uses "壕气".
     */
    private int category = 0;

    public AnchorRankListViewBinder(int category) {
        this.category = category;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ListViewHolder(layoutInflater.inflate(R.layout.item_rank_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, @NonNull AnchorRankListBean item) {
        // Position plus 4, so position 0 shows "4" and position 6 shows "10".
        holder.tvRankNum.setText(String.valueOf(getPosition(holder)+4));
        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvRankName.setText(item.getNickName());
        } else {
            holder.tvRankName.setText("");
        }
        ImageUtils.load(item.getHeadImg(),R.drawable.icon_rank_default_head,holder.ivRankHeader);
        if (category == 1) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            ImageUtils.load(item.getLevelLogo(),holder.ivLevel);
            holder.tvFansNum.setText("人气 "+ NumberUtil.setBigValueFormat(item.getNumber()));
        } else {
            holder.ivLevel.setVisibility(View.GONE);
            holder.tvFansNum.setText("壕气 "+ NumberUtil.setBigValueFormat(item.getNumber()));
        }
        // A live anchor shows the tag and hides the follow icon; otherwise the icon image reflects
        // getIsAttention(), 1 meaning followed.
        if (item.getIsLive() == 1) {
            holder.liveStateTag.setState(0);
            holder.liveStateTag.setVisibility(View.VISIBLE);
            holder.ivFollowState.setVisibility(View.GONE);
            holder.liveStateTag.setStateContent("直播");
            // The animation starts 100 ms later, posted on the tag itself, and only if the tag is
            // still non-null at that point.
            holder.liveStateTag.postDelayed(() -> {
                if (holder.liveStateTag!=null) {
                    holder.liveStateTag.start(800L);
                }
            },100L);
        } else {
            if (item.getIsAttention() == 1) {
                holder.ivFollowState.setImageResource(R.drawable.icon_follow_anchor_select);
            } else {
                holder.ivFollowState.setImageResource(R.drawable.icon_follow_anchor_nor);
            }
            // State 1 is applied even though the tag is hidden, so the tag does not keep the live
            // state from a previous bind.
            holder.liveStateTag.setState(1);
            holder.liveStateTag.setVisibility(View.GONE);
            holder.ivFollowState.setVisibility(View.VISIBLE);
        }

        // The ImageView is passed on so the caller can change the icon directly after a follow or
        // unfollow.
        holder.ivFollowState.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onFollowBtnClick(holder.ivFollowState,item);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * Optional; when it is null, both taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onFollowBtnClick(ImageView v,AnchorRankListBean item);
        void onItemClick(AnchorRankListBean item);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankNum;
        CircleImageView ivRankHeader;
        ImageView ivLevel;
        TextView tvRankName;
        TextView tvFansNum;
        ImageView ivFollowState;
        LiveStateTag liveStateTag;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRankNum = itemView.findViewById(R.id.tv_rank_num);
            ivRankHeader = itemView.findViewById(R.id.iv_rank_header);
            ivLevel = itemView.findViewById(R.id.iv_anchor_level);
            tvRankName = itemView.findViewById(R.id.tv_anchor_name);
            tvFansNum = itemView.findViewById(R.id.tv_fans_num);
            ivFollowState = itemView.findViewById(R.id.iv_follow_state);
            liveStateTag = itemView.findViewById(R.id.live_state_tag);
        }
    }
}
