/*
 * Shows an anchor ranking for one category as three swipeable tabs, each page an
 * AnchorRankListFragment for the same category with a period argument of 1, 2 or 3 in tab order.
 * getInstance stores the category in the arguments bundle, and initViews reads it back before the
 * base class sets up the pager. setFragments hands the category to every child. Tab titles come
 * from a fixed three-entry array, and a click listener on each title keeps the pager and the tab
 * strip in step.
 */
package com.selnolor.android.live.subfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PopularAnchorFragment extends BaseTabsFragment {

    /**
     * Bundle key shared by getInstance and initViews; if the key is missing, getInt reads the
     * category back as 0.
     */
    public static final String RANK_CATEGORY = "RANK_CATEGORY";

    private int category;

    /**
     * Its length also sets the offscreen page limit, so any added title needs a matching child in
     * setFragments at the same index.
     */
    private String[] mTitles = {"周榜", "月榜", "总榜"};


    public static PopularAnchorFragment getInstance(int category) {
        PopularAnchorFragment fragment = new PopularAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RANK_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The second argument picks the period and lines up with the title at the same index.
        fragments.add(AnchorRankListFragment.getInstance(category, 1));
        fragments.add(AnchorRankListFragment.getInstance(category, 2));
        fragments.add(AnchorRankListFragment.getInstance(category, 3));
        return fragments;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(ResourceUtils.dp2px(24.0F));
        indicator.setLineWidth(ResourceUtils.dp2px(86.0F));
        indicator.setRoundRadius(ResourceUtils.dp2px(4.0F));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(getResources().getColor(R.color.white));
        view.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT);
        view.setNormalSize(14);
        view.setSelectedSize(14);
        // Clicking a title goes through onTabSelect, which moves the pager to this index.
        view.setOnClickListener(v -> onTabSelect(index));
        return view;
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void initViews() {
        // category is assigned before super.initViews() runs, so it is already set when
        // setFragments passes it to the children; with no arguments it stays 0.
        if (getArguments() != null) {
            category = getArguments().getInt(RANK_CATEGORY);
        }

        super.initViews();

        // A limit equal to the title count, three here, keeps every ranking page alive, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular_anchor_tab_layout;
    }
}
