/*
 * Binds community post entries into rows of a multi-type RecyclerView list for a user's space.
 * onCreateViewHolder inflates the row, and Holder's constructor binds its views. onBindViewHolder
 * then fills text, avatar and circle badge, chooses between a single image view and a three-column
 * image grid, and routes taps to the OnClickListener set by the host. The three visibility flags
 * and the listener are instance state read on every bind, so setter calls affect rows bound
 * afterwards. A payload overload refreshes only the like state when notified with
 * REFRESH_LIKE_STATE.
 */
package com.selnolor.android.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.util.CommentUtils;
import com.selnolor.android.community.viewbinder.CommunityInfoImageViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The item type is PostListRes.DataBean.PostListBean. Holder instances are reused across different
 * beans, so every bind resets each view it touches.
 */
public class UserSpacePostListViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, UserSpacePostListViewBinder.Holder> {

    /**
     * Used to build image views and grids and to turn dp values into pixels during binding.
     */
    private Context mContext;

    /**
     * The show flags default to false, so the more button, share button and audit icon stay hidden
     * until a setter enables them.
     */
    private boolean showMoreBtn = false;
    private boolean showShareBtn = false;
    private boolean showChecked = false;

    /**
     * May be null. Every callback path checks it first, and the same instance is handed to newly
     * created image grids.
     */
    private OnClickListener onClickListener;

    /**
     * 刷新点赞
     */
    public final static String REFRESH_LIKE_STATE = "refresh_like_state";

    /**
     * 建立軟引用與解決潛在記憶體外洩問題
     */
    private MyHandler mHandler = new MyHandler(this);

