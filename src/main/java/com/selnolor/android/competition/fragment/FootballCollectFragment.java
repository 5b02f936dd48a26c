/*
 * Shows the signed-in user's followed football matches in a RecyclerView and keeps them live. On
 * resume, getData reads the score model and league-grouping flag and requests the list. init or
 * initIndexData then fills one of four backing lists on the UI thread and mirrors it, index for
 * index, into the adapter's mItemList. Those loaders start a five-second Timer that pulls live
 * odds and advances running minutes, while a SocketReceiver hands pushed match events to
 * socketRefresh, which edits the matching row and notifies the adapter. onPause unregisters the
 * receiver and cancels the timer, and mScoreModel and isLeagueModel, set per load, decide which
 * list every later path touches.
 */
package com.selnolor.android.competition.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.viewbinder.AttentionViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlLeagueViewBinder;
import com.selnolor.android.competition.viewbinder.ProcessIndexViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.detail.indexnumber.entity.FBLiveOddsRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.entity.IndexResultBean;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsIndexRes;
import com.selnolor.android.score.football.entity.ResultsRes;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Serves as the socket message sink and as the click and unfollow listener for the binders it
 * registers; binder callbacks arrive with adapter positions, which are indexes into mItemList.
 */
public class FootballCollectFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, AttentionViewBinder.OnAttentionInterface, ProcessIndexViewBinder.OnViewBinderInterface {
    /**
     * Binder for flat plain rows, kept in a field so onDestroy can reach it.
     */
    private AttentionViewBinder mAttentionViewBinder;
    /**
     * Binder for flat index rows; this and the two grouped binders below are picked by the adapter
     * from the class of each item.
     */
    private ProcessIndexViewBinder mIndexViewBinder;
    private ImdlLeagueViewBinder mLeagueViewBinder;
    private ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;

    /**
     * Created anew on each signed-in resume and unregistered in onPause; it calls back onReceive
     * with the raw push text.
     */
    private SocketReceiver broadcastReceiver;
    /**
     * The task and its Timer are replaced together by startTimer and nulled together by
     * cancelTimer, so this fragment has at most one tick schedule.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Set by pull-to-refresh so that the next reply, success or failure, closes the refresh header
     * once and clears the flag.
     */
    private boolean mIsRefresh = false;
    /**
     * True only between a signed-in onResume and the following onPause; it gates push toasts and
     * the timer restarts done after rows move.
     */
    private boolean isSupportInvisible = false;
    /**
     * Backing list for flat plain mode; in that mode the object at index i here is the object at
     * mItemList index i.
     */
    private ArrayList<ResultBean> matchs = new ArrayList<>();
    /**
     * Grouping choice captured in getData; every later branch reads this copy instead of asking
     * SelectService again.
     */
    private boolean isLeagueModel = false;

    /**
     * Score model captured in getData; INDEX_SCORE or INDEX_CORNER selects the index lists and
     * response shape, any other value the plain ones.
     */
    private String mScoreModel = "";
    /**
     * The adapter's item list, bound once in initViews; every load refills it with clear and
     * addAll so the adapter keeps the same reference.
     */
    private final List<Object> mItemList = new ArrayList<>();
    /**
     * Backing list for flat index mode, index-aligned with mItemList in that mode.
     */
    private ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();
    /**
     * Backing list for grouped plain mode; each entry is one group row that holds its own match
     * list.
     */
    private final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    /**
     * Backing list for grouped index mode; each entry is one group row that holds its own match
     * list.
     */
    private final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();

