/*
 * Renders one of the user's own posts in a multitype list: avatar, name, time, a title led by a
 * bold, colored, clickable "#circle#" tag, a review-status label, the parent circle name, and
 * either one square picture or a three-column picture grid. onCreateViewHolder inflates the row
 * and Holder binds its views; onBindViewHolder fills them and reuses the child view already inside
 * picLayout when it is of the needed kind, otherwise replaces it. Clicks on the tag, picture and
 * row read the listener field when they fire, while the grid's image binder gets the listener
 * once, when that grid's adapter is created.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyPostItemViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, MyPostItemViewBinder.Holder> {
    /**
     * Used to create the picture views, the grid layout manager and the nested image binder, and
     * for dp conversion and screen width.
     */
    private Context mContext;
    /**
     * Every click handler here checks it for null, so leaving it unset simply ignores clicks.
     */
    private CommunityInfoViewBinder.OnClickListener onClickListener;

    public MyPostItemViewBinder(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup parent) {
        @SuppressLint("InflateParams")
        View root = layoutInflater.inflate(R.layout.item_my_post, parent, false);
        return new MyPostItemViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, PostListRes.DataBean.PostListBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // Tag and title share one builder, so the tag spans cover only the leading prefix.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String circleName = item.getCircleName();
        String circleParentName = item.getParentCircle();
        if (!TextUtils.isEmpty(circleName)) {
            spannableStringBuilder.append("#").append(circleName).append("#");
            // The end index adds 2 to cover both '#' marks: for circle "abc" the prefix "#abc#"
            // spans indexes 0 to 5.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_color_topic_info_community)), 0, circleName.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                    new StyleSpan(android.graphics.Typeface.BOLD), 0, circleName.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tag click reports the parent circle name, not the tag's own name, plus the
            // holder's position at click time.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NotNull View widget) {
                    if (onClickListener != null) {
                        onClickListener.onClickCircle(circleParentName, getPosition(holder), item);
                    }
                }

                @Override
                public void updateDrawState(@NotNull TextPaint ds) {
                    // Turns off the underline ClickableSpan draws by default, leaving only the
                    // color and bold.
                    ds.setUnderlineText(false);
                }
            };
            // The movement method below is never reset, so a recycled title view keeps it when a
            // later row has no circle.
            spannableStringBuilder.setSpan(span, 0, circleName.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置 TextView 内容, 并支持内容中的 ClickableSpan 可点击
            holder.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The title follows the tag with no separator; with no circle and no title the view gets
        // empty text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            spannableStringBuilder.append(item.getTitle());
        }
        holder.tvTitle.setText(spannableStringBuilder);
        // With no images the area is hidden but its old child stays, ready for reuse on a later
        // bind.
        if (Utils.isEmpty(item.getImageList())) {
            holder.picLayout.setVisibility(View.GONE);
        } else {
            // Two or more images use the grid; exactly one uses a single square picture.
            if (item.getImageList().size() > 1) {
                holder.picLayout.setVisibility(View.VISIBLE);
                // A grid left by an earlier bind is refilled in place; anything else, such as a
                // single ImageView, is removed and a new grid is built.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.picLayout.getChildAt(0), item.getImageList());
                } else {
                    holder.picLayout.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    // Full width with wrap-content height lets the grid's height follow its row
                    // count; five images in three columns give two rows.
                    recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.picLayout.addView(recyclerView);
                    setPicRecyclerView(recyclerView, item.getImageList());
                }
            } else {
                holder.picLayout.setVisibility(View.VISIBLE);
                // A reused ImageView keeps the size computed when it was created; only its click
                // and picture change.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                    ImageView image = (ImageView) holder.picLayout.getChildAt(0);
                    // 复用的图片需绑定当前条目的点击
                    image.setOnClickListener(view -> { if (onClickListener != null) onClickListener.onClickImage(image, item.getImageList(), 0, item.getImageList().get(0)); });
                    ImageUtils.loadImageWithCorner(image, item.getImageList().get(0),
                            R.drawable.home_column_unloaded_picture, AppUtil.dp2px(mContext, 2));
                } else {
                    holder.picLayout.removeAllViews();
                    ImageView image = new ImageView(mContext);
                    // The side is 60% of screen width minus 24dp: on a 1080px screen where 12dp is
                    // 36px, 1080 * 0.6 - 72 = 576px, truncated by the cast.
                    final int size = (int) (AppUtil.getScreenWidth(mContext) * 0.6f - (AppUtil.dp2px(mContext, 12) * 2));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    image.setLayoutParams(layoutParams);
                    // Always reports index 0 and the first URL, since only one picture is shown.
                    image.setOnClickListener(view -> { if (onClickListener != null) onClickListener.onClickImage(image, item.getImageList(), 0, item.getImageList().get(0)); });
                    holder.picLayout.addView(image);
                    ImageUtils.loadImageWithCorner(image, item.getImageList().get(0),
                            R.drawable.home_column_unloaded_picture, AppUtil.dp2px(mContext, 2));
                }
            }
        }

        // Status 0 shows "待审核" (awaiting review), 1 shows "已上线" (online) in grey, and any other
        // value shows "审核不通过" (review not passed) in the same color as status 0.
        if (item.getAuditStatus() == 0) {
            holder.tvState.setText("待审核");
            holder.tvState.setTextColor(Color.parseColor("#429BFC"));
        } else if (item.getAuditStatus() == 1) {
            holder.tvState.setText("已上线");
            holder.tvState.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvState.setText("审核不通过");
            holder.tvState.setTextColor(Color.parseColor("#429BFC"));
        }
        // Shows the same parent name the tag click reports.
        holder.tvCircle.setText(circleParentName);
        // The position is read when the click fires, so it reflects moves since binding.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
    }

    /**
     * 设置图片内部的图贴
     *
     * @param recyclerView
     * @param images
     */
    private void setPicRecyclerView(RecyclerView recyclerView, List<String> images) {
        // The layout manager and adapter are created only on a grid's first use; later binds only
        // swap the items.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        if (recyclerView.getAdapter() != null) {
            // The cast relies on this method having set the adapter; notifyDataSetChanged redraws
            // every cell for the new list.
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(images);
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // The listener is copied into the nested binder here, so a later setOnClickListener
            // call does not reach grids already built.
            CommunityInfoImageViewBinder viewBinder = new CommunityInfoImageViewBinder(mContext);
            viewBinder.setOnClickListener(onClickListener);
            adapter.register(String.class, viewBinder);
            adapter.setItems(images);
            recyclerView.setAdapter(adapter);
        }
    }


    public void setOnClickListener(CommunityInfoViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from item_my_post, so every listed id
     * must exist in that layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.pic_layout)
        FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        TextView tvCircle;


        public Holder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
