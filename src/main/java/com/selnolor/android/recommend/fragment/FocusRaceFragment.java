/*
 * Shows a pull-to-refresh list of focus matches for one match type and lets an outside caller
 * narrow it by league. A refresh asks the server for the matches of matchType, keeps the full list
 * and the league filter data from the response, and replaces the shown items with every match.
 * setSelectedLeagueIds then rebuilds the shown items from that stored full list, so it relies on a
 * refresh having delivered data first. Tapping a row opens the match detail screen, and paging is
 * turned off.
 */
package com.selnolor.android.recommend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.recommend.adapter.FocusRaceViewBinder;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.entity.FocusRaceFullResponse;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FocusRaceFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key under which newInstance stores the match type and onCreate reads it back.
     */
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";

    /**
     * Defaults to 1 when the fragment has no arguments. A value of 1 routes the response's filter
     * into setFbList, and any other value routes it into setBbList.
     */
    protected int matchType = 1;

    public static Fragment newInstance(int matchType) {
        Fragment fragment = new FocusRaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        FocusRaceViewBinder binder = new FocusRaceViewBinder();
        // A row opens the match detail with that row's own match id and type, not with this
        // fragment's matchType.
        binder.setOnItemClickListener((position, focusRace) -> MatchDetailActivity.enterMatchDetailActivity(getActivity(), focusRace.getMatchId(), focusRace.getMatchType()));
        mAdapter.register(FocusRace.class, binder);
        mRefreshLayout.setVisibility(View.VISIBLE);
        // Load more is disabled because one request returns every match; loadMore is empty to
        // match.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
        }
    }

    @Override
    protected void refresh() {
        requestData();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Starts the first load by triggering the refresh layout instead of calling requestData
        // directly, so the refresh indicator shows while the request runs.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onSecondResume() {

    }

    private void requestData() {
        Api.requestFocusRaceByMatchType(matchType, new RequestCallback<FocusRaceFullResponse>() {
            @Override
            public void onSucceed(FocusRaceFullResponse data) {
                Log.w(TAG, "requestFocusRaceByMatchType: success");
                // A null response keeps the previous items and filter, and the refresh result then
                // depends on whether any items remain.
                if (data != null) {
                    leagueFilter.setFives(data.getFives());
                    if (matchType == 1) {
                        leagueFilter.setFbList(data.getFilter());
                    } else {
                        leagueFilter.setBbList(data.getFilter());
                    }
                    // The unfiltered list is kept so later league selections can be applied
                    // without another request. mItems is reset to all matches here, whatever
                    // leagues are currently selected.
                    fullMatch = data.getMatches();
                    mItems.clear();
                    mItems.addAll(fullMatch);
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh counts as successful only when the list is non-empty; for example, a
                // response with zero matches is reported as a failure.
                mRefreshLayout.finishRefresh(mItems.size() > 0);
            }

            @Override
            public void onFailed(int code, String message) {
                Log.w(TAG, "requestFocusRaceByMatchType: onFailed");
                mRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onError() {
                Log.w(TAG, "requestFocusRaceByMatchType: onError");
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Last full match list from the server; null until the first response that carries data.
     */
    private List<FocusRace> fullMatch;
    private Set selectedLeagueIds;
    private LeagueFilter leagueFilter = new LeagueFilter();

    public LeagueFilter getLeagueFilter() {
        return leagueFilter;
    }

    /**
     * Returns early when the selection is unchanged, meaning both are empty or both are non-empty
     * with the same members. Otherwise it stores the given set itself, not a copy, and filters
     * again.
     */
    public void setSelectedLeagueIds(Set selectedLeagueIds) {
        if ((Utils.isEmpty(this.selectedLeagueIds) && Utils.isEmpty(selectedLeagueIds)) || (!Utils.isEmpty(this.selectedLeagueIds) && !Utils.isEmpty(selectedLeagueIds))&&
                isSameSet(this.selectedLeagueIds,selectedLeagueIds)) {
            return;
        }
        this.selectedLeagueIds = selectedLeagueIds;
        filterMatch();
    }

    private boolean isSameSet(Set set1,Set set2) {
        // sets of different size can never hold the same keys
        if (set1.size() != set2.size()) return false;
        for (Object key : set1) {
            if (!set2.contains(key)) return false;
        }
        return true;
    }

    /**
     * Rebuilds the shown items from fullMatch in their original order, keeping only the matches
     * whose league id is in the selection.
     */
    private void filterMatch() {
        List<FocusRace> selectMatches = new ArrayList<>();
        for (Object obj : fullMatch) {
            // contains uses equals, so the set's elements must have the same boxed type as
            // getLeagueId(). An Integer never matches a String. No league selected shows them all.
            if (obj instanceof FocusRace && (Utils.isEmpty(selectedLeagueIds) || selectedLeagueIds.contains(((FocusRace) obj).getLeagueId()))) {
                selectMatches.add(((FocusRace) obj));
            }
        }
        mItems.clear();
        mItems.addAll(selectMatches);
        mAdapter.notifyDataSetChanged();
    }
}
