/*
 * Shows one day's list of AI-picked football matches, fetched by date through Api.requestFBAiList,
 * and keeps it up to date while it is on screen. Each successful fetch fills mDatas with the full
 * list and copies the first page into mItems, the list the adapter shows. loadMore then appends
 * further pages of pageSize from mDatas. While the fragment is resumed, a broadcast receiver
 * passes socket pushes to socketRefresh, which patches the matching Imdl in place, and a 5-second
 * timer recomputes running match minutes; onPause stops both. Nothing is fetched unless
 * LoginService.isAutoLogin() holds; otherwise onResume shows a login prompt.
 */
package com.selnolor.android.competition.fragment;

import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.entity.AiListModel;
import com.selnolor.android.competition.viewbinder.ImdlViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
import com.selnolor.android.socket.util.SocketUtil;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AiStandardFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_chase_rate)
    TextView tvChaseRate;
    @BindView(R.id.tv_chase_percent)
    TextView tvChasePercent;
    @BindView(R.id.ll_hit_match)
    LinearLayout llHitMatch;
    @BindView(R.id.ll_chase)
    LinearLayout llChase;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Date string that is shown in the header and sent, reformatted to yyyyMMdd, with each
     * request. It starts as today in initViews and is replaced by updateValue.
     */
    private String mDateValues;
    /**
     * Full list from the last fetch. mItems always holds a prefix of it with the same Imdl
     * objects, so index i means the same match in both lists for shown rows, and updateItem(i) can
     * use an mDatas index as the adapter position.
     */
    private List<Imdl> mDatas = new ArrayList<>();
    private int pageSize = 10;
    /**
     * One-based count of pages copied into mItems; reset to 1 on every refresh.
     */
    private int curPage = 1;
    /**
     * Size of the fetched list, lowered when a match is removed; refreshState compares the shown
     * count against it to decide whether more pages remain.
     */
    private int totalNum;
    /**
     * True only between initSetting and onPause; socket toasts are shown only while it is set.
     */
    private boolean isSupportInvisible = false;
    private SocketReceiver broadcastReceiver;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BusUtils.register(this);
        tvIntroduce.setText("根据各大机构初指数值来判断出让指方获胜");
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // The binder calls back into onItemClick and onRefreshAttention on this fragment.
        ImdlViewBinder viewBinder = new ImdlViewBinder(0, false ,this);
        mAdapter.register(Imdl.class, viewBinder);

        // Defaults to today's date until updateValue supplies another one.
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        // The hit and chase rows stay hidden until a fetch returns counts worth showing.
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    /**
     * Left empty because loading is done in onResume instead.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
        refresh();
    }

    /**
     * Pages through mDatas locally with no request. For example, with 25 matches and curPage going
     * from 1 to 2, start is 10 and end is min(20, 25) = 20; the next call gives 20 to 25.
     */
    @Override
    protected void loadMore() {
        // An empty list means no fetch has succeeded yet, so there is nothing to page through.
        if (mItems.isEmpty()) return;
        ++curPage;
        int start = (curPage - 1) * pageSize;
        int end = Math.min(start + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(start, end));
        // start equals the previous mItems size because mItems is a prefix of mDatas, so the
        // inserted range lines up with the new rows.
        mAdapter.notifyItemRangeInserted(start, end - start);
        refreshState(mItems.size());
    }

    /**
     * A successful fetch clears and rebuilds both lists, so a refresh replaces the data rather
     * than merging it.
     */
    @Override
    protected void refresh() {
        curPage = 1;
        if (LoginService.isAutoLogin()) {
            getAiStandardData();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onItemClick(Imdl imdl) {
        MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
    }

    @Override
    public void onRefreshAttention() {

    }

    /**
     * 初始化配置
     */
    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        // Any exception here, for example from a detached activity, is printed and swallowed, and
        // the fragment then gets no socket updates.
        try {
            final IntentFilter theFilter = new IntentFilter();
            theFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, theFilter);
            // From here on, each socket broadcast reaches onReceive.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteBroadcast() {
        // Unregistering a receiver that is not registered throws, and the catch absorbs that.
        try {
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops socket updates and the minute timer while the fragment is not in front; onResume
     * starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    public void onReceive(String str) {
        try {
            // Heartbeat and connection-status texts carry no match data and are dropped.
            if ("1".equals(str)|| "0".equals(str)||"OkHttpClient WebSocket 向后端发送心跳包 0".equals(str)
                    || "连接断开,开启重连".equals(str)) {
                //接受心跳包
                return;
            }
            // The envelope's data field is itself a JSON string that holds the match event. Any
            // parse failure is only logged.
            SocketMsg socketMsg = JSON.parseObject(str,SocketMsg.class);//str 为数据
            ViseLog.d("the socket data is " + socketMsg);
            MsgBean msg = JSON.parseObject(socketMsg.getData(),MsgBean.class);
            socketRefresh(msg);
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Finds the pushed match by id with a linear search, updates it, redraws its row and returns,
     * so each push changes at most one entry. When no id matches, nothing happens.
     */
    private void socketRefresh(MsgBean msg) {
        if (mDatas.isEmpty()) return;
        int event_type = msg.getType();
        for (int i = 0; i < mDatas.size(); i++) {
            int matchId = mDatas.get(i).getId();
            if (msg.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                msg.setHomeName(mDatas.get(i).getH());
                msg.setAwayName(mDatas.get(i).getA());
                int homeScore = msg.getHome();
                int awayScore = msg.getAway();
                String remark = msg.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    mDatas.get(i).setR(remark);
                }
                // 0 home  1 away
                if (msg.getEvent() == 0) {
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                mDatas.get(i).setEventType(event_type);
                // In the count events, msg home and away carry the new totals for each team, and
                // these replace the stored pair rather than being added to it.
                switch (event_type) {
                    case ScoreConst.EVENT_GOAL:
                        //进球事件
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        //角球事件
                        mDatas.get(i).setHc(homeScore);
                        mDatas.get(i).setAc(awayScore);
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        //黄牌
                        mDatas.get(i).setHy(homeScore);
                        mDatas.get(i).setAy(awayScore);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        mDatas.get(i).setHr(homeScore);
                        mDatas.get(i).setAr(awayScore);
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    // Without a kickoff time the minute can't be computed. The continue moves on
                    // to the next list entry, so this row is neither redrawn nor toasted.
                    case 10:
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                            continue;
                        }
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        //10 比赛开始
                        long totalTime = System.currentTimeMillis() / 1000;
                        // ot holds seconds since the epoch as a string. If 600 s have passed, the
                        // result is 600 / 60 + 1 = 11. Past 45 the display stays at "45" and the
                        // plus flag is set.
                        long matchTime = ((totalTime - Long.parseLong(mDatas.get(i).getOt())) / 60) + 1;
                        String timeStr;
                        if (matchTime > 45) {
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            timeStr = "45";
                        } else {
                            timeStr = matchTime + "";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mDatas.get(i).setMinutes(timeStr);
                        break;
                    // Stores the final scores and also copies them into the Hhs/Ahs pair.
                    case 11:
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                    case 28:
                        // 下半场开始
                        long all_time = (System.currentTimeMillis() / 1000 - (msg.getOpenTime())) / 60 + 46;
                        String new_time ;
                        if (all_time > 90) {
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            new_time = "90";
                        } else {
                            new_time = all_time+"";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        // Saving the open time as ot lets normalStartTask keep counting from the
                        // same base once status 4 is set.
                        mDatas.get(i).setOt(msg.getOpenTime()+"");
                        mDatas.get(i).setS(4);
                        mDatas.get(i).setMinutes(new_time);
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        // 下半场进球事件
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);

                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        // 下半场红牌
                        mDatas.get(i).setHr(homeScore);
                        mDatas.get(i).setAr(awayScore);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        // 下半场角球
                        mDatas.get(i).setHc(homeScore);
                        mDatas.get(i).setAc(awayScore);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        // 下半场黄牌
                        mDatas.get(i).setHy(homeScore);
                        mDatas.get(i).setAy(awayScore);
                        break;
                    case 54:
                        //半场
                        mDatas.get(i).setOt(msg.getOpenTime()+"");
                        startTimer();
                        break;
                    case 55:
                        mDatas.get(i).setS(1);
                        break;
                    // Removes the match from both lists so mItems stays a prefix of mDatas, then
                    // backfills one row. For example, with 10 of 25 shown and index 3 removed,
                    // mDatas has 24 entries and mItems 9, so mDatas[9] is added back to refill the
                    // page.
                    case 60:
                        // 比赛完之后删除比赛
                        mDatas.remove(i);
                        totalNum--;
                        if (i < mItems.size()) {
                            mItems.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            if (mItems.size() < mDatas.size()) {
                                mItems.add(mDatas.get(mItems.size()));
                                mAdapter.notifyItemInserted(mItems.size() - 1);
                            }
                        }
                }
                // Redraws the row now at index i, which after a removal is the match that moved up
                // into it.
                updateItem(i);
                if (isSupportInvisible) {
                    SocketUtil.toast(msg, getActivity());
                }
                return;
            }
        }
    }

    /**
     * Expects the caller to have cleared mItems already. It shows at most the first pageSize
     * matches, then restarts the minute timer.
     */
    private void refreshMatchData() {
        curPage = 1;
        if (mDatas.size() > pageSize){
            mItems.addAll(mDatas.subList(0,pageSize));
        }else{
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        startTimer();
    }

    /**
     * length is the number of rows shown. For example, with 25 fetched, 20 shown allows further
     * loading and 25 marks the list as having no more data.
     */
    protected void refreshState(int length) {
        int size = mItems.size();
        // 1: content state, 2: empty state
        if (size > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }

        // Closes whichever gesture is running, pull-to-refresh or load-more, and reports success
        // only when there are rows.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(length > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(length > 0);
        }
        mRefreshLayout.setNoMoreData(length >= totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts minute ticking for data kept from before the pause, ahead of the new fetch.
        if (!mDatas.isEmpty()) {
            startTimer();
        }
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiStandardData();
            // Registers the receiver on every logged-in resume, paired with the unregister in
            // onPause.
            initSetting();
        }else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", v -> LoginActivity.enterLogin(getActivity()));
        }
    }

    private void getAiStandardData() {
        // The date is sent as yyyyMMdd. The constant 4 is passed unchanged on every call.
        Api.requestFBAiList(DateUtils.formatDate(mDateValues, "yyyyMMdd"), 4, new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel data) {
                dismissLoading();
                // Both lists are cleared before refilling, so an older list never mixes with the
                // new one.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }

                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                if (data != null && !data.getList().isEmpty()) {
                    // The hit and chase rows appear only when both counts are present and the end
                    // count is nonzero, so no percentage is ever computed over zero.
                    if (data.getShotNum() == null || data.getEndNum() == null || data.getEndNum() == 0){
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    }else{
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追"+data.getEndNum()+"中"+data.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(data.getShotNum(),data.getEndNum()));
                    }
                    // The header shows the date, its weekday and, in brackets, the number of
                    // matches.
                    tvDateTime.setText(mDateValues +" " +DateUtils.getChineseDayOfWeek(mDateValues)+ "(" + data.getList().size() + ")");
                    totalNum = data.getList().size();
                    mDatas.addAll(data.getList());
                    refreshMatchData();
                }else{
                    totalNum = 0;
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh(false);
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                mRefreshLayout.finishRefresh(false);
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }


    /**
     * Cancels any running timer first so only one exists. It fires immediately and then every 5 s;
     * the Timer's own thread hands the work to the UI thread.
     */
    private void startTimer() {
        //每隔五秒更新一次显示时间,以免计时失效
        cancelTimer(); //取消已有定时事件
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    /**
     * Both fields are nulled, so start and cancel can follow each other in any order, as in
     * onPause followed by onResume.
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

    /**
     * 此方法中执行了定时任务
     */
    private void normalStartTask(List<Imdl> mMatchModels) {
        for (int i = 0; i < mMatchModels.size(); i++) {
            //定时器执行更新赛事时间
            if (mMatchModels.get(i) != null && mMatchModels.get(i).getS() == 2) {
                //上半场

                if (!StringUtils.isNotNull(mMatchModels.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + mMatchModels.get(i).getId());
                } else {
                    long totalTime = System.currentTimeMillis() / 1000;
                    String timeStr ;
                    long matchTime = (((totalTime - Long.parseLong(mMatchModels.get(i).getOt())) / 60) + 1);
                    if (matchTime > 45) {
                        mMatchModels.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        timeStr = "45";
                    } else {
                        timeStr = matchTime + "";
                        mMatchModels.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    mMatchModels.get(i).setMinutes(timeStr);
                    updateItem(i);
                }
            } else if (mMatchModels.get(i).getS() == 4) {
                //下半场
                if (!StringUtils.isNotNull(mMatchModels.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + mMatchModels.get(i).getId());
                } else {
                    long totalTime = System.currentTimeMillis() / 1000;
                    String timeStr ;
                    // Uses the same base as the first half but starts at 46. If 2700 s have
                    // passed, the result is 45 + 46 = 91, which is over 90, so it shows "90" with
                    // the plus flag.
                    long matchTime = ((totalTime - Long.parseLong(mMatchModels.get(i).getOt())) / 60) + 46;
                    if (matchTime > 90) {
                        mMatchModels.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        timeStr = 90 + "";
                    } else {
                        timeStr = matchTime + "";
                        mMatchModels.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    mMatchModels.get(i).setMinutes(timeStr);
                    updateItem(i);
                }
            }
        }
    }

    /**
     * May be called off the UI thread, so the adapter is notified on the UI thread. Does nothing once
     * the fragment is detached.
     */
    private void updateItem(int i) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            mAdapter.notifyItemChanged(i);
        });
    }

    /**
     * 更新数据
     *
     * @param date 年月日的日期字符串
     */
    public void updateValue(String date) {
        mDateValues = date;
        if (LoginService.isAutoLogin()){
            showLoading(getContext());
            getAiStandardData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the BusUtils.register call in initViews.
        BusUtils.unregister(this);
    }
}
