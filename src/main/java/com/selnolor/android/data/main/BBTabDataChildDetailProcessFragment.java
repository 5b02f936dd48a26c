/*
 * Fetches the season's schedule group by league id and seasonId, then passes its current match
 * type, month and stage to one detail call whose rows become mItems. Tab type picks the detail
 * call and thus the item class, and initViews registers one binder per class. The
 * DataDetailFragment base supplies mAdapter, mItems, the refresh and state layouts, seasonId and
 * data. Lazy load, refresh, season change and retry all restart from the group call, and each
 * callback returns early once isViewDestroyed is set.
 */
package com.selnolor.android.data.main;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolor.android.data.adapter.BBDataProcessGroupViewBinder;
import com.selnolor.android.data.adapter.BBDataProcessScoreChildViewBinder;
import com.selnolor.android.data.entity.BBDataProcessGroupDetailRes;
import com.selnolor.android.data.entity.BBDataProcessGroupRes;
import com.selnolor.android.data.entity.BBDataProcessTitleRes;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.subFragment.DataDetailFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.Utils;

/**
 * Tab 赛程 of a basketball league: the matches of the match type, month or stage the season's
 * schedule opens on. A cup (tab type 2) lists its ties; a tapped match opens its detail.
 */
public class BBTabDataChildDetailProcessFragment extends DataDetailFragment<BasketBallDataTab> {

    @Override
    protected void initViews() {
        super.initViews();
        // League detail rows open match detail with the row id and 2, the same arguments the cup
        // binder passes.
        mAdapter.register(BBDataProcessGroupDetailRes.DataBean.ListBean.class, new BBDataProcessGroupViewBinder(res ->
                MatchDetailActivity.enterMatchDetailActivity(getContext(), res.getId(), 2)));
        // Cup rows use their own binder but the same tap action.
        mAdapter.register(BBDataProcessTitleRes.DataBean.ListBean.class, new BBDataProcessScoreChildViewBinder(res ->
                MatchDetailActivity.enterMatchDetailActivity(getContext(), res.getId(), 2)));
        // The whole list comes in one reply, so load-more is off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        request();
    }

    /**
     * No reload on coming back to the tab; only a pull, a season change or a retry refetches.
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
        // Old rows stay behind the loading state until the new reply clears them.
        mStateLayout.showLoading();
        request();
    }

    private void request() {
        Api.requestProcessGroupData_bb(data.getLeagueId(), seasonId, new RequestCallback<BBDataProcessGroupRes>() {
            @Override
            public void onSucceed(BBDataProcessGroupRes res) {
                if (isViewDestroyed) return;
                // Without group data there is no match type, month or stage to ask with, so the
                // list is emptied and the refresh ends as a success.
                if (res == null || res.getData() == null) {
                    finishRefresh(true);
                    mItems.clear();
                    showItems();
                    return;
                }
                BBDataProcessGroupRes.DataBean group = res.getData();
                // Both detail calls take the same five arguments; only the reply type and the item
                // class added to mItems differ.
                if (data.getType() == 2) {
                    requestCup(group);
                } else {
                    requestLeague(group);
                }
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

    private void requestLeague(BBDataProcessGroupRes.DataBean group) {
        // The group's current values go in unchanged, so the list opens wherever the group reply
        // points.
        Api.requestProcessDetail_bb(group.getCurMatchType(), group.getCurMonth(), group.getCurStageId(), data.getLeagueId(), seasonId,
                new RequestCallback<BBDataProcessGroupDetailRes>() {
                    @Override
                    public void onSucceed(BBDataProcessGroupDetailRes res) {
                        if (isViewDestroyed) return;
                        // The refresh ends before mItems is cleared and refilled, and the group
                        // step never ends it, so a refresh finishes only once the detail reply
                        // arrives.
                        finishRefresh(true);
                        mItems.clear();
                        // Every level of the reply is checked, so a missing data object or an
                        // empty list leaves mItems empty and shows the empty state.
                        if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                            mItems.addAll(res.getData().getList());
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

    private void requestCup(BBDataProcessGroupRes.DataBean group) {
        Api.requestProcessDetail_bb_cup(group.getCurMatchType(), group.getCurMonth(), group.getCurStageId(), data.getLeagueId(), seasonId,
                new RequestCallback<BBDataProcessTitleRes>() {
                    @Override
                    public void onSucceed(BBDataProcessTitleRes res) {
                        if (isViewDestroyed) return;
                        finishRefresh(true);
                        mItems.clear();
                        if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                            mItems.addAll(res.getData().getList());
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
        // leave the header alone.
        if (mRefreshLayout.getState() != RefreshState.None) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    private void showError() {
        if (isViewDestroyed) return;
        finishRefresh(false);
        // Retry restarts from the group call, so a changed current stage or month is picked up
        // again.
        mStateLayout.showError(0, null, null, v -> {
            mStateLayout.showLoading();
            request();
        });
    }
}
