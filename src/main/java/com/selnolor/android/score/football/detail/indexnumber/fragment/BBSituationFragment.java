/*
 * Shows the live situation of one basketball match: a RecyclerView with two rows, a home/away
 * trend line chart with a progress seek bar, and a pager with a text live page and a technical
 * statistics page. The first row is the BBDTMain passed in the arguments, and the second is a
 * statistics row. Each time the fragment becomes visible, it either polls the statistics endpoint
 * every 10 seconds, when the event status is below 10, or requests it once. Each response
 * refreshes the trend chart, the statistics page and the second row. Socket messages that reach
 * onReceive are filtered to this match's id and to score event types, and their scores are written
 * into the shared BBDTMain so the first row redraws. The timer stops when the fragment becomes
 * invisible or its view is destroyed.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.BaseSupportFragment;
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
 * Implements BBSocketReceiver.Message so pushed socket text reaches onReceive; both the polling
 * path and the socket path end by changing shared state (mItems, dtMain) and notifying mAdapter
 * for one row index.
 */
public class BBSituationFragment extends BaseSupportFragment implements BBSocketReceiver.Message {

    //主场球队颜色数组
    private ArrayList<Integer> homePieColors = new ArrayList<>();
    //主场球队得分数组
    private ArrayList<Integer> homeValueList = new ArrayList<>();
    //客场场球队得分数组
    private ArrayList<Integer> awayValueList = new ArrayList<>();
    //主场趋势图线图示类
    private LineChartManager mHomeChartManager;
    private LineChart mHomeTrendChart;
    //主场球队线的绘制点集合
    private ArrayList<Entry> mLineValues1 = new ArrayList<>();
    //客场球队线的绘制点集合
    private ArrayList<Entry> mLineValues2 = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Holds exactly two rows once init has run. Index 0 is the same BBDTMain instance as dtMain,
     * so setScore's in-place edits show after notifyItemChanged(0). Index 1 is a BBLiveImdlRes
     * whose data getPlayerList replaces before notifyItemChanged(1).
     */
    private List<Object> mItems = new ArrayList<>();
    private View rootView;
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_BEAN = "KEY_BEAN";
    /**
     * Match id from the arguments; it is sent with the statistics request and parsed as an int in
     * socketRefresh to match pushed events, so a non-numeric value throws there, inside
     * onReceive's try block.
     */
    private String compId;
    /**
     * Match header from the arguments; when it or its data is null, onCreateView returns the bare
     * layout and initZhi does nothing, so no view is set up and no request runs.
     */
    private BBDTMain dtMain;
    /**
     * Child pages in pager order: index 0 is the text live page and index 1 the statistics page,
     * matching mTitles and the two radio buttons.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    //趋势图下viewpage
    private RadioGroup rg_tab_layout;
    private ViewPagerForScrollView mViewPager;

    //文字直播
    private BBTextLiveFragment mLiveFragment;
    private RadioButton rbTextLive;
    //数据统计
    private BBTechnicalStatisticsFragment mStatisticsFragment;
    private RadioButton rbStatist;

    //可选的指数公司id
    private int item_companyId[] = {SettingConst.ODDS_COMPANY_BET, SettingConst.ODDS_COMPANY_CROWN};
    /**
     * Index into item_companyId, loaded from preferences in init with a default of 1, which
     * selects the second company id.
     */
    private int position_item = 0;
    private int[] location = new int[2];
    /**
     * Preference key under which the chosen company index is stored and read back.
     */
    private String KEY_ITEM = "IndexNumCompany_SelectedItem_BB";

    private String mTitles[] = {"文字直播","技术统计"};

