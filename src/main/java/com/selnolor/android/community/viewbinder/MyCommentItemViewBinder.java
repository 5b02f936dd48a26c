/*
 * Binds one item of a list of the user's comments: avatar, name, time, the comment text in
 * tvTitle, and in tvContent a clickable "原文：#circle#" prefix followed by the post title. A tap on
 * the row or on the content calls onClickItem, the delete icon calls onDeleteItem, and the circle
 * span calls onClickCircle. Each position comes from getPosition(holder) at tap time. The listener
 * is optional, and every callback checks it for null.
 */
package com.selnolor.android.community.viewbinder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

public class MyCommentItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, MyCommentItemViewBinder.Holder> {

    public interface OnClickListener {
        void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean item);
        void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean item);
        void onClickCircle (int circleId);
    }

    /**
     * Set through setOnClickListener and may stay null; the click lambdas read it when tapped, not
     * when bound.
     */
    private OnClickListener onClickListener;

    public MyCommentItemViewBinder() {}

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull final CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        //direct回复
        if (!Utils.hasEmoji(item.getContent())) {
            holder.tvTitle.setText(item.getContent());
        } else {
            holder.tvTitle.setSpanText(item.getContent(), true);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getCircleName())) {
            // For circle name "AB" the builder holds "原文：#AB#", 7 chars. The span runs from 2 to 2
            // + 4 = 6, so it covers "：#AB" and leaves out the closing "#".
            builder.append("原文：#").append(item.getCircleName()).append("#");
            builder.setSpan(new StyleSpan(Typeface.BOLD), 2, item.getCircleName().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Reads item.getCircleId() and onClickListener at tap time, so a listener set after
            // binding is still reached.
            ClickableSpan textSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Log.w("onClickCircle", "onClickCircle");
                    if (null != onClickListener) {
                        onClickListener.onClickCircle(item.getCircleId());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only turns off the underline; the link colour from the default draw state is
                    // kept.
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(textSpan, 2, item.getCircleName().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan receives taps only with LinkMovementMethod set, so it is set only
            // when a circle span was added.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(item.getPostTitle())) {
            builder.append(item.getPostTitle());
        }
        // setText is used only when the post title passes isNotNull and has no emoji. Every other
        // case, including an empty title, goes through setSpanText with the builder.
        if (StringUtils.isNotNull(item.getPostTitle()) && !Utils.hasEmoji(item.getPostTitle())) {
            holder.tvContent.setText(builder);
        } else {
            holder.tvContent.setSpanText(builder, true);
        }

        // The position is looked up when tapped rather than captured at bind, so it follows
        // inserts and removals made after binding.
        holder.itemView.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });

        // A tap on the content reports the same onClickItem as a tap on the row.
        holder.tvContent.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });

        // Deletion is left entirely to the listener; this binder does not remove the item itself.
        holder.ivDelete.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onDeleteItem(getPosition(holder), item);
            }
        });

    }

    /**
     * Can be called at any time, even after items are bound, because each lambda reads the field
     * when tapped.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * ButterKnife.bind fills these fields by id when the holder is created; tvTitle and tvContent
     * must be GifTextView instances for setSpanText to be available.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.tv_content)
        GifTextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
