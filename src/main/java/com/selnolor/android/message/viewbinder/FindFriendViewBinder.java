/*
 * Binds one user row of a find-friends list from a FindFriendListBean: fans count, nickname,
 * description, avatar, a state marker and a follow button. The row's background and divider are
 * chosen from its adapter position, so the rows form one rounded card. Taps on the follow button
 * and on the row go to an optional OnClickListener. The listener receives the bean and, for
 * follows, the position at tap time.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.FindFriendListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.hjq.shape.view.ShapeTextView;

public class FindFriendViewBinder extends ItemViewBinder<FindFriendListBean, FindFriendViewBinder.FriendHolder> {
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        return new FriendHolder(inflater.inflate(R.layout.item_find_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, @NonNull FindFriendListBean findItemBean) {
        // Each text is written when StringUtils.isNotNull accepts the value, else cleared. The fans count
        // gets a label prefix.
        if (findItemBean != null) {
            if (StringUtils.isNotNull(findItemBean.getUserFans())) {
                holder.tvFansCount.setText("粉丝：" + findItemBean.getUserFans());
            } else {
                holder.tvFansCount.setText("");
            }
            if (StringUtils.isNotNull(findItemBean.getNickName())) {
                holder.tvUserName.setText(findItemBean.getNickName());
            } else {
                holder.tvUserName.setText("");
            }
            if (StringUtils.isNotNull(findItemBean.getDesc())) {
                holder.tvDescContent.setText(findItemBean.getDesc());
            } else {
                holder.tvDescContent.setText("");
            }
            ImageUtils.load(findItemBean.getHeadImg(), R.drawable.icon_default_avatar, holder.ivHeader);
            // A state of 1 shows the marker icon and any other value hides it; the follow button
            // is shown only when followState is 0.
            holder.ivLiveState.setVisibility(findItemBean.getState() == 1 ? View.VISIBLE : View.GONE);
            holder.tvFollowBtn.setVisibility(findItemBean.getFollowState() == 0 ? View.VISIBLE : View.GONE);
            // Positions 0 and 1 get the rounded-top background, later positions before the last
            // get the plain one, and the last gets the rounded-bottom one. With 5 adapter items, 0
            // and 1 are top, 2 and 3 are plain and 4 is bottom. With only 2 items, position 1 is
            // last but still takes the top background, because that test comes first.
            if (getPosition(holder) < 2) {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_6dp_white_top);
            } else if (getPosition(holder) < getAdapter().getItemCount() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.white_rectangle);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_6dp_white_bottom);
            }
            // The divider is hidden on positions 0 and 1, matching the two rows that carry the top
            // background, and shown on every later row.
            if (getPosition(holder) <= 1) {
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }

            // The position is taken at tap time, so it is current even if rows have moved since
            // this bind.
            holder.tvFollowBtn.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.addFollow(findItemBean, getPosition(holder));
                }
            });


            holder.itemView.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(findItemBean);
                }

            });
        }
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHeader;
        TextView tvUserName;
        ImageView ivLiveState;
        TextView tvDescContent;
        ShapeTextView tvFollowBtn;
        TextView tvFansCount;
        View topLine;

        /**
         * Each lookup is cast to the field's type, so these ids must map to views of those types
         * in the item layout.
         */
        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = (CircleImageView) itemView.findViewById(R.id.iv_user_header);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            ivLiveState = (ImageView) itemView.findViewById(R.id.iv_live_state);
            tvDescContent = (TextView) itemView.findViewById(R.id.tv_desc_content);
            tvFollowBtn = (ShapeTextView) itemView.findViewById(R.id.tv_follow_btn);
            tvFansCount = (TextView) itemView.findViewById(R.id.tv_fans_count);
            topLine = itemView.findViewById(R.id.top_line);
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void addFollow(FindFriendListBean findItemBean, int position);

        void onItemClick(FindFriendListBean findItemBean);
    }
}
