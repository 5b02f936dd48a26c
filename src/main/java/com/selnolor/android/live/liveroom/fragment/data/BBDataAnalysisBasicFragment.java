/*
 * Shows a basketball match's pre-game data screen: both teams' league standing, their head-to-head
 * history, each team's recent results and each side's upcoming fixtures. The factory puts the
 * competition id and the match header into the arguments as JSON. initViews restores them, binds
 * the views and attaches the tab listeners, and onLazyLoad then starts four separate requests.
 * Each RequestCallback result is moved onto the UI thread, turned into rows by BBDataService and
 * copied into lists that the adapters hold. Filter toggles and the 6/10 count tabs are kept in
 * fields that every refetch sends with its request.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.TeamMatchBean;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.HistoryAdapter;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.BBPointRankRes;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.imdl.view.ListviewUtil;
import com.selnolor.android.score.football.detail.imdl.view.ScrollViewListView;
import com.selnolor.android.score.football.detail.service.BBDataService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class BBDataAnalysisBasicFragment extends BaseFragment {
    /**
     * Competition id restored from the arguments; every request in this fragment passes it along.
     */
    private String compId;
    /**
     * Match header parsed from the arguments JSON. Its home and away parts supply the logos and
     * fallback team names, and the whole object is passed with every history request. The init
     * methods dereference it without a check, so initViews must have restored it before onLazyLoad
     * runs.
     */
    private BBDTMain dtMain;

    private LinearLayout mLlPointLayout;
    private TextView mHomeRankTv;
    private TextView mHomeNameTv;
    private TextView mHomeRecordTv;
    private TextView mHomeWonRateTv;
    private TextView mHomeScoreTv;
    private TextView mHomeLossPoint;
    private TextView mHomeRecentTv;
    private TextView mAwayRankTv;
    private TextView mAwayNameTv;
    private TextView mAwayRecordTv;
    private TextView mAwayWonRateTv;
    private TextView mAwayScoreTv;
    private TextView mAwayLossPoint;
    private TextView mAwayRecentTv;

    private int pointTabIsSelect = 0;

    private ShapeTextView mTvHistoryTab1;
    private ShapeTextView mTvHistoryTab2;
    private ShapeTextView mTvHistoryTab6;
    private ShapeTextView mTvHistoryTab10;
    private ScrollViewListView mHistoryListView;
    /**
     * Filter flags sent with the head-to-head request. Each tap on the first or second filter tab
     * flips one of them. The first tab is hidden in initListener, so only the second flag can
     * change from the screen.
     */
    private boolean isComp_history = false, isHome_history = false;
    private ImageView ivHistoryAvatar, ivHistoryLeft, ivHistoryRight;
    private TextView tvHistoryWonTab, tvHistoryDrawTab, tvHistoryLossTab;
    private TextView tvHistoryjinshi, tvHistoryVictory, tvHistoryWonRate, tvHistoryBigRate;
    /**
     * Number of head-to-head games requested; the count tabs only ever set it to 6 or 10.
     */
    private int count_history = 6;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Backing list shared with mHistoryAdapter. Refreshes clear and refill it in place, so the
     * adapter keeps reading the same object.
     */
    private List<HistoryEntity> mHistoryList = new ArrayList<>();

    private ShapeTextView mTvRecentHomeTab1;
    private ShapeTextView mTvRecentHomeTab2;
    private ShapeTextView mTvRecentHomeTab6;
    private ShapeTextView mTvRecentHomeTab10;
    private ScrollViewListView mRecentHomeListView;
    private ImageView ivHomeAvatar, ivHomeWonDrawLine, ivHomeDrawLossLine;
    /**
     * Filter flags for the home team's recent results, toggled like the head-to-head pair and sent
     * only by getData_recent_home.
     */
    private boolean isComp_recent_home = false, isHome_recent_home = false;
    private TextView tvHomeWonTab, tvHomeDrawTab, tvHomeLossTab;
    private TextView tvHomejinshi, tvHomeVictory, tvHomeWonRate, tvHomeBigRate;
    /**
     * Game count for the home recent request, 6 or 10, independent of the other sections' counts.
     */
    private int count_recent_home = 6;
    private HistoryAdapter mRecentHomeAdapter;
    /**
     * Backing list for mRecentHomeAdapter, refilled in place by initData_recent_home.
     */
    private List<HistoryEntity> mRecentHomeList = new ArrayList<>();

    private ShapeTextView mTvRecentAwayTab1;
    private ShapeTextView mTvRecentAwayTab2;
    private ShapeTextView mTvRecentAwayTab6;
    private ShapeTextView mTvRecentAwayTab10;
    private ScrollViewListView mRecentAwayListView;
    private ImageView ivAwayAvatar, ivAwayWonDrawLine, ivAwayDrawLossLine;
    /**
     * Filter flags for the away team's recent results, sent only by getData_recent_away.
     */
    private boolean isComp_recent_away = false, isHome_recent_away = false;
    private TextView tvAwayWonTab, tvAwayDrawTab, tvAwayLossTab;
    private TextView tvAwayjinshi, tvAwayVictory, tvAwayWonRate, tvAwayBigRate;
    /**
     * Game count for the away recent request, 6 or 10.
     */
    private int count_recent_away = 6;
    private HistoryAdapter mRecentAwayAdapter;
    /**
     * Backing list for mRecentAwayAdapter, refilled in place by initData_recent_away.
     */
    private List<HistoryEntity> mRecentAwayList = new ArrayList<>();

    /**
     * Stores both values as strings in the arguments Bundle. dtMain is serialized with fastjson
     * here and parsed back into a BBDTMain in initViews, so the fragment carries its own copy of
     * the header.
     */
    public static BBDataAnalysisBasicFragment getInstance(BBDTMain dtMain, String compId) {
        BBDataAnalysisBasicFragment fragment = new BBDataAnalysisBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // The four loads are independent: none waits for another, so the sections fill in whatever
        // order their responses arrive.
        initPoints();                //积分排名
        initHistory();              //历史交锋
        initRecent();              //近期战绩
        initDetailComp();         //交锋赛事
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void initViews() {
        // Restores the two values getInstance stored. They must be in place before onLazyLoad
        // runs, because its loaders read dtMain directly.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            String json = getArguments().getString("EXTRA_DTMain");
            dtMain = JSON.parseObject(json, BBDTMain.class);
        }
        // Views are looked up before the listeners are attached, because initListener uses the tab
        // fields that initView fills.
        initView();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_data_analysis_basic_layout;
    }

    private void initView() {
        // Every lookup goes through mRootView, so this relies on mRootView already holding the
        // layout from getLayoutId.
        mLlPointLayout = mRootView.findViewById(R.id.ll_point_layout);
        mHomeRankTv = mRootView.findViewById(R.id.home_rank_tv);
        mHomeNameTv = mRootView.findViewById(R.id.home_name_tv);
        mHomeRecordTv = mRootView.findViewById(R.id.home_record_tv);
        mHomeWonRateTv = mRootView.findViewById(R.id.home_won_rate_tv);
        mHomeScoreTv = mRootView.findViewById(R.id.home_score_tv);
        mHomeLossPoint = mRootView.findViewById(R.id.home_loss_point);
        mHomeRecentTv = mRootView.findViewById(R.id.home_recent_tv);
        mAwayRankTv = mRootView.findViewById(R.id.away_rank_tv);
        mAwayNameTv = mRootView.findViewById(R.id.away_name_tv);
        mAwayRecordTv = mRootView.findViewById(R.id.away_record_tv);
        mAwayWonRateTv = mRootView.findViewById(R.id.away_won_rate);
        mAwayScoreTv = mRootView.findViewById(R.id.away_score_tv);
        mAwayLossPoint = mRootView.findViewById(R.id.away_loss_point);
        mAwayRecentTv = mRootView.findViewById(R.id.away_recent_tv);


        //历史交锋：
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
        ivHistoryLeft = mRootView.findViewById(R.id.iv_history_won_draw_line);
        ivHistoryRight = mRootView.findViewById(R.id.iv_history_draw_loss_line);

        //主队近期战绩：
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

        //客队近期战绩：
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

        // Divider images between the won/draw/lost segments of the two recent-result bars.
        // initRecent hides the first divider of each bar and swaps the second for a won/lost line.
        ivHomeWonDrawLine = mRootView.findViewById(R.id.iv_home_won_draw_line);
        ivHomeDrawLossLine = mRootView.findViewById(R.id.iv_home_draw_loss_line);
        ivAwayWonDrawLine = mRootView.findViewById(R.id.iv_away_won_draw_line);
        ivAwayDrawLossLine = mRootView.findViewById(R.id.iv_away_draw_loss_line);
    }

    private void initListener() {
        //历史交锋：
        mTvHistoryTab1.setVisibility(View.GONE);
        // Each tap flips the flag, tints the tab gold when on and grey when off, and refetches at
        // once with the new value.
        mTvHistoryTab1.setOnClickListener(view -> {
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

        mTvHistoryTab6.setOnClickListener(v -> {
            // The guard skips the request when the active count is tapped again. Switching counts
            // restyles both tabs and refetches; for example, going from 6 to 10 asks for ten
            // games.
            if (count_history != 6) {
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6, mTvHistoryTab10);
                getData_history();
            }
        });

        mTvHistoryTab10.setOnClickListener(v -> {
            if (count_history != 10) {
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10, mTvHistoryTab6);
                getData_history();
            }
        });

        //主队近期战绩：
        mTvRecentHomeTab2.setOnClickListener(v -> {
            isHome_recent_home = !isHome_recent_home;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        // Hidden like the head-to-head competition tab, so isComp_recent_home stays false from the
        // screen.
        mTvRecentHomeTab1.setVisibility(View.GONE);
        mTvRecentHomeTab1.setOnClickListener(view -> {
            isComp_recent_home = !isComp_recent_home;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        // Count tabs for the home recent section. They share setHistoryTabStyle with the other
        // sections but keep their own count field.
        mTvRecentHomeTab6.setOnClickListener(v -> {
            if (count_recent_home != 6) {
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6, mTvRecentHomeTab10);
                getData_recent_home();
            }
        });

        mTvRecentHomeTab10.setOnClickListener(v -> {
            if (count_recent_home != 10) {
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10, mTvRecentHomeTab6);
                getData_recent_home();
            }
        });

        //客队近期战绩：
        mTvRecentAwayTab2.setOnClickListener(v -> {
            isHome_recent_away = !isHome_recent_away;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });

        // Hidden like the other competition tabs, so isComp_recent_away stays false from the
        // screen.
        mTvRecentAwayTab1.setVisibility(View.GONE);
        mTvRecentAwayTab1.setOnClickListener(view -> {
            isComp_recent_away = !isComp_recent_away;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#E1AE78"));
            } else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });

        // Away count tabs. The guard again skips a request when the count already matches.
        mTvRecentAwayTab6.setOnClickListener(v -> {
            if (count_recent_away != 6) {
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6, mTvRecentAwayTab10);
                getData_recent_away();
            }
        });

        mTvRecentAwayTab10.setOnClickListener(v -> {
            if (count_recent_away != 10) {
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10, mTvRecentAwayTab6);
                getData_recent_away();
            }
        });


    }

    /**
     * 控制场次tab切换样式
     */
    private void setHistoryTabStyle(ShapeTextView select, ShapeTextView unSelect) {
        // The selected tab gets gold text on a white fill and the other gets grey text on a
        // light-grey fill. The fill is changed through each view's shape builder and then written
        // back with intoBackground.
        select.setTextColor(Color.parseColor("#E1AE78"));
        unSelect.setTextColor(Color.parseColor("#A0A7B6"));
        select.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        unSelect.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /*
     * 联赛积分排名数据
     */
    private void initPoints() {
        // Returns before sending the request when the fragment has no activity, because the
        // success path posts its work through getActivity.
        if (getActivity() == null) {
            return;
        }
        Api.requestBBPointRank(compId, new RequestCallback<BBPointRankRes>() {
            @Override
            public void onSucceed(BBPointRankRes res) {
                // Checked again in the callback because the fragment may have left its activity
                // while the request was in flight. The view updates then run inside runOnUiThread.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // A response without data hides the whole standings block. A response with
                    // data shows the block even if one side's rank is missing; that side's views
                    // then keep their layout text.
                    if (res != null && res.getData() != null) {
                        if (res.getData().getAwayRank() != null) {
                            BBPointRankRes.PointRankBean awayRank = res.getData().getAwayRank();
                            // A blank team name falls back to the short name in dtMain's match
                            // header. Other blank fields show "-", and the win rate shows "-%".
                            if (StringUtils.isNotNull(awayRank.getTeamName())) {
                                mAwayNameTv.setText(awayRank.getTeamName());
                            } else {
                                mAwayNameTv.setText(dtMain.getData().getAway().getShortNameZh());
                            }
                            if (StringUtils.isNotNull(awayRank.getSeasonRank())) {
                                mAwayRankTv.setText("排名" + awayRank.getSeasonRank());
                            } else {
                                mAwayRankTv.setText("-");
                            }
                            // The record is printed as won-lost; for example, 30 and 12 give
                            // "30-12".
                            mAwayRecordTv.setText(awayRank.getWon() + "-" + awayRank.getLost());
                            if (StringUtils.isNotNull(awayRank.getWonRate())) {
                                mAwayWonRateTv.setText(awayRank.getWonRate() + "%");
                            } else {
                                mAwayWonRateTv.setText("-%");
                            }
                            if (StringUtils.isNotNull(awayRank.getPointsAvg())) {
                                mAwayScoreTv.setText(awayRank.getPointsAvg());
                            } else {
                                mAwayScoreTv.setText("-");
                            }
                            if (StringUtils.isNotNull(awayRank.getAgainstAvg())) {
                                mAwayLossPoint.setText(awayRank.getAgainstAvg());
                            } else {
                                mAwayLossPoint.setText("-");
                            }

                            // A positive streak is read as wins; anything else is shown as losses
                            // with the sign dropped. So -3 shows "3连败", and 0 also takes this
                            // branch and shows "0连败".
                            if (awayRank.getStreaks() > 0) {
                                mAwayRecentTv.setText(awayRank.getStreaks() + "连胜");
                            } else {
                                mAwayRecentTv.setText(Math.abs(awayRank.getStreaks()) + "连败");
                            }
                        }

                        // The home side mirrors the away block field by field, with the same
                        // fallbacks.
                        if (res.getData().getHomeRank() != null) {
                            BBPointRankRes.PointRankBean homeRank = res.getData().getHomeRank();
                            if (StringUtils.isNotNull(homeRank.getTeamName())) {
                                mHomeNameTv.setText(homeRank.getTeamName());
                            } else {
                                mHomeNameTv.setText(dtMain.getData().getHome().getShortNameZh());
                            }
                            if (StringUtils.isNotNull(homeRank.getSeasonRank())) {
                                mHomeRankTv.setText("排名" + homeRank.getSeasonRank());
                            } else {
                                mHomeRankTv.setText("-");
                            }
                            mHomeRecordTv.setText(homeRank.getWon() + "-" + homeRank.getLost());
                            if (StringUtils.isNotNull(homeRank.getWonRate())) {
                                mHomeWonRateTv.setText(homeRank.getWonRate() + "%");
                            } else {
                                mHomeWonRateTv.setText("-%");
                            }
                            if (StringUtils.isNotNull(homeRank.getPointsAvg())) {
                                mHomeScoreTv.setText(homeRank.getPointsAvg());
                            } else {
                                mHomeScoreTv.setText("-");
                            }
                            if (StringUtils.isNotNull(homeRank.getAgainstAvg())) {
                                mHomeLossPoint.setText(homeRank.getAgainstAvg());
                            } else {
                                mHomeLossPoint.setText("-");
                            }

                            if (homeRank.getStreaks() > 0) {
                                mHomeRecentTv.setText(homeRank.getStreaks() + "连胜");
                            } else {
                                mHomeRecentTv.setText(Math.abs(homeRank.getStreaks()) + "连败");
                            }
                        }
                        mLlPointLayout.setVisibility(View.VISIBLE);

                    } else {
                        mLlPointLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailed(int i, String s) {
                // Failure and error both hide the standings block, so no half-filled rows are
                // shown.
                mLlPointLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                mLlPointLayout.setVisibility(View.GONE);
            }
        });

    }

    /*
     * 历史交锋数据
     * */
    private void initHistory() {
        // The bar is cut to two segments: the won/draw divider and the draw segment are hidden,
        // and the remaining divider gets the won/lost line image.
        ivHistoryLeft.setVisibility(View.GONE);
        tvHistoryDrawTab.setVisibility(View.GONE);
        ivHistoryRight.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHistoryAvatar);
        // The adapter is bound to mHistoryList, which stays empty until the first response
        // arrives. The third argument 2 is the same value every adapter in this fragment receives.
        mHistoryAdapter = new HistoryAdapter(getActivity(), mHistoryList, 2);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);
        getData_history();
    }

    private void getData_history() {
        // A spinner is shown for each request. The result paths dismiss it through
        // initDataHistory's posted block or through setNoData_history.
        showLoading(getContext());
        // History requests pass 1 here, 2 for recent results and 3 for upcoming fixtures. The
        // remaining parameters come from the current filter and count fields.
        Api.requestBBDataHistory(1, compId, isHome_history, isComp_history, count_history, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes requestBBDataHistory) {
                // A response without data is treated as empty and shows the placeholder.
                if (requestBBDataHistory != null && requestBBDataHistory.getData() != null) {
                    initDataHistory(requestBBDataHistory);
                } else {
                    setNoData_history(null);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                setNoData_history(null);
            }

            @Override
            public void onError() {
                setNoData_history(null);
            }
        });
    }

    private void initDataHistory(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        // All view work runs in one posted block. An exception from converting or binding falls
        // back to the empty state, which also dismisses the spinner.
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                // The bar and summary are filled before the rows are converted, so they update
                // even if the row conversion throws.
                setHistoryDate(res.getData().getHomeTotal());
                List<HistoryEntity> mlist = BBDataService.jsonToHistory(res);
                // Clear plus addAll keeps the list object the adapter was built with; assigning a
                // new list to the field would leave the adapter reading the old one.
                mHistoryList.clear();
                mHistoryList.addAll(mlist);
                mHistoryAdapter.notifyDataSetChanged();
                // Visibility follows the converted rows: an empty row list shows the placeholder
                // even though the totals above were filled.
                setNoData_history(mlist);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });
    }

    private void setNoData_history(List<HistoryEntity> mlist) {
        dismissLoading();
        // Null and empty are handled alike, so callers pass null for every failure.
        if (mlist == null || mlist.size() == 0) {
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
     * Fills the head-to-head bar and summary from the home side's aggregate. A null aggregate
     * leaves the bar and texts unchanged.
     */
    private void setHistoryDate(BBHistoryRes.DataBean.HomeTotalBean home) {
        if (home != null) {
            List<Integer> mlist = new ArrayList<>();
            mlist.add(home.getWin());
            mlist.add(home.getLose());
            // a counts how many of wins and losses are zero, which picks one of three weight rules
            // below.
            int a = 0;
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i) == 0) {
                    ++a;
                }
            }
            int win = 0, lose = 0;
            // With no zeros, the raw counts become the layout weights, so 7 wins and 3 losses
            // split the bar 7:3. With both at zero, weights of 1:1 give equal halves.
            if (a == 0) {
                win = home.getWin();
                lose = home.getLose();
            } else if (a == 2) {
                win = 1;
                lose = 1;
            } else {
                win = setRatio(home.getWin(), home.getCount(), 100 - a * 10);
                lose = 100 - win;
            }
            // A width of 0 with a weight makes the LinearLayout split its width between the two
            // tabs in proportion to win and lose.
            tvHistoryWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, win));
            tvHistoryLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, lose));

            tvHistoryWonTab.setText(home.getWin() + "胜");
            tvHistoryLossTab.setText(home.getLose() + "负");
            // Average points scored and conceded are printed on one line.
            tvHistoryjinshi.setText("场均得" + home.getAvgScore() + "分   失" + home.getAvgLoss() + "分");
            tvHistoryVictory.setText(home.getWinRate() + "%");
            tvHistoryWonRate.setText(home.getAsiaWinRate() + "%");
            // A blank over rate shows "0%", unlike the "-%" fallback used in the standings.
            if (StringUtils.isNotNull(home.getBigRate())) {
                tvHistoryBigRate.setText(home.getBigRate() + "%");
            } else {
                tvHistoryBigRate.setText("0%");
            }
        }
    }

    /**
     * 按剩余比例计算胜场所占宽度，胜场为 0 时固定为 10
     */
    private int setRatio(int win, int total, int restRatio) {//restRatio表示剩下的比例
        // restRatio is 100 minus 10 for each zero side, so with one zero it is 90. For example, 3
        // wins out of count 4 gives 3*90/4 = 67 after integer division. A count of 0 returns the
        // raw win total, and the caller's lose becomes 100 minus that.
        if (win == 0) {
            return 10;
        } else {
            if (total > 0) {
                return (win * restRatio) / total;
            } else {
                return win;
            }
        }
    }

    /*
     * 近期战绩数据
     * */
    private boolean mIsFirstRecent = true;

    /**
     * Sets up both recent sections but sends only the home request. Its first successful response
     * also fills the away section through mIsFirstRecent, so no separate away request runs until
     * an away tab is tapped.
     */
    private void initRecent() {
        // Both recent bars are cut to two segments, the same way initHistory does for the
        // head-to-head bar.
        ivHomeWonDrawLine.setVisibility(View.GONE);
        ivAwayWonDrawLine.setVisibility(View.GONE);
        tvHomeDrawTab.setVisibility(View.GONE);
        tvAwayDrawTab.setVisibility(View.GONE);
        ivHomeDrawLossLine.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        ivAwayDrawLossLine.setImageResource(R.drawable.ic_tab_bb_won_loss_line);
        ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeAvatar);
        mRecentHomeAdapter = new HistoryAdapter(getActivity(), mRecentHomeList, 2);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        // The away section loads dtMain's away logo and binds its adapter to mRecentAwayList.
        ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayAvatar);
        mRecentAwayAdapter = new HistoryAdapter(getActivity(), mRecentAwayList, 2);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);
        getData_recent_home();
    }

    /*
     * 交锋赛事数据
     */
    private void initDetailComp() {
        // Fixed parameters: request type 3, both filters off and 10 games. No tab changes them, so
        // this section loads only once.
        Api.requestBBDataHistory(3, compId, false, false, 10, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    try {
                        // Each side's upcoming matches are copied into a DataCompRes.DataBean,
                        // together with the team ids and names, because CompHomeAdapter and
                        // CompAwayAdapter take that type.
                        if (res != null && res.getData() != null) {

                            List<TeamMatchBean> awayMatches = res.getData().getAwayFuture();
                            List<TeamMatchBean> homeMatches = res.getData().getHomeFuture();
                            DataCompRes.DataBean data = new DataCompRes.DataBean();
                            data.setHomeTeamMatch(homeMatches);
                            data.setAwayTeamMatch(awayMatches);
                            data.setHomeTeamId(res.getData().getHomeTeamId());
                            data.setAwayTeamId(res.getData().getAwayTeamId());
                            data.setHomeTeamName(res.getData().getHomeTeamName());
                            data.setAwayTeamName(res.getData().getAwayTeamName());

                            // An adapter is set only for a side with matches. An empty side keeps
                            // the adapter it had, and the helpers below hide it.
                            if (!Utils.isEmpty(data.getHomeTeamMatch())) {
                                ScrollViewListView mListView = mRootView.findViewById(R.id.listview_comp_home);
                                mListView.setAdapter(new CompHomeAdapter(getActivity(), data, 2));
                                ListviewUtil.setListViewHeightBasedOnChildren(mListView);
                            }
                            if (!Utils.isEmpty(data.getAwayTeamMatch())) {
                                ScrollViewListView mListView = mRootView.findViewById(R.id.listview_comp_away);
                                mListView.setAdapter(new CompAwayAdapter(getActivity(), data, 2));
                                ListviewUtil.setListViewHeightBasedOnChildren(mListView);
                            }
                        }
                        // Both helpers get the raw response, because they do their own null and
                        // empty checks.
                        setNoData_data_detailComp_home(res);
                        setNoData_data_detailComp_away(res);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setNoData_data_detailComp_home(null);
                        setNoData_data_detailComp_away(null);
                    }
                });
            }

            @Override
            public void onFailed(int i, String s) {
                setNoData_data_detailComp_home(null);
                setNoData_data_detailComp_away(null);
            }

            @Override
            public void onError() {
                setNoData_data_detailComp_home(null);
                setNoData_data_detailComp_away(null);
            }
        });
    }

    private void getData_recent_home() {
        // Shares the loading spinner with the other refetches. initData_recent_home or
        // setNoData_recent_home dismisses it.
        showLoading(getContext());
        Api.requestBBDataHistory(2, compId, isHome_recent_home, isComp_recent_home, count_recent_home, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                // Only a response with data reaches initData_recent_home; otherwise the home
                // placeholder is shown.
                if (res != null && res.getData() != null) {
                    initData_recent_home(res);
                } else {
                    setNoData_recent_home(null);
                }
                // The flag is cleared only in a success callback, and then the same response fills
                // the away side, which handles a null response itself. If the first home request
                // fails, the flag stays set, and the next successful home refetch also refills the
                // away side.
                if (mIsFirstRecent) {
                    mIsFirstRecent = false;
                    initData_recent_away(res);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                setNoData_recent_home(null);
            }

            @Override
            public void onError() {
                setNoData_recent_home(null);
            }
        });
    }

    private void getData_recent_away() {
        showLoading(getContext());
        Api.requestBBDataHistory(2, compId, isHome_recent_away, isComp_recent_away, count_recent_away, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                // The response is passed on unchecked; initData_recent_away does the null and data
                // checks.
                initData_recent_away(res);
            }

            @Override
            public void onFailed(int i, String s) {
                setNoData_recent_away(null);
            }

            @Override
            public void onError() {
                setNoData_recent_away(null);
            }
        });
    }

    private void initData_recent_home(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                // Only a success code updates the rows and the bar. Any other code keeps the
                // earlier rows, and the visibility call below then reflects whatever the list
                // still holds.
                if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    List<HistoryEntity> mlist = BBDataService.jsonToRecentHome(res);
                    mRecentHomeList.clear();
                    mRecentHomeList.addAll(mlist);
                    mRecentHomeAdapter.notifyDataSetChanged();

                    // Same weight rules as setHistoryDate. For example, 4 wins and 0 losses gives
                    // a = 1, and with count 4 the bar splits 4*90/4 = 90 to 10.
                    BBHistoryRes.DataBean.HomeTotalBean home = res.getData().getHomeTotal();
                    List<Integer> nums = new ArrayList<>();
                    nums.add(home.getWin());
                    nums.add(home.getLose());
                    int a = 0;
                    for (int i = 0; i < nums.size(); i++) {
                        if (nums.get(i) == 0) {
                            ++a;
                        }
                    }
                    int win = 0, lose = 0;
                    if (a == 0) {
                        win = home.getWin();
                        lose = home.getLose();
                    } else if (a == 2) {
                        win = 1;
                        lose = 1;
                    } else {
                        win = setRatio(home.getWin(), home.getCount(), 100 - a * 10);
                        lose = 100 - win;
                    }

                    tvHomeWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, win));
                    tvHomeLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, lose));

                    tvHomeWonTab.setText(home.getWin() + "胜");
                    tvHomeLossTab.setText(home.getLose() + "负");
                    tvHomejinshi.setText("场均得" + home.getAvgScore() + "分   失" + home.getAvgLoss() + "分");
                    tvHomeVictory.setText(home.getWinRate() + "%");
                    tvHomeWonRate.setText(home.getAsiaWinRate() + "%");
                    if (StringUtils.isNotNull(home.getBigRate())) {
                        tvHomeBigRate.setText(home.getBigRate() + "%");
                    } else {
                        tvHomeBigRate.setText("0%");
                    }
                }
                // Gets the list field rather than the converted rows. setNoData_recent_home posts
                // another block, so visibility is set after this block finishes.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_home(null);
            }
        });
    }

    private void initData_recent_away(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        // Checked before posting, so a null first-load response shows the away placeholder without
        // touching the totals.
        if (res == null || res.getData() == null) {
            setNoData_recent_away(null);
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                List<HistoryEntity> mlist = BBDataService.jsonToRecentAway(res);
                mRecentAwayList.clear();
                mRecentAwayList.addAll(mlist);
                mRecentAwayAdapter.notifyDataSetChanged();

                // The variable holds the away aggregate despite its name. Its weight rules match
                // the home and head-to-head bars.
                BBHistoryRes.DataBean.AwayTotalBean home = res.getData().getAwayTotal();
                List<Integer> mlist2 = new ArrayList<>();
                mlist2.add(home.getWin());
                mlist2.add(home.getLose());

                int a = 0;
                for (int i = 0; i < mlist2.size(); i++) {
                    if (mlist2.get(i) == 0) {
                        ++a;
                    }
                }
                int win = 0, lose = 0;
                if (a == 0) {
                    win = home.getWin();
                    lose = home.getLose();
                } else if (a == 2) {
                    win = 1;
                    lose = 1;
                } else {
                    // With one zero, the zero side again gets 10 of 100; for example, 0 wins gives
                    // a 10:90 split.
                    win = setRatio(home.getWin(), home.getCount(), 100 - a * 10);
                    lose = 100 - win;
                }
                tvAwayWonTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, win));
                tvAwayLossTab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, lose));

                tvAwayWonTab.setText(home.getWin() + "胜");
                tvAwayLossTab.setText(home.getLose() + "负");
                tvAwayjinshi.setText("场均得" + home.getAvgScore() + "分   失" + home.getAvgLoss() + "分");
                tvAwayVictory.setText(home.getWinRate() + "%");
                tvAwayWonRate.setText(home.getAsiaWinRate() + "%");
                if (StringUtils.isNotNull(home.getBigRate())) {
                    tvAwayBigRate.setText(home.getBigRate() + "%");
                } else {
                    tvAwayBigRate.setText("0%");
                }
                // Visibility follows the refilled list, so an empty conversion shows the away
                // placeholder.
                setNoData_recent_away(mRecentAwayList);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_recent_away(null);
            }
        });
    }

    /**
     * Posts to the UI thread itself so network callbacks can call it, and it does nothing once
     * getActivity() is null.
     */
    private void setNoData_recent_home(List<HistoryEntity> mlist) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // This dismissLoading also clears the spinner started by getData_recent_home on
            // failure.
            dismissLoading();
            if (mlist == null || mlist.size() == 0) {
                mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts to the UI thread itself like the home variant, and it does nothing once getActivity()
     * is null.
     */
    private void setNoData_recent_away(List<HistoryEntity> mlist) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Clears the spinner started by getData_recent_away, or by the first home request when
            // it fills this section.
            dismissLoading();
            if (mlist == null || mlist.size() == 0) {
                mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Checks the home fixture list itself, so callers can pass null, a response without data or a
     * full response. Only a non-empty list shows the header and the list.
     */
    private void setNoData_data_detailComp_home(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (res == null || res.getData() == null || res.getData().getHomeFuture() == null || res.getData().getHomeFuture().size() == 0) {
                mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
                mRootView.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same check for the away fixture list. Home and away are decided separately, so one side can
     * show rows while the other shows its placeholder.
     */
    private void setNoData_data_detailComp_away(BBHistoryRes res) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (res == null || res.getData() == null || res.getData().getAwayFuture() == null || res.getData().getAwayFuture().size() == 0) {
                mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
            } else {
                mRootView.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
                mRootView.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
            }
        });
    }
}
