/*
 * Shows a day-by-day list of followed football matches, with a strip of date tabs above a
 * refreshable list, and keeps in-play rows current from socket broadcasts. Each onResume shows the
 * loading view, requests the schedule for mDateValues and registers the socket receiver; onPause
 * unregisters it and stops the clock timer. A successful reply is filtered and has its minutes
 * computed, then initDataBean rebuilds the parallel mDateList and mTabs lists and the shared
 * mResultList before redrawing tabs and list on the UI thread. Tab clicks, the calendar dialog and
 * pull-to-refresh all set or reuse mDateValues and go back through getData. Socket events patch
 * matching rows in place, and a three-second timer recomputes running minutes.
 */
package com.selnolor.android.competition.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.competition.viewbinder.AttentionViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
import com.selnolor.android.socket.util.SocketUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @Description:  赛事关注历史界面
 */
public class HistoryCollectActivity extends BaseActivity implements AttentionViewBinder.OnAttentionInterface, SocketReceiver.Message {

    private ImageView mIvBack;
    private ImageView mImgCalender;
    private RecyclerView mRecyclerView;
    private RelativeLayout mNoDataLayout;
    private SmartRefreshLayout mRefreshLayout;
    private MagicIndicator mIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Set only by the pull-to-refresh listener and cleared in whichever callback ends that
     * request, so finishRefresh is called only for loads the user pulled, not for tab, calendar or
     * resume loads.
     */
    private boolean mIsRefresh = false;
    private CalendarDialog dialog;

    private MultiTypeAdapter mAdapter;
    private AttentionViewBinder mAttentionViewBinder;
    /**
     * Handed to the adapter by reference in initRecycler, so any change to this list shows on
     * screen only after one of the adapter notify calls that follow it.
     */
    private ArrayList<ResultBean> mResultList = new ArrayList<>();

    /**
     * The date whose matches are shown; sent with every request and matched against mDateList to
     * pick the highlighted tab.
     */
    private String mDateValues;
    /**
     * mDateList holds the raw date keys and mTabs the label at the same position, so a tab index
     * read from one is valid for the other.
     */
    private ArrayList<String> mDateList = new ArrayList<>();
    private ArrayList<String> mTabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_collect_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mImgCalender = findViewById(R.id.img_calender_history);
        mIndicator = findViewById(R.id.indicators_fb_history);
        mRefreshLayout = findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = findViewById(R.id.recycler_view);
        mNoDataLayout = findViewById(R.id.rl_no_data_history);