    /**
     * Packs compId and dtMain into the argument bundle under KEY_ID and KEY_BEAN so that onCreate
     * can restore them, also when the system recreates the fragment from its saved arguments.
     */
    public static BBSituationFragment getInstance(BBDTMain dtMain,
                                                  String compId
    ) {
        BBSituationFragment sf = new BBSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        bundle.putParcelable(KEY_BEAN, dtMain);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: the two binders must be registered, and the chart and pager views
        // looked up, before init adds rows and before any request callback touches these fields.
        rootView = inflater.inflate(R.layout.fr_bb_score_detail_situation, null);
        ButterKnife.bind(this, rootView);
        // This early return leaves recyclerView's adapter, the chart fields and the pager fields
        // unset; initZhi checks the same condition, so no request then runs against them.
        if (dtMain == null || dtMain.getData() == null) return rootView;
        // With no item animator, the row rebinds that every poll triggers replace the row without
        // a change animation.
        recyclerView.setItemAnimator(null);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        mAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        // BBDTMain rows use the process binder and BBLiveImdlRes rows use the statistics binder;
        // init adds one row of each type.
        mAdapter.register(BBLiveImdlRes.class, new TecStatisticsViewBinder());
        mAdapter.setItems(mItems);
        recyclerView.setAdapter(mAdapter);

        initLineChart(rootView);
        initViewPager(rootView);
        init();

        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so polling restarts each time, while
        // onSupportInvisible stops the timer so no requests run while the fragment is hidden.
        initZhi();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    private void initZhi() {
        if (dtMain == null || dtMain.getData() == null) return;
        // A status below 10 starts repeating requests; any other status, or a missing event, gets
        // a single request.
        if (dtMain.getData() != null && dtMain.getData().getEvent() != null && dtMain.getData().getEvent().getStatus() < 10) {
            //如果没有结束，启动定时器获取静态接口数据
            startTimer();
        } else {
            getPlayerList();
        }
    }

    //定时器
    private Timer timer;
    /**
     * Together with timer, non-null only between startTimer and the next stopTimer.
     */
    private TimerTask timerTask;

    /**
     * 开启计时器任务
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
        // A delay of 0 and a period of 10 * 1000 ms run getPlayerList at once and then every 10
        // seconds on the Timer's own thread; the catch above keeps an exception in one run from
        // ending that thread and with it all later runs.
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // Cancels and nulls both the Timer and its task, so a later startTimer builds fresh ones;
        // calling it when nothing is running does nothing.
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

    private void getPlayerList() {
        // Requests statistics for compId; failures and errors are ignored, so the views keep
        // whatever the last successful response set.
        Api.requestBBSituationStatistics(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes bbLiveImdlRes) {
                // A response can arrive after the view is gone, because a run may already be in
                // flight when stopTimer is called, so this returns before any view field is used.
                if (isViewDestroyed) return;
                if (dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null) {
                    // The tabs, pager and trend block show only for statuses 2 through 10
                    // inclusive; for other statuses they are hidden, but the data below is still
                    // applied.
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
                // A null response or null data skips every update; setTrendData also reads
                // dtMain's home and away teams for the two logos.
                if (bbLiveImdlRes != null && bbLiveImdlRes.getData() != null){
                    //设置趋势图
                    setTrendData(bbLiveImdlRes.getData().getTrendRes());
                    //设置统计数据
                    if (bbLiveImdlRes.getData().getHomeTotal() != null && bbLiveImdlRes.getData().getAwayTotal() != null){
                        // The statistics page receives totals only when both the home and away
                        // totals are present.
                        mStatisticsFragment.setStatisticsData(bbLiveImdlRes.getData().getHomeTotal(),bbLiveImdlRes.getData().getAwayTotal());
                    }
                    ((BBLiveImdlRes)mItems.get(1)).setData(bbLiveImdlRes.getData());
                    mAdapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onFailed(int failed, String errjson) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private TextView mTvMaxValue, mTvMinValue, mTv3rd, mTv4th;
    private LinearLayout lineTrend3rd, lineTrend4th;
    private ImageView mIvHomeLogo, mIvAwayLogo;
    private SeekBar trendSeek;
    private RelativeLayout mRlTrendLayout;
    /**
     * Flattens the four period lists into one point per value, draws a home line and an away line,
     * scales the Y axis to plus and minus max, and sizes the X axis to the expected number of
     * points.
     */
    private void setTrendData(BBLiveImdlRes.DataBean.MatchTrendBean bean) {
        ImageUtils.loadImage(mIvHomeLogo,dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(mIvAwayLogo,dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);

        // Cleared on each call so points from an earlier response are not appended to.
        homeValueList.clear();
        awayValueList.clear();
        int total = 0;

        if (bean != null){
            // Both end labels use getMax, one with a plus sign and one with a minus sign, because
            // the axis set below is symmetric around zero.
            mTvMaxValue.setText("+" + bean.getMax());
            mTvMinValue.setText("-" + bean.getMax());
            //设置Y轴长度
            mHomeChartManager.setLeftYAxisRange(bean.getMax(), -bean.getMax());
            //共多少场次
            total = bean.getCount() * bean.getPer();
            //count为2时隐藏第3、4段
            if (bean.getCount() == 2){
                mTv3rd.setVisibility(View.GONE);
                mTv4th.setVisibility(View.GONE);
                lineTrend3rd.setVisibility(View.GONE);
                lineTrend4th.setVisibility(View.GONE);
            }else {
                mTv3rd.setVisibility(View.VISIBLE);
                mTv4th.setVisibility(View.VISIBLE);
                lineTrend3rd.setVisibility(View.VISIBLE);
                lineTrend4th.setVisibility(View.VISIBLE);
            }
            // Each value goes to exactly one side: a positive value is a home point with 0 for
            // away, and zero or a negative value is an away point with 0 for home. For example,
            // first = [3, -2, 0] gives home [3, 0, 0] and away [0, -2, 0], which keeps both lists
            // the same length.
            if (bean.getFirst() != null && bean.getFirst().size() > 0){
                for (Integer item : bean.getFirst()){
                    if (item > 0){
                        homeValueList.add(item);
                        awayValueList.add(0);
                    }
                    else {
                        homeValueList.add(0);
                        awayValueList.add(item);
                    }
                }
            }
            // Second-period values are appended after the first, so X indices continue in period
            // order; the third and fourth lists follow the same way.
            if (bean.getSecond() != null && bean.getSecond().size() > 0){
                for (Integer item : bean.getSecond()){
                    if (item > 0){
                        homeValueList.add(item);
                        awayValueList.add(0);
                    }
                    else {
                        homeValueList.add(0);
                        awayValueList.add(item);
                    }
                }
            }
            if (bean.getThird() != null && bean.getThird().size() > 0){
                for (Integer item : bean.getThird()){
                    if (item > 0){
                        homeValueList.add(item);
                        awayValueList.add(0);
                    }
                    else {
                        homeValueList.add(0);
                        awayValueList.add(item);
                    }
                }
            }
            if (bean.getFourth() != null && bean.getFourth().size() > 0){
                for (Integer item : bean.getFourth()){
                    if (item > 0){
                        homeValueList.add(item);
                        awayValueList.add(0);
                    }
                    else {
                        homeValueList.add(0);
                        awayValueList.add(item);
                    }
                }
            }
        }

        //设置折线图数据
        if (homeValueList.size() > 0) {
            //主场球队颜色
            int lineColor1 ;
            // A set with one distinct value means a flat line, for example all zeros. That line
            // then gets the near-white colour, and its first point is set to 1. The same check is
            // made separately for the away list below.
            if (new HashSet<>(homeValueList).size() > 1) {
                //数据有变化，显示颜色
                lineColor1 = Color.parseColor("#F5C0C1");
            } else {
                lineColor1 = Color.parseColor("#FCFAFE");//显示白点
                homeValueList.set(0,1);
            }
            int lineColor2 ;
            if (new HashSet<>(awayValueList).size() > 1) {
                //数据有变化，显示颜色
                lineColor2 = Color.parseColor("#A1E0FD");
            } else {
                lineColor2 = Color.parseColor("#FCFAFE");//显示白点
                awayValueList.set(0,1);
            }

            //填充要绘制的数组
            mLineValues1.clear();
            mLineValues2.clear();
            // X is the position in the flattened list, so points of later periods sit to the right
            // of earlier ones.
            for (int i = 0; i < homeValueList.size(); i++) {
                if (homeValueList.get(i) != null){
                    mLineValues1.add(new Entry(i, homeValueList.get(i)));
                }

            }
            for (int i = 0; i < awayValueList.size(); i++) {
                if (awayValueList.get(i) != null){
                    mLineValues2.add(new Entry(i,awayValueList.get(i)));
                }

            }
            mHomeTrendChart.setVisibility(View.VISIBLE);
            // The axis length is the larger of the points so far and total, so points beyond count
            // * per still fit on the chart.
            mHomeChartManager.setXAxisMax(Math.max(mLineValues1.size(),total));
            mHomeChartManager.setData(false,mLineValues1,mLineValues2,lineColor1, lineColor2);
        } else {
            mHomeTrendChart.setVisibility(View.GONE);
        }
        // The disabled seek bar acts as a progress marker: its max matches the X axis and its
        // progress is the home point count, for example 20 of 48.
        trendSeek.setMax(Math.max(mLineValues1.size(),total));
        trendSeek.setProgress(mLineValues1.size());
        trendSeek.setEnabled(false);
    }

    private void toDetail(int position) {
        if (dtMain == null) return;
        Log.w("指数参数","position:"+position+";compId:"+compId+";homeName:"+dtMain.getData().getHome().getNameZh()+";awayName:"+dtMain.getData().getAway().getNameZh()+";companyId:"+item_companyId[position_item]);
        Intent it = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        it.putExtra("position", position);
        it.putExtra("compId", compId);
        it.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        it.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        it.putExtra("companyId", item_companyId[position_item]);
        startActivity(it);
    }

    //显示公司弹框
    private void showItemMenu(View view) {
        // 获取控件在屏幕上的位置
        view.getLocationOnScreen(location);
        // 显示窗口
        IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(),position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int position) {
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
        popup.showAsDropDown(view, AppUtil.getScreenWidth(getActivity()),
                AppUtil.getScreenHeight(getActivity()) - location[1]);
        backgroundAlpha(0.7f);  //0.0-1.0

    }

    /**
     * 设置屏幕透明度
     * @param bgAlpha  0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Returns early when the fragment is detached, since there is then no window to change.
        if (getActivity() == null){
            return;
        }
        // Changes the alpha of the whole activity window: 1 restores it, and lower values dim it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void init() {

        // A default of 1 is used when nothing has been saved yet.
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM, 1);


        //添加全场进程，统计
        mItems.clear();
        mItems.add(dtMain);
        mItems.add(new BBLiveImdlRes());
        mAdapter.notifyItemRangeInserted(0, 2);

    }

    /**
     * @param view 参数为加载目标view
     */
    private void initLineChart(View view) {
        //趋势图标题
        mRlTrendLayout = view.findViewById(R.id.bb_trend_layout);
        mIvHomeLogo = view.findViewById(R.id.iv_home_logo);
        mIvAwayLogo = view.findViewById(R.id.iv_away_logo);
        trendSeek = view.findViewById(R.id.trend_seekbar);
        //折线图
        mHomeTrendChart = view.findViewById(R.id.trend_line_chart_home);
        //两端提示信息
        mTvMaxValue = view.findViewById(R.id.tv_max_value);
        mTvMinValue = view.findViewById(R.id.tv_min_value);
        mTv3rd = view.findViewById(R.id.tv_trend_3rd);
        mTv4th = view.findViewById(R.id.tv_trend_4th);
        lineTrend3rd = view.findViewById(R.id.line_trend_3rd);
        lineTrend4th = view.findViewById(R.id.line_trend_4th);

        homePieColors.clear();
        homePieColors.add(Color.parseColor("#F5C0C1"));
        homePieColors.add(Color.parseColor("#A1E0FD"));
        //主场
        mHomeChartManager = new LineChartManager(mHomeTrendChart);

    }

    private void initViewPager(View view){
        //标题
        rbTextLive = view.findViewById(R.id.rb_text_live);
        rbStatist = view.findViewById(R.id.rb_technical_statist);
        rg_tab_layout = view.findViewById(R.id.rg_tab_layout);
        //viewPage
        mViewPager = view.findViewById(R.id.vp_ball_type);

        mFragments.clear();
        // Each child page receives the pager and its own page index, 0 and 1, matching its
        // position in mFragments.
        mLiveFragment = BBTextLiveFragment.getInstance(dtMain,compId,mViewPager,0);
        mStatisticsFragment = BBTechnicalStatisticsFragment.getInstance(dtMain, compId,mViewPager,1);
        mFragments.add(mLiveFragment);
        mFragments.add(mStatisticsFragment);

        //初始化适配器
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Only rbTextLive has a listener. Checking it shows page 0, and unchecking it, which
        // RadioGroup does when rbStatist is checked, shows page 1. The pager height for the target
        // page is recalculated on a new thread.
        rbTextLive.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                new Thread(()->mViewPager.resetHeight(getActivity(),0)).start();
                mViewPager.setCurrentItem(0);
            } else {
                new Thread(()->mViewPager.resetHeight(getActivity(),1)).start();
                mViewPager.setCurrentItem(1);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step with swipes; checking a button here fires the listener
                // above, which selects the same page again.
                if (position == 0) {
                    rbTextLive.setChecked(true);
                } else {
                    rbStatist.setChecked(true);
                }
            }
        });
        // Starts on the text live page, sized for that page.
        mViewPager.resetHeight(getActivity(),0);
        mViewPager.setCurrentItem(0);



    }

    /**
     * 刷新比分
     */
    public void socketRefresh(BBSocketEvent bbSocketEvent) {
        // Ignores pushes that arrive after the view is destroyed or when no match id is known.
        if (isViewDestroyed){
            return;
        }
        if (TextUtils.isEmpty(compId)) return;
        // The event payload is itself a JSON string inside the socket message, so it is parsed a
        // second time here.
        BBEvent event = JSON.parseObject(bbSocketEvent.getData(), BBEvent.class);
        int intbflscId = Integer.parseInt(compId);
        //只处理当前比赛的推送
        if (event.getId() == intbflscId) {
            // Types 1, 3, 4 and 5 update scores; types 2 and 7 fall into an empty branch, and any
            // other type is ignored.
            if(event.getType() == 1 || event.getType() == 3 || event.getType() == 4 || event.getType() == 5){
                //比分
                setScore(bbSocketEvent);
            }  else if(event.getType() == 2 || event.getType() == 7){
                //2、7 赔率，暂不处理
            }
        }
    }

    //更新赔率数据
    private void setPL(BBSocketEvent bbSocketEvent) {
        BBOddsBean bbOddsBean = JSON.parseObject(bbSocketEvent.getData(), BBOddsBean.class);
        BBOddsBean.OddsBean oddsBean = bbOddsBean.getOdds();
        if (oddsBean.getCompanyId() != item_companyId[position_item]){
            return;
        }
        if ((oddsBean.getOddsType() != 2)){
            return;
        }
        //让 终/始盘
        if (oddsBean.getDataType()== 2 || oddsBean.getDataType() == 3){
            if (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size() != 0){
                for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size(); i++) {
                    BBImdlIndexNum.DataBean.IndexNumberBean asiaInfo =  ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i);
                    if (item_companyId[position_item] == asiaInfo.getCid()){
                        //公司终盘颜色 左
                        if (Double.parseDouble(oddsBean.getLeft())  < Double.parseDouble(asiaInfo.getEndLeft())){
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(1);
                        }else if (Double.parseDouble(oddsBean.getLeft()) > Double.parseDouble(asiaInfo.getEndLeft())){
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(2);
                        }else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(0);
                        }
                        //公司终盘颜色 右
                        if (Double.parseDouble(oddsBean.getRight())  < Double.parseDouble(asiaInfo.getEndRight())){
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(1);
                        }else if (Double.parseDouble(oddsBean.getRight()) > Double.parseDouble(asiaInfo.getEndRight())){
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(2);
                        }else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(0);
                        }
                        //公司终盘
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight(oddsBean.getRight());
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndMiddle(oddsBean.getMiddle());
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft(oddsBean.getLeft());
                        break;
                    }
                }
            }
        }
        //大 终/始盘
        if (oddsBean.getOddsType() == 3 && (oddsBean.getDataType()== 2 || oddsBean.getDataType() == 3)){
            if (((BBImdlIndexNum) mItems.get(0)).getData().getBs().size() == 0){
                return;
            }
            for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getBs().size(); i++) {
                BBImdlIndexNum.DataBean.IndexNumberBean bsInfo =  ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i);
                if (item_companyId[position_item] == bsInfo.getCid()){
                    //公司终盘颜色 左
                    if (Double.parseDouble(oddsBean.getLeft())  < Double.parseDouble(bsInfo.getEndLeft())){
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(1);
                    }else if (Double.parseDouble(oddsBean.getLeft()) > Double.parseDouble(bsInfo.getEndLeft())){
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(2);
                    }else{
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(0);
                    }
                    //公司终盘颜色 右
                    if (Double.parseDouble(oddsBean.getRight())  < Double.parseDouble(bsInfo.getEndRight())){
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(1);
                    }else if (Double.parseDouble(oddsBean.getRight()) > Double.parseDouble(bsInfo.getEndRight())){
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(2);
                    }else {
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(0);
                    }
                    //公司终盘
                    ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight(oddsBean.getRight());
                    ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndMiddle(oddsBean.getMiddle());
                    ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft(oddsBean.getLeft());
                    break;
                }
            }
        }
        mAdapter.notifyItemChanged(0);
    }

    //更新比分
    private void setScore(BBSocketEvent bbSocketEvent) {
        // Writes scores straight into dtMain, which is also row 0 of mItems, and then rebinds that
        // row.
        if (dtMain == null || dtMain.getData() == null || dtMain.getData().getEvent() == null){
            return;
        }
        BBEventBean bbEventBean = JSON.parseObject(bbSocketEvent.getData(), BBEventBean.class);
        // A null parse result stops here before any field is read.
        if (bbEventBean == null) return;
        //比赛状态
        bbEventBean.getState();
        //主客标识
        Integer away = bbEventBean.getEvent();
        if (bbEventBean.getTotalScore() != null){
            dtMain.getData().getEvent().setTotalScore(bbEventBean.getTotalScore());
        }
        if (bbEventBean.getDiffScore() != null) {
            dtMain.getData().getEvent().setDiffScore(bbEventBean.getDiffScore());
        }
        //更新指定队比分
        if (away != null){
            if (away == 0){
                setValue(1,bbEventBean);
            }else {
                setValue(0,bbEventBean);
            }
        }
        mAdapter.notifyItemChanged(0);

    }

    /**
     * Maps each non-null score field to a type code for updateBean: periods one to four become 0
     * to 3, overtime becomes 4 and the overall score becomes 5. Null fields leave the stored value
     * unchanged.
     */
    private void setValue(int away,BBEventBean bean){
        if (bean.getOneScore() != null){
            updateBean(away,0,bean.getOneScore());
        }
        if (bean.getTwoScore() != null){
            updateBean(away,1,bean.getTwoScore());
        }
        if (bean.getThreeScore() != null){
            updateBean(away,2,bean.getThreeScore());
        }
        if (bean.getFourScore() != null){
            updateBean(away,3,bean.getFourScore());
        }
        if (bean.getOtScore() != null){
            updateBean(away,4,bean.getOtScore());
        }
        if (bean.getScore() != null){
            updateBean(away,5,bean.getScore());
        }
    }

    /**
     * An away value of 0 writes to the away team, and any other value writes to the home team; a
     * type outside 0 to 5 changes nothing.
     */
    private void updateBean(int away,int type,int score){
        //客
        if (away == 0){
            if (type == 0){
                dtMain.getData().getAway().setFirst(score);
            }else if (type == 1){
                dtMain.getData().getAway().setSecond(score);
            }else if (type == 2){
                dtMain.getData().getAway().setThird(score);
            }else if (type == 3){
                dtMain.getData().getAway().setFourth(score);
            }else if (type == 4){
                dtMain.getData().getAway().setOts(score);
            }else if (type == 5){
                dtMain.getData().getAway().setScore(score);
            }
        }else {//主
            if (type == 0){
                dtMain.getData().getHome().setFirst(score);
            }else if (type == 1){
                dtMain.getData().getHome().setSecond(score);
            }else if (type == 2){
                dtMain.getData().getHome().setThird(score);
            }else if (type == 3){
                dtMain.getData().getHome().setFourth(score);
            }else if (type == 4){
                dtMain.getData().getHome().setOts(score);
            }else if (type == 5){
                dtMain.getData().getHome().setScore(score);
            }
        }

    }

    @Override
    public void onReceive(String message) {
        try {
            // Heartbeat strings are matched exactly and dropped before parsing; anything else is
            // parsed as a BBSocketEvent, and parse or number errors are caught and printed rather
            // than thrown.
            if("1".equals(message)||"0".equals(message) || "BB WebSocket 收到心跳包响应：1".equals(message) || "WebSocket 向后端发送心跳包 0".equals(message))return;
                if (isViewDestroyed){
                    return;
                }
                BBSocketEvent bbSocketEvent = JSON.parseObject(message, BBSocketEvent.class);
                socketRefresh(bbSocketEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling together with the view, before deleteBroadcast_BB is called.
        stopTimer();
        deleteBroadcast_BB();
    }

    /**
     * Serves pages from mFragments and titles from mTitles by position, so both must keep the same
     * length and order.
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
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
            // recreates the pages instead of keeping the existing ones.
            return POSITION_NONE;
        }
    }

}
