/*
 * Builds a titled screen of three tabs over a ViewPager, one collection fragment per tab, by
 * overriding the hooks of BaseTabActivity. setTabs and setFragments return parallel lists whose
 * indexes must line up: tab i in mTitles shows fragment i in mFragmentList. Each title from
 * createTitleView sends its click to onTabSelect, which moves the ViewPager, and createIndicator
 * supplies the underline.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.fragment.CollectionMicroVideoFragment;
import com.selnolor.android.mine.fragment.CollectionNewsFragment;
import com.selnolor.android.mine.fragment.CollectionPosterFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCollectionActivity extends BaseTabActivity {
    /**
     * Tab labels; their order must match the fragment order in setFragments, and their count also
     * sets the offscreen page limit.
     */
    private String[] mTitles = new String[]{"头条", "帖子", "微视频"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    private CollectionNewsFragment mCollectionNewsFragment;
    private CollectionPosterFragment mCollectionPosterFragment;
    private CollectionMicroVideoFragment mCollectionMicroVideoFragment;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * Context such as an application or service, so the flag is added only in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        // With 3 tabs the limit is 3, above the 2 neighbours any page can have, so no fragment
        // view is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Clearing first keeps exactly three entries even if this hook runs again; each call also
        // replaces the fragment references held in the fields.
        mFragmentList.clear();
        mCollectionNewsFragment = CollectionNewsFragment.getInstance();
        mCollectionPosterFragment = CollectionPosterFragment.getInstance();
        mCollectionMicroVideoFragment = CollectionMicroVideoFragment.getInstance();

        mFragmentList.add(mCollectionNewsFragment);
        mFragmentList.add(mCollectionPosterFragment);
        mFragmentList.add(mCollectionMicroVideoFragment);
        return mFragmentList;
    }


    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed 28dp line instead of one sized to the title; the accelerating
        // start and decelerating end make the line's two edges move at different speeds while
        // swiping.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setYOffset(UIUtil.dip2px(context, 1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int i) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Reads the label from the inherited mTabs array; since normal and selected sizes and
        // faces are equal, selection shows only as a colour change from c_666666 to c_e3ae74.
        titleView.setText(mTabs[i]);
        titleView.setNormalColor(getResources().getColor(R.color.c_666666));
        titleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabSelect(i);
            }
        });
        return titleView;
    }


}
