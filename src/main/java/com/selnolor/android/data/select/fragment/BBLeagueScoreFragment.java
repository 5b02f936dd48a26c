/*
 * Shows a basketball league's standings for one season. requestBBSorted fetches a JSON string,
 * parses it, and turns each scope in the response into a tab in the horizontal list. The first
 * scope's team rows are grouped by conference into the expandable list, with the competition rules
 * shown as text. Tapping a tab rebuilds the groups from that scope through updateSortedInfo, and
 * tapping a team row opens its detail screen. groups, dataList and map are working state that both
 * paths clear and refill.
 */
package com.selnolor.android.data.select.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.adapter.BBSortedScopeViewBinder;
import com.selnolor.android.data.entity.BBScopeModel;
import com.selnolor.android.data.entity.BBScoreModel;
import com.selnolor.android.data.entity.BBScoreResponse;
import com.selnolor.android.data.select.adapter.BBSortedExpandableListAdapter;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球联赛积分
 */
public class BBLeagueScoreFragment extends BaseFragment {

    @BindView(R.id.state_layout)
    StateLinearLayout mStateLayout;
    @BindView(R.id.rv_scope)
    RecyclerView rvScope;
    @BindView(R.id.elv_sorted)
    ExpandableListView elvSorted;
    @BindView(R.id.tv_game_rule)
    TextView tvGameRule;

    /**
     * Read from the arguments in initViews; seasonId may be replaced later by updateSeasonId or
     * updateNewSeasonId.
     */
    private Integer leagueId;
    private Integer seasonId;
    /**
     * Scope tabs: one BBScopeModel per scope in the last response, looked up by position in
     * updateSortedInfo.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private List mItems = new ArrayList();
    private BBSortedExpandableListAdapter adapter;
    private List<String> groups = new ArrayList<>();
    private List<BBScoreModel.RankListDTO> dataList = new ArrayList<>();
    /**
     * Maps each conference name to its team rows; being a LinkedHashMap, it keeps the groups in
     * conference list order. This instance is handed to the expandable adapter in initViews and
     * afterwards only cleared and refilled, never reassigned.
     */
    private Map<String, List<BBScoreModel.RankListDTO>> map = new LinkedHashMap<>();

    public static BBLeagueScoreFragment getInstance(int leagueId, int seasonId) {
        BBLeagueScoreFragment fragment = new BBLeagueScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_league_score;
    }

