/*
 * Shows live statistics for one match and refreshes them by polling. onLazyLoad and onSecondResume
 * start a Timer that calls initData right away and then every minute; onPause and onDestroy stop
 * it. Each successful response is parsed with fastjson and then applied on the UI thread. That
 * pass fills the stat texts, pie charts and seek bars, the weather line, the trend line chart and
 * the event icons on the home and away timelines. It also hands the same data to the three child
 * tab fragments. allEventList, isAllEvent and typeList are shared between the polling path, the
 * filter toggle and onTabSelect.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.chart_manager.LineChartManager;
import com.selnolor.android.chart_manager.PieChartManager;
import com.selnolor.android.commom.constant.FbTextLiveEnum;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * <pre>
 * 数据
 * </pre>
 */
public class LiveDataMainFragment extends BaseTabsFragment {

    /**
     * Bundle keys written by getInstance and read back in initViews, so both sides must use the
     * same constants.
     */
    private static final String EX_MATCH_INFO = "ex_match_info";
    private static final String EX_MATCH_ID = "ex_match_id";

    /**
     * Bound by ButterKnife; the same pager is passed to each child fragment along with its tab
     * index, and onTabSelect resizes it for the chosen page.
     */
    @BindView(R.id.viewPager)
    protected ViewPagerForScrollView mViewPager;
    private LineChart mTrendChart;
    private PieChart shotPieChart;
    private PieChart shotTargetChart;
    private PieChart controlChart;
    private TextView tvHomeShotNum;
    private TextView tvAwayShotNum;
    private TextView tvHomeShotTargetNum;
    private TextView tvAwayShotTargetNum;
    private TextView tvHomeControlNum;
    private TextView tvAwayControlNum;
    private TextView tvHomeAttackNum;
    private TextView tvAwayAttackNum;
    private SeekBar attackSeekbar;
    private TextView tvHomeDangerNum;
    private TextView tvAwayDangerNum;
    private SeekBar dangerAttackSeekbar;
    private TextView tvHomeCornerNum;
    private TextView tvAwayCornerNum;
    private TextView tvHomeRedNum;
    private TextView tvAwayRedNum;
    private TextView tvHomeYellowNum;
    private TextView tvAwayYellowNum;

    private PieChartManager mShotManager;
    private PieChartManager mShotTargetManager;
    private PieChartManager mControlManager;

    /**
     * Two-color lists for the pie charts, where index 0 colors the home slice and index 1 the away
     * slice. The defaults use one color for both slices; homePieColors sets the home slice apart
     * and awayPieColors does the reverse.
     */
    private ArrayList<Integer>  defaultPieColors = new ArrayList<Integer>();
    private ArrayList<Integer>  homePieColors = new ArrayList<Integer>();
    private ArrayList<Integer>  awayPieColors = new ArrayList<Integer>();
    private LineChartManager mLineChartManager;
    private TextView tvWeatherInfo;
    /**
     * Trend points split by sign: series 1 holds the positive values and series 2 the rest, with 0
     * in the other series at the same x. Both are cleared and rebuilt on every poll.
     */
    private ArrayList<Entry> mLineValues1 = new ArrayList<>();
    private ArrayList<Entry> mLineValues2 = new ArrayList<>();
    private ImageView ivHomeLogo;
    private ImageView ivAwayLogo;
    private RelativeLayout rlHomeEventLayout;
    private RelativeLayout rlAwayEventLayout;
    /**
     * Created by startTimer and cancelled and nulled by stopTimer, so at most one polling timer is
     * kept here.
     */
    private TimerTask mTask;
    private Timer timer;
    private View mNoDataLayout;
    private LinearLayout llWeatherInfo;
    private LinearLayout llBallType;
    private FBDataCrucialEventFragment mIndexNumberFragment;
    private FBDataEventLiveFragment mEventLiveFragment;
    private FBDataStatisticsFragment mStatisticsFragment;
    private DTMain dtMain;
    private String compId;
    private View noDataLayout;
    private TextView noDataText;
    private ImageView ivGoalSate;
    /**
     * Event filter flag toggled by ivGoalSate and passed to the key-event tab; it starts as true.
     */
    private boolean isAllEvent = true;
    /**
     * Incidents from the latest response in reversed order; cleared and refilled on every poll.
     */
    private List<RadioDatailRes.IncidentBean> allEventList = new ArrayList<>();
    /**
     * Icons added to the two timeline layouts, tracked so the next setEventList can remove exactly
     * these views before drawing new ones.
     */
    private List<ImageView> eventIcons = new ArrayList<>();
    /**
     * Distinct incident types from the last setEventList pass; whether it contains type 1 decides
     * if ivGoalSate is shown, and only while tab 0 is selected.
     */
    Set<Integer> typeList = new HashSet<>();

