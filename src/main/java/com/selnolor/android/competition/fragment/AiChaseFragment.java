/*
 * Shows one day's match list from Api.requestFBAiList, pages it into the RecyclerView ten rows at
 * a time, and keeps rows live from socket broadcasts and a five-second clock. getAiChaseData fills
 * mDatas with the whole list, and refreshMatchData and loadMore copy successive slices of it into
 * the adapter's mItems, so a row has the same index in both lists. onReceive parses each
 * broadcast, and socketRefresh then patches the matching mDatas row; meanwhile the timer posts
 * normalStartTask to the main thread to recompute running minutes. onResume fetches, registers the
 * receiver and starts the timer for auto-logged-in users, and onPause unregisters the receiver and
 * stops the timer.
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

public class AiChaseFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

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
     * Date shown in the header and sent with each request after reformatting as yyyyMMdd; it is
     * set from DateUtils.getDate() in initViews and replaced by updateValue.
     */
    private String mDateValues;
    /**
     * Full result list of the last successful request; mItems holds its leading rows as the same
     * Imdl objects, so socket and timer writes here are what the adapter draws.
     */
    private List<Imdl> mDatas = new ArrayList<>();
    /**
     * Rows added per page by loadMore; the first page in refreshMatchData uses a literal 10.
     */
    private int pageSize = 10;
    private int curPage = 1;
    /**
     * True from initSetting in onResume until onPause; socketRefresh shows a score toast only
     * while it is set.
     */
    private boolean isSupportInvisible = false;
    /**
     * Created and registered in initBroadcast on each logged-in onResume, and unregistered in
     * deleteBroadcast on pause.
     */
    private SocketReceiver broadcastReceiver;
    /**
     * At most one timer runs, because startTimer cancels the previous one first.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Size of the full list; refreshState turns load-more off once the shown count reaches it.
     */
    private int totalNum;


    /**
     * Requests the list for mDateValues and rebuilds both lists from the response; the 3 is passed
     * through unchanged. Each outcome dismisses the loading dialog and calls refreshState, so any
     * running refresh or load-more gesture gets finished.
     */
    private void getAiChaseData() {
        String date = DateUtils.formatDate(mDateValues, "yyyyMMdd");
        Api.requestFBAiList(date,
                3,
                new RequestCallback<AiListModel>() {

                    @Override
                    public void onSucceed(AiListModel data) {
                        dismissLoading();
                        // Clearing and notifying before refilling means no rows of a previous date
                        // stay on screen, even when the new list turns out empty.
                        if (!mItems.isEmpty()) {
                            mItems.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (!mDatas.isEmpty()) {
                            mDatas.clear();
                        }
                        if (data != null && !data.getList().isEmpty()) {
                            // The hit-rate views stay hidden unless both counts are present and
                            // endNum is nonzero, so the percentage is only computed with a nonzero
                            // denominator.
                            if (data.getShotNum() == null || data.getEndNum() == null || data.getEndNum() == 0) {
                                llHitMatch.setVisibility(View.GONE);
                                llChase.setVisibility(View.GONE);
                            } else {
                                llHitMatch.setVisibility(View.VISIBLE);
                                llChase.setVisibility(View.VISIBLE);
                                // The label puts endNum after the first character and shotNum
                                // after the second; for example, endNum 8 and shotNum 5 give 追8中5.
                                tvChaseRate.setText("追" + data.getEndNum() + "中" + data.getShotNum());
                                tvChasePercent.setText(CommonUtils.calculatePercentage(data.getShotNum(), data.getEndNum()));
                            }
                            // The header gets the date, the weekday and the row count in brackets,
                            // and totalNum keeps that same count for refreshState.
                            tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues) + "(" + data.getList().size() + ")");
                            totalNum = data.getList().size();
                            mDatas.addAll(data.getList());
                            // Shows the first page and restarts the minute timer.
                            refreshMatchData();
                        } else {
                            // A null or empty response shows the empty state, and refreshState
                            // below then finishes the gesture as failed because mItems is still
                            // empty.
                            mStateLayout.showEmpty();
                        }
                        // Passes the number of rows shown, at most 10 here, so setNoMoreData stays
                        // false when the full list is longer.
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        ToastUtils.showCenter(msg);
                        // Size 0 finishes the gesture as unsuccessful; mItems and mDatas keep
                        // whatever the previous request left.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered only in onDestroy, so it spans the whole fragment life,
        // unlike the socket receiver.
        BusUtils.register(this);
        tvIntroduce.setText("针对上半场比赛赛果来判断出下半场比赛会有进球");
        // Lets load-more trigger even when the first page doesn't fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Passes this as the click callback, so taps on rows reach onItemClick.
        ImdlViewBinder imlViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, imlViewBinder);
        mDateValues = DateUtils.getDate();
        tvDateTime.setText(mDateValues + " " + DateUtils.getChineseDayOfWeek(mDateValues));
        // The hit-rate views stay hidden until a response with usable counts arrives.
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshAttention() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {
        // Refetches the current date when the fragment is shown again.
        refresh();
    }

    @Override
    protected void loadMore() {
        // With nothing shown there is nothing to page from, so refreshState just ends the
        // load-more gesture.
        if (mItems.isEmpty()) {
            refreshState(mItems.size());
            return;
        }
        curPage++;
        int fromIndex = mItems.size();
        // Clamped to the full list. With 23 rows, successive calls add rows 10..19 and then
        // 20..22; once both sizes are equal the slice is empty.
        int toIndex = Math.min(fromIndex + pageSize, mDatas.size());
        mItems.addAll(mDatas.subList(fromIndex, toIndex));
        mAdapter.notifyItemRangeInserted(fromIndex, toIndex - fromIndex);
        // setNoMoreData turns true once mItems.size() reaches totalNum.
        refreshState(mItems.size());
    }

    @Override
    protected void refresh() {
        curPage = 1;
        // Only an auto-logged-in user triggers a request; otherwise nothing is fetched.
        if (LoginService.isAutoLogin()) {
            getAiChaseData();
        }
    }

    private void initSetting() {
        // Called from onResume. It enables score toasts, clears SelectConst.REQ_DATE and registers
        // the socket receiver.
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    private void initBroadcast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // The handler is attached right after registration. Any exception, such as one caused
            // by a null activity, is printed, and the fragment then receives no pushes.
            getActivity().registerReceiver(broadcastReceiver, filter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广播
     */
    @Override
    public void deleteBroadcast() {
        try {
            // Runs from onPause. unregisterReceiver throws when the receiver isn't currently
            // registered, and the catch absorbs that.
            if (getActivity() != null && broadcastReceiver != null)
                getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops toasts, socket updates and the minute clock; a logged-in onResume turns
        // them back on.
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onItemClick(Imdl imdl) {
        // Opens the match detail screen for the tapped row's id; the 1 is passed as is.
        MatchDetailActivity.enterMatchDetailActivity(getContext(), imdl.getId(), 1);
    }

    @Override
    public void onReceive(String message) {
        try {
            // Plain control and status strings from the socket layer are dropped before JSON
            // parsing.
            if ("1".equals(message)) {
                return;
            }
            if ("0".equals(message)) {
                return;
            }
            if ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(message)) {
                return;
            }
            if ("连接断开,开启重连".equals(message)) {
                return;
            }
            // The payload is nested: the outer SocketMsg carries data as a JSON string, which is
            // parsed again into MsgBean.
            SocketMsg socketMsg = JSON.parseObject(message, SocketMsg.class);
            ViseLog.d("the socket data is " + socketMsg);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketRefresh(msgBean);
            // This log runs after the update, so a failing type lookup here can't block
            // socketRefresh; any exception in this method is only logged.
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        } catch (Exception e) {
            ViseLog.e(e.getMessage());

        }

    }

    /**
     * Finds the first row in mDatas whose id equals the event's id and copies the team names into
     * the event. It then patches the row by event type, redraws it and, while resumed, shows a
     * toast. Events whose id matches no row are ignored.
     */
    private void socketRefresh(MsgBean msgBean) {
        if (!mDatas.isEmpty()) {
            int type = msgBean.getType();
            int loop = mDatas.size();
            for (int i = 0; i < loop; i++) {
                int id = mDatas.get(i).getId();
                if (msgBean.getId() == id) {
                    ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                    msgBean.setHomeName(mDatas.get(i).getH());
                    msgBean.setAwayName(mDatas.get(i).getA());

                    int value = msgBean.getHome();
                    int value2 = msgBean.getAway();
                    String remark = msgBean.getRemark();
                    // The row's remark is replaced only when the event carries one.
                    if (StringUtils.isNotNull(remark)) {
                        mDatas.get(i).setR(remark);
                    }
                    // Event 0 marks the home side; any other value marks away.
                    if (msgBean.getEvent() == 0) {
                        mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                    } else {
                        mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                    }
                    mDatas.get(i).setEventType(type);
                    // The home/away count cases copy the event's totals into the row rather than
                    // incrementing the row's own values.
                    switch (type) {
                        case 10:
                            // Case 10 needs ot. A row at status 1 moves to 2, and its minute is
                            // derived the same way as in the status 2 branch of normalStartTask.
                            if (StringUtils.isNotNull(mDatas.get(i).getOt())) {
                                if (mDatas.get(i).getS() == 1) {
                                    mDatas.get(i).setS(2);
                                }
                                long nowTime = System.currentTimeMillis() / 1000;
                                // 比赛专车相差的时间
                                long diffTime = nowTime - Long.parseLong(mDatas.get(i).getOt());
                                // 分钟
                                long diffMinute = diffTime / 60;
                                // For example, with ot 1000 and now 1125, 125 s gives 2, plus 1
                                // gives minute 3. From 2700 s on the result is 46 or more, which
                                // is shown as 45 with plus.
                                diffMinute += 1;
                                String minute;
                                if (diffMinute > 45) {
                                    // 伤停补时
                                    minute = "45";
                                    mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                                } else {
                                    minute = diffMinute + "";
                                    mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                                }
                                mDatas.get(i).setMinutes(minute);
                            } else {
                                ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + id);
                                // Without ot this row gets no redraw and no toast, and the scan
                                // moves on to the next row.
                                continue;
                            }
                            break;
                        case ScoreConst.EVENT_GOAL:
                            mDatas.get(i).setHs(value);
                            mDatas.get(i).setAs(value2);
                            ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                            break;
                        // Case 11 sets status 3 and also copies the current score into the home
                        // and away half-score fields.
                        case 11:
                            mDatas.get(i).setS(3);
                            mDatas.get(i).setHs(value);
                            mDatas.get(i).setAs(value2);
                            mDatas.get(i).setHhs(mDatas.get(i).getHs());
                            mDatas.get(i).setAhs(mDatas.get(i).getAs());
                            break;
                        case 12:
                            mDatas.get(i).setS(8);
                            break;
                        // Case 28 counts from the event's openTime. For example, 30 s after it
                        // gives 0 + 1 + 45 = 46; from 2700 s on the sum passes 90 and is shown as
                        // 90 with plus.
                        case 28:
                            long nowTime = System.currentTimeMillis() / 1000;
                            // 比赛专车相差的时间
                            long diffTime = nowTime - msgBean.getOpenTime();
                            // 分钟
                            long diffMinute = diffTime / 60;
                            diffMinute += 1;

                            // 下半场 + 上半场时间
                            String minute;
                            if (diffMinute + 45 > 90) {
                                minute = "90";
                                // 伤停补时
                                mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                minute = (diffMinute + 45) + "";
                                mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            // Storing openTime as ot, together with status 4, lets normalStartTask
                            // keep advancing the minute.
                            mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                            mDatas.get(i).setS(4);
                            mDatas.get(i).setMinutes(minute);

                            break;
                        case ScoreConst.EVENT_CORNER:
                            mDatas.get(i).setHc(value);
                            mDatas.get(i).setAc(value2);
                            ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                            break;
                        case ScoreConst.EVENT_YELLOW:
                            mDatas.get(i).setHy(value);
                            mDatas.get(i).setAy(value2);
                            ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                            break;
                        case ScoreConst.EVENT_RED_CARD:
                            mDatas.get(i).setHr(value);
                            mDatas.get(i).setAr(value2);
                            ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                            break;
                        case ScoreConst.EVENT_GOAL_CANCEL:
                            mDatas.get(i).setHs(value);
                            mDatas.get(i).setAs(value2);
                            break;
                        case ScoreConst.EVENT_RED_CARD_CANCEL:
                            mDatas.get(i).setHr(value);
                            mDatas.get(i).setAr(value2);
                            break;
                        // Case 54 only records the new ot and restarts the timer, which then
                        // recomputes the minutes of status 2 and 4 rows.
                        case 54:
                            mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                            startTimer();
                            break;
                        case 55:
                            // Case 55 resets status to 1, which the timer does not advance.
                            mDatas.get(i).setS(1);
                            break;
                        case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                            mDatas.get(i).setHy(value);
                            mDatas.get(i).setAy(value2);
                            break;
                        case ScoreConst.EVENT_CORNER_CANCEL:
                            mDatas.get(i).setHc(value);
                            mDatas.get(i).setAc(value2);
                            break;
                        // Case 60 drops the row from mDatas and, if it is among the loaded rows,
                        // from mItems at the same index, which keeps the two lists aligned.
                        case 60:
                            mDatas.remove(i);
                            if (i < mItems.size()) {
                                mItems.remove(i);
                                mAdapter.notifyItemRemoved(i);
                            }
                            break;
                        default:
                            break;
                    }
                    // Redraws index i after whichever case ran, and the break below then ends the
                    // scan.
                    updateItem(i);
                    // Toasts only between onResume and onPause.
                    if (isSupportInvisible) {
                        // 实时比分toast
                        SocketUtil.toast(msgBean, getActivity());
                    }
                    // Only the first matching row is updated.
                    break;
                }
            }
        }
    }

    private void refreshMatchData() {
        // The first page has at most 10 rows; for example, 23 results show rows 0..9 and load-more
        // adds the rest. Starting the timer here gets minutes moving as soon as rows appear.
        if (mDatas.size() > 10) {
            mItems.addAll(mDatas.subList(0, 10));
        } else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        startTimer();
    }

    protected void refreshState(int size) {
        // Switches the state layout by whether any rows are shown, skipping the call when
        // getCurrentState() already returns 1 or 2 respectively.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        // Whichever gesture is running is finished, and it counts as successful when size is above
        // zero.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // For example, size 10 of totalNum 23 leaves load-more on, while 23 of 23 turns it off.
        // After a failure, size 0 turns it off only when totalNum is 0.
        mRefreshLayout.setNoMoreData(size >= totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets an error state with a login button instead of a request.
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiChaseData();
            // Receiver registration and toasts are re-enabled on each resume because onPause
            // undoes them.
            initSetting();
            // Restarts the clock for rows that are already loaded; a successful request restarts
            // it again through refreshMatchData.
            if (!mDatas.isEmpty()) {
                startTimer();
            }
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！",
                    "立即登录", v -> LoginActivity.enterLogin(getActivity()));
        }


    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        // Cancelling first keeps a single timer. A cancelled Timer can't be scheduled again, so a
        // new one is built each time.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread; while the fragment has no activity, the
                // tick is skipped.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> normalStartTask(mDatas));
                }
            }
        };
        // Runs once immediately, then every 5 s; each run is posted to the main thread.
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    /**
     * 关闭计时器
     */
    private void cancelTimer() {
        // The fields are nulled so that a second call does nothing and startTimer builds fresh
        // objects.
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
     * Runs on the main thread, posted by the timer. It recomputes the minute for status 2 and 4 rows and posts one
     * redraw per updated row. Rows without ot are logged and skipped.
     */
    private void normalStartTask(List<Imdl> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                String minute;
                long nowTime;
                long diffTime;
                long diffMinute ;
                // For status 2, the minute is the seconds since ot divided by 60, plus 1, and it
                // is shown up to 45.
                if (list.get(i).getS() == 2) {
                    if (StringUtils.isNotNull(list.get(i).getOt())) {

                        nowTime = System.currentTimeMillis() / 1000;
                        // 比赛专车相差的时间
                        diffTime = nowTime - Long.parseLong(list.get(i).getOt());
                        // 分钟
                        diffMinute = diffTime / 60;
                        diffMinute += 1;
                        // For example, 30 s after ot gives 0 + 1 = 1, while 2700 s gives 46, which
                        // is shown as 45 with plus.
                        if (diffMinute > 45) {
                            // 伤停补时
                            minute = "45";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            minute = diffMinute + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minute);
                        updateItem(i);
                    } else {
                        ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    }
                } else {
                    if (list.get(i).getS() == 4) {
                        if (StringUtils.isNotNull(list.get(i).getOt())) {
                            nowTime = System.currentTimeMillis() / 1000;
                            // 比赛专车相差的时间
                            diffTime = nowTime - Long.parseLong(list.get(i).getOt());
                            // 分钟
                            diffMinute = diffTime / 60;
                            diffMinute += 1;
                            // Status 4 adds 45 to the count since ot. For example, 600 s gives 11
                            // + 45 = 56, and 2700 s gives 91, which is shown as 90 with plus.
                            diffMinute = diffMinute + 45;

                            if (diffMinute > 90) {
                                // 伤停补时
                                minute = "90";
                                list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                minute = diffMinute + "";
                                list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            list.get(i).setMinutes(minute);
                            updateItem(i);
                        } else {
                            ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * position is an index into mDatas, which lines up with mItems as its prefix. Nothing is
     * redrawn once the fragment has no activity. The notify is posted to the main thread.
     */
    private void updateItem(final int position) {
        // Skips the redraw once the fragment is detached and getActivity() returns null.
        if (getActivity() == null) {
            return;
        }
        // 在主线程更新UI
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(position));


    }


    /**
     * Entry point for choosing another date. It stores the date and refetches, and the header and
     * lists change in the success callback of getAiChaseData.
     */
    public void updateValue(String value) {
        showLoading(getContext());
        mDateValues = value;
        if (LoginService.isAutoLogin()) {
            getAiChaseData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        BusUtils.unregister(this);
    }
}
