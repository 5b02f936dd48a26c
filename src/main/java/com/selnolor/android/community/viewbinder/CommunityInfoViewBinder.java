/*
 * Renders one community post as a list row: avatar, nickname, time, title, images, circle tag,
 * like and comment counts. Taps are forwarded to the OnClickListener the caller supplies. A full
 * bind sets every view, because rows are reused and would otherwise show the previous post's data.
 * The image area picLayout keeps its first child when it already has the kind needed: a
 * three-column RecyclerView grid for several images, or a single ImageView for one. Otherwise it
 * is emptied and rebuilt. The payload overload updates only the like button when its first payload
 * is REFRESH_LIKE_STATE. The show-more and show-share flags are read on each full bind, so they
 * must be set before rows are bound.
 */
package com.selnolor.android.community.viewbinder;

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
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommunityInfoViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, CommunityInfoViewBinder.Holder> {
    /**
     * Payload key. When an adapter change notification carries this value first, only tvLike's
     * selected state and count are rebound, and the rest of the row is left alone.
     */
    public static final String REFRESH_LIKE_STATE = "refresh_like_state";
    private Context mContext;
    private OnClickListener onClickListener;
    /**
     * MyHandler keeps this binder only through a WeakReference, so a message still waiting in the
     * queue does not hold the binder itself.
     */
    private MyHandler mHandler;
    /**
     * Both flags start false, hiding the more and share buttons. A change takes effect only on
     * rows bound after it.
     */
    private boolean showMoreBtn = false;
    private boolean showShareBtn = false;

    public CommunityInfoViewBinder(Context mContext) {
        this.mContext = mContext;
        mHandler = new MyHandler(this);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_info_community, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item) {
        //用户头像
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        //用户昵称
        holder.tvNickName.setText(item.getUserName());
        //发布时间
        holder.tvTime.setText(item.getPushTimeStr());
        //选择发布的圈子
        final String circleName = item.getCircleName();
        //标题
        if (StringUtils.isNotNull(item.getTitle())) {
            // The title is written on both branches so a reused row never keeps an earlier post's
            // title.
            holder.tvTitle.setText(item.getTitle());

        } else {
            holder.tvTitle.setText("");
        }
        //先加载图片
        if (Utils.isEmpty(item.getImageList())) {
            //没有图片
            holder.picLayout.setVisibility(View.GONE);
        } else {
            //有图片
            if (item.getImageList().size() > 1) {
                //多张图片
                holder.picLayout.setVisibility(View.VISIBLE);
                // Several images: if the first child is already a RecyclerView, it is reused and
                // only its data is swapped in setPicRecyclerView.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.picLayout.getChildAt(0), item.getImageList());
                } else {
                    // The first child is not a grid here, for example the ImageView left from a
                    // one-image post. All children are removed before a full-width, wrap-content
                    // RecyclerView is added.
                    holder.picLayout.removeAllViews();
                    RecyclerView mNickNameImage = new RecyclerView(mContext);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    mNickNameImage.setLayoutParams(params);
                    holder.picLayout.addView(mNickNameImage);
                    setPicRecyclerView(mNickNameImage, item.getImageList());
                }

            } else {
                //一张图片
                holder.picLayout.setVisibility(View.VISIBLE);
                // One image: an existing ImageView is reused. Its click listener is set again on
                // every bind so the tap reports this item's list and first URL rather than a
                // previous post's.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                    ImageUtils.loadImageByAppResourceWithCorner((ImageView) holder.picLayout.getChildAt(0), item.getImageList().get(0), "community009", AppUtil.dp2px(mContext, 4));
                    holder.picLayout.getChildAt(0).setOnClickListener(v ->
                            onClickListener.onClickImage(holder.picLayout.getChildAt(0), item.getImageList(), 0, item.getImageList().get(0)));
                } else {
                    holder.picLayout.removeAllViews();
                    int padding20 = AppUtil.dp2px(mContext, 20);
                    ImageView mNickNameImage = new ImageView(mContext);

                    // The size is computed only when a new ImageView is created. With a screen
                    // width of 1080 and padding20 of 60, the width is 1080*0.7-120 = 636 and the
                    // height is 1080*0.5-120 = 420.
                    int srcWidth = (int) (AppUtil.getScreenWidth(mContext) * 0.7f - padding20 * 2);
                    int height = (int) (AppUtil.getScreenWidth(mContext) * 0.5f - padding20 * 2);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(srcWidth, height);
                    mNickNameImage.setLayoutParams(params);
                    mNickNameImage.setOnClickListener(v ->
                            onClickListener.onClickImage(mNickNameImage, item.getImageList(), 0, item.getImageList().get(0)));
                    holder.picLayout.addView(mNickNameImage);
                    // The image is loaded after the view is added to picLayout, with corners
                    // rounded by dp2px(4).
                    ImageUtils.loadImageByAppResourceWithCorner(mNickNameImage, item.getImageList().get(0), "community009", AppUtil.dp2px(mContext, 4));
                }
            }
        }
        // An empty or null circle name hides the tag with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (TextUtils.isEmpty(circleName)) {
            holder.llCircleType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCircle.setText(circleName);
            holder.llCircleType.setVisibility(View.VISIBLE);
            // The fallback drawable is chosen from the circle name by CommentUtils, so it follows
            // the circle even when the logo URL fails.
            ImageUtils.loadImage(holder.ivCircleLogo, item.getCircleLogo(), CommentUtils.getCircleLogoDrawable(circleName));
        }
        // The lambda captures this bind's circleName and item. getPosition(holder) is evaluated at
        // tap time, so it gives the row's current adapter position.
        holder.llCircleType.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickCircle(circleName, getPosition(holder), item);
            }
        });
        //点赞数
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // Only hasLike == 1 marks the like button as selected. Zero or any other value leaves it
        // unselected.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        //评论数
        holder.tvComment.setText(String.valueOf(item.getCommentNum()));
        //点击事件
        View.OnClickListener onClickListener = v -> {
            // One listener serves more, share, like and avatar, dispatched by view id. Each branch
            // checks the field onClickListener at tap time, so a listener set after binding is
            // still used.
            switch (v.getId()) {
                case R.id.iv_more://更多
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickMore(v, getPosition(holder), item);
                    }
                    break;
                case R.id.tv_share://分享
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickShare(getPosition(holder), item);
                    }
                    break;
                case R.id.tv_like://喜欢
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickLike(getPosition(holder), item);
                    }
                    break;
                // The avatar callback receives only the item, not the position.
                case R.id.icon_user: {
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickHeaderImg(item);
                    }
                }
                break;
                default:
                    break;
            }

        };

        //是否显示更多按钮
        if (showMoreBtn) {
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.ivMore.setOnClickListener(onClickListener);
        } else {
            holder.ivMore.setVisibility(View.GONE);
            // A hidden button also loses its listener, so a recycled row that showed it before
            // does not keep reacting to taps.
            holder.ivMore.setOnClickListener(null);
        }

        //是否显示分享按钮
        if (showShareBtn) {
            holder.tvShare.setVisibility(View.VISIBLE);
            holder.tvShare.setOnClickListener(onClickListener);
        } else {
            holder.tvShare.setVisibility(View.GONE);
            holder.tvShare.setOnClickListener(null);
        }
        // Like and avatar are wired on every bind regardless of the flags.
        holder.tvLike.setOnClickListener(onClickListener);
        holder.iconUser.setOnClickListener(onClickListener);
        // The whole row and the title both go to clickItem, so a tap on the title opens the post
        // the same way as a tap elsewhere in the row.
        holder.itemView.setOnClickListener(v -> clickItem(holder, item));
        holder.tvTitle.setOnClickListener(view -> clickItem(holder, item));
    }

    /**
     * Forwards a row tap with the holder's position at tap time. It does nothing while no listener
     * is set.
     */
    private void clickItem(Holder h, PostListRes.DataBean.PostListBean item) {
        if (this.onClickListener != null) {
            this.onClickListener.onClickItem(getPosition(h), item);
        }
    }

    //设置图片显示
    private void setPicRecyclerView(RecyclerView recyclerView, List<String> list) {
        // The grid layout manager is created only the first time a given RecyclerView is seen.
        // Reused grids keep their existing one.
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // A reused grid already has the MultiTypeAdapter this method created earlier. Its list is
        // replaced and fully redrawn with notifyDataSetChanged.
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder communityInfoImageViewBinder = new CommunityInfoImageViewBinder(mContext);
            // The image binder receives the listener held at creation time. A later
            // setOnClickListener call does not reach grids that were already built.
            communityInfoImageViewBinder.setOnClickListener(onClickListener);
            adapter.register(String.class, communityInfoImageViewBinder);
            adapter.setItems(list);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item, @NonNull List<?> payloads) {
        // Only the first payload is compared. An empty payload list or any other value falls back
        // to a full bind.
        if (!Utils.isEmpty(payloads) && payloads.get(0).equals(REFRESH_LIKE_STATE)) {
            holder.tvLike.setSelected(item.getHasLike() == 1);
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        } else {
            onBindViewHolder(holder, item);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)//用户头像
        CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)//昵称
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_circle_logo)
        ImageView ivCircleLogo;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.pic_layout)
        FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.ll_circle_type)
        LinearLayout llCircleType;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Affects rows bound after the call. Rows already on screen change only after they are
     * rebound.
     */
    public void setShowMore(boolean showMore) {
        showMoreBtn = showMore;
    }

    public void setShowShareBtn(boolean showShare) {
        this.showShareBtn = showShare;
    }

    /**
     * A listener set here is used by later taps on existing rows, but not by image grids that were
     * already created.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Extends the image click interface, so a single object handles the post-level callbacks below
     * as well as onClickImage from both the single-image view and the grid.
     */
    public interface OnClickListener extends CommunityInfoImageViewBinder.OnImageClickListener {
        //更多
        void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item);

        //点赞
        void onClickLike(int position, PostListRes.DataBean.PostListBean item);

        //分享
        void onClickShare(int position, PostListRes.DataBean.PostListBean item);

        //选择发布帖子的圈子
        void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item);

        //点击头像
        void onClickHeaderImg(PostListRes.DataBean.PostListBean item);

        //点击整个item
        void onClickItem(int position, PostListRes.DataBean.PostListBean item);
    }

    /**
     * Holds its binder weakly. When a message arrives after the binder has been collected, it
     * removes all of its pending callbacks and messages. Otherwise it takes no action.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<CommunityInfoViewBinder> mTbAdapter;

        MyHandler(CommunityInfoViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            CommunityInfoViewBinder mAdapter = mTbAdapter.get();
            if (mAdapter == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }
}
