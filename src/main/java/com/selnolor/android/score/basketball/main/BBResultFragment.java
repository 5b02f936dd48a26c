/*
 * Shows basketball match results for one selected date, with a scrollable row of date tabs, a
 * calendar picker and a floating all/hot filter panel. Every date or filter change funnels into
 * getData, which requests results for mDateValues and passes the response to initData only if that
 * date is still selected. initData refills matchs_selected, filters it into matchs (the adapter's
 * backing list) according to isJingCai and isHotSelect, rebuilds the date tabs through setDateTab
 * and initIndicator, and then switches the state layout. The floating panel is shown by the
 * suspend button and hidden again by a 5-second CountDownTimer, which each filter click restarts.
 */
package com.selnolor.android.score.basketball.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.vise.log.ViseLog;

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
 * @Description: 比赛结果-子页面Fragment
 */
public class BBResultFragment extends BaseRecyclerViewFragment implements BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Index 0 is empty so that typeNum values 1, 2 and 3 index the toast title directly; for
     * example, typeNum 2 picks the hot title.
     */
    private String[] mTitles = {"", "全部", "热门", "竞彩"};
    private boolean isHotSelect = false; // 是否选择了热门
    private boolean isJingCai = false; // 是否选择了竞彩
    /**
     * The selected date. It is compared by equals against the date-map keys and
     * DateUtils.getDate(), so all three must share one format. onLazyLoad sets it before the first
     * request.
     */
    private String mDateValues;
    private MagicIndicator mIndicator;
    private CommonNavigator commonNavigator;
    private BBImdlViewBinder mViewBinder;
    /**
     * Set only by refresh() so that initData knows it has to finish the pull-to-refresh header.
     */
    private boolean mIsRefresh = false;
    private List<BBImdlEntity> matchs_selected = new ArrayList<>();  // 所有赛事数据
    /**
     * This is the list handed to the adapter, so it is always changed in place with clear/addAll
     * and never reassigned.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();           // 标签切换赛事数据
    /**
     * mDateList and mTabs are parallel: tab i shows mTabs[i], and a click on it selects
     * mDateList[i], so both lists must always be changed at the same index.
     */
    private ArrayList<String> mDateList = new ArrayList<>();         // 日期列表
    private ArrayList<String> mTabs = new ArrayList<>();             // 日期tab显示
    private ImageView imgCalender;
    private CalendarDialog dialog;
    private ImageView img_suspend_btn;
    private LinearLayout fb_tab_layout;
    private TextView fb_tv_all;
    private TextView fb_tv_hot;
    /**
     * 1, 2 or 3, derived from the filter flags; it picks the toast title, the panel styling and
     * the suspend button icon.
     */
    private int typeNum;
    /**
     * Null until the suspend button is first pressed; each press then replaces it with a new
     * timer.
     */
    private CountDownTimer countDownTimer;

    /**********************过滤数据 ***********************/
    public static List<BBCompSelect> filterResultList = new ArrayList<>();  // 过滤结果数据

    /**
     * Returns a new fragment each call, with no arguments set.
     */
    public static BBResultFragment getInstance() {
        return new BBResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_basketball_result_child;
    }

    /**
     * Binds the views, wires the listeners, disables load-more, and registers the binder so that
     * rows render from matchs.
     */
    @Override
    protected void initViews() {
        super.initViews();
        imgCalender = (ImageView) mRootView.findViewById(R.id.img_calender_bb);
        mIndicator = (MagicIndicator) mRootView.findViewById(R.id.indicators_schedule_bb);

        img_suspend_btn = (ImageView) mRootView.findViewById(R.id.img_suspend_btn);
        fb_tab_layout = (LinearLayout) mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = (TextView) mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = (TextView) mRootView.findViewById(R.id.fb_tv_hot);

        initListener();
        mRefreshLayout.setEnableLoadMore(false);  // 赛果不需要加载更多
        mViewBinder = new BBImdlViewBinder(-1, this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    /**
     * Wires the calendar, the suspend button and the two filter buttons; each data-changing path
     * shows loading and then calls getData.
     */
    private void initListener() {
        imgCalender.setOnClickListener(view -> {
            // The dialog opens on the current mDateValues; the -1 is passed as it stands.
            dialog = new CalendarDialog(getContext(), mDateValues, -1);
            dialog.setOnSelectListener(dateString -> {

                // Only a new, non-null date triggers a request; picking the same date does
                // nothing. This relies on mDateValues already being set by onLazyLoad.
                if (dateString != null && !mDateValues.equals(dateString)) {
                    mDateValues = dateString;
                    mStateLayout.showLoading();
                    // Clearing the filter first keeps getData from pushing the previous date's
                    // filter into BBSelectService.
                    filterResultList.clear();
                    getData();
                }

            });
            dialog.show();
        });

        img_suspend_btn.setOnClickListener(view -> {
            // isJingCai takes precedence over isHotSelect; with both false this gives 1, and with
            // only hot set it gives 2.
            typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
            fb_tab_layout.setVisibility(View.VISIBLE);
            // Each alpha animation is started on its own view: the panel fades in over 1500 ms
            // while the button fades out over 1000 ms.
            AnimationSet askAnimation = new AnimationSet(true);
            AlphaAnimation alphaAnimation_lowBet = new AlphaAnimation(0f, 1.0f);
            alphaAnimation_lowBet.setDuration(1500);
            askAnimation.addAnimation(alphaAnimation_lowBet);
            fb_tab_layout.startAnimation(alphaAnimation_lowBet);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(1000);
            askAnimation.addAnimation(alphaAnimation);
            img_suspend_btn.startAnimation(alphaAnimation);
            img_suspend_btn.setVisibility(View.GONE);
            // Starts the 5-second countdown after which onFinish hides the panel again.
            countTimer();
        });

        // Show-all: clears both flags so that initData copies every match, resets the current
        // options to 0, refetches and restyles the panel.
        fb_tv_all.setOnClickListener(view -> {
            isJingCai = false;
            isHotSelect = false;
            BBSelectService.updateCurrentOptions(0);
            filterResultList.clear();
            mStateLayout.showLoading();
            typeNum = 1;
            getData();
            suspend(1);
            // Cancel followed by start restarts the full 5 seconds, so the panel stays open 5 s
            // after the latest click.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }

            toastFilterType();
        });

        // Hot filter: with isHotSelect true and isJingCai false, initData routes the response
        // through hotData.
        fb_tv_hot.setOnClickListener(view -> {
            isJingCai = false;
            isHotSelect = true;
            BBSelectService.updateCurrentOptions(0);
            filterResultList.clear();
            typeNum = 2;
            mStateLayout.showLoading();
            getData();
            suspend(2);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });
    }

    //根据浮窗切换内容切换toast提示内容
    private void toastFilterType() {
        // typeNum is set to 1 or 2 just before each call here, so the index stays inside mTitles.
        ToastUtils.show("根据设置，已为您显示 篮球-" + mTitles[typeNum] + " 赛事");
    }

    /**
     * Refetches the current date with the current filter; the flag lets initData close the refresh
     * header.
     */
    @Override
    protected void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    /**
     * Left empty because load-more is turned off in initViews.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    //首次加载Fragment回调
    @Override
    protected void onLazyLoad() {
        // The first load defaults the date to today; every later request reuses mDateValues.
        mStateLayout.showLoading();
        mDateValues = DateUtils.getDate();
        getData();
    }

    //非首次加载Fragment，可见时回调
    @Override
    protected void onSecondResume() {
        // Skips the request when the view is gone, because initData would touch views.
        if (isViewDestroyed) return;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        // Records this page's position and the competition value in shared static fields in
        // BBSelectConst.
        super.onResume();
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 4;
        BBSelectConst.CURRENT_COMP_BB = -1;
    }

    /**
     * Sends the request for mDateValues and hands the response to initData.
     */
    private void getData() {
        // The filter replaces the contents of BBSelectService.selectList only when it is
        // non-empty; an empty filter leaves that list untouched.
        if (Utils.isNotEmpty(filterResultList)) {
            if (BBSelectService.selectList != null) {
                BBSelectService.selectList.clear();
                BBSelectService.selectList.addAll(filterResultList);
            }
        }
        // The date is captured here so that a stale response can be spotted: if the user taps date
        // A and then date B, A's late response fails the equals check and is dropped.
        final String reqDate = this.mDateValues;
        new BasketballService().getResults(-1, reqDate, res -> {
            // A response for a date that is no longer selected is ignored.
            if (Objects.equals(reqDate, mDateValues)) {
                initData(res);
            }
        });
    }

    /**
     * Rebuilds the lists and tabs from one response. A null response or a null result leaves
     * matchs holding its previous contents, but the state layout is still updated.
     */
    public void initData(BBResultRes res) {
        // Returns early when the fragment is detached or its view is destroyed, since everything
        // below touches views or the activity.
        if (getActivity() == null) {
            return;
        }
        if (isViewDestroyed) return;
        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshLayout.finishRefresh();
        }
        try {
            matchs_selected.clear();
            BBSelectConst.REQ_DATE = mDateValues;   // 标记请求到的日期
            if (res != null && res.getData() != null) {
                if (res.getData().getDates() != null) {
                    setDateTab(res.getData().getDates());   // 设置顶部日期tab
                }
                if (res.getData().getResult() != null) {
                    matchs_selected.addAll(res.getData().getResult());
                    // Same precedence as typeNum: the JingCai filter, then hot, then all matches.
                    if (isJingCai) {
                        matchs.clear();
                        List<BBImdlEntity> jingCaiList = BBSelectService.filterJingCai(res.getData().getResult());
                        matchs.addAll(jingCaiList);
                    } else if (isHotSelect) {
                        hotData();
                    } else {
                        matchs.clear();
                        matchs.addAll(matchs_selected);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or format error is only printed; the state layout below is still updated
            // from whatever matchs holds.
            e.printStackTrace();
        }
        setListviewVisibility();
    }

    //设置加载层UI显示
    private void setListviewVisibility() {
        // Posted to the UI thread because the state layout and adapter must change there; an empty
        // matchs shows the empty message instead of the list.
        getActivity().runOnUiThread(() -> {
            if (matchs.size() > 0) {
                mStateLayout.showContent();
            } else {
                mStateLayout.showEmpty(0, "没有相关比赛哦~");
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Keeps matches whose getLeagueHot() equals 1. For example, flags 1, 0, 1 leave two matches in
     * matchs.
     */
    private void hotData() {
        List<BBImdlEntity> mHotList = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                if (matchs_selected.get(i).getLeagueHot() == 1) {  //热门赛事
                    mHotList.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(mHotList);
    }

    /**
     * Builds the parallel date and tab lists from the response map, in its key order. Each label
     * is the key without its first five characters, a newline and the map value; today's key gets
     * the fixed today label instead.
     */
    private void setDateTab(LinkedHashMap<String, String> dates) {
        List<String> list_date_week = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        ViseLog.e("list_date_week==== key===" + JSONObject.toJSONString(dates));
        for (String dateKey : dates.keySet()) {  // 防止乱序
            mDateList.add(dateKey);
            // A key shorter than five characters throws here, and initData's catch then stops the
            // rest of the update.
            String remainDate = dateKey.substring(5);
            String titleValue = remainDate + "\n" + Objects.requireNonNull(dates.get(dateKey));
            list_date_week.add(titleValue);
        }

        // 添加tab
        for (int i = 0; i < list_date_week.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(list_date_week.get(i));
            }
        }

        // Guarantees that the selected date has a tab even when the response has no key for it:
        // today is appended at the end, and any other date is inserted at index 0 of both lists so
        // they stay aligned.
        if (!mDateList.contains(mDateValues)) { //查询的日期没有赛事，则需要添加此日期tab；
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        // The indicator views are rebuilt on the UI thread once both lists are complete.
        getActivity().runOnUiThread(() -> initIndicator());
    }

    /**
     * The navigator is created once and reused, but its adapter is replaced on every call so that
     * the count and titles reflect the new mTabs.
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
            public IPagerTitleView getTitleView(Context mContext, int index) {
                return createTitleView(mContext, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // 设置顶部标签选中项
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0f, 0);
            }
        }
    }

    
    @Override
    public void onItemClick(BBImdlEntity match) {
        // Opens the detail screen with the match id as an int and the constant 2.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), match.getId().intValue(), 2);
    }

    /**
     * index comes from the title view that was clicked, so it matches mDateList only while both
     * lists are unchanged since the tabs were built.
     */
    private void onTabSelect(int index) {
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        filterResultList.clear();
        getData();
    }

    @Override
    public void onRefreshAttentionCount() {

    }

    @Override
    public void onDeletePosition(int position) {

    }

    /**
     * Returns false, so the navigator does not stretch the titles to fill its width and the tabs
     * scroll instead.
     */
    private boolean setAdjustMode() {
        return false;
    }

    /**
     * Draws a rounded 36 dp block with a 4 dp radius behind the selected title, on a white
     * background.
     */
    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));  //按钮
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));    //背景

        return indicator;
    }

    /**
     * The title is multi-line so that the date and weekday stack. Size and face are identical in
     * both states, so only the color marks the selection; the click listener captures this tab's
     * index.
     */
    private IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs.get(index));
        pagerTitleView.setSingleLine(false);
        pagerTitleView.setNormalColor(Color.parseColor("#A0A7B6"));
        pagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT);
        pagerTitleView.setNormalSize(10);
        pagerTitleView.setSelectedSize(10);
        pagerTitleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);

        pagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return pagerTitleView;
    }

    //浮窗显示赛事过滤计时
    private void countTimer() {
        // A 5000 ms countdown with 1000 ms ticks, whose ticks do nothing. onFinish fades the panel
        // out, shows the suspend button again and picks its icon from typeNum.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AnimationSet askAnimation = new AnimationSet(true);
                AlphaAnimation alphaAnimation_lowBet = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation_lowBet.setDuration(1000);
                askAnimation.addAnimation(alphaAnimation_lowBet);
                fb_tab_layout.startAnimation(alphaAnimation_lowBet);
                fb_tab_layout.setVisibility(View.GONE);

                img_suspend_btn.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(1500);
                askAnimation.addAnimation(alphaAnimation);
                img_suspend_btn.startAnimation(alphaAnimation);
                // Only values 1 to 3 set an icon; any other value leaves the previous background.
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
        };
        countDownTimer.start();
    }

    //浮窗显示样式切换
    private void suspend(int typeNum) {
        // Cases 1 and 2 are handled: the chosen button gets the selected background and its text,
        // while the other shows only its icon with empty text.
        switch (typeNum) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb), null, null, null);
                fb_tv_all.setText("全部");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot), null, null, null);
                fb_tv_hot.setText("");
                break;
            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb_pass), null, null, null);
                fb_tv_all.setText("");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot_nor), null, null, null);
                fb_tv_hot.setText("热门");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from animating views after the fragment is destroyed; the
        // binder is then released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mViewBinder != null) mViewBinder.onDestroyView();
    }
}
