/*
 * Displays a short-video comment as a list row with avatar, name, time, like count, reply count
 * and a box of replies. A full bind fills everything and builds the reply box through
 * initChildList. That box holds either one GifTextView for a single reply, or a nested
 * RecyclerView and a count line for several replies. A recycled holder's child views are reused
 * when they are already of the right kind. A bind with a REFRESH_LIKE or REFRESH_REPLY payload
 * updates only the like view or the reply-count view. Every click, including clicks in the nested
 * replies, is forwarded to the one OnClickListener set through setOnClickListener.
 */
package com.selnolor.android.imformation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.selnolor.android.imformation.entity.ShortVideoComment;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.List;

/**
 * 短视频评论
 *
 */

public class ShortVideoCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoCommentViewBinder.Holder> {

    /**
     * Payload that refreshes only the like text and its selected state; it is matched ignoring
     * case.
     */
    public static final String REFRESH_LIKE = "refresh_like";
    /**
     * Payload that refreshes only the reply-count text; it is matched ignoring case.
     */
    public static final String REFRESH_REPLY = "refresh_reply";
    /**
     * Receives the clicks from rows, the like button, the comment text, single replies, the
     * more-replies line and the nested reply list.
     */
    private OnClickListener onClickListener;
    private Context mContext;
    /**
     * Colour for the name part of each reply and for the more-replies line.
     */
    private String textColor = "#f26161";