    public UserSpacePostListViewBinder(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        View itemLayoutView = inflater.inflate(R.layout.item_user_space_post, parent, false);
        return new Holder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean bean) {
        ImageUtils.loadImage(holder.iconUser, bean.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(bean.getUserName());              //昵称
        holder.tvTime.setText(bean.getPushTimeStr());               //推送时间

        // Captured once so the circle click lambda below reports the same name that was shown.
        String circleType = bean.getCircleName();
        if (StringUtils.isNotNull(bean.getTitle())) {
            holder.tvTitle.setText(bean.getTitle());                                    //内容
        } else {
            // Cleared explicitly so a recycled row does not keep the previous post's title.
            holder.tvTitle.setText("");
        }
        //是否有图
        if (Utils.isEmpty(bean.getImageList())) {
            // No images: the picture area is hidden and its children are left in place for reuse.
            holder.picLayout.setVisibility(View.GONE);
        } else if (bean.getImageList().size() > 1) {
            // More than one image: reuse an existing grid child if there is one, otherwise replace
            // whatever the recycled row held.
            holder.picLayout.setVisibility(View.VISIBLE);
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                setPicRecyclerView((RecyclerView) holder.picLayout.getChildAt(0), bean.getImageList());
            } else {
                // Reached when the row last showed a single image or nothing, e.g. an ImageView
                // child is removed and a fresh RecyclerView takes its place.
                holder.picLayout.removeAllViews();
                RecyclerView recyclerView = new RecyclerView(mContext);
                recyclerView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                holder.picLayout.addView(recyclerView);
                setPicRecyclerView(recyclerView, bean.getImageList());
            }
        } else {
            // Exactly one image: reuse an existing ImageView child or build one.
            holder.picLayout.setVisibility(View.VISIBLE);
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                ImageUtils.loadImageWithCorner((ImageView) holder.picLayout.getChildAt(0), bean.getImageList().get(0), R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 2));
                // The listener is set again on each bind so it refers to this bean's list, not the
                // one from an earlier bind.
                holder.picLayout.getChildAt(0).setOnClickListener(
                        v -> {
                            if (onClickListener != null) {
                                onClickListener.onClickImage(holder.picLayout.getChildAt(0), bean.getImageList(), 0, bean.getImageList().get(0));
                            }
                        });
            } else {
                holder.picLayout.removeAllViews();
                ImageView singleImageView = new ImageView(mContext);
                // Example: on a 1080 px wide screen where 20 dp is 60 px, height = 540 − 120 = 420
                // and width = 756 − 120 = 636, truncated to int.
                int height = (int) (AppUtil.getScreenWidth(mContext) * 0.5f - AppUtil.dp2px(mContext, 20) * 2);
                int width = (int) (AppUtil.getScreenWidth(mContext) * 0.7f - AppUtil.dp2px(mContext, 20) * 2);
                singleImageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                singleImageView.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClickImage(singleImageView, bean.getImageList(), 0, bean.getImageList().get(0));
                    }
                });
                holder.picLayout.addView(singleImageView);
                // Loaded after the view is added to the layout, with a 4 dp corner radius and a
                // placeholder while loading.
                ImageUtils.loadImageWithCorner(singleImageView, bean.getImageList().get(0), R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 4));
            }
        }




        if (TextUtils.isEmpty(circleType)) {
            // INVISIBLE rather than GONE keeps the badge's space, so rows without a circle keep
            // the same layout.
            holder.llCircleType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCircle.setText(circleType);
            holder.llCircleType.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.ivCircleLogo, bean.getCircleLogo(), CommentUtils.getCircleLogoDrawable(circleType));
        }

        // Set even when the badge is invisible; the callback then receives the empty or null
        // circle name.
        holder.llCircleType.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Position is read when the tap happens, not at bind time, so it stays correct
                // after items move.
                onClickListener.onClickCircle(circleType, getPosition(holder), bean);
            }
        });

        holder.tvLike.setText(String.valueOf(bean.getLikeNum()));
        // Only the value 1 marks the post as liked; any other value shows it unselected.
        holder.tvLike.setSelected(bean.getHasLike() == 1);
        holder.tvComment.setText(String.valueOf(bean.getCommentNum()));

        // One listener per bind, dispatching on the view id; it captures this bind's bean, so it
        // is reassigned to each view below on every bind.
        View.OnClickListener onRetainClickListener = view -> {
            switch (view.getId()) {
                case R.id.icon_user:
                    if (onClickListener != null) {
                        onClickListener.onClickHeaderImg(bean);
                    }
                    break;
                case R.id.iv_more:
                    if (onClickListener != null) {
                        onClickListener.onClickMore(view, getPosition(holder), bean);
                    }
                    break;
                case R.id.tv_like:
                    if (onClickListener != null) {
                        onClickListener.onClickLike(getPosition(holder), bean);
                    }
                    break;
                case R.id.tv_share:
                    if (onClickListener != null) {
                        onClickListener.onClickShare(getPosition(holder), bean);
                    }
                    break;
            }
        };

        if (showMoreBtn) {
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.ivMore.setOnClickListener(onRetainClickListener);
        } else {
            holder.ivMore.setVisibility(View.GONE);
            // The listener is removed as well as the view hidden, so a recycled row does not keep
            // a handler from an earlier bind.
            holder.ivMore.setOnClickListener(null);
        }

        if (showShareBtn) {
            holder.tvShare.setVisibility(View.VISIBLE);
            holder.tvShare.setOnClickListener(onRetainClickListener);
        } else {
            holder.tvShare.setVisibility(View.GONE);
            holder.tvShare.setOnClickListener(null);
        }

        if (showChecked) {
            holder.ivChecked.setVisibility(View.VISIBLE);
            // Audit status 0 shows the checking icon, 1 shows the success icon, and any other
            // value shows the failed icon.
            if (bean.getAuditStatus() == 0) {
                holder.ivChecked.setImageResource(R.mipmap.icon_checking);
            } else if (bean.getAuditStatus() == 1) {
                holder.ivChecked.setImageResource(R.mipmap.icon_checked_success);
            } else {
                holder.ivChecked.setImageResource(R.mipmap.icon_checked_failed);
            }
        } else {
            holder.ivChecked.setVisibility(View.GONE);
        }

        holder.tvLike.setOnClickListener(onRetainClickListener);
        holder.iconUser.setOnClickListener(onRetainClickListener);
        // Taps on the whole row and on the title both go to onClickItem.
        holder.itemView.setOnClickListener(view -> clickItem(holder, bean));
        holder.tvTitle.setOnClickListener(view -> clickItem(holder, bean));
    }

    /**
     * Forwards an item tap with the holder's current position. Nothing happens when no listener is
     * set.
     */
    private void clickItem(Holder holder, PostListRes.DataBean.PostListBean bean) {
        if (onClickListener != null) {
            onClickListener.onClickItem(getPosition(holder), bean);
        }
    }

    /**
     * Shows imageList in a three-column grid. The layout manager and adapter are created only the
     * first time; later binds swap the items on the existing adapter.
     */
    private void setPicRecyclerView(RecyclerView picRecyclerView, List<String> imageList) {

        if (picRecyclerView.getLayoutManager() == null) {
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        if (picRecyclerView.getAdapter() != null) {
            // The cast holds because this method is what sets the adapter on grids it manages.
            MultiTypeAdapter itemAdapter = (MultiTypeAdapter) picRecyclerView.getAdapter();
            itemAdapter.setItems(imageList);
            // notifyDataSetChanged is needed because setItems only replaces the list; without it
            // the grid would keep drawing the old images.
            itemAdapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter itemAdapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder officialPictureViewBinder = new CommunityInfoImageViewBinder(mContext);
            // The listener is handed over only when the grid is first built, so a later
            // setOnClickListener does not reach grids that already exist.
            officialPictureViewBinder.setOnClickListener(onClickListener);
            itemAdapter.register(String.class, officialPictureViewBinder);
            itemAdapter.setItems(imageList);
            picRecyclerView.setAdapter(itemAdapter);
        }
    }

    /**
     * Partial-bind path. A call such as notifyItemChanged(pos, REFRESH_LIKE_STATE) updates only
     * the like views and skips reloading images and rebuilding listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item, @NonNull List<?> payloads) {
        if (!Utils.isEmpty(payloads)) {
            // Only the first payload is examined; any other payload, or none, falls through to a
            // full bind.
            if (payloads.get(0).equals(REFRESH_LIKE_STATE)) {
                holder.tvLike.setSelected(item.getHasLike() == 1);
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                return;
            }
        }
        onBindViewHolder(holder, item);
    }

    /**
     * Views for one post row. Its fields are filled by ButterKnife.bind through the matching
     * view-binding class and must match the row layout's ids.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_circle_logo)
        ImageView ivCircleLogo;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.pic_layout)
        FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_circle_type)
        LinearLayout llCircleType;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the binder only weakly. When a message arrives after the binder has been collected, it
     * drops all pending callbacks and messages; otherwise messages are ignored.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<UserSpacePostListViewBinder> mTbAdapter;

        MyHandler(UserSpacePostListViewBinder tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * This setter and the next two change flags read in onBindViewHolder, so already-bound rows
     * update only when rebound.
     */
    public void setShowMore(boolean showMore) {
        showMoreBtn = showMore;
    }

    public void setShowChecked(boolean showChecked) {
        this.showChecked = showChecked;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Extends the image click listener, so implementers also handle onClickImage, which is used
     * for the single image here and for the grid through CommunityInfoImageViewBinder.
     */
    public interface OnClickListener extends CommunityInfoImageViewBinder.OnImageClickListener {
        void onClickMore(View view, int position, PostListRes.DataBean.PostListBean bean);

        void onClickCircle(String circle, int position, PostListRes.DataBean.PostListBean bean);

        void onClickLike(int position, PostListRes.DataBean.PostListBean bean);

        void onClickShare(int position, PostListRes.DataBean.PostListBean bean);

        void onClickItem(int position, PostListRes.DataBean.PostListBean bean);

        void onClickHeaderImg(PostListRes.DataBean.PostListBean bean);
    }

}
