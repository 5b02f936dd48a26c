/*
 * Hosts four index pages in a tab pager for one competition id taken from the arguments. Each page
 * is built with that id; pages 0, 2 and 3 reuse FBIndexNumberTab01Fragment with a different type
 * constant, and page 1 is FBIndexNumberTab02Fragment. Titles and pages are matched by index, so
 * mTitles and setFragments must keep the same order.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.score.football.detail.constant.IndexNumConst;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/*
* 指数
* pos:0 让球
* pos:1 胜平负
* pos:2 大小
* pos:3 角球
*/
public class FBIndexNumberTabFragment extends BaseTabsFragment {
    private String compId;
    /**
     * Tab titles, in the same order as the pages added in setFragments.
     */
    private String[] mTitles = {"让球","胜平负","大小","角球"};

    public static FBIndexNumberTabFragment getInstance(String id) {
        FBIndexNumberTabFragment sf = new FBIndexNumberTabFragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        sf.setArguments(b);
        return sf;
    }
    @Override
    protected void onLazyLoad() {

    }
    @Override
    protected void onSecondResume() {

    }
    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }
        super.initViews();
        // An offscreen limit equal to the tab count (4) keeps every page alive, so switching tabs
        // does not recreate the pages.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_index_num_tab_layout;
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
        mFragments = new ArrayList<>();
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(IndexNumConst.TYPE_YAPAN, compId)); // 让球
        mFragments.add(FBIndexNumberTab02Fragment.getInstance(compId)); // 欧赔
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(IndexNumConst.TYPE_TOTAL, compId)); // 大小
        mFragments.add(FBIndexNumberTab01Fragment.getInstance(IndexNumConst.TYPE_CORNER, compId)); // 角球

        return mFragments;
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(getResources().getColor(R.color.transparent));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(ResourceUtils.getColorById(R.color.c_9CA2AD));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT_BOLD);
        view.setNormalSize(12);
        view.setSelectedSize(12);
        view.setOnClickListener(view1 -> onTabSelect(index));
        return view;
    }
}
