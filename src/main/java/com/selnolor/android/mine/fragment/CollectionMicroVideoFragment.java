/*
 * Shows the user's collected short videos (collection type 5) in a two-column grid, loading them
 * ten per page. Requests go through Api.getMyCollection. The success callback appends each page to
 * mItems for the adapter and, in the same order, to videoList as ShortVideo objects, so a tapped
 * grid position picks the same video in the pager. page and mNextPage are shared by refresh,
 * loadMore, the error-retry listener and the failure handler, which steps page back so the next
 * load retries it.
 */
package com.selnolor.android.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.mine.adapter.MicroVideoViewBinder;
import com.selnolor.android.mine.entity.MineCollectListBean;
import com.selnolor.android.mine.entity.MineCollectResponse;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vise.log.ViseLog;

import java.util.ArrayList;

public class CollectionMicroVideoFragment extends BaseRecyclerViewFragment {

    /**
     * Page of the request in flight or last loaded; starts at 1 and is reset to 1 by refresh and
     * the error retry.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Next-page marker from the last successful response; loadMore only asks for another page when
     * it is above zero.
     */
    private int mNextPage;
    /**
     * ShortVideo copies of every loaded item, kept in the same order as mItems so adapter
     * positions index into it.
     */
    private ArrayList<ShortVideo> videoList = new ArrayList<>();

    public static CollectionMicroVideoFragment getInstance() {
        return new CollectionMicroVideoFragment();
    }

    @Override
    protected void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            requestMyCollectionByNews();
        } else {
            showError();
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * 请求我的收藏 类型：小视频
     */
    private void requestMyCollectionByNews() {
        Api.getMyCollection(page, pageSize, 5, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse rt) {
                // The callback can arrive after the view is gone, and mItems and the adapter are
                // then left untouched.
                if (isViewDestroyed) {
                    return;
                }
                // Page 1 replaces the list, so both lists are emptied together to keep their
                // positions aligned.
                if (page == 1) {
                    mItems.clear();
                    videoList.clear();
                    mAdapter.notifyDataSetChanged();
                }

                boolean isSuccess = false;
                if (rt != null) {
                    mNextPage = rt.getNext();
                    if (!Utils.isEmpty(rt.getCollectList())) {
                        mItems.addAll(rt.getCollectList());
                        for (MineCollectListBean bean : rt.getCollectList()) {
                            ShortVideo s = new ShortVideo();
                            s.setCollect(bean.getCollect());
                            s.setCommentNum(bean.getCommentNum());
                            s.setId(bean.getId());
                            s.setMovieUrl(bean.getMovieUrl());
                            s.setTitle(bean.getTitle());
                            // The cover comes from the first entry of the item's image list.
                            s.setTitlePage(bean.getImageList().get(0));
                            s.setUserId(bean.getUserId());
                            s.setHeadImage(bean.getUserImg());
                            s.setNickName(bean.getUserName());
                            videoList.add(s);
                        }
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Only the new rows are announced: with 10 rows before and 10 new, the
                            // range starts at 20 - 10 = 10 and covers 10 rows.
                            mAdapter.notifyItemRangeInserted(mItems.size() - rt.getCollectList().size(), rt.getCollectList().size());
                        }
                        isSuccess = true;
                    }
                } else {
                    if (page == 1)
                        mAdapter.notifyDataSetChanged();
                }
                // isSuccess stays false when the response or its list is empty, so the active
                // refresh or load-more finishes as failed while the empty state may still show.
                refreshState(isSuccess);
                // Once every item of the total is shown, load-more is turned off, whatever getNext() returned.
                if (rt != null && rt.getTotal() <= mItems.size()) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                onRequestFailed();
            }

            @Override
            public void onError() {
                onRequestFailed();
            }
        });
    }

    private void onRequestFailed() {
        if (isViewDestroyed) {
            return;
        }
        // Stepping page back means the next loadMore asks for the same page again; page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(false);
        }
        // With nothing on screen the full error view with its retry listener is shown; otherwise
        // the loaded rows stay and only a toast appears.
        if (mItems.size() == 0) {
            showError();
        } else {
            toastError();
        }
    }

    private void refreshState(boolean isSuccess) {
        // The layout is switched only when it does not already report state 1 or 2, then whichever
        // of refresh or load-more is active is closed with the given result.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        MicroVideoViewBinder microVideoViewBinder = new MicroVideoViewBinder();
        mAdapter.register(MineCollectListBean.class, microVideoViewBinder);
        microVideoViewBinder.setOnItemClickListener(new MicroVideoViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MineCollectListBean entity) {
                ViseLog.d("the data is " + entity);
                // The pager gets the whole videoList and the tapped position, so it relies on both
                // lists staying in step.
                ShortVideoPagerActivity.enter(getContext(), position, videoList);
            }
        });
    }

    /**
     * Retrying resets paging to the first page; offline, it keeps the loading view for 500 ms
     * before the error view returns, checking first that the view still exists.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    @Override
    protected void loadMore() {
        // mNextPage of zero or below means the server reported no further page, so the footer is
        // closed as successful and a centered toast is shown.
        if (mNextPage > 0) {
            page++;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    protected void refresh() {
        // Only page is reset; mNextPage is replaced when the next response arrives.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Collected videos take one of the two spans, so two share a row; any other item
                // type spans the full width, and an empty list yields 0.
                if (Utils.isEmpty(mItems))
                    return 0;
                return mItems.get(position) instanceof MineCollectListBean ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void onSecondResume() {
        // On return, an empty list triggers an automatic refresh when online, or the error view
        // when offline.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

}
