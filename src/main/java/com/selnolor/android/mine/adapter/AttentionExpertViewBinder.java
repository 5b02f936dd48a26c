/*
 * Binds followed-expert entries (AttentionListBean) into rows of a multitype RecyclerView list.
 * onCreateViewHolder inflates the row, and AttentionHolder looks up its views once per inflated
 * row. onBindViewHolder then refills those views on every bind, and it sets both branches of each
 * check so a recycled row never keeps an old name, label, visibility or avatar. Taps on the whole
 * row and on the follow-state icon go to the one VideoItemClickListener stored through
 * setVideoItemClickListener. The lambdas read that field at tap time, so the listener may be set
 * before or after rows are bound.
 */
package com.selnolor.android.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.AttentionListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.hjq.shape.view.ShapeTextView;

public class AttentionExpertViewBinder
        extends ItemViewBinder<AttentionListBean, AttentionExpertViewBinder.AttentionHolder> {

    /**
     * 列表点击事件接口
     */
    public interface VideoItemClickListener {

        /**
         * 点击条目
         */
        void onItemClickListener(int position, AttentionListBean viewBean);

        /**
         * 取消关注
         */
        void cancelFollowListener(int position, AttentionListBean viewBean);
    }

    /**
     * Single receiver for both row taps and unfollow taps; while it is null, taps are silently
     * ignored.
     */
    private VideoItemClickListener videoItemClickListener;

    @NonNull
    @Override
    public AttentionExpertViewBinder.AttentionHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                                        @NonNull ViewGroup viewGroup) {
        return new AttentionExpertViewBinder.AttentionHolder(
                layoutInflater.inflate(R.layout.item_attention_expert_layout, viewGroup, false)
        );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AttentionExpertViewBinder.AttentionHolder holder,
                                 @NonNull AttentionListBean viewBean) {
        //第一个条目隐藏顶部的分割线
        if (getPosition(holder) == 0) {
            // getPosition(holder) is the holder's current adapter position, so only row 0 hides
            // its top divider; the else branch restores it on holders recycled from row 0.
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        //昵称
        if (!TextUtils.isEmpty(viewBean.getNickName())) {
            holder.tvUserName.setText(viewBean.getNickName());
        } else {
            // Clearing to an empty string stops a recycled row from showing the previous entry's
            // nickname.
            holder.tvUserName.setText("");
        }
        // Levels 2, 3 and 4 map to the gold, platinum and diamond labels; any other value,
        // including 0, 1 or an unexpected number, falls through to the silver label.
        if (viewBean.getExpertLevel() == 2) {
            holder.tvLevel.setText("黄金专家");
        } else if (viewBean.getExpertLevel() == 3) {
            holder.tvLevel.setText("白金专家");
        } else if (viewBean.getExpertLevel() == 4) {
            holder.tvLevel.setText("钻石专家");
        } else {
            holder.tvLevel.setText("白银专家");
        }
        //7日中红
        if (StringUtils.isNotNull(viewBean.getSevenDayTotal()) && StringUtils.isNotNull(viewBean.getSevenDayHit())) {
            // Shown only when both counts pass StringUtils.isNotNull; for example, a total of "7"
            // and hits of "5" render as "7中5", otherwise the badge is hidden.
            holder.tvHitSum.setText(viewBean.getSevenDayTotal() + "中" + viewBean.getSevenDayHit());
            holder.tvHitSum.setVisibility(View.VISIBLE);
        } else {
            holder.tvHitSum.setVisibility(View.GONE);
        }
        //连红
        if (StringUtils.isNotNull(viewBean.getMaxHit())) {
            // A max streak of "3" renders as "3连红"; a value that fails the check hides the badge
            // instead of leaving old text.
            holder.tvHitCount.setText(viewBean.getMaxHit() + "连红");
            holder.tvHitCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvHitCount.setVisibility(View.GONE);
        }
        //头像
        if (StringUtils.isNotNull(viewBean.getHeadImg())) {
            // The default head image serves as the loader's fallback and is set directly when
            // there is no URL, so the avatar slot is never left with a recycled picture.
            ImageUtils.loadImage(holder.ivUserHead, viewBean.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.ivUserHead.setImageResource(R.mipmap.my_nor_head);
        }
        // Listeners are reattached on every bind so they capture this bind's viewBean, while the
        // position is read when the tap happens, so it reflects moves made after binding.
        holder.itemView.setOnClickListener((View view) -> {
            if (null != videoItemClickListener) {
                videoItemClickListener.onItemClickListener(getPosition(holder), viewBean);
            }
        });

        // Only the follow-state icon triggers the unfollow callback; removing the item afterwards
        // is up to the listener.
        holder.ivFollowState.setOnClickListener((View view) -> {
            if (null != videoItemClickListener) {
                videoItemClickListener.cancelFollowListener(getPosition(holder), viewBean);
            }
        });
    }

    /**
     * View references are resolved once with findViewById and reused for every later bind of this
     * row.
     */
    protected static class AttentionHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUserHead;
        ImageView ivHasRecommend;
        TextView tvUserName;
        ShapeTextView tvLevel;
        ShapeTextView tvHitSum;
        ShapeTextView tvHitCount;
        View topLine;
        ImageView ivFollowState;

        AttentionHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserName = itemView.findViewById(R.id.tv_anchor_name);
            tvHitSum = itemView.findViewById(R.id.tv_hit_sum);
            tvHitCount = itemView.findViewById(R.id.tv_hit_count);
            ivFollowState = itemView.findViewById(R.id.iv_follow_state);
            tvLevel = itemView.findViewById(R.id.tv_expert_level);
            ivHasRecommend = itemView.findViewById(R.id.iv_has_recommend);
            topLine = itemView.findViewById(R.id.line_item);
        }
    }

    /**
     * 设置点击回调
     */
    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        // Replaces any earlier listener; passing null turns both tap callbacks off.
        this.videoItemClickListener = videoItemClickListener;
    }
}