    @Override
    protected void initViews() {
        BusUtils.register(this);
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        elvSorted.setGroupIndicator(null);
        rvScope.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter.setItems(mItems);
        rvScope.setAdapter(mAdapter);
        BBSortedScopeViewBinder scopeViewBinder = new BBSortedScopeViewBinder();
        mAdapter.register(BBScopeModel.class, scopeViewBinder);
        scopeViewBinder.setOnScopeClickListener(new BBSortedScopeViewBinder.OnScopeClickListener() {
            @Override
            public void onScopeClick(Integer scope, Integer position) {
                updateSortedInfo(position);
            }
        });
        adapter = new BBSortedExpandableListAdapter(map);
        elvSorted.setAdapter(adapter);
        // Consuming every group click stops taps from collapsing the groups that are expanded
        // after each load.
        elvSorted.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter.setOnChildItemClickListener(new BBSortedExpandableListAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(BBScoreModel.RankListDTO rankListDTO) {
                TeamDetailActivity.startActivity(getContext(), leagueId, 2, seasonId, rankListDTO.getTeamId());
            }
        });
    }

    /**
     * Rebuilds the conference groups from the tab at position, which must be a valid index into
     * mItems. With conferences A and B and rank rows named A, B, A, the map becomes A with the
     * first and third rows and B with the second. Rows whose rank name matches no conference
     * appear in no group.
     */
    private void updateSortedInfo(Integer position) {
        if (!groups.isEmpty()) {
            groups.clear();
        }
        if (!dataList.isEmpty()) {
            dataList.clear();
        }
        if (!map.isEmpty()) {
            map.clear();
        }
        BBScopeModel scopeModel = (BBScopeModel) mItems.get(position);
        groups.addAll(scopeModel.getConferenceList());
        dataList.addAll(scopeModel.getRankList());
        // A conference name listed twice reuses its group and gets its matching rows appended a
        // second time.
        for (String group : groups) {
            List<BBScoreModel.RankListDTO> children = map.get(group);
            if (children == null) {
                children = new ArrayList<>();
                map.put(group, children);
            }
            for (BBScoreModel.RankListDTO rankListDTO : dataList) {
                if (group.equals(rankListDTO.getRankName())) {
                    children.add(rankListDTO);
                }
            }
        }
        // Groups are expanded only after the map is refilled, once per group the adapter reports.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvSorted.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * Stores the season and reloads the standings right away, whereas updateSeasonId only stores
     * it.
     */
    public void updateNewSeasonId(int seasonId) {
        this.seasonId = seasonId;
        requestBBSorted();
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onLazyLoad() {
        requestBBSorted();
    }

    /**
     * 获取篮球联赛积分
     */
    private void requestBBSorted() {
        // Standings arrive as a JSON string in ResString.getData and are parsed with fastjson into
        // BBScoreResponse; a null response or null data is handled like an empty list.
        Api.requestBBSortedData(leagueId, seasonId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                if (BBLeagueScoreFragment.this.isViewDestroyed) {
                    return;
                }
                BBScoreResponse scoreResponse = null;
                if (response != null && response.getData() != null) {
                    scoreResponse = JSON.parseObject(response.getData(), BBScoreResponse.class);
                }
                // All tab and group state is cleared before the response is checked, so an empty
                // result leaves no stale rows behind.
                if (!BBLeagueScoreFragment.this.mItems.isEmpty()) {
                    BBLeagueScoreFragment.this.mItems.clear();
                }
                groups.clear();
                dataList.clear();
                map.clear();
                // On this empty path tvGameRule is not touched and keeps its previous text.
                if (scoreResponse == null || !Utils.isNotEmpty(scoreResponse.getList())) {
                    mStateLayout.showEmpty();
                } else {
                    List<BBScoreModel> list = scoreResponse.getList();
                    for (BBScoreModel scoreModel : list) {
                        BBScopeModel bbScopeModel = new BBScopeModel();
                        bbScopeModel.setScope(scoreModel.getScope());
                        bbScopeModel.setScopeName(scoreModel.getScopeName());
                        bbScopeModel.setHasConference(scoreModel.getHasConference());
                        bbScopeModel.setConferenceList(scoreModel.getConferenceList());
                        bbScopeModel.setRankList(scoreModel.getRankList());
                        mItems.add(bbScopeModel);
                    }
                    // The first scope is shown by default, matching the first tab.
                    groups.addAll(list.get(0).getConferenceList());
                    dataList.addAll(list.get(0).getRankList());
                    for (String group : groups) {
                        List<BBScoreModel.RankListDTO> children = map.get(group);
                        if (children == null) {
                            children = new ArrayList<>();
                            map.put(group, children);
                        }
                        for (BBScoreModel.RankListDTO rankListDTO : dataList) {
                            if (group.equals(rankListDTO.getRankName())) {
                                children.add(rankListDTO);
                            }
                        }
                    }
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        elvSorted.expandGroup(i);
                    }
                    // The rule text is rendered as HTML; an empty value clears the view.
                    if (TextUtils.isEmpty(scoreResponse.getEventRule())) {
                        tvGameRule.setText("");
                    } else {
                        tvGameRule.setText(Html.fromHtml(scoreResponse.getEventRule()));
                    }
                    mStateLayout.showContent();
                }
                // Both adapters are notified after every successful response, including the empty
                // case.
                BBLeagueScoreFragment.this.mAdapter.notifyDataSetChanged();
                BBLeagueScoreFragment.this.adapter.notifyDataSetChanged();
            }

            // Failures only show a message; the previous tabs and groups stay on screen.
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Unregisters from BusUtils, matching the registration in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