    /**
     * Packs the match info and id into the arguments bundle so they can be read back in initViews.
     */
    public static LiveDataMainFragment getInstance(DTMain dtMain, String id){
        LiveDataMainFragment fragment = new LiveDataMainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EX_MATCH_INFO, dtMain);
        bundle.putString(EX_MATCH_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_data_main_layout;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void initViews() {
        // Without arguments, nothing is set up, not even the base tab setup.
        if(getArguments() == null) return;
        dtMain = getArguments().getParcelable(EX_MATCH_INFO);
        compId = getArguments().getString(EX_MATCH_ID);
        // The arguments are read before the base setup runs, so anything it creates already sees
        // dtMain and compId. initView must come before initChartManager, which uses the chart
        // views it looks up.
        super.initViews();
        initView();
        initChartManager();
    }

    private void initView() {
        tvWeatherInfo = mRootView.findViewById(R.id.tv_weather_info);
        llWeatherInfo = mRootView.findViewById(R.id.ll_weather_info);
        llBallType = mRootView.findViewById(R.id.ll_ball_type);
        ivHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        ivAwayLogo = mRootView.findViewById(R.id.iv_away_logo);
        mTrendChart = mRootView.findViewById(R.id.trend_line_chart);
        rlHomeEventLayout = mRootView.findViewById(R.id.rl_home_event_layout);
        rlAwayEventLayout = mRootView.findViewById(R.id.rl_away_event_layout);
        tvHomeShotNum = mRootView.findViewById(R.id.tv_home_shot_num);
        shotPieChart =  mRootView.findViewById(R.id.shot_pieChart);
        tvAwayShotNum = mRootView.findViewById(R.id.tv_away_shot_num);
        tvHomeShotTargetNum = mRootView.findViewById(R.id.tv_home_shot_target_num);
        tvAwayShotTargetNum = mRootView.findViewById(R.id.tv_away_shot_target_num);
        shotTargetChart = mRootView.findViewById(R.id.shot_target_pieChart);
        tvHomeControlNum = mRootView.findViewById(R.id.tv_home_control_num);
        tvAwayControlNum = mRootView.findViewById(R.id.tv_away_control_num);
        controlChart = mRootView.findViewById(R.id.control_pieChart);
        tvHomeAttackNum = mRootView.findViewById(R.id.tv_home_attack_num);
        tvAwayAttackNum = mRootView.findViewById(R.id.tv_away_attack_num);
        attackSeekbar = mRootView.findViewById(R.id.attack_seekbar);
        tvHomeDangerNum = mRootView.findViewById(R.id.tv_home_danger_attack_num);
        tvAwayDangerNum = mRootView.findViewById(R.id.tv_away_danger_attack_num);
        dangerAttackSeekbar = mRootView.findViewById(R.id.danger_attack_seekbar);
        tvHomeCornerNum = mRootView.findViewById(R.id.tv_home_corner_num);
        tvAwayCornerNum = mRootView.findViewById(R.id.tv_away_corner_num);
        tvHomeRedNum = mRootView.findViewById(R.id.tv_home_red_num);
        tvAwayRedNum = mRootView.findViewById(R.id.tv_away_red_num);
        tvHomeYellowNum = mRootView.findViewById(R.id.tv_home_yellow_num);
        tvAwayYellowNum = mRootView.findViewById(R.id.tv_away_yellow_num);
        mNoDataLayout = mRootView.findViewById(R.id.live_no_date_layout);
        noDataLayout = mRootView.findViewById(R.id.noData);
        noDataText = mRootView.findViewById(R.id.text);
        noDataText.setText("没有相关数据哦");
        ivGoalSate = mRootView.findViewById(R.id.iv_goal_state);
        // Toggling redraws the timeline from the cached allEventList without a new request, and
        // setEventList passes the new flag to the key-event tab.
        ivGoalSate.setOnClickListener(view -> {
            isAllEvent = !isAllEvent;
            if(isAllEvent){
                ivGoalSate.setImageResource(R.drawable.icon_live_all_event);
            } else {
                ivGoalSate.setImageResource(R.drawable.icon_live_goal_event);
            }
            setEventList();
        });

    }

    private void initChartManager() {
        mShotManager = new PieChartManager(shotPieChart, 1);
        mShotTargetManager = new PieChartManager(shotTargetChart, 1);
        mControlManager = new PieChartManager(controlChart, 1);
        shotPieChart.setCenterText("射门");
        shotTargetChart.setCenterText("射正");
        controlChart.setCenterText("控球");
        homePieColors.clear();
        awayPieColors.clear();
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        //主队
        homePieColors.add(Color.parseColor("#FC464A"));
        homePieColors.add(Color.parseColor("#F6F4F7"));
        //客队
        awayPieColors.add(Color.parseColor("#F6F4F7"));
        awayPieColors.add(Color.parseColor("#7A86CD"));
        //初始化
        mLineChartManager = new LineChartManager(mTrendChart);
        shotTargetChart.setVisibility(View.VISIBLE);
        controlChart.setVisibility(View.VISIBLE);
        shotPieChart.setVisibility(View.VISIBLE);
        // A 1:1 placeholder in the default colors, so all three rings show an even neutral split
        // until real counts arrive. The same list object is given to all three managers.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(1, ""));
        list.add(new PieEntry(1, ""));
        mControlManager.setData2(list,defaultPieColors);
        mShotManager.setData2(list,defaultPieColors);
        mShotTargetManager.setData2(list,defaultPieColors);
    }

    /**
     * Both entry points go through startTimer, which stops any running timer first, so calling
     * both never leaves two timers polling.
     */
    @Override
    protected void onLazyLoad() {
        startTimer();
    }

    @Override
    protected void onSecondResume() {
        startTimer();
    }

    @Override
    protected String[] setTabs() {
        mTabs = new String[] {"关键事件","文字直播","技术统计"};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        // List order must match the titles in setTabs: index 0 gets incidents from setEventList,
        // index 1 gets text-live items, and index 2 gets the statistics.
        mIndexNumberFragment = FBDataCrucialEventFragment.getInstance(dtMain, compId, mViewPager, 0);
        mEventLiveFragment = FBDataEventLiveFragment.getInstance(dtMain, compId, mViewPager, 1);
        mStatisticsFragment = FBDataStatisticsFragment.getInstance(dtMain, compId, mViewPager, 2);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mIndexNumberFragment);
        fragmentList.add(mEventLiveFragment);
        fragmentList.add(mStatisticsFragment);
        return fragmentList;
    }

