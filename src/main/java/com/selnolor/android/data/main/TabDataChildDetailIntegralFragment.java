/*
 * Loads the standings tab for the current competition and season, choosing the source by
 * data.getType(). Type 2 calls the cup endpoint and builds one GroupCompMainBean holding the group
 * tables under a group-stage title. Any other type calls the league endpoint and builds one
 * IntegralMainBean with the ranks and zone colours, followed by a RuleDesc row when rule text is
 * present. Each reply replaces mItems and goes through showItems. Lazy load, a season change and
 * pull-to-refresh all route through request(), and the error state's retry re-runs it.
 */
package com.selnolor.android.data.main;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolor.android.R;
import com.selnolor.android.data.adapter.GroupCompMainViewBinder;
import com.selnolor.android.data.adapter.IntegralMainViewBinder;
import com.selnolor.android.data.adapter.RuleDescViewBinder;
import com.selnolor.android.data.entity.CupRes;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.entity.GroupCompMainBean;
import com.selnolor.android.data.entity.IntegralMainBean;
import com.selnolor.android.data.entity.IntegralRes;
import com.selnolor.android.data.entity.RuleDesc;
import com.selnolor.android.data.subFragment.DataDetailFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.Utils;

/**
 * Tab 积分榜 of a football league: the points table with its zone colours and the rule text; a cup
 * (tab type 2) shows its group tables instead.
 */
public class TabDataChildDetailIntegralFragment extends DataDetailFragment<FootBallDataTab> {

    @Override
    protected void initViews() {
        super.initViews();
        // The requests below add three item types, and each needs its binder registered here or
        // the adapter cannot bind it.
        mAdapter.register(IntegralMainBean.class, new IntegralMainViewBinder());
        mAdapter.register(GroupCompMainBean.class, new GroupCompMainViewBinder());
        mAdapter.register(RuleDesc.class, new RuleDescViewBinder());
        // The table arrives in one reply, so loadMore is never needed.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        request();
    }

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
        mStateLayout.showLoading();
        request();
    }

    private void request() {
        // The type is read again on every request, so a refresh follows the tab's current type.
        if (data.getType() == 2) {
            requestCup();
        } else {
            requestLeague();
        }
    }

    private void requestLeague() {
        Api.requestLeague(data.getLeagueId(), seasonId, new RequestCallback<IntegralRes>() {
            @Override
            public void onSucceed(IntegralRes res) {
                if (isViewDestroyed) return;
                finishRefresh(true);
                mItems.clear();
                // Colours and rule text are only used when there are ranks; with no ranks the list
                // stays empty even if rule text was sent.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRanks())) {
                    IntegralMainBean bean = new IntegralMainBean();
                    bean.setIntegralList(res.getData().getRanks());
                    bean.setColorsBeanList(res.getData().getColors());
                    mItems.add(bean);
                    // The rule row is added after the table, so it renders below it.
                    if (StringUtils.isNotNull(res.getData().getRuleDesc())) {
                        mItems.add(new RuleDesc(res.getData().getRuleDesc()));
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

    private void requestCup() {
        Api.requestCup(data.getLeagueId(), seasonId, new RequestCallback<CupRes>() {
            @Override
            public void onSucceed(CupRes res) {
                if (isViewDestroyed) return;
                finishRefresh(true);
                mItems.clear();
                // Every level of the nested cup reply is checked; a missing level or an empty
                // group list leads to the empty state.
                if (res != null && res.getData() != null && res.getData().getGroupRankRes() != null
                        && !Utils.isEmpty(res.getData().getGroupRankRes().getCupGroupRankRes())) {
                    GroupCompMainBean bean = new GroupCompMainBean();
                    bean.setTitle(getString(R.string.title_data_group_stage));
                    bean.setIntegralList(res.getData().getGroupRankRes().getCupGroupRankRes());
                    mItems.add(bean);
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
        // Notifies before choosing the state, so the visible list always matches mItems.
        mAdapter.notifyDataSetChanged();
        if (mItems.isEmpty()) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    private void finishRefresh(boolean success) {
        // Ends only a pull refresh that is running; for lazy load, a season change or a retry the
        // layout is idle and this does nothing.
        if (mRefreshLayout.getState() != RefreshState.None) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    private void showError() {
        // Needed here because the failure callbacks call showError without checking the view
        // first.
        if (isViewDestroyed) return;
        finishRefresh(false);
        // Retry shows the loader and sends the request again with the current type and season.
        mStateLayout.showError(0, null, null, v -> {
            mStateLayout.showLoading();
            request();
        });
    }
}
