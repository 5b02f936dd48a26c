/*
 * Shows a football league's standings list, a grid of colour legend entries and an optional rule
 * text, and lets the user switch the standings between three types chosen by buttons. League and
 * season ids are written to the arguments by getInstance and read back in initViews. Stage, round
 * and type arrive later through updateArgs or the buttons, and each change ends in requestFBScore.
 * On success, that request replaces mItems and rangItems, fills or hides the rule views, notifies
 * both adapters and calls refreshState, which picks the content or empty state and closes any
 * running refresh.
 */
package com.selnolor.android.data.select.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.entity.FBLeagueRankingModel;
import com.selnolor.android.data.select.adapter.FBLeagueScoreViewBinder;
import com.selnolor.android.data.select.adapter.RangeViewBinder;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class FBLeagueScoreFragment extends BaseRecyclerViewFragment {


    @BindView(R.id.tv_rule_title)
    TextView tvRuleTitle;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R.id.rv_range)
    RecyclerView rvRange;
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.btn_owner)
    Button btnOwner;
    @BindView(R.id.btn_guest)
    Button btnGuest;
    /**
     * Read from the arguments in initViews and passed unchanged into every request.
     */
    private Integer leagueId;
    private Integer seasonId;
    /**
     * Filters sent with each request: stageId and round are set only by updateArgs, and type by
     * updateArgs or a button press, so any filter not yet set is passed as null.
     */
    private Integer stageId, round, type;
    /**
     * Second adapter for the legend grid, separate from the base class's mAdapter that drives the
     * standings list.
     */
    private MultiTypeAdapter rangeAdapter = new MultiTypeAdapter();
    /**
     * Shared with rangeAdapter through setItems, so the callback refreshes the grid by clearing
     * and refilling this list in place and then notifying, never by replacing it.
     */
    private List rangItems = new ArrayList<>();

    /**
     * Stores the ids in the argument bundle so they survive fragment recreation; initViews reads
     * them back under the same keys.
     */
    public static FBLeagueScoreFragment getInstance(int leagueId, int seasonId) {
        FBLeagueScoreFragment fragment = new FBLeagueScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Needs the arguments set by getInstance, and the keys must match the ones written there.
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        // Pull to refresh and load more are both switched off, so new data comes only from lazy
        // load, updateArgs, the buttons or onSecondResume.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        FBLeagueScoreViewBinder scoreViewBinder = new FBLeagueScoreViewBinder();
        mAdapter.register(FBLeagueRankingModel.LeagueRankDTO.class, scoreViewBinder);
        RangeViewBinder rangeViewBinder = new RangeViewBinder();
        // Legend entries are laid out two per row.
        rvRange.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rangeAdapter.setItems(rangItems);
        rvRange.setAdapter(rangeAdapter);
        rangeAdapter.register(FBLeagueRankingModel.ColorsDTO.class, rangeViewBinder);
        // Tapping a standings row opens that team's detail screen with this fragment's league and
        // season ids and the row's team id.
        scoreViewBinder.setOnItemClickListener(new FBLeagueScoreViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBLeagueRankingModel.LeagueRankDTO item) {
                // 1 = football
                TeamDetailActivity.startActivity(getContext(), leagueId, 1, seasonId, item.getTeamId());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // Shows the loading overlay when the fragment first loads; the request callbacks dismiss
        // it.
        showLoading(getContext());
        requestFBScore();
    }

    /**
     * Called from outside when the stage, round or type filter changes; it stores all three
     * values, nulls included, and reloads without showing the loading overlay.
     */
    public void updateArgs(Integer stageId, Integer round, Integer type) {
        this.stageId = stageId;
        this.round = round;
        this.type = type;
        requestFBScore();
    }

    private void requestFBScore() {
        // Argument order follows Api.requestFBScore: type, stage, league, season, round.
        Api.requestFBScore(type, stageId, leagueId, seasonId, round, new RequestCallback<FBLeagueRankingModel>() {
            @Override
            public void onSucceed(FBLeagueRankingModel entity) {
                dismissLoading();
                // Returns without touching any view if the fragment's view was torn down while the
                // request was in flight.
                if (isViewDestroyed) {
                    return;
                }
                // Both lists are cleared before they are filled, so each response fully replaces
                // the previous standings and legend instead of appending to them.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!rangItems.isEmpty()) {
                    rangItems.clear();
                }
                if (!Utils.isEmpty(entity.getLeagueRank())) {
                    mItems.addAll(entity.getLeagueRank());
                } else {
                    // A null or empty standings list leaves mItems empty and switches the layout
                    // to its empty state.
                    mStateLayout.showEmpty();
                }
                if (entity.getColors() != null && !entity.getColors().isEmpty()) {
                    rangItems.addAll(entity.getColors());
                }
                if (!TextUtils.isEmpty(entity.getEventRule())) {
                    tvRuleTitle.setVisibility(View.VISIBLE);
                    tvRuleContent.setVisibility(View.VISIBLE);
                    // first line is the title, the rest is the content
                    String[] strings = entity.getEventRule().split("\\n", 2);
                    tvRuleTitle.setText(strings[0]);
                    tvRuleContent.setText(strings.length > 1 ? strings[1] : "");
                } else {
                    tvRuleTitle.setVisibility(View.GONE);
                    tvRuleContent.setVisibility(View.GONE);
                }
                // Both adapters are fully notified because their lists were cleared and refilled.
                mAdapter.notifyDataSetChanged();
                rangeAdapter.notifyDataSetChanged();
                // Passes the new row count so refreshState can finish any running refresh or load
                // more as successful when rows arrived.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                // refreshState(0) finishes a running refresh as failed. Because mItems is not
                // cleared here, rows from an earlier success stay visible and the content state is
                // kept.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(msg);
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(0);
            }
        });
    }


    /**
     * The state choice depends on mItems, while size only decides whether a running refresh or
     * load more finishes as successful. The getCurrentState checks avoid showing again a state
     * that is already displayed.
     */
    protected void refreshState(int size) {

        // state 1 = content, state 2 = empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // Each request ends with no-more-data set, matching the empty loadMore; refresh resets the
        // flag before it requests.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onSecondResume() {
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestFBScore();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void refresh() {
        mRefreshLayout.setNoMoreData(false);
        requestFBScore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_league_ranking;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @OnClick({R.id.btn_all, R.id.btn_owner, R.id.btn_guest})
    public void onClick(View view) {
        // Each button maps to a type value: 1 for btn_all, 2 for btn_owner and 3 for btn_guest.
        // showSelectedStyle then restyles the buttons and reloads.
        switch (view.getId()) {
            case R.id.btn_all:
                type = 1;
                break;
            case R.id.btn_owner:
                type = 2;
                break;
            case R.id.btn_guest:
                type = 3;
                break;
        }
        showSelectedStyle(type);
    }

    /**
     * Gives the button for the given type white text and the focus background and greys out the
     * other two; any value other than 1 or 2 highlights the guest button. It always ends by
     * showing the loading overlay and requesting with the new type.
     */
    private void showSelectedStyle(Integer type) {
        if (type == 1) {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else if (type == 2) {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
        }
        showLoading(getContext());
        requestFBScore();
    }
}
