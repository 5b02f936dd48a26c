/*
 * Shows the football match schedule for one chosen date as a refreshable list, with a strip of
 * date tabs, a calendar picker, an "all" / "hot" filter panel and a button that opens the AI
 * analysis screen. getData reads the score mode and league-grouping flag from SelectService and
 * requests the list for mDateValues. On success it clears the buffers and parses the reply as an
 * index reply or a normal reply. It fixes each match's state from its kick-off time, then hands
 * off to initIndexData or init. Those run on the UI thread: they rebuild the date tabs, apply the
 * hot filter and odds, and refill mItemList, the adapter's one backing list. State is shared with
 * other screens through the static filterScheduleList and through SelectService and SelectConst
 * fields such as REQ_DATE and the stored filter type.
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
import com.selnolor.android.competition.viewbinder.ProcessViewBinder;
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
 * Acts as the click callback for both flat binders, the index and the normal one, and as the click
 * listener for the floating filter and AI buttons.
 */
public class FbRaceScheduleFragment extends BaseRecyclerViewFragment implements ProcessViewBinder.OnViewBinderInterface,
        ProcessIndexViewBinder.OnViewBinderInterface, View.OnClickListener {
    /**
     * Kept across instances because it is static. It is cleared whenever the date, tab or filter
     * changes; when it is not empty, the next successful load copies it into
     * SelectService.selectList before filtering the reply.
     */
    public static List<CompSelect> filterScheduleList = new ArrayList<>();//过滤后的数据
    private ImageView mImgCalender;
    protected MagicIndicator mIndicator;
    private ImageView img_suspend_btn;
    private ImageView img_ai_btn;
    private LinearLayout fb_tab_layout;
    private TextView fb_tv_all;
    private TextView fb_tv_hot;

    protected CommonNavigator commonNavigator;
    private CalendarDialog dialog;
    private ProcessViewBinder mProcessViewBinder;
    private ProcessIndexViewBinder mIndexViewBinder;
    private ImdlLeagueViewBinder mLeagueViewBinder;
    private ImdlLeagueIndexViewBinder mLeagueIndexViewBinder;
    /**
     * Indexed by typeNum, so only entries 1 ("all") and 2 ("hot") are read, by toastFilterType;
     * entry 0 is a blank placeholder.
     */
    private final String[] mTitles = {"", "全部", "热门"};
    /**
     * Set only by refresh(), so the success or failure callback closes the pull-to-refresh header
     * once and then clears the flag.
     */
    private boolean mIsRefresh = false;
    /**
     * Date key of the current request. It is matched against the keys of the reply's date map to
     * pick the selected tab, and it is sent again on every reload.
     */
    private String mDateValues;
    /**
     * Handed to the adapter once in initViews; later loads only clear and refill it, which is why
     * notifyDataSetChanged in refreshItem is enough.
     */
    private final List<Object> mItemList = new ArrayList<>();
    /**
     * Per-mode buffers, emptied at the start of every successful reply so that repeated loads
     * never append duplicates; only the one matching the current mode is copied into mItemList.
     */
    private ArrayList<ResultBean> mResultList = new ArrayList<>();
    private ArrayList<IndexResultBean> mIndexResultList = new ArrayList<>();
    private ArrayList<String> mDateList = new ArrayList<>();
    private ArrayList<String> mTabs = new ArrayList<>();
    /**
     * Re-read from SelectService on each getData; true gives rows grouped by league, false gives
     * one flat row per match.
     */
    private boolean isLeagueModel = false;
    /**
     * Decides how a reply is parsed: INDEX_SCORE and INDEX_CORNER use the index reply type, any
     * other value uses the normal reply type.
     */
    private String mScoreModel = "";
    private boolean isHotSelect = false;
    private boolean isJingCai = false;
    private final List<LeagueMatchBean> mNormalLeagueList = new ArrayList<>();
    private final List<LeagueMatchScoreBean> mScoreLeagueList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * 1 means "all", 2 means "hot". It picks the floating button's icon when the timer ends and
     * the title used in the filter toast.
     */
    private int typeNum;

    public static FbRaceScheduleFragment getInstance() {
        return new FbRaceScheduleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_race_schedule_layout;
    }

    /**
     * The first load uses DateUtils.getDate(), the same value setDateTab compares against to label
     * a tab "今日".
     */
    @Override
    protected void onLazyLoad() {
        mDateValues = DateUtils.getDate();
        getData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImgCalender = mRootView.findViewById(R.id.img_calender);
        mIndicator = mRootView.findViewById(R.id.indicators_schedule);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        img_ai_btn = mRootView.findViewById(R.id.img_ai_btn);
        fb_tab_layout = mRootView.findViewById(R.id.ll_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);

        img_suspend_btn.setOnClickListener(this);
        img_ai_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);

        // A whole day's list arrives in one reply, so paging is switched off and loadMore stays
        // empty.
        mRefreshLayout.setEnableLoadMore(false);
        initListener();
        // The adapter picks a binder by the runtime class of each element in mItemList, so each of
        // the four bean types gets its own binder; any one pass fills the list with a single type.
        mProcessViewBinder = new ProcessViewBinder(this);
        mAdapter.register(ResultBean.class, mProcessViewBinder);

        //指数
        mIndexViewBinder = new ProcessIndexViewBinder(0, this);
        mAdapter.register(IndexResultBean.class, mIndexViewBinder);

        //联赛赛程
        mLeagueViewBinder = new ImdlLeagueViewBinder(0, new ImdlLeagueViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(Imdl imdl) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention() {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchBean.class, mLeagueViewBinder);

        mLeagueIndexViewBinder = new ImdlLeagueIndexViewBinder(0, new ImdlLeagueIndexViewBinder.OnImdlLeagueInterface() {
            @Override
            public void onItemClick(ImdlScoreCorner entity) {
                if (getActivity() != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), entity.getId(), 1);
                }
            }

            @Override
            public void onRefreshAttention(int hotCount) {
                refreshAttentionNumbers();
            }
        });
        mAdapter.register(LeagueMatchScoreBean.class, mLeagueIndexViewBinder);


        mAdapter.setItems(mItemList);
        // The AI entry point's visibility is decided once, when the views are created.
        if (MenuUtil.displayAiMatch()) {
            img_ai_btn.setVisibility(View.VISIBLE);
        } else {
            img_ai_btn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void refresh() {
        // Set before the request so that whichever callback fires knows to finish the refresh
        // header.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Creates the navigator once but gives it a new adapter on every call, so the number of tabs
     * follows the freshly rebuilt mTabs. The loop then selects the tab whose date equals
     * mDateValues; mDateList and mTabs are parallel, so for mDateList [d0, d1, d2] and mDateValues
     * d1, tab 1 is selected and scrolled with zero offset.
     */
    private void initIndicator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(setAdjustMode());
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);

        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    /**
     * Hook for subclasses. CommonNavigator's adjust mode spreads the tabs evenly across the width;
     * returning false lets them keep their own width and scroll.
     */
    protected boolean setAdjustMode() {
        return false;
    }

    protected void onTabSelect(int position) {
        // The position indexes mDateList, which stays parallel to the tabs. The filter list is
        // cleared so the previous date's selection is not copied into SelectService on the next
        // reply.
        mDateValues = mDateList.get(position);
        mStateLayout.showLoading();
        filterScheduleList.clear();
        getData();
    }

    protected IPagerIndicator createIndicator(Context context) {
        // Draws a 36dp-tall, 4dp-rounded block behind the selected title rather than a thin
        // underline.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36f));
        indicator.setRoundRadius(ResourceUtils.dp2px(4f));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        // Tab labels carry a "\n" between the date and its second line, so multiple lines must be
        // allowed. Size and face are equal for both states, so only the colour marks the
        // selection.
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));//A0A7B6
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8f), 0, ResourceUtils.dp2px(8f), 0);
        // The lambda captures this tab's index, which is the same position in mDateList.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    private void initListener() {
        // A new dialog is built on each tap and seeded with the current date. A reload happens
        // only for a non-null date that differs from mDateValues, so picking the shown date again
        // does nothing.
        mImgCalender.setOnClickListener(v -> {
            dialog = new CalendarDialog(getContext(), mDateValues, 1);
            dialog.setOnSelectListener(dateValues -> {
                if (dateValues != null && !mDateValues.equals(dateValues)) {
                    mDateValues = dateValues;
                    mStateLayout.showLoading();
                    filterScheduleList.clear();
                    getData();
                }

            });
            dialog.show();
        });
    }

    private void getData() {
        // Both modes are read on every call, so a change made on another screen through
        // SelectService takes effect on the next load.
        mScoreModel = SelectService.getCurrentScoreModel();
        isLeagueModel = SelectService.getCurrentLeagueMatch();
        ApiRepo.INSTANCE.requestScheduleTimeList(
                isLeagueModel,
                mDateValues,
                1,
                new RequestCallback<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // A reply that arrives after the view is gone is dropped before it touches
                        // any view.
                        if (isViewDestroyed) return;
                        if (mIsRefresh) {
                            mIsRefresh = false;
                            mRefreshLayout.finishRefresh();
                        }

                        mIndexResultList.clear();
                        mResultList.clear();
                        mNormalLeagueList.clear();
                        mScoreLeagueList.clear();
                        // Restores the selection kept in the static list into SelectService before
                        // SelectService.filter runs on this reply; an empty static list leaves
                        // SelectService.selectList as it is.
                        if (Utils.isNotEmpty(filterScheduleList) && SelectService.selectList != null) {
                            SelectService.selectList.clear();
                            SelectService.selectList.addAll(filterScheduleList);
                        }
                        if (mScoreModel.equals(SelectConst.INDEX_SCORE) || mScoreModel.equals(SelectConst.INDEX_CORNER)) {
                            ResultsIndexRes resIndex = JSON.parseObject(result, ResultsIndexRes.class);
                            // A parsed reply with any code other than success goes through the
                            // same onFailed path as a transport failure.
                            if (resIndex.getCode() == ResConst.RES_CODE_SUCCESS) {
                                SelectService.filter(resIndex, isLeagueModel);
                                // League mode converts states per league group; flat mode converts
                                // the single result list. With null data neither runs, and
                                // initIndexData then shows the empty state.
                                if (resIndex.getData() != null && isLeagueModel) {
                                    //联赛赛程
                                    List<LeagueMatchScoreBean> list = resIndex.getData().getLeagueMatch();
                                    if (list != null) {
                                        for (LeagueMatchScoreBean bean : list) {
                                            SelectService.setMinutes_Index(bean.getMatchs());//根据开赛时间把比赛状态转换
                                        }
                                    }
                                } else if (resIndex.getData() != null) {
                                    SelectService.countMinutes_Index(resIndex.getData().getResult());//根据开赛时间把比赛状态转换

                                }
                                initIndexData(resIndex.getData());
                            } else {
                                onFailed(resIndex.getCode(), resIndex.getMessage());
                            }
                        } else {
                            // Same flow as the index branch, using the normal reply and bean
                            // types.
                            ResultsRes res = JSON.parseObject(result, ResultsRes.class);
                            if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                                SelectService.filter(res, isLeagueModel);
                                if (res.getData() != null && isLeagueModel) {
                                    List<LeagueMatchBean> list = res.getData().getLeagueMatch();
                                    if (list != null) {
                                        for (LeagueMatchBean bean : list) {
                                            SelectService.setMinutesList(bean.getMatchs());//根据开赛时间把比赛状态转换
                                        }
                                    }
                                } else if (res.getData() != null) {
                                    SelectService.countMinutes(res.getData().getResult());//根据开赛时间把比赛状态转换
                                }

                                init(res.getData());
                            } else {
                                onFailed(res.getCode(), res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (mIsRefresh) {
                            mIsRefresh = false;
                            // Passing false marks the pull-to-refresh as failed instead of
                            // successful.
                            mRefreshLayout.finishRefresh(false);
                        }
                        // The callbacks run off the UI thread, so the list and state layout are
                        // updated there.
                        if (!isViewDestroyed && getActivity() != null) getActivity().runOnUiThread(() -> refreshItem());
                        // The server message is also toasted and logged with its code.
                        toast(message);
                        Log.e("onFailed", code + "," + message);
                    }

                    @Override
                    public void onError() {
                        // Transport errors get the same list and refresh handling but no toast.
                        if (mIsRefresh) {
                            mIsRefresh = false;
                            mRefreshLayout.finishRefresh(false);
                        }
                        if (!isViewDestroyed && getActivity() != null) getActivity().runOnUiThread(() -> refreshItem());
                    }


                }
        );

    }

    /**
     * Does nothing once the fragment is detached from its activity. Otherwise it records the
     * requested date in SelectConst.REQ_DATE even when data is null, and in that case shows the
     * empty state without rebuilding the date tabs.
     */
    private void initIndexData(ResultsIndexRes.DataBean data) {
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
            if (isLeagueModel) {
                //联赛
                List<LeagueMatchScoreBean> leagueMatch = data.getLeagueMatch();
                if (leagueMatch != null && leagueMatch.size() > 0) {
                    List<LeagueMatchScoreBean> tempLeagueList = new ArrayList<>();
                    // The JingCai filter is checked before the hot filter; with neither set, every
                    // league is kept. A filtered league with no matches left is dropped, and a
                    // kept league has its match list replaced in place.
                    if (isJingCai) {
                        for (LeagueMatchScoreBean bean : leagueMatch) {
                            List<ImdlScoreCorner> filterList = SelectService.filterJingCai_Index(bean.getMatchs());
                            if (filterList.size() > 0) {
                                bean.setMatchs(filterList);
                                tempLeagueList.add(bean);
                            }
                        }
                    } else {
                        if (isHotSelect) {
                            for (LeagueMatchScoreBean bean : leagueMatch) {
                                List<ImdlScoreCorner> filterList = SelectService.hotData_time_index(bean.getMatchs());
                                if (filterList.size() > 0) {
                                    bean.setMatchs(filterList);
                                    tempLeagueList.add(bean);
                                }
                            }
                        } else {
                            tempLeagueList.addAll(leagueMatch);
                        }
                    }
                    //赔率变动
                    for (LeagueMatchScoreBean bean : tempLeagueList) {
                        SelectService.setLeagueIndexData(
                                mScoreModel.equals(SelectConst.INDEX_SCORE),
                                bean.getMatchs(),
                                data.getOdds()
                        );
                    }
                    mScoreLeagueList.addAll(tempLeagueList);
                }
                mItemList.clear();
                mItemList.addAll(mScoreLeagueList);
            } else {
                // A null or empty result leaves mIndexResultList empty, and the odds step below
                // then runs on the empty list.
                if (data.getResult() != null && data.getResult().size() > 0) {
                    if (isJingCai) {
                        mIndexResultList.addAll(SelectService.filterJingCai_race_index(data.getResult()));
                    } else {
                        if (isHotSelect) {
                            List<IndexResultBean> hotList = SelectService.filterHot_race_index(data.getResult());
                            mIndexResultList.addAll(hotList);
                        } else {
                            mIndexResultList.addAll(data.getResult());
                        }
                    }
                }
                SelectService.setOddsData_Time(true, mScoreModel.equals(SelectConst.INDEX_SCORE),
                        mIndexResultList, data.getOdds());//刷新比分，赔率
                mItemList.clear();
                mItemList.addAll(mIndexResultList);
            }
            refreshItem();
        });
    }


    /**
     * Mirrors initIndexData for the normal reply, using the plain bean types and the normal odds
     * helpers.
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
            if (isLeagueModel) {
                List<LeagueMatchBean> leagueMatchList = data.getLeagueMatch();
                List<LeagueMatchBean> tempLeagueList = new ArrayList<>();
                // A league whose filtered matches come out empty is left out, so the screen lists
                // only leagues that still have rows.
                if (leagueMatchList != null && leagueMatchList.size() > 0) {
                    if (isJingCai) {
                        //联赛 竞彩过滤
                        for (LeagueMatchBean bean : leagueMatchList) {
                            List<Imdl> filterList = SelectService.filterJingCai(bean.getMatchs());
                            if (filterList.size() > 0) {
                                bean.setMatchs(filterList);
                                tempLeagueList.add(bean);
                            }
                        }
                    } else {
                        if (isHotSelect) {
                            //热门过滤
                            for (LeagueMatchBean bean : leagueMatchList) {
                                List<Imdl> filterList = SelectService.hotData_time(bean.getMatchs());
                                if (filterList.size() > 0) {
                                    bean.setMatchs(filterList);
                                    tempLeagueList.add(bean);
                                }
                            }
                        } else {
                            tempLeagueList.addAll(leagueMatchList);
                        }
                    }
                    //赔率变动表
                    for (LeagueMatchBean bean : tempLeagueList) {
                        SelectService.setOddsNormalData_Time(bean.getMatchs(), data.getOdds());
                    }
                    mNormalLeagueList.addAll(tempLeagueList);
                }
                mItemList.clear();
                mItemList.addAll(mNormalLeagueList);
            } else {
                // In flat mode only the no-filter branch checks the result for null; the JingCai
                // and hot helpers receive data.getResult() directly.
                if (isJingCai) {
                    List<ResultBean> filter = SelectService.filter_jingcai(data.getResult());
                    mResultList.addAll(filter);
                } else {
                    if (isHotSelect) {
                        List<ResultBean> hotList = SelectService.filterHot_race_time(data.getResult());
                        mResultList.addAll(hotList);
                    } else if (data.getResult() != null) {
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
     * Rebuilds the parallel mDateList and mTabs from the reply's date map in its iteration order.
     * Each label is the key without its first five characters, a line break, then the map's value;
     * the key equal to today gets "今日" instead. A null value makes requireNonNull throw.
     */
    private void setDateTab(LinkedHashMap<String, String> dates) {
        ArrayList<String> dateString = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        for (String key : dates.keySet()) {
            mDateList.add(key);
            dateString.add(key.substring(5) + "\n" + Objects.requireNonNull(dates.get(key)));
        }
        for (int i = 0; i < dateString.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(dateString.get(i));
            }
        }
        // Keeps the requested date selectable even when the reply leaves it out: today is put
        // first as "今日", any other date is appended with its weekday from DateUtils. For keys [a,
        // b] and a requested date c that is not today, mDateList becomes [a, b, c].
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(0, mDateValues);
                mTabs.add(0, "今日");
            } else {
                mDateList.add(mDateValues);
                mTabs.add(mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        initIndicator();
    }

    /**
     * Notifies the adapter first, then shows either the content or the empty message depending on
     * whether mItemList has any rows.
     */
    private void refreshItem() {
        mAdapter.notifyDataSetChanged();
        if (mItemList.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(0, "没有相关比赛哦~");

        }
    }

    @Override
    protected void onSecondResume() {
        if (isViewDestroyed) return;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records in SelectConst that this is child position 3 of the football screen. A stored
        // filter type of -1 means none was saved, so the flags and buttons are left as they are.
        SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION = 3;
        int filterType = SelectService.getCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE);
        if (filterType != -1) {
            setFilterType(filterType);
        }
    }

    @Override
    public void onItemClick(ResultBean data) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
        }
    }

    @Override
    public void onRefreshAttentionCount() {
        refreshAttentionNumbers();
    }

    @Override
    public void onIndexItemClick(IndexResultBean data) {
        if (getActivity() != null) {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
        }
    }

    @Override
    public void onRefreshAttentionCount(int hotCount) {
        refreshAttentionNumbers();
    }

    /**
     * Reloads the list and asks the parent to update its follow count. The parent must be a
     * FootballFragment or the cast throws; with no parent, only the reload happens.
     */
    private void refreshAttentionNumbers() {
        getData();
        if (getParentFragment() != null) {
            ((FootballFragment) getParentFragment()).refreshAttentionCount();
        }
    }

    /**
     * Stored type 1 selects "hot"; every other value falls to "all". Only flags, the button icon
     * and the panel styling change here, and no reload is started.
     */
    private void setFilterType(int currentType) {
        switch (currentType) {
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
            // The panel fades in over 1500 ms while the button fades out over 1000 ms and is
            // hidden; a new 5-second timer then brings the button back.
            case R.id.img_suspend_btn:
                // Opening the options keeps the current filter, so if no option is chosen before
                // the timer ends, the button comes back with its icon.
                typeNum = isHotSelect ? 2 : 1;
                fb_tab_layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1500);
                animationSet.addAnimation(alphaAnimation);
                fb_tab_layout.startAnimation(alphaAnimation);

                AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
                alphaAnimation1.setDuration(1000);
                animationSet.addAnimation(alphaAnimation1);
                img_suspend_btn.startAnimation(alphaAnimation1);
                img_suspend_btn.setVisibility(View.GONE);
                countTimer();

                break;
            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;
            // Stores -1 as the schedule filter type, so later onResume calls leave the flags
            // alone. It then clears the static selection and reloads with both filters off.
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                typeNum = 1;
                //全部
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, -1);
                SelectService.updateCurrentOptions(0);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterScheduleList.clear();
                getData();
                suspend(1);
                // The timer exists only after the panel has been opened once. Restarting it gives
                // the panel another five seconds before it hides.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            // Stores 1, so onResume restores "hot" through setFilterType the next time the
            // fragment resumes.
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;
                typeNum = 2;
                SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 1);
                //刷新方法选项0:取消筛选热门，1：设置热门
                SelectService.updateCurrentOptions(1);
                SelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                filterScheduleList.clear();
                getData();
                suspend(2);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
        }
    }

    private void toastFilterType() {
        // typeNum is 1 or 2 here, giving the "全部" or "热门" title.
        ToastUtils.show("根据设置，已为您显示 足球-" + mTitles[typeNum]+" 赛事");
    }


    /**
     * The selected option gets the selected background and its text; the other shows only its icon
     * with empty text. A type other than 1 or 2 changes nothing.
     */
    private void suspend(int type) {
        switch (type) {
            case 2:
                //热门
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.drawable.icon_all_fb_pass),
                        null,
                        null,
                        null);
                fb_tv_all.setText("");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot_nor),
                        null,
                        null,
                        null);
                fb_tv_hot.setText("热门");
                break;
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                .getDrawable(R.drawable.icon_all_fb),
                        null,
                        null,
                        null);
                fb_tv_all.setText("全部");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot),
                        null,
                        null,
                        null);
                fb_tv_hot.setText("");
                break;
        }

    }

    /**
     * 计时器
     */
    private void countTimer() {
        // Runs for 5000 ms with a 1000 ms tick; onTick does nothing, so only onFinish matters. The
        // field is replaced on each call, and that is the timer the filter buttons restart.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fades the panel out and the floating button back in. The icon follows typeNum,
                // so a choice made while the panel was open shows on the button.
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
                alphaAnimation1.setDuration(1000);
                animationSet.addAnimation(alphaAnimation1);
                fb_tab_layout.startAnimation(alphaAnimation1);
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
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
                }

            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onFinish from animating views after the fragment is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
