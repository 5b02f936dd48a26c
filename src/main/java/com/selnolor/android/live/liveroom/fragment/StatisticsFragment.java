/*
 * Shared base for a match page that shows three lists: head-to-head history, recent results and
 * schedule. newInstance returns the football subclass for match type 1 and the basketball subclass
 * otherwise, and puts the type and id into the arguments that onCreate reads back. onLazyLoad
 * shows the loading state, starts the match detail request with the subclass's parser and
 * callback, and calls requestSchedule straight away without waiting for that callback. initViews
 * wires each RecyclerView to its own MultiTypeAdapter and item list. Subclasses fill those lists,
 * and the error helpers here rebuild them with header rows and empty placeholders.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.FastJsonResultParse;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.viewbinder.HistoryEngagementFooterViewBinder;
import com.selnolor.android.live.viewbinder.HistoryEngagementViewBinder;
import com.selnolor.android.live.viewbinder.IndexEmptyViewBinder;
import com.selnolor.android.live.viewbinder.RecentSituationTeamHeader;
import com.selnolor.android.live.viewbinder.ScheduleTeamHeader;
import com.selnolor.android.score.TeamMatchBean;
import com.selnolor.android.score.football.detail.data.adapter.CompetitionChildViewBinder;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the match detail type that matchInfoParse produces and matchInfoCallBack receives; data is
 * typed to match it.
 */
public abstract class StatisticsFragment<T> extends BaseFragment {

    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_MATCH_ID = "extra_match_id";

    private int matchType;
    protected long matchId;
    protected T data;

    @BindView(R.id.state_layout_stats_fragment)
    StateLinearLayout mStateLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    /**
     * Callers get a concrete sport subclass. Any type other than 1, including 0, gets the
     * basketball one.
     */
    public static Fragment newInstance(int matchType, long matchId) {
        StatisticsFragment fragment;
        if (matchType == 1) {
            fragment = new FootballStatisticsFragment();
        } else {
            fragment = new BasketballStatisticsFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        showLoading();
        // The detail request and the schedule request are started one after the other and run
        // independently, so neither callback can assume the other has finished.
        Api.requestMatchDetail(matchType, matchId, matchInfoParse(), matchInfoCallBack());
        requestSchedule();
    }

    protected void showLoading() {
        // All three state helpers use this same height: screen height minus status bar, minus 211
        // × width / 375, minus 35dp. On a 1080px-wide screen the middle term is 211 × 1080 / 375 =
        // 607.68px.
        int marginStatusBar = (int) (ResourceUtils.getScreenHeight() - ImmersionBar.getStatusBarHeight(this)
                - 211.0f * ResourceUtils.getScreenWidth() / 375.0f - ResourceUtils.dp2px(35));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, marginStatusBar);
        mStateLayout.showLoading(lp);
    }

