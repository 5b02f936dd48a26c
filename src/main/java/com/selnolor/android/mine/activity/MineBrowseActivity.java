/*
 * Shows two tabbed pages of browsing records under a fixed title by supplying tab labels, page
 * fragments and styling to BaseTabActivity through its overridable hooks. The label at position i
 * and the fragment at position i belong together. A tapped title passes its index straight to
 * onTabSelect, which moves mViewPager to that same page. createIndicator and createTitleView only
 * build and style views; placing them in the indicator is left to the base class.
 */
package com.selnolor.android.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.fragment.MineBrowseFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineBrowseActivity extends BaseTabActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的浏览");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments: the first label goes with the fragment built from 3,
        // and the second with the one built from 4.
        return new String[]{"头条", "帖子"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // Builds a new list on each call, so every call yields new fragment instances. The two
        // entries are the same fragment class and differ only by the getInstance argument, 3 and
        // then 4.
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(MineBrowseFragment.getInstance(3));
        mFragment.add(MineBrowseFragment.getInstance(4));
        return mFragment;
    }


    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Draws a fixed-width underline. With MODE_EXACTLY the width comes from setLineWidth, so the
     * line stays 30dp wide under any title. It is 3dp tall with a 3dp corner radius, and the
     * negative Y offset shifts it by 1dp. The accelerate and decelerate interpolators shape how
     * its start and end edges move between tabs.
     */
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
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

    /**
     * Each title is 80dp wide and centred, with the same size and typeface whether selected or
     * not, so selection changes only the colour, from grey to the accent colour. The lambda
     * captures index, so a tap selects the page at the same position as the label.
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setWidth(UIUtil.dip2px(context,80));
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT);
        simplePagerTitleView.setNormalSize(13);
        simplePagerTitleView.setSelectedSize(13);
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setOnClickListener(v -> onTabSelect(index));
        return simplePagerTitleView;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_browse_layout;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
