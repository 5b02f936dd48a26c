/*
 * Football player-stats page built on DataPlayerFragment: requestDetail fetches player rankings
 * for the current league, seasonId and stateType, replaces the shared mItems list and switches
 * mStateLayout between content, empty and error. Each callback returns early once the view is
 * destroyed, and closes a pull-to-refresh that is still in progress. A season change goes through
 * refresh(), while a category change only swaps the column title.
 */
package com.selnolor.android.data.subFragment;

import android.util.Log;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.PLayerRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class FootBallDataPlayerFragment extends DataPlayerFragment {

    @Override
    protected void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_football_goal);
    }

    /**
     * 请求详情
     */
    @Override
    protected void requestDetail() {
        Api.requestPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<PLayerRes>() {
            @Override
            public void onSucceed(PLayerRes res) {
                // The request can finish after the view is gone, so touching the layouts then is
                // skipped.
                if (isViewDestroyed) return;
                // A finish call is made only while the refresh layout is in a non-idle state,
                // passing success true here and false in the failure paths.
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(true);
                }
                // A missing body, data or stats list shows the plain error state, which has no
                // retry handler, unlike the failure paths below.
                if (res == null || res.getData() == null || res.getData().getStats() == null) {
                    mStateLayout.showError();
                    return;
                }
                // The list is cleared before it is refilled so that repeated requests replace the
                // rows rather than append them.
                mItems.clear();
                if (res.getData().getStats().size() == 0) {
                    mStateLayout.showEmpty();
                } else {
                    mItems.addAll(res.getData().getStats());
                    mStateLayout.showContent();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(false);
                }
                // Tapping the error view shows loading and re-issues the same request with the
                // current league, season and state type.
                mStateLayout.showError(0, null, null, view -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(false);
                }
                mStateLayout.showError(0, null, null, view -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }
        });
    }

    @Override
    protected int getCateArray() {
        return R.array.cate_data_football_player;
    }

    @Override
    protected void onCateSelected(int position) {
        // Row 0 titles the column as goals, and every other row uses the total title.
        if (position == 0) {
            mDiffTitle.setText(R.string.title_data_football_goal);
        } else {
            mDiffTitle.setText(R.string.title_data_football_Total);
        }
    }

    /**
     * 年份变化
     */
    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        refresh();
    }
}
