/*
 * Shows search results for one keyword in six tabs, each a SearchResultChildFragment chosen by
 * type 0 to 5 in the same order as the tab titles. The keyword arrives in the arguments and is
 * read in onCreate. setFragments passes it to every child and also keeps the children in
 * mFragments. search pushes a new keyword to all children, and setCurrentIndex lets a child switch
 * the visible tab, as SearchResultChildFragment.setParentFragmentIndex does.
 */
package com.selnolor.android.live.subfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SearchLiveResultFragment extends BaseTabsFragment {

    /**
     * SearchResultChildFragment reuses this key for its own arguments, so both classes read the
     * keyword under the same name.
     */
    public static final String EXTRA_WORD = "extra_word";

    /**
     * Current keyword: set from the arguments, then replaced on each search call.
     */
    private String word;

    public static SearchLiveResultFragment newInstance(String word) {
        SearchLiveResultFragment fragment = new SearchLiveResultFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_WORD, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(EXTRA_WORD);
        }
    }

    @Override
    protected String[] setTabs() {
        // Titles line up by index with the child types created in setFragments.
        return new String[]{"综合", "主播", "直播", "赛程", "球队", "头条"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // Stored in mFragments as well as returned, so search and setCurrentIndex reach the same
        // child instances.
        mFragments = new ArrayList<>();
        mFragments.add(SearchResultChildFragment.newInstance(0, word));
        mFragments.add(SearchResultChildFragment.newInstance(1, word));
        mFragments.add(SearchResultChildFragment.newInstance(2, word));
        mFragments.add(SearchResultChildFragment.newInstance(3, word));
        mFragments.add(SearchResultChildFragment.newInstance(4, word));
        mFragments.add(SearchResultChildFragment.newInstance(5, word));
        return mFragments;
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
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(ResourceUtils.getColorById(R.color.c_9A9A9A));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT_BOLD);
        view.setNormalSize(16);
        view.setSelectedSize(16);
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
    protected boolean needStatusBar() {
        return false;
    }

    /**
     * The field is updated before forwarding, so setFragments also passes the newest keyword if it
     * runs afterwards.
     */
    public void search(String word) {
        this.word = word;
        // mFragments must already have been filled by setFragments before this loop runs.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof SearchResultChildFragment) {
                ((SearchResultChildFragment) fragment).search(word);
            }
        }
    }

    public void setCurrentIndex(int index) {
        // Ignores the call before the pager exists or when the index is past the last tab, for
        // example index 6 with six tabs.
        if (mViewPager != null && mFragments.size() > index) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
