/*
 * Shows the user's followed football matches in a list and keeps them live. On each resume it
 * stores today's date, registers a receiver for socket broadcasts, hides the host activity's
 * select button and reloads. The reload joins the locally stored followed match ids into a comma
 * list, fetches them through FootballService, enriches them and shows them, and then a 3-second
 * Timer keeps match minutes ticking. Socket messages come in through onReceive, which parses them
 * and patches the matching entry in matchs via socketRefresh. onPause undoes the resume steps, and
 * every list change goes through the shared matchs list handed to the adapter in initViews.
 */
package com.selnolor.android.score.football.fragment;

import android.content.IntentFilter;
import android.view.View;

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
import com.selnolor.android.competition.viewbinder.AttentionViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.Attention;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.main.FootballMainFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
import com.selnolor.android.socket.util.SocketUtil;
import com.selnolor.android.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the socket receiver's listener and as the view binder's callback for row clicks and
 * unfollow removals.
 */
public class FBAttentionFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, AttentionViewBinder.OnAttentionInterface {


    @BindView(R.id.btn_gif_refresh)
    GifImageView btnGifRefresh;

    /**
     * 界面是否可见，可见时才提示比赛事件
     */
    private boolean isSupportInvisible = false;

    public static Fragment getInstance() {
        return new FBAttentionFragment();
    }


