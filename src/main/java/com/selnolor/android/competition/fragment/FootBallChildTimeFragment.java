/*
 * Shows one tab of a football match list: it loads the list from ApiRepo, narrows it by the tab
 * type and the chosen filter, and keeps it current from socket pushes, a five-second Timer and
 * live odds polling. requestData parses the response into one of four backing lists, chosen by
 * league grouping and score model. It then mirrors that list into mItemList, the adapter's items,
 * so a row index means the same entry in both. Later updates change a backing list, copy its entry
 * into mItemList at the same index and notify the adapter on the UI thread. onResume reloads the
 * list and registers the socket receiver; onPause unregisters it and stops the Timer. A floating
 * button opens an all/hot panel that hides itself again after five seconds.
 */
package com.selnolor.android.competition.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.competition.viewbinder.ImdlIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlLeagueViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.detail.indexnumber.entity.FBLiveOddsRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;
import com.selnolor.android.score.football.entity.FbMatchViewRes;
import com.selnolor.android.score.football.entity.FbScoreMatchRes;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
import com.selnolor.android.socket.util.SocketUtil;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Acts as the SocketReceiver message target set in initBroadcast and as the row click target of
 * both flat-list binders. It is also the click listener for the floating button, the AI button and
 * the two panel tabs. The league binders get anonymous callbacks, built in initViews, that do the
 * same work.
 */
