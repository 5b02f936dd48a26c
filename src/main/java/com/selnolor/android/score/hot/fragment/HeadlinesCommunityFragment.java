/*
 * Two-tab container built on BaseTabsFragment. The titles in mTitles pair by index with the
 * fragments from setFragments: a community information list first, then a community attention
 * list. Each title is a DiffSizeTextPagerTitleView with the same size and typeface in both states,
 * so only its color shows which tab is selected. Tapping a title moves the ViewPager to that page.
 * createIndicator supplies no indicator, and the lazy-load and second-resume hooks do nothing.
 */
package com.selnolor.android.score.hot.fragment;

import android.content.Context;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.community.subFragment.CommunityAttentionFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HeadlinesCommunityFragment extends BaseTabsFragment {
    /**
     * The order must match setFragments: index 0 is the hot list, index 1 the followed list.
     */
    private String[] mTitles = {"热门", "关注"};

    public static HeadlinesCommunityFragment getInstance() {
        return new HeadlinesCommunityFragment();
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(new CommunityAttentionFragment());
        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // index selects the title text from mTabs, so it must lie within the tab count.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_555555));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Equal normal and selected sizes mean selection never resizes the title; the two colors
        // above are the only visible change.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // 12dp of padding on the left and right separates neighboring titles.
        titleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        // A tap runs onTabSelect, which sets the ViewPager to the same index.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_tab_layout;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }
}
