/*
 * Tab page with football and basketball tabs, each a DataFragment given the same comp flag and
 * league id plus a fixed sport code of 1 or 2. getInstance stores the three values in the
 * arguments Bundle and onCreate reads them back, so they survive the fragment being recreated. A
 * title view's index picks both its text from mTabs and the page its click selects, so setTabs and
 * setFragments keep the same order. When the entry sport type is 2, onLazyLoad moves to the
 * basketball page.
 */
package com.selnolor.android.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.data.subFragment.DataFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 积分榜 详情入口
 */
public class DataRootFragment extends BaseTabsFragment {

    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    private int leagueId;
    private int sportType;
    private boolean isComp;

    /**
     * Values go through setArguments rather than a constructor because the framework recreates
     * fragments with the no-argument constructor and restores only the Bundle.
     */
    public static DataRootFragment getInstance(int sportType, boolean isComp, int leagueId) {
        DataRootFragment sf = new DataRootFragment();
        Bundle b = new Bundle();
        b.putInt(EXTRA_LEAGUE_ID, leagueId);
        b.putInt(EXTRA_SPORT_TYPE, sportType);
        b.putBoolean(EXTRA_IS_COMP, isComp);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0, 0 and false; sport type 0 leaves the first tab
        // showing.
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_data_root;
    }

    @Override
    protected String[] setTabs() {
        String[] tabs = {"足球", "篮球"};
        return tabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // 1 足球, 2 篮球
        fragments.add(DataFragment.newInstance(1, isComp, leagueId));
        fragments.add( DataFragment.newInstance(2, isComp, leagueId));
        return fragments;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        // Both sizes are 14, so selection changes only colour and typeface.
        simplePagerTitleView.setNormalSize(14);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        // A click both moves the pager and calls onTabSelect, which does nothing in this class.
        simplePagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        float indicatorH = ResourceUtils.dp2px(32f);
        float linePadding = ResourceUtils.dp2px(0.5f);
        indicator.setLineHeight(indicatorH - 2 * linePadding);
        indicator.setRoundRadius(ResourceUtils.dp2px(16f));
        indicator.setYOffset(linePadding);
        indicator.setBgColor(Color.TRANSPARENT);
        indicator.setColors(Color.parseColor("#E5FBEB"));
        return indicator;
    }

    @Override
    protected void onLazyLoad() {
        // Sport type 2 opens on page 1, basketball; any other value stays on page 0, football.
        if (sportType == 2) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int index) {

    }

    @Override
    protected void onSecondResume() {

    }
}
