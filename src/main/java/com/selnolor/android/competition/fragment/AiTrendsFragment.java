/*
 * Shows one day's list of AI-picked football matches and keeps their scores and running minutes
 * live. getAiTrendsData fetches the day's full list into mDatas, and refreshMatchData copies the
 * first ten into the adapter's mItems; each loadMore call appends up to ten more from that same
 * list. A five-second Timer recomputes the displayed minute for rows whose getS() is 2 or 4. A
 * SocketReceiver delivers pushed JSON events, which onReceive parses and socketRefresh applies to
 * the matching row in mDatas. Data is only loaded while LoginService.isAutoLogin() is true;
 * otherwise an error state with a login button is shown.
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

/**
 * Implements SocketReceiver.Message so socket pushes arrive in onReceive, and
 * ImdlViewBinder.OnImdlInterface so row taps come back to onItemClick.
 */
public class AiTrendsFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {
    /**
     * Becomes true in initSetting after a logged-in resume, and from then on lets socketRefresh
     * show a toast for each applied push event.
     */
    private boolean isSupportInvisible = false;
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
    /**
     * Selected day as a date string: initViews sets it to DateUtils.getDate(), updateValue
     * replaces it, and getAiTrendsData reformats it to yyyyMMdd for the request.
     */
    private String mDateValues;
    /**
     * totalNum is the size of the whole fetched list and decides when refreshState turns off
     * load-more; pageSize is how many rows loadMore appends; curPage is reset to 1 on reload and
     * incremented by loadMore, while the request always asks for page 1.
     */
    private int totalNum,pageSize = 10,curPage = 1;
    /**
     * Full server list for the day, while mItems holds only the prefix shown so far, so index i
     * refers to the same match in both lists as long as rows are removed from both together, as
     * socketRefresh does for type 60.
     */
    private List<Imdl> mDatas = new ArrayList<>();
    private SocketReceiver broadcastReceiver;
    /**
     * timer and timerTask are replaced together by startTimer and cleared together by cancelTimer,
     * so at most one schedule runs at a time.
     */
    private Timer timer;
    private TimerTask timerTask;



