/*
 * Builds the data tab pager shown inside a live room for one football or basketball match. A
 * factory method packs the match JSON, the match type and the room id into fragment arguments.
 * initViews reads them back and parses the JSON into that sport's match model. It then fills a
 * fragment list and a tab-title array in parallel, adding each tab only when its MenuUtil switch
 * (and for some tabs a match flag) allows it. The pager adapter and the CommonNavigator indicator
 * are bound to that list, so titles and pages line up by index.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveDataTabFragment extends BaseTabsFragment {
    /**
     * Argument keys written by getInstance and read back in initViews; both sides must use the
     * same keys.
     */
    private static final String EX_MATCH_INFO = "ex_match_info";
    private static final String EX_ROOM_ID = "ex_room_id";
    private static final String EX_MATCH_TYPE = "ex_match_type";

    /**
     * Kept so the live-anchor page built by either sport branch can still be reached after the tab
     * list is built.
     */
    private LiveDataMatchAnchorFragment mLiveMatchAnchorFragment;
    /**
     * Set only in the football branch when the lineup tab is added; setFBLineupFloat checks it for
     * null before using it.
     */
    private FBDataLineupFragment mFBDataLineupFragment;
    private long roomId;
    /**
     * 1 selects football and 2 selects basketball; any other value builds no tabs.
     */
    private int mMatchType;

    public LiveDataTabFragment() {
    }

    /**
     * matchInfo is the match JSON that initViews parses with fastjson into DTMain or BBDTMain,
     * depending on matchType.
     */
    public static LiveDataTabFragment getInstance(String matchInfo, int matchType, long roomId) {
        LiveDataTabFragment inst = new LiveDataTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EX_MATCH_INFO, matchInfo);
        bundle.putInt(EX_MATCH_TYPE, matchType);
        bundle.putLong(EX_ROOM_ID, roomId);
        inst.setArguments(bundle);
        return inst;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void initViews() {
        // Without arguments, the pager, adapter and indicator are all left unset.
        if (getArguments() == null) {
            return;
        }
        String info = getArguments().getString(EX_MATCH_INFO);
        roomId = getArguments().getLong(EX_ROOM_ID);
        // Defaults to 0 when absent, which matches neither sport branch.
        mMatchType = getArguments().getInt(EX_MATCH_TYPE, 0);
        if (info != null) {
            if (mMatchType == 1) {
                setFootBallTab(info);
            } else if (mMatchType == 2) {
                setBasketBallTab(info);
            }
        }
        FewPagerAdapter pagerAdapter = new FewPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every tab page attached instead of recreating neighbours on swipe; for example,
        // five built tabs give a limit of 5.
        mViewPager.setOffscreenPageLimit(mTabs.length);
        commonNavigator = new CommonNavigator(getContext());
        // setAdjustMode returns true here, so the titles are spread to fill the bar instead of
        // scrolling.
        commonNavigator.setAdjustMode(setAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the fragment list, so mTabs must have the same length for
                // createTitleView to index it.
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes; title clicks go the other way, through
        // onTabSelect.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Rebuilds mFragments and mTabs in step: each accepted tab appends one fragment and one title,
     * in the same order.
     */
    private void setFootBallTab(String info) {
        List<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragments.clear();
        DTMain dtMain = com.alibaba.fastjson.JSON.parseObject(info, DTMain.class);
        // If parsing yields no data, both lists end up empty and mTabs has length zero.
        if (dtMain != null && dtMain.getData() != null) {
            // Marks the parsed model as football before it is handed to the child fragments.
            dtMain.getData().setMatchType("1");
            String matchId = String.valueOf(dtMain.getData().getId());
            if (MenuUtil.displaySituationMatch()) {
                mFragments.add(LiveDataMainFragment.getInstance(dtMain, matchId));
                titles.add("赛况");
            }
            if (MenuUtil.displayCamgirlLive()) {
                mLiveMatchAnchorFragment = LiveDataMatchAnchorFragment.getInstance(dtMain.getData().getId(),
                        1, dtMain.getData().getState(), roomId);
                mFragments.add(mLiveMatchAnchorFragment);
                titles.add("直播");
            }
            // The intelligence and lineup tabs also need the match's own flag to equal 1. Example:
            // hasInfo 0, hasLineup 1 and all switches on give the tabs 赛况, 直播, 阵容, 指数, 分析.
            if (dtMain.getData().getHasInfo() == 1 && MenuUtil.displayInformation()) {
                mFragments.add(LiveDataIntelligenceFragment.getInstance(dtMain.getData().getHomeName(),
                        dtMain.getData().getAwayName(), matchId, 1));
                titles.add("情报");
            }
            if (dtMain.getData().getHasLineup() == 1 && MenuUtil.displayLineup()) {
                mFBDataLineupFragment = FBDataLineupFragment.getInstance(matchId, dtMain);
                mFragments.add(mFBDataLineupFragment);
                titles.add("阵容");
            }
            if (MenuUtil.displayZhishu()) {
                mFragments.add(FBIndexNumberTabFragment.getInstance(matchId));
                titles.add("指数");
            }
            if (MenuUtil.displayAnalysis()) {
                mFragments.add(AnalysisDataMainFragment.getInstance(1, dtMain, matchId));
                titles.add("分析");
            }
        }
        // Copies the titles into the array that createTitleView and setFBLineupFloat read.
        mTabs = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            mTabs[i] = titles.get(i);
        }
    }

    private void setBasketBallTab(String info) {
        List<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        BBDTMain bbDTMain = com.alibaba.fastjson.JSON.parseObject(info, BBDTMain.class);
        // The event object carries the match id and status, so it must be present before any
        // basketball tab is built.
        if (bbDTMain != null && bbDTMain.getData() != null && bbDTMain.getData().getEvent() != null) {
            String matchId = String.valueOf(bbDTMain.getData().getEvent().getId());
            if (MenuUtil.displaySituationMatch()) {
                mFragments.add(BBDataSituationFragment.getInstance(bbDTMain, matchId));
                titles.add("赛况");
            }
            if (MenuUtil.displayCamgirlLive()) {
                mLiveMatchAnchorFragment = LiveDataMatchAnchorFragment.getInstance(bbDTMain.getData().getEvent().getId(),
                        2, bbDTMain.getData().getEvent().getStatus(), roomId);
                mFragments.add(mLiveMatchAnchorFragment);
                titles.add("直播");
            }
            if (bbDTMain.getData().getEvent().getHasInfo() == 1 && MenuUtil.displayInformation()) {
                // Short Chinese team names are preferred; the full names are used when either
                // short name fails StringUtils.isNotNull.
                if (StringUtils.isNotNull(bbDTMain.getData().getHome().getShortNameZh()) &&
                        StringUtils.isNotNull(bbDTMain.getData().getAway().getShortNameZh())) {
                    mFragments.add(LiveDataIntelligenceFragment.getInstance(bbDTMain.getData().getHome().getShortNameZh(),
                            bbDTMain.getData().getAway().getShortNameZh(), matchId, 2));
                } else {
                    mFragments.add(LiveDataIntelligenceFragment.getInstance(bbDTMain.getData().getHome().getNameZh(),
                            bbDTMain.getData().getAway().getNameZh(), matchId, 2));
                }
                titles.add("情报");
            }
            // Unlike football, the basketball lineup tab depends only on the menu switch and keeps
            // no field reference, so setFBLineupFloat never touches it.
            if (MenuUtil.displayLineup()) {
                mFragments.add(BBDataLineupFragment.getInstance(bbDTMain.getData().getEvent().getStatus(), matchId));
                titles.add("阵容");
            }
            if (MenuUtil.displayZhishu()) {
                mFragments.add(BBIndexNumberTabFragment.getInstance(matchId));
                titles.add("指数");
            }
            if (MenuUtil.displayAnalysis()) {
                mFragments.add(AnalysisDataMainFragment.getInstance(2, bbDTMain, matchId));
                titles.add("分析");
            }
        }
        mTabs = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            mTabs[i] = titles.get(i);
        }
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onTabSelect(int position) {
        // Title clicks move the pager, and ViewPagerHelper then updates the indicator.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed 30dp line under the selected title, 3dp tall with 3dp
        // rounding, shifted by a -1dp Y offset.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // index comes from the navigator's count over mFragments, so mTabs must be at least that
        // long.
        titleView.setText(mTabs[index]);
        titleView.setWidth(UIUtil.dip2px(context, 50));
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_666666));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        // Normal and selected sizes are both 13, so selection changes only the colour and bold
        // weight.
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(view -> {
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * isShow true resumes and false pauses the football lineup page by calling its lifecycle
     * methods directly. It acts only for football, only when that page exists, and only while the
     * current pager item's title is 阵容, the lineup title used in setFootBallTab.
     */
    public void setFBLineupFloat(boolean isShow) {
        if (mMatchType == 1 && mFBDataLineupFragment != null && mTabs[mViewPager.getCurrentItem()].equals("阵容")) {
            if (isShow) {
                mFBDataLineupFragment.onResume();
            } else {
                mFBDataLineupFragment.onPause();
            }
        }
    }
}