    @Override
    protected void loadMore() {
        // Load-more is turned off in initViews, so this only closes any load-more state right away
        // as a success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        getData();
        // getData returns before its request replies, so the pull-to-refresh indicator closes
        // before the new data arrives.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The loading state stays until init or setNoData swaps in content or the empty view, or
        // until initResult shows the error view.
        mStateLayout.showLoading();
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers one receiver here, and the matching onPause unregisters it through
        // deleteBroadcast.
        initSetting();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        //选择按钮显示
        setSelectBtnVisibility(View.VISIBLE);
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    /**
     * 初始化设置
     */
    private void initSetting() {
        isSupportInvisible = true;
        // Overwrites the static request date with today's date on every resume.
        SelectConst.REQ_DATE = DateUtils.getDate();
        initBroadcast();
        setSelectBtnVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_fb_imdl;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, the notifyItemChanged calls made on every timer tick redraw rows
        // without change animations.
        mRecyclerView.setItemAnimator(null);

        // Passing this lets the binder call back into onItemClick and deletePosition.
        mAdapter.register(ResultBean.class, new AttentionViewBinder(2, this));
        mAdapter.setItems(matchs);
    }

    /**
     * 选择按钮显示
     *
     * @param visibility
     */
    private void setSelectBtnVisibility(int visibility) {
        if (getActivity() != null) {
            // Reaches into the host activity's layout; the only check is that the fragment is
            // still attached.
            getActivity().findViewById(R.id.selectBtn).setVisibility(visibility);
        }
    }

    /**
     * 显示GIF
     */
    private void showGifRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Swaps in the refresh animation and then reloads the list.
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        getData();

    }

    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        // Draws the button above its sibling views before the refresh starts.
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }


    /**
     * websocket通知参数定义
     */
    private SocketReceiver broadcastReceiver;


    /**
     * 初始化广播用于接收WebSocket消息
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts sent with this exact action reach onReceive.
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            // When the fragment is detached, requireNonNull throws, the catch swallows it, and no
            // receiver is registered for that resume.
            Objects.requireNonNull(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除通知
     */
    @Override
    public void deleteBroadcast() {
        try {
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新事件
     *
     * @param msg
     */
    private void socketRefresh(MsgBean msg) {
        // Scans matchs for the first entry whose id equals the pushed id, patches it, and stops at
        // the break at the end of the loop body.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int i = 0; i < matchs.size(); i++) {
            int matchId = matchs.get(i).getId();
            //对比值不同时候，跳过
            if (msg.getId() != matchId) {
                continue;
            }
            ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getH());
            int home = msg.getHome();
            int away = msg.getAway();
            String remark = msg.getRemark();
            // The remark is copied only when StringUtils.isNotNull accepts it, so otherwise the
            // entry keeps its previous remark.
            if (StringUtils.isNotNull(remark)) {
                matchs.get(i).setR(remark);
            }
            // An event value of 0 marks the home team; any other value marks the away team.
            if (msg.getEvent() == 0) {
                matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
            } else {
                matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
            }
            matchs.get(i).setEventType(type);
            // The goal, corner and card cases and their cancel cases overwrite both totals with
            // the pushed home/away values rather than adding to them.
            switch (type) {
                case ScoreConst.EVENT_GOAL:
                    //进球
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    ViseLog.d("switch分发 进球" + matchs.get(i).getH());
                    break;
                case ScoreConst.EVENT_CORNER:
                    matchs.get(i).setHc(home);
                    matchs.get(i).setAc(away);
                    ViseLog.d("switch分发 角球" + matchs.get(i).getH());
                    break;
                case ScoreConst.EVENT_YELLOW:
                    matchs.get(i).setHy(home);
                    matchs.get(i).setAy(away);
                    ViseLog.d("switch分发 黄牌" + matchs.get(i).getH());
                    break;
                case ScoreConst.EVENT_RED_CARD:
                    matchs.get(i).setHr(home);
                    matchs.get(i).setAr(away);
                    ViseLog.d("switch分发 红牌" + matchs.get(i).getH());
                    break;
                case 10:
                    //进行中
                    if (matchs.get(i).getS() == 1) {
                        matchs.get(i).setS(2);
                    }
                    long mins = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60 + 1;
                    String mins_str;
                    if (mins > 45) {
                        matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        mins_str = "45";
                    } else {
                        matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        mins_str = mins + "";
                    }
                    matchs.get(i).setMinutes(mins_str);
                    break;
                case 11:
                    //半场结束
                    matchs.get(i).setS(3);
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    // Copies the half-time score, just set from this message, into the half-score
                    // fields.
                    matchs.get(i).setHhs(matchs.get(i).getHs());
                    matchs.get(i).setAhs(matchs.get(i).getAs());
                    break;
                case 28:
                    //下半场
                    long mins2 = (System.currentTimeMillis() / 1000 - msg.getOpenTime()) / 60 + 45 + 1;
                    String mins_str2;
                    if (mins2 > 90) {
                        matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        mins_str2 = "90";
                    } else {
                        matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        mins_str2 = mins2 + "";
                    }
                    matchs.get(i).setOt(msg.getOpenTime());
                    matchs.get(i).setS(4);
                    matchs.get(i).setMinutes(mins_str2);
                    break;
                case 12:
                    //比赛结束，移到列表末尾
                    ResultBean newMatch = matchs.get(i);
                    newMatch.setS(8);
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    matchs.add(newMatch);
                    notifyItemInserted();
                    break;
                case ScoreConst.EVENT_GOAL_CANCEL:
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    break;
                //后端重设数字总和比
                case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                    matchs.get(i).setHy(home);
                    matchs.get(i).setAy(away);
                    break;
                case ScoreConst.EVENT_RED_CARD_CANCEL:
                    matchs.get(i).setHr(home);
                    matchs.get(i).setAr(away);
                    break;
                case ScoreConst.EVENT_CORNER_CANCEL:
                    matchs.get(i).setHc(home);
                    matchs.get(i).setAc(away);
                    break;
                case 54:
                    // Resets the start time and restarts the ticker so the minutes count from the
                    // new base.
                    matchs.get(i).setOt(msg.getOpenTime());
                    startTimer();
                    break;
                case 55:
                    //中断
                    matchs.get(i).setS(1);
                    // The entry is removed from the list; the later notifyItemChanged(i) only
                    // fires if some row still sits at index i.
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    break;
                case 60:
                    //腰斩 删除
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                default:
                    break;
            }
            ViseLog.d("switch分发完成 刷新界面");
            // notifyItemChanged checks the list size, so after a removal that leaves i past the
            // end, no change is posted.
            notifyItemChanged(i);
            break;
        }
    }

    // 获取数据
    private void getData() {
        // Stops the ticker while data reloads; init restarts it only if the reload yields matches
        // while the page is still resumed.
        cancelTimer();
        // 获取所有我的关注信息
        List<Attention> attentions = AttentionService.findAll();
        // ids stays null when nothing is followed, and the request is still sent with that null.
        String ids = null;
        StringBuilder idBuilder = new StringBuilder();
        if (attentions != null && attentions.size() != 0) {
            for (Attention attention : attentions) {
                idBuilder.append(attention.getMatchId());
                idBuilder.append(",");
            }
            if (!idBuilder.toString().equals("")) {
                // Drops the trailing comma, for example "101,205," becomes "101,205".
                ids = idBuilder.substring(0, idBuilder.length() - 1);
            }
        }

        new FootballService().getResults(ids, ScoreConst.REQ_TYPE_ATTENTION,
                new FootballService.ResultsCallback() {
                    @Override
                    public void result(ResultsRes res) {
                        // The reply can arrive after the view is gone; returning here leaves
                        // matchs and the views untouched.
                        if (isViewDestroyed) {
                            return;
                        }
                        try {
                            // A failed request (null) leaves the list as it was. If reading a
                            // reply throws, the list stays cleared and initResult then shows the
                            // empty state.
                            if (res != null && matchs.size() != 0) {
                                matchs.clear();
                            }
                            // When matchs was already empty the clear is skipped, and the reply's
                            // results are simply appended.
                            matchs.addAll(res.getData().getResult());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initResult();
                    }
                });
    }

    /**
     * 接收数据，用户处理
     */
    private void initResult() {
        try {
            // Any exception from marking attention or enriching the data switches the page to the
            // error view.
            FootballService.setHasAttention(matchs);
            setResData();
        } catch (Exception e) {
            e.printStackTrace();
            mStateLayout.showError();
        }

    }

    /**
     * 比赛时间设置，补充数据
     */
    private void setResData() {
        // 添加本地关注赛事 id
        AttentionService.addNativeAttemtion(matchs);
        //统计比赛分钟
        SelectService.countMinutes(matchs);
        //在主线程上跑
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Posted to the UI thread because the service callback may run on another thread.
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (matchs == null || matchs.size() == 0) {
                setNoData(true);
            } else {
                // The isResumed check keeps a reply that arrives after onPause from restarting the
                // timer that onPause cancelled.
                if (isResumed()) startTimer();
                setNoData(false);
            }
        });
    }

    /**
     * Both branches update the parent FootballMainFragment's follow count: 0 for the empty view,
     * and the list size otherwise.
     */
    private void setNoData(boolean is) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                if (is) {
                    //无数据
                    mStateLayout.showEmpty(0, "您还没有关注相关比赛哦~");
                    if (getParentFragment() != null) {
                        ((FootballMainFragment) getParentFragment()).setAttentionCount(0);
                    }
                } else {
                    mStateLayout.showContent();
                    if (getParentFragment() != null) {
                        ((FootballMainFragment) getParentFragment()).setAttentionCount(matchs.size());
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        });
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // Both the timer and the task are cancelled and nulled; a cancelled Timer cannot schedule
        // again, so startTimer always builds a new one.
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
     * 开始计时
     */
    private void startTimer() {
        // Cancelling first keeps at most one ticker running.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Fires on the Timer's own thread; the list is read and changed on the UI thread,
                // where socket events change it too.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                for (int i = 0; i < matchs.size(); i++) {
                    if (matchs.get(i).getS() == 2) {
                        // Status 2 uses the same formula as socket case 10, capped at "45". Status
                        // 4 adds 45 and caps at "90", so 1200 s after ot shows 20+1+45 = 66.
                        long mins = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60 + 1;
                        String mins_str;
                        if (mins > 45) {
                            matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            mins_str = "45";
                        } else {
                            matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            mins_str = mins + "";
                        }
                        matchs.get(i).setMinutes(mins_str);
                        notifyItemChanged(i);
                    } else if (matchs.get(i).getS() == 4) {
                        long mins = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60 + 1 + 45;
                        String mins_str;
                        if (mins > 90) {
                            matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            mins_str = "90";
                        } else {
                            matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            mins_str = mins + "";
                        }
                        matchs.get(i).setMinutes(mins_str);
                        notifyItemChanged(i);
                    }
                }
                });
            }
        };
        // Runs right away, then every 3000 ms until cancelTimer.
        timer.schedule(timerTask, 0, 3000);
    }

    private void notifyItemChanged(final int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The size check skips positions that a removal has already pushed past the end of
                // the list.
                if (mAdapter != null && matchs.size() > position) {
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    private void notifyItemRangeRemoved(final int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null) {
                    // Posts a single-row removal at position. startTimer then runs on the calling
                    // thread, outside the posted block.
                    mAdapter.notifyItemRemoved(position);
                }
            });
        }
        startTimer();
    }

    private void notifyItemInserted() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null) {
                    // The inserted row is the last index, because callers append before calling
                    // this.
                    mAdapter.notifyItemInserted(matchs.size() - 1);
                }
            });
        }
        startTimer();
    }

    @Override
    public void onReceive(String message) {
        try {
            // Heartbeat and connection-status strings are dropped before any JSON parsing.
            if ("1".equals(message) || "0".equals(message) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(message)
                    || "连接断开,开启重连".equals(message)) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(message, SocketMsg.class);
            // The envelope's data field is itself JSON and is parsed a second time into MsgBean.
            MsgBean beanData = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketMsg.setBeanData(beanData);
            socketRefresh(beanData);
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(socketMsg.getBeanData().getType()));
            // The event toast shows only between initSetting and onPause.
            if (isSupportInvisible) {//可以提示赛事事件
                SocketUtil.toast(beanData, getActivity());
                ViseLog.d("界面可见，可以提示比赛事件");
            } else {
                ViseLog.d("界面不可见或者不需要提示，不可以提示比赛事件");
            }
        } catch (Exception e1) {
            // Any parse or patch failure is logged, and that message is dropped.
            ViseLog.e(e1.getMessage());
        }
    }

    @Override
    public void onItemClick(ResultBean data) {
        if (getActivity() != null) {
            // 1、赛事内容（足球）；2、赛事内容（篮球）
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
        }
    }

    /**
     * 从列表移除取消关注
     *
     * @param position
     */
    @Override
    public void deletePosition(int position) {
        // Removes the row, then rebinds every row after it so their positions stay correct. For
        // example, removing index 1 of 5 leaves 4 rows and rebinds range (1, 3).
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, matchs.size() - position);
        if (matchs.size() == 0) {
            setNoData(true);
        } else {
            setNoData(false);
        }
    }

    /**
     * The single list that loading, socket events, the timer and unfollow removals all read and
     * change.
     */
    private List<ResultBean> matchs = new ArrayList<>();
}
