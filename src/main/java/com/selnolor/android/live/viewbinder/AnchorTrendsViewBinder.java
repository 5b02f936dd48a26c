/*
 * Renders one post in an anchor's trends feed: time, expandable text, comment and like counts, and
 * an image grid. Each holder owns a MultiTypeAdapter over its own image URL list, laid out by a
 * 6-span grid whose span size depends on the image count. Binding refills that list, then sets
 * fresh click handlers that pass the bound bean and current adapter position to the listener.
 * Tapping an image opens a preview screen with the holder's full URL list.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.live.subactivity.ImagePreviewViewActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.widget.ExpandTextView;

import java.util.ArrayList;

public class AnchorTrendsViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, AnchorTrendsViewBinder.TrendsViewHolder> {

    private OnEventListener mListener;

    @NonNull
    @Override
    public TrendsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_anchor_trends_layout, parent, false);
        return new TrendsViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendsViewHolder holder, @NonNull PostListRes.DataBean.PostListBean bean) {
        if (StringUtils.isNotNull(bean.getPushTimeStr())) {
            holder.tvPushTime.setText(bean.getPushTimeStr());
        }

        if (StringUtils.isNotNull(bean.getTitle())) {
            holder.trendContent.setText(bean.getTitle());
        }
        // The comment count is always shown as a number, including 0.
        holder.tvCommentCount.setText(String.valueOf(bean.getCommentNum()));

        // A like count of 0 or less shows a text label in place of the number.
        if (bean.getLikeNum() > 0) {
            holder.tvLikeCount.setText(String.valueOf(bean.getLikeNum()));
        } else {
            holder.tvLikeCount.setText("点赞");
        }
        // Selected state marks posts the user already liked, with hasLike == 1 meaning liked; any
        // other value clears it.
        holder.tvLikeCount.setSelected(bean.getHasLike() == 1);

        // Cleared before refilling because the holder is reused; a post with a null or empty image
        // list ends with an empty grid.
        holder.items.clear();
        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
            holder.items.addAll(bean.getImageList());
        }
        holder.adapter.notifyDataSetChanged();

        // Handlers are replaced on every bind so each one captures the bean now shown in this
        // holder.
        holder.tvShareCount.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShareClick(bean);
            }
        });
        holder.tvLikeCount.setOnClickListener(v -> {
            if (mListener != null) {
                // Position is read when the tap happens, so it reflects any moves since the bind.
                mListener.onLikeClick(getPosition(holder), bean);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(getPosition(holder), bean);
            }
        });
    }

    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    public interface OnEventListener {
        void onLikeClick(int position, PostListRes.DataBean.PostListBean item);
        void onShareClick(PostListRes.DataBean.PostListBean item);
        void onItemClick(int position, PostListRes.DataBean.PostListBean item);
    }

    /**
     * Static, so the holder holds no reference to the binder; all listener calls happen in
     * onBindViewHolder instead.
     */
    public static class TrendsViewHolder extends RecyclerView.ViewHolder {

        TextView tvPushTime;

        ExpandTextView trendContent;
        RecyclerView mRecyclerView;
        ImagePreviewViewBinder mPreviewViewBinder;

        TextView tvCommentCount, tvLikeCount, tvShareCount;
        MultiTypeAdapter adapter;
        ArrayList<String> items;

        public TrendsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPushTime = itemView.findViewById(R.id.tv_push_time);
            trendContent = itemView.findViewById(R.id.expanded_content);

            mRecyclerView = itemView.findViewById(R.id.recycler_trend_pic);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            tvShareCount = itemView.findViewById(R.id.tv_share_count);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            mRecyclerView.setAdapter(adapter);

            mPreviewViewBinder = new ImagePreviewViewBinder();
            // Passes the holder's whole URL list and the tapped view; the tapped URL itself is not
            // used here.
            mPreviewViewBinder.setOnPreviewListener((view, url) -> {
                ImagePreviewViewActivity.enterActivity(mRecyclerView.getContext(), items, view);
            });

            // Six spans is divisible by 1, 2 and 3, so rows of one, two or three images can each
            // fill the full width.
            GridLayoutManager manager = new GridLayoutManager(mRecyclerView.getContext(),
                    6);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every cell in a holder gets the same span, taken from the total image count:
                    // 1 image gives 6 (full width), 2 images give 3 each, 3 or more give 2 each,
                    // so three per row. The size-0 guard avoids division by zero.
                    int index = 6;
                    if (items.size() < 3) {//2张图及以下 排一行
                        index = items.size() > 0 ? 6 / items.size() : 6;
                    } else {//三图以上，排3列
                        index = 2;
                    }
                    return index;
                }
            });
            mRecyclerView.setLayoutManager(manager);
            adapter.register(String.class, mPreviewViewBinder);
            // The adapter holds this list by reference, which is why onBindViewHolder changes the
            // same list in place.
            adapter.setItems(items);
        }

    }
}
