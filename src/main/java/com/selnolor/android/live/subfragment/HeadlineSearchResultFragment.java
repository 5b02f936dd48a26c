/*
 * Lists news headlines matching a search word, 20 per request, and opens the detail screen for a
 * tapped item. Unlike the anchor tab, paging follows the server: each reply's next value is kept
 * in mNextPage, loadMore advances page before requesting only while that value is above zero, and
 * a failed request steps page back so the same page is tried again. Replies are matched against
 * the word and page they were sent for before they change mItems, the adapter or the indicators.
 */
package com.selnolor.android.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.adapter.SmallImageInformationItemViewBinder;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 搜索头条
 */
public class HeadlineSearchResultFragment extends SearchResultChildFragment {
    private int page = 1;
    /**
     * Next value from the last reply that carried data; 0, the starting value, means no further
     * page. It gates loadMore and sets the no-more flag in refreshState.
     */
    private int mNextPage = 0;

    @Override
    protected void initViews() {
        super.initViews();
        // Tapping a headline opens its detail screen by its id.
        SmallImageInformationItemViewBinder imformationItemViewBinder = new SmallImageInformationItemViewBinder((position, bean) -> {
            InformationDetailActivity.enter(getActivity(), bean.getId(), false);
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, imformationItemViewBinder);
    }

    /**
     * The cast holds only while the RecyclerView sits inside a SmartRefreshLayout; the list gets
     * 10 dp above and below and a transparent background.
     */
    @Override
    protected void setRecyclerMargins() {
        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }
    }

    @Override
    protected void onSecondResume() {
        // Without a word the tab shows its empty view instead of a loading view.
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            page = 1;
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    protected void loadMore() {
        // page moves forward before the request here, so the failure callbacks have to undo it.
        if (mNextPage > 0) {
            page += 1;
            search(mWord);
        } else {
            ToastUtils.showCenter("暂无更多数据");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void search(String word) {
        if (!TextUtils.equals(word, mWord)) {
            // A new word goes back to page 1; a repeated word keeps the page set by loadMore or
            // refresh.
            page = 1;
        }
        mWord = word;
        final int requestPage = page;
        Api.requestInfoList(null, 0, mWord, page, 20, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes result) {
                if (isViewDestroyed) {
                    return;
                }
                // A reply for an earlier word, or for a page a refresh has since reset, is dropped.
                if (requestPage != page || !TextUtils.equals(word, mWord)) {
                    return;
                }
                if (page == 1) {
                    mItems.clear();
                }
                if (result != null && result.getData() != null) {
                    // mNextPage is replaced only when the reply has data; a null result or null
                    // data leaves the previous value in place.
                    mNextPage = result.getData().getNext();
                    if (!Utils.isEmpty(result.getData().getList())) {
                        mItems.addAll(result.getData().getList());
                    }
                }
                // Only a later page with rows gets a range insert at the old list size; page 1, or
                // a reply without rows, redraws the whole list.
                if (page > 1 && result != null && result.getData() != null && !Utils.isEmpty(result.getData().getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getList().size(), result.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // hasMore here only says whether any rows are listed; the no-more flag itself
                // follows mNextPage in refreshState.
                refreshState(mItems.size() > 0 ? true : false);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Steps back only if no refresh or new word moved page in the meantime. Example:
                // page 2 is shown, loadMore sets 3, the request fails, page returns to 2 and the
                // next loadMore asks for 3 again; had a refresh set page to 1 first, requestPage 3
                // no longer matches and page stays 1.
                if (page == requestPage && page > 1) {
                    page -= 1;
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page == requestPage && page > 1) {
                    page -= 1;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean hasMore) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMore);
        }
        // This runs after every reply, success or failure, so the no-more flag reflects the last
        // stored next value.
        mRefreshLayout.setNoMoreData(mNextPage != 0 ? false : true);
    }

    @Override
    protected String noSearchResult() {
        return "暂无相关头条";
    }
}
