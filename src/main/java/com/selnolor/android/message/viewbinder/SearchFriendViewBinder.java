/*
 * Binds a user search result into a row with avatar, nickname and a labelled user number, and
 * forwards row taps to a listener. The click lambda reads mItemClickListener when the tap happens,
 * so setOnItemClickListener works whether it is called before or after rows are bound. A null bean
 * leaves the row's views unchanged.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.dralario.chat.ui.contact.model.SearchUserBean;

public class SearchFriendViewBinder extends ItemViewBinder<SearchUserBean, SearchFriendViewBinder.FriendHolder> {
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SearchUserBean bean);
    }

    /**
     * The views are looked up by id once, when the holder is created, and reused on every bind.
     */
    public static class FriendHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserHeader;
        TextView tvUserName;
        TextView tvUserId;
        View topLine;

        public FriendHolder(View view) {
            super(view);
            ivUserHeader = view.findViewById(R.id.iv_user_header);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvUserId = view.findViewById(R.id.tv_user_id);
            topLine = view.findViewById(R.id.top_line);
        }
    }

    @Override
    public FriendHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FriendHolder(inflater.inflate(R.layout.item_search_friend_result_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, SearchUserBean bean) {
        if (bean != null) {
            // When the nickname is null, the name view is cleared. The
            // same applies to the user number below.
            if (StringUtils.isNotNull(bean.getNickName())) {
                holder.tvUserName.setText(bean.getNickName());
            } else {
                holder.tvUserName.setText("");
            }
            // Loads the portrait into the round avatar view, passing icon_default_avatar as the
            // drawable resource.
            ImageUtils.load(bean.getPortrait(), R.drawable.icon_default_avatar, holder.ivUserHeader);

            // The top line separates rows, so it shows on every row except position 0; both cases
            // are set because recycled rows keep their previous visibility.
            if (getPosition(holder) > 0) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
            if (StringUtils.isNotNull(bean.getNumber())) {
                // The number follows a fixed Chinese label that means user ID and ends in a
                // full-width colon.
                holder.tvUserId.setText("用户ID：" + bean.getNumber());
            } else {
                holder.tvUserId.setText("");
            }
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean);
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
