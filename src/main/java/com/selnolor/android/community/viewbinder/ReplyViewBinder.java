/*
 * Renders a top-level comment row: avatar, name, time, like count with a selected state, and the
 * comment text, where a reply gets a "回复 name：" prefix with only the name colored. The avatar
 * width and row padding depend on the adapter position at bind time, with the first row larger.
 * setInnerCommentClick, called at the end of every bind, wires the text and like clicks to the
 * listener given at construction.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.somi.keyborad.GifTextView;

public class ReplyViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, ReplyViewBinder.Holder> {
    /**
     * Must be non-null, because the click handlers call it without a check.
     */
    private OnViewBinderListener onViewBinderListener;

    public ReplyViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public ReplyViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        @SuppressLint("InflateParams") View root = inflater.inflate(R.layout.item_reply, parent, false);
        return new ReplyViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReplyViewBinder.Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        // Row 0 gets a 40dp avatar and 4dp top padding, row 1 a 32dp avatar and 16dp top padding,
        // and later rows a 32dp avatar and 2dp right padding. Each branch sets the width and all
        // four paddings, so a recycled holder never keeps values from its old position.
        int currentPos = getPosition(holder);
        if (currentPos == 0) {
            holder.iconUser.getLayoutParams().width = ResourceUtils.dp2px(40);
            holder.itemView.setPadding(0, ResourceUtils.dp2px(4), 0, 0);
        } else {
            holder.iconUser.getLayoutParams().width = ResourceUtils.dp2px(32);
            if (currentPos == 1) {
                holder.itemView.setPadding(0, ResourceUtils.dp2px(16), 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, ResourceUtils.dp2px(2), 0);
            }
        }

        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // Only hasLike 1 marks the like view selected; the text shows the raw count.
        holder.tvLike.setSelected(item.getHasLike() == 1);

        String commentContent = item.getContent();
        if (item.getShowReply() == 0) {
            holder.tvComment.setText(commentContent);
            // A plain comment gets a span builder with no spans, so the same setSpanText path is
            // used as for replies.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(commentContent);
            holder.tvComment.setSpanText(spannableStringBuilder, true);
        } else {
            String toUserName = item.getToUserName();
            String text = "回复 " + toUserName + "：" + commentContent;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            String replayText = "回复 " + toUserName;
            // The span starts at 3 to skip "回复 " and color only the name: with toUserName "Bo",
            // "回复 Bo" has length 5, so indexes 3 to 5 cover "Bo".
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                    3 ,replayText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvComment.setSpanText(spannableStringBuilder, true);
        }

        setInnerCommentClick(holder, item);
    }

    /**
     * 设置留言内部相关点击事件
     *
     * @param holder
     * @param item
     */
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        // Listeners are replaced on every bind, so a recycled row reports its current item; the
        // like position is read when the click fires.
        holder.tvComment.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(item);
        });
        holder.tvLike.setOnClickListener(v -> {
            onViewBinderListener.onLikeClick(getPosition(holder), item);
        });
    }


    /**
     * 回复
     */
    public interface OnViewBinderListener {
        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean unreadComment);

        void onReplyChildClick(int childPosition, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean reportChildrenComment);

        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean shortCommentListBean);

        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean shortCommentListBean);
    }

    /**
     * ButterKnife.bind fills these fields from item_reply, whose ids and view classes must match
     * them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;
        @BindView(R.id.cut_line)
        View cutLine;
        @BindView(R.id.tv_like)
        TextView tvLike;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
