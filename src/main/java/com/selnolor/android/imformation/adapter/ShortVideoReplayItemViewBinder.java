/*
 * Turns each short-video reply into one line of text with a coloured name prefix, inside a
 * GifTextView that is built in code rather than inflated. onBindViewHolder builds the text from
 * the reply's user name, target user name and content. It colours everything before the content. A
 * tap on the row passes the reply to the listener's onCommentClick.
 */
package com.selnolor.android.imformation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.utils.ResourceUtils;
import com.somi.keyborad.GifTextView;

public class ShortVideoReplayItemViewBinder extends ItemViewBinder<ShortVideoReply, ShortVideoReplayItemViewBinder.Holder> {
    private Context mContext;
    private OnViewBinderListener onViewBinderListener;

    public ShortVideoReplayItemViewBinder(Context mContext, OnViewBinderListener onViewBinderListener) {
        this.mContext = mContext;
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        GifTextView tvReply = new GifTextView(mContext);
        tvReply.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 4 dp top margin is converted to pixels, so rows stay evenly spaced whatever the
        // screen density.
        layoutParams.topMargin = ResourceUtils.dp2px(4);
        tvReply.setLayoutParams(layoutParams);
        return new Holder(tvReply);
    }

    @Override
    public void onBindViewHolder(Holder holder, ShortVideoReply youLook) {
        // The click lambda captures this bind's reply, so a recycled row reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onViewBinderListener.onCommentClick(youLook));
        String userName = youLook.getUserName();
        String toUserName = youLook.getToUserName();
        String content = youLook.getContent();
        String text;
        // A showReply of 0 gives the plain "user：content" form. Any other value gives "user 回复
        // target ：content".
        if (youLook.getShowReply() == 0) {//评论
            text = userName + "：" + content;
        } else {//回复
            text = userName + " 回复 " + toUserName + " ：" + content;
        }
        SpannableStringBuilder spanContent = new SpannableStringBuilder(text);
        // The content is always the tail of text, so len is the length of the name prefix. For
        // example, user "Al" with content "hi" gives "Al：hi": 5 − 2 = 3, so "Al：" is coloured.
        int len = text.length() - content.length();
        spanContent.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(spanContent, true);
    }

    static class Holder extends RecyclerView.ViewHolder {
        GifTextView tvReply;

        public Holder(GifTextView itemView) {
            super(itemView);
            tvReply = itemView;
        }
    }

    public interface OnViewBinderListener {
        void onCommentClick(ShortVideoReply shortVideoReply);

        void onNickNameClick(int type, ShortVideoReply shortVideoReply);
    }
}
