/*
 * Fragment showing a basketball match's lineup page: the MVP list, a per-team player table split
 * into a name column and a stats column, and a home-versus-away comparison of team totals. Data
 * flows in a fixed chain: onLazyLoad calls requestMatchDetail, whose success fills the team names,
 * logos and match status and then calls requestPlayerList; that success fills tech stats and MVP,
 * then selects the team tab, which builds the player table. The callbacks share state through
 * bbLiveImdlRes, showHomeTeam and the item lists that back the three adapters. initViews must run
 * before any response arrives, because the success paths use the binders it creates.
 * onSecondResume re-enters the chain at the first step that has not yet succeeded.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.FastJsonResultParse;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.PlayerName;
import com.selnolor.android.live.viewbinder.PlayerNameTitleViewBinder;
import com.selnolor.android.live.viewbinder.PlayerNameViewBinder;
import com.selnolor.android.live.viewbinder.PlayerStatisticsTitleViewBinder;
import com.selnolor.android.live.viewbinder.PlayerStatisticsViewBinder;
import com.selnolor.android.live.viewbinder.PlayerTotalStatisticsViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.BasketballTechStatsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseFragment hooks for layout, view setup, first load and resume; it reaches the
 * network only through the Api callbacks below.
 */
public class BasketBallLineUpFragment extends BaseFragment {

    //阵容和mvp
    @BindView(R.id.recycler_view_mvp)
    RecyclerView recyclerViewMvp;
    /**
     * Placeholder for the MVP section, always toggled opposite to recyclerViewMvp.
     */
    @BindView(R.id.no_data_mvp)
    TextView tvMvpNoData;


    /**
     * Holds both player tables; hidden when the selected team has no player rows.
     */
    @BindView(R.id.layout_player_stats)
    LinearLayout layoutPlayerStats;
    /**
     * Its checked-change listener in initViews sets showHomeTeam and rebuilds the player tables.
     */
    @BindView(R.id.team_tab)
    RadioGroup teamTab;
    @BindView(R.id.rb_name_home_team)
    RadioButton rbNameHomeTeam;
    @BindView(R.id.rb_name_away_team)
    RadioButton rbNameAwayTeam;

    /**
     * Left column of the player table: a header row, one row per player, and a totals label.
     */
    @BindView(R.id.recycler_view_player_name)
    RecyclerView recyclerViewPlayerName;
    /**
     * Right column of the player table: a header row, the player stat rows, and the team total
     * when present.
     */
    @BindView(R.id.recycler_view_player_stats)
    RecyclerView recyclerViewPlayerStats;
    @BindView(R.id.no_data_player_stats)
    TextView tvStatsNoData;

    // 技术统计
    @BindView(R.id.name_home_tech)
    TextView nameHomeTech;
    @BindView(R.id.name_away_tech)
    TextView nameAwayTech;
    /**
     * Each tech stats row puts the away team's value on the left and the home team's value on the
     * right.
     */
    @BindView(R.id.backboard)
    BasketballTechStatsItem backboard;
    @BindView(R.id.assist)
    BasketballTechStatsItem assist;
    @BindView(R.id.steal)
    BasketballTechStatsItem steal;
    @BindView(R.id.block_shot)
    BasketballTechStatsItem blockShot;
    @BindView(R.id.foul)
    BasketballTechStatsItem foul;
    @BindView(R.id.total_fault)
    BasketballTechStatsItem totalFault;
    @BindView(R.id.no_data_tech)
    TextView tvTechNoData;

    /**
     * Read from the "EXTRA_ID" argument in onCreate; stays 0 if the fragment has no arguments.
     */
    private long matchId;
    /**
     * Assigned on every detail success, before the destroyed-view check, so onSecondResume treats
     * any response that arrived as loaded.
     */
    private BBDTMain matchInfo;
    /**
     * Null until the first player-list success; setPlayerStatistics does nothing while it is null.
     */
    private BBLiveImdlRes bbLiveImdlRes;

    /**
     * Each item list becomes its adapter's backing list in initViews, so it is edited in place and
     * then followed by notifyDataSetChanged; replacing the list object would detach it from the
     * adapter.
     */
    private List mvpItems = new ArrayList();
    private MultiTypeAdapter mvpAdapter = new MultiTypeAdapter();

    private List playerNameItems = new ArrayList();
    private MultiTypeAdapter playerNameAdapter = new MultiTypeAdapter();
    private List playerStatsItems = new ArrayList();
    private MultiTypeAdapter playerStatsAdapter = new MultiTypeAdapter();