        initListener();
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mAdapter = new MultiTypeAdapter();
        // The binder reports row taps and removals back through onItemClick and deletePosition on
        // this activity.
        mAttentionViewBinder = new AttentionViewBinder(2, this);
        mAdapter.register(ResultBean.class, mAttentionViewBinder);
        mAdapter.setItems(mResultList);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // With load-more off, the list only ever changes by a full reload through getData or by
        // socket patches.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsRefresh = true;
            getData();
        });

        mImgCalender.setOnClickListener(view -> {
            // A new dialog is built on every click, opened on the currently shown date.
            dialog = new CalendarDialog(this, mDateValues, 2);
            dialog.setOnSelectListener(s -> {
                // Choosing the date already shown, or a null result, leaves the list as is and
                // sends no request.
                if (s != null && !mDateValues.equals(s)) {
                    mDateValues = s;
                    showGlobalLoading();
                    getData();
                }
            });
            dialog.show();
        });

        mIvBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Sets the starting date; getData and the calendar comparison both read mDateValues
        // without a null check.
        mDateValues = DateUtils.getDate();
    }

    private void getData() {
        // Each reply is parsed as ResultsRes; a non-success code is routed into this same
        // callback's onFailed, so the error toasts come from one place.
        ApiRepo.INSTANCE.requestScheduleTimeList(false, mDateValues, 2, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                dismissGlobalLoading();
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                ResultsRes result = JSON.parseObject(data, ResultsRes.class);
                if (result.getCode() == ResConst.RES_CODE_SUCCESS) {
                    //关注页面只过滤数据  不用处理成列表
                    SelectService.filter(result, false);
                    resultsData = result.getData();
                    if (resultsData != null && resultsData.getResult() != null) {
                        //计算时间
                        SelectService.countMinutes(resultsData.getResult());
                    }
                    // initDataBean reads resultsData rather than taking an argument, so it has to
                    // run after the field is assigned above.
                    initDataBean();
                } else {
                    onFailed(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mIsRefresh) {
                    mIsRefresh = false;
                    // Passing false ends the pull animation as a failed refresh.
                    mRefreshLayout.finishRefresh(false);
                }
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("获取赛事异常");
                }
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                toast("获取赛事异常");
            }
        });
    }

    /**
     * Last successful reply body, kept in a field so initDataBean can read it after the callback
     * assigns it.
     */
    private ResultsRes.DataBean resultsData;

    private void initDataBean() {
        // Writes the requested date into a static field of SelectConst, where other code can read
        // it.
        SelectConst.REQ_DATE = mDateValues;
        // If the reply carries no date map, nothing below runs, and the tabs and list keep
        // whatever the previous load left.
        if (resultsData != null && resultsData.getDates() != null) {
            LinkedHashMap<String, String> date = resultsData.getDates();
            ArrayList<String> dates = new ArrayList<>();

            mDateList.clear();
            mTabs.clear();
            mResultList.clear();

            // Keys come out in insertion order because the map is a LinkedHashMap; each label
            // drops the key's first five characters and adds the mapped text on a second line.
            for (String key : date.keySet()) {
                mDateList.add(key);
                dates.add(key.substring(5) + "\n" + Objects.requireNonNull(date.get(key)));
            }
            // Starting at 1 skips the first date, matching the remove(0) below; the entry equal to
            // DateUtils.getDate() is labelled 今日 instead. Example: keys k0, k1, k2, k3 give tabs
            // for k1, k2, k3 and, after the removal, mDateList [k1, k2, k3].
            for (int i = 1; i < dates.size(); i++) {
                if (DateUtils.getDate().equals(mDateList.get(i))) {
                    mTabs.add("今日");
                } else {
                    mTabs.add(dates.get(i));
                }
            }
            //剔除第一个日期，若列表中没有当前选中的日期则补到最前面
            mDateList.remove(0);
            // A date picked from the calendar may lie outside the returned range; it is then
            // prepended to both lists with a label built the same way, so indices still match.
            // Example: picking a date not in [k1, k2, k3] gives four tabs with the pick at index
            // 0.
            if (!mDateList.contains(mDateValues)) {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }

            if (!Utils.isEmpty(resultsData.getResult())) {
                mResultList.addAll(resultsData.getResult());
            }

            // Tab and list redraws are posted to the UI thread rather than run on the callback's
            // thread.
            runOnUiThread(() -> {
                initIndicator();
                mAdapter.notifyDataSetChanged();

                // Either the list or the empty-state layout is shown, never both, depending on
                // whether this date returned any rows.
                if (mResultList.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mNoDataLayout.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initIndicator() {
        // The navigator is built once and reused; each call gives it a fresh adapter so the tab
        // count and labels follow the rebuilt mTabs.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // Because initDataBean keeps exactly one entry equal to mDateValues, exactly one tab is
        // selected; the zero-offset scroll call snaps the indicator onto it.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0f, 0);
            }
        }
    }

    /**
     * Shows loading and reloads for the tapped tab's date; the strip itself is rebuilt by
     * initDataBean when the reply arrives.
     */
    protected void onTabSelect(int index) {
        mDateValues = mDateList.get(index);
        showGlobalLoading();
        getData();
    }

    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        //指示器颜色 下划线颜色
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    /**
     * The click listener captures index, which stays aligned with mDateList until the next rebuild
     * replaces the adapter.
     */
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        // Multi-line is needed because each label holds the date and a second line of text.
        titleView.setSingleLine(false);
        //颜色随着滑动渐变
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(Color.parseColor("#F51712"));
        //字体和大小
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Equal normal and selected sizes mean only the color marks the chosen tab.
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is refetched on every resume, so returning from a match detail screen reloads the
        // whole day.
        showGlobalLoading();
        getData();
        initSetting();
    }

    private void initSetting() {
        // Lets socket events show the marquee toast only while this screen is in front; onPause
        // turns it off again.
        isSupportInvisible = true;
        initBroadcast();
    }

    private SocketReceiver broadcastReceiver;

    /**
     * Registered on each resume and unregistered on each pause, so the receiver is live only while
     * visible; registration errors are printed and swallowed.
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            registerReceiver(broadcastReceiver, intentFilter);
            // The receiver hands incoming messages to onReceive on this activity.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ResultBean bean) {
        MatchDetailActivity.enterMatchDetailActivity(this, bean.getId(), 1);
    }

    @Override
    public void deletePosition(int position) {
        // Removes first, then reports the removal and rebinds the rows after it so their positions
        // stay correct. Example: with five rows, deleting position 2 leaves four, and positions 2
        // and 3 are rebound.
        mResultList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mResultList.size() - position);

        //设置空白页面显示
        if (mResultList.size() > 0) {
            // Only the empty view is toggled here; the RecyclerView's own visibility stays as
            // initDataBean left it.
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(String data) {
        try {
            // Heartbeat and reconnect notices arrive as these plain strings and are skipped;
            // anything else is parsed twice, the outer SocketMsg and then its data field as
            // MsgBean. Any parse or lookup error, including a type the enum lacks, is logged and
            // dropped.
            if (!("1".equals(data) || "0".equals(data) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(data) || "连接断开,开启重连".equals(data))) {
                SocketMsg msg = JSON.parseObject(data, SocketMsg.class);
                socketRefresh(JSON.parseObject(msg.getData(), MsgBean.class));
                ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(msg.getBeanData().getType())));
            }
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }


    @Override
    public void onPause() {
        // With the receiver and timer stopped here, rows are not patched while another screen is
        // in front; onResume reloads the list instead.
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    private void deleteBroadcast() {
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Works when nothing is running; both references are cleared so startTimer always creates a
     * new pair.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void startTimer() {
        // Cancelling first keeps at most one timer ticking.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                // Runs on the UI thread because it mutates mResultList and notifies the adapter.
                for (int i = 0; i < mResultList.size(); i++) {
                    // Status 2 rows count one-based minutes from ot seconds, capped at 45 with the
                    // plus flag set. Example: ot 600 seconds ago gives 600/60+1 = 11; 3000 seconds
                    // ago gives 51, shown as 45 with plus.
                    if (mResultList.get(i).getS() == 2) {
                        long minutes = (System.currentTimeMillis() / 1000 - mResultList.get(i).getOt()) / 60 + 1;
                        String minute;
                        if (minutes > 45) {
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "45";
                        } else {
                            minute = "" + minutes;
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mResultList.get(i).setMinutes(minute);
                        notifyItemChanged(i);
                    } else if (mResultList.get(i).getS() == 4) {
                        long minutes = (System.currentTimeMillis() / 1000 - mResultList.get(i).getOt()) / 60 + 45 + 1;
                        String minute;
                        if (minutes > 90) {
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = "" + minutes;
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mResultList.get(i).setMinutes(minute);
                        notifyItemChanged(i);
                    }
                }
                });
            }
        };
        // Fires immediately and then every three seconds.
        timer.schedule(timerTask, 0, 3 * 1000);
    }

    private void notifyItemChanged(int pos) {
        // Skips positions past the end of the list, which can occur right after a row is removed.
        if (mAdapter != null && mResultList.size() > pos) {
            mAdapter.notifyItemChanged(pos);
        }
    }

    private void notifyItemRangeRemoved(int pos) {
        // Reports one removed position and then restarts the clock timer.
        if (mAdapter != null && mResultList.size() >= pos) {
            mAdapter.notifyItemRemoved(pos);
        }
        startTimer();
    }

    private void notifyItemInserted() {
        if (mAdapter != null) {
            // Treats the new row as appended at the end of mResultList.
            mAdapter.notifyItemInserted(mResultList.size() - 1);
        }
        startTimer();
    }

    /**
     * 主要用于赛中刷新
     */
    private void socketRefresh(MsgBean bean) {
        // Only the first row whose id equals the event id is updated, since the loop breaks after
        // it; events for matches not in the current list are ignored.
        int type = bean.getType();
        ViseLog.d("推送事件id = " + bean.getId());
        for (int i = 0; i < mResultList.size(); i++) {
            int id = mResultList.get(i).getId();
            if (bean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mResultList.get(i).getH());
                bean.setHomeName(mResultList.get(i).getH());
                bean.setAwayName(mResultList.get(i).getA());
                int homeValue = bean.getHome();
                int awayValue = bean.getAway();

                String remark = bean.getRemark();
                // An empty remark leaves the row's previous remark in place.
                if (StringUtils.isNotNull(remark)) {
                    mResultList.get(i).setR(remark);
                }

                // Event value 0 marks the home team; any other value marks away.
                if (bean.getEvent() == 0) {
                    //设置备注上显示到底是主队还是客队 1主 2客
                    mResultList.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    mResultList.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                mResultList.get(i).setEventType(type);
                // Home and away counts from the event overwrite the row's totals rather than being
                // added to them.
                switch (type) {
                    case 54:
                        //开赛时间
                        mResultList.get(i).setOt(bean.getOpenTime());
                        // Starting the timer here makes running minutes tick once the kickoff time
                        // is stored.
                        startTimer();
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        //黄牌
                        mResultList.get(i).setHy(homeValue);
                        mResultList.get(i).setAy(awayValue);
                        ViseLog.d("switch分发 黄牌" + mResultList.get(i).getH());
                        break;
                    case 28:
                        //下半场开始
                        long minutes = (System.currentTimeMillis() / 1000 - bean.getOpenTime()) / 60 + 45 + 1;
                        String minute;
                        if (minutes > 90) {
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = "" + minutes;
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        // Status becomes 4 so later timer ticks use the second-half formula from
                        // this open time.
                        mResultList.get(i).setOt(bean.getOpenTime());
                        mResultList.get(i).setS(4);
                        mResultList.get(i).setMinutes(minute);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        mResultList.get(i).setHy(homeValue);
                        mResultList.get(i).setAy(awayValue);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        mResultList.get(i).setHr(homeValue);
                        mResultList.get(i).setAr(awayValue);
                        break;
                    case ScoreConst.EVENT_GOAL:
                        //进球
                        mResultList.get(i).setHs(homeValue);
                        mResultList.get(i).setAs(awayValue);
                        ViseLog.d("switch分发 进球" + mResultList.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        //角球
                        mResultList.get(i).setHc(homeValue);
                        mResultList.get(i).setAc(awayValue);
                        ViseLog.d("switch分发 角球" + mResultList.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        //红牌
                        mResultList.get(i).setHr(homeValue);
                        mResultList.get(i).setAr(awayValue);
                        ViseLog.d("switch分发 红牌" + mResultList.get(i).getH());
                        break;
                    case 10:
                        //上半场计时
                        if (mResultList.get(i).getS() == 1) {
                            mResultList.get(i).setS(2);
                        }
                        // Uses the row's stored ot rather than the event's open time.
                        long mins = (System.currentTimeMillis() / 1000 - mResultList.get(i).getOt()) / 60 + 1;
                        String min;
                        if (mins > 45) {
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            min = "45";
                        } else {
                            min = "" + mins;
                            mResultList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mResultList.get(i).setMinutes(min);
                        break;
                    case 11:
                        //半场结束，记录半场比分
                        mResultList.get(i).setS(3);
                        mResultList.get(i).setHs(homeValue);
                        mResultList.get(i).setAs(awayValue);
                        // Reads the scores just written, so the half-time fields equal this
                        // event's home and away values.
                        mResultList.get(i).setHhs(mResultList.get(i).getHs());
                        mResultList.get(i).setAhs(mResultList.get(i).getAs());
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        //比分
                        mResultList.get(i).setHs(homeValue);
                        mResultList.get(i).setAs(awayValue);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        mResultList.get(i).setHc(homeValue);
                        mResultList.get(i).setAc(awayValue);
                        break;
                    case 55:
                        // The row is dropped after its status change; the removal helper also
                        // restarts the timer.
                        mResultList.get(i).setS(1);
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        break;
                    case 12:
                        //只要调到已完场 就移动该场比赛到底部
                        ResultBean result = mResultList.get(i);
                        result.setS(8);
                        // The same object is moved, so its updated fields go with it; removal and
                        // append each restart the timer.
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        mResultList.add(result);
                        notifyItemInserted();
                        break;
                    case 60:
                        //直接删除
                        mResultList.remove(i);
                        notifyItemRangeRemoved(i);
                        break;
                    default:
                        break;
                }
                // Runs after every case, including ones that removed the row, so it refreshes
                // whichever row now sits at position i, if any.
                notifyItemChanged(i);
                if (isSupportInvisible) {
                    //socket 跑马灯
                    SocketUtil.toast(bean, this);
                }
                break;
            }
        }
    }

    /**
     * True between onResume and onPause; gates the marquee toast in socketRefresh.
     */
    private boolean isSupportInvisible = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the binder created in initRecycler.
        mAttentionViewBinder.onDestroyView();
    }
}
