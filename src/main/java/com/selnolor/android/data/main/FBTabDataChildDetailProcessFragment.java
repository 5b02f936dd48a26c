/*
 * Loads the schedule tab for one season of a football competition in two chained requests.
 * request() first fetches the stage list and currentStage picks the stage to show; the stage's
 * mode then chooses requestKnockout or requestLeague to fetch the rows. Each final reply replaces
 * mItems and ends in showItems, which picks the content or the empty state. Every callback first
 * checks isViewDestroyed, so a reply that arrives after the view is gone changes nothing. A
 * failure at either step goes through showError, whose retry restarts from the stage lookup.
 */
package com.selnolor.android.data.main;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolor.android.data.adapter.FBLScheduleViewBinder;
import com.selnolor.android.data.adapter.DataProcessScoreTitleViewBinder;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.DataProcessOutRes;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.subFragment.DataDetailFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.Utils;

/**
 * Tab 赛程 of a football league: the matches of the season's current stage. A knockout stage
 * (mode 2) is shown tie by tie with both legs; any other stage as a match list. A tapped match
 * opens its detail.
 */
public class FBTabDataChildDetailProcessFragment extends DataDetailFragment<FootBallDataTab> {

    /**
     * Stage mode that selects the knockout endpoint; the same value is also passed as that
     * endpoint's first argument.
     */
    private static final int MODE_KNOCKOUT = 2;

    @Override
    protected void initViews() {
        super.initViews();
        FBLScheduleViewBinder scheduleViewBinder = new FBLScheduleViewBinder();
        // A tapped row opens match detail with the row's own id and sport id.
        scheduleViewBinder.setOnItemClickListener(item -> MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId()));
        // Each row type that the two requests can add needs a binder: FBLScheduleModel comes from
        // the league endpoint and DataProcessOutRes.DataBean from the knockout endpoint.
        mAdapter.register(FBLScheduleModel.class, scheduleViewBinder);
        mAdapter.register(DataProcessOutRes.DataBean.class, new DataProcessScoreTitleViewBinder());
        // One reply holds the whole list, so load-more stays off and loadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onLazyLoad() {
        // Lazy load and a season change show the full-page loader; refresh() skips it because the
        // pull header is already visible.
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
        // Step one: fetch the stage groups for this league and the selected season, before any
        // match rows.
        Api.requestProcessGroupData(1, data.getLeagueId(), seasonId, new RequestCallback<DataProcessGroupRes>() {
            @Override
            public void onSucceed(DataProcessGroupRes res) {
                if (isViewDestroyed) return;
                DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stage = currentStage(res);
                // With no stage at all, the list is emptied and the empty state is shown without a
                // second request.
                if (stage == null) {
                    finishRefresh(true);
                    mItems.clear();
                    showItems();
                } else if (stage.getMode() == MODE_KNOCKOUT) {
                    requestKnockout(stage.getId());
                } else {
                    requestLeague(stage.getId());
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

    /**
     * The stage named current in the reply, else the first stage of the season.
     */
    private DataProcessGroupRes.DataBean.SeasonsBean.StageResBean currentStage(DataProcessGroupRes res) {
        // A null reply, missing data or an empty season list gives null, which request() treats as
        // nothing to show.
        if (res == null || res.getData() == null || Utils.isEmpty(res.getData().getSeasons())) {
            return null;
        }
        // Example: seasons [stages 5, 7] and [stage 9] with current id 7 return stage 7 at once;
        // with current id 12 the loop finishes and returns 5. A season without stages is skipped
        // and never sets first.
        DataProcessGroupRes.DataBean.SeasonsBean.StageResBean first = null;
        for (DataProcessGroupRes.DataBean.SeasonsBean season : res.getData().getSeasons()) {
            if (Utils.isEmpty(season.getStageRes())) {
                continue;
            }
            for (DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stage : season.getStageRes()) {
                if (first == null) {
                    first = stage;
                }
                if (stage.getId() == res.getData().getCurStageId()) {
                    return stage;
                }
            }
        }
        return first;
    }

    private void requestLeague(int stageId) {
        Api.requestFBSchedule(stageId, data.getLeagueId(), seasonId, null, null, new RequestCallback<FBLScheduleResponse>() {
            @Override
            public void onSucceed(FBLScheduleResponse res) {
                if (isViewDestroyed) return;
                // Ends the pull gesture before the list is rebuilt, so the header does not keep
                // spinning.
                finishRefresh(true);
                mItems.clear();
                // A null or empty reply leaves mItems empty, so showItems shows the empty state
                // instead of stale rows.
                if (res != null && !Utils.isEmpty(res.getData())) {
                    mItems.addAll(res.getData());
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

    private void requestKnockout(int stageId) {
        Api.requestProcessDetail_out(MODE_KNOCKOUT, stageId, data.getLeagueId(), seasonId, new RequestCallback<DataProcessOutRes>() {
            @Override
            public void onSucceed(DataProcessOutRes res) {
                if (isViewDestroyed) return;
                finishRefresh(true);
                mItems.clear();
                if (res != null && !Utils.isEmpty(res.getData())) {
                    mItems.addAll(res.getData());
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
        // The adapter is notified before the state is chosen, so the list matches mItems whichever
        // state is visible.
        mAdapter.notifyDataSetChanged();
        if (mItems.isEmpty()) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    private void finishRefresh(boolean success) {
        // Only ends a refresh the layout is running. Lazy load, a season change and a retry start
        // with the layout idle, and then this does nothing.
        if (mRefreshLayout.getState() != RefreshState.None) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    private void showError() {
        // Guarded here as well, because the failure callbacks call it without checking.
        if (isViewDestroyed) return;
        finishRefresh(false);
        // Retry shows the loader and re-runs request() from the stage lookup, even if the failure
        // came from the second request.
        mStateLayout.showError(0, null, null, v -> {
            mStateLayout.showLoading();
            request();
        });
    }
}
