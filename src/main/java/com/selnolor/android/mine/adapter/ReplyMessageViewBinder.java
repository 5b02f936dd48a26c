/*
 * Binds a reply notification: the replier's name and avatar, the reply date, the replied-to post
 * title when there is one, and the reply text behind a fixed prefix label. The label keeps the
 * view's own colour, while the reply text after it gets a dark grey span. There are three click
 * targets, the user info block, the whole row and the post title, and each one forwards to the
 * listener stored by setItemClickListener.
 */
package com.selnolor.android.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class ReplyMessageViewBinder extends ItemViewBinder<NoticesListBean, ReplyMessageViewBinder.LikeMessageHolder> {

    /**
     * May be null; every handler checks it at click time, so clicks before it is set do nothing.
     */
    private MessageItemClickListener mClickListener;


    @NonNull
    @Override
    public LikeMessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LikeMessageHolder(inflater.inflate(R.layout.item_reply_message_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LikeMessageHolder holder, @NonNull NoticesListBean bean) {

        if (StringUtils.isNotNull(bean.getUserName())) {
            holder.tvUserName.setText(bean.getUserName());
        } else {
            holder.tvUserName.setText("");
        }

        // The title line is hidden when extra is null or its title is empty, rather than left as
        // an empty line.
        if (bean.getExtra() != null && StringUtils.isNotNull(bean.getExtra().getPostTitle())) {
            holder.tvContent.setSpanText(bean.getExtra().getPostTitle(),false);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(bean.getContent())) {
            // The prefix is four characters long, which is why the span below starts at index 4,
            // so changing the prefix means changing that start. For example, a one-character reply
            // gives a five-character string with the span over indices 4 to 5, which colours only
            // the reply.
            String contentStr = "回复我：" + bean.getContent();
            SpannableString spannableString = new SpannableString(contentStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString.setSpan(colorSpan,4,contentStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvReplyContent.setSpanText(spannableString, true);
        } else {
            // With no content only the prefix is shown, with no colour span.
            holder.tvReplyContent.setSpanText("回复我：", true);
        }

        if (StringUtils.isNotNull(bean.getCreateTime())) {
            holder.tvDate.setText(bean.getCreateTime());
        } else {
            holder.tvDate.setText("");
        }

        if (StringUtils.isNotNull(bean.getUserImg())) {
            ImageUtils.loadImage(holder.ivUserHeader,bean.getUserImg(),R.mipmap.my_nor_head);
        } else {
            holder.ivUserHeader.setImageResource(R.mipmap.my_nor_head);
        }

        // Handlers are set again on every bind so they capture the current bean rather than the
        // one a recycled holder showed before.
        holder.rlUserInfo.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onUserInfoListener(bean);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                // The position is read at click time, so it matches the row's current place after
                // inserts or removals.
                mClickListener.onItemClickListener(getPosition(holder),bean);
            }
        });

        // A tap on the post title opens post detail through its own callback, apart from the
        // whole-row click.
        holder.tvContent.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onPostDetailListener(bean);
            }
        });
    }


    /**
     * Looks up the six views once per holder; the post title and the reply text are GifTextViews
     * fed through setSpanText.
     */
    static class LikeMessageHolder extends RecyclerView.ViewHolder {

        CircleImageView ivUserHeader;
        TextView tvUserName;
        TextView tvDate;
        GifTextView tvContent;
        RelativeLayout rlUserInfo;
        GifTextView tvReplyContent;
        public LikeMessageHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            rlUserInfo = itemView.findViewById(R.id.rl_user_info);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        }
    }


    public void setItemClickListener(MessageItemClickListener listener) {
        this.mClickListener = listener;
    }


    public interface MessageItemClickListener {

        void onItemClickListener(int position, NoticesListBean bean);

        void onPostDetailListener(NoticesListBean bean);

        void onUserInfoListener(NoticesListBean bean);
    }
}
