/*
 * Shows schedule search results for a keyword as one vertical list with pull-to-refresh but no
 * paging. The parent fragment supplies mWord, mItems, mAdapter, mRefreshLayout and mStateLayout.
 * search stores the word and calls the match search API; on success, failure or error,
 * refreshState switches the state layout and ends whichever refresh gesture is running. Tapping a
 * row opens the live room when the item has a positive room id, otherwise the match detail screen.
 * Every callback returns early once isViewDestroyed is set, so late responses never touch views.
 */
package com.selnolor.android.live.subfragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.MatchDateListBean;
import com.selnolor.android.live.entity.MatchSearchResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.SearchMatchDateViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MatchSearchResultFragment extends SearchResultChildFragment {

    /**
     * Left empty; initViews turns load-more off, so each search replaces the whole list.
     */
    @Override
    protected void loadMore() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        SearchMatchDateViewBinder binder = new SearchMatchDateViewBinder(false);
        binder.setItemClickListener(item -> {
            // A room id above zero goes to the live room; zero or negative falls back to match
            // detail using the match id and type.
            if (item.getRoomId() > 0){
                LiveRoomActivity.startActivity(getActivity(),item.getRoomId());
            }else{
                MatchDetailActivity.enterMatchDetailActivity(getActivity(),item.getMatchId(),item.getMatchType());
            }
        });
        mAdapter.register(MatchDateListBean.class, binder);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // Loading is shown even for an empty word, but then no request starts here.
        if (TextUtils.isEmpty(mWord) == false) {
            search(mWord);
        }
    }

    @Override
    protected void onSecondResume() {
        if (TextUtils.isEmpty(mWord) == false) {
            mStateLayout.showLoading();
            search(mWord);
        } else {
            showEmpty();
        }
    }

    @Override
    protected String noSearchResult() {
        return "暂无相关赛程";
    }

    @Override
    protected void refresh() {
        // Clears the no-more-data flag that refreshState sets after a failed load-more, then
        // reruns the current word.
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }


    @Override
    public void search(String word) {
        this.mWord = word;

        Api.getMatchSearchList(mWord, new RequestCallback<MatchSearchResponse>() {
            @Override
            public void onSucceed(MatchSearchResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                // The list is cleared before adding, so a null response or an empty list leaves
                // zero items, and refreshState then shows the empty view.
                mItems.clear();
                if (response!=null && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());
                }
                mAdapter.notifyDataSetChanged();
                refreshState(true);
            }
            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isSucceed) {
        // Shows content only when there are items and the layout's current state code is not 1,
        // and shows the empty view only when there are none and the code is not 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState()!=1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0&& mStateLayout.getCurrentState()!=2) {
            showEmpty();
        }
        // Ends only the gesture that is actually running; after a load-more, a failure also sets
        // no more data.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {

            mRefreshLayout.finishRefresh(isSucceed);

        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSucceed);
            mRefreshLayout.setNoMoreData(!isSucceed);
        }
    }
}