public class FootBallChildTimeFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface, View.OnClickListener, ImdlIndexViewBinder.OnImdlInterface {
    /**
     * Tab type read from the "TYPE" argument. Type 1 applies the panel's all, hot or isJingCai
     * choice, and type 2 keeps hot matches only. Any other value, including the default 0 when no
     * arguments were set, keeps only matches whose getS() is 2, 3, 4, 5 or 7.
     */
    private int mType;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout_recyclerview)
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Indexed by typeNum in toastFilterType, so slot 0 is unused and slots 1 and 2 hold the labels
     * for the all and hot tabs.
     */
    private final String[] mTitles = {"", "全部", "热门"};
    /**
     * The adapter's item list, handed over once by setItems in initViews and afterwards only
     * cleared and refilled, never replaced. It holds the entries of whichever backing list the
     * current mode fills, in the same order, so an adapter row index is also an index into that
     * backing list.
     */
    private final List<Object> mItemList = new ArrayList<>();

    // 普通比分
    private ImdlViewBinder mViewBinder;
    /**
     * Flat list for the normal score model when leagues are not grouped. A load fills only one of
     * the four backing lists, and requestData clears all of them first.
     */
    private final List<Imdl> mDatas = new ArrayList<>();
    // 指数比分
    private ImdlIndexViewBinder mIndexViewBinder;
    /**
     * Flat list for the INDEX_SCORE and INDEX_CORNER models, kept aligned with mItemList by index.
     */
    private final List<ImdlScoreCorner> mScoreCornerList = new ArrayList<>();
    // 联赛比分
    private ImdlLeagueViewBinder mLeagueViewBinder;
    /**
     * League rows for the normal model. Each league entry carries its own match list, which the
     * hot and running filters and push removals shrink in place.
     */
    private final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    private ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;
    /**
     * League rows for the index models, kept aligned with mItemList in the same way as
     * mNormalLeagueList.
     */
    private final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();
    /**
     * Copied from SelectService at the start of every requestData. Every later update path reads
     * it to choose between flat and league lists, so it has to match the lists the last load
     * built.
     */
    private boolean isLeagueMatch;
    /**
     * Set only by the pull-to-refresh path, so the request callbacks close the refresh header once
     * when the request ends. Loads started from onResume or from the tabs leave it false.
     */
    private boolean mIsRefresh = false;

    private TextView fb_tv_all, fb_tv_hot;
    private LinearLayout fb_tab_layout;
    /**
     * Created anew by countTimer on each tap of the floating button. It stays null until the first
     * tap, which is why the tab handlers check it before restarting it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Panel choice flag. It becomes true only in setFilterType when the stored filter type is 2,
     * and both tab clicks clear it. It matters only when mType is 1.
     */
    private boolean isJingCai = false;
    private SocketReceiver broadcastReceiver;
    /**
     * Score model copied from SelectService in requestData. The empty default, like any value
     * other than INDEX_SCORE or INDEX_CORNER, selects the normal Imdl lists.
     */
    private String mScoreModel = "";
    private ImageView img_suspend_btn, img_ai_btn;
    private int typeNum; // 筛选类型标记
    private boolean isHotSelect = false; // 是否选择了热门赛事


    /**
     * Stores the tab type under "TYPE" in the argument bundle, which initViews reads back, so the
     * value survives the fragment being recreated from its arguments.
     */
    public static FootBallChildTimeFragment newInstance(int Type) {
        FootBallChildTimeFragment fragment = new FootBallChildTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", Type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_child_time;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without arguments, mType stays 0 and the fragment keeps running matches only.
        if (getArguments() != null) {
            mType = getArguments().getInt("TYPE");
        }
        // The whole list arrives in one response, so pull-to-refresh is the only paging gesture
        // left enabled.
        mRefreshLayout.setEnableLoadMore(false);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        img_ai_btn = mRootView.findViewById(R.id.img_ai_btn);
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        img_suspend_btn.setOnClickListener(this);
        img_ai_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);
        img_suspend_btn.setVisibility(View.VISIBLE);
        // The AI button's visibility is decided here and again in countTimer's onFinish, each time
        // from MenuUtil.displayAiMatch().
        if (MenuUtil.displayAiMatch()) {
            img_ai_btn.setVisibility(View.VISIBLE);
        }else {
            img_ai_btn.setVisibility(View.GONE);
        }
        // One binder per row class. The adapter picks the binder from the class of each object in
        // mItemList, so the same list can hold Imdl, ImdlScoreCorner, LeagueMatchBean or
        // LeagueMatchScoreBean rows depending on the mode.
        mViewBinder = new ImdlViewBinder(0, false, this);
        mAdapter.register(Imdl.class, mViewBinder);
        mIndexViewBinder = new ImdlIndexViewBinder(0, false, this);
        mAdapter.register(ImdlScoreCorner.class, mIndexViewBinder);

        // League row callbacks repeat the fragment's own handlers. A tap opens the match detail
        // screen with the match id and 1, and a follow change reloads the list and the parent's
        // count.
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {

            @Override
            public void onItemClick(Imdl imdl) {
                if (getActivity() != null)
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
            }

            @Override
            public void onRefreshAttention() {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);
        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {

            @Override
            public void onItemClick(ImdlScoreCorner data) {
                if (getActivity() != null)
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
            }

            @Override
            public void onRefreshAttention(int postion) {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);

        // Every row class is registered before setItems, so the first load into mItemList already
        // finds a binder for each row.
        mAdapter.setItems(mItemList);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Left empty; this fragment loads in onResume.
     */
    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Pull-to-refresh entry. The flag set here lets the request callbacks close the refresh
     * header.
     */
    @Override
    protected void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void loadMore() {
    }

    /**
     * Loads the whole list and rebuilds every backing list and mItemList from it. The Timer is
     * stopped first so its ticks do not walk lists that are being cleared and refilled; initData
     * starts it again after a successful load. On failure it stays stopped, and the error view
     * offers a retry that calls this method again.
     */
    private void requestData() {
        cancelTimer();
        // League grouping and score model are read again on each load, so a selection changed
        // elsewhere takes effect on the next request.
        isLeagueMatch = SelectService.getCurrentLeagueMatch();
        mScoreModel = SelectService.getCurrentScoreModel();
        ApiRepo.INSTANCE.requestFBTimeList(isLeagueMatch, new RequestCallback<String>() {

            @Override
            public void onSucceed(String json) {
                // A response that arrives after the view is gone is dropped before any list or
                // view is touched.
                if (isViewDestroyed) {
                    return;
                }
                // All five lists are cleared even though a mode fills only one backing list, so
                // rows from a previous mode cannot linger.
                mNormalLeagueList.clear();
                mScoreCornerList.clear();
                mScoreLeagueList.clear();
                mDatas.clear();
                mItemList.clear();
                // INDEX_SCORE and INDEX_CORNER share one parser and differ only in the boolean
                // passed on. Every other model parses FbMatchViewRes into Imdl rows.
                if (mScoreModel.equals(SelectConst.INDEX_SCORE)) {
                    setIndexScoreData(json, true);
                } else if (mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    setIndexScoreData(json, false);
                } else {
                    // The parsed response goes through SelectService filtering, minute counting
                    // and the locally stored attention marks before the odds are attached and the
                    // tab rules run.
                    FbMatchViewRes res = JSON.parseObject(json, FbMatchViewRes.class);
                    SelectService.filter(res, isLeagueMatch);
                    SelectService.countMinutes(res, isLeagueMatch);
                    AttentionService.addNativeAttemtion(res, isLeagueMatch);
                    if (isLeagueMatch) {
                        List<LeagueMatchBean> resList = res.getLeagueMatch();
                        // A null league list leaves mItemList empty, which initData then shows as
                        // the empty state.
                        if (resList != null) {
                            for (LeagueMatchBean leagueMatchRes : resList) {
                                SelectService.setOddsNormalData_Time(leagueMatchRes.getMatchs(), res.getOdds());
                            }
                            if (res.getLeagueMatch().size() > 0) {
                                // Tab rules. Take a league with three matches, one of them with
                                // getLeagueHot() 1. Type 1 with no panel choice keeps all three,
                                // and type 1 with hot chosen or type 2 keeps one. Any other type
                                // keeps the matches whose getS() is 2, 3, 4 or 5 or 7.
                                if (mType == 1) {
                                    if (isJingCai) {
                                        // Each league keeps only the matches returned by
                                        // SelectService.filterJingCai, and a league left with none
                                        // is dropped. The kept league beans have their match lists
                                        // replaced.
                                        List<LeagueMatchBean> jingLeagues = new ArrayList<>();
                                        for (LeagueMatchBean data : res.getLeagueMatch()) {
                                            List<Imdl> matches = SelectService.filterJingCai(data.getMatchs());
                                            if (matches.size() > 0) {
                                                data.setMatchs(matches);
                                                jingLeagues.add(data);
                                            }
                                        }
                                        mItemList.clear();
                                        mNormalLeagueList.addAll(jingLeagues);
                                        mItemList.addAll(mNormalLeagueList);
                                    } else {
                                        if (isHotSelect) {
                                            hotDataLeague(res.getLeagueMatch());
                                        } else {
                                            mItemList.clear();
                                            mNormalLeagueList.addAll(resList);
                                            mItemList.addAll(mNormalLeagueList);
                                        }
                                    }
                                } else if (mType == 2) {
                                    // Type 2 ignores the panel flags and always applies the hot
                                    // filter.
                                    hotDataLeague(res.getLeagueMatch());
                                } else {
                                    // Any other type keeps running matches only, grouped by
                                    // league.
                                    underWayLeagueData(res.getLeagueMatch());
                                }
                            }
                        }

                    } else {
                        // Odds are attached before any tab filter runs, so every kept row already
                        // carries its odds.
                        SelectService.setOddsNormalData_Time(res.getMatchs(), res.getOdds());
                        if (res.getMatchs().size() > 0) {
                            if (mType == 1) {
                                if (isJingCai) {
                                    mDatas.addAll(SelectService.filterJingCai(res.getMatchs()));
                                    mItemList.clear();
                                    mItemList.addAll(mDatas);
                                } else {
                                    if (isHotSelect) {
                                        hotData(res.getMatchs());
                                    } else {
                                        mDatas.addAll(res.getMatchs());
                                        mItemList.clear();
                                        mItemList.addAll(mDatas);
                                    }
                                }
                            } else if (mType == 2) {
                                hotData(res.getMatchs());
                            } else {
                                underWayData(res.getMatchs());
                            }
                        }
                    }
                }
                // initData runs after every successful response, even an empty one, so the content
                // or empty state and the restarted Timer reflect this load.
                initData();
                // The header is closed only after the lists are rebuilt, so the refresh animation
                // covers the whole update.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
            }

            // Nothing is cleared on failure. The error view covers whatever was loaded before, and
            // its retry action calls requestData again.
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                toast(errorMessage);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> mStateLayout.showError(0, errorMessage, null, v -> requestData()));
                }
                Log.e("onFailed", errorCode + "," + errorMessage);
            }

            // Same handling as onFailed, but without a message, so the error view is shown in its
            // default form.
            @Override
            public void onError() {
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> mStateLayout.showError(v -> requestData()));
                }
            }
        });
    }

    /**
     * Parses the response for the two index models. isScore is true for INDEX_SCORE and false for
     * INDEX_CORNER, and it is passed to SelectService.setLeagueIndexData for every match list. The
     * tab rules match the normal branch of requestData, applied to ImdlScoreCorner rows and the
     * two index backing lists.
     */
    private void setIndexScoreData(String json, boolean isScore) {
        FbScoreMatchRes res = JSON.parseObject(json, FbScoreMatchRes.class);
        SelectService.filter_index(res, isLeagueMatch);
        SelectService.countMinutes_index(res, isLeagueMatch);
        AttentionService.addNativeAttemtion_index(res, isLeagueMatch);
        // The odds map is read once and shared by every setLeagueIndexData call below.
        Map<Integer, Map<Integer, IndexDataBean>> infos = res.getOdds();
        if (isLeagueMatch) {
            List<LeagueMatchScoreBean> resList = res.getLeagueMatch();
            if (resList != null) {
                for (LeagueMatchScoreBean leagueMatchRes : res.getLeagueMatch()) {
                    SelectService.setLeagueIndexData(isScore, leagueMatchRes.getMatchs(), infos);
                }
                if (res.getLeagueMatch().size() > 0) {
                    if (mType == 1) {
                        if (isJingCai) {
                            List<LeagueMatchScoreBean> jingLeagues = new ArrayList<>();
                            for (LeagueMatchScoreBean data : res.getLeagueMatch()) {
                                List<ImdlScoreCorner> matches = SelectService.filterJingCai_Index(data.getMatchs());
                                if (matches.size() > 0) {
                                    data.setMatchs(matches);
                                    jingLeagues.add(data);
                                }
                            }
                            mItemList.clear();
                            mScoreLeagueList.addAll(jingLeagues);
                            mItemList.addAll(mScoreLeagueList);
                        } else {
                            if (isHotSelect) {
                                hotData_LeagueIndex(res.getLeagueMatch());
                            } else {
                                mItemList.clear();
                                mScoreLeagueList.addAll(resList);
                                mItemList.addAll(mScoreLeagueList);
                            }
                        }
                    } else if (mType == 2) {
                        hotData_LeagueIndex(res.getLeagueMatch());
                    } else {
                        underWayLeagueIndexData(res.getLeagueMatch());
                    }
                }
            }
        } else {
            SelectService.setLeagueIndexData(isScore, res.getMatchs(), infos);
            if (res.getMatchs().size() > 0) {
                if (mType == 1) {
                    if (isJingCai) {
                        mScoreCornerList.addAll(SelectService.filterJingCai_Index(res.getMatchs()));
                        mItemList.clear();
                        mItemList.addAll(mScoreCornerList);
                    } else {
                        if (isHotSelect) {
                            hotData_index(res.getMatchs());
                        } else {
                            mScoreCornerList.addAll(res.getMatchs());
                            mItemList.clear();
                            mItemList.addAll(mScoreCornerList);
                        }
                    }
                } else if (mType == 2) {
                    hotData_index(res.getMatchs());
                } else {
                    underWayData_index(res.getMatchs());
                }
            }
        }
    }

    /**
     * Keeps only matches whose getLeagueHot() is 1 and makes them the new contents of the backing
     * list and mItemList. The parameter hides the field of the same name, so the field is reached
     * through this. An empty input gives an empty list, and the later initData call shows the
     * empty state over the showContent here.
     */
    private void hotData_index(List<ImdlScoreCorner> mScoreCornerList) {
        List<ImdlScoreCorner> hotList = new ArrayList<>();
        if (mScoreCornerList.size() > 0) {
            for (int i = 0; i < mScoreCornerList.size(); i++) {
                if (mScoreCornerList.get(i).getLeagueHot() == 1) {
                    hotList.add(mScoreCornerList.get(i));
                }
            }
        }
        mItemList.clear();
        this.mScoreCornerList.clear();
        this.mScoreCornerList.addAll(hotList);
        mItemList.addAll(this.mScoreCornerList);
        mStateLayout.showContent();
    }

    /**
     * League form of the hot filter. Each league keeps only matches with getLeagueHot() 1 and is
     * dropped if none are left or its match list is null. Kept leagues have their match lists
     * replaced in place.
     */
    private void hotData_LeagueIndex(List<LeagueMatchScoreBean> leagueList) {
        List<LeagueMatchScoreBean> hotList = new ArrayList<>();
        if (leagueList.size() > 0) {
            for (LeagueMatchScoreBean leagueMatchScoreBean : leagueList) {
                if (leagueMatchScoreBean.getMatchs() != null) {
                    List<ImdlScoreCorner> list = new ArrayList<>();
                    for (int i = 0; i < leagueMatchScoreBean.getMatchs().size(); i++) {
                        if (leagueMatchScoreBean.getMatchs().get(i).getLeagueHot() == 1) {
                            list.add(leagueMatchScoreBean.getMatchs().get(i));
                        }
                    }
                    if (list.size() > 0) {
                        leagueMatchScoreBean.setMatchs(list);
                        hotList.add(leagueMatchScoreBean);
                    }
                }
            }
        }
        mItemList.clear();
        this.mScoreLeagueList.clear();
        this.mScoreLeagueList.addAll(hotList);
        mItemList.addAll(this.mScoreLeagueList);

        mStateLayout.showContent();
    }

    /**
     * Flat hot filter for Imdl rows. Four matches with getLeagueHot() 1, 0, 1, 0 leave two rows,
     * at indexes 0 and 1 in both mDatas and mItemList.
     */
    private void hotData(List<Imdl> mDatas) {
        List<Imdl> hotList = new ArrayList<>();
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getLeagueHot() == 1) {
                    hotList.add(mDatas.get(i));
                }
            }
        }
        this.mDatas.clear();
        this.mDatas.addAll(hotList);
        mItemList.clear();
        mItemList.addAll(this.mDatas);

        mStateLayout.showContent();
    }

    /**
     * Unlike hotData_LeagueIndex, the per-league filtering is done by SelectService.hotData_time.
     * Leagues with an empty result are dropped.
     */
    private void hotDataLeague(List<LeagueMatchBean> leagueList) {
        List<LeagueMatchBean> hotList = new ArrayList<>();
        if (leagueList.size() > 0) {
            for (LeagueMatchBean leagueMatchBean : leagueList) {
                List<Imdl> list = SelectService.hotData_time(leagueMatchBean.getMatchs());
                if (list.size() > 0) {
                    leagueMatchBean.setMatchs(list);
                    hotList.add(leagueMatchBean);
                }
            }
        }
        mNormalLeagueList.clear();
        mNormalLeagueList.addAll(hotList);
        mItemList.clear();
        mItemList.addAll(mNormalLeagueList);
        mStateLayout.showContent();
    }

    /**
     * Per league, keeps only matches whose getS() is 2, 3, 4, 5 or 7, and drops leagues left
     * empty. A league whose matches have values 1, 2, 8, 4 stays with two matches, in their
     * original order.
     */
    private void underWayLeagueData(List<LeagueMatchBean> leagueList) {
        List<LeagueMatchBean> runningList = new ArrayList<>();
        if (leagueList.size() > 0) {
            for (LeagueMatchBean leagueMatchBean : leagueList) {
                if (leagueMatchBean.getMatchs() != null) {
                    List<Imdl> list = new ArrayList<>();
                    if (leagueMatchBean.getMatchs().size() > 0) {
                        for (int i = 0; i < leagueMatchBean.getMatchs().size(); i++) {
                            int status = leagueMatchBean.getMatchs().get(i).getS();
                            if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                                //只保留这些状态的赛事
                                list.add(leagueMatchBean.getMatchs().get(i));
                            }
                        }
                    }
                    if (list.size() > 0) {
                        leagueMatchBean.setMatchs(list);
                        runningList.add(leagueMatchBean);
                    }
                }
            }
        }
        mNormalLeagueList.clear();
        mNormalLeagueList.addAll(runningList);
        mItemList.clear();
        mItemList.addAll(mNormalLeagueList);
        mStateLayout.showContent();
    }

    /**
     * Index-model counterpart of underWayLeagueData; it fills mScoreLeagueList instead.
     */
    private void underWayLeagueIndexData(List<LeagueMatchScoreBean> leagueList) {
        List<LeagueMatchScoreBean> runningList = new ArrayList<>();
        if (leagueList.size() > 0) {
            for (LeagueMatchScoreBean leagueMatchScoreBean : leagueList) {
                if (leagueMatchScoreBean.getMatchs() != null) {
                    List<ImdlScoreCorner> list = new ArrayList<>();
                    if (leagueMatchScoreBean.getMatchs().size() > 0) {
                        for (int i = 0; i < leagueMatchScoreBean.getMatchs().size(); i++) {
                            int status = leagueMatchScoreBean.getMatchs().get(i).getS();
                            if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                                //只保留这些状态的赛事
                                list.add(leagueMatchScoreBean.getMatchs().get(i));
                            }
                        }
                    }
                    if (list.size() > 0) {
                        leagueMatchScoreBean.setMatchs(list);
                        runningList.add(leagueMatchScoreBean);
                    }
                }
            }
        }
        mScoreLeagueList.clear();
        mScoreLeagueList.addAll(runningList);
        mItemList.clear();
        mItemList.addAll(mScoreLeagueList);
        mStateLayout.showContent();
    }

    /**
     * Flat running filter. Kept rows stay in input order, so an index found later in mDatas still
     * matches the adapter row.
     */
    private void underWayData(List<Imdl> mDatas) {
        List<Imdl> runningList = new ArrayList<>();
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                //只保留这些状态的赛事
                int status = mDatas.get(i).getS();
                if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                    runningList.add(mDatas.get(i));
                }

            }
        }
        this.mDatas.clear();
        this.mDatas.addAll(runningList);
        mItemList.clear();
        mItemList.addAll(this.mDatas);
        mStateLayout.showContent();
    }

    /**
     * Index-model counterpart of underWayData; it fills mScoreCornerList.
     */
    private void underWayData_index(List<ImdlScoreCorner> mDatas) {
        List<ImdlScoreCorner> runningList = new ArrayList<>();
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                //只保留这些状态的赛事
                int status = mDatas.get(i).getS();
                if (status == 2 || status == 3 || status == 4 || status == 5 || status == 7) {
                    runningList.add(mDatas.get(i));
                }

            }
        }
        mItemList.clear();
        this.mScoreCornerList.clear();
        this.mScoreCornerList.addAll(runningList);
        mItemList.addAll(this.mScoreCornerList);
        mStateLayout.showContent();
    }

    /**
     * Each resume reloads the list and registers the socket receiver again, since onPause
     * unregisters it and stops the Timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Static value shared with other code: type 1 writes 0 and type 2 writes 1.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = mType - 1;
        // A stored filter type of -1 means no panel choice. The fb_tv_all tap writes -1 and the
        // fb_tv_hot tap writes 1.
        int filterType = SelectService.getCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE);
        ViseLog.e("filterType====" + filterType);
        // A stored choice applies only to the child whose position matches the one saved with it,
        // so the other tabs keep their own flags.
        if (filterType != -1) {
            if (SelectService.getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION) == SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) { //若当前fragment为之前设置了立即筛选的fragment
                setFilterType(filterType);
            }
        }
        // The loading view stays up until initData or an error callback replaces it.
        mStateLayout.showLoading();
        requestData();
        // initSetting runs after the request is issued. It enables push toasts and timer restarts
        // and registers the receiver for pushes.
        initSetting();
    }

    /**
     * The floating button opens the panel and the AI button starts AiAnalysisAssistantActivity.
     * Each of the two tabs changes the filter, reloads the list and keeps the panel open for
     * another five seconds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_suspend_btn:
                // The current choice is recorded before the panel opens, so countTimer's onFinish
                // can pick the matching button image: 2 for hot, 3 for isJingCai, otherwise 1.
                typeNum = isHotSelect ? 2 : (isJingCai ? 3 : 1);
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1f);
                alphaAnimation.setDuration(1500);
                animationSet.addAnimation(alphaAnimation);
                // Each AlphaAnimation is started directly on its own view: the panel fades in over
                // 1500 ms while the button fades out over 1000 ms.
                fb_tab_layout.startAnimation(alphaAnimation);

                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(1000);
                animationSet.addAnimation(alphaAnimation2);
                img_suspend_btn.startAnimation(alphaAnimation2);
                img_suspend_btn.setVisibility(View.GONE);

                // Starts the five-second countdown that hides the panel again.
                countTimer();
                break;
            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;
            // Choosing all clears both flags and stores -1 and option 0, so the next onResume does
            // not reapply an earlier choice.
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                requestData();
                suspend(typeNum);
                // Cancelling and then starting restarts the five-second countdown from this tap.
                // Before the first floating-button tap, countDownTimer is null and nothing is
                // restarted.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start(); //重新开始
                }
                toastFilterType();
                break;
            // Choosing hot stores filter type 1, which setFilterType turns back into typeNum 2 and
            // isHotSelect on a later resume.
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 1);
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                requestData();
                suspend(typeNum);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start(); //重新开始
                }
                toastFilterType();
                break;
        }
    }

    /**
     * Builds the toast from mTitles[typeNum]; both callers in onClick set typeNum to 1 or 2 first.
     */
    private void toastFilterType() {
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum] + " 赛事");
    }

    /**
     * Styles the two tabs for the chosen type. The chosen tab gets the selected background, its
     * icon and its label; the other gets the unselected background, an icon and no text. Other
     * values leave both tabs as they are, which is what happens for typeNum 3 from setFilterType.
     */
    private void suspend(int type) {
        switch (type) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                Drawable nav_up_all_fb = getResources().getDrawable(R.drawable.icon_all_fb);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(nav_up_all_fb, null, null, null);
                fb_tv_all.setText("全部");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable nav_up_fb_hot = getResources().getDrawable(R.drawable.icon_suspend_hot);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(nav_up_fb_hot, null, null, null);
                fb_tv_hot.setText("");
                break;
            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                Drawable nav_up_all_fb_no_pass = getResources().getDrawable(R.drawable.icon_all_fb_pass);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(nav_up_all_fb_no_pass, null, null, null);
                fb_tv_all.setText("");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                Drawable nav_up_fb_hot_1 = getResources().getDrawable(R.drawable.icon_suspend_hot_nor);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(nav_up_fb_hot_1, null, null, null);
                fb_tv_hot.setText("热门");
                break;
        }
    }

    /**
     * Counts down 5000 ms in 1000 ms steps. Only onFinish does any work: it fades the panel out
     * and brings the floating button back with the image for typeNum.
     */
    private void countTimer() {
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
                alphaAnimation.setDuration(1000);
                animationSet.addAnimation(alphaAnimation);
                fb_tab_layout.startAnimation(alphaAnimation);
                fb_tab_layout.setVisibility(View.GONE);

                img_suspend_btn.setVisibility(View.VISIBLE);
                if (MenuUtil.displayAiMatch()) {
                    img_ai_btn.setVisibility(View.VISIBLE);
                }else {
                    img_ai_btn.setVisibility(View.GONE);
                }
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(0f, 1.0f);
                alphaAnimation2.setDuration(1500);
                animationSet.addAnimation(alphaAnimation2);
                img_suspend_btn.startAnimation(alphaAnimation2);
                // typeNum holds the value from the tap that opened the panel or from a later tab
                // click, so the button shows the latest choice.
                switch (typeNum) {
                    case 1:
                        img_suspend_btn.setBackgroundResource(R.drawable.icon_suspend_all);
                        break;
                    case 2:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                        break;
                    case 3:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                        break;
                }
            }
        }.start();
    }

    /**
     * isSupportInvisible is cleared first, which stops push toasts and stops removal or insert
     * updates from restarting the Timer. The receiver and the Timer are then stopped, and onResume
     * restores all three.
     */
    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast();
        cancelTimer();
    }

    /**
     * Called from onResume after the reload has been issued.
     */
    private void initSetting() {
        isSupportInvisible = true;
        // Clears the shared REQ_DATE on each resume.
        SelectConst.REQ_DATE = null;
        initBroadcast();
    }

    /**
     * Registers a new SocketReceiver for the SOCKET_MSG action on the activity and points it at
     * this fragment, so pushes reach onReceive. Any exception, such as one from a missing
     * activity, is printed, and the fragment then gets no pushes until the next resume.
     */
    private void initBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the receiver made by the last initBroadcast. Errors, such as one for a receiver
     * already unregistered, are printed and ignored.
     */
    @Override
    public void deleteBroadcast() {
        try {
            if (getActivity() != null) {
                if (broadcastReceiver != null) {
                    getActivity().unregisterReceiver(broadcastReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Executor mSingleThreadPool;
    /**
     * Main-looper handler. socketRefresh posts every push through it, so list edits run on the UI
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Socket pushes are queued one at a time on a single background thread and applied on the UI
     * thread, where the lists are also loaded and drawn, so a push never changes them while those
     * run. The executor is created on the first message and reused after that.
     */
    private void socketRefresh(MsgBean msgBean) {
        if (mSingleThreadPool == null) {
            mSingleThreadPool = Executors.newSingleThreadExecutor();
        }
        // The background thread only posts the work; every read and edit of the lists happens in
        // the posted runnable.
        mSingleThreadPool.execute(() -> mMainHandler.post(() -> {
            // The mode is read when the push is applied, so the push is matched against whatever
            // lists the latest load built. In league mode every league row is searched, with its
            // index passed as the parent position; flat mode passes -1.
            if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                if (isLeagueMatch) {
                    for (int n = 0; n < mScoreLeagueList.size(); n++) {
                        socketRefreshScore(n, mScoreLeagueList.get(n).getMatchs(), msgBean);
                    }
                } else {
                    socketRefreshScore(-1, mScoreCornerList, msgBean);
                }
            } else {
                if (isLeagueMatch) {
                    for (int n = 0; n < mNormalLeagueList.size(); n++) {
                        socketRefreshInfo(n, mNormalLeagueList.get(n).getMatchs(), msgBean);
                    }
                } else {
                    socketRefreshInfo(-1, mDatas, msgBean);
                }
            }
        }));
    }

    /**
     * Applies one push to the first row in data whose getId() equals the push id, then stops
     * searching, and fills the message's home and away names from that row for the toast. It runs
     * on the UI thread through socketRefresh, so the notify helpers it calls run at once, in call
     * order, because runOnUiThread runs immediately on that thread. When no row matches, nothing
     * changes and no toast is shown.
     */
    private void socketRefreshInfo(int parPosition, List<Imdl> data, MsgBean msgBean) {
        int typeSocket = msgBean.getType();
        ViseLog.d("推送事件id = " + msgBean.getId());
        for (int n = 0; n < data.size(); n++) {
            int fixtureId = data.get(n).getId();  //赛事id
            if (msgBean.getId() == fixtureId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + data.get(n).getH());
                msgBean.setHomeName(data.get(n).getH());
                msgBean.setAwayName(data.get(n).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String valueSocket = msgBean.getRemark();

                //普通比分推送事件更新赋值
                if (StringUtils.isNotNull(valueSocket)) {
                    // A non-empty remark replaces the row's value; an empty one leaves it
                    // unchanged.
                    data.get(n).setR(valueSocket);
                }
                // Event 0 marks the home side; any other value marks the away side.
                if (msgBean.getEvent() == 0) {
                    data.get(n).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    data.get(n).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                data.get(n).setEventType(typeSocket);
                // For the score and card events and their cancel events, the push carries the new
                // totals, which are stored as they come rather than added.
                switch (typeSocket) {
                    case ScoreConst.EVENT_GOAL: //进球
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        ViseLog.d("switch分发 进球" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_CORNER: //角球
                        data.get(n).setHc(home);
                        data.get(n).setAc(away);
                        ViseLog.d("switch分发 角球" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW: //黄牌
                        data.get(n).setHy(home);
                        data.get(n).setAy(away);
                        ViseLog.d("switch分发 黄牌" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD: //红牌
                        data.get(n).setHr(home);
                        data.get(n).setAr(away);
                        ViseLog.d("switch分发 红牌" + data.get(n).getH());
                        break;
                    case 10: //开赛
                        if (StringUtils.isNotNull(data.get(n).getOt())) {
                            if (data.get(n).getS() == 1) {
                                data.get(n).setS(2);
                            }
                            // With ot 1250 seconds ago, 1250 / 60 = 20, plus 1 gives "21". With ot
                            // 2800 seconds ago, 46 + 1 = 47 is over 45, so "45" is shown with the
                            // plus flag set. ot is treated as seconds, to match currentTimeMillis
                            // / 1000.
                            long minute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(n).getOt())) / 60 + 1;
                            String minuteStr;
                            if (minute > 45) {
                                minuteStr = "45";
                                data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                minuteStr = minute + "";
                                data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            data.get(n).setMinutes(minuteStr);

                        } else {
                            // The continue skips the notify, toast and break below, so the loop
                            // goes on to later rows with the same id.
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + fixtureId);
                            // 没有开球时间时不刷新该条，继续查找
                            continue;
                        }
                        break;
                    case 11: //中场
                        // The push scores are stored first and then copied into the Hhs and Ahs
                        // values, so those hold the totals at this event.
                        data.get(n).setS(3);
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        data.get(n).setHhs(data.get(n).getHs());
                        data.get(n).setAhs(data.get(n).getAs());
                        break;
                    case 28: //下半场开赛
                        // The second half counts from the push's open time plus 45. An open time
                        // 600 seconds ago gives 10 + 45 + 1 = 56; one 2800 seconds ago gives 46 +
                        // 46 = 92, which is capped to "90" with the plus flag.
                        long minute = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60 + 45 + 1;
                        String minuteStr;
                        if (minute > 90) {
                            minuteStr = "90";
                            data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            minuteStr = minute + "";
                            data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        // Storing the open time as ot and setting 4 lets normalStartTask keep
                        // advancing the second-half minute on each Timer tick.
                        data.get(n).setOt(msgBean.getOpenTime() + "");
                        data.get(n).setS(4);
                        data.get(n).setMinutes(minuteStr);
                        break;
                    case 60: //完赛
                        // The row leaves the backing list before notifyItemRangeRemoved mirrors
                        // the removal in mItemList. In league mode the league row is rebound, or
                        // dropped once it is empty.
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        data.get(n).setHy(home);
                        data.get(n).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        data.get(n).setHr(home);
                        data.get(n).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        data.get(n).setHc(home);
                        data.get(n).setAc(away);
                        break;
                    case 54:
                        // The new open time replaces ot, and the Timer is restarted so its
                        // immediate first tick recomputes the minute from it.
                        data.get(n).setOt(msgBean.getOpenTime() + "");
                        startTimer();
                        break;
                    case 55:
                        // The row is marked with 1 and then removed, with the removal mirrored as
                        // for 60.
                        data.get(n).setS(1);
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        break;
                    case 12:
                        // The row is marked 8 and moved to the end: it is removed and the removal
                        // mirrored, then it is appended and the insert mirrored. In flat mode
                        // notifyItemInserted appends the last backing entry to mItemList; in
                        // league mode it rebinds the league row.
                        Imdl mImdl = data.get(n);
                        mImdl.setS(8);
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        data.add(mImdl);
                        notifyItemInserted(parPosition);
                        break;
                    default:
                        break;
                }
                // Runs for every handled case, including removals. After a removal, n can be past
                // the end, and the bound checks in notifyItemChanged then skip the update.
                notifyItemChanged(parPosition, n);
                // Push toasts are shown only while the fragment is resumed.
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                // Only the first matching row is updated.
                break;
            }
        }
    }

    /**
     * Index-model counterpart of socketRefreshInfo, applying the same per-event rules to
     * ImdlScoreCorner rows.
     */
    private void socketRefreshScore(int parPosition, List<ImdlScoreCorner> data, MsgBean msgBean) {
        int typeSocket = msgBean.getType();
        ViseLog.d("推送事件id = " + msgBean.getId());
        for (int n = 0; n < data.size(); n++) {
            int fixtureId = data.get(n).getId();  //赛事id
            if (msgBean.getId() == fixtureId) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + data.get(n).getH());
                msgBean.setHomeName(data.get(n).getH());
                msgBean.setAwayName(data.get(n).getA());
                int home = msgBean.getHome();
                int away = msgBean.getAway();
                String valueSocket = msgBean.getRemark();

                //指数比分推送事件更新赋值
                if (StringUtils.isNotNull(valueSocket)) {
                    data.get(n).setR(valueSocket);
                }
                if (msgBean.getEvent() == 0) {
                    data.get(n).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
                } else {
                    data.get(n).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
                }
                data.get(n).setEventType(typeSocket);

                switch (typeSocket) {
                    case ScoreConst.EVENT_GOAL: //进球
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        ViseLog.d("switch分发 进球" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_CORNER: //角球
                        data.get(n).setHc(home);
                        data.get(n).setAc(away);
                        ViseLog.d("switch分发 角球" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_YELLOW: //黄牌
                        data.get(n).setHy(home);
                        data.get(n).setAy(away);
                        ViseLog.d("switch分发 黄牌" + data.get(n).getH());
                        break;
                    case ScoreConst.EVENT_RED_CARD: //红牌
                        data.get(n).setHr(home);
                        data.get(n).setAr(away);
                        ViseLog.d("switch分发 红牌" + data.get(n).getH());
                        break;
                    case 10: //开赛
                        if (StringUtils.isNotNull(data.get(n).getOt())) {
                            if (data.get(n).getS() == 1) {
                                data.get(n).setS(2);
                            }
                            long minute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(n).getOt())) / 60 + 1;
                            String minuteStr;
                            if (minute > 45) {
                                minuteStr = "45";
                                data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                            } else {
                                minuteStr = minute + "";
                                data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                            }
                            data.get(n).setMinutes(minuteStr);

                        } else {
                            ViseLog.e("事件——比赛开始 —— 开球时间为空 ot = null , id = " + fixtureId);
                            // 没有开球时间时不刷新该条，继续查找
                            continue;
                        }
                        break;
                    case 11: //中场
                        data.get(n).setS(3);
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        data.get(n).setHhs(data.get(n).getHs());
                        data.get(n).setAhs(data.get(n).getAs());
                        break;
                    case 28: //下半场开赛
                        long minute = (System.currentTimeMillis() / 1000 - msgBean.getOpenTime()) / 60 + 45 + 1;
                        String minuteStr;
                        if (minute > 90) {
                            minuteStr = "90";
                            data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            minuteStr = minute + "";
                            data.get(n).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        data.get(n).setOt(msgBean.getOpenTime() + "");
                        data.get(n).setS(4);
                        data.get(n).setMinutes(minuteStr);
                        break;
                    case 60: //完赛
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        break;
                    case ScoreConst.EVENT_GOAL_CANCEL:
                        data.get(n).setHs(home);
                        data.get(n).setAs(away);
                        break;
                    case ScoreConst.EVENT_YELLOW_CARD_CANCEL:
                        data.get(n).setHy(home);
                        data.get(n).setAy(away);
                        break;
                    case ScoreConst.EVENT_RED_CARD_CANCEL:
                        data.get(n).setHr(home);
                        data.get(n).setAr(away);
                        break;
                    case ScoreConst.EVENT_CORNER_CANCEL:
                        data.get(n).setHc(home);
                        data.get(n).setAc(away);
                        break;
                    case 54:
                        data.get(n).setOt(msgBean.getOpenTime() + "");
                        startTimer();
                        break;
                    case 55:
                        data.get(n).setS(1);
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        break;
                    case 12:
                        ImdlScoreCorner mImdl = data.get(n);
                        mImdl.setS(8);
                        data.remove(n);
                        notifyItemRangeRemoved(parPosition, n);
                        data.add(mImdl);
                        notifyItemInserted(parPosition);
                        break;
                    default:
                        break;
                }
                notifyItemChanged(parPosition, n);
                if (isSupportInvisible) {
                    SocketUtil.toast(msgBean, getActivity());
                }
                break;
            }
        }
    }

    /**
     * Last step of a successful load. When an activity is attached, it posts to the UI thread a
     * full adapter refresh, the content or empty view and a Timer start. Any exception inside is
     * printed, and one thrown before startTimer leaves the Timer stopped.
     */
    public void initData() {
        if ((getActivity() != null) && (mAdapter != null)) {
            getActivity().runOnUiThread(() -> {
                try {
                    mAdapter.notifyDataSetChanged();
                    setListviewVisibility();
                    startTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * An empty mItemList shows the empty view and any other size shows the content, so this
     * decides the final state after the filter helpers' own showContent calls.
     */
    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mItemList.size() > 0) {
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                }
            });
        }
    }

    /**
     * Fetches live odds on each Timer tick and posts adapter notifications with runOnUiThread.
     * League mode sends one notify per league with any changed match; flat mode sends one per
     * changed row. Failures are ignored, and the next tick tries again five seconds later.
     */
    private void getLiveOddsData() {
        ApiRepo.INSTANCE.getFBLiveOddsList(new RequestCallback<FBLiveOddsRes>() {
            @Override
            public void onSucceed(FBLiveOddsRes data) {
                // Only a non-null response whose code equals RES_CODE_SUCCESS is applied.
                if ((data != null) && (data.getCode() == ResConst.RES_CODE_SUCCESS)) {
                    Map<Integer, Map<Integer, IndexDataBean>> oddsData = data.getData();
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                        boolean isScore = mScoreModel.equals(SelectConst.INDEX_SCORE);
                        if (isLeagueMatch) {
                            for (int n = 0; n < mScoreLeagueList.size(); n++) {
                                List<ImdlScoreCorner> list = mScoreLeagueList.get(n).getMatchs();
                                // The loop does not stop at the first change, so every match in
                                // the league goes through checkOddsChange_Score.
                                boolean changed = false;
                                for (int i = 0; i < list.size(); i++) {
                                    if (SelectService.checkOddsChange_Score(isScore, list.get(i), oddsData)) {
                                        changed = true;
                                    }
                                }
                                if (changed) {
                                    // Copied into a local because the lambda can capture only an
                                    // effectively final value, and n changes with the loop.
                                    int postion = n;
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> {
                                            mAdapter.notifyItemChanged(postion);
                                        });
                                }
                            }
                        } else {
                            for (int i = 0; i < mScoreCornerList.size(); i++) {
                                if (SelectService.checkOddsChange_Score(isScore, mScoreCornerList.get(i), oddsData)) {
                                    int postion = i;
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> {
                                            mAdapter.notifyItemChanged(postion);
                                        });
                                }

                            }
                        }
                    } else {
                        if (isLeagueMatch) {
                            for (int n = 0; n < mNormalLeagueList.size(); n++) {
                                List<Imdl> list = mNormalLeagueList.get(n).getMatchs();
                                boolean changed = false;
                                for (int i = 0; i < list.size(); i++) {
                                    if (SelectService.checkOddsChange_Normal(list.get(i), oddsData)) {
                                        changed = true;
                                    }
                                }
                                if (changed) {
                                    int postion = n;
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> {
                                            mAdapter.notifyItemChanged(postion);
                                        });
                                }
                            }
                        } else {
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (SelectService.checkOddsChange_Normal(mDatas.get(i), oddsData)) {
                                    int postion = i;
                                    if (getActivity() != null)
                                        getActivity().runOnUiThread(() -> {
                                            mAdapter.notifyItemChanged(postion);
                                        });
                                }

                            }
                        }

                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Owned by startTimer and cancelTimer. At most one Timer is live at a time because startTimer
     * always cancels first.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Cancels and drops both the Timer and its task; does nothing when neither exists.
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
     * Restarts the per-match clock. The task runs at once and then every 5000 ms on the Timer's
     * own thread, polling odds and recomputing minutes from the current backing lists. It is
     * called from the load, push and removal paths, so cancelling first keeps a single schedule
     * running.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Any exception in a tick is printed, so it cannot end the Timer thread and later
                // ticks keep running.
                try {
                    getLiveOddsData();
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                        if (isLeagueMatch) {
                            for (int n = 0; n < mScoreLeagueList.size(); n++) {
                                scoreStartTask(n, mScoreLeagueList.get(n).getMatchs());
                            }
                        } else {
                            scoreStartTask(-1, mScoreCornerList);
                        }
                    } else {
                        if (isLeagueMatch) {
                            for (int n = 0; n < mNormalLeagueList.size(); n++) {
                                normalStartTask(n, mNormalLeagueList.get(n).getMatchs());
                            }
                        } else {
                            normalStartTask(-1, mDatas);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 5000);
    }

    /**
     * Updates the minute of each match whose getS() is 2 from ot, as the push handling does, and
     * of each match whose getS() is 4 with 45 added; other values are left alone. A missing ot is
     * logged and skipped. Each update is sent with ImdlViewBinder.REFRESH_TIME as payload.
     */
    private void normalStartTask(int postion, List<Imdl> list) {
        long minute;
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) != null) && (list.get(i).getS() == 2)) {
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                } else {
                    // At 30 minutes 10 seconds after ot, 1810 / 60 = 30, plus 1 gives "31".
                    minute = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 1;
                    String minuteStr;
                    if (minute > 45) {
                        minuteStr = "45";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    } else {
                        minuteStr = minute + "";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    list.get(i).setMinutes(minuteStr);
                    notifyItemChanged_time(postion, i);
                }
            } else {
                if (list.get(i).getS() == 4) {
                    if (!StringUtils.isNotNull(list.get(i).getOt())) {
                        ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    } else {
                        // At 50 minutes after the second-half ot, 3000 / 60 = 50, plus 46 gives
                        // 96, which is over 90, so "90" is shown with the plus flag.
                        minute = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1;
                        String minuteStr;
                        if (minute > 90) {
                            minuteStr = "90";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            minuteStr = minute + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minuteStr);
                        notifyItemChanged_time(postion, i);
                    }
                }
            }
        }
    }

    /**
     * Index-model counterpart of normalStartTask for ImdlScoreCorner rows.
     */
    private void scoreStartTask(int postion, List<ImdlScoreCorner> list) {
        long minute;
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) != null) && (list.get(i).getS() == 2)) {
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                } else {
                    minute = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 1;
                    String minuteStr;
                    if (minute > 45) {
                        minuteStr = "45";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                    } else {
                        minuteStr = minute + "";
                        list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                    }
                    list.get(i).setMinutes(minuteStr);
                    notifyItemChanged_time(postion, i);
                }
            } else {
                if (list.get(i).getS() == 4) {
                    if (!StringUtils.isNotNull(list.get(i).getOt())) {
                        ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    } else {
                        minute = (System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1;
                        String minuteStr;
                        if (minute > 90) {
                            minuteStr = "90";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                        } else {
                            minuteStr = minute + "";
                            list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                        }
                        list.get(i).setMinutes(minuteStr);
                        notifyItemChanged_time(postion, i);
                    }
                }
            }
        }
    }

    /**
     * Posted to the UI thread because the Timer calls it from its own thread. It copies the
     * backing entry into mItemList at the same index, then notifies with
     * ImdlViewBinder.REFRESH_TIME as payload; in league mode the whole league row at parentPos is
     * notified.
     */
    private void notifyItemChanged_time(int parentPos, int position) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null) {
                if (mItemList.size() > position) {
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                        if (isLeagueMatch) {
                            if (mScoreLeagueList.size() > parentPos) {
                                // Writing the backing entry back keeps mItemList holding the same
                                // object that the backing list has at that index.
                                mItemList.set(parentPos, mScoreLeagueList.get(parentPos));
                            }
                        } else {
                            if (mScoreCornerList.size() > position) {
                                mItemList.set(position, mScoreCornerList.get(position));
                            }
                        }
                    } else {
                        if (isLeagueMatch) {
                            if (mNormalLeagueList.size() > parentPos) {
                                mItemList.set(parentPos, mNormalLeagueList.get(parentPos));
                            }
                        } else {
                            if (mDatas.size() > position) {
                                mItemList.set(position, mDatas.get(position));
                            }
                        }
                    }
                    if (isLeagueMatch) {
                        mAdapter.notifyItemChanged(parentPos, ImdlViewBinder.REFRESH_TIME); //索引更新该item的payloads 通知更新时间
                    } else {
                        mAdapter.notifyItemChanged(position, ImdlViewBinder.REFRESH_TIME); //索引更新该item的payloads 通知更新时间
                    }
                }
            }
        });

    }

    /**
     * Full rebind of one row after a push. The index checked is parentPos in league mode and
     * position in flat mode; the backing entry at that index is copied into mItemList, and the
     * adapter is notified without a payload.
     */
    private void notifyItemChanged(int parentPos, int position) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null) {
                if (isLeagueMatch ? mItemList.size() > parentPos : mItemList.size() > position) {
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                        if (isLeagueMatch) {
                            if (mScoreLeagueList.size() > parentPos) {
                                mItemList.set(parentPos, mScoreLeagueList.get(parentPos));
                            }
                        } else {
                            if (mScoreCornerList.size() > position) {
                                mItemList.set(position, mScoreCornerList.get(position));
                            }
                        }
                    } else {
                        if (isLeagueMatch) {
                            if (mNormalLeagueList.size() > parentPos) {
                                mItemList.set(parentPos, mNormalLeagueList.get(parentPos));
                            }
                        } else {
                            if (mDatas.size() > position) {
                                mItemList.set(position, mDatas.get(position));
                            }
                        }
                    }
                    if (isLeagueMatch) {
                        mAdapter.notifyItemChanged(parentPos);
                    } else {
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * Mirrors a row removal that was already made to a backing list. In league mode the league row
     * is kept and rebound while it still has matches; when the league is empty it is removed from
     * both mNormalLeagueList/mScoreLeagueList and mItemList, keeping their indexes aligned. The
     * timer is restarted while the fragment is resumed.
     */
    private void notifyItemRangeRemoved(int parentPos, int position) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The timer is restarted on the UI thread, and only while the fragment is resumed.
            if (isSupportInvisible) {
                startTimer();
            }
            if (mAdapter != null) {
                // The row index (parentPos in league mode, else position) is checked against
                // mItemList before anything is changed; when the check fails the adapter is not
                // touched.
                if (isLeagueMatch ? mItemList.size() > parentPos : mItemList.size() > position) {
                    if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                        if (isLeagueMatch) {
                            if (mScoreLeagueList.get(parentPos).getMatchs().size() > 0) {
                                mItemList.set(parentPos, mScoreLeagueList.get(parentPos));
                                mAdapter.notifyItemChanged(parentPos);
                            } else {
                                mScoreLeagueList.remove(parentPos);
                                mItemList.remove(parentPos);
                                mAdapter.notifyItemRemoved(parentPos);
                            }
                        } else {
                            // In flat mode the backing list has already lost the row, so removing
                            // the same index from mItemList brings the two back into line; the
                            // adapter is notified after this branch.
                            mItemList.remove(position);
                        }
                    } else {
                        if (isLeagueMatch) {
                            if (mNormalLeagueList.get(parentPos).getMatchs().size() > 0) {
                                mItemList.set(parentPos, mNormalLeagueList.get(parentPos));
                                mAdapter.notifyItemChanged(parentPos);
                            } else {
                                mNormalLeagueList.remove(parentPos);
                                mItemList.remove(parentPos);
                                mAdapter.notifyItemRemoved(parentPos);
                            }
                        } else {
                            mItemList.remove(position);
                        }
                    }
                    if (!isLeagueMatch) {
                        mAdapter.notifyItemRemoved(position);
                    }
                }
            }
        });
    }

    /**
     * Mirrors an append already made to a backing list. Flat mode appends the last backing entry
     * to mItemList and announces it at the new last index. League mode sets and rebinds the league
     * row at parentPos, since the match only moved within it. The Timer is restarted while the
     * fragment is resumed.
     */
    private void notifyItemInserted(int parentPos) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (isSupportInvisible) {
                startTimer();
            }
            if (mAdapter != null) {
                if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    if (isLeagueMatch) {
                        // There is no bound check here; parentPos comes from the league loop in
                        // socketRefresh.
                        mItemList.set(parentPos, mScoreLeagueList.get(parentPos));
                    } else {
                        mItemList.add(mScoreCornerList.get(mScoreCornerList.size() - 1));
                    }
                } else {
                    if (isLeagueMatch) {
                        mItemList.set(parentPos, mNormalLeagueList.get(parentPos));
                    } else {
                        mItemList.add(mDatas.get(mDatas.size() - 1));
                    }
                }
                if (isLeagueMatch) {
                    mAdapter.notifyItemChanged(parentPos);
                } else {
                    mAdapter.notifyItemInserted(mItemList.size() - 1);
                }
            }
        });
    }

    /**
     * Releases the two row binders that have onDestroyView and stops the panel countdown and the
     * Timer; the receiver was already unregistered in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
        if (mIndexViewBinder != null) {
            mIndexViewBinder.onDestroyView();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelTimer();
    }

    /**
     * True only from onResume's initSetting until onPause. It gates push toasts and the Timer
     * restarts in notifyItemRangeRemoved and notifyItemInserted, so a paused fragment does not
     * restart a Timer that onPause stopped.
     */
    private boolean isSupportInvisible = false;

    /**
     * Flat-mode row tap from ImdlViewBinder: when an activity is attached, opens the match detail
     * screen for the row's id, passing 1.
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

    @Override
    public void onItemClick(ImdlScoreCorner data) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
    }

    /**
     * The position is not used; any follow change triggers a full reload.
     */
    @Override
    public void onRefreshFollow(int postion) {
        refreshAttentionNumbers();
    }

    /**
     * Reloads this list. When there is a parent fragment, it is cast to FootballFragment and asked
     * to refresh its attention count.
     */
    private void refreshAttentionNumbers() {
        requestData();
        if (getParentFragment() != null)
            ((FootballFragment) getParentFragment()).refreshAttentionCount();
    }

    /**
     * Socket entry point, called through the SocketReceiver registered in initBroadcast. The four
     * listed plain-text messages are ignored. Anything else is parsed as a SocketMsg whose data is
     * parsed again as a MsgBean and handed to socketRefresh. A parse failure is logged by its
     * message and the push is dropped.
     */
    @Override
    public void onReceive(String res) {
        try {
            if (("1".equals(res)) || ("0".equals(res)) || ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(res)) || ("连接断开,开启重连".equals(res))) {
                return;
            }
            SocketMsg socketMsg = JSON.parseObject(res, SocketMsg.class);
            MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketRefresh(msgBean);
            // This log line runs after socketRefresh, so a failed type lookup here does not stop
            // the push from being applied.
            ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Restores the panel state from the stored filter type. 1 gives hot with typeNum 2, 2 gives
     * isJingCai with typeNum 3, and any other value gives all with typeNum 1. The floating button
     * image is set to match, then suspend styles the tabs.
     */
    private void setFilterType(int filterType) {
        switch (filterType) {
            case 1:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                typeNum = 2;
                isHotSelect = true;
                isJingCai = false;
                break;
            case 2:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                typeNum = 3;
                isJingCai = true;
                isHotSelect = false;
                break;
            default:
                img_suspend_btn.setBackgroundResource(R.drawable.icon_suspend_all);
                typeNum = 1;
                isHotSelect = false;
                isJingCai = false;
                break;
        }
        suspend(typeNum);
    }


}
