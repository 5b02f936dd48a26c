/*
 * Binds one feedback notice row in a MultiType list: the signed-in user's nickname, the notice's
 * time, its content, up to three image thumbnails and an optional reply line. onCreateViewHolder
 * inflates the row and FeedBackHolder looks up its views once. onBindViewHolder then fills those
 * views from the NoticesListBean and the login state. Row and thumbnail taps go to the one
 * FeedBackMessageClickListener set through setItemClickListener; while it is null, taps do
 * nothing.
 */
package com.selnolor.android.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.List;

public class FeedBackMessageViewBinder extends ItemViewBinder<NoticesListBean, FeedBackMessageViewBinder.FeedBackHolder > {

    /**
     * Receives row and thumbnail taps. It is read when a tap happens, so a listener set after
     * binding still gets the events.
     */
    private FeedBackMessageClickListener mClickListener;

    @NonNull
    @Override
    public FeedBackHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_feedback_message_layout, parent, false);
        return new FeedBackHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackHolder holder, @NonNull NoticesListBean item) {

        // The name shown comes from the logged-in user, not from the item. It is set only when
        // there is a user and the nickname is not empty.
        if (LoginService.getUser() != null && StringUtils.isNotNull(LoginService.getUser().getData().getNickName())) {
            holder.tvUserName.setText(LoginService.getUser().getData().getNickName());
        }

        if (item != null) {

            //设置日期
            if (StringUtils.isNotNull(item.getPushTimeStr())) {
                holder.tvDate.setText(item.getPushTimeStr());
            }else {
                // Sets empty text instead of skipping the call, so a recycled row does not keep
                // the previous notice's date.
                holder.tvDate.setText("");
            }

            //设置反馈内容
            if (StringUtils.isNotNull(item.getContent())) {
                holder.tvFeedBackContent.setSpanText(item.getContent(), true);
            }else {
                holder.tvFeedBackContent.setSpanText("", true);
            }

            // All three thumbnails are hidden first, and then only those with a URL are shown.
            // With two URLs, ivFeedBack1 and ivFeedBack2 become visible and ivFeedBack3 stays
            // gone. Entries past the third are never shown.
            if (!Utils.isEmpty(item.getFeedbackImg())) {
                holder.llFeedBackImg.setVisibility(View.VISIBLE);
                holder.ivFeedBack1.setVisibility(View.GONE);
                holder.ivFeedBack2.setVisibility(View.GONE);
                holder.ivFeedBack3.setVisibility(View.GONE);
                for (int i = 0; i < item.getFeedbackImg().size(); i++) {
                    if (i == 0) {
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack1, item.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6.0f));
                        holder.ivFeedBack1.setVisibility(View.VISIBLE);
                    }
                    if (i == 1) {
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack2, item.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6.0f));
                        holder.ivFeedBack2.setVisibility(View.VISIBLE);
                    }
                    if (i == 2) {
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack3, item.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6.0f));
                        holder.ivFeedBack3.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.llFeedBackImg.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNull(item.getFeedbackReply())) {
                String mString = "回复我：" + item.getFeedbackReply();
                SpannableString spanString = new SpannableString(mString);
                // The prefix is four characters long, so the gray span starts at index 4 and
                // covers only the reply text. For the reply "OK" the string has 6 characters, so
                // the span is [4, 6) and the prefix keeps the default color. EXCLUSIVE_INCLUSIVE
                // also colors text appended at the end.
                int indexFirst = 4;
                int indexLast = mString.length();
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#9a9a9a"));
                spanString.setSpan(span, indexFirst, indexLast, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvReplyContent.setVisibility(View.VISIBLE);
                holder.tvReplyContent.setSpanText(spanString,false);
            }else {
                holder.tvReplyContent.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so a recycled holder reports the item it
            // currently shows.
            holder.itemView.setOnClickListener(view -> {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(item);
                }
            });

            //点击图片
            holder.ivFeedBack1.setOnClickListener(v -> {
                if (mClickListener != null) {
                    // Each thumbnail passes its own index along with the whole list, so a viewer
                    // can open at that image and page through the rest.
                    mClickListener.onImageViewerClick(0, item.getFeedbackImg());
                }
            });

            //点击图片
            holder.ivFeedBack2.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onImageViewerClick(1, item.getFeedbackImg());
                }
            });

            //点击图片
            holder.ivFeedBack3.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onImageViewerClick(2, item.getFeedbackImg());
                }
            });

        }

    }

    public void setItemClickListener(FeedBackMessageClickListener itemListener) {
        mClickListener = itemListener;
    }


    /**
     * Holds the row's views. They are looked up once per inflated layout, so binding does no
     * further lookups.
     */
    public static class FeedBackHolder  extends RecyclerView.ViewHolder {

        TextView tvUserName, tvDate;
        GifTextView tvFeedBackContent, tvReplyContent;
        LinearLayout llFeedBackImg; //图片容器
        ImageView ivFeedBack1, ivFeedBack2, ivFeedBack3;

        public FeedBackHolder(View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvFeedBackContent = itemView.findViewById(R.id.tv_feedback_content);
            llFeedBackImg = itemView.findViewById(R.id.ll_feedback_img);
            ivFeedBack1 = itemView.findViewById(R.id.iv_feedback_img1);
            ivFeedBack2 = itemView.findViewById(R.id.iv_feedback_img2);
            ivFeedBack3 = itemView.findViewById(R.id.iv_feedback_img3);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);

        }
    }


    public interface FeedBackMessageClickListener {

        /**
         * Receives the whole bound notice when the row is tapped.
         */
        void onItemClickListener(NoticesListBean bean); //返回当前对象

        /**
         * position is 0, 1 or 2: the index of the tapped thumbnail within pictureList.
         */
        void onImageViewerClick(int position , List<String> pictureList);

    }
}
