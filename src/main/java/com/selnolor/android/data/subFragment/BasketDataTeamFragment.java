/*
 * Basketball team-stats page. It fetches team rows for the tab's league, seasonId and stateType,
 * and draws them through a view binder registered for BasketballTeamBean. A season change from the
 * parent issues the request again, as does the retry button on the error view.
 */
package com.selnolor.android.data.subFragment;

import android.util.Log;

import com.selnolor.android.R;
import com.selnolor.android.data.adapter.DataTeamDetailViewBinder;
import com.selnolor.android.data.entity.BasketballTeamBean;
import com.selnolor.android.data.entity.BasketballTeamRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class BasketDataTeamFragment extends DataTeamFragment {
    @Override
    protected void requestDetail() {
        Api.requestBasketTeam(data.getLeagueId(), seasonId,stateType, new RequestCallback<BasketballTeamRes>() {

            @Override
            public void onSucceed(BasketballTeamRes basketballTeamRes) {
                if (isViewDestroyed) {
                    return;
                }
                // Only an active pull-to-refresh is finished here. Other refresh states are left
                // alone, unlike the player page, which ends any state other than None.
                if (mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                // For a non-null list, the old rows are cleared in both branches, so an empty
                // result does not leave the previous season's teams showing. The adapter is told
                // of the change either way.
                if (basketballTeamRes != null && basketballTeamRes.getData() != null) {
                    mItems.clear();
                    if (basketballTeamRes.getData().size() == 0){
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(basketballTeamRes.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A missing body or list counts as an error. Its retry goes through onLazyLoad
                    // rather than straight to requestDetail, and it does not show the loading
                    // state first.
                    mStateLayout.showError(0, null, null, v -> onLazyLoad());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                mStateLayout.showError(0, null, null, v -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                mStateLayout.showError(0, null, null, v -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }
        });
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        requestDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 篮球只有一个情况 总体
        mDiffTitle.setText(R.string.title_data_football_Total);
        // Rows are BasketballTeamBean instances, so the adapter needs this binder registered to
        // draw them.
        mAdapter.register(BasketballTeamBean.class, new DataTeamDetailViewBinder());
    }

    @Override
    protected int getCateArray() {
        // Uses the same category array as the basketball player page.
        return R.array.cate_data_basketball_player;
    }

    @Override
    protected void onCateSelected(int i) {

    }
}
