/*
 * Football team-stats page built on DataTeamFragment: requestDetail fetches team rows for the
 * current league, seasonId and stateType, replaces mItems and sets the state layout to content,
 * empty or error. Rows are drawn by the DataTeamDetailViewBinder registered in initViews, so that
 * initViews must run before results arrive. A season change calls requestDetail directly, without
 * a pull-to-refresh, and a category change does nothing.
 */
package com.selnolor.android.data.subFragment;

import android.util.Log;

import com.selnolor.android.R;
import com.selnolor.android.data.adapter.DataTeamDetailViewBinder;
import com.selnolor.android.data.entity.FootballTeamBean;
import com.selnolor.android.data.entity.FootballTeamRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class FootballDataTeamFragment extends DataTeamFragment {

    @Override
    protected void requestDetail() {
        Api.requestTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<FootballTeamRes>() {
            @Override
            public void onSucceed(FootballTeamRes res) {
                // The callbacks return early after the view is destroyed, so the layouts are never
                // touched once the view has gone.
                if (FootballDataTeamFragment.this.isViewDestroyed) return;
                // The refresh is finished only while it is actually in the Refreshing state, and
                // not in the other non-idle states.
                if (FootballDataTeamFragment.this.mRefreshLayout.getState() == RefreshState.Refreshing) {
                    FootballDataTeamFragment.this.mRefreshLayout.finishRefresh();
                }
                // A null body or data list shows an error whose retry shows loading and runs the
                // request again.
                if (res == null || res.getData() == null) {
                    FootballDataTeamFragment.this.mStateLayout.showError(0, null, null, view -> {
                        FootballDataTeamFragment.this.mStateLayout.showLoading();
                        FootballDataTeamFragment.this.requestDetail();
                    });
                    return;
                }
                FootballDataTeamFragment.this.mItems.clear();
                if (res.getData().size() == 0) {
                    FootballDataTeamFragment.this.mStateLayout.showEmpty();
                } else {
                    // Only the first row is tagged with the current stateType before the rows are
                    // added.
                    res.getData().get(0).setType(FootballDataTeamFragment.this.stateType);

                    FootballDataTeamFragment.this.mItems.addAll(res.getData());
                    FootballDataTeamFragment.this.mStateLayout.showContent();
                }
                FootballDataTeamFragment.this.mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if (FootballDataTeamFragment.this.isViewDestroyed) return;
                if (FootballDataTeamFragment.this.mRefreshLayout.getState() == RefreshState.Refreshing) {
                    FootballDataTeamFragment.this.mRefreshLayout.finishRefresh();
                }
                FootballDataTeamFragment.this.mStateLayout.showError(0, null, null, view -> {
                    FootballDataTeamFragment.this.mStateLayout.showLoading();
                    FootballDataTeamFragment.this.requestDetail();
                });
            }

            @Override
            public void onError() {
                if (FootballDataTeamFragment.this.isViewDestroyed) return;
                if (FootballDataTeamFragment.this.mRefreshLayout.getState() == RefreshState.Refreshing) {
                    FootballDataTeamFragment.this.mRefreshLayout.finishRefresh();
                }
                // The retry here calls onLazyLoad instead of requestDetail, and it does not show
                // the loading state first.
                FootballDataTeamFragment.this.mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    /**
     * 年份变化
     */
    @Override
    protected void onSeasonIdChanged() {
        Log.w(this.TAG, "onSeasonIdChanged 年份切换:");
        // The request runs at once with the new seasonId, and any rows already shown stay visible
        // until the callback replaces them.
        requestDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
        // Without this registration the adapter has no binder for FootballTeamBean rows.
        mAdapter.register(FootballTeamBean.class, new DataTeamDetailViewBinder());
    }

    @Override
    protected int getCateArray() {
        return R.array.cate_data_football_team;
    }

    /**
     * Category selection has no effect on this page.
     */
    @Override
    protected void onCateSelected(int position) {


    }
}
