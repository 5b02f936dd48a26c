/*
 * Fills the list that the DataDetailFragment base provides, using its adapter, items, refresh
 * layout and state layout. Lazy load, pull to refresh, season change and error retry all run
 * request, which either asks for the tables directly with stage 0 or first fetches the stage list
 * and chains into the table call. Each success callback checks isViewDestroyed, ends any refresh,
 * rebuilds mItems and lets showItems pick the empty or content state.
 */
package com.selnolor.android.data.main;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolor.android.data.adapter.IntegralMainViewBinder;
import com.selnolor.android.data.entity.BBLeagueRes;
import com.selnolor.android.data.entity.BBStageRes;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.IntegralMainBean;
import com.selnolor.android.data.subFragment.DataDetailFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.Utils;

/**
 * Tab 积分榜 of a basketball league: one table per conference or group. A league of tab type 2
 * first asks for the season's stages and shows the current stage's tables.
 */
public class BBTabDataChildDetailIntegralFragment extends DataDetailFragment<BasketBallDataTab> {

    @Override
    protected void initViews() {
        super.initViews();
        // Registers the binder for IntegralMainBean, the only item class this tab puts in mItems.
        mAdapter.register(IntegralMainBean.class, new IntegralMainViewBinder());
        // All tables come in one reply, so load-more is off and loadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        request();
    }

    /**
     * Coming back to the tab does not reload; only a pull, a season change or a retry refetches.
     */
    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void refresh() {
        request();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onSeasonIdChanged() {
        // Old rows stay in mItems behind the loading state until the reply clears them.
        mStateLayout.showLoading();
        request();
    }

    private void request() {
        if (data.getType() == 2) {
            requestStage();
        } else {
            requestLeague(0);
        }
    }

    private void requestStage() {
        Api.requestStage_bb(data, seasonId, new RequestCallback<BBStageRes>() {
            @Override
            public void onSucceed(BBStageRes res) {
                if (isViewDestroyed) return;
                if (res == null || Utils.isEmpty(res.getData())) {
                    finishRefresh(true);
                    mItems.clear();
                    showItems();
                    return;
                }
                // Starts from the first stage and lets any stage with isCurrent 1 replace it, so
                // the last marked stage wins. Example: stages 5, 7, 9 with 7 current gives 7; with
                // none marked it gives 5.
                int stageId = res.getData().get(0).getId();
                for (BBStageRes.DataBean stage : res.getData()) {
                    if (stage.getIsCurrent() == 1) {
                        stageId = stage.getId();
                    }
                }
                // The stage reply does not end the refresh; the table reply does.
                requestLeague(stageId);
            }

            @Override
            public void onFailed(int code, String msg) {
                showError();
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }

    private void requestLeague(int stageId) {
        Api.requestLeague_bb(data, seasonId, stageId, new RequestCallback<BBLeagueRes>() {
            @Override
            public void onSucceed(BBLeagueRes res) {
                if (isViewDestroyed) return;
                finishRefresh(true);
                mItems.clear();
                if (res != null && !Utils.isEmpty(res.getData())) {
                    for (IntegralMainBean table : res.getData()) {
                        // Tables with a null or empty integralList are dropped, so a reply holding
                        // only empty tables shows the empty state.
                        if (!Utils.isEmpty(table.getIntegralList())) {
                            mItems.add(table);
                        }
                    }
                }
                showItems();
            }

            @Override
            public void onFailed(int code, String msg) {
                showError();
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }

    private void showItems() {
        mAdapter.notifyDataSetChanged();
        if (mItems.isEmpty()) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    private void finishRefresh(boolean success) {
        // finishRefresh runs only while the layout is refreshing, so loads begun by showLoading
        // leave the refresh header alone.
        if (mRefreshLayout.getState() != RefreshState.None) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    private void showError() {
        if (isViewDestroyed) return;
        finishRefresh(false);
        // Retry shows loading and reruns the whole request, stage lookup included.
        mStateLayout.showError(0, null, null, v -> {
            mStateLayout.showLoading();
            request();
        });
    }
}
