/*
 * Shows one day's football matches with model predictions and keeps their rows live while the
 * screen is open. getAiPoissonData replaces mDatas, the full list for the date in mDatas' date
 * field mDateValues, and refreshMatchData moves the first ten entries into mItems, the list the
 * adapter draws. loadMore then copies further slices from mDatas into mItems. Socket broadcasts
 * reach onReceive and update the matching Imdl, while a Timer recomputes match minutes every 5
 * seconds. The list replacement, the socket update and the timer tick all lock on the fragment
 * instance while they touch mDatas.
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
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * AI泊松列表
 */
public class AiPoissonFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    /**
     * Header views, assigned by AiPoissonFragment_ViewBinding: the date label, the hit and chase
     * summary, and the model description.
     */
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
     * Every match for the selected date; mItems only ever holds a leading slice of it in the same
     * order, so an index here is also the adapter row.
     */
    private List<Imdl> mDatas = new ArrayList<>();
    /**
     * At most one timer exists at a time, because startTimer always calls cancelTimer before
     * creating a new one.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Step used by loadMore; the first page of ten is taken separately in refreshMatchData.
     */
    private int pageSize = 10;
    private int curPage = 1;

    /**
     * Date used for requests and the header label, reformatted to yyyyMMdd before it is sent.
     */
    private String mDateValues;
    /**
     * Match count of the last successful response; refreshState compares the shown count with it
     * to decide whether more pages remain.
     */
    private int totalNum;

    /**
     * Set in initSetting once the receiver is registered; while true, each handled push also shows
     * a toast through SocketUtil.
     */
    private boolean isSupportInvisible = false;
    private SocketReceiver broadcastReceiver;

    /**
     * 获取AI泊松数据
     */
    private void getAiPoissonData() {
        //先清除定时刷新的线程
        cancelTimer();
        // The minute timer was stopped just above so it cannot tick while the lists are cleared
        // and refilled; refreshMatchData starts it again only on a non-empty result.
        Api.requestFBPoissonList(DateUtils.formatDate(mDateValues, "yyyyMMdd"), new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel response) {
                dismissLoading();
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!mDatas.isEmpty()) {
                    synchronized (AiPoissonFragment.this) {
                        mDatas.clear();
                    }
                }
                if (null != response && !response.getList().isEmpty()) {
                    // The hit and chase rows show only when both counts exist and the chase count
                    // is non-zero, so a zero never reaches the percentage. For example, 5 chased
                    // and 3 hit gives "追5中3".
                    if (null != response.getShotNum() && null != response.getEndNum() && 0 != response.getEndNum()) {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + response.getEndNum() + "中" + response.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(response.getShotNum(), response.getEndNum()));
                    } else {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    }
                    // totalNum is set before refreshMatchData runs, so the refreshState call below
                    // already compares against the new count.
                    totalNum = response.getList().size();
                    synchronized (AiPoissonFragment.this) {
                        mDatas.addAll(response.getList());
                    }
                    // The header gains the match count in brackets, so twelve matches adds "(12)"
                    // after the date and weekday.
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + response.getList().size() + ")");
                    //刷新UI
                    refreshMatchData();
                } else {
                    // An empty or null response clears both lists and shows the empty state, and
                    // the timer stays stopped.
                    totalNum = 0;
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                }
                // Passes the number of rows shown, at most ten here. With 23 matches, 10 < 23, so
                // load-more stays enabled.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtils.showCenter(errorMsg);
                // Failures leave the lists as they were but pass zero, so any running pull or load
                // ends as failed.
                refreshState(0);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(0);
            }
        });
    }

    /**
     * 刷新列表与加载状态
     */
    protected void refreshState(int moreSize) {
        // The layout is switched only when getCurrentState does not already return 1 (before
        // showing content) or 2 (before showing empty).
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        // Ends whichever gesture is in progress, and a positive moreSize marks it successful.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(moreSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(moreSize > 0);
        }
        // No-more-data turns on once the shown count reaches totalNum. With 23 matches, showing 10
        // or 20 keeps loading on, and showing 23 turns it off.
        mRefreshLayout.setNoMoreData(moreSize < totalNum ? false : true);
    }

    /**
     * 接口获取数据成功后刷新第一页数据到界面
     */
    private void refreshMatchData() {
        // Fills the first page with up to ten entries. The timer started below then walks all of
        // mDatas, not only the rows on screen.
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();

        //刷新界面数据之后，开启比赛时间定时刷新
        startTimer();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Paired with the unregister in onDestroy.
        BusUtils.register(this);

        tvIntroduce.setText("采用泊松分布模型，结合双方的进攻、防守、近期状态等数据推算本场进球数和比分概率");

        // Lets load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //列表Item
        ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0, false, this);
        // The binder calls back into onItemClick and onRefreshAttention on this fragment.
        mAdapter.register(Imdl.class, imdlViewBinder);

        //赛事日期
        mDateValues = DateUtils.getDate();
        // The label has no count yet; getAiPoissonData appends it after a load.
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));

        //命中赛事与连续追踪
        llHitMatch.setVisibility(View.GONE);
        // Both rows stay hidden until a response carries usable hit and chase counts.
        llChase.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    protected void onSecondResume() {
        // Resets paging and reloads through refresh.
        refresh();
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Pages locally from mDatas without any request. With 23 matches, the calls add rows 10–19 and
     * then 20–22, and it returns early while nothing is shown yet.
     */
    @Override
    protected void loadMore() {
        if (mItems.isEmpty()) {
            return;
        }
        int curIndex = ++curPage;
        int startIndex = mItems.size();
        int toIndex = Math.min(startIndex + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(startIndex, toIndex));
        // Only the appended range is announced, so rows already bound are not rebound.
        mAdapter.notifyItemRangeInserted(startIndex, toIndex - startIndex);
        refreshState(mItems.size());
    }

    /**
     * Resets the page counter and reloads only when auto-login is on.
     */
    @Override
    protected void refresh() {
        curPage = 1;
        if (LoginService.isAutoLogin()) {
            getAiPoissonData();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Opens the match details, passing the extra "模型" argument when MenuUtil.displayAiInside
     * returns true.
     */
    @Override
    public void onItemClick(Imdl imdl) {
        if (MenuUtil.displayAiInside()) {
            MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1, "模型");
        } else {
            MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
        }
    }

    @Override
    public void onRefreshAttention() {

    }

    /**
     * Four fixed texts, heartbeat and reconnect notices, are dropped before parsing. The rest is a
     * SocketMsg whose data field is itself JSON for a MsgBean. Any parse or update exception is
     * only logged.
     */
    @Override
    public void onReceive(String message) {
        try {
            //过滤掉心跳包推送
            if ("1".equals(message) || "0".equals(message)
                    || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(message)
                    || "连接断开,开启重连".equals(message)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(message, SocketMsg.class);
            socketRefresh(JSON.parseObject(socketMsg.getData(), MsgBean.class));
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * 根据推送数据刷新界面
     */
    private synchronized void socketRefresh(MsgBean msgBean) {
        // Holds the same lock as the list replacement and the timer, so mDatas is not rebuilt
        // mid-scan. It updates the first match whose id equals the push id, refreshes that row and
        // returns, and a push for an unknown id changes nothing.
        if (mDatas.isEmpty()) {
            return;
        }
        int eventId = msgBean.getType();
        String matchStartTime;
        for (int i = 0; i < mDatas.size(); i++) {
            int matchId = mDatas.get(i).getId();
            if (msgBean.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                msgBean.setHomeName(mDatas.get(i).getH());
                msgBean.setAwayName(mDatas.get(i).getA());

                // These push values overwrite the stored counts for whichever statistic the event
                // names. They are totals, not increments. An event value of 0 marks the home side,
                // and any other value marks away.
                int score1 = msgBean.getHome();
                int score2 = msgBean.getAway();
                String remark = msgBean.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    mDatas.get(i).setR(remark);
                }
                //事件发生在哪个球队，1主队，2客队
                if (msgBean.getEvent() == 0) {
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                mDatas.get(i).setEventType(eventId);

                //事件类型：1.进球|2.角球|3.黄牌|4.红牌|10.比赛开始|11.全场结束|12.取消
                // 28.进入下半场|50-53.进球、黄牌、红牌、角球数刷新|54.开球时间刷新|55.重置状态|60.从列表删除
                switch (eventId) {
                    // Kick-off: the minute is the seconds since ot divided by 60, plus one, capped
                    // at 45 with the added-time flag. ot 1,500 seconds ago gives 25+1 = 26; 3,000
                    // seconds ago gives 51, shown as 45 plus.
                    case 10:
                        // Without a kickoff time no minute can be computed, so this match is
                        // skipped and the scan moves on.
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                            continue;
                        }
                        //推送过来的数据中s=1要变为s=2上半场
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        matchStartTime = (System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt())) / 60 + 1

                                +"";
                        //上半场补时时间
                        if (Long.parseLong(matchStartTime) > 45) {
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            matchStartTime = "45";
                        } else {
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mDatas.get(i).setMinutes(matchStartTime);
                        break;
                    // Full time sets status 3 and writes the final score into hs/as and also into
                    // hhs/ahs.
                    case 11:
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(score1);
                        mDatas.get(i).setAs(score2);
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    // A cancellation only changes the status, to 8.
                    case 12:
                        mDatas.get(i).setS(8);
                        break;
                    default:
                        // Types not matched below still keep the team, type and remark changes
                        // made above.
                        switch (eventId) {
                            case ScoreConst.EVENT_GOAL:
                                mDatas.get(i).setHs(score1);
                                mDatas.get(i).setAs(score2);
                                ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                                break;
                            case ScoreConst.EVENT_CORNER:
                                mDatas.get(i).setHc(score1);
                                mDatas.get(i).setAc(score2);
                                ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                                break;
                            case ScoreConst.EVENT_YELLOW:
                                mDatas.get(i).setHy(score1);
                                mDatas.get(i).setAy(score2);
                                ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                                break;
                            case ScoreConst.EVENT_RED_CARD:
                                mDatas.get(i).setHr(score1);
                                mDatas.get(i).setAr(score2);
                                ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                                break;
                            // Second half: the minute is the minutes since the push's openTime
                            // plus 46, capped at 90. openTime becomes ot, and status 4 lets the
                            // timer keep counting; openTime 600 seconds ago gives 10+45+1 = 56.
                            case 28:
                                //进入下半场
                                long minutes = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60;
                                long gameOfProgress = minutes + 45 + 1;

                                String time2 = gameOfProgress + "";
                                //下半场补时时间
                                if (gameOfProgress > 90) {
                                    mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                                    time2 = "90";
                                } else {
                                    mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                                }
                                mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                                mDatas.get(i).setS(4);
                                mDatas.get(i).setMinutes(time2);
                                break;
                            case ScoreConst.EVENT_GOAL_CANCEL:
                                mDatas.get(i).setHs(score1);
                                mDatas.get(i).setAs(score2);
                                break;
                            case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                                mDatas.get(i).setHy(score1);
                                mDatas.get(i).setAy(score2);
                                break;
                            case ScoreConst.EVENT_RED_CARD_CANCEL:
                                mDatas.get(i).setHr(score1);
                                mDatas.get(i).setAr(score2);
                                break;
                            case ScoreConst.EVENT_CORNER_CANCEL:
                                mDatas.get(i).setHc(score1);
                                mDatas.get(i).setAc(score2);
                                break;
                            // A new kickoff time restarts the timer, which cancels the previous
                            // one first.
                            case 54:
                                //开球时间
                                mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                                //开始定时
                                startTimer();
                                break;
                            // Puts the match back to status 1, which the timer does not count.
                            case 55:
                                mDatas.get(i).setS(1);
                                break;
                            case 60:
                                // Removes the entry at i from both lists and notifies the removal.
                                Imdl removed = mDatas.remove(i);
                                // The match may lie past the loaded pages; then only mDatas
                                // shrinks and no row is removed.
                                int removedPos = mItems.indexOf(removed);
                                if (removedPos >= 0) {
                                    mItems.remove(removedPos);
                                    mAdapter.notifyItemRemoved(removedPos);
                                }
                                break;
                        }
                        break;
                }
                //刷新单条数据
                if (eventId != 60) {
                    updateItem(i);
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                // Only the first matching id is handled.
                return;
            }
        }
    }

    /**
     * Timer ticks run on the Timer's own thread, so the notify is posted to the UI thread; nothing
     * happens once the fragment has no activity.
     */
    private void updateItem(final int position) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(position));
    }

    /**
     * Changes the date for the next request and reloads it when auto-login is on.
     */
    public void updateValue(String date) {
        showLoading(getContext());
        mDateValues = date;
        if (LoginService.isAutoLogin()) {
            getAiPoissonData();
        }
    }

    /**
     * Each resume reloads and registers a fresh SocketReceiver when logged in. Otherwise it shows
     * an error state whose button opens the login screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiPoissonData();
            //注册广播
            initSetting();
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", (View v) -> {
                LoginActivity.enterLogin(getActivity());
            });
        }
    }

    /**
     * Enables push toasts, clears SelectConst.REQ_DATE, then registers the receiver.
     */
    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * The receiver takes broadcasts with the SOCKET_MSG action and hands their text to onReceive
     * through setMessage. Registration exceptions, such as a missing activity, are printed and
     * ignored.
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");      //添加动作，需要与广播发送相同的
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unregisters the receiver kept in broadcastReceiver, only when it and the activity both
     * exist.
     */
    @Override
    public void deleteBroadcast() {
        try {
            if (null != getActivity() &&  null != broadcastReceiver) {
                //销毁广播
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定时
     */
    private void startTimer() {
        // Cancelling first keeps a single timer. The new task runs at once, then every 5 seconds.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //普通赛事计时器
                normalStartTask(mDatas);
            }
        };
        timer.schedule(timerTask, 0, 5000);
    }

    /**
     * 清理定时器
     */
    private void cancelTimer() {
        // The null checks let it run before any timer exists, as on the first load.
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
     * 普通赛事计时器
     */
    private synchronized void normalStartTask(List<Imdl> matchDataList) {
        // Status 2 counts from ot as the first half, status 4 counts from ot plus 45, and other
        // statuses are left alone. With s = 4 and ot 2,700 seconds ago, the minute is 45+45+1 =
        // 91, shown as 90 plus.
        for (int i = 0; i < matchDataList.size(); i++) {
            // Null entries are skipped rather than failing the whole tick.
            if (matchDataList.get(i) == null) {
                continue;
            }
            String timeOf;
            if (matchDataList.get(i).getS() == 2) {
                if (!StringUtils.isNotNull(matchDataList.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + matchDataList.get(i).getId());
                    continue;
                }
                long openTime = Long.parseLong(matchDataList.get(i).getOt());
                long currentTime = System.currentTimeMillis() / 1000;
                long second = currentTime - openTime;
                long m = second / 60;

                long gameOfProgress = m + 1;
                timeOf = gameOfProgress + "";
                //上半场补时时间
                if (gameOfProgress > 45) {
                    matchDataList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    timeOf = "45";
                } else {
                    matchDataList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchDataList.get(i).setMinutes(timeOf);
                // Each running match's row is refreshed on every tick.
                updateItem(i);
            } else if (matchDataList.get(i).getS() == 4) {
                if (!StringUtils.isNotNull(matchDataList.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + matchDataList.get(i).getId());
                    continue;
                }
                long openTime = Long.parseLong(matchDataList.get(i).getOt());
                long currentTime = System.currentTimeMillis() / 1000;
                long second = currentTime - openTime;
                long m = second / 60;

                long gameOfProgress = m + 45 + 1;
                timeOf = gameOfProgress + "";
                //下半场补时时间
                if (gameOfProgress > 90) {
                    matchDataList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    timeOf = "90";
                } else {
                    matchDataList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchDataList.get(i).setMinutes(timeOf);
                updateItem(i);
            }
        }
    }

    /**
     * Stops the timer and leaves the bus; the broadcast receiver is removed separately through
     * deleteBroadcast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        BusUtils.unregister(this);
    }

}