    /**
     * Reloads the whole day: onSucceed clears mItems and mDatas first so a retry or date change
     * never appends to old rows, then either fills from the response or shows the empty state.
     * Failures and network errors leave both lists as they were and call refreshState(0) so a
     * pending pull-to-refresh finishes as failed.
     */
    private void getAiTrendsData() {
        Api.requestFBAiList(DateUtils.formatDate(mDateValues,"yyyyMMdd"),1,new RequestCallback<AiListModel>() {
            @Override
            public void onSucceed(AiListModel data) {
                dismissLoading();
                if (!mItems.isEmpty()){
                    mItems.clear();
                }
                if (!mDatas.isEmpty()){
                    mDatas.clear();
                }
                if (data != null && !data.getList().isEmpty()){
                    // The hit-rate rows stay hidden when either count is missing or endNum is 0,
                    // so calculatePercentage is only reached with a nonzero endNum; for example
                    // endNum 8 and shotNum 6 show "追8中6".
                    if (data.getShotNum() == null || data.getEndNum() == null || data.getEndNum() ==0){
                        llHitMatch.setVisibility(View.GONE);
                        llChase.setVisibility(View.GONE);
                    }else {
                        llHitMatch.setVisibility(View.VISIBLE);
                        llChase.setVisibility(View.VISIBLE);
                        tvChaseRate.setText("追" + data.getEndNum() + "中"+data.getShotNum());
                        tvChasePercent.setText(CommonUtils.calculatePercentage(data.getShotNum(),data.getEndNum()));
                    }
                    // Header reads the date, the Chinese weekday and the day's match count in
                    // brackets, so 12 matches give "(12)".
                    tvDateTime.setText(mDateValues+" "+ DateUtils.getChineseDayOfWeek(mDateValues) +"("+data.getList().size()+")");
                    totalNum = data.getList().size();
                    mDatas.addAll(data.getList());
                    refreshMatchData();
                }else {
                    // An empty or null-result response sets totalNum to 0, so refreshState also
                    // marks that there is no more data.
                    totalNum = 0;
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                }
                // Passes the number of rows now shown, so a refresh that produced at least one row
                // finishes as successful.
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoading();
                ToastUtils.showCenter(error);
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
     * Shows the first page of mDatas, at most ten rows, and starts the minute timer; it is only
     * called right after mItems was cleared, so the rows begin at index 0.
     */
    private void refreshMatchData(){
        if (mDatas.size()>10) {
            mItems.addAll(mDatas.subList(0, 10));
        }else {
            mItems.addAll(mDatas);
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        startTimer();
    }

    /**
     * The argument is a row count, not the pageSize field: a count above 0 finishes the refresh or
     * load-more as successful, and once it reaches totalNum the footer is set to no more data.
     */
    protected void refreshState(int pageSize) {
        // 设置界面内容状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(pageSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(pageSize > 0);
        }
        // With 23 matches, after two loadMore calls mItems holds 23, so 23 >= 23 disables further
        // load-more.
        mRefreshLayout.setNoMoreData(pageSize >= totalNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data, timer and socket receiver are only set up for a logged-in user; otherwise the
        // error view's button opens the login screen.
        if (LoginService.isAutoLogin()) {
            showLoading(getContext());
            getAiTrendsData();
            initSetting();
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！", "立即登录",
                    (View v) -> LoginActivity.enterLogin(getActivity()));
        }
    }

    /**
     * Clears the shared static SelectConst.REQ_DATE and registers the socket receiver; this runs
     * on every logged-in onResume.
     */
    private void initSetting(){
        isSupportInvisible = true;
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * 初始化广播接收器消息获取
     */
    private void initBroadcast() {
        // Any exception here, such as getActivity() being null, is printed and swallowed, so the
        // fragment keeps working without socket updates.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");

            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            // The listener is attached after registration, and each received message then goes to
            // onReceive.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广播接收器
     */
    @Override
    public void deleteBroadcast() {
        try {
            // Skips unregistering when there is no activity or no receiver; an exception from
            // unregistering is caught and printed.
            if (getActivity() != null && broadcastReceiver != null){
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Cancelling first keeps a second call, from refreshMatchData or a type-54 push, from
        // leaving an earlier Timer running.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so the walk over mDatas is posted to the UI
                // thread. Row refreshes go through updateItem.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> normalStartTask(mDatas));
            }
        };
        // First run is immediate, then every 5000 ms until cancelTimer, which onDestroy calls.
        timer.schedule(timerTask, 0, 5000);
    }

    /**
     * 关闭定时器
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
     * 定时器任务
     *
     * @param list 比赛集合
     */
    private void normalStartTask(List<Imdl> list) {
        // Only rows with getS() 2 or 4 and a non-empty getOt() change, and getOt() is parsed as
        // epoch seconds. For 2, a kickoff 1230 s ago gives 1230/60 + 1 = 21, shown as "21"; after
        // 50 minutes the count is 51, above 45, so "45" is shown with plus display on.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getS() == 2) {//上半场
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                } else {
                    long openTime = Long.parseLong(list.get(i).getOt());
                    long runTime = System.currentTimeMillis() / 1000 - openTime;
                    long minutes = (runTime / 60) + 1;
                    String goal;
                    if (minutes > 45) {
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);//设置补时角球显示
                        goal = "45";
                    } else {
                        goal = minutes + "";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);//不显示补时角球
                    }
                    list.get(i).setMinutes(goal);
                    // Each recomputed row is refreshed through updateItem, which does nothing once
                    // the fragment has no activity.
                    updateItem(i);
                }
            } else if (list.get(i).getS() == 4) {//下半场
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                } else {
                    long openTime = Long.parseLong(list.get(i).getOt());
                    long runTime = System.currentTimeMillis() / 1000 - openTime;
                    // The added 45 continues the count from the first half: 600 s since getOt()
                    // gives 10 + 45 + 1 = 56; counts above 90 show "90" with plus display on.
                    long minutes = (runTime / 60) + 45 + 1;
                    String goal;
                    if (minutes > 90) {
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);//设置补时角球显示
                        goal = "90";
                    } else {
                        goal = minutes + "";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);//不显示补时角球
                    }
                    list.get(i).setMinutes(goal);
                    updateItem(i);
                }
            }
        }
    }

    /**
     * 通知adapter刷新数据
     *
     * @param pos 所在集合的索引
     */
    private void updateItem(final int pos) {
        // Posting through runOnUiThread lets callers on any thread request the refresh; when
        // detached, the refresh is skipped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(pos));
    }

    @Override
    protected void onSecondResume() {
        // Base-class hook that here just reruns refresh.
        refresh();
    }

    /**
     * Pages through the already fetched mDatas locally, with no network call. With 23 matches and
     * 10 shown it appends indices 10 to 19; the next call gets toIndex 30, clamps it to 23 and
     * appends 3.
     */
    @Override
    protected void loadMore() {
        // There is nothing to page from before the first page has been shown.
        if (mItems.isEmpty()) {
            return;
        }
        curPage +=1;
        int index = mItems.size();
        int toIndex = index+pageSize;
        int endNumber = Math.min(toIndex, mDatas.size());
        mItems.addAll(mDatas.subList(index,endNumber));
        mAdapter.notifyItemRangeInserted(index, endNumber - index);
        refreshState(mItems.size());
    }

    /**
     * Pull-to-refresh resets the page and refetches the same date; when logged out no request is
     * made.
     */
    @Override
    protected void refresh() {
        curPage = 1;
        if (LoginService.isAutoLogin()) {
            getAiTrendsData();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        BusUtils.register(this);
        // Lets the footer trigger loadMore even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // The binder gets this fragment as its OnImdlInterface, so row taps reach onItemClick.
        ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0,false,AiTrendsFragment.this);
        mAdapter.register(Imdl.class, imdlViewBinder);
        mDateValues = DateUtils.getDate();
        // Initial header has no count; getAiTrendsData adds it once data arrives.
        tvDateTime.setText(mDateValues+" "+DateUtils.getChineseDayOfWeek(mDateValues));
        llHitMatch.setVisibility(View.GONE);
        llChase.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onItemClick(Imdl item) {
        // Opens match detail for the tapped match id, passing 1 as the third argument.
        MatchDetailActivity.enterMatchDetailActivity(getContext(),item.getId(), 1);
    }

    @Override
    public void onReceive(String message){
        try {
            // Heartbeat, reconnect and bare "0" or "1" messages carry no event and are dropped
            // before parsing.
            if ("1".equals(message) || "0".equals(message) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(message) || "连接断开,开启重连".equals(message)) {
                return;
            }
            // The payload is parsed twice: first the outer SocketMsg, then its data string as a
            // MsgBean. Any exception from parsing or applying the event is logged and the message
            // ignored.
            SocketMsg model = JSON.parseObject(message, SocketMsg.class);
            MsgBean msgBean = JSON.parseObject(model.getData(), MsgBean.class);
            socketRefresh(msgBean);
        }catch (Exception e){
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * socket处理数据
     *
     * @param msgBean 推送事件
     */
    private void socketRefresh(MsgBean msgBean) {
        // Applies one push event to the first row in mDatas with the same id and then returns, so
        // a message changes at most one row; ids not in the day's list are ignored.
        if (mDatas.isEmpty()){
            return;
        }
        int type = msgBean.getType();
        for (int i = 0; i < mDatas.size(); i++) {
            int matchId = mDatas.get(i).getId();
            if (msgBean.getId() == matchId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + mDatas.get(i).getH());
                // Names are copied onto the event so that SocketUtil.toast, which receives only
                // the event, has them.
                msgBean.setHomeName(mDatas.get(i).getH());
                msgBean.setAwayName(mDatas.get(i).getA());
                int homeScore = msgBean.getHome();
                int awayScore = msgBean.getAway();
                String remark = msgBean.getRemark();

                // A blank remark leaves the row's existing value in place.
                if (StringUtils.isNotNull(remark)) mDatas.get(i).setR(remark);

                // getEvent() 0 marks the home side; any other value marks the away side.
                if (msgBean.getEvent() == 0){
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                }else {
                    mDatas.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                mDatas.get(i).setEventType(type);

                // Count events overwrite both sides with the pushed totals rather than adding to
                // them, so the cancel cases below work the same way and a repeated push changes
                // nothing.
                switch (type) {
                    case ScoreConst.EVENT_GOAL:                                         //进球
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);
                        ViseLog.d("switch分发 进球" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:                                         //角球
                        mDatas.get(i).setHc(homeScore);
                        mDatas.get(i).setAc(awayScore);
                        ViseLog.d("switch分发 角球" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:                                         //黄牌
                        mDatas.get(i).setHy(homeScore);
                        mDatas.get(i).setAy(awayScore);
                        ViseLog.d("switch分发 黄牌" + mDatas.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:                                         //红牌
                        mDatas.get(i).setHr(homeScore);
                        mDatas.get(i).setAr(awayScore);
                        ViseLog.d("switch分发 红牌" + mDatas.get(i).getH());
                        break;
                    case 10:                                        //开赛
                        if (!StringUtils.isNotNull(mDatas.get(i).getOt())) {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + matchId);
                            // Without getOt(), continue resumes the outer loop, so this message
                            // causes no row refresh, toast or early return, and later rows are
                            // still checked for the same id.
                            continue;
                        }
                        // Only moves getS() from 1 to 2 and leaves other values as they are; the
                        // minute is then computed as in the getS() 2 branch of normalStartTask.
                        if (mDatas.get(i).getS() == 1) {
                            mDatas.get(i).setS(2);
                        }
                        //上半场结算开球时间
                        long openTime_start = Long.parseLong(mDatas.get(i).getOt());
                        long runTime_start = System.currentTimeMillis() / 1000 - openTime_start;
                        long minutes_start = (runTime_start / 60) + 1;
                        String goal_start;
                        if (minutes_start > 45) {
                            goal_start = "45";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            goal_start = minutes_start + "";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mDatas.get(i).setMinutes(goal_start);
                        break;
                    case 11:                                        //半场
                        // Sets getS() to 3 and copies the pushed score into both the current
                        // fields and setHhs/setAhs.
                        mDatas.get(i).setS(3);
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);
                        mDatas.get(i).setHhs(mDatas.get(i).getHs());
                        mDatas.get(i).setAhs(mDatas.get(i).getAs());
                        break;
                    case 12:                                        //全场即完场
                        mDatas.get(i).setS(8);
                        break;
                    case 28:                                        //下半场结算开球时间
                        // Uses the event's own open time rather than getOt(), then stores it
                        // through setOt so the timer keeps counting from it; the minute arithmetic
                        // matches the getS() 4 branch of normalStartTask.
                        long openTime_last = msgBean.getOpenTime();
                        long runTime_last = System.currentTimeMillis() / 1000 - openTime_last;
                        long minutes_last = (runTime_last / 60) + 45 + 1;
                        String goal_last;
                        if (minutes_last > 90) {
                            goal_last = "90";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            goal_last = minutes_last + "";
                            mDatas.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        mDatas.get(i).setOt(msgBean.getOpenTime()+"");
                        mDatas.get(i).setS(4);
                        mDatas.get(i).setMinutes(goal_last);
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:                                        //进球
                        mDatas.get(i).setHs(homeScore);
                        mDatas.get(i).setAs(awayScore);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:                                       //黄牌
                        mDatas.get(i).setHy(homeScore);
                        mDatas.get(i).setAy(awayScore);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:                                       //红牌
                        mDatas.get(i).setHr(homeScore);
                        mDatas.get(i).setAr(awayScore);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:                                       //角球
                        mDatas.get(i).setHc(homeScore);
                        mDatas.get(i).setAc(awayScore);
                        break;
                    case 54:                                       //开赛时间
                        mDatas.get(i).setOt(msgBean.getOpenTime() + "");
                        // Restarting the timer shows the new open time at once instead of up to
                        // five seconds later.
                        startTimer();
                        break;
                    case 55:                                       //赛程状态
                        mDatas.get(i).setS(1);
                        break;
                    case 60:                                       //移除该比赛
                        // Removes the match from mDatas and, only when the row is already on
                        // screen, from mItems and the adapter; totalNum shrinks so the load-more
                        // limit follows.
                        mDatas.remove(i);
                        totalNum = mDatas.size();
                        if (i < mItems.size()) {
                            mItems.remove(i);
                            mAdapter.notifyItemRemoved(i);
                        }
                        break;
                }
                // A removed row was already reported with notifyItemRemoved, so it is not also
                // reported as changed.
                if (type != 60) mAdapter.notifyItemChanged(i);
                if (isSupportInvisible){
                    SocketUtil.toast(msgBean,getActivity());
                }
                return;
            }
        }
    }


    /**
     * Switches to another day: shows the loader, stores the new date, resets the page and
     * refetches when logged in.
     */
    public void updateValue(String mDateValues) {
        showLoading(getContext());
        this.mDateValues = mDateValues;
        curPage = 1;
        if (LoginService.isAutoLogin()) {
            getAiTrendsData();
        }
    }

    @Override
    public void onRefreshAttention() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the minute timer; the socket receiver is only removed through deleteBroadcast.
        cancelTimer();
        BusUtils.unregister(this);
    }

}
