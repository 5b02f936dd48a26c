/*
 * Shows the live "situation" page for one basketball match: a two-row list (match data at index 0,
 * a statistics result at index 1), a home/away trend line chart with a progress bar, and a pager
 * holding text-live and technical-statistics child fragments. initViews reads the arguments,
 * builds the list, finds the chart and pager views and seeds the two list items, so it must run
 * before any loading. onLazyLoad and onSecondResume call initZhi, which polls getPlayerList every
 * 10 s when the event status is below 10 and otherwise fetches once. They also register a socket
 * broadcast receiver whose messages, once matched to this match id, write scores into the shared
 * dtMain or append text-live lines. onStop and onDestroyView cancel the timer and unregister the
 * receiver.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.chart_manager.LineChartManager;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.dialog.IndexNumCompanyPopup;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.basketball.detail.adapter.TecStatisticsViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBImdlIndexNum;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.selnolor.android.score.basketball.detail.indexnumber.adapter.BbSituationProcessViewBinder;
import com.selnolor.android.score.basketball.imdl.entity.BBEvent;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBOddsBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 篮球指数
 */
public class BBDataSituationFragment extends BaseFragment implements BBSocketReceiver.Message {

    /**
     * Bundle keys written by getInstance and read back in initViews.
     */
    private static final String KEY_BEAN = "KEY_BEAN";
    private static final String KEY_ID = "KEY_ID";

    /**
     * Bound by ButterKnife; holds the two rows that init puts in mItems.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    //所有盘口指数变更
    private BBSocketReceiver BBbroadcastReceiver;

    /**
     * Match id as a string: sent with the statistics request, passed to both child fragments, and
     * parsed to int in socketRefresh to filter socket events.
     */
    private String compId;
    /**
     * Shared object: it is also row 0 of mItems, so setScore edits it in place and
     * notifyItemChanged(0) redraws the new scores.
     */
    private BBDTMain dtMain;
    /**
     * Created again on each startTimer; stopTimer cancels it and sets it to null.
     */
    private Timer timer;
    private TimerTask timerTask;

    //实力指标图
    private RelativeLayout mRlTrendLayout;
    private LineChartManager mHomeChartManager;
    private LineChart mHomeTrendChart;         //折线图
    private SeekBar trendSeek;         //实力指包坐标
    private TextView mTvMaxValue;      //实力柱最大值
    private TextView mTvMinValue;      //实力柱最小值
    private TextView mTv3rd, mTv4th;   //第三节标题, 第四节标题
    private LinearLayout lineTrend3rd;  //第三节图例
    private LinearLayout lineTrend4th;  //第四节图例
    private ImageView mIvHomeLogo;     //主队图标
    private ImageView mIvAwayLogo;     //客队图标

    private ArrayList<Integer> homePieColors = new ArrayList<>();
    /**
     * Parallel to awayValueList with the same length: each trend value goes to one side and the
     * other side gets 0 at the same index.
     */
    private ArrayList<Integer> homeValueList = new ArrayList<>();      //主队实力坐集合
    private ArrayList<Integer> awayValueList = new ArrayList<>();      //客队实力坐集合
    /**
     * Entry x is the index in the value list, so one x slot is one trend sample.
     */
    private ArrayList<Entry> mLineValues1 = new ArrayList<>();              //主队实力折线图数据源
    private ArrayList<Entry> mLineValues2 = new ArrayList<>();              //客队实力折线图数据源

    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Fixed layout: index 0 is dtMain and index 1 is a BBLiveImdlRes placeholder that
     * getPlayerList fills in place.
     */
    private List<Object> mItems = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RadioGroup rg_tab_layout;
    private RadioButton rbTextLive, rbStatist;                                   //文字直播、技术统计
    private ViewPagerForScrollView mViewPager;           //文字直播/技术统计
    private BBDataTextLiveFragment mLiveFragment;                               //文字直播
    private BBDataTechnicalStatisticsFragment mStatisticsFragment;              //技术统计

