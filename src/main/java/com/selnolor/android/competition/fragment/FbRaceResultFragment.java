/*
 * Shows football match results for one chosen day in a RecyclerView, with a scrollable strip of
 * date tabs above it and a floating switch between all and hot matches. Every load goes through
 * getData, whether it comes from the first lazy show, pull-to-refresh, a date tab, the calendar, a
 * filter tap or a later resume. getData reads the league and score modes from SelectService,
 * requests that day's schedule and parses it as either the plain or the index (score/corner)
 * response. The parsed matches are filtered by SelectService and by the hot and jingcai flags,
 * given their odds, and copied into mItemList, the single list the adapter draws. Four view
 * binders, registered by item class, draw the rows either flat or grouped by league. setDateTab
 * then rebuilds the date tabs from the response, initIndicator redraws them with the current date
 * selected, and the chosen filter is stored in SelectService and restored in onResume.
 */
package com.selnolor.android.competition.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.competition.viewbinder.ImdlLeagueIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlLeagueViewBinder;
import com.selnolor.android.competition.viewbinder.ProcessIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ResultViewBinder;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.entity.IndexResultBean;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsIndexRes;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 足球 - 结果
 */
public class FbRaceResultFragment extends BaseRecyclerViewFragment
        implements ResultViewBinder.OnViewBinderInterface , ProcessIndexViewBinder.OnViewBinderInterface, View.OnClickListener {

    private CalendarDialog dialog;
    private ImageView mImgCalender;
    private ImageView img_suspend_btn ;
    private ImageView img_ai_btn;
    protected MagicIndicator mIndicator;

    /**
     * Labels indexed by typeNum for the toast: 1 gives "全部", 2 gives "热门"; index 0 is padding so
     * typeNum can index the array directly.
     */
    private final String[] mTitles = {"", "全部", "热门" } ;
    protected CommonNavigator commonNavigator;

    private LinearLayout fb_tab_layout;
    private TextView fb_tv_all;
    private TextView fb_tv_hot;
    /**
     * The hot and jingcai flags are read by init and initIndexData on every load, and jingcai is
     * checked first, so it wins over hot when both are set.
     */
    private boolean isHotSelect = false;
    private boolean isJingCai = false;
    /**
     * Set only by refresh(), so the request callbacks know to close the pull-to-refresh header;
     * each callback clears it again after closing.
     */
    private boolean mIsRefresh = false;
    /**
     * 1 means all matches and 2 means hot; it picks the toast label, the highlighted panel button
     * and the floating button's icon after the panel hides.
     */
    private int typeNum;
    private CountDownTimer countDownTimer;

    /**
     * Per-mode holding lists; getData's success callback clears all four before each parse, and
     * only the one matching the current modes is filled and then copied into mItemList.
     */
    private ArrayList<ResultBean> mResultList = new ArrayList<>();
    /**
     * Parallel to mTabs: index i of mDateList is the request date for the tab labelled
     * mTabs.get(i), so onTabSelect can map a clicked tab index back to a date.
     */
    private ArrayList<String> mDateList = new ArrayList<>();
    private ArrayList<String> mTabs = new ArrayList<>();
    /**
     * The date currently shown; it is sent with each request, passed to the calendar as its start
     * date and used to pick the selected tab.
     */
    private String mDateValues;
    /**
     * Static and shared: when non-empty, getData copies it into SelectService.selectList before
     * filtering, and it is cleared whenever the date or the all/hot filter changes.
     */
    public static List<CompSelect> filterResultList = new ArrayList<>();

    private ResultViewBinder mResultViewBinder;

    private ProcessIndexViewBinder mIndexViewBinder;

    private ImdlLeagueViewBinder mLeagueViewBinder;
    private ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;
    private boolean isLeagueModel = false;
    /**
     * The score display mode read from SelectService on each getData; SelectConst.INDEX_SCORE or
     * INDEX_CORNER switches parsing to the index response type.
     */
    private String mScoreModel = "";

    /**
     * Handed to the adapter once in initViews and never replaced; loads clear and refill it in
     * place and then notify the adapter, so the field must stay the same list instance.
     */
    private final List<Object> mItemList = new ArrayList<>();

    private ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();
    private final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    private final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();


    public static FbRaceResultFragment getInstance() {
        return new FbRaceResultFragment();
    }

    /**
     * First visible load: starts on today's date as given by DateUtils.getDate and fetches it.
     */
    @Override
    protected void onLazyLoad() {
        mDateValues = DateUtils.getDate();
        getData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_football_amidthion;
    }

    /**
     * Finds the views, wires the click listeners and registers one view binder per row class on
     * the adapter. The adapter then picks a binder by the class of each object in mItemList, so
     * ResultBean, IndexResultBean, LeagueMatchBean and LeagueMatchScoreBean rows can share one
     * list.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mImgCalender = mRootView.findViewById(R.id.img_calender_result);
        mIndicator = mRootView.findViewById(R.id.indicators_fb_result);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        img_ai_btn = mRootView.findViewById(R.id.img_ai_btn);
        fb_tab_layout = mRootView.findViewById(R.id.ll_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        img_suspend_btn.setOnClickListener(this);
        img_ai_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);
        // Results for a day arrive in one request, so only pull-to-refresh is enabled and loadMore
        // does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        initListener();

        mResultViewBinder = new ResultViewBinder(this);
        mAdapter.register(ResultBean.class, mResultViewBinder);
        mIndexViewBinder = new ProcessIndexViewBinder(1,this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);
        // League rows open the match detail screen for the tapped match; the attention callback
        // has nothing to do here.
        mLeagueViewBinder = new ImdlLeagueViewBinder(1, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(Imdl imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention() {

            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);

        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(1, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner corner) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), corner.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int count) {

            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);
        // From here on the adapter reads mItemList directly, which is why later loads mutate this
        // list rather than assign a new one.
        mAdapter.setItems(mItemList);

        // The AI assistant button is shown or hidden by the MenuUtil setting, checked once when
        // the views are built.
        if (MenuUtil.displayAiMatch()) {
            img_ai_btn.setVisibility(View.VISIBLE);
        } else {
            img_ai_btn.setVisibility(View.GONE);
        }

    }


    /**
     * The calendar opens on the current date and reloads only when a non-null date different from
     * mDateValues is picked, so choosing the same day again causes no request.
     */
    private void initListener() {
        mImgCalender.setOnClickListener(v -> {
            dialog = new CalendarDialog(getContext(), mDateValues, -1);
            dialog.setOnSelectListener(dateTime -> {
                if (dateTime != null && !mDateValues.equals(dateTime)) {
                    mDateValues = dateTime;
                    mStateLayout.showLoading();
                    // A new day drops the shared selection so the previous day's picks are not
                    // copied into SelectService.selectList for the new data.
                    filterResultList.clear();
                    getData();
                }
            });
            dialog.show();

        });

    }

    /**
     * Both modes are re-read on every call, so a change made elsewhere takes effect on the next
     * load. The result is then routed to init or initIndexData, or to onFailed or onError.
     */
    private void getData() {
        isLeagueModel = SelectService.getCurrentLeagueMatch();
        mScoreModel = SelectService.getCurrentScoreModel();
        ApiRepo.INSTANCE.requestScheduleTimeList(isLeagueModel, mDateValues, -1, new RequestCallback<String>() {
            @Override
            public void onSucceed(String body) {
                // The response may arrive after the view is gone; touching mRefreshLayout or the
                // lists then would act on a dead view, so the result is dropped.
                if (isViewDestroyed) {
                    return;
                }
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                // Cleared here, before parsing, so each load starts from empty lists; init and
                // initIndexData only ever add to them.
                mResultList.clear();
                mIndexResultList.clear();
                mNormalLeagueList.clear();
                mScoreLeagueList.clear();
                // An empty filterResultList leaves SelectService.selectList as it is; a non-empty
                // one replaces its contents before SelectService.filter runs.
                if (Utils.isNotEmpty(filterResultList)) {
                    if (SelectService.selectList != null) {
                        SelectService.selectList.clear();
                        SelectService.selectList.addAll(filterResultList);
                    }
                }
                // Any score model other than the two index modes takes the plain path: ResultsRes
                // parsed, per-match minutes computed and init called.
                if (!mScoreModel.equals(SelectConst.INDEX_SCORE) && !mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                    ResultsRes res = JSON.parseObject(body, ResultsRes.class);
                    // A parse that succeeds with a non-success code is handed to this callback's
                    // own onFailed, so it toasts the message and ends in the empty state like a
                    // failed request.
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        SelectService.filter(res, isLeagueModel);
                        // In league mode the minutes are set league by league on each league's
                        // matches; otherwise they are counted over the flat result list.
                        if (isLeagueModel && res.getData() != null) {
                            List<LeagueMatchBean> leagueList = res.getData().getLeagueMatch();
                            if (leagueList != null) {
                                for (LeagueMatchBean bean : leagueList) {
                                    SelectService.setMinutesList(bean.getMatchs());
                                }
                            }
                        } else if (res.getData() != null) {
                            SelectService.countMinutes(res.getData().getResult());
                        }
                        init(res.getData());
                    } else {
                        onFailed(res.getCode(), res.getMessage());
                    }
                } else {
                    // Index path: the body is parsed as ResultsIndexRes and the league or flat
                    // minutes are filled with the _Index variants before initIndexData runs.
                    ResultsIndexRes res = JSON.parseObject(body, ResultsIndexRes.class);
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        SelectService.filter(res, isLeagueModel);
                        if (isLeagueModel) {
                            List<LeagueMatchScoreBean> leagueList = res.getData().getLeagueMatch();
                            if (leagueList != null) {
                                for (LeagueMatchScoreBean bean : leagueList) {
                                    SelectService.setMinutes_Index(bean.getMatchs());
                                }
                            }
                        } else {
                            SelectService.countMinutes_Index(res.getData().getResult());
                        }
                        initIndexData(res.getData());
                    } else {
                        onFailed(res.getCode(), res.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the refresh header is closed as failed.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                toast(message);
                Log.e("onFailed", "" + code + "," + message);
                showLoadFailed();

            }

            // A transport error ends like a failure, but with no toast and no log line.
            @Override
            public void onError() {
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(false);
                }
                showLoadFailed();
            }
        });
    }

    /**
     * Fills the list for the index (score/corner) modes. It runs on the UI thread and does nothing
     * once the fragment has no activity.
     */
    private void initIndexData(ResultsIndexRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Publishes the loaded date through SelectConst.REQ_DATE; this happens even when data
            // is null.
            SelectConst.REQ_DATE = mDateValues;
            // A null data block shows the empty state and leaves the date tabs and the list
            // untouched.
            if (data == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
                return;
            }
            mStateLayout.showContent();
            setDateTab(data.getDates());
            if (isLeagueModel) {
                List<LeagueMatchScoreBean> leagueList = data.getLeagueMatch();
                if (leagueList != null && leagueList.size() > 0) {
                    List<LeagueMatchScoreBean> scoreLeagues = new ArrayList<>();
                    // The jingcai and hot filters replace each league's match list in place with
                    // the filtered list and drop leagues left with no matches. For example, three
                    // leagues holding 4, 0 and 2 hot matches give two league rows.
                    if (isJingCai) {
                        for (LeagueMatchScoreBean item : leagueList) {
                            List<ImdlScoreCorner> matches = SelectService.filterJingCai_Index(item.getMatchs());
                            if (matches.size() > 0) {
                                item.setMatchs(matches);
                                scoreLeagues.add(item);
                            }
                        }
                    } else {
                        if (isHotSelect) {
                            for (LeagueMatchScoreBean item : leagueList) {
                                List<ImdlScoreCorner> matches = SelectService.hotData_time_index(item.getMatchs());
                                if (matches.size() > 0) {
                                    item.setMatchs(matches);
                                    scoreLeagues.add(item);
                                }
                            }
                        } else {
                            scoreLeagues.addAll(leagueList);
                        }
                    }

                    // Odds from the same response are applied per league; the boolean is true for
                    // the score index and false for the corner index.
                    for (LeagueMatchScoreBean bean : scoreLeagues) {
                        SelectService.setLeagueIndexData(mScoreModel.equals(SelectConst.INDEX_SCORE), bean.getMatchs(), data.getOdds());
                    }
                    mScoreLeagueList.addAll(scoreLeagues);
                }
                // mItemList is rebuilt in full, so rows from the previous mode or date never
                // remain.
                mItemList.clear();
                mItemList.addAll(mScoreLeagueList);

            } else {
                // Flat mode: the whole result list is added, or only its jingcai or hot subset,
                // and SelectService.setOddsData_Time then fills in the odds across that list.
                if (data.getResult() != null && data.getResult().size() > 0) {
                    if (isJingCai) {
                        mIndexResultList.addAll(SelectService.filterJingCai_race_index(data.getResult()));
                    } else {
                        if (isHotSelect) {
                            mIndexResultList.addAll(SelectService.filterHot_race_index(data.getResult()));
                        } else {
                            mIndexResultList.addAll(data.getResult());
                        }
                    }
                }
                SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE), mIndexResultList, data.getOdds());
                mItemList.clear();
                mItemList.addAll(mIndexResultList);
            }
            refreshItem();
        });
    }

    /**
     * Plain-mode counterpart of initIndexData with the same flow: publish the date, build the
     * tabs, filter by jingcai or hot, apply odds, then refill mItemList and refresh.
     */
    private void init(ResultsRes.DataBean data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            SelectConst.REQ_DATE = mDateValues;
            if (data == null) {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
                return;
            }
            mStateLayout.showContent();
            setDateTab(data.getDates());
            // League mode keeps only leagues with at least one match left after filtering, and
            // setOddsNormalData_Time then gives each kept league's matches the response's odds.
            if (isLeagueModel) {
                List<LeagueMatchBean> leagueList = data.getLeagueMatch();
                List<LeagueMatchBean> scoreLeagues = new ArrayList<>();
                if (leagueList != null && leagueList.size() > 0) {
                    if (isJingCai) {
                        for (LeagueMatchBean item : leagueList) {
                            List<Imdl> matches = SelectService.filterJingCai(item.getMatchs());
                            if (matches.size() > 0) {
                                item.setMatchs(matches);
                                scoreLeagues.add(item);
                            }
                        }
                    } else {
                        if (isHotSelect) {
                            for (LeagueMatchBean item : leagueList) {
                                List<Imdl> matches = SelectService.hotData_time(item.getMatchs());
                                if (matches.size() > 0) {
                                    item.setMatchs(matches);
                                    scoreLeagues.add(item);
                                }
                            }
                        } else {
                            scoreLeagues.addAll(leagueList);
                        }
                    }
                    for (LeagueMatchBean bean : scoreLeagues) {
                        SelectService.setOddsNormalData_Time(bean.getMatchs(), data.getOdds());
                    }
                    mNormalLeagueList.addAll(scoreLeagues);

                }
                mItemList.clear();
                mItemList.addAll(mNormalLeagueList);

            } else {
                // A null result list adds nothing, but setOddsNormalData_race still runs, on the
                // empty mResultList.
                if (data.getResult() != null && isJingCai) {
                    mResultList.addAll(SelectService.filter_jingcai(data.getResult()));
                } else if (data.getResult() != null) {
                    if (isHotSelect) {
                        mResultList.addAll(SelectService.filterHot_race_time(data.getResult()));
                    } else {
                        mResultList.addAll(data.getResult());
                    }

                }
                SelectService.setOddsNormalData_race(true, mResultList, data.getOdds());
                mItemList.clear();
                mItemList.addAll(mResultList);
            }
            refreshItem();

        });
    }

    /**
     * Called after every change to mItemList. A non-empty list is scrolled back to its top so a
     * new day does not keep the old scroll position; an empty one shows the shared "no matches"
     * state.
     */
    private void refreshItem() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mItemList.size() > 0) {
            mRecyclerView.scrollToPosition(0);
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(0, "没有相关比赛哦~");
        }
    }

    /**
     * Failure path: mItemList is cleared and redrawn, so refreshItem shows the empty state instead
     * of a stale day. It is skipped once the view or activity is gone.
     */
    private void showLoadFailed() {
        if (isViewDestroyed || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mItemList.clear();
            refreshItem();
        });
    }

    /**
     * Rebuilds mDateList and mTabs in step from the response's ordered date map, whose keys are
     * request dates and whose values are the second line of each label. Each date key must map to
     * a non-null label, as required by Objects.requireNonNull.
     */
    private void setDateTab(LinkedHashMap<String, String> dates) {
        ArrayList<String> weeks = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        for (String key : dates.keySet()) {
            mDateList.add(key);
            // A label is the key without its first five characters, a line break, then the map's
            // value for that key.
            weeks.add(key.substring(5) + "\n" + Objects.requireNonNull(dates.get(key)));
        }
        // The tab whose date equals DateUtils.getDate() is labelled "今日"; every other tab uses the
        // two-line label built above.
        for (int i = 0; i < weeks.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(weeks.get(i));
            }
        }
        // Keeps the selected date reachable when the server's window leaves it out. Today is
        // appended at the end as "今日"; any other date is inserted at index 0 in both lists, so
        // they stay aligned. For example, three keys without the chosen date give four tabs, with
        // the chosen one first.
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }

        // Activity.runOnUiThread runs at once when already on the UI thread, as it is when called
        // from init or initIndexData, so the indicator is rebuilt before this method returns.
        getActivity().runOnUiThread(this::initIndicator);

    }

    /**
     * The navigator is created once and keeps its adjust mode; a fresh adapter over mTabs is set
     * on every call so the new tab count and labels show.
     */
    private void initIndicator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(setAdjustMode());
        }
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        };

        commonNavigator.setAdapter(mAdapter);
        mIndicator.setNavigator(commonNavigator);
        // No ViewPager drives this indicator, so the tab for mDateValues is selected by feeding
        // the page callbacks by hand. onPageScrolled(i, 0, 0) puts the highlight squarely on tab
        // i.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    /**
     * With false, the tabs keep their own widths and the strip scrolls; overriding it to return
     * true would stretch them to fill the width.
     */
    protected boolean setAdjustMode() {
        return false;
    }

    /**
     * Pull-to-refresh reloads the current date and filter; mIsRefresh lets the callbacks close the
     * header as succeeded or failed.
     */
    @Override
    protected void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        mRecyclerView.scrollToPosition(0);
        getData();
    }

    @Override
    protected void loadMore() {

    }


    /**
     * The index comes from createTitleView's click and maps into mDateList, which shares its order
     * with mTabs. The shared selection is dropped because the day changes.
     */
    protected void onTabSelect(int index) {
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        filterResultList.clear();
        getData();
    }


    //绘制指示器
    protected IPagerIndicator createIndicator(Context context) {
        // A rounded, 36dp-tall block behind the selected date tab, tall enough to sit behind the
        // two-line labels.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));

        return indicator;
    }

    //绘制指示器标题
    protected IPagerTitleView createTitleView(Context context, int index) {
        // The same size and typeface are used for both states, so selection changes only the text
        // colour; multi-line is enabled because each label holds a line break. A click reloads
        // through onTabSelect with this tab's index.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    /**
     * On later resumes the current date and filter are reloaded, unless the view has been
     * destroyed.
     */
    @Override
    protected void onSecondResume() {
        if (isViewDestroyed) {
            return;
        }
        mStateLayout.showLoading();
        getData();

    }

    @Override
    public void onRefreshAttentionCount(int count) {

    }

    /**
     * Restores the stored filter type and marks this as child position 4. -1 means none is stored,
     * so the current flags stay as they are. setFilterType only updates flags and buttons and does
     * not fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 4;
        int type = SelectService.getCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE);
        if (type != -1) {
            setFilterType(type);
        }

    }

    @Override
    public void onItemClick(ResultBean item) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
        }
    }

    @Override
    public void onIndexItemClick(IndexResultBean bean) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
        }
    }


    /**
     * Stored type 1 selects hot; every other value falls back to all. Both clear jingcai, and
     * suspend then highlights the matching panel button.
     */
    private void setFilterType(int type) {
        switch (type) {
            case 1:
                img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                typeNum = 2;
                isHotSelect = true;
                isJingCai = false;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the panel fades it in over 1.5 s while the floating button fades out over 1
            // s and is hidden. The 5 s timer then closes the panel again.
            case R.id.img_suspend_btn:
                typeNum = isHotSelect ? 2 : 1;
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(1500);
                animationSet.addAnimation(alphaAnimation);
                fb_tab_layout.startAnimation(alphaAnimation);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0f);
                alphaAnimation2.setDuration(1000);
                animationSet.addAnimation(alphaAnimation2);
                img_suspend_btn.startAnimation(alphaAnimation2);
                img_suspend_btn.setVisibility(View.GONE); //让按钮消失
                countTimer();
                break;
            // Choosing "all" stores -1 (no stored filter) and option 0, clears the selection flag
            // and reloads. Restarting an existing timer gives the panel a full 5 s more before it
            // closes.
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterResultList.clear();
                getData();
                suspend(1);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            // Choosing "hot" stores type 1, which onResume maps back to hot through setFilterType,
            // and option 1, then reloads like the "all" branch.
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 1);
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterResultList.clear();
                getData();
                suspend(2);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;
            default:
        }
    }

    private void toastFilterType() {
        // typeNum indexes mTitles, so typeNum 2 gives the message ending in "热门 赛事".
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum] + " 赛事");
    }


    /**
     * Type 1 highlights the "all" button with its text and shows the hot button as an icon only;
     * type 2 does the opposite. Other values change nothing.
     */
    private void suspend(int type) {
        switch (type) {
            case 1: //全部
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.icon_all_fb), null, null, null);
                fb_tv_all.setText("全部");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.icon_suspend_hot), null, null, null);
                fb_tv_hot.setText("");
                break;
            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.icon_all_fb_pass), null, null, null);
                fb_tv_all.setText("");
                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources()
                        .getDrawable(R.drawable.icon_suspend_hot_nor), null, null, null);
                fb_tv_hot.setText("热门");
                break;
            default:
        }

    }


    /**
     * Counts down 5000 ms in 1000 ms ticks and ignores the ticks; only onFinish matters. It
     * replaces any earlier timer referenced by countDownTimer.
     */
    private void countTimer() {
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Closing reverses the opening: the panel fades out and is hidden, the floating
                // button fades back in, and its icon follows the current typeNum.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0f);
                alphaAnimation2.setDuration(1000);
                animationSet.addAnimation(alphaAnimation2);
                fb_tab_layout.startAnimation(alphaAnimation2);
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(1500);
                animationSet.addAnimation(alphaAnimation);
                img_suspend_btn.startAnimation(alphaAnimation);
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
                    default:
                }
            }
        };
        countDownTimer.start();

    }

    /**
     * Cancelling the timer stops onFinish from animating views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