    /**
     * Created on the first push and reused, so pushes are handed to the UI queue one after another
     * in arrival order.
     */
    private Executor mSingleThreadPool;
    /**
     * Posts onto the main looper; used for the reload clear, each timer tick and each socket
     * update.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static FootballCollectFragment getInstance() {
        return new FootballCollectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_football_collect;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more is turned off; the followed list comes back in a single request.
        mRefreshLayout.setEnableLoadMore(false);
        // The adapter chooses a binder by the item's class, so each backing list's element type
        // maps to exactly one row layout.
        mAttentionViewBinder = new AttentionViewBinder(2, this);
        mAdapter.register(ResultBean.class, mAttentionViewBinder);
        //指数
        mIndexViewBinder = new ProcessIndexViewBinder(0, this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);
        //赛事
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(Imdl bean) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention() {
                getData();
            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);
        //赛事指数
        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner bean) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int position) {
                cancelAttention(position);
            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);

        // Bound once here; all later loads and pushes mutate this same list in place and then
        // notify the adapter.
        mAdapter.setItems(mItemList);
    }

    @Override
    protected void refresh() {
        // Marks the load as user-started so the request callback closes the refresh header.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    /**
     * Left empty because load-more is disabled in initViews.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Left empty; loading happens in onResume instead, on every resume.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Written into a shared static on every resume, signed in or not.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 5;
        // Signed-out users get a prompt whose button opens the login screen; no request, receiver
        // or timer is started, so isSupportInvisible stays false.
        if (!LoginService.isAutoLogin()) {
            mItems.clear();
            mStateLayout.showError(0, "登录后才可以查看您关注的内容哦", "立即登录",
                    v -> {
                        LoginActivity.enterLogin(getContext());
                    });
        } else {
            // Signed in: show the spinner, reload, then register the push receiver; onPause undoes
            // the receiver and the timer each time.
            mStateLayout.showLoading();
            getData();
            initSetting();
        }
        // Stamped on both branches, after the load has been started.
        SelectConst.REQ_DATE = DateUtils.getDate();
    }

    //更新关注数据
    private void getData() {
        // Model and grouping are read fresh on each load and then shared by parsing, the timer,
        // the odds merge and the push handlers until the next load.
        mScoreModel = SelectService.getCurrentScoreModel();
        isLeagueModel = SelectService.getCurrentLeagueMatch();

        // The grouping flag is part of the request, so the reply carries either grouped
        // leagueMatch data or a flat result list.
        ApiRepo.INSTANCE.requestScheduleTimeList(isLeagueModel, "", 2, new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {
                // The reply can land after the view is gone; it is then dropped before any view or
                // list is touched.
                if (isViewDestroyed) {
                    return;
                }

                // The flag is reset before finishing, so a later automatic load does not try to
                // close the header again.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }

                // All backing lists are emptied before the init methods refill them, so a reload
                // never appends to stale matches. The reply lands on a network thread, so they are
                // emptied on the UI thread, where the lists are read, ahead of the refill posted
                // there.
                mMainHandler.post(() -> {
                mIndexResultList.clear();
                matchs.clear();
                mNormalLeagueList.clear();
                mScoreLeagueList.clear();
                });

                // The two index models share the ResultsIndexRes shape; every other model is
                // parsed as ResultsRes.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    ResultsIndexRes res = JSON.parseObject(response, ResultsIndexRes.class);
                    // A non-success code or missing data is shown as an empty follow list through
                    // initIndexData(null).
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS && res.getData() != null) {
                        // SelectService.filter is applied to the parsed reply first; the minute
                        // setup and the loader then read the same res object.
                        SelectService.filter(res, isLeagueModel);
                        // Grouped replies get their minutes set per group's match list, flat
                        // replies through countMinutes_Index on the whole result list.
                        if (isLeagueModel) {
                            List<LeagueMatchScoreBean> list = res.getData().getLeagueMatch();
                            if (list != null) {
                                for (LeagueMatchScoreBean item : list) {
                                    SelectService.setMinutes_Index(item.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes_Index(res.getData().getResult());
                        }
                        initIndexData(res.getData());
                    } else {
                        initIndexData(null);
                    }
                } else {
                    ResultsRes res = JSON.parseObject(response, ResultsRes.class);
                    // A non-success code or missing data is shown as an empty follow list through
                    // init(null).
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS && res.getData() != null) {
                        SelectService.filter(res, isLeagueModel);
                        // Same split as the index branch, using the plain minute helpers.
                        if (isLeagueModel) {
                            List<LeagueMatchBean> list = res.getData().getLeagueMatch();
                            if (list != null) {
                                for (LeagueMatchBean item : list) {
                                    SelectService.setMinutesList(item.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes(res.getData().getResult());
                        }
                        init(res.getData());
                    } else {
                        init(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure closes the refresh header as unsuccessful and shows the same empty state
                // as an empty reply, through init(null) whatever the model.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                init(null);
                // The server message is shown to the user and logged with its code.
                toast(msg);
                Log.e("onFailed", code + "," + msg);
            }

            @Override
            public void onError() {
                // Same handling as onFailed, with no message to show.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                init(null);
            }
        });
    }

    //指数
    private void initIndexData(ResultsIndexRes.DataBean data) {
        // Returns early when the fragment is detached, since both the UI-thread hop and the
        // empty-state button need the activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // A null data means a failed or empty reply; the empty state's button calls
            // enterFBAllFragment, but only when the parent is a FootballFragment.
            if (data == null) {
                mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏",
                        v -> {
                            if (getParentFragment() instanceof FootballFragment) {
                                ((FootballFragment) getParentFragment()).enterFBAllFragment();
                            }
                        });
                return;
            }

            mStateLayout.showContent();

            // Odds from the reply are merged into each group's matches before display; whether the
            // model is INDEX_SCORE rather than INDEX_CORNER is passed as a boolean.
            if (isLeagueModel) {
                List<LeagueMatchScoreBean> list = data.getLeagueMatch();
                if (list != null) {
                    for (LeagueMatchScoreBean item : list) {
                        SelectService.setLeagueIndexData(mScoreModel.equals(SelectConst.INDEX_SCORE), item.getMatchs(), data.getOdds());
                    }
                    // Groups are appended and mItemList is rebuilt from them, so a group's index
                    // is also its adapter position.
                    mScoreLeagueList.addAll(list);
                    mItemList.clear();
                    mItemList.addAll(mScoreLeagueList);
                }
            } else {
                // Flat mode copies the results first and then merges odds into that copy with the
                // first flag true; the live tick calls the same method with false and uses its
                // result.
                mIndexResultList.addAll(data.getResult());
                SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE), mIndexResultList, data.getOdds());
                mItemList.clear();
                mItemList.addAll(mIndexResultList);
            }
            // refreshItem redraws and may still switch to the empty state when nothing is left;
            // startTimer then begins the five-second ticks.
            refreshItem();
            startTimer();
        });
    }

    //初始化数据
    private void init(ResultsRes.DataBean data) {
        // Same flow as initIndexData, for the plain models and their ResultsRes data.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (data == null) {
                // Same empty state and button as the index loader.
                mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏",
                        v -> {
                            if (getParentFragment() instanceof FootballFragment) {
                                ((FootballFragment) getParentFragment()).enterFBAllFragment();
                            }
                        });
                return;
            }

            mStateLayout.showContent();

            if (isLeagueModel) {
                List<LeagueMatchBean> list = data.getLeagueMatch();
                if (list != null) {
                    for (LeagueMatchBean item : list) {
                        // Each group's matches get the reply's odds merged before display.
                        SelectService.setOddsNormalData_Time(item.getMatchs(), data.getOdds());
                    }
                    mNormalLeagueList.addAll(list);
                }
                // mItemList is rebuilt here even when the grouped list is null, in which case it
                // ends up empty and refreshItem shows the empty state.
                mItemList.clear();
                mItemList.addAll(mNormalLeagueList);
            } else {
                // Odds are merged into the reply's result list first, then that list is copied
                // into matchs and mirrored into mItemList.
                SelectService.setOddsNormalData_race(true, data.getResult(), data.getOdds());
                matchs.addAll(data.getResult());
                mItemList.clear();
                mItemList.addAll(matchs);
            }
            refreshItem();
            startTimer();
        });
    }

    private void refreshItem() {
        // Redraws the whole adapter; the empty state depends only on mItemList, so it shows after
        // a load with zero rows or after the last row is unfollowed.
        mAdapter.notifyDataSetChanged();
        if (mItemList.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "你还没有收藏比赛，快去收藏吧", "去收藏",
                    v -> {
                        if (getParentFragment() instanceof FootballFragment) {
                            ((FootballFragment) getParentFragment()).enterFBAllFragment();
                        }
                    });
        }
    }

    //设置
    private void initSetting() {
        // Marks the fragment as visible for toasts and timer restarts, then registers the socket
        // receiver.
        isSupportInvisible = true;
        initBroadcast();
    }

    //广播
    private void initBroadcast() {
        // Registration errors, such as a null activity, are printed and swallowed, and the
        // fragment then gets no push updates.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, filter);
            // The callback is attached after registration; pushes arrive in this fragment's
            // onReceive.
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //足球基本数据item点击
    @Override
    public void onItemClick(ResultBean bean) {
        // A flat plain row tap opens the match detail for that row's id.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
        }
    }

    @Override
    public void deletePosition(int position) {
        // Called by the flat plain binder with an adapter position. With 5 rows and position 1, 4
        // rows remain and rows 1 to 3 are re-bound by the range notify.
        try {
            if (mItemList.get(position) != null) {
                // The row's object is also dropped from the backing list the timer reads.
                matchs.remove(mItemList.remove(position));
            }
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, mItemList.size() - position);
            // The count sent to the parent is the new size of mItemList.
            setAttentionCount();
            refreshItem();
        } catch (Exception e) {
            // A stale position makes mItemList.get throw IndexOutOfBoundsException, which is
            // printed and swallowed.
            e.printStackTrace();
        }
    }

    //广播接收
    @Override
    public void onReceive(String content) {
        try {
            // Heartbeat and connection-status texts arrive on the same broadcast and are ignored
            // before any JSON parsing.
            if ("1".equals(content) || "0".equals(content) || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(content)
                    || "连接断开,开启重连".equals(content)) {
                return;
            }
            // The outer SocketMsg carries the event as a JSON string in its data field, parsed
            // again into MsgBean; only that MsgBean reaches socketRefresh.
            SocketMsg msg = JSON.parseObject(content, SocketMsg.class);
            socketRefresh(JSON.parseObject(msg.getData(), MsgBean.class));
            // Runs after socketRefresh has only queued the update, so an exception from this log
            // line, such as an unknown type value, is logged and the update still runs.
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(msg.getBeanData().getType())));
        } catch (Exception e) {
            // Malformed pushes are logged and dropped.
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops toasts and timer restarts first, then unregisters the receiver and cancels the
        // ticks; the next signed-in onResume sets up both again.
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    @Override
    public void deleteBroadcast() {
        try {
            // The receiver field is kept after unregistering; unregisterReceiver on a receiver
            // that is no longer registered throws IllegalArgumentException, which is caught and
            // printed.
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消定时任务
    private void cancelTimer() {
        // Can be called when nothing is scheduled; both fields are nulled so the next startTimer
        // builds fresh objects, since a cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    //开启定时任务
    private void startTimer() {
        // Any previous schedule is cancelled first, so reloads, pushes and row moves that call
        // this do not stack two tick loops.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mMainHandler.post(() -> {
                // Odds are requested first; the minute passes below run at once without waiting
                // for the odds reply.
                getLiveOddsData();
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        // Each group is passed with its index, which is also its adapter position
                        // in grouped mode.
                        for (int i = 0; i < mScoreLeagueList.size(); i++) {
                            scoreLeagueStartTask(i, mScoreLeagueList.get(i).getMatchs());
                        }
                    } else {
                        // Flat mode passes -1 as the group position; notifyItemChanged then uses
                        // the child index instead.
                        scoreStartTask(-1, mIndexResultList);
                    }
                } else {
                    if (isLeagueModel) {
                        for (int i = 0; i < mNormalLeagueList.size(); i++) {
                            normalLeagueStartTask(i, mNormalLeagueList.get(i).getMatchs());
                        }
                    } else {
                        normalStartTask(-1, matchs);
                    }
                }
                });
            }
        };
        // The first run is immediate, then it repeats every 5000 ms. The Timer's own thread posts
        // each tick to the UI thread, where the lists are loaded, pushed to and drawn; there the
        // tick pulls live odds and advances the minute clocks.
        timer.schedule(timerTask, 0, 5000);
    }

    private void getLiveOddsData() {
        ApiRepo.INSTANCE.getFBLiveOddsList(new RequestCallback<FBLiveOddsRes>() {
            @Override
            public void onSucceed(FBLiveOddsRes res) {
                // A null or failed reply leaves every row as it is; onFailed and onError are
                // ignored too, and the next tick asks again.
                if (res == null || res.getCode() != ResConst.RES_CODE_SUCCESS) {
                    return;
                }
                // The fragment may already be detached when the response arrives.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // The odds map is passed unchanged to the SelectService check and merge methods
                // below.
                Map<Integer, Map<Integer, IndexDataBean>> data = res.getData();

                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    boolean isScore = mScoreModel.equals(SelectConst.INDEX_SCORE);
                    // Grouped index mode checks group by group so that only groups with a changed
                    // row are repainted.
                    if (isLeagueModel) {
                        for (int i = 0; i < mScoreLeagueList.size(); i++) {
                            List<ImdlScoreCorner> list = mScoreLeagueList.get(i).getMatchs();
                            boolean isChanged = false;
                            // Every row in the group is checked even after one has changed, so
                            // each row gets its check call; any change repaints only the group row
                            // at index i.
                            for (int j = 0; j < list.size(); j++) {
                                if (SelectService.checkOddsChange_Score(isScore, list.get(j), data)) {
                                    isChanged = true;
                                }
                            }
                            if (isChanged) {
                                int finalI = i;
                                activity.runOnUiThread(() -> mAdapter.notifyItemChanged(finalI));
                            }
                        }
                    } else {
                        // The odds are merged into the whole list once. A true result repaints
                        // every row, since the changed rows are not reported.
                        if (SelectService.setOddsData_Time(false, isScore, mIndexResultList, data)) {
                            activity.runOnUiThread(() -> mAdapter.notifyItemRangeChanged(0, mItemList.size()));
                        }
                    }
                } else {
                    if (isLeagueModel) {
                        // Same per-group check for the plain models, using checkOddsChange_Normal.
                        for (int i = 0; i < mNormalLeagueList.size(); i++) {
                            List<Imdl> list = mNormalLeagueList.get(i).getMatchs();
                            boolean isChanged = false;
                            for (int j = 0; j < list.size(); j++) {
                                if (SelectService.checkOddsChange_Normal(list.get(j), data)) {
                                    isChanged = true;
                                }
                            }
                            if (isChanged) {
                                int finalI1 = i;
                                activity.runOnUiThread(() -> mAdapter.notifyItemChanged(finalI1));
                            }
                        }
                    } else {
                        // Merged once, as in the index list above.
                        if (SelectService.setOddsNormalData_race(false, matchs, data)) {
                            activity.runOnUiThread(() -> mAdapter.notifyItemRangeChanged(0, mItemList.size()));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Advances the clock of grouped index rows, leaving rows with other s values untouched. For s
     * == 2 the minute is whole minutes since ot plus one, capped at "45" with the plus flag set;
     * for s == 4 it is that count plus 46, capped at "90". Example: ot 1000 and now 2820 gives
     * 1820 / 60 = 30, so "31"; 50 minutes gives 51 > 45, so "45" with plus. Here ot is a string
     * and must parse as a long. Every updated row repaints the whole group at position.
     */
    private void scoreLeagueStartTask(int position, List<ImdlScoreCorner> matchs) {
        for (int i = 0; i < matchs.size(); i++) {
            if (matchs.get(i).getS() == 2) {
                long time = (System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getOt())) / 60;
                time = time + 1;
                String minute;
                if (time > 45) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "45";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            } else if (matchs.get(i).getS() == 4) {
                long time = (System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getOt())) / 60;
                // Example: 10 whole minutes since ot gives 10 + 45 + 1 = 56; anything over 90
                // shows "90" with the plus flag.
                time = time + 45 + 1;
                String minute;
                if (time > 90) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "90";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            }
        }
    }

    /**
     * Same clock rules for flat index rows, where ot is already numeric seconds; position is -1
     * and each change repaints row i.
     */
    private void scoreStartTask(int position, List<IndexResultBean> matchs) {
        for (int i = 0; i < matchs.size(); i++) {
            if (matchs.get(i).getS() == 2) {
                long time = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60;
                time = time + 1;
                String minute;
                if (time > 45) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "45";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            } else if (matchs.get(i).getS() == 4) {
                long time = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60;
                time = time + 45 + 1;
                String minute;
                if (time > 90) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "90";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            }
        }
    }

    /**
     * Same clock rules for flat plain rows in matchs, with numeric ot; each change repaints row i.
     */
    private void normalStartTask(int position, List<ResultBean> matchs) {
        for (int i = 0; i < matchs.size(); i++) {
            if (matchs.get(i).getS() == 2) {
                long time = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60;
                time = time + 1;
                String minute;
                if (time > 45) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "45";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            } else if (matchs.get(i).getS() == 4) {
                long time = (System.currentTimeMillis() / 1000 - matchs.get(i).getOt()) / 60;
                time = time + 45 + 1;
                String minute;
                if (time > 90) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "90";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            }
        }
    }

    /**
     * Same clock rules for one group's plain matches, with ot parsed from a string; every updated
     * match repaints the whole group row at position.
     */
    private void normalLeagueStartTask(int position, List<Imdl> matchs) {
        for (int i = 0; i < matchs.size(); i++) {
            if (matchs.get(i).getS() == 2) {
                long time = (System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getOt())) / 60;
                time = time + 1;
                String minute;
                if (time > 45) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "45";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            } else if (matchs.get(i).getS() == 4) {
                long time = (System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getOt())) / 60;
                time = time + 45 + 1;
                String minute;
                if (time > 90) {
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    minute = "90";
                } else {
                    minute = time + "";
                    matchs.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                matchs.get(i).setMinutes(minute);
                notifyItemChanged(position, i);
            }
        }
    }

    //刷新item
    private void notifyItemChanged(int position, int childPosition) {
        // Puts the backing object at the row index back into mItemList and notifies that row. On
        // the UI thread runOnUiThread runs the block at once, so socket updates apply immediately;
        // from other threads it is queued.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Skipped when the adapter is gone or the row index (position in league mode,
                // childPosition otherwise) is at or past the end of the displayed items.
                if (null == mAdapter || mItemList.size() <= (isLeagueModel ? position : childPosition)) {
                    return;
                }
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        // Re-setting the slot keeps mItemList pointing at the same object as the
                        // backing list, which matters after a row has moved.
                        mItemList.set(position, mScoreLeagueList.get(position));
                    } else {
                        mItemList.set(childPosition, mIndexResultList.get(childPosition));
                    }
                } else {
                    if (isLeagueModel) {
                        mItemList.set(position, mNormalLeagueList.get(position));
                    } else {
                        mItemList.set(childPosition, matchs.get(childPosition));
                    }
                }
                if (isLeagueModel) {
                    mAdapter.notifyItemChanged(position);
                } else {
                    mAdapter.notifyItemChanged(childPosition);
                }
            });
        }
    }

    /**
     * Called right after a child was removed from its list at childPosition. Grouped mode re-binds
     * the group at position, or removes it from both the group list and mItemList when no matches
     * are left. Flat mode removes mItemList[childPosition] so it stays index-aligned with a
     * backing list that has already lost that element: with [A, B, C] and B removed from the
     * backing list, mItemList drops index 1 here.
     */
    private void notifyItemRangeRemoved(int position, int childPosition) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The timer is restarted on the UI thread, and only while the fragment is resumed.
                if (isSupportInvisible) {
                    startTimer();
                }
                // The guard comes after the timer restart, so an update that is skipped still
                // restarts the ticks.
                if (null == mAdapter || mItemList.size() <= (isLeagueModel ? position : childPosition)) {
                    return;
                }
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        // A group that still has matches keeps its row and is re-bound; an emptied
                        // group disappears from both lists at the same index.
                        if (mScoreLeagueList.get(position).getMatchs().size() > 0) {
                            mItemList.set(position, mScoreLeagueList.get(position));
                            mAdapter.notifyItemChanged(position);
                        } else {
                            mScoreLeagueList.remove(position);
                            mItemList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                        }
                    } else {
                        mItemList.remove(childPosition);
                    }
                } else {
                    if (isLeagueModel) {
                        if (mNormalLeagueList.get(position).getMatchs().size() > 0) {
                            mItemList.set(position, mNormalLeagueList.get(position));
                            mAdapter.notifyItemChanged(position);
                        } else {
                            mNormalLeagueList.remove(position);
                            mItemList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                        }
                    } else {
                        mItemList.remove(childPosition);
                    }
                }
                // In league mode the group row was rebound or removed above. In flat mode the
                // adapter is told childPosition was removed.
                if (!isLeagueModel) {
                    mAdapter.notifyItemRemoved(childPosition);
                }
            });
        }
    }

    /**
     * Called after a child was appended to the end of its list. Flat mode appends the backing
     * list's last element to mItemList and notifies the new last row; grouped mode re-binds the
     * group row at position. Paired with notifyItemRangeRemoved it moves a row to the end: [A, B,
     * C] with A moved becomes [B, C, A].
     */
    private void notifyItemInserted(int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isSupportInvisible) {
                    startTimer();
                }
                // Only a missing adapter stops the update; there is no size check on this path.
                if (null == mAdapter) {
                    return;
                }
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueModel) {
                        mItemList.set(position, mScoreLeagueList.get(position));
                    } else {
                        mItemList.add(mIndexResultList.get(mIndexResultList.size() - 1));
                    }
                } else {
                    if (isLeagueModel) {
                        mItemList.set(position, mNormalLeagueList.get(position));
                    } else {
                        mItemList.add(matchs.get(matchs.size() - 1));
                    }
                }
                if (isLeagueModel) {
                    mAdapter.notifyItemChanged(position);
                } else {
                    mAdapter.notifyItemInserted(mItemList.size() - 1);
                }
            });
        }
    }

    /**
     * Socket updates are queued one at a time on a single lazily created worker and applied on the
     * UI thread, where the lists are also loaded and drawn, so a push never edits the backing
     * lists while those run.
     */
    private void socketRefresh(MsgBean bean) {
        if (mSingleThreadPool == null) {
            mSingleThreadPool = Executors.newSingleThreadExecutor();
        }
        // The mode flags are read when the posted block runs, not when the push arrived, so a push
        // that crosses a reload is applied to the newly loaded lists.
        mSingleThreadPool.execute(() -> mMainHandler.post(() -> {
            if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                if (isLeagueModel) {
                    for (int i = 0; i < mScoreLeagueList.size(); i++) {
                        // Every group is searched, so a match id present in several groups is
                        // updated in each; within one group only the first match with that id is
                        // changed.
                        socketRefreshLeagueScore(i, mScoreLeagueList.get(i).getMatchs(), bean);
                    }
                } else {
                    socketRefreshScore(-1, mIndexResultList, bean);
                }
            } else {
                if (isLeagueModel) {
                    for (int i = 0; i < mNormalLeagueList.size(); i++) {
                        socketRefreshLeagueNormal(i, mNormalLeagueList.get(i).getMatchs(), bean);
                    }
                } else {
                    socketRefreshInfo(-1, matchs, bean);
                }
            }
        }));
    }

    /**
     * Applies one pushed event to the first match in a group whose id equals the push id, then
     * stops. Team names are copied into the push for the toast, a non-empty remark replaces r,
     * event 0 marks the home side and any other value the away side, and the type is stored on the
     * row. Goal, corner and card events and their cancels overwrite both sides with the pushed
     * totals rather than adding to them.
     */
    private void socketRefreshLeagueNormal(int position, List<Imdl> list, MsgBean msgBean) {
        final int type = msgBean.getType();
        long time;
        String minute;
        ViseLog.d("推送事件id = " + msgBean.getId());

        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (msgBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + list.get(i).getH());
                msgBean.setHomeName(list.get(i).getH());
                msgBean.setAwayName(list.get(i).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String remark = msgBean.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    list.get(i).setR(remark);
                }

                if (msgBean.getEvent() == 0) {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                list.get(i).setEventType(type);

                switch (type) {
                    // Sets s to 3, stores the pushed totals, and copies them into hhs and ahs as
                    // well.
                    case 11:
                        list.get(i).setS(3);
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        list.get(i).setHhs(list.get(i).getHs());
                        list.get(i).setAhs(list.get(i).getAs());
                        break;
                    case ScoreConst.EVENT_GOAL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        ViseLog.d("switch分发 进球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        ViseLog.d("switch分发 角球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        ViseLog.d("switch分发 红牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        ViseLog.d("switch分发 黄牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        break;
                    // The match gets s 8 and moves to the end of its group: the removal is
                    // notified first, then the append. With [A, B, C] and A matched, the group
                    // becomes [B, C, A].
                    case 12:
                        Imdl stop = list.get(i);
                        stop.setS(8);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        list.add(stop);
                        notifyItemInserted(position);
                        break;
                    // s is set to 1 before the match leaves the list, so the removed object
                    // carries that value though this list no longer shows it.
                    case 55:
                        list.get(i).setS(1);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    // Drops the match from the group without changing its fields.
                    case 60:
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    // Stores the pushed open time as a string and restarts the ticks, whose first
                    // run is immediate, so the clock uses the new base at once.
                    case 54:
                        list.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        startTimer();
                        break;
                    // Moves s from 1 to 2 if needed, then computes the minute from the stored ot
                    // with the same 45 cap as the timer.
                    case 10:
                        if (list.get(i).getS() == 1) {
                            list.get(i).setS(2);
                        }
                        time = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60;
                        time = time + 1;
                        if (time > 45) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "45";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minute);
                        break;
                    // Computed from the push's open time, not the stored ot, with the plus-46
                    // offset and the 90 cap; ot and s 4 are then stored so later ticks continue
                    // from the same base.
                    case 28:
                        time = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60;
                        time = time + 45 + 1;
                        if (time > 90) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        list.get(i).setS(4);
                        list.get(i).setMinutes(minute);
                        break;
                    default:
                        break;
                }
                // The toast fires only between a signed-in onResume and onPause.
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                // Also runs after a removal or move, where it repaints whatever now sits at that
                // index or is skipped by the size guard.
                notifyItemChanged(position, i);
                break;
            }
        }
    }

    /**
     * Same event handling as the grouped plain version, for flat plain rows in matchs with numeric
     * ot; position is -1, so row updates use the child index.
     */
    private void socketRefreshInfo(int position, List<ResultBean> list, MsgBean msgBean) {
        final int type = msgBean.getType();
        long time;
        String minute;
        ViseLog.d("推送事件id = " + msgBean.getId());

        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (msgBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + list.get(i).getH());
                msgBean.setHomeName(list.get(i).getH());
                msgBean.setAwayName(list.get(i).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String remark = msgBean.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    list.get(i).setR(remark);
                }

                if (msgBean.getEvent() == 0) {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                list.get(i).setEventType(type);

                switch (type) {
                    case 11:
                        list.get(i).setS(3);
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        list.get(i).setHhs(list.get(i).getHs());
                        list.get(i).setAhs(list.get(i).getAs());
                        break;
                    case ScoreConst.EVENT_GOAL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        ViseLog.d("switch分发 进球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        ViseLog.d("switch分发 角球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        ViseLog.d("switch分发 红牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        ViseLog.d("switch分发 黄牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        break;
                    // In flat mode the matched row leaves its adapter slot and comes back as the
                    // last adapter row.
                    case 12:
                        ResultBean stop = list.get(i);
                        stop.setS(8);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        list.add(stop);
                        notifyItemInserted(position);
                        break;
                    case 55:
                        list.get(i).setS(1);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 60:
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 54:
                        // ot is numeric here, so the open time is stored without conversion.
                        list.get(i).setOt(msgBean.getOpenTime());
                        startTimer();
                        break;
                    case 10:
                        if (list.get(i).getS() == 1) {
                            list.get(i).setS(2);
                        }
                        time = (System.currentTimeMillis() / 1000 - list.get(i).getOt()) / 60;
                        time = time + 1;
                        if (time > 45) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "45";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minute);
                        break;
                    case 28:
                        time = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60;
                        time = time + 45 + 1;
                        if (time > 90) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setOt(msgBean.getOpenTime());
                        list.get(i).setS(4);
                        list.get(i).setMinutes(minute);
                        break;
                    default:
                        break;
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                notifyItemChanged(position, i);
                break;
            }
        }
    }

    /**
     * Same event handling for flat index rows in mIndexResultList, with numeric ot and position
     * -1.
     */
    private void socketRefreshScore(int position, List<IndexResultBean> list, MsgBean msgBean) {
        final int type = msgBean.getType();
        long time;
        String minute;
        ViseLog.d("推送事件id = " + msgBean.getId());

        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (msgBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + list.get(i).getH());
                msgBean.setHomeName(list.get(i).getH());
                msgBean.setAwayName(list.get(i).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String remark = msgBean.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    list.get(i).setR(remark);
                }

                if (msgBean.getEvent() == 0) {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                list.get(i).setEventType(type);

                switch (type) {
                    case 11:
                        list.get(i).setS(3);
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        list.get(i).setHhs(list.get(i).getHs());
                        list.get(i).setAhs(list.get(i).getAs());
                        break;
                    case ScoreConst.EVENT_GOAL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        ViseLog.d("switch分发 进球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        ViseLog.d("switch分发 角球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        ViseLog.d("switch分发 红牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        ViseLog.d("switch分发 黄牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        break;
                    case 12:
                        IndexResultBean stop = list.get(i);
                        stop.setS(8);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        list.add(stop);
                        notifyItemInserted(position);
                        break;
                    case 55:
                        list.get(i).setS(1);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 60:
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 54:
                        list.get(i).setOt(msgBean.getOpenTime());
                        startTimer();
                        break;
                    case 10:
                        if (list.get(i).getS() == 1) {
                            list.get(i).setS(2);
                        }
                        time = (System.currentTimeMillis() / 1000 - list.get(i).getOt()) / 60;
                        time = time + 1;
                        if (time > 45) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "45";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minute);
                        break;
                    case 28:
                        time = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60;
                        time = time + 45 + 1;
                        if (time > 90) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setOt(msgBean.getOpenTime());
                        list.get(i).setS(4);
                        list.get(i).setMinutes(minute);
                        break;
                    default:
                        break;
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                notifyItemChanged(position, i);
                break;
            }
        }
    }

    /**
     * Same event handling for one group's index matches, with ot kept as a string.
     */
    private void socketRefreshLeagueScore(int position, List<ImdlScoreCorner> list, MsgBean msgBean) {
        final int type = msgBean.getType();
        long time;
        String minute;
        ViseLog.d("推送事件id = " + msgBean.getId());

        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (msgBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + list.get(i).getH());
                msgBean.setHomeName(list.get(i).getH());
                msgBean.setAwayName(list.get(i).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String remark = msgBean.getRemark();
                if (StringUtils.isNotNull(remark)) {
                    list.get(i).setR(remark);
                }

                if (msgBean.getEvent() == 0) {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    list.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                list.get(i).setEventType(type);

                switch (type) {
                    case 11:
                        list.get(i).setS(3);
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        list.get(i).setHhs(list.get(i).getHs());
                        list.get(i).setAhs(list.get(i).getAs());
                        break;
                    case ScoreConst.EVENT_GOAL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        ViseLog.d("switch分发 进球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_CORNER:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        ViseLog.d("switch分发 角球" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        ViseLog.d("switch分发 红牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        ViseLog.d("switch分发 黄牌" + list.get(i).getH());
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        list.get(i).setHs(home);
                        list.get(i).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        list.get(i).setHy(home);
                        list.get(i).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        list.get(i).setHr(home);
                        list.get(i).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        list.get(i).setHc(home);
                        list.get(i).setAc(away);
                        break;
                    case 12:
                        ImdlScoreCorner stop = list.get(i);
                        stop.setS(8);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        list.add(stop);
                        notifyItemInserted(position);
                        break;
                    case 55:
                        list.get(i).setS(1);
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 60:
                        list.remove(i);
                        notifyItemRangeRemoved(position, i);
                        break;
                    case 54:
                        // Stored as a string to match the Long.parseLong reads in the clock code.
                        list.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        startTimer();
                        break;
                    case 10:
                        if (list.get(i).getS() == 1) {
                            list.get(i).setS(2);
                        }
                        time = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60;
                        time = time + 1;
                        if (time > 45) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "45";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minute);
                        break;
                    case 28:
                        time = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60;
                        time = time + 45 + 1;
                        if (time > 90) {
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            minute = "90";
                        } else {
                            minute = time + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setOt(String.valueOf(msgBean.getOpenTime()));
                        list.get(i).setS(4);
                        list.get(i).setMinutes(minute);
                        break;
                    default:
                        break;
                }
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                notifyItemChanged(position, i);
                break;
            }
        }
    }

    @Override
    public void onIndexItemClick(IndexResultBean bean) {
        // A flat index row tap opens the match detail for that row's id.
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
        }
    }

    @Override
    public void onRefreshAttentionCount(int position) {
        // The index binder's unfollow goes to the same removal as the grouped index binder.
        cancelAttention(position);
    }

    /**
     * Removes the adapter row at position, drops the same object from the index backing lists,
     * re-binds the rows after it and updates the parent's count. Example: with 4 rows and position
     * 2, 3 rows remain and the range notify covers row 2 only.
     */
    private void cancelAttention(int position) {
        // The row's object is also dropped from the backing lists the timer reads.
        Object removed = mItemList.remove(position);
        // List.remove(Object) leaves a list that does not hold the object unchanged, so calling it
        // on both lists covers flat and grouped index mode.
        mIndexResultList.remove(removed);
        mScoreLeagueList.remove(removed);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mItemList.size() - position);
        refreshItem();
        setAttentionCount();
    }

    private void setAttentionCount() {
        // Reports the number of displayed rows to the parent; in grouped mode that is the number
        // of group rows, not matches.
        if (getParentFragment() != null) {
            ((FootballFragment) getParentFragment()).setAttentionCount(mItemList.size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the flat plain binder gets this call after the base teardown.
        mAttentionViewBinder.onDestroyView();
    }
}
