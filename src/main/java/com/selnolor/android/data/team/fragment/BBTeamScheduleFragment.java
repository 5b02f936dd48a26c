/*
 * Loads and lists a basketball team's matches for one season. The team and season arrive through
 * setTeamSeason, either directly or from updateSchedule, and the first visible display triggers
 * onLazyLoad; both paths end in requestMatches. That method shows the loading state and numbers
 * the request. Its callbacks refill mItems, which the adapter reads by reference, and then pick
 * the empty, content or error state. Callbacks are ignored if they arrive after the view is
 * destroyed or after a newer request has started.
 */
package com.selnolor.android.data.team.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.BBTeamScheduleModel;
import com.selnolor.android.data.entity.BBTeamScheduleResponse;
import com.selnolor.android.data.entity.CustomParams;
import com.selnolor.android.data.team.adapter.BBTeamScheduleViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 赛程 of a basketball team: the team's matches of a season. The team page hands over the team
 * and season once its header has loaded (setTeamSeason), and again when another season is picked.
 */
public class BBTeamScheduleFragment extends BaseFragment {

    private RecyclerView rvTeamMatch;
    private StateLinearLayout mStateLayout;
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Handed to the adapter once in initViews. Later loads clear and refill this same list and
     * call notifyDataSetChanged instead of setting new items.
     */
    private final List<Object> mItems = new ArrayList<>();

    /**
     * Null until setTeamSeason runs, and onLazyLoad skips the request while it is null.
     */
    private Integer teamId;
    private Integer seasonId;
    /**
     * Raised by one for every request. Each callback compares it with the value it captured at the
     * start, so only the newest answer is shown. Example: season A starts request 1, then season B
     * starts request 2; if A's reply comes last, 1 differs from 2 and the reply is dropped.
     */
    private int mRequestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_team_schedule;
    }

    @Override
    protected void initViews() {
        rvTeamMatch = mRootView.findViewById(R.id.rv_team_match);
        mStateLayout = mRootView.findViewById(R.id.state_layout);
        rvTeamMatch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BBTeamScheduleViewBinder binder = new BBTeamScheduleViewBinder();
        binder.setOnItemClickListener(item -> MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), 2));
        mAdapter.register(BBTeamScheduleModel.class, binder);
        mAdapter.setItems(mItems);
        rvTeamMatch.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoad() {
        // The lazy load can run before the team page has supplied a team; in that case the list
        // loads when setTeamSeason is called.
        if (teamId != null) {
            requestMatches();
        }
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * The team and season to show; loads at once when the page is already on screen.
     */
    public void setTeamSeason(Integer teamId, Integer seasonId) {
        this.teamId = teamId;
        this.seasonId = seasonId;
        // Before the views exist, only the ids are stored, and onLazyLoad loads them later.
        if (mRootView != null && !isViewDestroyed) {
            requestMatches();
        }
    }

    /**
     * Another season picked on the team page.
     */
    public void updateSchedule(CustomParams params) {
        // The season id comes as text, and Integer.parseInt throws NumberFormatException if it is
        // null or not a number.
        setTeamSeason(params.getTeamId(), Integer.parseInt(params.getSeasonId()));
    }

    private void requestMatches() {
        mStateLayout.showLoading();
        final int seq = ++mRequestSeq;
        Api.requestBBTeamMatchs(teamId, seasonId, new RequestCallback<BBTeamScheduleResponse>() {
            @Override
            public void onSucceed(BBTeamScheduleResponse response) {
                if (isViewDestroyed || seq != mRequestSeq) return;
                mItems.clear();
                // A null response or null data leaves the list empty, which leads to the empty
                // state.
                if (response != null && response.getData() != null) {
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed || seq != mRequestSeq) return;
                ToastUtils.showCenter(msg);
                // Retry calls requestMatches again with the current team and season, so it also
                // takes a new sequence number.
                mStateLayout.showError(0, null, null, v -> requestMatches());
            }

            @Override
            public void onError() {
                if (isViewDestroyed || seq != mRequestSeq) return;
                mStateLayout.showError(0, null, null, v -> requestMatches());
            }
        });
    }
}
