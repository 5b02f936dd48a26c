/*
 * Shows a cup's group standings for one competition and season in an ExpandableListView, with one
 * section per group name. initViews reads the ids that getInstance put in the arguments, hands the
 * shared groups map to the adapter and makes a tapped team open its detail page. onLazyLoad
 * triggers requestCupScore, which rebuilds the map from the reply, expands every group and shows
 * the content, empty or error state. The adapter keeps the same map instance, so the map is
 * changed in place and followed by notifyDataSetChanged rather than replaced.
 */
package com.selnolor.android.data.select.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.FBCupScoreResponse;
import com.selnolor.android.data.select.adapter.FBCupScoreAdapter;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab 积分 of a cup: the group tables of the season, one open section per group. A tapped team
 * opens its page.
 */
public class FBCupScheduleFragment extends BaseFragment {

    /**
     * Size passed with every cup score request.
     */
    private static final int PAGE_SIZE = 100;

    private StateLinearLayout mStateLayout;
    private ExpandableListView elvSorted;
    private FBCupScoreAdapter adapter;
    /**
     * A LinkedHashMap keeps the groups in reply order. A repeated group name replaces the earlier
     * ranks but keeps the group's first position.
     */
    private final Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> groups = new LinkedHashMap<>();

    private int leagueId;
    private int seasonId;
    private int stageId;

    /**
     * The bundle keys must match the ones initViews reads back.
     */
    public static FBCupScheduleFragment getInstance(int leagueId, int seasonId, int stageId) {
        FBCupScheduleFragment fragment = new FBCupScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        bundle.putInt("stageId", stageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_cup_schedule;
    }

    @Override
    protected void initViews() {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // getInstance.
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        stageId = getArguments().getInt("stageId");
        mStateLayout = mRootView.findViewById(R.id.state_layout);
        elvSorted = mRootView.findViewById(R.id.elv_sorted);
        // Removes the default expand arrow, because the groups never collapse.
        elvSorted.setGroupIndicator(null);
        adapter = new FBCupScoreAdapter(groups);
        elvSorted.setAdapter(adapter);
        // The groups stay open: a tap on a header is consumed.
        elvSorted.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        adapter.setOnChildItemClickListener(model ->
                TeamDetailActivity.startActivity(getContext(), leagueId, 1, seasonId, model.getTeamId()));
    }

    @Override
    protected void onLazyLoad() {
        requestCupScore();
    }

    @Override
    protected void onSecondResume() {

    }

    private void requestCupScore() {
        // Shows the loader on every call, including retries from the error state.
        mStateLayout.showLoading();
        Api.requestFBCupScore(leagueId, seasonId, PAGE_SIZE, new RequestCallback<FBCupScoreResponse>() {
            @Override
            public void onSucceed(FBCupScoreResponse response) {
                if (isViewDestroyed) return;
                // Cleared first, so a reply with no groups leaves no rows from an earlier load.
                groups.clear();
                if (response != null && response.getGroupRankRes() != null && response.getGroupRankRes().getCupGroupRankRes() != null) {
                    for (FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO group : response.getGroupRankRes().getCupGroupRankRes()) {
                        // Groups with null or empty ranks are left out, so no section appears with
                        // only a header.
                        if (group.getRanks() != null && !group.getRanks().isEmpty()) {
                            groups.put(group.getGroupName(), group.getRanks());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Expands after the notify, so the count reflects the new map; otherwise newly
                // loaded groups would start collapsed.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    elvSorted.expandGroup(i);
                }
                if (groups.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // A failure also shows the server's message as a toast; onError shows only the
                // error state.
                ToastUtils.showCenter(msg);
                mStateLayout.showError(0, null, null, v -> requestCupScore());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v -> requestCupScore());
            }
        });
    }
}