    /**
     * Also called from each title view's click listener. The null check covers calls made before
     * initView has assigned ivGoalSate; the visibility rule is the same one setEventList applies.
     */
    @Override
    protected void onTabSelect(int index) {
        mViewPager.resetHeight(getActivity(), index);
        mViewPager.setCurrentItem(index);
        if(ivGoalSate != null){
            ivGoalSate.setVisibility(typeList.contains(1) && index == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(getResources().getColor(R.color.transparent));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView colorTransitionPagerTitleView = new DiffSizeTextPagerTitleView(context);
        colorTransitionPagerTitleView.setText(mTabs[index]);
        // Each title is a fixed 100dp wide, and setAdjustMode returns false.
        colorTransitionPagerTitleView.setWidth(UIUtil.dip2px(context, 100));
        colorTransitionPagerTitleView.setNormalColor( ResourceUtils.getColorById(R.color.c_9CA2AD));
        colorTransitionPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        colorTransitionPagerTitleView.setNormalFace(Typeface.DEFAULT);
        colorTransitionPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        colorTransitionPagerTitleView.setNormalSize(12);
        colorTransitionPagerTitleView.setSelectedSize(12);
        colorTransitionPagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return colorTransitionPagerTitleView;
    }

    /**
     * 开启轮训
     */
    private void startTimer() {
        // Stopping first means repeated starts replace the old timer instead of adding a second
        // one.
        stopTimer();
        timer = new Timer();
        // Runs on the Timer's own thread. The catch keeps an exception from escaping run, which in
        // java.util.Timer would end the timer thread and stop all later polls.
        mTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    initData();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        // Delay 0 and period 60000 ms: the first request goes out at once, then one each minute.
        timer.schedule(mTask, 0,  60 * 1000);
    }

    private void initData() {
        // The JSON is parsed in the callback itself, and every view change is posted to the UI
        // thread through runOnUiThread.
        Api.getTextLiveData(compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // If the fragment has no activity any more, the response is dropped, since both
                // runOnUiThread and the views need one.
                if(getActivity() == null) return;
                RadioDatailRes res = JSON.parseObject(data, RadioDatailRes.class);
                getActivity().runOnUiThread(()->{
                    try{
                        // An empty text-live list switches to the no-data state even if statistics
                        // are present; values from earlier polls stay in the hidden views.
                        if(res == null || res.getData() == null || res.getData().getTextLive() == null || res.getData().getTextLive().size() <= 0){
                            teamStartState(false);
                            return;
                        }
                        //统计数据
                        setStatistic(res.getData().getStatistic());
                        //天气信息
                        if (res.getData().getEnvironment() != null){
                            setEnvironment(res.getData().getEnvironment());
                        }
                        //趋势图
                        setTrendList(res.getData().getTrend());
                        //关键事件
                        allEventList.clear();
                        if(!Utils.isEmpty(res.getData().getIncidents())){
                            allEventList.addAll(res.getData().getIncidents());
                        }
                        // The response order is reversed before it is drawn and before it reaches
                        // the key-event tab, so incidents [a, b, c] become [c, b, a].
                        Collections.reverse(allEventList);
                        setEventList();
                        //文字直播
                        mEventLiveFragment.setTextLiveData(res.getData().getTextLive());
                        //统计
                        mStatisticsFragment.setStatisticsList(res.getData().getStatistic());

                        // Runs only if every step above finished; if one throws, the catch skips
                        // this and the layout keeps its previous visibility.
                        teamStartState(true);
                    } catch (Exception exception){
                        exception.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Each failed poll shows a toast, so a lasting failure repeats it once per minute;
                // the server message is preferred over the fixed text.
                if(StringUtils.isNotNull(errorMsg)){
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
     * An empty or null list returns before the logos are loaded; otherwise both logos are reloaded
     * on every poll.
     */
    private void setStatistic(List<RadioDatailRes.DataBean.StatisticBean> data) {
        if(data == null || data.size() <= 0){
            return;
        }
        if(dtMain != null && dtMain.getData() != null){
            if(dtMain.getData().getHomeLogo() != null){
                ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            }
            if(dtMain.getData().getAwayLogo() != null){
                ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
            }
        }
        //统计
        for (int i = 0; i < data.size(); i++) {
            RadioDatailRes.DataBean.StatisticBean bean = data.get(i);
            if(bean == null) continue;
            int h = bean.getHome();
            int a = bean.getAway();
            // Only the type codes listed below are shown; any other type is ignored. For the three
            // pie stats, when both counts are 0 the chart keeps what it last showed, which is the
            // placeholder if no real data has come yet.
            switch (bean.getType()){
                //射门
                case 70:
                    setTextData(bean,tvHomeShotNum,tvAwayShotNum);
                    if(h > 0 || a > 0) {
                        final ArrayList<PieEntry> list = new ArrayList<>();
                        list.add(new PieEntry(h, ""));
                        list.add(new PieEntry(a, ""));
                        // The leader's color scheme is used, and a tie counts as home. For example
                        // h=6, a=9 gives slices 6 and 9 with awayPieColors, while 5 and 5 uses
                        // homePieColors.
                        if (a > h) {
                            mShotManager.setData2(list,awayPieColors);
                        }else {
                            mShotManager.setData2(list,homePieColors);
                        }
                    }
                    break;
                //射正
                case 21:
                    setTextData(bean,tvHomeShotTargetNum,tvAwayShotTargetNum);
                    if(h > 0 || a > 0) {
                        final ArrayList<PieEntry> list = new ArrayList<>();
                        list.add(new PieEntry(h, ""));
                        list.add(new PieEntry(a, ""));
                        if (a > h) {
                            mShotTargetManager.setData2(list,awayPieColors);
                        }else {
                            mShotTargetManager.setData2(list,homePieColors);
                        }
                    }
                    break;
                //控球
                case 25:
                    setTextData(bean,tvHomeControlNum,tvAwayControlNum);
                    if(h > 0 || a > 0) {
                        final ArrayList<PieEntry> list = new ArrayList<>();
                        list.add(new PieEntry(h, ""));
                        list.add(new PieEntry(a, ""));
                        if (a > h) {
                            mControlManager.setData2(list,awayPieColors);
                        }else {
                            mControlManager.setData2(list,homePieColors);
                        }
                    }
                    break;
                //攻击
                case 23:
                    setTextData(bean,tvHomeAttackNum,tvAwayAttackNum);
                    // The bar spans h + a. A home lead or tie fills the primary progress with h;
                    // an away lead clears it and fills the secondary progress with a. For example
                    // h=30, a=45 gives max 75 with secondary progress 45.
                    attackSeekbar.setMax(h + a);
                    if(a>h ){
                        attackSeekbar.setSecondaryProgress(a);
                        attackSeekbar.setProgress(0);
                    }else {
                        attackSeekbar.setSecondaryProgress(0);
                        attackSeekbar.setProgress(h);
                    }
                    break;
                //危险攻击
                case 24:
                    setTextData(bean,tvHomeDangerNum,tvAwayDangerNum);
                    dangerAttackSeekbar.setMax(h + a);
                    if(a>h){
                        dangerAttackSeekbar.setSecondaryProgress(a);
                        dangerAttackSeekbar.setProgress(0);
                    }else {
                        dangerAttackSeekbar.setSecondaryProgress(0);
                        dangerAttackSeekbar.setProgress(h);
                    }
                    break;
                //角球
                case 2:
                    setTextData(bean,tvHomeCornerNum,tvAwayCornerNum);
                    break;
                //红卡
                case 4:
                    setTextData(bean,tvHomeRedNum,tvAwayRedNum);
                    break;
                //黄卡
                case 3:
                    setTextData(bean,tvHomeYellowNum,tvAwayYellowNum);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes one statistic's home and away counts, as decimal strings, into the given pair of
     * views; every case in setStatistic uses it.
     */
    private void setTextData(RadioDatailRes.DataBean.StatisticBean bean, TextView tvHomeShotTargetNum, TextView tvAwayShotTargetNum) {
        tvHomeShotTargetNum.setText(bean.getHome() +"");
        tvAwayShotTargetNum.setText(bean.getAway()+"");
    }

    /**
     * 趋势图
     * @param trend
     */
    private void setTrendList(RadioDatailRes.DataBean.LiveTrendBean trend) {
        mLineValues1.clear();
        mLineValues2.clear();

        // The two halves are joined into one series with a running index: a first half of 45
        // values and a second of 40 give x positions 0 to 84.
        List<Integer> trendList = new ArrayList<>();
        if(trend != null){
            if(!Utils.isEmpty(trend.getFirst())) {
                trendList.addAll(trend.getFirst());
            }
            if(!Utils.isEmpty(trend.getSecond())) {
                trendList.addAll(trend.getSecond());
            }
        }
        // With no trend data, the chart is hidden and the series stay empty, so no stale points
        // remain.
        if (trendList.size() <= 0) {
            mTrendChart.setVisibility(View.GONE);
            return;
        }
        try {
            for (int i = 0; i < trendList.size(); i++) {
                // A null value is skipped, but its index is still used up, which leaves a gap at
                // that x. A value of 12 adds (i, 12) to series 1 and (i, 0) to series 2, while -7
                // adds (i, 0) and (i, -7).
                if(trendList.get(i) != null){
                    if(trendList.get(i) > 0){
                        mLineValues1.add(new Entry(i, (trendList.get(i))));
                        mLineValues2.add(new Entry(i, 0f));
                    } else {
                        mLineValues1.add(new Entry(i, 0f));
                        mLineValues2.add(new Entry(i, (trendList.get(i))));
                    }
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

        mTrendChart.setVisibility(View.VISIBLE);
        //=======坐标轴其他数据============
        mLineChartManager.setXAxisMax(Math.max(mLineValues1.size(), 90));
        // The y axis is fixed to span from -100 to 100, whatever the data holds.
        mLineChartManager.setLeftYAxisRange(100, -100);
        //=======进度==============
        mLineChartManager.setData(false, mLineValues1, mLineValues2, Color.parseColor("#EFBF8C"), Color.parseColor("#DDDBE9"));
    }

    /**
     * 天气信息
     * @param info
     */
    private void setEnvironment(RadioDatailRes.DataBean.EnvironmentBean info) {
        // Builds a single line from weather, temperature, wind, pressure and humidity, with the
        // same separators as written here.
        if(info == null) return;
        try {
            String environmentText = info.getWeather() +
                    info.getTemperature() + "，" +
                    "风速" + info.getWind() + "，" +
                    "气压" + info.getPressure() + "，" +
                    "湿度" +  info.getHumidity();
            tvWeatherInfo.setText(environmentText);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Switches between the no-data views and the content. The indicator is made INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    private void teamStartState(boolean start) {
        if (start) {
            mNoDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            llWeatherInfo.setVisibility(View.VISIBLE);
            llBallType.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.INVISIBLE);
            mViewPager.setVisibility(View.GONE);
            llWeatherInfo.setVisibility(View.GONE);
            llBallType.setVisibility(View.GONE);
        }
    }

    /**
     * 添加进球图标
     */
    private void setEventList() {
        // Rebuilds the timeline from scratch each time: every tracked icon is removed from both
        // layouts, and removing a view from a layout that does not hold it has no effect.
        typeList.clear();
        for (ImageView icon : eventIcons) {
            rlHomeEventLayout.removeView(icon);
            rlAwayEventLayout.removeView(icon);
        }
        eventIcons.clear();
        for(int i = 0; i < allEventList.size(); i++){
            // The type is recorded before the icon check, so types that have no icon still count
            // toward typeList.
            typeList.add(allEventList.get(i).getType());
            int minutes = allEventList.get(i).getTime();
            int type = allEventList.get(i).getType();
            int position = allEventList.get(i).getEventParty();
            // The enum maps the incident type to a drawable id, and 0 means there is no icon for
            // that type, so the incident is not drawn.
            int ImgSource =  FbTextLiveEnum.valueOf(type);
            RelativeLayout.LayoutParams mParams = null;
            if(ImgSource == 0 ){
                //跳过
                continue;
            } else {
                mParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(),12), UIUtil.dip2px(MyApp.getContext(),12));
            }

            ImageView img = new ImageView(getContext());
            img.setImageResource(ImgSource);

            // Available width is the screen width minus 60dp, and the margin is width * minutes /
            // 90 in integer math. For example, a width of 1020 px at minute 45 gives 510. Minute
            // 90 or later is pinned to width - 12. applyDimension with COMPLEX_UNIT_PX returns the
            // value unchanged, so the margin is in raw pixels.
            int width = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(),60);
            if(minutes < 90){
                mParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (width * minutes) / 90, getResources().getDisplayMetrics());
            } else {
                mParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (width - 12), getResources().getDisplayMetrics());
            }
            img.setLayoutParams(mParams);
            // Party 1 goes on the home row and party 2 on the away row. Any other value is neither
            // added nor tracked.
            if(position ==1){
                rlHomeEventLayout.addView(img);
                eventIcons.add(img);
            } else if(position ==2){
                rlAwayEventLayout.addView(img);
                eventIcons.add(img);
            }
        }

        if(typeList.contains(1) && mViewPager.getCurrentItem() == 0){
            ivGoalSate.setVisibility(View.VISIBLE);
        } else {
            ivGoalSate.setVisibility(View.GONE);
        }
        // The key-event tab gets the full list and the filter flag; the filtering itself is done
        // in that fragment.
        mIndexNumberFragment.setEventDataList(allEventList, isAllEvent);

    }

    /**
     * Cancels the task and the timer and nulls both, so startTimer can always create fresh ones;
     * with neither present, it does nothing.
     */
    private void stopTimer() {
        try{
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Polling stops while the fragment is paused; onSecondResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * Stops polling in onDestroy as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}