    public ShortVideoCommentViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comment_short_video, parent, false);
        return new Holder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoComment item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());

        // For example, a replyNum of 3 shows "共3条回复 >"; zero or less shows "回复".
        if (item.getReplyNum() > 0) {
            holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复 >");
        } else {
            holder.tvCommentCount.setText("回复");
        }

        // A like count of zero shows empty text rather than "0". The selected state marks a
        // comment the user has liked, which is a hasLike of 1.
        if (item.getLikeNum() > 0) {
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        } else {
            holder.tvLike.setText("");
        }
        holder.tvLike.setSelected(item.getHasLike() == 1);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getContent());
        holder.tvComment.setSpanText(spannableString, true);
        // Builds or reuses the reply box before the click handlers are attached.
        initChildList(holder, item);
        
        // All three handlers call getPosition at tap time, so the positions follow later moves,
        // while item stays the comment captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });

        holder.tvLike.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onLikeClick(getPosition(holder), item);
            }
        });

        holder.tvComment.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onReplyComment(getPosition(holder), item);
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoComment item, @NonNull List<?> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, as a
        // String, and a string that matches neither constant changes nothing.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            String refresh = (String) payloads.get(0);
            if (REFRESH_LIKE.equalsIgnoreCase(refresh)) {
                // Unlike the full bind, this writes the number even when it is zero, so a like
                // count of zero shows "0" here.
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            } else if (REFRESH_REPLY.equalsIgnoreCase(refresh)) {
                // Uses the same reply-count text as the full bind, e.g. "共5条回复 >" for a replyNum
                // of 5.
                if (item.getReplyNum() > 0) {
                    holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复 >");
                } else {
                    holder.tvCommentCount.setText("回复");
                }
            }
        }
    }

    /**
     * 初始化子评论
     */
    private void initChildList(Holder holder, ShortVideoComment item) {
        // With no replies, the box is hidden and its padding cleared so that it takes no space.
        // Its old child views stay in place and can be reused on a later bind.
        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            // Pads the box by 10dp on the left, top and bottom and by 8dp on the right; at 3x
            // density that is 30px and 24px.
            int padding10Dp = ResourceUtils.dp2px(10);
            holder.layoutReply.setPadding(padding10Dp, padding10Dp, ResourceUtils.dp2px(8), padding10Dp);
            // Several replies use a layout with the RecyclerView at child 0 and the count line at
            // child 1. An existing layout of that shape is refilled in place instead of being
            // rebuilt.
            if (item.getChildren().size() > 1) {
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), item);
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        ((TextView) holder.layoutReply.getChildAt(1)).setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                    } else {
                        // The list is present but the count line is not, so the line is appended
                        // after the list.
                        addCountTextView(holder, item);
                    }
                } else {
                    // Any other children, such as a single-reply view, are removed first. The list
                    // is added before the count line, so the child order matches the reuse checks
                    // above.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(recyclerView);
                    addCountTextView(holder, item);
                    setPicRecyclerView(recyclerView, item);
                }
            } else {
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof ImageView) {
                    setReply(((GifTextView) holder.layoutReply.getChildAt(0)), item.getId(), item.getChildren().get(0));
                } else {
                    // Otherwise the old children are cleared and one 14sp GifTextView, as wide as
                    // the box, is added for the single reply.
                    holder.layoutReply.removeAllViews();
                    GifTextView replyTv = new GifTextView(mContext);
                    replyTv.setTextSize(14);
                    replyTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(replyTv);
                    setReply(replyTv, item.getId(), item.getChildren().get(0));
                }
            }
        }
    }

    /**
     * 设置一对文本的回复
     */
    private void setReply(GifTextView view, int parent, ShortVideoReply t) {
        // A tap reports the parent comment id with the reply. The text is "user：content", or "user
        // 回复 toUser ：content" when showReply is nonzero. Everything before the content is
        // coloured: for user "A" and content "hi", the text "A：hi" has length 4 - 2 = 2, so the
        // first two characters are coloured.
        view.setOnClickListener(v -> onClickListener.onReplyChildClick(parent, t));
        String userName = t.getUserName();
        String toUserName = t.getToUserName();
        String content = t.getContent();
        String text;
        if (t.getShowReply() == 0) {
            text = userName + "：" + content;
        } else {
            text = userName + " 回复 " + toUserName + " ：" + content;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int length = text.length() - content.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, length, 33);
        view.setSpanText(spannableString, true);
    }


    /**
     * 包含多条回复时添加查看更多的consol
     */
    private void addCountTextView(Holder holder, ShortVideoComment item) {
        // Appends the line after the existing children, so callers add the reply list first. A tap
        // on the line reports the whole comment to onMoreCommentClick.
        TextView textView = new TextView(mContext);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dp2px(4);
        textView.setLayoutParams(layoutParams);
        holder.layoutReply.addView(textView);
        // args_total_reply_count is a format string that takes the total reply count, which can be
        // larger than the number of replies listed.
        textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
        textView.setOnClickListener(v -> {
            onClickListener.onMoreCommentClick(item);
        });
    }

    /**
     * 设置RecyclerView
     */
    private void setPicRecyclerView(RecyclerView recyclerView, ShortVideoComment item) {
        // The layout manager and adapter are created once for each RecyclerView and kept across
        // binds of recycled holders.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }

        // The reply callback is created only once, so it reads this tag to report the id of the
        // comment bound now, not the comment bound first.
        recyclerView.setTag(item);
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = ((MultiTypeAdapter) recyclerView.getAdapter());
            // A reused adapter gets the new comment's replies and redraws every row.
            adapter.setItems(item.getChildren());
            adapter.notifyDataSetChanged();

        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Each reply is displayed by ShortVideoReplayItemViewBinder; taps on a nickname do
            // nothing here.
            adapter.register(ShortVideoReply.class, new ShortVideoReplayItemViewBinder(mContext, new ShortVideoReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(ShortVideoReply t) {
                    // The tag holds the comment most recently bound to this list.
                    onClickListener.onReplyChildClick(((ShortVideoComment) recyclerView.getTag()).getId(), t);
                }

                @Override
                public void onNickNameClick(int layoutPosition, ShortVideoReply t) {
                }
            }));
            adapter.setItems(item.getChildren());
            recyclerView.setAdapter(adapter);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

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

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Position arguments are adapter positions read at click time; onReplyChildClick receives the
     * parent comment id and the reply that was tapped.
     */
    public interface OnClickListener {
        void onItemClick(int position, ShortVideoComment item);

        void onReplyComment(int position, ShortVideoComment item);

        void onLikeClick(int position, ShortVideoComment item);

        void onMoreCommentClick(ShortVideoComment item);

        void onReplyChildClick(int parentId,ShortVideoReply item);
    }


}
