/*
 * Hosts four selection pages in a tabbed pager with a rounded sliding indicator, and forwards the
 * host's select-all, reverse and confirm actions to whichever page is visible. The pages are built
 * in initViews before super.initViews. setFragments collects them into the local fragments list
 * and returns an empty list. setTabs then copies that list into the base class's mFragments, so
 * the pages only reach the pager if setFragments has run first. The order of fragments must match
 * the pager positions, because the forwarding methods index it with getCurrentItem.
 */
package com.selnolor.android.competition.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.score.select.fragment.BaseSelectMainFragment;
import com.selnolor.android.score.select.fragment.Tab01SelectA2ZFragment;
import com.selnolor.android.score.select.fragment.Tab02SelectFragment;
import com.selnolor.android.score.select.fragment.Tab04SelectFragment;
import com.selnolor.android.score.select.fragment.Tab05SelectFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FbFilterRaceTabFragment extends BaseTabsFragment {
    private Tab01SelectA2ZFragment mTab01Fragment;
    private Tab02SelectFragment mTab02Fragment;
    private Tab04SelectFragment mTab04Fragment;
    private Tab05SelectFragment mTab05Fragment;

    /**
     * Four titles for the four pages; the length is also used as the offscreen page limit.
     */
    private String[] mTitles = {"全部", "热门", "北单", "五大联赛"};
    /**
     * Index i holds the page shown at pager position i; the forwarding methods rely on this match.
     */
    private List<BaseSelectMainFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_race_layout;
    }

    public static FbFilterRaceTabFragment getInstance(){
        return new FbFilterRaceTabFragment();
    }
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void initViews() {
        mTab01Fragment = Tab01SelectA2ZFragment.getInstance();
        mTab02Fragment = Tab02SelectFragment.getInstance();
        mTab04Fragment = Tab04SelectFragment.getInstance();
        mTab05Fragment = Tab05SelectFragment.getInstance();
        super.initViews();

        if (getTabs().length > 0) setCurrentItem(0);
        // An offscreen limit equal to the page count keeps all four pages alive, so each keeps its
        // selection state when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected List<Fragment> setFragments() {
        fragments.add(mTab01Fragment);
        fragments.add(mTab02Fragment);
        fragments.add(mTab04Fragment);
        fragments.add(mTab05Fragment);
        // The base class receives its pages through setTabs instead, so this empty list is never
        // shown.
        return new ArrayList<>();// 虽然不用
    }

    @Override
    protected String[] setTabs() {
        mFragments.addAll(fragments);
        return mTitles;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // The indicator is 64 by 30 dp with 4 dp corners, drawn over a grey background layer.
        float w = ResourceUtils.dp2px(64);
        float h = ResourceUtils.dp2px(30);
        indicator.setLineWidth(w);
        indicator.setLineHeight(h);
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));// 滑块的颜色
        indicator.setBgColor(ResourceUtils.getColorById(R.color.c_F5F7F8));// 灰色的层级颜色
        indicator.setXOffset(ResourceUtils.dp2px(4));// 与父布局的左右距离
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(12);
        titleView.setSelectedSize(12);
        titleView.setGravity(Gravity.CENTER);
        // Tapping a title moves the pager to that index.
        titleView.setOnClickListener(view -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * True runs the select-all toggle and false runs the reverse toggle, both on the page at the
     * pager's current position.
     */
    public void setSelectState(boolean isAllSelect){
        if (isAllSelect){
            fragments.get(mViewPager.getCurrentItem()).setAllSelectState();
        } else {
            fragments.get(mViewPager.getCurrentItem()).setAllReverseState();
        }
    }

    /**
     * Confirm goes only to the visible page; the other pages' selections are not saved.
     */
    public void onConfirmBtn() {
        fragments.get(mViewPager.getCurrentItem()).onConfirmBtn();
    }
}
