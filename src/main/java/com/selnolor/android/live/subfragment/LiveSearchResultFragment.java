/*
 * Shows rooms matching a search word in a two-column grid, twenty per request, with
 * pull-to-refresh and load-more both going through search. page is the next page to fetch, and
 * requestSeq tags each call so only the newest response touches the list. A page-1 response
 * replaces the items, while later pages append. refreshState then picks content or empty state and
 * ends whichever refresh or load-more indicator is running.
 */
package com.selnolor.android.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class LiveSearchResultFragment extends SearchResultChildFragment {
    /**
     * Advanced only after a non-empty page arrives, so an empty or failed response requests the
     * same page again.
     */
    private int page = 1;
    /**
     * Bumped on every request. A callback whose captured seq no longer matches is ignored, so a
     * slow reply for an older word cannot overwrite newer results.
     */
    private int requestSeq;

    @Override
    protected void loadMore() {
        search(mWord);
    }

    @Override
    protected void refresh() {
        // Back to page 1, so the next response clears the list. The no-more flag is reset so
        // load-more works again.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initViews() {
        super.initViews();
        VideoItemViewBinder viewBinder = new VideoItemViewBinder();
        viewBinder.setVideoItemClickListener((position, item) -> LiveRoomActivity.startActivity(getActivity(), item));
        mAdapter.register(RoomBean.class, viewBinder);
    }


    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // With no word, the loading state stays until search is called.
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }

    }

    @Override
    protected void onSecondResume() {
        // Returning to the tab reruns the current word from page 1, or shows the empty state when
        // there is no word.
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            mRefreshLayout.setNoMoreData(false);
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    public void search(final String word) {
        // A new word restarts paging. The same word continues from the current page, which is how
        // loadMore fetches the next one.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        mWord = word;
        final int seq = ++requestSeq;
        Api.requestRoomListByWord(mWord, page, 20, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse result) {
                if (isViewDestroyed || seq != requestSeq) {
                    return;
                }
                boolean hasMore = false;
                if (page == 1) {
                    mItems.clear();
                }
                if (result == null || Utils.isEmpty(result.getList())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    for (RoomBean bean : result.getList()) {
                        // Each room records the word that found it before being added.
                        bean.setKeyWord(mWord);
                    }
                    mItems.addAll(result.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example: with 20 items and another 20 arriving, size becomes 40, so the
                        // insert starts at 20 with a count of 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    }
                    page++;
                    hasMore = true;
                }
                refreshState(hasMore);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed || seq != requestSeq) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                // A failed load-more is ended as failed and the list is kept. Otherwise
                // refreshState settles content or empty for what is already loaded.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }

            }

            @Override
            public void onError() {
                if (isViewDestroyed || seq != requestSeq) {
                    return;
                }
                // Finishes the refresh or load-more indicator, keeping any rooms already loaded.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }
        });
    }

    /**
     * Shows content when there are items and the empty view when there are none. Each switch
     * happens only when mStateLayout reports a state code different from the one compared.
     */
    private void refreshState(boolean hasMore) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        // During load-more, hasMore also sets the no-more flag, so an empty page stops further
        // loading.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMore);
            mRefreshLayout.setNoMoreData(!hasMore);
        }
    }

    /**
     * Supplies the no-result text for this search tab.
     */
    @Override
    protected String noSearchResult() {
        return "暂无相关直播";
    }
}
