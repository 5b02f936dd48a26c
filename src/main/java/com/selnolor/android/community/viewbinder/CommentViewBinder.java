/*
 * Renders each top-level comment as a row in a MultiType RecyclerView list: avatar, name, time,
 * reply count label, like state and a nested area for child replies. A full bind goes through the
 * two-argument onBindViewHolder. A partial rebind whose first payload equals KEY_LIKE refreshes
 * only the like views. Both paths then set the divider. initChildList reuses the views already
 * inside layoutReply when their types match the reply count: one reply gets a single GifTextView
 * filled by setReply, and several get a nested RecyclerView filled by setPicRecyclerView plus a
 * tappable count TextView. Clicks are forwarded to the OnViewBinderListener given to the
 * constructor.
 */
package com.selnolor.android.community.viewbinder;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.List;

public class CommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, CommentViewBinder.Holder> {
    /**
     * Payload marker compared with the first payload through equals, so the payload must be an
     * Integer with this value to take the like-only path.
     */
    public static final int KEY_LIKE = 0x1231;
    private Context mContext;
    /**
     * Dereferenced inside every click lambda without a null check, so it is expected to be
     * non-null.
     */
    private OnViewBinderListener onViewBinderListener;

    public CommentViewBinder(Context mContext, OnViewBinderListener onViewBinderListener) {
        this.mContext = mContext;
        this.onViewBinderListener = onViewBinderListener;
    }

    public interface OnViewBinderListener {
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);

