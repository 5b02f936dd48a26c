/*
 * Builds a football match's data-analysis page from four sections: points table, head-to-head
 * history, each team's recent record and each team's competition match list. Each section is
 * filled by its own DataService request. Match data arrives as a JSON string in the fragment
 * arguments and is parsed back into dtMain, which, with compId, feeds the requests. Each callback
 * moves onto the UI thread, parses the JSON with fastjson, binds a list adapter and toggles a
 * no-data view, and an exception there falls back to the no-data state. Filter tabs change flags
 * or counts held in fields and re-request only their own section, and the first recent-home
 * response also fills the recent-away section.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.score.football.detail.constant.DataConst;
import com.selnolor.android.score.football.detail.data.adapter.Points01Adapter;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.HistoryAdapter;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.imdl.view.ListviewUtil;
import com.selnolor.android.score.football.detail.imdl.view.ScrollViewListView;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter state for each section lives in the fields below and is read at request time, so a click
 * changes a field first and only then re-requests.
 */
public class FBDataAnalysisBasicFragment extends BaseFragment {
    /**
     * Either 0 or 1, flipped by the points tab and passed as the first argument of getPoints.
     */
    private int pointTabIsSelect = 0;
    /**
     * Competition id from the EXTRA_ID argument, sent with the points and competition-list
     * requests.
     */
    private String compId;
    /**
     * Head-to-head filters, each flipped by one history toggle tab; both start false and go to
     * getHistory together with count_history.
     */
    private boolean isHome_history, isComp_history;
    /**
     * Rows requested for the history section; the count tabs only ever set it to 6 or 10.
     */
    private int count_history = 6;
    /**
     * Backing list handed to mHistoryAdapter in initHistory; it is only cleared and refilled,
     * never reassigned, so the field and the adapter keep referring to one list object.
     */
    private List<HistoryEntity> mHistoryList = new ArrayList<>();
    private HistoryAdapter mHistoryAdapter;
    private ScrollViewListView mHistoryListView, mRecentHomeListView, mRecentAwayListView;
    /**
     * Filters for the two recent-record sections; the home pair goes only into the recent-home
     * request and the away pair only into the recent-away request.
     */
    private boolean isHome_recent_home, isComp_recent_home, isHome_recent_away, isComp_recent_away;
    /**
     * Backing lists for the two recent adapters, refilled in place like mHistoryList.
     */
    private List<HistoryEntity> mRecentHomeList = new ArrayList<>(), mRecentAwayList = new ArrayList<>();
    private HistoryAdapter mRecentHomeAdapter, mRecentAwayAdapter;
    private ScrollViewListView mPointListView;

    /**
     * True until the first recent-home response arrives; while true, that response is also
     * rendered into the away section, so the initial load sends one recent request instead of two.
     */
    private boolean mIsFirstRecent = true;
    /**
     * Row counts for the recent requests, changed only to 6 or 10 by their count tabs.
     */
    private int count_recent_home = 6, count_recent_away = 6;
    /**
     * Match data parsed from EXTRA_DTMain; the requests and the avatar loads dereference it.
     */
    private DTMain dtMain;
    private ImageView ivHomeAvatar, ivAwayAvatar, ivHistoryAvatar;
    private TextView tvHomeLossTab, tvHomeDrawTab, tvHomeWonTab,
            tvAwayLossTab, tvAwayDrawTab, tvAwayWonTab, tvHistoryLossTab, tvHistoryDrawTab, tvHistoryWonTab,
            tvHistoryjinshi, tvHistoryVictory, tvHistoryWonRate, tvHistoryBigRate,
            tvHomejinshi, tvHomeVictory, tvHomeWonRate, tvHomeBigRate,
            tvAwayjinshi, tvAwayVictory, tvAwayWonRate, tvAwayBigRate;
    private ShapeTextView mTvPointsTab,mTvHistoryTab1, mTvHistoryTab2, mTvHistoryTab6, mTvHistoryTab10,
            mTvRecentHomeTab1, mTvRecentHomeTab2, mTvRecentHomeTab6, mTvRecentHomeTab10,
            mTvRecentAwayTab1, mTvRecentAwayTab2, mTvRecentAwayTab6, mTvRecentAwayTab10;
    private LinearLayout mLlPointLayout;
    private View mPointNoData;
    /**
     * Packs compId under EXTRA_ID and dtMain, serialized to a JSON string, under EXTRA_DTMain;
     * initViews reads the same two keys back, so renaming one side breaks the other.
     */
    public static FBDataAnalysisBasicFragment getInstance(DTMain dtMain,String compId) {
        FBDataAnalysisBasicFragment recommendFragment = new FBDataAnalysisBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_analysis_basic_layout;
    }

