/*
 * Base fragment that shows child fragments in a ViewPager with a MagicIndicator tab strip.
 * Subclasses supply fragments, titles, the adjust mode and a click callback. initViews fetches the
 * lists once, checks them and sets the pager adapter using the child fragment manager. It then
 * builds a CommonNavigator, passes it to the customNavigator hook, attaches title and indicator
 * factories and binds indicator to pager. needStatusBar chooses between two layouts, and
 * getCurrentItem reports the selected page.
 */
package com.selnolor.android.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.youqiu.statelayout.StateLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class BaseTabsFragment extends BaseFragment {

    @BindView(R.id.indicators)
    protected MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    @BindView(R.id.state_layout_tabs_fragment)
    protected StateLayout mStateLayout;


    protected String[] mTabs;
    /**
     * Must hold as many fragments as mTabs holds titles, or initViews builds nothing.
     */
    protected List<Fragment> mFragments;
    protected CommonNavigator commonNavigator;

    protected abstract List<Fragment> setFragments();

    protected abstract String[] setTabs();

    public String[] getTabs() {
        return mTabs;
    }

    protected abstract boolean setAdjustMode();

    protected abstract void onTabSelect(int position);

    @Override
    protected int getLayoutId() {
        // Subclasses that return false from needStatusBar get the layout without status-bar space.
        return needStatusBar()?R.layout.fragment_base_tabs:R.layout.fragment_base_tabs_no_status_bar;
    }

    @Override
    protected void initViews() {
        // Subclass lists are fetched only while the fields are null, so lists set beforehand are
        // kept.
        if (mFragments == null) mFragments = setFragments();
        if (mTabs == null) mTabs = setTabs();
        if (Utils.isEmpty(mFragments)) return;
        if (Utils.isEmpty(mTabs)) return;
        // Empty lists or a size mismatch leave the pager with no adapter and commonNavigator null.
        if (mFragments.size() != mTabs.length) return;

        FragmentStatePagerAdapter pagerAdapter;
        if (mFragments.size() >= 5) {
            // The child fragment manager ties the pages to this fragment; 5 or more pages use
            // AmountsPagerAdapter, fewer use FewPagerAdapter.
            pagerAdapter = new AmountsPagerAdapter(getChildFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        } else {
            pagerAdapter = new FewPagerAdapter(getChildFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        }

        mViewPager.setAdapter(pagerAdapter);
        //最大创建的fragments数
        mViewPager.setOffscreenPageLimit(mFragments.size());

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(setAdjustMode());
        
        // Called after the adjust mode is set and before the adapter is attached, so an override
        // can change navigator settings before the tabs are built.
        customNavigator(commonNavigator);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * 是否需要状态栏占用布局空间
     */
    protected boolean needStatusBar() {
        return true;
    }

    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // The index is within range because the navigator adapter counts mFragments and initViews
        // checked that the sizes match.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(20);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            // Only title clicks reach onTabSelect; page swipes and setCurrentItem do not.
            onTabSelect(index);
        });
        return titleView;
    }
    
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public int getCurrentItem(){
        // Returns -1 when the pager field is null, for example before binding or after unbind.
        if(mViewPager != null){
            return mViewPager.getCurrentItem();
        }
        return -1;
    }

    /**
     * Empty hook; overrides may configure the navigator before its adapter is attached.
     */
    protected void customNavigator(CommonNavigator commonNavigator) {
        
    }
}