    /**
     * Indexed by position_item to pick the odds company used by setPL and toDetail.
     */
    private int[] item_companyId = {SettingConst.ODDS_COMPANY_BET, SettingConst.ODDS_COMPANY_CROWN};
    /**
     * Loaded from preferences in init, with 1 as the default when nothing is stored; changed by
     * the company popup.
     */
    private int position_item = 0;
    /**
     * Reused buffer that getLocationOnScreen fills with the x and y screen coordinates of the
     * anchor view.
     */
    private int[] location = new int[2];
    private String KEY_ITEM = "IndexNumCompany_SelectedItem_BB";
    /**
     * Indexed by pager position, so it needs one title for each entry in mFragments.
     */
    private String[] mTitles = {"文字直播", "技术统计"};

    /**
     * The match data goes in as a Parcelable and the id as a string; initViews reads both back
     * before anything else uses them.
     */
    public static BBDataSituationFragment getInstance(BBDTMain dtMain, String id) {
        BBDataSituationFragment sf = new BBDataSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putParcelable(KEY_BEAN, dtMain);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * First visible load: starts fetching data and listening to the socket. onStop undoes both.
     */
    @Override
    protected void onLazyLoad() {
        initZhi();
        initBroadcast_BB(this);//所有盘口指数变更
    }

    @Override
    protected void initViews() {
        // With no arguments, compId and dtMain stay null: initZhi then fetches once, and
        // setTrendData and setScore need dtMain.
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }
        // Turning off the item animator means the repeated notifyItemChanged calls redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // MultiType picks a binder by item class: BBDTMain rows use the process binder and
        // BBLiveImdlRes rows use the statistics binder.
        mAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        mAdapter.register(BBLiveImdlRes.class, new TecStatisticsViewBinder());
        mAdapter.setItems(mItems);

        // Chart and pager views are looked up here, before any request can return and touch them
        // in getPlayerList.
        initLineChart();
        initViewPager();

        init();
    }

    /**
     * Restarts the polling and the receiver that onStop removed when the fragment comes back.
     */
    @Override
    protected void onSecondResume() {
        initZhi();
        initBroadcast_BB(this);//所有盘口指数变更
    }

