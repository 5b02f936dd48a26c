package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.score.football.detail.data.fragment.ScoreInfoDetailFragment;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 情报: the news of a football match, a page for each side (home first), named after the team.
 */
public class ScoreInfoMainFragment extends BaseTabsFragment {
    private DTMain dtMain;
    private String compId;

    /** Values are set straight on the fields, as ScoreInfoDetailFragment takes them. */
    public static ScoreInfoMainFragment getInstance(DTMain dtMain, String compId) {
        ScoreInfoMainFragment fragment = new ScoreInfoMainFragment();
        fragment.dtMain = dtMain;
        fragment.compId = compId;
        return fragment;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected String[] setTabs() {
        String home = dtMain != null && dtMain.getData() != null ? dtMain.getData().getHomeName() : "主队";
        String away = dtMain != null && dtMain.getData() != null ? dtMain.getData().getAwayName() : "客队";
        mTabs = new String[]{home, away};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ScoreInfoDetailFragment.getInstance(dtMain, compId, 0));
        fragments.add(ScoreInfoDetailFragment.getInstance(dtMain, compId, 1));
        return fragments;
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
        indicator.setBgColor(Color.TRANSPARENT);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setWidth(UIUtil.dip2px(context, 100));
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }
}
