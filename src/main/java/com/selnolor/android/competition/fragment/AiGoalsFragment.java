/*
 * Shows one day's match list with live updates. getAiGoalsData fetches the list for mDateValues
 * and stores all rows in mDatas. mItems and mAdapter show them ten at a time, and loadMore appends
 * the next slice. Socket broadcasts reach onReceive, are parsed into a MsgBean and applied by
 * socketRefresh to the row with the same id. A Timer recomputes the shown minute every five
 * seconds for rows in status 2 or 4. onResume loads data, registers the receiver and starts the
 * timer when logged in, and onPause unregisters the receiver and cancels the timer.
 */
package com.selnolor.android.competition.fragment;

import android.app.Activity;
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
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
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

public class AiGoalsFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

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
     * Holds every row from the last successful response. mItems always holds a prefix of it, so an
     * index below mItems.size() names the same match in both lists, and the removal in
     * socketRefresh keeps that alignment.
     */
    private List<Imdl> mDatas = new ArrayList<>();
    /**
     * Only loadMore reads this; the first page is cut by the literal 10 in refreshMatchData, so
     * changing this alone changes only later pages.
     */
    private int pageSize = 10;
    private int curPage = 1;
    /**
     * Set to the response size and lowered when a match is removed; refreshState compares the
     * shown count with it to decide whether more can load.
     */
    private int totalNum;
    /**
     * Date string shown in the header and reformatted to yyyyMMdd for the request; starts as
     * DateUtils.getDate() and is replaced by updateValue.
     */
    private String mDateValues;
    private Timer timer;
    private TimerTask timerTask;
    private SocketReceiver broadcastReceiver;
    /**
     * True from initSetting (a logged-in onResume) until onPause; socketRefresh shows its event
     * toast only while it is true.
     */
    private boolean isSupportInvisible = false;


    @Override
    public void onRefreshAttention() {

    }

    @Override
    protected void onSecondResume() {
        refresh();
    }

    @Override
    protected void onLazyLoad() {}

    @Override
    protected void loadMore() {
        // With nothing shown, mItems.size() would be 0 and the slice would repeat the first page,
        // so nothing is appended.
        if (mItems.isEmpty()) {
            return;
        }
        // The slice starts after the rows already shown. With 25 matches, the first call adds
        // rows 10..19 and the second adds rows 20..24.
        int startIndex = mItems.size();
        curPage++;
        int endIndex = pageSize + startIndex;
        // The clamp keeps subList in range; once everything is shown the slice is empty, zero rows
        // are inserted and refreshState marks no more data.
        endIndex = Math.min(endIndex, mDatas.size());
        mItems.addAll(mDatas.subList(startIndex, endIndex));
        mAdapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);
        refreshState(mItems.size());
    }

    @Override
    protected void refresh() {
        curPage = 1;
        // Without a login nothing is requested, and the list keeps its current rows.
        if (LoginService.isAutoLogin()) {
            getAiGoalsData();
        }
    }

    private void initSetting() {
        isSupportInvisible = true;
        // Clears the shared static request date before the receiver is registered.
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * Each logged-in onResume builds and registers a new receiver; onPause unregisters it, which
     * keeps one registration per resume.
     */
    private void initBroadcast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, filter);
            // setMessage(this) routes each received broadcast string to onReceive.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteBroadcast() {
        try {
            // After detach getActivity() is null; an exception such as unregistering a receiver
            // that failed to register is caught and printed.
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding first stops event toasts, then the receiver and timer stop, so no broadcast or
        // tick updates rows while paused.
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BusUtils.register(this);
        tvIntroduce.setText("根据本场比赛前两个进球时间来判断出本场比赛后续会有进球");
        // Lets the load-more gesture fire even when the first page does not fill the screen, so
        // loadMore can run with few rows.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Passing this as the interface sends row clicks to onItemClick.
        ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, imdlViewBinder);
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        // The hit-rate rows stay hidden until a response carries usable counts.
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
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
    public void onReceive(String s) {
        try {
            // 忽略心跳包与重连提示
            if ("1".equals(s) || "0".equals(s)
                    || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(s)
                    || "连接断开,开启重连".equals(s)) {
                return;
            }

            // The payload is parsed twice: the outer SocketMsg, then its data string as a MsgBean.
            SocketMsg socketMsg = JSON.parseObject(s, SocketMsg.class);
            ViseLog.d("the socket data is " + socketMsg);
            String data = socketMsg.getData();
            MsgBean msgBean = JSON.parseObject(data, MsgBean.class);
            socketRefresh(msgBean);
            // This log parses the type after socketRefresh has run, so a bad type is only logged
            // by the catch and does not undo the row update.
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * 根据推送事件刷新对应比赛数据
     *
     */
    private void socketRefresh(MsgBean msgBean) {
        // Finds the first row whose id equals the event id, applies the event, refreshes that row
        // and stops at the break; events for unlisted matches are ignored.
        if (mDatas.isEmpty()) return;
        int eventType = msgBean.getType();
        for (int i = 0; i < mDatas.size(); i++) {
            int matchId = mDatas.get(i).getId();
            //比对数据
            if (msgBean.getId() != matchId) {
                continue;
            }
            ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
            // The team names are copied onto the event so SocketUtil.toast can show them.
            msgBean.setHomeName(mDatas.get(i).getH());
            msgBean.setAwayName(mDatas.get(i).getA());

            int eventHomeScore = msgBean.getHome();
            int eventAwayScore = msgBean.getAway();
            String remark = msgBean.getRemark();
            if (StringUtils.isNotNull(remark)) {
                mDatas.get(i).setR(remark);
            }

            // Event 0 marks the home side; any other value marks the away side.
            if (msgBean.getEvent() == 0) {
                mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
            } else {
                mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
            }
            mDatas.get(i).setEventType(eventType);

            // 事件分发-进球、角球、黄牌、红牌及比赛状态
            switch (eventType) {
                case ScoreConst.EVENT_GOAL:
                    mDatas.get(i).setHs(eventHomeScore);
                    mDatas.get(i).setAs(eventAwayScore);
                    ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                    break;
                case ScoreConst.EVENT_CORNER:
                    mDatas.get(i).setHc(eventHomeScore);
                    mDatas.get(i).setAc(eventAwayScore);
                    ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                    break;
                case ScoreConst.EVENT_YELLOW:
                    mDatas.get(i).setHy(eventHomeScore);
                    mDatas.get(i).setAy(eventAwayScore);
                    ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                    break;
                case ScoreConst.EVENT_RED_CARD:
                    mDatas.get(i).setHr(eventHomeScore);
                    mDatas.get(i).setAr(eventAwayScore);
                    ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                    break;
                case 28:
                    // Minute from the pushed openTime in seconds, plus 46. Opened 600 s ago:
                    // 600/60 = 10, +46 = 56. Past 90 it shows "90" with the plus flag. Status 4
                    // hands later updates to the timer's matching formula.
                    long sl = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60 + 45 + 1;
                    String minute = "";
                    if (sl > 90) {
                        mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        minute = "90";
                    } else {
                        minute = sl + "";
                        mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                    mDatas.get(i).setS(4);
                    mDatas.get(i).setMinutes(minute);
                    break;
                case 60:
                    // The same index is removed from both lists; updateItem is skipped below
                    // because the row is gone, and the break ends the loop before shifted indexes
                    // are read.
                    mDatas.remove(i);
                    totalNum--;
                    if (i < mItems.size()) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                    }
                    break;
                case 10:
                    // Without a stored kickoff time the minute cannot be computed; continue skips
                    // the update and toast for this row and keeps searching.
                    if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                        ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                        continue;
                    }
                    if (mDatas.get(i).getS() == 1) {
                        mDatas.get(i).setS(2);
                    }
                    // Elapsed whole minutes plus 1: 0 to 59 s gives 1, and 2700 s gives 46, which
                    // shows as "45" with the plus flag.
                    long min = (System.currentTimeMillis() / 1000 - Long.parseLong(mDatas.get(i).getOt())) / 60 + 1;
                    String twoMin = "";
                    if (min > 45) {
                        mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        twoMin = "45";
                    } else {
                        twoMin = min + "";
                        mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    mDatas.get(i).setMinutes(twoMin);
                    break;
                case 11:
                    mDatas.get(i).setS(3);
                    mDatas.get(i).setHs(eventHomeScore);
                    mDatas.get(i).setAs(eventAwayScore);
                    // The pushed score is also copied into Hhs and Ahs.
                    mDatas.get(i).setHhs(mDatas.get(i).getHs());
                    mDatas.get(i).setAhs(mDatas.get(i).getAs());
                    break;
                case 12:
                    mDatas.get(i).setS(8);
                    break;
                case ScoreConst.EVENT_GOAL_CANCEL:
                    mDatas.get(i).setHs(eventHomeScore);
                    mDatas.get(i).setAs(eventAwayScore);
                    break;
                case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                    mDatas.get(i).setHy(eventHomeScore);
                    mDatas.get(i).setAy(eventAwayScore);
                    break;
                case ScoreConst.EVENT_RED_CARD_CANCEL:
                    mDatas.get(i).setHr(eventHomeScore);
                    mDatas.get(i).setAr(eventAwayScore);
                    break;
                case ScoreConst.EVENT_CORNER_CANCEL:
                    mDatas.get(i).setHc(eventHomeScore);
                    mDatas.get(i).setAc(eventAwayScore);
                    break;
                case 54:
                    mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                    // A new kickoff time is stored, and the timer restarts so the next tick runs
                    // at once; startTimer cancels any previous timer first.
                    startTimer();
                    break;
                case 55:
                    mDatas.get(i).setS(1);
                    break;
                default:
                    break;
            }
            if (eventType != 60) {
                updateItem(i);
            }
            if (isSupportInvisible) {
                // Toasts appear only between a logged-in onResume and onPause.
                SocketUtil.toast(msgBean, getActivity());
            }
            break;
        }
    }

    /**
     * 刷新列表
     */
    private void refreshMatchData() {
        //分页
        if (mDatas.size() > 10) {
            // Assumes mItems was just cleared by onSucceed, so this adds the first page, at most
            // 10 rows.
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }

        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        // Starts the minute timer once rows exist; its first tick runs immediately.
        startTimer();
    }

    /**
     * 发放刷新完之后检测state状态
     *
     */
    protected void refreshState(int size) {
        // Shows content when rows exist and the empty view when none, skipping the call when the
        // current state already matches.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            // Only whichever animation is running is finished, reported as a success when any rows
            // are shown.
            mRefreshLayout.finishRefresh(size > 0 ? true : false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0 ? true : false);
        }
        // With 25 matches: after the first page 10 < 25, so loading stays on; at 25 it is marked
        // as no more data.
        mRefreshLayout.setNoMoreData(size < totalNum ? false : true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginService.isAutoLogin()) {
            // The request is asynchronous; the timer starts here only for rows kept from an
            // earlier load, and a successful load starts it again through refreshMatchData.
            showLoading(getContext());
            getAiGoalsData();
            initSetting();
            if (!mDatas.isEmpty()) {
                startTimer();
            }
        } else {
            // 未登录时显示登录入口
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录", view ->
                    LoginActivity.enterLogin(getActivity()));
        }

    }

    private void startTimer() {
        // Cancelling first keeps at most one timer running.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer thread, so it checks that the fragment is still
                // attached and posts its row updates to the UI thread.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };
        // The first tick runs immediately, then every 5 seconds. Each tick's work is posted to the
        // UI thread.
        timer.schedule(timerTask, 0, 5000);
    }

    private void cancelTimer() {
        if (timer != null){
            // Cancelling both and clearing the fields makes repeated calls harmless.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 正常状态下的刷新逻辑
     *
     */
    private void normalStartTask(List<Imdl> matchList) {
        // Only rows in status 2 or 4 with a kickoff time are updated; rows with other statuses are
        // left unchanged.
        for (int i = 0; i < matchList.size(); i++) {
            //上半场，分钟为 /60+1
            if (matchList.get(i) == null) {
                continue;
            }
            if (matchList.get(i).getS() == 2) {
                if (!StringUtils.isNotNull(matchList.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + matchList.get(i).getId());
                    continue;
                }
                long sl = (System.currentTimeMillis() / 1000 - Long.parseLong(matchList.get(i).getOt())) / 60 + 1;
                String minute = "";
                if (sl > 45) {
                    matchList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "45";
                } else {
                    minute = sl + "";
                    matchList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchList.get(i).setMinutes(minute);
                updateItem(i);
            } else if (matchList.get(i).getS() == 4) {//下半场，分钟为/60+45+1
                if (!StringUtils.isNotNull(matchList.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + matchList.get(i).getId());
                    continue;
                }
                // Same as status 2 plus 45. Kickoff 3000 s ago: 50 + 46 = 96, over 90, so it shows
                // "90" with the plus flag.
                long sl = (System.currentTimeMillis() / 1000 - Long.parseLong(matchList.get(i).getOt())) / 60 + 45 + 1;
                String minute = "";
                if (sl > 90) {
                    matchList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "90";
                } else {
                    minute = sl + "";
                    matchList.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchList.get(i).setMinutes(minute);
                updateItem(i);
            }
        }
    }

    /**
     * 局部刷新
     *
     */
    private void updateItem(int i) {
        // Returns when detached; otherwise the row change is posted to the UI thread, which lets
        // socket callbacks call this too.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(i));
    }

    public void updateValue(String mDateValue) {
        // Changing the date shows a loading view and reloads the list; the header is rewritten
        // when the response arrives.
        showLoading(getContext());
        mDateValues = mDateValue;
        if (LoginService.isAutoLogin()) {
            getAiGoalsData();
        }
    }

    /**
     * 接口
     */
    private void getAiGoalsData() {

        // The date is sent in yyyyMMdd form, and the callback replaces both lists rather than
        // merging.
        Api.requestFBAiList(DateUtils.formatDate(mDateValues, "yyyyMMdd"), 2, new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel response) {
                dismissLoading();
                // Both lists are cleared before the new response is applied, so pages from an
                // earlier date never mix with new rows.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                curPage = 1;
                // An empty or missing response sets totalNum to 0, so refreshState marks no more
                // data and shows the empty view.
                if (response == null || response.getList().isEmpty()) {
                    totalNum = 0;
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                } else {
                    // 推介命中
                    if (response.getShotNum() != null && response.getEndNum() != null && response.getEndNum() != 0) {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + response.getEndNum() + "中" + response.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(response.getShotNum(), response.getEndNum()));
                    } else {
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    }
                    // The header adds the day of the week and the match count, such as "(25)".
                    tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + response.getList().size() + ")");
                    totalNum = response.getList().size();
                    mDatas.addAll(response.getList());
                    refreshMatchData();
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps the rows already shown, and refreshState ends any running
                // animation.
                dismissLoading();
                ToastUtils.showCenter(msg);
                refreshState(mItems.size());
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(mItems.size());
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the BusUtils.register in initViews.
        BusUtils.unregister(this);
    }
}