    /**
     * Starts all four sections; they fill separate views, so their order here does not change the
     * result. Each reads dtMain or compId, so initViews must already have run.
     */
    @Override
    protected void onLazyLoad() {
        initPoints(); //积分
        initHistory();//历史交锋
        initRecent();//近期战绩
        initDetailComp();//赛事
    }
    @Override
    protected void onSecondResume() {
    }
    /**
     * Without arguments, compId and dtMain stay null and the first request that dereferences
     * dtMain fails.
     */
    @Override
    protected void initViews() {
        if(getArguments() != null){
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"),DTMain.class);
        }
        initView();
        initListener();
    }


    /**
     * Looks up the views of the points, history and two recent sections once; the no-data helpers
     * further down look their own views up again on each call.
     */
    private void initView() {
        mLlPointLayout = mRootView.findViewById(R.id.ll_point_layout);
        mTvPointsTab = mRootView.findViewById(R.id.stv_points_tab);
        mPointNoData = mRootView.findViewById(R.id.noData_data_points);
        mPointListView = mRootView.findViewById(R.id.listview_points);
        mTvHistoryTab1 = mRootView.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = mRootView.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = mRootView.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10 = mRootView.findViewById(R.id.tv_history_count_10);
        mHistoryListView = mRootView.findViewById(R.id.listview_history);
        ivHistoryAvatar = mRootView.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = mRootView.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = mRootView.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = mRootView.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = mRootView.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = mRootView.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = mRootView.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = mRootView.findViewById(R.id.tv_history_big_rate);


        mTvRecentHomeTab1 = mRootView.findViewById(R.id.stv_recent_home_tab1);
        mTvRecentHomeTab2 = mRootView.findViewById(R.id.stv_recent_home_tab2);
        mTvRecentHomeTab6 = mRootView.findViewById(R.id.tv_recent_home_count_6);
        mTvRecentHomeTab10 = mRootView.findViewById(R.id.tv_recent_home_count_10);
        mRecentHomeListView = mRootView.findViewById(R.id.listview_recent_home);
        ivHomeAvatar = mRootView.findViewById(R.id.iv_recent_home_avatar);
        tvHomeWonTab = mRootView.findViewById(R.id.tv_home_won_tab);
        tvHomeDrawTab = mRootView.findViewById(R.id.tv_home_draw_tab);
        tvHomeLossTab = mRootView.findViewById(R.id.tv_home_loss_tab);
        tvHomejinshi = mRootView.findViewById(R.id.tv_home_jin_shi);
        tvHomeVictory = mRootView.findViewById(R.id.tv_home_victory_rate);
        tvHomeWonRate = mRootView.findViewById(R.id.tv_home_won_rate);
        tvHomeBigRate = mRootView.findViewById(R.id.tv_home_big_rate);


        mTvRecentAwayTab1 = mRootView.findViewById(R.id.stv_recent_away_tab1);
        mTvRecentAwayTab2 = mRootView.findViewById(R.id.stv_recent_away_tab2);
        mTvRecentAwayTab6 = mRootView.findViewById(R.id.tv_recent_away_count_6);
        mTvRecentAwayTab10 = mRootView.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = mRootView.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = mRootView.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = mRootView.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = mRootView.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = mRootView.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = mRootView.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = mRootView.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = mRootView.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = mRootView.findViewById(R.id.tv_away_big_rate);
    }

