/*
 * Lists basketball leagues in a pull-to-refresh list and opens a league's details when one is
 * tapped. Loading runs on the first lazy load, on each later resume while the network is
 * available, and on refresh. Each request replaces the whole list. Every outcome ends in
 * setItemState, which picks the content or empty view and finishes any running refresh.
 */
package com.selnolor.android.data.subFragment;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.BasketBallDataTabsResponse;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.viewbinder.DataBasketLeagueViewBinder;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class DatabaseBasketballTabFragment extends BaseRecyclerViewFragment {

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        mRefreshLayout.setEnableLoadMore(false);
        DataBasketLeagueViewBinder binder = new DataBasketLeagueViewBinder();
        // A null entry or one with league id 0 shows a toast instead of opening details. Otherwise
        // the details screen opens with the league id, type 2 and the current season id.
        binder.setOnItemClickListener(data -> {
            if (data != null&&data.getLeagueId() != 0) {
                LeagueDetailsActivity.startActivity(MyApp.getContext().getCurrentActivity(),data.getLeagueId(), 2, data.getCurSeasonId());
            } else {
                ToastUtils.showCenter("联赛缺少部分数据");
            }
        });
        mAdapter.register(BasketBallDataTab.class, binder);
    }

    @Override
    protected void onLazyLoad() {
        getBBLeagueList();
    }

    @Override
    protected void onSecondResume() {
        // Each resume reloads while the network is available; offline, the current list stays as
        // it is.
        if (NetworkUtils.isNetAvailable()){
            getBBLeagueList();
        }
    }

    @Override
    protected void refresh() {
        mStateLayout.showLoading();
        getBBLeagueList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {

    }

    /**
     * 获取联赛列表
     */
    private void getBBLeagueList() {
        Api.getBasketLeagueList(new RequestCallback<BasketBallDataTabsResponse>() {
            @Override
            public void onSucceed(BasketBallDataTabsResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                // The list is cleared before new items are added, so a null response or null data
                // leaves it empty and leads to the empty view.
                mItems.clear();
                if (response != null && response.getData() != null) {
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
                setItemState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure leaves mItems untouched, so earlier content stays visible. The server
                // message is toasted when present, otherwise a fixed text.
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取篮球联赛列表失败");
                }
                setItemState(false);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取篮球联赛列表失败");
                setItemState(false);
            }
        });
    }


    /**
     * 设置联赛列表的状态
     */
    private void setItemState(boolean isSuccess) {
        if (isViewDestroyed) {
            return;
        }
        // The choice of view depends only on whether items exist, not on isSuccess. A failed
        // reload that still holds old items keeps showing content.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        // Only a refresh or load-more that is in progress gets finished, with isSuccess passed
        // through. Lazy and resume loads leave the refresh layout as it is.
        RefreshState state = mRefreshLayout.getState();
        if (state == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (state == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

}
