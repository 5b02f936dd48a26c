/*
 * Builds two tabs over PopularAnchorFragment, one per board, titled from mTitles. The base class
 * pairs fragments and titles by position, so the two lists must keep the same length and order.
 */
package com.selnolor.android.live.subactivity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.live.subfragment.PopularAnchorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchors' ranking: the 人气 board (category 1) and the 壕气 board (category 2), each with its
 * week, month and total lists.
 */
public class AnchorRankActivity extends BaseTabActivity {

    private final String[] mTitles = new String[]{"人气榜", "壕气榜"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_rank;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.BLACK;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The argument picks the board: 1 for the first tab, 2 for the second, matching mTitles'
        // order.
        fragments.add(PopularAnchorFragment.getInstance(1));
        fragments.add(PopularAnchorFragment.getInstance(2));
        return fragments;
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {
        // A tap on tab n moves the pager to page n.
        mViewPager.setCurrentItem(position);
    }
}
