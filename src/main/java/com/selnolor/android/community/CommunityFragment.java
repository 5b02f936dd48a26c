/*
 * Embeds the same four-tab community screen as a fragment, with its own title and indicator
 * styling, and opens on the featured tab. Whether a status-bar spacer is shown comes from a
 * boolean set once by newInstance. That value is stored in the fragment arguments and read back by
 * needStatusBar whenever it is needed.
 */
package com.selnolor.android.community;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.community.subFragment.CommunityAttentionFragment;
import com.selnolor.android.community.subFragment.CommunityCircleFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommunityFragment extends BaseTabsFragment {

    private static final String EXTRA_NEED_STATUS_BAR = "extra_need_status_bar";

    /**
     * Keeping the flag in the arguments Bundle rather than in a field lets it survive the system
     * recreating the fragment.
     */
    public static CommunityFragment newInstance(boolean needStatusBar) {
        CommunityFragment communityFragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NEED_STATUS_BAR, needStatusBar);
        communityFragment.setArguments(bundle);
        return communityFragment;
    }

    @Override
    protected String[] setTabs() {
        // The titles line up by index with setFragments and with the index that createTitleView
        // reads from mTabs.
        return new String[]{"关注", "所有", "精选", "圈子"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(CommunityCircleFragment.getInstance(0));
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected boolean setAdjustMode() {
        // True spreads the four titles evenly across the bar, unlike CommunityActivity, which
        // passes false.
        return true;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In MODE_EXACTLY the line keeps the fixed 28dp width below instead of matching the title
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        // A 100dp radius is far larger than the 6dp height, so the line is drawn with fully round
        // ends.
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(UIUtil.dip2px(context, -3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Titles are built per index, so index must be within mTabs, which is filled from setTabs.
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        Typeface nf = Typeface.DEFAULT;
        Typeface sf = Typeface.DEFAULT_BOLD;
        simplePagerTitleView.setNormalFace(nf);
        simplePagerTitleView.setSelectedFace(sf);
        // Normal and selected sizes are both 13, so selecting a tab changes only its colour and
        // weight.
        simplePagerTitleView.setNormalSize(13);
        simplePagerTitleView.setSelectedSize(13);
        // A click switches the page first and then reports the index, so onTabSelect sees the new
        // page already showing.
        simplePagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    protected boolean needStatusBar() {
        // Returns false when no arguments were set, for example when the fragment was created
        // without newInstance.
        return getArguments() != null && getArguments().getBoolean(EXTRA_NEED_STATUS_BAR);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Opens on index 2 (featured), matching CommunityActivity.initData.
        mViewPager.setCurrentItem(2);
        Log.w(TAG, "needStatusBar?:" + needStatusBar());
        // GONE rather than INVISIBLE, so a hidden spacer takes no room in the layout.
        statusBarView.setVisibility(needStatusBar() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }
}
