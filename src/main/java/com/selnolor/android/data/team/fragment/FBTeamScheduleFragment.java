/*
 * Loads a football team's schedule in two steps. First, requestLeagues fetches the competitions
 * for teamId and year, fills the horizontal chip list, sets leagueId to the first competition and
 * then calls requestMatches. That second step fills the vertical match list for the team, year and
 * competition, and chooses the empty, content or error state. Tapping a chip changes leagueId and
 * repeats only the match step. teamId and year are read from the arguments set by getInstance, and
 * updateYearValue replaces the year and restarts from the first step.
 */
package com.selnolor.android.data.team.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.adapter.FBLScheduleViewBinder;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.TeamScheduleHeaderModel;
import com.selnolor.android.data.entity.TeamScheduleHeaderResponse;
import com.selnolor.android.data.team.adapter.TeamScheduleHeaderViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 赛程 of a football team: the competitions the team played in the year as chips (the first
 * chosen), and the team's matches of the chosen competition. A tapped match opens its detail.
 */
public class FBTeamScheduleFragment extends BaseFragment {

    private RecyclerView rvScheduleHeader;
    private RecyclerView rvTeamMatch;
    private StateLinearLayout mStateLayout;

    private final MultiTypeAdapter headerAdapter = new MultiTypeAdapter();
    private final List<Object> headerItems = new ArrayList<>();
    private final MultiTypeAdapter matchAdapter = new MultiTypeAdapter();
    private final List<Object> matchItems = new ArrayList<>();

    private Integer teamId;
    private String year;
    /**
     * Zero when the year has no competitions, and that value is still sent to the match request.
     */
    private Integer leagueId = 0;

    public static FBTeamScheduleFragment getInstance(Integer teamId, String year) {
        FBTeamScheduleFragment fragment = new FBTeamScheduleFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes teamId, so a null teamId throws NullPointerException here.
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_team_schedule;
    }

    @Override
    protected void initViews() {
        // Requires the Bundle from getInstance; without arguments, getArguments returns null and
        // this line throws. Each time the views are built, year is reset to the argument value.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");
        rvScheduleHeader = mRootView.findViewById(R.id.rv_schedule_header);
        rvTeamMatch = mRootView.findViewById(R.id.rv_team_match);
        mStateLayout = mRootView.findViewById(R.id.state_layout);

        rvScheduleHeader.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        TeamScheduleHeaderViewBinder headerViewBinder = new TeamScheduleHeaderViewBinder();
        headerAdapter.register(TeamScheduleHeaderModel.class, headerViewBinder);
        headerAdapter.setItems(headerItems);
        rvScheduleHeader.setAdapter(headerAdapter);
        // A chip tap reloads the matches without showing the loading state, because requestMatches
        // never calls showLoading.
        headerViewBinder.setOnItemClickListener(model -> {
            leagueId = model.getId();
            requestMatches();
        });

        rvTeamMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        FBLScheduleViewBinder matchViewBinder = new FBLScheduleViewBinder();
        matchAdapter.register(FBLScheduleModel.class, matchViewBinder);
        matchAdapter.setItems(matchItems);
        rvTeamMatch.setAdapter(matchAdapter);
        // Passes the item's own sport id along with its match id.
        matchViewBinder.setOnItemClickListener(item -> MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId()));
    }

    @Override
    protected void onLazyLoad() {
        // Each lazy load starts from the competitions, so the chip list and leagueId are rebuilt.
        requestLeagues();
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * A new season from the team header: the competitions of that year, then their matches.
     */
    public void updateYearValue(String year) {
        this.year = year;
        // Before the views exist, only the year is stored, and the later lazy load uses it.
        if (mRootView != null && !isViewDestroyed) {
            requestLeagues();
        }
    }

    private void requestLeagues() {
        // The loading state stays on through both requests until requestMatches replaces it with
        // content, empty or error.
        mStateLayout.showLoading();
        Api.requestFBTeamLeagueInfo(teamId, year, new RequestCallback<TeamScheduleHeaderResponse>() {
            @Override
            public void onSucceed(TeamScheduleHeaderResponse response) {
                if (isViewDestroyed) return;
                headerItems.clear();
                if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                    headerItems.addAll(response.getData());
                    // The first competition is chosen: for data [id 36, id 37], leagueId becomes
                    // 36.
                    leagueId = response.getData().get(0).getId();
                } else {
                    leagueId = 0;
                }
                headerAdapter.notifyDataSetChanged();
                // Called even when no competitions came back, so the match reply decides between
                // the empty and error states.
                requestMatches();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(msg);
                // Retry starts again from the competitions, not from the matches.
                mStateLayout.showError(0, null, null, v -> requestLeagues());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v -> requestLeagues());
            }
        });
    }

    private void requestMatches() {
        Api.requestFBTeamMatchInfo(teamId, year, leagueId, new RequestCallback<FBLScheduleResponse>() {
            @Override
            public void onSucceed(FBLScheduleResponse response) {
                if (isViewDestroyed) return;
                matchItems.clear();
                if (response != null && response.getData() != null) {
                    matchItems.addAll(response.getData());
                }
                matchAdapter.notifyDataSetChanged();
                if (matchItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(msg);
                // Retry repeats only the match request with the current leagueId and keeps the
                // chips already shown.
                mStateLayout.showError(0, null, null, v -> requestMatches());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v -> requestMatches());
            }
        });
    }
}