    protected void showEmpty() {
        int marginStatusBar = (int) (ResourceUtils.getScreenHeight() - ImmersionBar.getStatusBarHeight(this)
                - 211.0f * ResourceUtils.getScreenWidth() / 375.0f - ResourceUtils.dp2px(35));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, marginStatusBar);
        mStateLayout.showEmpty(lp);
    }

    protected void showError() {
        int marginStatusBar = (int) (ResourceUtils.getScreenHeight() - ImmersionBar.getStatusBarHeight(this)
                - 211.0f * ResourceUtils.getScreenWidth() / 375.0f - ResourceUtils.dp2px(35));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, marginStatusBar);
        mStateLayout.showError(lp);
    }

    /**
     * Subclasses start the schedule request here; requestScheduleError is the fallback this class
     * offers for a failure.
     */
    protected abstract void requestSchedule();

    protected abstract RequestCallback<T> matchInfoCallBack();

    protected abstract FastJsonResultParse<T> matchInfoParse();

    @Override
    protected void initViews() {
        initHistoryViews();
        initRecentlyViews();
        initScheduleViews();
    }

    private void initScheduleViews() {
        recyclerViewSchedule.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // MultiTypeAdapter picks a binder by item class. Category rows are team headers, String
        // rows (the "" placeholders) show the empty view, and TeamMatchBean rows are matches. The
        // flag given to the header and match binders is true only for type 1.
        scheduleAdapter.register(Category.class, new ScheduleTeamHeader(matchType == 1));
        scheduleAdapter.register(String.class, new IndexEmptyViewBinder());
        scheduleAdapter.register(TeamMatchBean.class, new CompetitionChildViewBinder(matchType == 1));
        // The error helpers later clear and refill this same list and only call
        // notifyDataSetChanged, so scheduleItems must stay the list handed over here.
        scheduleAdapter.setItems(scheduleItems);
        recyclerViewSchedule.setAdapter(scheduleAdapter);
    }

    private void initRecentlyViews() {
        // Checking or unchecking either recent-results filter runs the subclass request again, so
        // each toggle starts a new request.
        cbSameTeamRecentSituation.setOnCheckedChangeListener((buttonView, isChecked) -> requestRecentlyEngagement());
        cbSameLeagueRecentSituation.setOnCheckedChangeListener((buttonView, isChecked) -> requestRecentlyEngagement());

        //近期战绩
        recyclerViewRecentSituation.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recentlyAdapter.register(Category.class, new RecentSituationTeamHeader(matchType == 1));
        // Spanned items get the footer binder and plain String items get the empty view; String
        // does not implement Spanned, so the two registrations do not overlap.
        recentlyAdapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        recentlyAdapter.register(String.class, new IndexEmptyViewBinder());
        recentlyAdapter.register(HistoryEntity.class, new HistoryEngagementViewBinder(1));
        recentlyAdapter.setItems(recentlyItems);
        recyclerViewRecentSituation.setAdapter(recentlyAdapter);
    }

    protected abstract void requestRecentlyEngagement();

    /**
     * Fallback for a failed recent-results request. Each team gets its header followed by a ""
     * placeholder, giving four rows, so refreshRecently leaves the filter row visible.
     */
    protected void requestRecentlyError() {
        if (isViewDestroyed) return;
        recentlyItems.clear();
        addRecentlyHomeHeader();
        recentlyItems.add("");
        addRecentlyAwayHeader();
        recentlyItems.add("");
        recentlyAdapter.notifyDataSetChanged();
        refreshRecently();
    }

    protected void refreshRecently() {
        // The list counts as empty only when it holds exactly one item and that item is a String
        // placeholder. For example, [""] with both boxes unchecked hides the filter row, while
        // [""] with a box checked keeps the row visible.
        boolean empty = recentlyItems.size() == 1 && recentlyItems.get(0) instanceof String;
        boolean noFilter = recentlyNoFilter();
        if (empty && noFilter) {
            Utils.hideView(rlFilterRecentSituation);
        } else {
            Utils.showView(rlFilterRecentSituation);
        }
    }

    protected boolean recentlyNoFilter() {
        return !cbSameTeamRecentSituation.isChecked() && !cbSameLeagueRecentSituation.isChecked();
    }

    private void initHistoryViews() {
        //历史交锋
        cbSameLeagueHistory.setOnCheckedChangeListener((buttonView, isChecked) -> requestHistoryEngagement());
        cbSameTeamHistory.setOnCheckedChangeListener((buttonView, isChecked) -> requestHistoryEngagement());

        recyclerViewHistoryEngagement.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // History registers no team header binder, unlike the other two lists; its error state
        // below is a single placeholder row.
        historyAdapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        historyAdapter.register(String.class, new IndexEmptyViewBinder());
        historyAdapter.register(HistoryEntity.class, new HistoryEngagementViewBinder());
        historyAdapter.setItems(historyItems);
        recyclerViewHistoryEngagement.setAdapter(historyAdapter);
    }

    protected abstract void requestHistoryEngagement();

    /**
     * On failure the history list becomes one "" row, which the String binder shows as the empty
     * view. The destroyed check keeps a late response from touching the adapter.
     */
    protected void requestHistoryError() {
        if (isViewDestroyed) return;
        historyItems.clear();
        historyItems.add("");
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * True only when both history checkboxes are unchecked.
     */
    protected boolean historyNoFilter() {
        return !cbSameTeamHistory.isChecked() && !cbSameLeagueHistory.isChecked();
    }

    /**
     * Follows the recent-results fallback (home header, placeholder, away header, placeholder),
     * but there is no filter row to refresh afterwards.
     */
    protected void requestScheduleError() {
        if (isViewDestroyed) return;
        scheduleItems.clear();
        addScheduleHomeHeader();
        scheduleItems.add("");
        addScheduleAwayHeader();
        scheduleItems.add("");
        scheduleAdapter.notifyDataSetChanged();
    }


    /**
     * The error helpers call these after clear() and before each placeholder, so an implementation
     * must append its header to the list, not replace the list.
     */
    protected abstract void addRecentlyHomeHeader();

    protected abstract void addRecentlyAwayHeader();

    protected abstract void addScheduleHomeHeader();

    protected abstract void addScheduleAwayHeader();


    /**
     * ButterKnife view fields from the layout. The asynchronous error helpers check
     * isViewDestroyed before using them.
     */
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_big_small)
    TextView tvBigSmall;
    @BindView(R.id.tv_concede)
    TextView tvConcede;
    @BindView(R.id.tv_home_team)
    TextView tvHomeTeam;
    @BindView(R.id.tv_away_team)
    TextView tvAwayTeam;


    @BindView(R.id.cb_same_team_history)
    CheckBox cbSameTeamHistory;
    @BindView(R.id.cb_same_league_history)
    CheckBox cbSameLeagueHistory;
    @BindView(R.id.radio_group_count_history)
    RadioGroup radioGroupCountHistory;
    @BindView(R.id.recycler_view_history_engagement)
    RecyclerView recyclerViewHistoryEngagement;
    /**
     * Adapters and item lists are created with the fragment and reused across requests. The lists
     * are raw so that headers, rows, footers and "" placeholders can sit in one list.
     */
    protected MultiTypeAdapter historyAdapter = new MultiTypeAdapter();
    protected List historyItems = new ArrayList();


    /**
     * refreshRecently inspects this list, so subclasses should call it after changing the recent
     * rows.
     */
    protected List recentlyItems = new ArrayList();
    @BindView(R.id.rl_filter_recent_situation)
    RelativeLayout rlFilterRecentSituation;
    @BindView(R.id.cb_same_team_recent_situation)
    CheckBox cbSameTeamRecentSituation;
    @BindView(R.id.cb_same_league_recent_situation)
    CheckBox cbSameLeagueRecentSituation;
    @BindView(R.id.radio_group_count_recently)
    RadioGroup radioGroupCountRecently;
    @BindView(R.id.recycler_view_recent_situation)
    RecyclerView recyclerViewRecentSituation;
    protected MultiTypeAdapter recentlyAdapter = new MultiTypeAdapter();
    @BindView(R.id.ll_recent_situation)
    LinearLayout llRecentSituation;

    @BindView(R.id.recycler_view_schedule)
    RecyclerView recyclerViewSchedule;
    protected List scheduleItems = new ArrayList();
    protected MultiTypeAdapter scheduleAdapter = new MultiTypeAdapter();
}
