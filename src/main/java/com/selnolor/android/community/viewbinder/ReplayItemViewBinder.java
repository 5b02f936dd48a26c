/*
 * Renders one child reply under a comment as a single GifTextView built in code, with the author
 * prefix colored and the content plain. onCreateViewHolder builds and sizes the view;
 * onBindViewHolder composes "user：content", or "user 回复 target ：content" when showReply is
 * non-zero, and passes it to setSpanText. A row click forwards the child item to the listener
 * given at construction.
 */
package com.selnolor.android.community.viewbinder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.utils.ResourceUtils;
import com.somi.keyborad.GifTextView;

public class ReplayItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean.ChildrenBean, ReplayItemViewBinder.Holder> {
    private Context mContext;
    /**
     * Must be non-null, because the row click calls it with no check.
     */
    OnViewBinderListener onViewBinderListener;

    public ReplayItemViewBinder(Context mContext, OnViewBinderListener onViewBinderListener) {
        this.mContext = mContext;
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        GifTextView textView = new GifTextView(mContext);
        textView.setTextSize(14);
        // -2 is WRAP_CONTENT for both sides; the 4dp bottom margin spaces consecutive replies.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.bottomMargin = ResourceUtils.dp2px(4);
        textView.setLayoutParams(layoutParams);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
        holder.itemView.setOnClickListener(v -> {
            onViewBinderListener.onCommentClick(item);
        });
        String userName = item.getUserName();
        String toUserName = item.getToUserName();
        String content = item.getContent();
        String text;
        // Only 0 drops the target name; any other value uses the reply form with toUserName.
        if (item.getShowReply() == 0) {
            text = userName + "：" + content;
        } else {
            text = userName + " 回复 " + toUserName + " ：" + content;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The color ends where the content starts: for user "Ann" and content "hi", "Ann：hi" has
        // length 6, minus 2 gives 4, covering "Ann：". Content must be non-null, since its length
        // is read here.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, text.length() - content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(spannableStringBuilder, true);

    }

    /**
     * Keeps the view in a typed field so binding needs no cast.
     */
    static class Holder extends RecyclerView.ViewHolder {
        GifTextView tvReply;

        public Holder(GifTextView tvReply) {
            super(tvReply);
            this.tvReply = tvReply;

        }
    }

    public interface OnViewBinderListener {
        void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean);

        void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean);
    }
}
