/*
 * Base activity that shows subclass-supplied fragments in a ViewPager with a MagicIndicator tab
 * strip above it. Subclasses provide the fragment list, the titles, the adjust mode and a
 * tab-click callback. initView fetches the lists once and checks them, then builds the pager
 * adapter. It then builds a CommonNavigator whose adapter asks createTitleView and createIndicator
 * for each tab, and binds indicator and pager so they scroll together. The loading-dialog helpers
 * repeat the ones in BaseSupportActivity for this hierarchy.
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
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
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

public abstract class BaseTabActivity extends BaseActivity {
    @BindView(R.id.indicators)
    protected MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.state_layout_tabs_fragment)
    protected StateLayout mStateLayout;

    /**
     * Tab titles; index i labels fragment i, so the array length must equal mFragments.size().
     */
    protected String[] mTabs;
    public List<Fragment> mFragments;
    public CommonNavigator commonNavigator;
    private GlobalLoadingDialog globalLoadingDialog;


    protected abstract List<Fragment> setFragments();

    protected abstract String[] setTabs();

    public String[] getTabs() {
        return mTabs;
    }

    protected abstract boolean setAdjustMode();

    protected abstract void onTabSelect(int position);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tabs;
    }


    @Override
    protected void initView() {
        // setFragments and setTabs are called only while the fields are null, so values assigned
        // before initView are kept.
        if (mFragments == null) mFragments = setFragments();
        if (mTabs == null) mTabs = setTabs();
        // If either list is empty or their sizes differ, the method returns with no adapter or
        // navigator, which leaves an empty pager and a null commonNavigator.
        if (Utils.isEmpty(mFragments)) return;
        if (Utils.isEmpty(mTabs)) return;
        if (mFragments.size() != mTabs.length) return;
        initViewPagerAdapter();
        commonNavigator = new CommonNavigator(this);
        // The subclass decides whether the tabs spread to fill the strip's width.
        commonNavigator.setAdjustMode(setAdjustMode());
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
        //最大创建的fragments数
        mViewPager.setOffscreenPageLimit(mFragments.size());
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    protected void initViewPagerAdapter() {
        FragmentStatePagerAdapter pagerAdapter;
        // Picks the adapter by page count: 5 or more pages use AmountsPagerAdapter, 4 or fewer use
        // FewPagerAdapter. Both resume only the visible fragment.
        if (mFragments.size() >= 5) {
            pagerAdapter = new AmountsPagerAdapter(getSupportFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        } else {
            pagerAdapter = new FewPagerAdapter(getSupportFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        }
        mViewPager.setAdapter(pagerAdapter);
    }

    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line a fixed 13dp wide instead of matching the title's width; it
        // is 3dp tall with 1.5dp rounded ends and is lifted 3dp from the bottom.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        // The accelerate start and decelerate end interpolators give the line's two ends different
        // speeds while it moves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Index comes from the navigator adapter, which counts mFragments; initView has already
        // checked that the sizes match, so mTabs[index] stays in range.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // The selected title grows from 16 to 20 and turns bold; both states use white.
        titleView.setNormalSize(16);
        titleView.setSelectedSize(20);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            // onTabSelect runs here only, after a title click; in this class, swipes and
            // setCurrentItem do not call it.
            onTabSelect(index);
        });
        return titleView;
    }

    protected void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    protected void showLoading(Context context) {
        runOnUiThread(() -> {
            try {
                // Hides any dialog that is showing before it is shown again; the dialog is built
                // once, from the first context passed in.
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected void dismissLoading() {
        runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
