/*
 * Shows team search results as a paged vertical list. search asks for one page of 20 teams for the
 * current word; its callback replaces the list on page 1 or appends on later pages, then
 * refreshState syncs the content/empty view and the refresh footer. page is the page being asked
 * for and mNextPage the next value from the last successful reply: loadMore moves page forward
 * only while mNextPage is positive, and refresh, a resume or a new word set it back to 1. Replies
 * whose page or word no longer match are dropped.
 */
package com.selnolor.android.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.TeamListBean;
import com.selnolor.android.live.entity.TeamSearchResponse;
import com.selnolor.android.live.viewbinder.SearchTeamViewBinder;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vise.log.ViseLog;

/**
 * 球队搜索结果
 */
public class TeamSearchResultFragment extends SearchResultChildFragment {

    /**
     * Page of the next or in-flight request, starting at 1; moved back by one when a request for a
     * later page fails.
     */
    private int page = 1;
    /**
     * Starts at 0, so a loadMore before any reply shows the no-more-data toast instead of asking
     * the server.
     */
    private int mNextPage;

    @Override
    protected void initViews() {
        super.initViews();
        SearchTeamViewBinder teamViewBinder = new SearchTeamViewBinder();
        teamViewBinder.setOnItemClickListener(bean -> {

        });
        mAdapter.register(TeamListBean.class, teamViewBinder);
    }

    /**
     * Shows loading first; with no word set nothing is requested and loading stays shown until
     * search is called.
     */
    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }
    }

    /**
     * Later resumes reload page 1 of the current word, or show the empty state when there is no
     * word.
     */
    @Override
    protected void onSecondResume() {
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }


    /**
     * Example: page 1 returned next=2, so page becomes 2 and page 2 is requested; with next=0 no
     * request is made and the footer is marked as finished.
     */
    @Override
    protected void loadMore() {
        if (mNextPage > 0) {
            page ++;
            search(mWord);
        } else {
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears the finished flag so load-more works again after a list that had ended.
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    protected String noSearchResult() {
        return "暂无相关球队";
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void search(String word) {
        // The same word keeps the current page, which is how loadMore reaches the next page.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
        }
        mWord = word;
        ViseLog.e("search search(mWord) Team===" + mWord);
        // The callback compares the page and word asked for with those when the response arrives.
        final int requestPage = page;
        Api.postSearchTeamList(page, 20, mWord, new RequestCallback<TeamSearchResponse>() {
            @Override
            public void onSucceed(TeamSearchResponse data) {
                if (isViewDestroyed) {
                    return;
                }
                // Example: page 2 was asked for, then a refresh set page back to 1; the late
                // page-2 reply is ignored rather than appended to the new list.
                if (requestPage != page || !TextUtils.equals(word, mWord)) {
                    return;
                }
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    mNextPage = data.getNext();
                    if (!Utils.isEmpty(data.getList())) {
                        mItems.addAll(data.getList());
                    }
                }
                // A later page with items announces only the new range: 40 items after adding 20
                // gives an insert at 40 − 20 = 20, count 20. Every other case redraws the whole
                // list.
                if (page > 1 && data != null && !Utils.isEmpty(data.getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                // Success here means the list holds at least one item.
                refreshState(mItems.size() > 0);
            }

            @Override
            public void onFailed(int status, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                // Steps back only if no other request has moved page since, so the next loadMore
                // asks for the failed page again.
                if (requestPage == page && page > 1) {
                    page--;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (requestPage == page && page > 1) {
                    page--;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isSuccess) {
        // 1: content state, 2: empty state
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }

        // Only 0 marks the end; any other value leaves load-more open.
        mRefreshLayout.setNoMoreData(mNextPage != 0 ? false : true);
    }
}