        /**
         * itemId differs by path: setReply passes the child's own id, while the nested list passes
         * the parent comment's id.
         */
        void onReplyChildClick(int itemId, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onClickReport(View view, CommunityReplyRes.DataBean.CommentsBean commentsBean);

        /**
         * position comes from getPosition(holder) at the moment of the tap.
         */
        void onLikeClick(int position,CommunityReplyRes.DataBean.CommentsBean bean);
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(inflater.inflate(R.layout.community_info_coment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind; any payload other than KEY_LIKE updates
        // nothing here except the divider below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        }else {
            Object key = payloads.get(0);
            // Only the first payload is examined; later payloads in the same batch are ignored.
            if(key.equals(KEY_LIKE)){
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            }
        }
        // Runs on both full and partial binds; for example, with 5 items the row at position 4
        // hides its divider, and INVISIBLE keeps the row height unchanged.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {//最后一个分隔线不显示
            holder.cutLine.setVisibility(View.INVISIBLE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // A positive count shows a text that includes the number; zero or less shows a plain reply
        // label.
        if (item.getReplyNum() > 0) {
            holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复 >");
        } else {
            holder.tvCommentCount.setText("回复");
        }
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        holder.tvLike.setSelected(item.getHasLike() == 1);

        // Listeners are reassigned on every full bind because recycled holders must capture the
        // current item, not the previous one.
        setInnerCommentClick(holder, item);
        initChildList(holder, item);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getContent());

        holder.tvComment.setSpanText(spannableStringBuilder, true);
    }


    /**
     * 子回复区域：多条回复用列表展示，单条回复用文本展示
     */
    private void initChildList(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        // With no children the area is hidden and its padding zeroed, so a recycled holder does
        // not keep the spacing from an earlier reply row.
        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            // Padding is 7dp top and bottom, 10dp left and 8dp right whenever replies are shown.
            int padding = ResourceUtils.dp2px(7.0F);
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10.0F), padding, ResourceUtils.dp2px(8.0F), padding);
            // The two branches lay layoutReply out differently: more than one child uses
            // [RecyclerView, count TextView], and exactly one uses [GifTextView].
            if (item.getChildren().size() > 1) {
                // Reuses the list when this holder last showed a multi-reply comment, avoiding
                // re-creating views on scroll.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), item);

                    // Text and listener are reset because the reused TextView may still reference
                    // a different comment.
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        TextView tv = (TextView) holder.layoutReply.getChildAt(1);
                        tv.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        tv.setOnClickListener((v) -> onViewBinderListener.onMoreCommentClick(item));
                    } else {
                        // A newly created count text gets its click listener here.
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(14);
                        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        holder.layoutReply.addView(textView);
                        textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        textView.setOnClickListener((v) -> onViewBinderListener.onMoreCommentClick(item));
                    }

                } else {
                    // Clears any single-reply view and rebuilds in the order the reuse checks
                    // expect: RecyclerView at index 0, count text at index 1.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    holder.layoutReply.addView(recyclerView);

                    TextView textView = new TextView(mContext);
                    textView.setTextSize(14);
                    textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    holder.layoutReply.addView(textView);
                    textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                    textView.setOnClickListener((v) -> onViewBinderListener.onMoreCommentClick(item));
                    // The list is filled after both views are attached.
                    setPicRecyclerView(recyclerView, item);
                }
            } else {
                // A GifTextView at index 0 means the holder last showed a single reply, so only
                // its content is replaced.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof GifTextView) {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), item.getChildren().get(0));
                } else {
                    // Removes a leftover list and count text before building the single-reply
                    // view.
                    holder.layoutReply.removeAllViews();
                    GifTextView gifTextView = new GifTextView(mContext);
                    gifTextView.setTextSize(14);
                    gifTextView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    holder.layoutReply.addView(gifTextView);
                    setReply(gifTextView, item.getChildren().get(0));
                }
            }
        }
    }

    /**
     * Wires the actions: row and comment text open details, count label and time start a reply,
     * like reports the position, and report passes the report view as an anchor.
     */
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        //点击评论
        holder.itemView.setOnClickListener((v) -> onViewBinderListener.onReplayDetailClick(item));
        //点击评论
        holder.tvComment.setOnClickListener((v) -> onViewBinderListener.onReplayDetailClick(item));
        //点击回复全部评论
        holder.tvCommentCount.setOnClickListener((v) -> onViewBinderListener.onReplayClick(item));
        //回复
        holder.tvTime.setOnClickListener((v) -> onViewBinderListener.onReplayClick(item));
        //点赞
        holder.tvLike.setOnClickListener((v) -> onViewBinderListener.onLikeClick(getPosition(holder),item));
        //举报
        holder.tvReport.setOnClickListener(v -> onViewBinderListener.onClickReport(holder.tvReport, item));
    }

    /**
     * Builds the one-line text of a single child reply, colors everything before the comment body,
     * and makes the line open that child.
     */
    private void setReply(GifTextView textView, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
        textView.setOnClickListener(v -> onViewBinderListener.onReplyChildClick(bean.getId(), bean));
        String nickName = bean.getUserName();
        String toNickName = bean.getToUserName();
        String comment = bean.getContent();

        String finalText;
        // showReply 0 shows only the author; otherwise the target user's name is inserted.
        if (bean.getShowReply() == 0) {
            finalText = nickName + "：" + comment;
        } else {
            finalText = nickName + " 回复 " + toNickName + " ：" + comment;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finalText);

        // The prefix length equals the total length minus the body length; for example, author "A"
        // and body "hi" give "A：hi", so end = 4 - 2 = 2 and "A：" is colored.
        int end = finalText.length() - comment.length();
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
        spannableStringBuilder.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setSpanText(spannableStringBuilder, true);
    }

    /**
     * 子回复列表
     */
    private void setPicRecyclerView(RecyclerView recyclerView, CommunityReplyRes.DataBean.CommentsBean item) {
        // The tag carries the current parent comment, because the listener created below is made
        // only once, with the first adapter, and must still read the latest parent after the
        // holder is rebound.
        recyclerView.setTag(item);
        // The layout manager is set only once per RecyclerView instance.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
        // A reused adapter only has its items swapped; notifyDataSetChanged redraws every child
        // row.
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(item.getChildren());
            adapter.notifyDataSetChanged();
        } else {

            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Child rows are bound by ReplayItemViewBinder; onNickNameClick is left without
            // action.
            adapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, new ReplayItemViewBinder(mContext, new ReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                    CommunityReplyRes.DataBean.CommentsBean parent = (CommunityReplyRes.DataBean.CommentsBean) recyclerView.getTag();
                    // Reports the parent comment's id together with the tapped child.
                    onViewBinderListener.onReplyChildClick(parent.getId(), bean);
                }

                @Override
                public void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

                }
            }));
            adapter.setItems(item.getChildren());
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Its annotated fields are filled in the constructor by ButterKnife.bind, which uses the
     * companion binding class.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;
        @BindView(R.id.cut_line)
        View cutLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_report)
        TextView tvReport;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned here is not stored.
            ButterKnife.bind(this, itemView);
        }
    }
}