    /**
     * Wires every filter tab. Toggle tabs flip a boolean, recolour themselves and re-request at
     * once, so each tap sends a request. Count tabs ignore a tap on the count already chosen.
     */
    private void initListener() {

        // For example, from 0 a tap sets 1 and colours the tab #E1AE78; the next tap sets 0 and
        // #A0A7B6. The points table is then fetched again with the new value.
        mTvPointsTab.setOnClickListener(v -> {
            if(pointTabIsSelect == 0){
                pointTabIsSelect = 1;
                mTvPointsTab.setTextColor(Color.parseColor("#E1AE78"));
            }else {
                pointTabIsSelect = 0;
                mTvPointsTab.setTextColor(Color.parseColor("#A0A7B6"));
            }
            initPoints();
        });

        // isComp_history and isHome_history are independent, so all four combinations can be
        // requested.
        mTvHistoryTab1.setOnClickListener(v -> {
            isComp_history = !isComp_history;
            if (isComp_history) {
                mTvHistoryTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        mTvHistoryTab2.setOnClickListener(v -> {
            isHome_history = !isHome_history;
            if (isHome_history) {
                mTvHistoryTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });
        // The 6 and 10 tabs form a pair restyled by setHistoryTabStyle, with the newly chosen tab
        // as the first argument.
        mTvHistoryTab6.setOnClickListener(v -> {
            if (count_history != 6) {
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6,mTvHistoryTab10);
                getData_history();
            }
        });
        mTvHistoryTab10.setOnClickListener(v -> {
            if (count_history != 10) {
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10,mTvHistoryTab6);
                getData_history();
            }
        });


        // Same pattern as the history tabs, but these change only the recent-home fields and
        // request only the home section.
        mTvRecentHomeTab2.setOnClickListener(v -> {
            isHome_recent_home = !isHome_recent_home;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        mTvRecentHomeTab1.setOnClickListener(v -> {
            isComp_recent_home = !isComp_recent_home;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });
        mTvRecentHomeTab6.setOnClickListener(v -> {
            if (count_recent_home != 6) {
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6,mTvRecentHomeTab10);
                getData_recent_home();
            }
        });
        mTvRecentHomeTab10.setOnClickListener(v -> {
            if (count_recent_home != 10) {
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10,mTvRecentHomeTab6);
                getData_recent_home();
            }
        });

        // Away-side copies; after the first load these are the only path that refreshes the
        // recent-away section.
        mTvRecentAwayTab2.setOnClickListener(v -> {
            isHome_recent_away = !isHome_recent_away;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab1.setOnClickListener(v -> {
            isComp_recent_away = !isComp_recent_away;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });
        mTvRecentAwayTab6.setOnClickListener(v -> {
            if (count_recent_away != 6) {
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6,mTvRecentAwayTab10);
                getData_recent_away();
            }
        });
        mTvRecentAwayTab10.setOnClickListener(v -> {
            if (count_recent_away != 10) {
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10,mTvRecentAwayTab6);
                getData_recent_away();
            }
        });
    }

    /**
     * Styles one tab pair: the first argument gets #E1AE78 text on a solid background of -1, which
     * as an ARGB int is opaque white, and the second gets #A0A7B6 text on #F5F7F8. All three
     * count-tab pairs share it.
     */
    private void setHistoryTabStyle(ShapeTextView shapeTextView,ShapeTextView shapeTextView2) {
        shapeTextView.setTextColor(Color.parseColor("#E1AE78"));
        shapeTextView2.setTextColor(Color.parseColor("#A0A7B6"));

        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(-1)
                .intoBackground();
        shapeTextView2.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#F5F7F8"))
                .intoBackground();
    }

    /**
     * Requests the points table with the current pointTabIsSelect, compId and the match round from
     * dtMain, then decides whether to show the whole points block.
     */
    private void initPoints() {
        if(getActivity() == null) return;
        DataService service = new DataService();
        service.getPoints(pointTabIsSelect,compId,dtMain.getData().getRound(), result -> {
            // Checked again inside the callback because the response can arrive after the fragment
            // has lost its activity.
            if(getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
            try {
                PointsRes res = JSON.parseObject(result, PointsRes.class);
                // An empty statistic list hides the whole points block and returns before
                // setNoData_data_comp_home, so the no-data view is not touched in this case.
                if(res.getData().getStatistic().size() == 0){
                    mLlPointLayout.setVisibility(View.GONE);
                    return;
                }

                int isCup = res.getData().getIsCup();
                int leagueType = res.getData().getLeagueType();
                // The block is hidden only when isCup is 0 and leagueType is 0 or 3; for example
                // isCup 0 with leagueType 1, or isCup 1 with any leagueType, shows it and binds a
                // fresh adapter.
                if (isCup == 0 && (leagueType == 0 || leagueType == 3)) {
                    mLlPointLayout.setVisibility(View.GONE);
                } else {
                    mLlPointLayout.setVisibility(View.VISIBLE);
                    Points01Adapter pointAdapter = new Points01Adapter(getActivity(), res.getData().getStatistic());
                    mPointListView.setAdapter(pointAdapter);
                    ListviewUtil.setListViewHeightBasedOnChildren(mPointListView);
                }
                // Runs in both branches, so when the block is hidden by the cup/league rule the
                // list and no-data views inside it are still set for a non-empty statistic.
                setNoData_data_comp_home(res);
            } catch (Exception e) {
                // Any parse failure or null in the response chain lands here and shows the no-data
                // view.
                e.printStackTrace();
                setNoData_data_comp_home(null);
            }
            });
        });
    }
    /**
     * Null or an empty statistic shows the no-data view and hides the list; otherwise the reverse.
     */
    private void setNoData_data_comp_home(PointsRes res) {
        if (res == null || res.getData().getStatistic().size() ==0) {
            mPointNoData.setVisibility(View.VISIBLE);
            mPointListView.setVisibility(View.GONE);
        } else {
            mPointNoData.setVisibility(View.GONE);
            mPointListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the home logo, binds the adapter to the still-empty mHistoryList so later refills only
     * need notifyDataSetChanged, and then starts the first history request.
     */
    private void initHistory() {
        ImageUtils.load(dtMain.getData().getHomeLogo(), ivHistoryAvatar);
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList,1);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);
        getData_history();
    }

    /**
     * Shows the loading indicator before the request; initDataHistory dismisses it when the
     * response is handled.
     */
    private void getData_history() {
        showLoading(getContext());
        DataService service = new DataService();
        service.getHistory(DataConst.REQ_TYPE_HISTORY, isHome_history,isComp_history, count_history,dtMain, result -> initDataHistory(result));
    }

    /**
     * Handles a history response on the UI thread: fills the summary bar from the home statistics,
     * then replaces the list contents.
     */
    private void initDataHistory(String result) {
        if(getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes res = JSON.parseObject(result, HistoryRes.class);
                // A null response or a code other than RES_CODE_SUCCESS changes nothing, so the
                // previous rows and no-data state stay on screen.
                if(res != null && res.getCode() == ResConst.RES_CODE_SUCCESS){
                    setHistoryDate(res.getData().getStatHomeInfo());
                    List<HistoryEntity> historyEntities = DataService.jsonToHistory(res);
                    mHistoryList.clear();
                    mHistoryList.addAll(historyEntities);
                    mHistoryAdapter.notifyDataSetChanged();
                    setNoData_history(historyEntities);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });

    }
    /**
     * Null or empty shows the no-data view and hides the title row and the list; otherwise the
     * reverse.
     */
    private void setNoData_history(List<HistoryEntity> historyEntities) {
        if (historyEntities == null||historyEntities.size()==0) {
            mRootView.findViewById(R.id.noData_history).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_history).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_history).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_history).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the win, draw and loss segments of the summary bar by layout weight and writes their
     * counts plus the goal and rate texts. Does nothing when infoBean is null.
     */
    private void setHistoryDate(HistoryRes.DataBean.StatHomeInfoBean infoBean) {
        if (infoBean != null) {
            int won = 1, draw = 1, loss = 1;
            List<Integer> mList = new ArrayList();
            mList.add(infoBean.getWin());
            mList.add(infoBean.getFlat());
            mList.add(infoBean.getLose());
            // Counts how many of win, draw and loss are zero, which picks one of three weighting
            // rules below.
            int vaule = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) == 0) {
                    ++vaule;
                }
            }
            // No zeros: the raw counts are the weights, for example 3 wins, 1 draw and 2 losses
            // give widths in the ratio 3:1:2.
            if (vaule == 0) {
                won = infoBean.getWin();
                draw = infoBean.getFlat();
                loss = infoBean.getLose();
            } else if (vaule == 3) {
                won = draw = loss = 1;
            } else {
                won = setRatio(infoBean.getWin(), infoBean.getCount(), 100 - vaule * 10);
                draw = setRatio(infoBean.getFlat(), infoBean.getCount(), 100 - vaule * 10);
                // Loss takes the remainder, so the three weights add up to 100; with win 4, draw
                // 0, loss 0, count 4 this gives 80, 10 and 10.
                loss = 100 - won - draw;
            }

            // Width 0 with a weight makes each segment take its weight's share of the parent
            // LinearLayout's width.
            tvHistoryWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, won));
            tvHistoryDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, draw));
            tvHistoryLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loss));

            tvHistoryWonTab.setText(infoBean.getWin() + "胜");
            tvHistoryDrawTab.setText(infoBean.getFlat() + "平");
            tvHistoryLossTab.setText(infoBean.getLose() + "负");
            tvHistoryjinshi.setText("进" + infoBean.getGoalsScored() + "球   失" + infoBean.getGoalsAllowed() + "球");
            tvHistoryVictory.setText(infoBean.getWinPlate() + "%");
            tvHistoryWonRate.setText(infoBean.getCsRate() + "%");
            // A null big-ball rate is shown as 0%.
            if(infoBean.getBigBall() != null)
                tvHistoryBigRate.setText(infoBean.getBigBall() + "%");
            else
                tvHistoryBigRate.setText("0%");
        }
    }

    /**
     * Scales now out of all onto index points with integer division; for example now 3, all 5 and
     * index 90 gives 270/5 = 54. A zero now always returns 10, the fixed width kept for an empty
     * segment.
     */
    private int setRatio(int now, int all, int index) {
        //有9：1 的情况
        if (now == 0) return 10;
        if (all > 0) {
            return index * now / all;
        } else {
            return now;
        }
    }

    /**
     * Binds both recent adapters and loads both avatars, but requests only the home side; the away
     * section is filled from that same first response through mIsFirstRecent.
     */
    private void initRecent() {
        ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeAvatar);
        mRecentHomeAdapter = new HistoryAdapter(getActivity(), mRecentHomeList,1);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayAvatar);
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList,1);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);

        getData_recent_home();
    }


    /**
     * Requests the competition match lists for compId and builds a new adapter for each side that
     * has rows; each adapter receives the whole data object.
     */
    private void initDetailComp() {
        DataService service = new DataService();
        service.getCompList(compId, result -> {
            if(getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                try {
                    DataCompRes res = JSON.parseObject(result, DataCompRes.class);
                    // A side whose list is empty keeps whatever adapter it had before.
                    if (res != null && res.getData() != null) {
                        if (!Utils.isEmpty(res.getData().getHomeTeamMatch())) {
                            ScrollViewListView mloalListView = mRootView.findViewById(R.id.listview_comp_home);
                            CompHomeAdapter adapter = new CompHomeAdapter(getActivity(), res.getData(),1);
                            mloalListView.setAdapter(adapter);
                            ListviewUtil.setListViewHeightBasedOnChildren(mloalListView);
                        }
                        if (!Utils.isEmpty(res.getData().getAwayTeamMatch())) {
                            ScrollViewListView mGuestListView = mRootView.findViewById(R.id.listview_comp_away);
                            CompAwayAdapter adapter = new CompAwayAdapter(getActivity(), res.getData(),1);
                            mGuestListView.setAdapter(adapter);
                            ListviewUtil.setListViewHeightBasedOnChildren(mGuestListView);
                        }
                    }
                    // Both helpers check the response again on their own, so a side with no rows
                    // shows its no-data view even when the other side has rows.
                    setNoData_data_detailComp_home(res);
                    setNoData_data_detailComp_away(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    setNoData_data_detailComp_home(null);
                    setNoData_data_detailComp_away(null);
                }
            });
        });
    }


    /**
     * Requests recent matches with the home-side filters. The callback always renders the home
     * section, and on the first response only it renders the same result into the away section as
     * well.
     */
    private void getData_recent_home() {
        showLoading(getContext());
        DataService service = new DataService();
        service.getHistory(DataConst.REQ_TYPE_RECENT, isHome_recent_home, isComp_recent_home, count_recent_home,dtMain, new DataService.Callback() {
            @Override
            public void result(String result) {
                initData_recent_home(result);
                // The flag is cleared before the away rendering, so only the first response is
                // shared; later home requests never touch the away section.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    initData_recent_away(result);
                }
            }
        });
    }

    /**
     * Requests recent matches with the away-side filters and renders only the away section.
     */
    private void getData_recent_away() {
        showLoading(getContext());
        DataService service = new DataService();
        service.getHistory(DataConst.REQ_TYPE_RECENT, isHome_recent_away, isComp_recent_away, count_recent_away,dtMain, new DataService.Callback() {
            @Override
            public void result(String result) {
                initData_recent_away(result);
            }
        });
    }

    /**
     * Uses the same weighting rules as setHistoryDate, applied to the home statistics of the
     * response, and replaces the recent-home rows.
     */
    private void initData_recent_home(String result) {
        if(getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes res = JSON.parseObject(result, HistoryRes.class);
                if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    List<HistoryEntity> historyEntities = DataService.jsonToRecentHome(res);
                    mRecentHomeList.clear();
                    mRecentHomeList.addAll(historyEntities);
                    mRecentHomeAdapter.notifyDataSetChanged();

                    // Unlike setHistoryDate there is no null check here, so a missing statistics
                    // object ends in the catch block, which shows the no-data view.
                    HistoryRes.DataBean.StatHomeInfoBean infoBean = res.getData().getStatHomeInfo();
                    int won = 1, draw = 1, loss = 1;
                    List<Integer> mList = new ArrayList<>();

                    mList.add(infoBean.getWin());
                    mList.add(infoBean.getFlat());
                    mList.add(infoBean.getLose());
                    int vaule = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) == 0) {
                            ++vaule;
                        }
                    }
                    if (vaule == 0) {
                        won = infoBean.getWin();
                        draw = infoBean.getFlat();
                        loss = infoBean.getLose();
                    } else if (vaule == 3) {
                        won = draw = loss = 1;
                    } else {
                        won = setRatio(infoBean.getWin(), infoBean.getCount(), 100 - vaule * 10);
                        draw = setRatio(infoBean.getFlat(), infoBean.getCount(), 100 - vaule * 10);
                        loss = 100 - won - draw;
                    }

                    tvHomeWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, won));
                    tvHomeDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, draw));
                    tvHomeLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loss));

                    tvHomeWonTab.setText(infoBean.getWin() + "胜");
                    tvHomeDrawTab.setText(infoBean.getFlat() + "平");
                    tvHomeLossTab.setText(infoBean.getLose() + "负");
                    tvHomejinshi.setText("进" + infoBean.getGoalsScored() + "球   失" + infoBean.getGoalsAllowed() + "球");
                    tvHomeVictory.setText(infoBean.getWinPlate() + "%");
                    tvHomeWonRate.setText(infoBean.getCsRate() + "%");
                    if(infoBean.getBigBall() != null)
                    tvHomeBigRate.setText(infoBean.getBigBall() + "%");
                    else
                    tvHomeBigRate.setText("0%");
                }

                // Runs on success and on a non-success code; in the latter case the list still
                // holds the previous rows, so the visibility matches what is on screen.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                e.printStackTrace();
                // Logs the raw response text so a payload that failed to parse can be inspected.
                ViseLog.e("recent_home====" + result);
                setNoData_recent_home(null);
            }
        });
    }
    /**
     * Away counterpart of initData_recent_home. It reads the away statistics and the away rows,
     * including when it is fed the first recent-home response.
     */
    private void initData_recent_away(String result) {
        if(getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes res = JSON.parseObject(result, HistoryRes.class);
                if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    List<HistoryEntity> historyEntities = DataService.jsonToRecentAway(res);
                    mRecentAwayList.clear();
                    mRecentAwayList.addAll(historyEntities);
                    mRecentAwayAdapter.notifyDataSetChanged();

                    // Takes the away block of the response, so the one shared first response can
                    // fill both sides.
                    HistoryRes.DataBean.StatAwayInfoBean infoBean = res.getData().getStatAwayInfo();
                    int won = 1, draw = 1, loss = 1;
                    List<Integer> mList = new ArrayList();

                    mList.add(infoBean.getWin());
                    mList.add(infoBean.getFlat());
                    mList.add(infoBean.getLose());
                    int vaule = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) == 0) {
                            ++vaule;
                        }
                    }
                    if (vaule == 0) {
                        won = infoBean.getWin();
                        draw = infoBean.getFlat();
                        loss = infoBean.getLose();
                    } else if (vaule == 3) {
                        won = draw = loss = 1;
                    } else {
                        won = setRatio(infoBean.getWin(), infoBean.getCount(), 100 - vaule * 10);
                        draw = setRatio(infoBean.getFlat(), infoBean.getCount(), 100 - vaule * 10);
                        loss = 100 - won - draw;
                    }

                    tvAwayWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, won));
                    tvAwayDrawTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, draw));
                    tvAwayLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, loss));

                    tvAwayWonTab.setText(infoBean.getWin() + "胜");
                    tvAwayDrawTab.setText(infoBean.getFlat() + "平");
                    tvAwayLossTab.setText(infoBean.getLose() + "负");
                    tvAwayjinshi.setText("进" + infoBean.getGoalsScored() + "球   失" + infoBean.getGoalsAllowed() + "球");
                    tvAwayVictory.setText(infoBean.getWinPlate() + "%");
                    tvAwayWonRate.setText(infoBean.getCsRate() + "%");
                    if(infoBean.getBigBall() != null)
                    tvAwayBigRate.setText(infoBean.getBigBall() + "%");
                    else
                    tvAwayBigRate.setText("0%");
                }
                // As on the home side, this visibility reflects the list contents, which are left
                // unchanged when the response code is not a success.
                setNoData_recent_away(mRecentAwayList);
            } catch (Exception e) {
                e.printStackTrace();
                ViseLog.e("recent_away====" + result);
                setNoData_recent_away(null);
            }
        });
    }
    /**
     * Null or empty shows the home no-data view and hides its title row and list; otherwise the
     * reverse.
     */
    private void setNoData_recent_home(List<HistoryEntity> historyEntities) {
        if (historyEntities == null||historyEntities.size()==0) {
            mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same visibility rule for the away section's no-data view, title row and list.
     */
    private void setNoData_recent_away(List<HistoryEntity> historyEntities) {
        if (historyEntities == null ||historyEntities.size() ==0) {
            mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each link of the chain down to the home match list is null-checked, so a partial response
     * shows the no-data view instead of throwing.
     */
    private void setNoData_data_detailComp_home(DataCompRes compRes) {
        if (compRes == null || compRes.getData() == null || compRes.getData().getHomeTeamMatch() == null || compRes.getData().getHomeTeamMatch().size() == 0) {
            mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Away-side copy of the same null-checked visibility rule, switching the away header and list.
     */
    private void setNoData_data_detailComp_away(DataCompRes compRes) {
        if (compRes == null || compRes.getData() == null || compRes.getData().getAwayTeamMatch() == null || compRes.getData().getAwayTeamMatch().size() == 0) {
            mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
            mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
        }
    }
}
