/*
 * Renders one top-level comment row in a MultiType list and forwards its taps to the
 * OnViewBinderListener given with the Context. A full bind fills the avatar, name, time, reply
 * count and like count, then setInnerCommentClick wires the taps and initChildList fills
 * layoutReply. One child reply becomes an inline GifTextView built by setReply; several become a
 * nested RecyclerView from setPicRecyclerView plus a total-count line from addCountTextView.
 * Holders are recycled, so layoutReply's children are reused when their types match the needed
 * shape and rebuilt otherwise.
 */
package com.selnolor.android.community.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class InfoCommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, InfoCommentViewBinder.Holder> {

    public interface OnViewBinderListener {
        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onClickReport(View anchorView,CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onReplyChildClick(int commentId, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);
    }

    private Context mContext;
    private OnViewBinderListener onViewBinderListener;

    /**
     * Colour of the total-reply line added by addCountTextView, parsed with Color.parseColor on
     * each call.
     */
    private String textColor = "#f26161";
    /**
     * Payload marker: passing it in a partial item update makes the payload bind touch only tvLike
     * instead of rebinding the whole row.
     */
    public static final int KEY_LIKE = 4657;

    public InfoCommentViewBinder(Context context, OnViewBinderListener onViewBinderListener) {
        this.mContext = context;
        this.onViewBinderListener = onViewBinderListener;
    }


    @Override
    public InfoCommentViewBinder.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.info_detail_coment, parent, false));

    }

    /**
     * Runs for every bind. An empty payload list means a full bind, and a first payload equal to
     * KEY_LIKE redraws only the like count and selected state. Any other payload changes nothing
     * but the divider.
     */
    @Override
    public void onBindViewHolder(Holder holder, CommunityReplyRes.DataBean.CommentsBean item, List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            }
        }

        // Hides the divider on the last row: with 5 items, position 4 has no line and positions 0
        // to 3 show it. This runs after both bind paths, so a recycled holder always gets the
        // current visibility.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {

        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());

        // A reply count of 3 produces "共3条回复 >"; a count of zero or less shows the plain reply
        // label.
        if (item.getReplyNum() > 0) {
            holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复" + " >");
        } else {
            holder.tvCommentCount.setText("回复");
        }

        // A like count of 0 or less leaves the text empty, so only the selected state of tvLike
        // remains.
        if (item.getLikeNum() > 0) {
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        } else {
            holder.tvLike.setText("");
        }
        holder.tvLike.setSelected(item.getHasLike() == 1);

        setInnerCommentClick(holder, item);
        initChildList(holder, item);

        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(item.getContent());
        holder.tvComment.setSpanText(mSpannableStringBuilder, true);

    }

    /**
     * Chooses one of three shapes for layoutReply by the number of children. None hides it and
     * zeros its padding; exactly one uses a GifTextView at index 0; more than one uses a
     * RecyclerView at index 0 followed by the count TextView at index 1. Children are checked by
     * position and type, so a recycled row keeps its views when the shape matches. For example, a
     * row that last showed three replies and now has one finds a RecyclerView at index 0, so
     * everything is removed and a GifTextView is built.
     */
    private void initChildList(final Holder holder, final CommunityReplyRes.DataBean.CommentsBean item) {

        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            int paddingTopAndBottom = ResourceUtils.dp2px(10);
            // Both non-empty shapes get 10dp of padding on the top, bottom and left and 8dp on the
            // right.
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10), paddingTopAndBottom, ResourceUtils.dp2px(8), paddingTopAndBottom);

            if (item.getChildren().size() > 1) {
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), item);
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        ((TextView) holder.layoutReply.getChildAt(1)).setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        holder.layoutReply.getChildAt(1).setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));
                    } else {
                        addCountTextView(holder, item);
                    }

                } else {
                    // Clearing first keeps views of the other shape from staying in the container.
                    holder.layoutReply.removeAllViews();
                    RecyclerView mRecyclerView = new RecyclerView(mContext);
                    mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(mRecyclerView);

                    // Adding the count view after the RecyclerView places it at index 1, which is
                    // the slot the reuse check above inspects on later binds.
                    addCountTextView(holder, item);
                    setPicRecyclerView(mRecyclerView, item);
                }

            } else {

                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof GifTextView) {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), item.getChildren().get(0));
                } else {
                    holder.layoutReply.removeAllViews();
                    final GifTextView mTextView = new GifTextView(mContext);
                    mTextView.setTextSize(14);
                    mTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(mTextView);
                    setReply(mTextView, item.getChildren().get(0));
                }
            }

        }


    }

    /**
     * Appends a count line to the end of layoutReply, styled in textColor at 14sp with a 4dp top
     * margin, and sends taps to onMoreCommentClick for this comment.
     */
    private void addCountTextView(Holder holder, final CommunityReplyRes.DataBean.CommentsBean item) {
        TextView countTextView = new TextView(mContext);
        countTextView.setTextSize(14);
        countTextView.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams2.topMargin = ResourceUtils.dp2px(4);
        countTextView.setLayoutParams(mLayoutParams2);
        holder.layoutReply.addView(countTextView);
        countTextView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));

        countTextView.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));
    }

    /**
     * Listeners are set again on every full bind because a recycled holder still holds lambdas for
     * its previous comment. The like tap calls getPosition at tap time, so the position stays
     * current after rows move.
     */
    private void setInnerCommentClick(final Holder holder, final CommunityReplyRes.DataBean.CommentsBean item) {
        holder.itemView.setOnClickListener(v -> onViewBinderListener.onReplayDetailClick(item));
        holder.tvComment.setOnClickListener(v -> onViewBinderListener.onReplayDetailClick(item));
        holder.tvCommentCount.setOnClickListener(v -> onViewBinderListener.onReplayClick(item));
        holder.tvTime.setOnClickListener(v -> onViewBinderListener.onReplayClick(item));
        holder.tvLike.setOnClickListener(v -> onViewBinderListener.onLikeClick(getPosition(holder), item));
        holder.tvReport.setOnClickListener(v -> onViewBinderListener.onClickReport(holder.tvReport,item));
    }

    /**
     * Builds the inline text for a single reply. Name "A", content "hi" and getShowReply 0 give
     * "A：hi"; any other showReply value gives "A 回复 B ：hi", with B from getToUserName. The prefix
     * before the content is coloured with colorPrimary; in the first case nameSpanEnd is 4 − 2 =
     * 2. contentText must be non-null because its length is read.
     */
    private void setReply(GifTextView mTextView, final CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item)
    {

        mTextView.setOnClickListener(v -> onViewBinderListener.onReplyChildClick(item.getId(), item));

        String nameText = item.getUserName();
        String atText = item.getToUserName();
        String contentText = item.getContent();
        String mTextString = item.getShowReply() == 0
                ? nameText + "：" + contentText
                : nameText + " 回复 " + atText + " ：" + contentText;

        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mTextString);
        int nameSpanEnd = mTextString.length() - contentText.length();
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, nameSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setSpanText(mSpannableStringBuilder,true);

    }

    private void setPicRecyclerView(RecyclerView mRecyclerView, CommunityReplyRes.DataBean.CommentsBean item) {
        // The current comment is stored as the tag because the child listener below is created
        // once per RecyclerView and reads the tag at tap time. A captured item would instead
        // report the first comment this view ever showed.
        mRecyclerView.setTag(item);

        // The layout manager and adapter are created only on the first use of this RecyclerView.
        // Later binds replace the children list and call notifyDataSetChanged to redraw every
        // child row.
        if (mRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        if (mRecyclerView.getAdapter() != null) {
            MultiTypeAdapter mAdapter = (MultiTypeAdapter) mRecyclerView.getAdapter();
            mAdapter.setItems(item.getChildren());
            mAdapter.notifyDataSetChanged();
        } else {

            MultiTypeAdapter mAdapter = new MultiTypeAdapter();
            mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, new ReplayItemViewBinder(mContext, new ReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                    onViewBinderListener.onReplyChildClick(((CommunityReplyRes.DataBean.CommentsBean) mRecyclerView.getTag()).getId(), bean);
                }

                @Override
                public void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

                }
            }));
            mAdapter.setItems(item.getChildren());
            mRecyclerView.setAdapter(mAdapter);
        }


    }


    /**
     * Views of one comment row. ButterKnife.bind in the constructor fills the annotated fields by
     * id; they are package-private so the binding class in this package can assign them.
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

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
