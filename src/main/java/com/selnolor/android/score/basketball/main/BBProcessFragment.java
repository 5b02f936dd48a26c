/*
 * Shows the basketball matches for one selected date as a list under a row of date tabs,
 * optionally narrowed to hot leagues or to the subset returned by BBSelectService.filterJingCai.
 * The calendar dialog, the date tabs and the floating filter buttons each change mDateValues or
 * the filter flags and then call getData. getData asks BasketballService for that date's results,
 * rebuilds the date tabs from the response and refills matchs, the list handed to the adapter in
 * initViews. Responses for a date that is no longer selected are dropped, and the tab and list
 * redraws are posted to the activity's UI thread. A floating button reveals the all/hot bar, and a
 * five-second CountDownTimer hides it again.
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

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.main.BasketballMainFragment;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.DateUtils;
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
 * 篮球 - 进行中
 */
public class BBProcessFragment extends BaseRecyclerViewFragment implements
        BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Static, so every instance shares it; it is cleared whenever the date or filter changes, and
     * when it is non-empty getData copies it into BBSelectService.selectList before each request.
     */
    public static List<BBCompSelect> filterScheduleList = new ArrayList<>();

    private CommonNavigator commonNavigator;
    private MagicIndicator mIndicator;
    private ImageView imgCalender;
    /**
     * Indexed directly by typeNum in toastFilterType: 1 picks the second entry and 2 the third,
     * while index 0 is an empty placeholder.
     */
    private String[] mTitles = {"", "全部", "热门"};
    private BBImdlViewBinder mViewBinder;
    /**
     * Set by refresh so that the next accepted response finishes the pull-to-refresh animation
     * exactly once.
     */
    private boolean mIsRefresh = false;
    private boolean isHotSelect = false;
    private boolean isJingCai = false;
    private CalendarDialog dialog;
    private String mDateValues;
    /**
     * The list given to the adapter in initViews; getData and hotData refill it in place with
     * clear and addAll instead of assigning a new list.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Unfiltered results of the latest accepted response, which hotData filters from.
     */
    private List<BBImdlEntity> matchs_selected = new ArrayList<>();
    /**
     * Parallel to mTabs: index i of mTabs is the label for the date key at index i here, and
     * onTabSelect relies on that pairing.
     */
    private ArrayList<String> mDateList = new ArrayList<>();
    private ArrayList<String> mTabs = new ArrayList<>();
    private ImageView img_suspend_btn;
    private LinearLayout fb_tab_layout;
    private TextView fb_tv_all, fb_tv_hot;
    private CountDownTimer countDownTimer;
    /**
     * Filter code: 1 for all, 2 for hot, 3 when isJingCai is set; it picks the toast text and the
     * icon the floating button gets when the timer ends.
     */
    private int typeNum;

    public BBProcessFragment() {
    }

    public static BBProcessFragment getInstance() {
        return new BBProcessFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_basketball_result_child;
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgCalender = mRootView.findViewById(R.id.img_calender_bb);
        mIndicator = mRootView.findViewById(R.id.indicators_schedule_bb);
        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        initListener();

        // Only one page is requested per date, so load-more is switched off and loadMore does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mViewBinder = new BBImdlViewBinder(1, this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    private void initListener() {
        imgCalender.setOnClickListener(v -> {
            // Built anew on each click so the dialog opens on the current mDateValues, which
            // onLazyLoad has set.
            dialog = new CalendarDialog(getContext(), mDateValues, 1);
            dialog.setOnSelectListener(data -> {
                if (data == null) {
                    return;
                }
                // Choosing the date already shown sends no new request.
                if (!mDateValues.equals(data)) {
                    mDateValues = data;
                    mStateLayout.showLoading();
                    filterScheduleList.clear();
                    getData();
                }
            });
            dialog.show();
        });
        img_suspend_btn.setOnClickListener((View v) -> {
            // Records the current filter before the bar appears, so onFinish can later restore the
            // matching button icon.
            typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
            fb_tab_layout.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(1500);
            animationSet.addAnimation(alpha);
            // The bar fades in over 1.5 s while the floating button fades out over 1 s and is
            // hidden at once.
            fb_tab_layout.startAnimation(alpha);

            AlphaAnimation alpha2 = new AlphaAnimation(1, 0);
            alpha2.setDuration(1000);
            animationSet.addAnimation(alpha2);
            img_suspend_btn.startAnimation(alpha2);
            img_suspend_btn.setVisibility(View.GONE);

            countTimer();
        });
        fb_tv_all.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = false;
            BBSelectService.updateCurrentOptions(0);
            filterScheduleList.clear();
            mStateLayout.showLoading();
            typeNum = 1;
            getData();

            // Marks the all option as the selected one in the bar.
            suspend(1);
            // Restarting the running timer gives the user another full five seconds before the bar
            // hides; the timer is null until the floating button has been pressed once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });
        fb_tv_hot.setOnClickListener(v -> {
            isJingCai = false;
            isHotSelect = true;
            BBSelectService.updateCurrentOptions(0);
            filterScheduleList.clear();
            typeNum = 2;
            mStateLayout.showLoading();
            getData();

            // Marks the hot option as the selected one in the bar.
            suspend(2);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.start();
            }
            toastFilterType();
        });
    }

    private void toastFilterType() {
        // Both callers set typeNum to 1 or 2 just before, so the index stays inside mTitles.
        ToastUtils.show("根据设置，已为您显示 篮球-" + mTitles[typeNum] + " 赛事");
    }

    @Override
    protected void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected void onLazyLoad() {
        // Seeds mDateValues from DateUtils.getDate() before the first request; the calendar check
        // and setDateTab both compare against it.
        mDateValues = DateUtils.getDate();
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected void onSecondResume() {
        // Reloads the current date on each later resume unless the view is already gone.
        if (isViewDestroyed) {
            return;
        }
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this page and competition into static fields of BBSelectConst on every resume.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 3;
        BBSelectConst.CURRENT_COMP_BB = 1;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 初始化磁力指示器
     */
    private void initIndicator() {
        // The navigator is created once and reused; only its adapter is replaced each time the
        // tabs are rebuilt.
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
        // Moves the indicator to the tab whose date equals mDateValues; onPageScrolled with zero
        // offset snaps it there. setDateTab adds mDateValues to mDateList when it is missing, so a
        // match exists.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    /**
     * 获取进行中数据
     */
    private void getData() {
        if (Utils.isNotEmpty(filterScheduleList)) {
            if (BBSelectService.selectList != null) {
                BBSelectService.selectList.clear();
                BBSelectService.selectList.addAll(filterScheduleList);
            }
        }
        // Captured so the callback can tell whether another date was chosen while the request was
        // in flight.
        final String reqDate = mDateValues;
        new BasketballService().getResults(1, reqDate, (BBResultRes res) -> {
            try {
                // A response for a date that is no longer selected is ignored.
                if (!Objects.equals(reqDate, mDateValues)) {
                    return;
                }
                // REQ_DATE is recorded before the destroyed-view check, so it is updated even when
                // the view is gone and the result is thrown away.
                BBSelectConst.REQ_DATE = mDateValues;
                if (isViewDestroyed) {
                    return;
                }
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                // Cleared even when the response carries no result, so a later hot filter sees
                // nothing from an older date.
                matchs_selected.clear();
                if (res != null && res.getData() != null) {
                    if (res.getData().getDates() != null) {
                        //设置日期指示标签
                        setDateTab(res.getData().getDates());
                    }
                    if (res.getData().getResult() != null) {
                        matchs_selected.addAll(res.getData().getResult());
                        // The JingCai filter wins over hot, and with neither set every result is
                        // shown.
                        if (isJingCai) {
                            matchs.clear();
                            matchs.addAll(BBSelectService.filterJingCai(res.getData().getResult()));
                        } else if (isHotSelect) {
                            hotData();
                        } else {
                            matchs.clear();
                            matchs.addAll(matchs_selected);
                        }
                    }
                }
                // Runs even when the response or its result is null; matchs then keeps its
                // previous contents.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void hotData() {
        List<BBImdlEntity> selectEntity = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                // Keeps only entries whose getLeagueHot is 1; for values 1, 0, 1 the first and
                // third entries remain in matchs.
                if (matchs_selected.get(i).getLeagueHot() == 1) {
                    selectEntity.add(matchs_selected.get(i));
                }
            }
        }
        matchs.clear();
        matchs.addAll(selectEntity);
    }

    /**
     * 保存日期
     */
    private void setDateTab(LinkedHashMap<String, String> dayList) {
        ArrayList<String> data = new ArrayList<>();
        mDateList.clear();
        mTabs.clear();
        // A LinkedHashMap iterates in insertion order, so the tabs keep the order the response
        // gave.
        for (String key : dayList.keySet()) {
            mDateList.add(key);
            // The label is the key without its first five characters, a line break, then the map's
            // value; a null value makes requireNonNull throw, which the catch in getData swallows.
            data.add(key.substring(5) + "\n" + Objects.requireNonNull(dayList.get(key)));
        }
        //处理今日显示逻辑
        for (int i = 0; i < data.size(); i++) {
            // The entry equal to DateUtils.getDate() is labelled with the today text instead of
            // its date.
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(data.get(i));
            }
        }
        //处理今日或者其他日期错乱问题
        if (!mDateList.contains(mDateValues)) {
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(0, mDateValues);
                mTabs.add(0, "今日");
            } else {
                mDateList.add(mDateValues);
                mTabs.add(mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }
        // The indicator is rebuilt on the UI thread only after both lists are complete.
        getActivity().runOnUiThread(this::initIndicator);
    }

    public void notifyDataSetChanged() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
                // The state layout shows content when matchs has entries and the empty message
                // otherwise.
                if (matchs.size() > 0) {
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onItemClick(BBImdlEntity entity) {
        // The match id is narrowed to int before opening the detail screen.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), entity.getId().intValue(), 2);
    }

    @Override
    public void onRefreshAttentionCount() {
        if (getParentFragment() != null) {
            // Requires the parent to be a BasketballMainFragment; any other parent type would
            // throw ClassCastException.
            BasketballMainFragment baseFragment = (BasketballMainFragment) getParentFragment();
            baseFragment.refreshAttentionCount();
        }
    }

    @Override
    public void onDeletePosition(int pos) {

    }

    private boolean setAdjustMode() {
        // With adjust mode off, CommonNavigator lays the tabs out in a scrollable row instead of
        // stretching them to fit.
        return false;
    }

    private void onTabSelect(int position) {
        // Uses the same index as mTabs, which holds because setDateTab fills both lists in step.
        mDateValues = mDateList.get(position);
        mStateLayout.showLoading();
        filterScheduleList.clear();
        getData();
    }

    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // A 36 dp tall rounded block drawn behind the selected tab.
        indicator.setLineHeight(ResourceUtils.dp2px(36F));
        indicator.setRoundRadius(ResourceUtils.dp2px(4F));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    private IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView slTitleView = new DiffSizeTextPagerTitleView(context);
        slTitleView.setText(mTabs.get(index));
        // Multi-line is needed to show both lines of the label built in setDateTab.
        slTitleView.setSingleLine(false);
        slTitleView.setNormalColor(Color.parseColor("#A0A7B6"));
        slTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        slTitleView.setNormalFace(Typeface.DEFAULT);
        slTitleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected sizes and typefaces match, so selection changes only the colour.
        slTitleView.setNormalSize(10);
        slTitleView.setSelectedSize(10);
        slTitleView.setPadding(ResourceUtils.dp2px(8F), 0, ResourceUtils.dp2px(8F), 0);
        // Each title view captures its own index, so a click reloads that tab's date.
        slTitleView.setOnClickListener(v -> onTabSelect(index));
        return slTitleView;
    }

    private void countTimer() {
        // Five seconds with one-second ticks; onTick does nothing, and only onFinish acts.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alpha2 = new AlphaAnimation(1, 0);
                alpha2.setDuration(1000);
                animationSet.addAnimation(alpha2);
                fb_tab_layout.startAnimation(alpha2);
                // The bar is hidden at once while it fades out, and the floating button comes
                // back.
                fb_tab_layout.setVisibility(View.GONE);
                img_suspend_btn.setVisibility(View.VISIBLE);

                AlphaAnimation alpha = new AlphaAnimation(0, 1);
                alpha.setDuration(1500);
                animationSet.addAnimation(alpha);
                img_suspend_btn.startAnimation(alpha);

                // typeNum 3 matches no case, so the button keeps its previous background.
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

    /**
     * Position 1 highlights all and 2 highlights hot; the selected option gets the selected
     * background and its text, the other only an icon and empty text.
     */
    private void suspend(int position) {
        switch (position) {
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
        // Cancelling stops onFinish from touching views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }
}