    /**
     * The "EXTRA_ID" key must match the key onCreate reads.
     */
    public static BasketBallLineUpFragment newInstance(long matchId) {
        BasketBallLineUpFragment fragment = new BasketBallLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_ID", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchId keeps its default of 0 and is still sent in requests.
        if (getArguments() != null) {
            matchId = getArguments().getLong("EXTRA_ID");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lien_up_basketball;
    }

    /**
     * The first load only fetches the match detail; the player list is fetched from that request's
     * success path.
     */
    @Override
    protected void onLazyLoad() {
        requestMatchDetail();
    }

    private void requestMatchDetail() {
        Api.requestMatchDetail(2, matchId, new FastJsonResultParse(BBDTMain.class), new RequestCallback<BBDTMain>() {
            @Override
            public void onSucceed(BBDTMain data) {
                matchInfo = data;
                // After the view is torn down, the unbinder sets the bound view fields to null, so
                // each callback checks this flag before touching views.
                if (isViewDestroyed) {
                    return;
                }
                // With no detail, both sections show their placeholders and the player list is not
                // requested.
                if (data == null || data.getData() == null) {
                    showEmpty();
                    return;
                }
                // The tab labels and the tech-stats headers both use the teams' short names.
                rbNameAwayTeam.setText(data.getData().getAway().getShortNameZh());
                rbNameHomeTeam.setText(data.getData().getHome().getShortNameZh());

                nameHomeTech.setText(data.getData().getHome().getShortNameZh());
                nameAwayTech.setText(data.getData().getAway().getShortNameZh());
                ImageUtils.loadDrawableForTextViewWithCorner(data.getData().getHome().getLogo(), nameHomeTech, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 2, ResourceUtils.dp2px(100.0F));
                ImageUtils.loadDrawableForTextViewWithCorner(data.getData().getAway().getLogo(), nameAwayTech, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 0, ResourceUtils.dp2px(100.0F));

                // Pushes the match status into the binder created in initViews, then notifies so
                // player-name rows already on screen rebind with it.
                playerNameViewBinder.setStatus(data.getData().getEvent().getStatus());
                playerNameAdapter.notifyDataSetChanged();
                showContent();

                // Requested only after the detail succeeds, so the team labels are set before the
                // player data fills the tables.
                requestPlayerList();
            }

            @Override
            public void onFailed(int state, String message) {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
            }
        });
    }

    private void requestPlayerList() {
        Api.requestPlayerList(matchId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes data) {
                if (isViewDestroyed) {
                    return;
                }
                // A response that arrives after the view is destroyed is dropped without being
                // stored; onSecondResume requests it again.
                bbLiveImdlRes = data;
                setTechStats();
                setMvp();
                // The tab listener fills the player lists when the tab changes; an already checked
                // tab fires no change, so the lists are rebuilt here. showHomeTeam starts
                // false, so the away team is shown first.
                int tabId = showHomeTeam ? R.id.rb_name_home_team : R.id.rb_name_away_team;
                if (teamTab.getCheckedRadioButtonId() == tabId) {
                    setPlayerStatistics();
                } else {
                    teamTab.check(tabId);
                }
            }

            // A failure marks only the MVP section empty; the tech stats and player tables keep
            // whatever they showed before.
            @Override
            public void onFailed(int state, String message) {
                if (isViewDestroyed) {
                    return;
                }
                Utils.showView(tvMvpNoData);
                Utils.hideView(recyclerViewMvp);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                Utils.showView(tvMvpNoData);
                Utils.hideView(recyclerViewMvp);
            }
        });
    }

    /**
     * Each row's progress is one team's value over the sum of both teams. For example, with 40
     * away and 45 home rebounds, the left bar gets 40 of 85, the right bar 45 of 85, and the
     * labels read "40" and "45".
     */
    private void setTechStats() {
        BBLiveImdlRes.DataBean.TotalBean awayTotal = bbLiveImdlRes.getData() == null ? null : bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal = bbLiveImdlRes.getData() == null ? null : bbLiveImdlRes.getData().getHomeTotal();

        // If either team's total is missing, all six comparison rows are hidden together and one
        // placeholder is shown.
        if (awayTotal == null || homeTotal == null) {
            Utils.hideView(backboard, assist, steal, blockShot, foul, totalFault);
            Utils.showView(tvTechNoData);
            return;
        }
        Utils.showView(backboard, assist, steal, blockShot, foul, totalFault);
        Utils.hideView(tvTechNoData);
        bbLiveImdlRes.getData().getHome();
        bbLiveImdlRes.getData().getAway();
        backboard.setLeftProgress(awayTotal.getRebounds(), awayTotal.getRebounds() + homeTotal.getRebounds());
        backboard.setRightProgress(homeTotal.getRebounds(), awayTotal.getRebounds() + homeTotal.getRebounds());
        backboard.setLeftMain(String.valueOf(awayTotal.getRebounds()));
        backboard.setRightMain(String.valueOf(homeTotal.getRebounds()));

        assist.setLeftProgress(awayTotal.getAssists(), awayTotal.getAssists() + homeTotal.getAssists());
        assist.setRightProgress(homeTotal.getAssists(), awayTotal.getAssists() + homeTotal.getAssists());
        assist.setLeftMain(String.valueOf(awayTotal.getAssists()));
        assist.setRightMain(String.valueOf(homeTotal.getAssists()));

        steal.setLeftProgress(awayTotal.getSteals(), awayTotal.getSteals() + homeTotal.getSteals());
        steal.setRightProgress(homeTotal.getSteals(), awayTotal.getSteals() + homeTotal.getSteals());
        steal.setLeftMain(String.valueOf(awayTotal.getSteals()));
        steal.setRightMain(String.valueOf(homeTotal.getSteals()));

        blockShot.setLeftProgress(awayTotal.getBlocks(), awayTotal.getBlocks() + homeTotal.getBlocks());
        blockShot.setRightProgress(homeTotal.getBlocks(), awayTotal.getBlocks() + homeTotal.getBlocks());
        blockShot.setLeftMain(String.valueOf(awayTotal.getBlocks()));
        blockShot.setRightMain(String.valueOf(homeTotal.getBlocks()));

        foul.setLeftProgress(awayTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
        foul.setRightProgress(homeTotal.getPersonFoul(), awayTotal.getPersonFoul() + homeTotal.getPersonFoul());
        foul.setLeftMain(String.valueOf(awayTotal.getPersonFoul()));
        foul.setRightMain(String.valueOf(homeTotal.getPersonFoul()));

        totalFault.setLeftProgress(awayTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
        totalFault.setRightProgress(homeTotal.getTurnovers(), awayTotal.getTurnovers() + homeTotal.getTurnovers());
        totalFault.setLeftMain(String.valueOf(awayTotal.getTurnovers()));
        totalFault.setRightMain(String.valueOf(homeTotal.getTurnovers()));
    }

    /**
     * MVP
     */
    private void setMvp() {
        mvpItems.clear();
        if (bbLiveImdlRes.getData() == null || Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())) {
            Utils.showView(tvMvpNoData);
            Utils.hideView(recyclerViewMvp);
        } else {
            mvpItems.addAll(bbLiveImdlRes.getData().getBestPlayers());
            Utils.showView(recyclerViewMvp);
            Utils.hideView(tvMvpNoData);
        }
        // Runs in both branches, so a list that is now empty is also redrawn.
        mvpAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the MVP and player sections as a whole; setMvp and setPlayerStatistics may hide parts
     * of them again once the player data arrives.
     */
    private void showContent() {
        Utils.hideView(tvMvpNoData, tvStatsNoData);
        Utils.showView(recyclerViewMvp, layoutPlayerStats, teamTab);
    }

    private void showEmpty() {
        Utils.hideView(recyclerViewMvp, layoutPlayerStats, teamTab);
        Utils.showView(tvMvpNoData, tvStatsNoData);
    }

    /**
     * Attaches each adapter to its backing list and registers one binder per item class. String
     * items render as header rows, so the header and totals labels are plain strings. The name and
     * stats binders are kept in fields because status and column maxima are pushed into them
     * later.
     */
    @Override
    protected void initViews() {
        LayoutUtil.setLinearLayoutVertical(recyclerViewMvp);
        mvpAdapter.setItems(mvpItems);
        mvpAdapter.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());
        recyclerViewMvp.setAdapter(mvpAdapter);

        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        playerNameAdapter.setItems(playerNameItems);
        playerNameAdapter.register(String.class, new PlayerNameTitleViewBinder());
        playerNameViewBinder = new PlayerNameViewBinder();
        playerNameAdapter.register(PlayerName.class, playerNameViewBinder);
        recyclerViewPlayerName.setAdapter(playerNameAdapter);

        LayoutUtil.setLinearLayoutVertical(recyclerViewPlayerStats);
        playerStatsAdapter.setItems(playerStatsItems);
        playerStatsAdapter.register(String.class, new PlayerStatisticsTitleViewBinder());
        playerViewBinder = new PlayerStatisticsViewBinder();
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.TotalBean.class, new PlayerTotalStatisticsViewBinder());
        recyclerViewPlayerStats.setAdapter(playerStatsAdapter);
        // Any checked id other than the home button, including -1 when nothing is checked, selects
        // the away team.
        teamTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_name_home_team) {
                showHomeTeam = true;
            } else {
                showHomeTeam = false;
            }
            setPlayerStatistics();
        });
    }


    /**
     * Starts false, so the away team's table is the one shown first.
     */
    private boolean showHomeTeam;
    private PlayerNameViewBinder playerNameViewBinder;
    private PlayerStatisticsViewBinder playerViewBinder;

    /**
     * Rebuilds both columns of the player table for the team chosen by showHomeTeam. While walking
     * the team's players it adds one PlayerName row per player (number, name, on-field flag) and
     * tracks the largest value of each stat column. The maxima start at 0, so the points 12, 25
     * and 8 give maxPoint 25, and a column with no positive value gives 0. The maxima are handed
     * to the stats binder through setMax before the adapter is notified.
     */
    private void setPlayerStatistics() {
        // A tab change before the player list arrives is ignored; the success path rebuilds the
        // tables once the data is there.
        if (bbLiveImdlRes == null || bbLiveImdlRes.getData() == null) {
            return;
        }
        playerNameItems.clear();
        playerNameItems.add("球员");
        List<BBLiveImdlRes.DataBean.PlayerStatistics> list;
        if (showHomeTeam) {
            list = bbLiveImdlRes.getData().getHomeList();
        } else {
            list = bbLiveImdlRes.getData().getAwayList();
        }
        BBLiveImdlRes.DataBean.TotalBean totalBean;
        if (showHomeTeam) {
            totalBean = bbLiveImdlRes.getData().getHomeTotal();
        } else {
            totalBean = bbLiveImdlRes.getData().getAwayTotal();
        }

        int maxPoint = 0;
        int maxOffensiveRebounds = 0;
        int maxDefensiveRebounds = 0;
        int maxRebounds = 0;
        int maxAssists = 0;
        int maxSteals = 0;
        int maxBlocks = 0;
        int maxTurnovers = 0;
        int maxPersonFoul = 0;
        // A null or empty player list hides the table area and shows the placeholder. Both columns
        // are still rebuilt with their header, plus the totals label and the team total when it
        // exists.
        if (!Utils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics = list.get(i);
                PlayerName player = new PlayerName(playerStatistics.getPlayerNumber(), playerStatistics.getPlayerName(), playerStatistics.getIsField());
                playerNameItems.add(player);
                maxPoint = Math.max(maxPoint, playerStatistics.getPoints());
                maxOffensiveRebounds = Math.max(maxOffensiveRebounds, playerStatistics.getOffensiveRebounds());
                maxDefensiveRebounds = Math.max(maxDefensiveRebounds, playerStatistics.getDefensiveRebounds());
                maxRebounds = Math.max(maxRebounds, playerStatistics.getRebounds());
                maxAssists = Math.max(maxAssists, playerStatistics.getAssists());
                maxSteals = Math.max(maxSteals, playerStatistics.getSteals());
                maxBlocks = Math.max(maxBlocks, playerStatistics.getBlocks());
                maxTurnovers = Math.max(maxTurnovers, playerStatistics.getTurnovers());
                maxPersonFoul = Math.max(maxPersonFoul, playerStatistics.getPersonFoul());
            }
            Utils.hideView(tvStatsNoData);
            Utils.showView(layoutPlayerStats);
        } else {
            Utils.hideView(layoutPlayerStats);
            Utils.showView(tvStatsNoData);
        }

        // The totals label is appended even when there are no player rows.
        playerNameItems.add("总计");
        playerNameAdapter.notifyDataSetChanged();

        playerStatsItems.clear();
        playerStatsItems.add("标题");
        if (!Utils.isEmpty(list)) {
            playerStatsItems.addAll(list);
        }
        // The name column always ends with a totals label, but the stats column ends with a total
        // row only when the team total exists.
        if (totalBean != null) {
            playerStatsItems.add(totalBean);
        }
        playerViewBinder.setMax(maxPoint, maxOffensiveRebounds, maxDefensiveRebounds, maxRebounds, maxAssists, maxSteals, maxBlocks, maxTurnovers, maxPersonFoul);
        playerStatsAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, playerViewBinder);
        playerStatsAdapter.notifyDataSetChanged();
    }


    /**
     * If no detail response has arrived yet, the whole chain restarts. Otherwise only the player
     * list is fetched again, which refreshes the MVP, tech stats and player tables but not the
     * team names or match status.
     */
    @Override
    protected void onSecondResume() {
        if (matchInfo == null) {
            requestMatchDetail();
        } else {
            requestPlayerList();
        }
    }

}
