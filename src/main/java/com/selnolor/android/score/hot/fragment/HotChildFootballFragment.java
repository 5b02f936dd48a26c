/*
 * Loads one hot football league's matches for a round and shows them as day groups, with a round
 * picker, search, a refresh icon and the followed-matches button. getInstance stores the league as
 * fastjson text, and initViews parses it and gives the adapter shown. onLazyLoad, pull-to-refresh,
 * the refresh icon and a picked round all run getData. A successful reply replaces groups and
 * resets shown to it, while a search fills shown from the matching subsets through
 * HotChildBasketBallFragment.search.
 */
package com.selnolor.android.score.hot.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSearchRecyclerViewFragment;
import com.selnolor.android.commom.dialog.HopSelectPopup;
import com.selnolor.android.competition.activity.HistoryCollectActivity;
import com.selnolor.android.group.adapter.GroupedListAdapter;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.hot.entity.HotCompRes;
import com.selnolor.android.score.hot.entity.HotRound;
import com.selnolor.android.score.hot.entity.HotTitleRes;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A hot football league's page of the hot matches: its matches of a round grouped by day, a round
 * picker, a search over team and league names, and the followed matches behind the floating
 * button.
 */
public class HotChildFootballFragment extends BaseSearchRecyclerViewFragment<HotCompRes.DataBean.ScheduleBeanX> {
    private static final String KEY_LEAGUE = "KEY_LEAGUE";

    LinearLayout layout_round;
    TextView curRound;
    View bg_dialog;
    ImageView imgRefresh;
    ImageView ivAiEntry;

    private HotTitleRes.DataBean league;
    /** The round asked for; 0 lets the server pick the current one. */
    private int round;
    private int totalRound;
    private final List<HotCompRes.DataBean.ScheduleBeanX> groups = new ArrayList<>();
    private final List<HotCompRes.DataBean.ScheduleBeanX> shown = new ArrayList<>();
    private GroupedListAdapter groupedAdapter;
    private HopSelectPopup roundPopup;

    public static HotChildFootballFragment getInstance(HotTitleRes.DataBean league) {
        HotChildFootballFragment fragment = new HotChildFootballFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LEAGUE, JSON.toJSONString(league));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_hot_child_football;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            league = JSON.parseObject(getArguments().getString(KEY_LEAGUE), HotTitleRes.DataBean.class);
        }
        mRefreshLayout.setEnableLoadMore(false);
        // Unlike on the basketball page, all is fixed to false here.
        groupedAdapter = new GroupedListAdapter(getContext(), shown, 1, false);
        groupedAdapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) ->
                MatchDetailActivity.enterMatchDetailActivity(getContext(), shown.get(groupPosition).getSchedule().get(childPosition).getId(), 1));
        mRecyclerView.setAdapter(groupedAdapter);
        // The icon reloads without showing the loading state, so the current list stays until the
        // reply replaces it or the error state shows.
        imgRefresh.setOnClickListener(v -> getData());
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void refresh() {
        getData();
    }

    @Override
    protected void loadMore() {
        // Paging is not used: load-more is off, and this only ends its state.
        mRefreshLayout.finishLoadMore(true);
    }

    private void getData() {
        Api.requestHotChildList(false, round, league, new RequestCallback<HotCompRes>() {
            @Override
            public void onSucceed(HotCompRes res) {
                // The reply may come after the view is destroyed; each callback then returns
                // before touching the views.
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(true);
                // Cleared before the null checks, so a null reply shows the empty state instead of
                // old matches.
                groups.clear();
                if (res != null && res.getData() != null) {
                    totalRound = res.getData().getTotalRound();
                    // The reply's round replaces the requested one: round 0 in the request and
                    // curRound 7 in the reply label the page 第7轮.
                    round = res.getData().getCurRound();
                    if (res.getData().getSchedule() != null) groups.addAll(res.getData().getSchedule());
                }
                curRound.setText("第" + round + "轮");
                // Hidden when totalRound is 0; totalRound keeps its previous value if the reply
                // has no data.
                layout_round.setVisibility(totalRound > 0 ? View.VISIBLE : View.GONE);
                resetOriginalData();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                mStateLayout.showError();
            }
        });
    }

    /** 轮次: the round picker over the list. */
    public void onViewClicked(View view) {
        // Rounds 1..totalRound, with the current one marked: totalRound 4 and round 3 give 1 to 4
        // with 3 selected, and totalRound 0 gives an empty list.
        List<HotRound> rounds = new ArrayList<>();
        for (int i = 1; i <= totalRound; i++) {
            HotRound item = new HotRound();
            item.setRound(i);
            item.setSelect(i == round);
            rounds.add(item);
        }
        // Kept in roundPopup so that the onItem callback can dismiss the popup it belongs to.
        roundPopup = new HopSelectPopup(getContext(), rounds, ResourceUtils.dp2px(247), new HopSelectPopup.OnItemClickListener() {
            @Override
            public void onShowSuccess() {
                bg_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                bg_dialog.setVisibility(View.GONE);
            }

            @Override
            public void onItem(int picked) {
                // The picked round is sent, and the reply's curRound then replaces it.
                round = picked;
                roundPopup.dismiss();
                mStateLayout.showLoading();
                getData();
            }
        });
        roundPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /** The followed matches. */
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), HistoryCollectActivity.class));
    }

    @Override
    protected HotCompRes.DataBean.ScheduleBeanX addInSearch(HotCompRes.DataBean.ScheduleBeanX group, CharSequence text) {
        // Shares the basketball page's matcher, which returns null for a group with no match and a
        // new, narrowed group otherwise.
        return HotChildBasketBallFragment.search(group, text);
    }

    @Override
    protected List<HotCompRes.DataBean.ScheduleBeanX> getOriginalData() {
        return groups;
    }

    @Override
    protected void resetOriginalData() {
        shown.clear();
        shown.addAll(groups);
        showGroups();
    }

    @Override
    protected void setSearchResult() {
        shown.clear();
        // Search results go into shown only; groups keeps the full reply, so clearing the search
        // can restore it.
        shown.addAll(tempList);
        showGroups();
    }

    private void showGroups() {
        groupedAdapter.notifyDataChanged();
        // Also reached when a search matches nothing.
        if (shown.isEmpty()) {
            mStateLayout.showEmpty(0, "没有相关比赛哦~");
        } else {
            mStateLayout.showContent();
        }
    }
}
