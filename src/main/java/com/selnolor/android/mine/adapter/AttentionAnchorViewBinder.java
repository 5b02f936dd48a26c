/*
 * Binds a followed-anchor row: name, live-state icon, optional level badge, avatar and fan count.
 * The divider above a row is hidden only at position 0. Taps on the row and on the follow icon go
 * to a listener as a position and the bean. The position is read when the tap happens, so it
 * matches the row's current place in the adapter.
 */
package com.selnolor.android.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.AttentionListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class AttentionAnchorViewBinder extends ItemViewBinder<AttentionListBean, AttentionAnchorViewBinder.AttentionHolder> {

    @Override
    public AttentionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AttentionHolder( inflater.inflate(R.layout.item_attention_anchor_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(AttentionHolder holder, AttentionListBean data) {
        // Only the first row drops its top divider, so the list does not start with a line.
        if (getPosition(holder) == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getNickName())){
            holder.tvUserName.setText(data.getNickName());
        }else {
            holder.tvUserName.setText("");
        }

        // getState() of 1 selects the live icon; any other value selects the not-live icon.
        if (data.getState() == 1) {
            holder.ivLiveState.setImageResource(R.drawable.icon_state_live);
        } else {
            holder.ivLiveState.setImageResource(R.drawable.icon_state_no_live);
        }
        // With no level URL, the badge is hidden rather than left showing a previous row's image.
        if (StringUtils.isNotNull(data.getAnchorLevel())) {
            ImageUtils.loadImage(holder.ivAnchorLevel,data.getAnchorLevel(),R.drawable.icon_anchor_level_1);
            holder.ivAnchorLevel.setVisibility(View.VISIBLE);
        } else {
            holder.ivAnchorLevel.setVisibility(View.GONE);
        }
        // 头像
        if (StringUtils.isNotNull(data.getHeadImg())) {
            ImageUtils.loadImage(holder.ivUserHead,data.getHeadImg(),R.mipmap.my_nor_head);
        } else {
            holder.ivUserHead.setImageResource(R.mipmap.my_nor_head);
        }
        // 粉丝数
        holder.tvFansCount.setText("粉丝数 "+data.getFansCount());
        // getPosition(holder) runs inside the click, so rows moved by inserts or removals report
        // their current index.
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener!=null) {
                videoItemClickListener.onItemClickListener(getPosition(holder),data);
            }
        });

        holder.ivFollowState.setOnClickListener(v -> {
            if (videoItemClickListener!=null) {
                videoItemClickListener.cancelFollowListener(getPosition(holder),data);
            }
        });

    }


    protected static class AttentionHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUserHead;
        TextView tvFansCount;
        TextView tvUserName;
        ImageView ivAnchorLevel;
        ImageView ivLiveState;
        ImageView ivFollowState;
        View topLine;

        AttentionHolder(View view) {
            super(view);
            ivUserHead = view.findViewById(R.id.iv_user_head);
            tvFansCount = view.findViewById(R.id.tv_fans_count);
            tvUserName = view.findViewById(R.id.tv_anchor_name);
            ivAnchorLevel = view.findViewById(R.id.iv_anchor_level);
            ivLiveState = view.findViewById(R.id.iv_state_live);
            ivFollowState = view.findViewById(R.id.iv_follow_state);
            topLine = view.findViewById(R.id.line_item);
        }
    }


    /**
     * Optional; with none set, taps do nothing.
     */
    private VideoItemClickListener videoItemClickListener;

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public interface VideoItemClickListener {
        void cancelFollowListener(int pos,AttentionListBean bean);
        void onItemClickListener(int pos,AttentionListBean bean);

    }


}
