/*
 * Basketball player-stats page. It fetches the player list for the tab's league, the current
 * seasonId and stateType, and fills the shared list from the result. A season change pushed down
 * by the parent issues the same request again. The error view's retry button does too, after
 * showing the loading state.
 */
package com.selnolor.android.data.subFragment;

import android.util.Log;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BasketPlayerRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class BasketDataPlayerFragment extends DataPlayerFragment {
    @Override
    protected void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
    }

    @Override
    protected void requestDetail() {
        // Each callback returns early once the view is destroyed, because every branch touches
        // view fields such as the refresh and state layouts.
        Api.requestBasketPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<BasketPlayerRes>() {

            @Override
            public void onSucceed(BasketPlayerRes basketPlayerRes) {
                if (isViewDestroyed) {
                    return;
                }
                // Ends any refresh state other than None, reporting success here and failure in
                // the two failure paths.
                if (mRefreshLayout.getState() != RefreshState.None)
                    mRefreshLayout.finishRefresh(true);
                // A null body and an empty list both show the empty state and leave the previous
                // rows in mItems.
                if (basketPlayerRes == null || Utils.isEmpty(basketPlayerRes.getData())) {
                    mStateLayout.showEmpty();
                } else {
                    // The list is replaced, not appended to, so a season switch shows only the new
                    // season's players.
                    mItems.clear();
                    mItems.addAll(basketPlayerRes.getData());
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() != RefreshState.None)
                    mRefreshLayout.finishRefresh(false);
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
                if (mRefreshLayout.getState() != RefreshState.None)
                    mRefreshLayout.finishRefresh(false);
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
    protected int getCateArray() {
        return R.array.cate_data_basketball_player;
    }

    /**
     * Empty, so picking a category changes neither stateType nor the list on this page.
     */
    @Override
    protected void onCateSelected(int i) {
    }
}
