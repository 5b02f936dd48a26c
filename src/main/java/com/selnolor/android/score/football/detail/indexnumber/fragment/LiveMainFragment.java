/*
 * Shows the live overview of one football match: team logos, head-to-head statistics as pie
 * charts, seek bars and numbers, a trend line chart, weather text, two strips of event icons along
 * a time axis, and a pager of three child fragments. While the fragment is visible, a Timer calls
 * initData at once and then every 60 seconds. Each successful response is parsed and handed on the
 * UI thread to setStatistic, setEnvironment, setTrendList and setEventList, and is also forwarded
 * to the text-live and statistics child fragments. The fields allEventList, typeList and
 * isAllEvent are shared between the refresh path and the filter button, so a tap re-runs
 * setEventList on the last received events without a new request. The callbacks write straight
 * into the views looked up in initView, so they rely on onViewCreated having run.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.chart_manager.LineChartManager;
import com.selnolor.android.chart_manager.PieChartManager;
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.score.football.detail.imdl.radio.fragment.CrucialEventLiveFragment;
import com.selnolor.android.score.football.detail.imdl.radio.fragment.EventLiveFragment;
import com.selnolor.android.score.football.detail.imdl.radio.fragment.TechnicalStatisticsFragment;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.utils.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LiveMainFragment extends BaseMainFragment {
    private View rootView;
    /**
     * Match header data read from the arguments. When it or its data is null, no pager, tabs or
     * child fragments are built and no logos are loaded.
     */
    private DTMain dtMain;

    /**
     * Match id sent with every text-live request and passed to each child fragment.
     */
    private String compId;

    /**
     * Kept so that refreshes can push data into the children. They stay null when initViewPager
     * skipped building the pager, which is why each use is null-checked.
     */
    private EventLiveFragment mEventLiveFragment;
    private TechnicalStatisticsFragment mStatisticsFragment;
    private CrucialEventLiveFragment mIndexNumberFragment;

    private ViewPagerForScrollView mViewPager;
    private SegmentTabLayout mTabLayout_2;
    private String[] mTitles;
    /**
     * Backs MyPagerAdapter. Its order matches mTitles and the index handed to each child fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ImageView ivHomeLogo, ivAwayLogo;

    //折线图
    private LineChart mTrendChart;
    private LineChartManager mLineChartManager;
    //饼状图
    private PieChart shotPieChart, shotTargetChart, controlChart;
    private PieChartManager mShotManager, mShotTargetManager, mControlManager;

    private LinearLayout llWeatherInfo, llBallType;

    //气候
    private TextView tvWeatherInfo;

    /**
     * Each list holds two colours matched by position to the two pie slices, home first and away
     * second. homePieColors colours only the home slice, awayPieColors only the away slice, and
     * defaultPieColors greys both.
     */
    private ArrayList<Integer> defaultPieColors = new ArrayList<>();
    private ArrayList<Integer> homePieColors = new ArrayList<>();
    private ArrayList<Integer> awayPieColors = new ArrayList<>();
    /**
     * Reused across refreshes; setTrendList clears and refills both before drawing.
     */
    private ArrayList<Entry> mLineValues1 = new ArrayList<>();
    private ArrayList<Entry> mLineValues2 = new ArrayList<>();

    private RelativeLayout rlHomeEventLayout, rlAwayEventLayout;

    private TextView tvHomeShotNum, tvAwayShotNum, tvHomeShotTargetNum, tvAwayShotTargetNum;
    private TextView tvHomeControlNum, tvAwayControlNum, tvHomeAttackNum, tvAwayAttackNum;
    private TextView tvHomeDangerNum, tvAwayDangerNum;
    private TextView tvHomeCornerNum, tvAwayCornerNum, tvHomeRedNum, tvAwayRedNum, tvHomeYellowNum, tvAwayYellowNum;
    private SeekBar attackSeekbar, dangerAttackSeekbar;

    private View mNoDataLayout, noDataLayout;
    private TextView noDataText;

    private ImageView ivGoalSate;


    private Timer timer;
    private TimerTask mTask;

    /**
     * Filter flag toggled by ivGoalSate and passed with the event list to the key-event child. It
     * starts true.
     */
    private boolean isAllEvent = true;

    /**
     * Last received incidents, stored in the reverse of the response order. They are kept so the
     * filter button can rebuild the view without a new request.
     */
    private List<RadioDatailRes.IncidentBean> allEventList = new ArrayList<>();
    /**
     * Distinct event types in allEventList, rebuilt by setEventList. Whether it holds type 1
     * decides if ivGoalSate is shown on page 0.
     */
    Set<Integer> typeList = new HashSet<>();


    /**
     * compId and dtMain travel in the arguments bundle, dtMain as a Parcelable, so they are there
     * again when the fragment is recreated.
     */
    public static LiveMainFragment getInstance(DTMain dtMain, String compId) {
        LiveMainFragment fragment = new LiveMainFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putParcelable("EXTRA_DTMain", dtMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing if the fragment was not created through getInstance; compId and
        // dtMain then stay null.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_imdl_index_number_main, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the pager listeners and the chart managers use the
        // views it looks up.
        initView();
        initViewPager();
        initChartManager();
    }

    private void initView() {
        tvWeatherInfo = rootView.findViewById(R.id.tv_weather_info);
        llWeatherInfo = rootView.findViewById(R.id.ll_weather_info);
        llBallType = rootView.findViewById(R.id.ll_ball_type);

        ivHomeLogo = rootView.findViewById(R.id.iv_home_logo);
        ivAwayLogo = rootView.findViewById(R.id.iv_away_logo);

        mTrendChart = rootView.findViewById(R.id.trend_line_chart);

        rlHomeEventLayout = rootView.findViewById(R.id.rl_home_event_layout);
        rlAwayEventLayout = rootView.findViewById(R.id.rl_away_event_layout);

        tvHomeShotNum = rootView.findViewById(R.id.tv_home_shot_num);
        shotPieChart = rootView.findViewById(R.id.shot_pieChart);
        tvAwayShotNum = rootView.findViewById(R.id.tv_away_shot_num);

        tvHomeShotTargetNum = rootView.findViewById(R.id.tv_home_shot_target_num);
        tvAwayShotTargetNum = rootView.findViewById(R.id.tv_away_shot_target_num);
        shotTargetChart = rootView.findViewById(R.id.shot_target_pieChart);

        tvHomeControlNum = rootView.findViewById(R.id.tv_home_control_num);
        tvAwayControlNum = rootView.findViewById(R.id.tv_away_control_num);
        controlChart = rootView.findViewById(R.id.control_pieChart);

        tvHomeAttackNum = rootView.findViewById(R.id.tv_home_attack_num);
        tvAwayAttackNum = rootView.findViewById(R.id.tv_away_attack_num);
        attackSeekbar = rootView.findViewById(R.id.attack_seekbar);

        tvHomeDangerNum = rootView.findViewById(R.id.tv_home_danger_attack_num);
        tvAwayDangerNum = rootView.findViewById(R.id.tv_away_danger_attack_num);
        dangerAttackSeekbar = rootView.findViewById(R.id.danger_attack_seekbar);

        tvHomeCornerNum = rootView.findViewById(R.id.tv_home_corner_num);
        tvAwayCornerNum = rootView.findViewById(R.id.tv_away_corner_num);

        tvHomeRedNum = rootView.findViewById(R.id.tv_home_red_num);
        tvAwayRedNum = rootView.findViewById(R.id.tv_away_red_num);

        tvHomeYellowNum = rootView.findViewById(R.id.tv_home_yellow_num);
        tvAwayYellowNum = rootView.findViewById(R.id.tv_away_yellow_num);

        mNoDataLayout = rootView.findViewById(R.id.live_no_date_layout);
        noDataLayout = rootView.findViewById(R.id.noData);
        noDataText = rootView.findViewById(R.id.text);
        noDataText.setText("没有相关数据哦");

        ivGoalSate = rootView.findViewById(R.id.iv_goal_state);
        // Flips the filter and its icon, then rebuilds the icon strips and the key-event list from
        // allEventList; no network call is made.
        ivGoalSate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllEvent = !isAllEvent;
                if (isAllEvent) {
                    ivGoalSate.setImageResource(R.drawable.icon_live_all_event);
                } else {
                    ivGoalSate.setImageResource(R.drawable.icon_live_goal_event);
                }
                setEventList();
            }
        });
    }

    private void initChartManager() {
        mShotManager = new PieChartManager(shotPieChart, 1);
        mShotTargetManager = new PieChartManager(shotTargetChart, 1);
        mControlManager = new PieChartManager(controlChart, 1);

        shotPieChart.setCenterText("射门");
        shotTargetChart.setCenterText("射正");
        controlChart.setCenterText("控球");

        // The lists are cleared before adding, so calling this again on the same fragment instance
        // after its view is recreated does not leave four colours in each list.
        homePieColors.clear();
        awayPieColors.clear();
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        homePieColors.add(Color.parseColor("#FC464A"));
        homePieColors.add(Color.parseColor("#F6F4F7"));

        awayPieColors.add(Color.parseColor("#F6F4F7"));
        awayPieColors.add(Color.parseColor("#7A86CD"));

        mLineChartManager = new LineChartManager(mTrendChart);

        {
            shotTargetChart.setVisibility(View.VISIBLE);
            controlChart.setVisibility(View.VISIBLE);
            shotPieChart.setVisibility(View.VISIBLE);
            ArrayList<PieEntry> list1 = new ArrayList<>();
            list1.add(new PieEntry(1, ""));
            list1.add(new PieEntry(1, ""));
            mControlManager.setData2(list1, defaultPieColors);
            mShotManager.setData2(list1, defaultPieColors);
            mShotTargetManager.setData2(list1, defaultPieColors);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling runs only while the fragment is visible to the user.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a timer that is still running if the fragment is destroyed without first becoming
        // invisible.
        stopTimer();
    }

    private void initViewPager() {
        // Without match data, no pager, tab layout or child fragments are made, and later code
        // null-checks mViewPager, mTabLayout_2 and the children for this case.
        if (dtMain != null && dtMain.getData() != null) {
            mViewPager = ViewFindUtils.find(rootView, R.id.vp_ball_type);
            mFragments.clear();
            mTitles = new String[]{"关键事件", "文字直播", "技术统计"};

            // Each child gets the pager and its own index, which matches its slot in mFragments
            // and mTitles.
            mIndexNumberFragment = CrucialEventLiveFragment.getInstance(dtMain, compId, mViewPager, 0);
            mEventLiveFragment = EventLiveFragment.getInstance(dtMain, compId, mViewPager, 1);
            mStatisticsFragment = TechnicalStatisticsFragment.getInstance(dtMain, compId, mViewPager, 2);
            mFragments.add(mIndexNumberFragment);
            mFragments.add(mEventLiveFragment);
            mFragments.add(mStatisticsFragment);
            mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

            mTabLayout_2 = ViewFindUtils.find(rootView, R.id.tl_ball_type);
            initTabLayout();

        }

    }


    /**
     * 初始化tablayout
     */

    private void initTabLayout() {
        mTabLayout_2.setTabData(mTitles);
        // A tap calls resetHeight with the target position before switching pages.
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.resetHeight(getActivity(), position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes keep the tab bar in step and show the filter button only on page 0 while the
        // events contain type 1. setEventList applies the same rule after each refresh.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
                if (position == 0 && typeList.contains(1)) {
                    ivGoalSate.setVisibility(View.VISIBLE);
                } else {
                    ivGoalSate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for page 0, the page shown first.
        mViewPager.resetHeight(getActivity(), 0);

    }

    private void startTimer() {
        // Cancelling first keeps repeated visibility callbacks from stacking several timers.
        stopTimer();
        timer = new Timer();
        // The task runs on the Timer's background thread. Exceptions are caught because an
        // uncaught one ends the Timer's thread, and every later refresh would stop with it.
        mTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first run happens at once, then the task repeats every 60 000 ms.
        timer.schedule(mTask, 0, 60 * 1000);
    }

    private void stopTimer() {
        // Does nothing when nothing is scheduled. Both fields are nulled so that startTimer always
        // builds a fresh Timer, since a cancelled Timer cannot schedule again.
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        // Fetches the text-live payload for compId. A single response drives every section of this
        // screen and two of the child pages.
        Api.getTextLiveData(compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // The callback can arrive after the fragment has left its activity; the response
                // is then dropped.
                if (getActivity() == null) {
                    return;
                }
                // Parsing happens on the callback's own thread; only the view updates are posted
                // with runOnUiThread.
                RadioDatailRes radioDatailRes = JSON.parseObject(data, RadioDatailRes.class);
                getActivity().runOnUiThread(() -> {
                    try {
                        // A response counts as having data only when its text-live list is
                        // non-empty. Otherwise teamStartState(false) shows the no-data layout even
                        // if statistics or incidents were present.
                        if (radioDatailRes != null && radioDatailRes.getData() != null
                                && radioDatailRes.getData().getTextLive() != null
                                && radioDatailRes.getData().getTextLive().size() > 0) {
                            setStatistic(radioDatailRes.getData().getStatistic());

                            if (radioDatailRes.getData().getEnvironment() != null) {
                                setEnvironment(radioDatailRes.getData().getEnvironment());
                            }

                            setTrendList(radioDatailRes.getData().getTrend());
                            // Cleared and refilled on each refresh, so incidents never accumulate
                            // across polls. After the reverse, the newest position in the response
                            // comes first.
                            allEventList.clear();
                            if (!Utils.isEmpty(radioDatailRes.getData().getIncidents())) {
                                allEventList.addAll(radioDatailRes.getData().getIncidents());
                            }
                            Collections.reverse(allEventList);
                            setEventList();
                            if (mEventLiveFragment != null) {
                                mEventLiveFragment.setTextLiveData(radioDatailRes.getData().getTextLive());
                            }
                            if (mStatisticsFragment != null) {
                                mStatisticsFragment.setStatisticsList(radioDatailRes.getData().getStatistic());
                            }
                            // true here shows the content layouts and hides the no-data views.
                            teamStartState(true);
                        } else {
                            teamStartState(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Shows the server's message when there is one, else a fixed fallback text.
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("获取赛事详情失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取赛事详情失败");
            }
        });
    }


    /**
     * Each entry carries a type code and home and away counts. The type picks which text views and
     * chart get updated, unknown types are ignored, and the logos are reloaded on every call.
     */
    private void setStatistic(List<RadioDatailRes.DataBean.StatisticBean> data) {
        // An empty or missing list leaves every statistic view as it was.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (dtMain != null && dtMain.getData() != null) {
            if (dtMain.getData().getHomeLogo() != null) {
                ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            }
            if (dtMain.getData().getAwayLogo() != null) {
                ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
            }
        }

        for (int i = 0; i < data.size(); i++) {
            RadioDatailRes.DataBean.StatisticBean statisticBean = data.get(i);
            if (statisticBean == null) {
                continue;
            }
            int homeCount = statisticBean.getHome();
            int awayCount = statisticBean.getAway();

            switch (statisticBean.getType()) {
                //射门
                case 70:
                    setTextData(statisticBean, tvHomeShotNum, tvAwayShotNum);
                    // A chart is redrawn only when at least one side is non-zero; with both at
                    // zero, the previous or default grey chart stays. The side with the higher
                    // count gets its colour, and a tie colours the home slice: home 4 and away 6
                    // picks awayPieColors, while 5 and 5 picks homePieColors.
                    if (homeCount > 0 || awayCount > 0) {
                        ArrayList<PieEntry> list1 = new ArrayList<>();
                        list1.add(new PieEntry(homeCount, ""));
                        list1.add(new PieEntry(awayCount, ""));
                        if (awayCount > homeCount) {
                            mShotManager.setData2(list1, awayPieColors);
                        } else {
                            mShotManager.setData2(list1, homePieColors);
                        }
                    }
                    break;
                //射正
                case 21:
                    setTextData(statisticBean, tvHomeShotTargetNum, tvAwayShotTargetNum);
                    // Same drawing rule as above, applied to shotTargetChart.
                    if (homeCount > 0 || awayCount > 0) {
                        ArrayList<PieEntry> list1 = new ArrayList<>();
                        list1.add(new PieEntry(homeCount, ""));
                        list1.add(new PieEntry(awayCount, ""));
                        if (awayCount > homeCount) {
                            mShotTargetManager.setData2(list1, awayPieColors);
                        } else {
                            mShotTargetManager.setData2(list1, homePieColors);
                        }
                    }
                    break;
                //控球
                case 25:
                    setTextData(statisticBean, tvHomeControlNum, tvAwayControlNum);
                    // Same drawing rule as above, applied to controlChart.
                    if (homeCount > 0 || awayCount > 0) {
                        ArrayList<PieEntry> list1 = new ArrayList<>();
                        list1.add(new PieEntry(homeCount, ""));
                        list1.add(new PieEntry(awayCount, ""));
                        if (awayCount > homeCount) {
                            mControlManager.setData2(list1, awayPieColors);
                        } else {
                            mControlManager.setData2(list1, homePieColors);
                        }
                    }

                    break;
                //角球
                case 2:
                    setTextData(statisticBean, tvHomeCornerNum, tvAwayCornerNum);
                    break;
                //黄牌
                case 3:
                    setTextData(statisticBean, tvHomeYellowNum, tvAwayYellowNum);
                    break;
                //红牌
                case 4:
                    setTextData(statisticBean, tvHomeRedNum, tvAwayRedNum);
                    break;
                //进攻
                case 23:
                    setTextData(statisticBean, tvHomeAttackNum, tvAwayAttackNum);
                    // The bar spans the sum of both counts and shows only the leader's count, home
                    // as primary progress and away as secondary. Home 30 and away 50 gives max 80,
                    // secondary 50 and progress 0. A tie of 20 to 20 gives progress 20, and both
                    // at zero gives max 0.
                    attackSeekbar.setMax(homeCount + awayCount);
                    if (awayCount > homeCount) {
                        attackSeekbar.setSecondaryProgress(awayCount);
                        attackSeekbar.setProgress(0);
                    } else {
                        attackSeekbar.setSecondaryProgress(0);
                        attackSeekbar.setProgress(homeCount);
                    }
                    break;
                //危险进攻
                case 24:
                    setTextData(statisticBean, tvHomeDangerNum, tvAwayDangerNum);
                    // Same scheme as attackSeekbar.
                    dangerAttackSeekbar.setMax(homeCount + awayCount);
                    if (awayCount > homeCount) {
                        dangerAttackSeekbar.setSecondaryProgress(awayCount);
                        dangerAttackSeekbar.setProgress(0);
                    } else {
                        dangerAttackSeekbar.setSecondaryProgress(0);
                        dangerAttackSeekbar.setProgress(homeCount);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    private void setTextData(RadioDatailRes.DataBean.StatisticBean statisticBean, TextView tvHome, TextView tvAway) {
        // Counts are shown as plain integers through string concatenation.
        tvHome.setText(statisticBean.getHome() + "");
        tvAway.setText(statisticBean.getAway() + "");
    }

    /**
     * Splits one series of signed values into two lines. Positive values go to the first line and
     * zero or negative values to the second, with the other line getting 0 at that index.
     */
    private void setTrendList(RadioDatailRes.DataBean.LiveTrendBean trendBean) {
        mLineValues1.clear();
        mLineValues2.clear();
        List<Integer> allNums = new ArrayList<>();
        if (trendBean != null) {
            // The first and second lists are joined, so the indices of the second list run on from
            // the end of the first.
            if (!Utils.isEmpty(trendBean.getFirst())) {
                allNums.addAll(trendBean.getFirst());
            }
            if (!Utils.isEmpty(trendBean.getSecond())) {
                allNums.addAll(trendBean.getSecond());
            }
        }
        if (allNums.size() > 0) {
            try {
                for (int i = 0; i < allNums.size(); i++) {
                    if (allNums.get(i) == null) {
                        continue;
                    }
                    if (allNums.get(i) > 0) {
                        mLineValues1.add(new Entry(i, allNums.get(i).floatValue()));
                        mLineValues2.add(new Entry(i, 0));
                    } else {
                        mLineValues1.add(new Entry(i, 0));
                        mLineValues2.add(new Entry(i, allNums.get(i).floatValue()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTrendChart.setVisibility(View.VISIBLE);
            // The x axis is at least 90 wide and grows only when more points arrive; with the four
            // raw values above, three points are drawn and it stays at 90. The size counts drawn
            // points, not raw values.
            mLineChartManager.setXAxisMax(Math.max(mLineValues1.size(), 90));
            mLineChartManager.setLeftYAxisRange(100, -100);
            mLineChartManager.setData(false, mLineValues1, mLineValues2, Color.parseColor("#EFBF8C"), Color.parseColor("#DDDBE9"));
        } else {
            mTrendChart.setVisibility(View.GONE);
        }

    }


    private void setEnvironment(RadioDatailRes.DataBean.EnvironmentBean environmentBean) {
        try {
            if (environmentBean != null) {
                // Weather, temperature, wind, pressure and humidity are joined into one line, with
                // fixed labels between them.
                tvWeatherInfo.setText(environmentBean.getWeather() +
                        environmentBean.getTemperature() + "，风速" +
                        environmentBean.getWind() + "，气压" +
                        environmentBean.getPressure() + "，湿度" +
                        environmentBean.getHumidity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * true shows the tabs, pager, weather row and ball-type row and hides both no-data views;
     * false does the reverse. The tab bar is set to INVISIBLE rather than GONE, so it keeps its
     * space while the pager collapses.
     */
    private void teamStartState(boolean isNoData) {
        if (isNoData) {
            mNoDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            if (mTabLayout_2 != null) {
                mTabLayout_2.setVisibility(View.VISIBLE);
            }
            if (mViewPager != null) {
                mViewPager.setVisibility(View.VISIBLE);
            }
            llWeatherInfo.setVisibility(View.VISIBLE);
            llBallType.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (mTabLayout_2 != null) {
                mTabLayout_2.setVisibility(View.INVISIBLE);
            }
            if (mViewPager != null) {
                mViewPager.setVisibility(View.GONE);
            }
            llWeatherInfo.setVisibility(View.GONE);
            llBallType.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the icon strips from allEventList. Each event whose type maps to a non-zero icon
     * becomes a 12dp ImageView placed by match minute, in the home row for side 1 and the away row
     * for side 2; events with any other side value are not drawn. Old icons are removed first, so
     * this can run after every refresh and every filter tap.
     */
    private void setEventList() {
        typeList.clear();
        rlHomeEventLayout.removeAllViews();
        rlAwayEventLayout.removeAllViews();
        for (int i = 0; i < allEventList.size(); i++) {
            // Types are recorded even for events that get no icon.
            typeList.add(allEventList.get(i).getType());
            int x = allEventList.get(i).getTime();
            int type = allEventList.get(i).getType();
            int side = allEventList.get(i).getEventParty();
            int iconId = FbTextLiveEnum.valueOf(type);
            if (iconId != 0) {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                        UIUtil.dip2px(MyApp.getContext(), 12),
                        UIUtil.dip2px(MyApp.getContext(), 12));
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(iconId);

                // The usable width is the screen width less 60dp. Minutes under 90 map linearly
                // with integer division: with 900px usable and minute 45, the margin is 900*45/90
                // = 450px. From minute 90 on, icons stop 12px short of the usable width (888px
                // here). applyDimension in PX units returns the value unchanged.
                int screenWidth = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 60);
                if (x < 90) {
                    relParams.leftMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth * x / 90, getResources().getDisplayMetrics()));
                } else {
                    relParams.leftMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, screenWidth - 12, getResources().getDisplayMetrics()));
                }
                imageView.setLayoutParams(relParams);
                if (side == 1) {
                    rlHomeEventLayout.addView(imageView);
                } else if (side == 2) {
                    rlAwayEventLayout.addView(imageView);
                }
            }
        }
        // The pager check also hides the button when no pager was built.
        if (typeList.contains(1) && mViewPager != null && mViewPager.getCurrentItem() == 0) {
            ivGoalSate.setVisibility(View.VISIBLE);
        } else {
            ivGoalSate.setVisibility(View.GONE);
        }
        if (mIndexNumberFragment != null) {
            // The key-event child receives the whole list together with isAllEvent; the list
            // itself is not filtered here.
            mIndexNumberFragment.setEventDataList(allEventList, isAllEvent);
        }
    }

    /**
     * Serves the prebuilt fragments from mFragments and the titles from mTitles by position.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it drops and rebuilds them.
            return POSITION_NONE;
        }
    }
}
