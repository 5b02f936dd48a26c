/*
 * Binds one dated group of browsed items per row: the row shows the group's push time with its
 * weekday and hosts a nested vertical list. The browse type fixed at construction picks what fills
 * that list: for type 3 each group entry is copied into an information bean shown by the
 * small-image information binder, and for type 4 into a post bean shown by the community post
 * binder with its share button on. Every click from the nested binders is passed to the one
 * listener stored by setOnClickListener. Each handler reads that field when clicked, so the
 * listener can be set after rows are bound, and clicks are dropped while it is null.
 */
package com.selnolor.android.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.imformation.adapter.SmallImageInformationItemViewBinder;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.mine.entity.CustomMineCollectBean;
import com.selnolor.android.mine.entity.MineCollectListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBrowseViewBinder extends ItemViewBinder<CustomMineCollectBean, MineBrowseViewBinder.MineBrowseHolder> {

    private OnClickListener mOnClickListener;
    /**
     * Read on every bind to choose which nested binder and bean type fill the row.
     */
    private int mBrowseType; //显示item布局类型，3 为资讯；4 为社区文章
    /**
     * Handed to the CommunityInfoViewBinder that each type-4 bind creates.
     */
    private Context mContext;

    public MineBrowseViewBinder(Context context, int type) {
        mBrowseType = type;
        mContext = context;
    }

    @NonNull
    @Override
    public MineBrowseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MineBrowseHolder(inflater.inflate(R.layout.item_mine_browse_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineBrowseHolder holder, @NonNull CustomMineCollectBean item) {
        // An empty push time clears the text so a recycled holder does not keep the previous
        // group's date; otherwise the text is the push time, then " / ", then the weekday
        // DateUtils derives from that same string.
        if (StringUtils.isNotNull(item.getPushTime())) {
            holder.tvPushTime.setText(item.getPushTime() + " / " + DateUtils.dateToWeek(item.getPushTime()));
        } else {
            holder.tvPushTime.setText("");
        }
        /**
         * mBrowseType : 3 , 为资讯；
         *  4 , 为社区
         */
        if (mBrowseType == 3) {

            setHeadlineViewBinder(item, holder.adapter);

        } else if (mBrowseType == 4) {

            setPostViewBinder(item, holder.adapter);
        }

        // Assigned on every bind, after setItems has replaced the entries, so the nested list
        // shows this group's entries.
        holder.mRecyclerView.setAdapter(holder.adapter);
    }


    /**
     * Copies each entry's id, title, image list (used as the cover), read count, comment count and
     * column name into an information bean; a null entry list gives an empty nested list.
     */
    private void setHeadlineViewBinder(CustomMineCollectBean item, MultiTypeAdapter adapter) {
        List<Object> list = new ArrayList<>();
        if (item.getList() != null) {
            for (int i = 0; i < item.getList().size(); i++) {
                MineCollectListBean bean = item.getList().get(i);
                ImfoRes.DataBean.ListBean info = new ImfoRes.DataBean.ListBean();
                info.setId(bean.getId());
                info.setTitle(bean.getTitle());
                info.setCover(bean.getImageList());
                info.setReads(bean.getReadCount());
                info.setComments(bean.getCommentNum());
                info.setColumnName(bean.getColumnName());
                list.add(info);
            }
        }

        adapter.register(ImfoRes.DataBean.ListBean.class, new SmallImageInformationItemViewBinder(
                (index, item1) -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onHeadlineItem(index, item1.getId());
                    }
                }
        ));

        adapter.setItems(list);
    }

    /**
     * Creates a fresh post binder on each bind and wires its seven callbacks to the outer listener
     * before copying the entries into post beans.
     */
    private void setPostViewBinder(CustomMineCollectBean item, MultiTypeAdapter adapter) {
        CommunityInfoViewBinder viewBinder = new CommunityInfoViewBinder(mContext);

        viewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View itemView, int position, PostListRes.DataBean.PostListBean bean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickMore(itemView, position, bean);
                }
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean bean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickLike(position, bean);
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean bean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickShare(position, bean);
                }
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean bean) {
                // The post binder's item click is the one callback that reaches the outer listener
                // under a different name, onPostItem.
                if (mOnClickListener != null) {
                    mOnClickListener.onPostItem(position, bean);
                }
            }

            @Override
            public void onClickCircle(String circleId, int position, PostListRes.DataBean.PostListBean bean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickCircle(circleId, position, bean);
                }
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean bean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickHeaderImg(bean);
                }
            }

            @Override
            public void onClickImage(View itemView, List<?> imgList, int index, String imgUrl) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickImage(itemView, imgList, index, imgUrl);
                }
            }
        });
        List<Object> list = new ArrayList<>();
        if (item.getList() != null) {
            for (int i = 0; i < item.getList().size(); i++) {
                MineCollectListBean bean = item.getList().get(i);

                // Only the fields set below are copied; every other field of the post bean is left
                // as the no-argument constructor leaves it.
                PostListRes.DataBean.PostListBean postInfo = new PostListRes.DataBean.PostListBean();

                postInfo.setId(bean.getId());
                postInfo.setUserImg(bean.getUserImg());
                postInfo.setUserName(bean.getUserName());
                postInfo.setPushTimeStr(bean.getPushTimeStr());
                postInfo.setCircleName(bean.getCircleName());

                postInfo.setTitle(bean.getTitle());
                postInfo.setImageList(bean.getImageList());
                postInfo.setLikeNum(bean.getLikeNum());
                postInfo.setHasLike(bean.getHasLike());
                postInfo.setCommentNum(bean.getCommentNum());

                list.add(postInfo);
            }
        }
        // Share buttons are turned on for every post row shown here.
        viewBinder.setShowShareBtn(true);
        adapter.register(PostListRes.DataBean.PostListBean.class, viewBinder);
        adapter.setItems(list);
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Seven callbacks relay post-row events from CommunityInfoViewBinder; onHeadlineItem carries
     * information-row clicks with the entry id.
     */
    public interface OnClickListener {
        void onClickMore(View itemView, int position, PostListRes.DataBean.PostListBean bean);

        void onClickLike(int position, PostListRes.DataBean.PostListBean bean);

        void onClickShare(int position, PostListRes.DataBean.PostListBean bean);

        void onPostItem(int position, PostListRes.DataBean.PostListBean bean);

        void onClickCircle(String circleId, int position, PostListRes.DataBean.PostListBean bean);

        void onHeadlineItem(int position, int id);

        void onClickHeaderImg(PostListRes.DataBean.PostListBean bean);

        void onClickImage(View itemView, List<?> imgList, int index, String imgUrl);

    }


    /**
     * Creates the nested list setup once per holder: a vertical linear layout and an empty
     * MultiTypeAdapter that each bind refills, so recycled rows reuse both.
     */
    public static class MineBrowseHolder extends RecyclerView.ViewHolder {
        TextView tvPushTime;
        RecyclerView mRecyclerView;

        MultiTypeAdapter adapter;

        public MineBrowseHolder(@NonNull View itemView) {
            super(itemView);
            tvPushTime = itemView.findViewById(R.id.tv_push_time);
            mRecyclerView = itemView.findViewById(R.id.browse_recycler);

            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            adapter = new MultiTypeAdapter();
        }
    }
}
