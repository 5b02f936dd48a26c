/*
 * Binds one "like" notice row from a NoticesListBean: the liking user's avatar and name, the liked
 * post's title and the notice time. Missing text leaves views empty or hidden, and a missing
 * avatar falls back to a default image, so recycled rows do not show stale data. Taps on the
 * avatar-and-name block and taps on the rest of the row go to two different callbacks of one
 * optional MessageItemClickListener.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.somi.keyborad.GifTextView;

public class LikeMessageViewBinder extends ItemViewBinder<NoticesListBean, LikeMessageViewBinder.LikeMessageHolder> {

    private MessageItemClickListener mClickListener;

    @NonNull
    @Override
    public LikeMessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_like_message_layout, parent, false);
        return new LikeMessageHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeMessageHolder holder, @NonNull NoticesListBean item) {

        if (StringUtils.isNotNull(item.getUserName())) {
            holder.tvUserName.setText(item.getUserName());
        } else {
            holder.tvUserName.setText("");
        }
        // The title lives in the extra object. The view is hidden when extra is null or its title
        // is empty, so the row collapses.
        if (item.getExtra() != null && StringUtils.isNotNull(item.getExtra().getPostTitle())) {
            holder.tvContent.setSpanText(item.getExtra().getPostTitle(),true);
            holder.tvContent.setVisibility(View.VISIBLE);
        }else {
            holder.tvContent.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(item.getPushTimeStr())) {
            holder.tvDate.setText(item.getPushTimeStr());
        } else {
            holder.tvDate.setText("");
        }

        // Without a URL the default head image is set directly, replacing any avatar a recycled
        // holder still shows.
        if (StringUtils.isNotNull(item.getUserImg())) {
            ImageUtils.loadImage(holder.ivUserHeader, item.getUserImg(), R.mipmap.my_nor_head);
        }else {
            holder.ivUserHeader.setImageResource(R.mipmap.my_nor_head);
        }

        // This block has its own listener, so it takes taps inside it: those reach
        // onUserInfoListener, not onItemClickListener.
        holder.rlUserInfo.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onUserInfoListener(item);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mClickListener != null) {
                // getPosition is read at tap time, so it gives the holder's current adapter
                // position rather than the one at bind time.
                mClickListener.onItemClickListener(getPosition(holder), item);
            }
        });

    }

    public void setItemClickListener(MessageItemClickListener itemListener) {
        mClickListener = itemListener;
    }

    static class LikeMessageHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUserHeader;
        TextView tvUserName, tvDate;
        GifTextView tvContent;
        RelativeLayout rlUserInfo;  //包裹头像和名称

        public LikeMessageHolder(View itemView) {
            super(itemView);

            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            rlUserInfo = itemView.findViewById(R.id.rl_user_info);

        }
    }


    public interface MessageItemClickListener {

        /**
         * position is the adapter position of the tapped row.
         */
        void onItemClickListener(int position, NoticesListBean bean);

        void onUserInfoListener(NoticesListBean bean);

    }
}