    /**
     * Stops polling and socket delivery while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
        deleteBroadcast_BB();
    }

    //===================Socket广播接收===================

    /** 所有盘口指数变更  */
    public void initBroadcast_BB(BBSocketReceiver.Message msg) {
        // Each call creates a new receiver for the SOCKET_MSG_BB action and stores it in
        // BBbroadcastReceiver; setMessage routes its messages to msg.onReceive, which is this
        // fragment.
        try {
            if (getActivity() != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.receiver.action.SOCKET_MSG_BB");
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, filter);
                BBbroadcastReceiver.setMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 所有盘口指数变更   删除 */
    public void deleteBroadcast_BB() {
        // The null check and the reset to null make a second call, as in onStop followed by
        // onDestroyView, do nothing.
        try {
            if (getActivity() != null && BBbroadcastReceiver != null)
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls while the event status is below 10 and otherwise fetches once. For example, status 3
     * starts a 10 s timer, while status 10 or a missing event gives a single request.
     */
    private void initZhi() {
        boolean b = dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null && dtMain.getData().getEvent().getStatus() < 10;
        if (b) {
            startTimer();
        } else {
            getPlayerList();
        }
    }

    /**
     * Delay 0 sends the first request at once, then one every 10000 ms on the Timer's own thread.
     * The catch keeps an exception from ending that thread, which would stop all later runs.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    getPlayerList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 10000);
    }

    /**
     * Cancels and clears both the timer and the task; it does nothing when nothing is scheduled.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Fetches the statistics for compId. On success it sets what is visible, redraws the trend
     * chart, passes the team totals to the statistics tab, and refreshes list row 1. The failure
     * callbacks do nothing, so the view keeps its last data until the next timer run.
     */
    private void getPlayerList() {
        Api.requestBBSituationStatistics(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes data) {
                // The callback can arrive after the view is gone; without this check the code
                // below would touch views that are no longer shown.
                if (isViewDestroyed) return;

                //进行中/已结束  数据统计、图例隐藏显示
                if (dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null) {
                    // The tabs, pager and trend block are shown only for status 2 to 10 inclusive;
                    // any other status hides all three. With no event, their visibility is left
                    // unchanged.
                    if (dtMain.getData().getEvent().getStatus() > 1 && dtMain.getData().getEvent().getStatus() < 11) {
                        rg_tab_layout.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);
                        mRlTrendLayout.setVisibility(View.VISIBLE);
                    } else {
                        rg_tab_layout.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.GONE);
                        mRlTrendLayout.setVisibility(View.GONE);
                    }
                }

                // A null response or null payload leaves the chart, the statistics tab and row 1
                // as they were.
                if (data != null && data.getData() != null) {
                    //指数图表
                    setTrendData(data.getData().getTrendRes());

                    //技术统计
                    if (data.getData().getHomeTotal() != null && data.getData().getAwayTotal() != null) {
                        mStatisticsFragment.setStatisticsData(data.getData().getHomeTotal(), data.getData().getAwayTotal());
                    }

                    //局部刷新
                    ((BBLiveImdlRes) mItems.get(1)).setData(data.getData());
                    // Only row 1 is rebound: the placeholder added in init gets the new payload in
                    // place instead of being replaced.
                    mAdapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });

    }

    /**
     * 设置指数图表
     */
    private void setTrendData(BBLiveImdlRes.DataBean.MatchTrendBean trendBean) {
        //球队图标
        ImageUtils.loadImage(mIvHomeLogo, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        // Reads the logos from dtMain, so dtMain, its data, home and away must be non-null when a
        // response arrives.
        ImageUtils.loadImage(mIvAwayLogo, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);

        // Both value lists are rebuilt from empty on every response, so repeated polls do not add
        // up.
        homeValueList.clear();
        awayValueList.clear();
        // Stays 0 when there is no trend bean, so the x-axis and the progress bar then fall back
        // to the number of points.
        int lineCount = 0;
        // The axis runs symmetrically from +max to -max, and lineCount is count × per planned
        // slots. For example, count 4 and per 12 give 48 x positions.
        if (trendBean != null) {
            //指数坐标最大值
            mTvMaxValue.setText("+" + trendBean.getMax());
            //指数坐标最小值
            mTvMinValue.setText("-" + trendBean.getMax());
            //指数坐标最大值、最小值范围
            mHomeChartManager.setLeftYAxisRange(trendBean.getMax(), -trendBean.getMax());
            //设置折线x 轴数据个数
            lineCount = trendBean.getCount() * trendBean.getPer();

            //第三节/第四节标题显示/隐藏
            if (trendBean.getCount() == 2) {
                // A count of exactly 2 hides the third and fourth titles and legends; any other
                // count shows them.
                mTv3rd.setVisibility(View.GONE);
                mTv4th.setVisibility(View.GONE);
                lineTrend3rd.setVisibility(View.GONE);
                lineTrend4th.setVisibility(View.GONE);
            } else {
                mTv3rd.setVisibility(View.VISIBLE);
                mTv4th.setVisibility(View.VISIBLE);
                lineTrend3rd.setVisibility(View.VISIBLE);
                lineTrend4th.setVisibility(View.VISIBLE);
            }

            //得到主队/客队实力坐集合
            if (trendBean.getFirst() != null && trendBean.getFirst().size() > 0) {
                // Positive values go to home and values of zero or below go to away with their
                // sign kept. For example, [3, -2, 0] gives home [3, 0, 0] and away [0, -2, 0].
                for (Integer i : trendBean.getFirst()) {
                    if (i > 0) {
                        homeValueList.add(i);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(i);
                    }
                }
            }
            if (trendBean.getSecond() != null && trendBean.getSecond().size() > 0) {
                for (Integer i : trendBean.getSecond()) {
                    if (i > 0) {
                        homeValueList.add(i);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(i);
                    }
                }
            }
            if (trendBean.getThird() != null && trendBean.getThird().size() > 0) {
                for (Integer i : trendBean.getThird()) {
                    if (i > 0) {
                        homeValueList.add(i);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(i);
                    }
                }
            }
            // The quarters are appended in order, so a null or empty list adds nothing and the
            // next quarter present follows straight after the last one added.
            if (trendBean.getFourth() != null && trendBean.getFourth().size() > 0) {
                for (Integer i : trendBean.getFourth()) {
                    if (i > 0) {
                        homeValueList.add(i);
                        awayValueList.add(0);
                    } else {
                        homeValueList.add(0);
                        awayValueList.add(i);
                    }
                }
            }
        }
        //实力图表
        if (homeValueList.size() > 0) {
            // Each side's line colour is chosen on its own from whether its values vary.
            int home_color, away_color;

            //判断主队封顶
            if (!(new HashSet<Integer>(homeValueList).size() > 1)) {
                //数值全部相同时，首个值设为1，并使用背景色
                home_color = Color.parseColor("#FCFAFE");
                // A HashSet size of 1 means every entry is equal. For example, a home list of [0,
                // 0, 0], when no positive value came, becomes [1, 0, 0].
                homeValueList.set(0, 1);
            } else {
                home_color = Color.parseColor("#F5C0C1");
            }

            //判断客队封顶
            if (!(new HashSet<Integer>(awayValueList).size() > 1)) {
                //数值全部相同时，首个值设为1，并使用背景色
                away_color = Color.parseColor("#FCFAFE");
                // Same rule for away. An all-positive trend leaves away as [0, 0, 0], which
                // becomes [1, 0, 0] with the light colour.
                awayValueList.set(0, 1);
            } else {
                away_color = Color.parseColor("#A1E0FD");
            }
            // Cleared before refilling so each response draws only its own points.
            mLineValues1.clear();
            mLineValues2.clear();
            // A null value is skipped, but x stays the list index, so it leaves a gap rather than
            // moving later points left.
            for (int i = 0; i < homeValueList.size(); i++) {
                if (homeValueList.get(i) != null)
                    mLineValues1.add(new Entry(i, Float.valueOf(homeValueList.get(i))));
            }
            for (int i = 0; i < awayValueList.size(); i++) {
                if (awayValueList.get(i) != null)
                    mLineValues2.add(new Entry(i, Float.valueOf(awayValueList.get(i))));
            }
            mHomeTrendChart.setVisibility(View.VISIBLE);
            // The x-axis spans the larger of the points so far and the planned slots. For example,
            // 20 points with a lineCount of 48 give 48, so the line stops part way across.
            mHomeChartManager.setXAxisMax(Math.max(mLineValues1.size(), lineCount));
            mHomeChartManager.setData(false, mLineValues1, mLineValues2, home_color, away_color);
        } else {
            // With no values the chart is hidden, but the progress bar below is still updated.
            mHomeTrendChart.setVisibility(View.GONE);
        }
        // The progress bar uses the same maximum as the x-axis and the point count as its
        // progress. It is disabled so the user cannot drag it.
        trendSeek.setMax(Math.max(mLineValues1.size(), lineCount));
        trendSeek.setProgress(mLineValues1.size());
        trendSeek.setEnabled(false);
    }

    /**
     * Opens the detail screen with the tab position, compId, the teams' short names and the
     * company picked by position_item. It returns at once when dtMain is null.
     */
    private void toDetail(int position) {
        if (dtMain == null) return;
        Log.w("指数参数", "position:" + position + ";" + "compId:" + compId + ";" + "homeName:" + dtMain.getData().getHome().getNameZh() + ";" + "awayName:" + dtMain.getData().getAway().getNameZh() + ";" + "companyId:" + item_companyId[position_item]);
        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", item_companyId[position_item]);
        startActivity(intent);
    }

    /**
     * Records the anchor's screen position, shows the company popup with the current choice, and
     * dims the window. Both outcomes restore full opacity and dismiss the popup.
     */
    private void showItemMenu(View view) {
        view.getLocationOnScreen(location);
        IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(), position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Stored under KEY_ITEM so init picks the same company the next time the fragment
                // is created.
                position_item = position;
                SharedPreferencesUtil.getInstance(getActivity()).putInt(KEY_ITEM, position);
                backgroundAlpha(1f);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        //相对于view的左下角展示
        popup.showAsDropDown(view, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity()) - location[1]);
        // Dimming is applied after the popup is shown; both listener callbacks set it back to 1.
        backgroundAlpha(0.7f);
    }

    /**
     * 设置背景透明
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole host window, not just this fragment; it does nothing when
        // the fragment is detached.
        if (getActivity() == null) return;
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_bb_score_detail_situation;
    }

    private void init() {
        // Without a stored choice this is 1, which is ODDS_COMPANY_CROWN in item_companyId.
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM, 1);
        mItems.clear();
        // Row 0 must be dtMain and row 1 the BBLiveImdlRes placeholder: getPlayerList casts index
        // 1 and setValue notifies index 0.
        mItems.add(dtMain);
        mItems.add(new BBLiveImdlRes());
        mAdapter.notifyItemRangeInserted(0, 2);
    }

    private void initLineChart() {
        // Finds the views in mRootView, which must already be inflated. setTrendData uses every
        // field set here.
        mRlTrendLayout = mRootView.findViewById(R.id.bb_trend_layout);
        mIvHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        mIvAwayLogo = mRootView.findViewById(R.id.iv_away_logo);
        trendSeek = mRootView.findViewById(R.id.trend_seekbar);
        mHomeTrendChart = mRootView.findViewById(R.id.trend_line_chart_home);
        mTvMaxValue = mRootView.findViewById(R.id.tv_max_value);
        mTvMinValue = mRootView.findViewById(R.id.tv_min_value);
        mTv3rd = mRootView.findViewById(R.id.tv_trend_3rd);
        mTv4th = mRootView.findViewById(R.id.tv_trend_4th);
        lineTrend3rd = mRootView.findViewById(R.id.line_trend_3rd);
        lineTrend4th = mRootView.findViewById(R.id.line_trend_4th);

        // Cleared first so a repeated call still leaves exactly two colours, the same pink and
        // blue that setTrendData uses for home and away.
        homePieColors.clear();
        homePieColors.add(Color.parseColor("#F5C0C1"));
        homePieColors.add(Color.parseColor("#A1E0FD"));
        mHomeChartManager = new LineChartManager(mHomeTrendChart);
    }

    //技术统计、文字直播切换
    private void initViewPager() {
        // Builds the two child pages at fixed positions 0 and 1. Each one receives the pager and
        // its own index, and the adapter uses the child fragment manager so the pages belong to
        // this fragment.
        rbTextLive = mRootView.findViewById(R.id.rb_text_live);
        rbStatist = mRootView.findViewById(R.id.rb_technical_statist);
        rg_tab_layout = mRootView.findViewById(R.id.rg_tab_layout);
        mViewPager = mRootView.findViewById(R.id.vp_ball_type);

        // Cleared so a repeated initViews does not add a second pair of pages.
        mFragments.clear();
        //文字直播
        mLiveFragment = BBDataTextLiveFragment.getInstance(dtMain, compId, mViewPager, 0);
        //技术统计
        mStatisticsFragment = BBDataTechnicalStatisticsFragment.getInstance(dtMain, compId, mViewPager, 1);

        mFragments.add(mLiveFragment);
        mFragments.add(mStatisticsFragment);
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        //选中文字直播/技术统计事件处理
        rbTextLive.setOnCheckedChangeListener((compoundButton, b) -> {
            // Only the text-live button has a listener: when the statistics button gets checked,
            // this one is unchecked and page 1 is chosen. The pager height is reset for the page
            // being shown.
            if (b) {
                new Thread(() -> mViewPager.resetHeight(getActivity(), 0)).start();
                mViewPager.setCurrentItem(0);
            } else {
                new Thread(() -> mViewPager.resetHeight(getActivity(), 1)).start();
                mViewPager.setCurrentItem(1);
            }
        });

        // Keeps the radio buttons in step with swipes. setChecked on a button that is already
        // checked fires no change event, so the two listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    rbTextLive.setChecked(true);
                } else {
                    rbStatist.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Starting state: page 0 selected, with the pager height set for it.
        mViewPager.resetHeight(getActivity(), 0);
        mViewPager.setCurrentItem(0);
    }

    //渲染socket数据
    private void socketRefresh(BBSocketEvent bean) {
        // The event's data is parsed into BBEvent. A non-numeric compId throws here and is caught
        // in onReceive. Events for other match ids and types other than 1, 3, 4, 5 and 6 are
        // dropped.
        if (isViewDestroyed) return;
        BBEvent bbEvent = JSON.parseObject(bean.getData(), BBEvent.class);
        int compId_ = Integer.parseInt(compId);
        if (bbEvent.getId() == compId_) {
            if (bbEvent.getType() == 1
                    || bbEvent.getType() == 3
                    || bbEvent.getType() == 4
                    || bbEvent.getType() == 5) {
                setScore(bean);
            } else if (bbEvent.getType() == 6) {  //文字直播推送
                ViseLog.d("篮球比分详情——文字直播: 推送事件 = " + bbEvent.getText());
                // Type 6 carries one text-live line, which goes to the text-live child page.
                mLiveFragment.addTextLive(bbEvent.getText());
            }
        }
    }

    /**
     * 根据推送赔率更新指数列表
     */
    private void setPL(BBSocketEvent bean) {
        // Handles an odds push: for the selected company and a matching type, it marks each new
        // end value as lower (1), higher (2) or equal (0) against the stored one, then replaces
        // the stored end values.
        BBOddsBean oddsBean = JSON.parseObject(bean.getData(), BBOddsBean.class);
        BBOddsBean.OddsBean oddsBeanData = oddsBean.getOdds();
        //判断公司与盘口类型
        if (oddsBeanData.getCompanyId() == item_companyId[position_item] && oddsBeanData.getOddsType() == 2) {
            // Only data types 2 and 3 update the rows.
            if (oddsBeanData.getDataType() == 2 || oddsBeanData.getDataType() == 3) {
                if (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size() != 0) {
                    for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size(); i++) {
                        BBImdlIndexNum.DataBean.IndexNumberBean indexNumberBean = ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i);
                        if (item_companyId[position_item] == indexNumberBean.getCid()) {
                            // The odds are strings parsed as double; a non-numeric value throws
                            // NumberFormatException. For example, a stored 0.90 with a pushed 0.85
                            // gives colour 1, and 0.95 gives colour 2.
                            if (Double.parseDouble(oddsBeanData.getLeft()) < Double.parseDouble(indexNumberBean.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(1);
                            } else if (Double.parseDouble(oddsBeanData.getLeft()) > Double.parseDouble(indexNumberBean.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(0);
                            }
                            if (Double.parseDouble(oddsBeanData.getRight()) < Double.parseDouble(indexNumberBean.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(1);
                            } else if (Double.parseDouble(oddsBeanData.getRight()) > Double.parseDouble(indexNumberBean.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(0);
                            }
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight(oddsBeanData.getRight());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndMiddle(oddsBeanData.getMiddle());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft(oddsBeanData.getLeft());
                            // Only the first row with the selected company id is updated.
                            break;
                        }
                    }
                }
            } else if (oddsBeanData.getOddsType() == 3 && (oddsBeanData.getDataType() == 2 || oddsBeanData.getDataType() == 3)) {
                if (((BBImdlIndexNum) mItems.get(0)).getData().getBs().size() != 0) {
                    for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getBs().size(); i++) {
                        BBImdlIndexNum.DataBean.IndexNumberBean indexNumberBean = ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i);
                        if (item_companyId[position_item] == indexNumberBean.getCid()) {
                            if (Double.parseDouble(oddsBeanData.getLeft()) < Double.parseDouble(indexNumberBean.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(1);
                            } else if (Double.parseDouble(oddsBeanData.getLeft()) > Double.parseDouble(indexNumberBean.getEndLeft())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(0);
                            }
                            if (Double.parseDouble(oddsBeanData.getRight()) < Double.parseDouble(indexNumberBean.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(1);
                            } else if (Double.parseDouble(oddsBeanData.getRight()) > Double.parseDouble(indexNumberBean.getEndRight())) {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(2);
                            } else {
                                ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(0);
                            }
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight(oddsBeanData.getRight());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndMiddle(oddsBeanData.getMiddle());
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft(oddsBeanData.getLeft());
                            break;
                        }
                    }
                }
            }
            // Row 0 is redrawn for every push that matches the company and type, even when no row
            // changed.
            mAdapter.notifyItemChanged(0);
        }
    }

    private void setScore(BBSocketEvent bean) {
        // Copies the total and difference scores when present. An event value of 0 means home
        // (index 1) and any other value means away (index 0).
        if (dtMain.getData().getEvent() == null) return;
        BBEventBean bbEventBean = JSON.parseObject(bean.getData(), BBEventBean.class);
        bbEventBean.getState();
        Integer event = bbEventBean.getEvent();
        //总分
        if (bbEventBean.getTotalScore() != null) {
            dtMain.getData().getEvent().setTotalScore(bbEventBean.getTotalScore());
        }
        //净胜分
        if (bbEventBean.getDiffScore() != null) {
            dtMain.getData().getEvent().setDiffScore(bbEventBean.getDiffScore());
        }
        // With no event value only the total and difference are written, and no list refresh
        // follows in this path.
        if (event != null) {
            if (event == 0) {
                setValue(1, bbEventBean);   //设置主队数值
            } else {
                setValue(0, bbEventBean);   //设置客队数值
            }
        }
    }

    /**
     * 设置数值
     */
    private void setValue(int index, BBEventBean bean) {
        // Each non-null score field is written through updateBean with its slot from 0 to 5, then
        // row 0 is redrawn once.
        if (bean.getOneScore() != null) {
            updateBean(index, 0, bean.getOneScore());
        }
        if (bean.getTwoScore() != null) {
            updateBean(index, 1, bean.getTwoScore());
        }
        if (bean.getThreeScore() != null) {
            updateBean(index, 2, bean.getThreeScore());
        }
        if (bean.getFourScore() != null) {
            updateBean(index, 3, bean.getFourScore());
        }
        //加时
        if (bean.getOtScore() != null) {
            updateBean(index, 4, bean.getOtScore());
        }
        //总比分
        if (bean.getScore() != null) {
            updateBean(index, 5, bean.getScore());
        }

        mAdapter.notifyItemChanged(0);
    }

    /**
     * 更新数据
     *
     * @param index     0/客队   1/主队
     * @param quarter   0/一节    1/二节    2/三节    3/四节    4/加时    5/总比分
     */
    private void updateBean(int index, int quarter, int score) {
        // Index 0 means away and any other index means home. A quarter outside 0 to 5 changes
        // nothing. For example, updateBean(1, 4, 12) sets home overtime to 12.
        if (index == 0) {
            if (quarter == 0) {
                dtMain.getData().getAway().setFirst(score);
            } else if (quarter == 1) {
                dtMain.getData().getAway().setSecond(score);
            } else if (quarter == 2) {
                dtMain.getData().getAway().setThird(score);
            } else if (quarter == 3) {
                dtMain.getData().getAway().setFourth(score);
            } else if (quarter == 4) {
                dtMain.getData().getAway().setOts(score);
            } else if (quarter == 5) {
                dtMain.getData().getAway().setScore(score);
            }
        } else {
            if (quarter == 0) {
                dtMain.getData().getHome().setFirst(score);
            } else if (quarter == 1) {
                dtMain.getData().getHome().setSecond(score);
            } else if (quarter == 2) {
                dtMain.getData().getHome().setThird(score);
            } else if (quarter == 3) {
                dtMain.getData().getHome().setFourth(score);
            } else if (quarter == 4) {
                dtMain.getData().getHome().setOts(score);
            } else if (quarter == 5) {
                dtMain.getData().getHome().setScore(score);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Repeats the onStop teardown; both calls do nothing if it has already been done.
        super.onDestroyView();
        stopTimer();
        deleteBroadcast_BB();//所有盘口指数变更
    }

    /**
     * 接收后台接口变化socket 事件广播.
     */
    @Override
    public void onReceive(String s) {
        // Heartbeat strings are dropped before parsing. Any parse or update exception is caught
        // and logged so it does not escape the receiver callback.
        try {
            if ("1".equals(s) || "0".equals(s)
                    || "BB WebSocket 收到心跳包响应：1".equals(s)
                    || "WebSocket 向后端发送心跳包 0".equals(s)) return;
            if (isViewDestroyed) return;

            BBSocketEvent bean = JSON.parseObject(s, BBSocketEvent.class);
            socketRefresh(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Fragment Adapter
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Reads mFragments and mTitles directly, so the page count follows mFragments.
         */
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be 0 or 1 to index mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the data set
            // changes, so the pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
