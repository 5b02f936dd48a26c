/*
 * Hosts two tabs labelled with the home and away names, each holding an intelligence detail
 * fragment for the same match. The first page is built with side 0 and the second with side 1,
 * which the detail fragments read as home and away. The match type picks which detail fragment
 * class is used. Tab titles, the indicator and the pages come from the overridden BaseTabsFragment
 * hooks, and this class loads no data itself, so its lazy-load and second-resume hooks are empty.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.Context;
import android.graphics.Color;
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

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveDataIntelligenceFragment extends BaseTabsFragment {
    private String homeName;
    private String awayName;
    private String compId;
    /**
     * 1 and 2 choose the detail fragment class in setFragments; the default 0, or any other value,
     * yields no pages.
     */
    private int matchType = 0;

    public static final String MATCH_HOME_NAME = "MATCH_HOME_NAME";
    public static final String MATCH_AWAY_NAME = "MATCH_AWAY_NAME";
    public static final String MATCH_ID = "MATCH_ID";
    public static final String MATCH_TYPE = "MATCH_TYPE";

    public static LiveDataIntelligenceFragment getInstance(String homeName, String awayName, String compId, int type) {
        Bundle args = new Bundle();
        args.putString(MATCH_HOME_NAME, homeName);
        args.putString(MATCH_AWAY_NAME, awayName);
        args.putString(MATCH_ID, compId);
        args.putInt(MATCH_TYPE, type);

        LiveDataIntelligenceFragment dataFragment = new LiveDataIntelligenceFragment();
        dataFragment.setArguments(args);
        return dataFragment;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews() {
        // The fields are filled before the call to super.initViews(). setTabs and setFragments
        // read them, so moving this below the super call would leave them unset if the base class
        // builds its pager there.
        if (getArguments() != null) {
            homeName = getArguments().getString(MATCH_HOME_NAME);
            awayName = getArguments().getString(MATCH_AWAY_NAME);
            compId = getArguments().getString(MATCH_ID);
            matchType = getArguments().getInt(MATCH_TYPE);
        }
        super.initViews();
    }



    @Override
    protected void onSecondResume() {

    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        // mTabs is kept because createTitleView reads it by index, so setTabs must run before any
        // title view is created; home comes first to match the page order in setFragments.
        mTabs = new String[]{homeName, awayName};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> mInfoFragment = new ArrayList<>();
        if (matchType == 1) {
            mInfoFragment.add(FBIntelligenceDetailFragment.getInstance(compId, 0));
            mInfoFragment.add(FBIntelligenceDetailFragment.getInstance(compId, 1));
        } else if (matchType == 2) {
            mInfoFragment.add(BBIntelligenceDetailFragment.getInstance(compId, 0));
            mInfoFragment.add(BBIntelligenceDetailFragment.getInstance(compId, 1));
        }
        return mInfoFragment;
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // A 28dp tall white bar with 5dp corners over a transparent background, which sits as a
        // rounded block behind the selected title.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBgColor(Color.TRANSPARENT);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setWidth(UIUtil.dip2px(context,100));
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_9CA2AD));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Both sizes are 12, so selection changes only the colour and the weight.
        titleView.setNormalSize(12);
        titleView.setSelectedSize(12);
        // A click on a title moves the pager to that page through onTabSelect.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_intelligence_info_layout;
    }
}
