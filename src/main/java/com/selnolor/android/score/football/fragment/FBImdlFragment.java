/*
 * Shows the football match list with live clocks, and keeps it current from three sources. getData
 * loads the list from FootballService. Socket broadcasts arrive through onReceive and
 * socketRefresh, which patch or move single rows. A 3-second Timer recomputes the minute shown for
 * rows in status 2 or 4. All three write to the shared list matchs, and each change is followed by
 * an adapter notify posted to the main thread. The broadcast receiver and the timer live only
 * between onResume and onPause.
 */
package com.selnolor.android.score.football.fragment;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.viewbinder.ImdlViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.main.FootballMainFragment;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
import com.selnolor.android.socket.util.SocketUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class FBImdlFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {
    private SocketReceiver broadcastReceiver;
    /**
     * True only between onResume and onPause; onReceive shows event toasts only while it is set.
     */
    private boolean isSupportInvisible = false;

    @BindView(R.id.btn_gif_refresh)
    GifImageView btnGifRefresh;
    /**
     * Rows shown by the adapter, which is given this list in initViews. getData, socket events and
     * the ticker change it in place and then send only notify calls.
     */
    private List<Imdl> matchs = new ArrayList<>();
    private ImdlViewBinder mViewBinder;
    /**
     * At most one Timer and TimerTask pair exists, because startTimer always cancels the previous
     * pair first.
     */
    private Timer timer;
    private TimerTask timerTask;

    public static Fragment getInstance() {
        return new FBImdlFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fb_imdl;
    }

    @Override
    protected void loadMore() {
        // Load-more is turned off in initViews, so this just completes the gesture.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        // The refresh indicator closes at once; the actual reload finishes later in getData's
        // callback.
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // This loading state is replaced by content or empty in setListviewVisibility after the
        // first getData.
        mStateLayout.showLoading();
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on each resume and removed on pause, and the list is reloaded
        // because events sent while paused were never applied.
        initSetting();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        // Stops the ticker so it does not run while the fragment is paused.
        cancelTimer();
    }

    private void initSetting() {
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // No item animator, so the repeated notifyItemChanged calls from the ticker and socket
        // events do not animate rows.
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(false);
        // Passes this fragment as the callback for row clicks (onItemClick) and for attention
        // changes (onRefreshAttention).
        mViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, mViewBinder);
        // The list is handed over once; later changes to matchs only send notify calls and never
        // call setItems again.
        mAdapter.setItems(matchs);
    }

    private void showGifRefresh() {
        if (getActivity() == null) return;
        // Resets the button image, then reloads the list through getData.
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        getData();
    }

    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        // Brings the button above any overlapping sibling views before the reload starts.
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }

    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // When the fragment is detached, requireNonNull throws and the catch only logs it, so
            // no events arrive until the next successful resume.
            Objects.requireNonNull(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteBroadcast() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // the catch absorbs it, for example after a failed initBroadcast.
            if (getActivity() != null && broadcastReceiver != null)
                getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void socketRefresh(MsgBean bean) {
        if (getActivity() == null) return;
        // Event changes run on the main thread, the same thread as the ticker's work, so the two
        // do not change matchs at the same time.
        getActivity().runOnUiThread(() -> {
            int eventType = bean.getType();
            ViseLog.d("推送事件id = " + bean.getId());
            // Linear scan by match id. Only the first matching row is updated because of the break
            // below, and an event with no matching id is dropped.
            for (int i = 0; i < matchs.size(); i++) {
                int itemId = matchs.get(i).getId();
                if (bean.getId() == itemId) {
                    ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getH());
                    int hsValue = bean.getHome();
                    int asValue = bean.getAway();
                    String eventRemark = bean.getRemark();
                    // A remark only overwrites the earlier one when it is non-empty.
                    if (StringUtils.isNotNull(eventRemark))
                        matchs.get(i).setR(eventRemark);
                    // Event side 0 marks the home team; any other value marks the away team.
                    if (bean.getEvent() == 0) {
                        matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                    } else {
                        matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                    }
                    matchs.get(i).setEventType(eventType);
                    // Home and away values are written as totals, not added as increments. For
                    // example, a goal event with home=2, away=1 sets hs=2 and as=1, so a cancel
                    // event just writes the lowered totals.
                    switch (eventType) {
                        case ScoreConst.EVENT_GOAL_CANCEL: // hs
                            matchs.get(i).setHs(hsValue);
                            matchs.get(i).setAs(asValue);
                            break;
                        case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                            matchs.get(i).setHy(hsValue);
                            matchs.get(i).setAy(asValue);
                            break;
                        case ScoreConst.EVENT_RED_CARD_CANCEL:
                            matchs.get(i).setHr(hsValue);
                            matchs.get(i).setAr(asValue);
                            break;
                        case ScoreConst.EVENT_CORNER_CANCEL:
                            matchs.get(i).setHc(hsValue);
                            matchs.get(i).setAc(asValue);
                            break;
                        case ScoreConst.EVENT_RED_CARD: // 红卡
                            matchs.get(i).setHr(hsValue);
                            matchs.get(i).setAr(asValue);
                            ViseLog.d("switch分发 红牌" + matchs.get(i).getH());
                            break;
                        // Stores the bean's opening time as a string in ot, which the ticker
                        // reads, and restarts the ticker.
                        case 54:
                            String startTime = bean.getOpenTime() + "";
                            matchs.get(i).setOt(startTime);
                            startTimer();
                            break;
                        // Sets status 8 and moves the row to the end: it is removed at i, removal
                        // is notified, it is appended, and the insert is notified at the last
                        // index.
                        case 12:
                            Imdl imdl = matchs.get(i);
                            imdl.setS(8);
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            matchs.add(imdl);
                            notifyItemInserted();
                            break;
                        // Minute = elapsed minutes since openTime + 45 + 1, capped at 90 with the
                        // plus marker. For example, 600 s elapsed gives 10+46=56; 3000 s gives 96,
                        // which shows 90 with plus. Status 4 then lets the ticker keep recomputing
                        // from the same ot.
                        case 28: // 下半场开始
                            long t = System.currentTimeMillis() / 1000;
                            long totalFirstminutes = (t - bean.getOpenTime()) / 60;
                            long min = totalFirstminutes + 45 + 1;
                            String minute;
                            if (min > 90) {
                                minute = 90 + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                minute = min + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            startTime = bean.getOpenTime() + "";
                            matchs.get(i).setOt(startTime);
                            matchs.get(i).setS(4);
                            matchs.get(i).setMinutes(minute);
                            break;
                        case 10: // 上半场开始
                            // Uses the row's stored ot, not the bean's time. When ot is empty,
                            // continue skips both the notify and the break, so the scan goes on to
                            // the remaining rows.
                            String startT = matchs.get(i).getOt();
                            if (!StringUtils.isNotNull(startT)) {
                                ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + itemId);
                                continue;
                            }
                            // Only a row in status 1 moves to status 2, which the ticker counts as
                            // the first period; other statuses are left unchanged.
                            if (matchs.get(i).getS() == 1)
                                matchs.get(i).setS(2);
                            long time = System.currentTimeMillis() / 1000;
                            long totalMinutes = (time - Long.parseLong(startT)) / 60;
                            totalMinutes = totalMinutes + 1;
                            String showT1;
                            if (totalMinutes > 45) {
                                showT1 = 45 + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                showT1 = totalMinutes + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            matchs.get(i).setMinutes(showT1);
                            break;
                        case ScoreConst.EVENT_YELLOW: // 黄牌
                            matchs.get(i).setHy(hsValue);
                            matchs.get(i).setAy(asValue);
                            ViseLog.d("switch分发 黄牌" + matchs.get(i).getH());
                            break;
                        case ScoreConst.EVENT_CORNER: // corner
                            matchs.get(i).setHc(hsValue);
                            matchs.get(i).setAc(asValue);
                            ViseLog.d("switch分发 角球" + matchs.get(i).getH());
                            break;
                        case ScoreConst.EVENT_GOAL: // hs 进球
                            matchs.get(i).setHs(hsValue);
                            matchs.get(i).setAs(asValue);
                            ViseLog.d("switch分发 进球" + matchs.get(i).getH());
                            break;
                        // Sets status 3, writes the score, then copies that same score into Hhs
                        // and Ahs.
                        case 11:
                            matchs.get(i).setS(3);
                            matchs.get(i).setHs(hsValue);
                            matchs.get(i).setAs(asValue);
                            matchs.get(i).setHhs(matchs.get(i).getHs());
                            matchs.get(i).setAhs(matchs.get(i).getAs());
                            break;
                        // After a removal, notifyItemChanged(i) below points at the next row, or
                        // is skipped by its size check when i is now past the end.
                        case 55:
                            matchs.get(i).setS(1);
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            break;
                        case 60:
                            matchs.remove(i);
                            notifyItemRangeRemoved(i);
                            break;
                        default:
                            break;
                    }
                    ViseLog.d("switch分发完成 刷新界面");
                    // Full rebind of row i, posted to run after this runnable ends.
                    notifyItemChanged(i);
                    break;
                }
            }
        });
    }

    private void getData() {
        // Stops the ticker during the load; initData starts it again once the new rows are in
        // place.
        cancelTimer();
        new FootballService().getImmediately(res -> {
            // Results that arrive after the view is destroyed are dropped without touching the
            // list.
            if (isViewDestroyed) return;
            // The list is replaced as a whole; a null response, data or match list leaves it
            // empty, which shows the empty state.
            if (matchs.size() != 0) matchs.clear();
            if (res != null && res.getData() != null && res.getData().getMatchs() != null) {
                matchs.addAll(res.getData().getMatchs());
            }
            initData();
        });
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (matchs == null || matchs.size() == 0) {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                } else {
                    mStateLayout.showContent();
                }
            });
        }
        // Runs on the calling thread, not inside the posted runnable above.
        refreshAttentionNumbers();
    }

    public void initData() {
        if (getActivity() == null || mAdapter == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // Full notify after the list swap, then scroll to the top and restart the ticker
                // on the new rows.
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
                setListviewVisibility();
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void cancelTimer() {
        // Both objects are cancelled and nulled, so this can be called repeatedly from getData,
        // onPause and startTimer.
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
     * Restarts the ticker: first run at once, then every 3000 ms; each tick's work is posted to the
     * main thread, where socket events change the list too.
     */
    private void startTimer() {
        // Cancelling first keeps a single ticker, even though socket events and row moves call
        // this many times.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread can fire after the fragment is detached, so a tick without an
                // activity does nothing.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                try {
                    for (int i = 0; i < matchs.size(); i++) {
                        // Status 2 minute = elapsed minutes since ot + 1, capped at 45 with plus.
                        // For example, ot 600 s ago gives 11, and ot 2760 s ago gives 47, which
                        // shows 45 with plus.
                        if (matchs.get(i).getS() == 2) {
                            String startTime = matchs.get(i).getOt();
                            if (!StringUtils.isNotNull(startTime)) {
                                ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + matchs.get(i).getId());
                                continue;
                            }
                            long time = System.currentTimeMillis() / 1000;
                            long totalMinutes = (time - Long.parseLong(startTime)) / 60;
                            totalMinutes = totalMinutes + 1;
                            String showTime;
                            if (totalMinutes > 45) {
                                showTime = 45 + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                showTime = totalMinutes + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            matchs.get(i).setMinutes(showTime);
                            notifyItemChanged_time(i);
                        } else if (matchs.get(i).getS() == 4) {
                            String startTime = matchs.get(i).getOt();
                            if (!StringUtils.isNotNull(startTime)) {
                                ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + matchs.get(i).getId());
                                continue;
                            }
                            long time = System.currentTimeMillis() / 1000;
                            long totalMinutes = (time - Long.parseLong(startTime)) / 60;
                            totalMinutes = totalMinutes + 45 + 1;
                            String showTime;
                            if (totalMinutes > 90) {
                                showTime = 90 + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                showTime = totalMinutes + "";
                                matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            matchs.get(i).setMinutes(showTime);
                            notifyItemChanged_time(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        };
        timer.schedule(timerTask, 0, 3000);
    }

    /**
     * The REFRESH_TIME payload asks the binder for a partial rebind. The size check covers rows
     * removed between posting and running.
     */
    private void notifyItemChanged_time(int i) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null && matchs.size() > i)
                mAdapter.notifyItemChanged(i, ImdlViewBinder.REFRESH_TIME);
        });
    }

    private void notifyItemChanged(int i) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null && matchs.size() > i)
                mAdapter.notifyItemChanged(i);
        });
    }

    /**
     * Notifies a single removed row at i, then restarts the ticker.
     */
    private void notifyItemRangeRemoved(int i) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null)
                mAdapter.notifyItemRemoved(i);
        });
        startTimer();
    }

    private void notifyItemInserted() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null)
                mAdapter.notifyItemInserted(matchs.size() - 1);
        });
        startTimer();
    }

    /**
     * 点击item
     *
     * @param imdl info
     */
    @Override
    public void onItemClick(Imdl imdl) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
    }

    @Override
    public void onRefreshAttention() {
        refreshAttentionNumbers();
    }

    /**
     * Requires the parent fragment, when there is one, to be a FootballMainFragment, because of
     * the cast.
     */
    private void refreshAttentionNumbers() {
        if (getParentFragment() != null) {
            ((FootballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }

    /**
     * 接收socket消息
     *
     * @param message
     */
    @Override
    public void onReceive(String message) {
        try {
            // Heartbeat and connection-status strings are skipped before any JSON parsing.
            if ("1".equals(message) || "0".equals(message)
                    || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(message)
                    || "连接断开,开启重连".equals(message)
            ) {
                return;
            }
            SocketMsg entity = JSON.parseObject(message, SocketMsg.class);
            // The data field is itself a JSON string, so it is parsed a second time into MsgBean.
            MsgBean msgBean = JSON.parseObject(entity.getData(), MsgBean.class);
            if (msgBean == null) return;
            entity.setBeanData(msgBean);
            socketRefresh(msgBean);
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(entity.getBeanData().getType()));
            // Toasts only while resumed; the rows are updated by socketRefresh above either way.
            if (isSupportInvisible) {
                SocketUtil.toast(msgBean, getActivity());
                ViseLog.d("界面可见，可以提示比赛事件");
            } else {
                ViseLog.d("界面不可见或者不需要提示，不可以提示比赛事件");
            }
        } catch (Exception e) {
            // Parse errors or unknown fields are logged and the message is ignored; a null data
            // payload is ignored above.
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the binder's resources before the fragment's own teardown.
        if (mViewBinder != null)
            mViewBinder.onDestroyView();
        super.onDestroy();
    }
}
