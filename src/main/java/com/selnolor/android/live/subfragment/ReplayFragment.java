/*
 * Hosts the replay screen as five fixed tabs, each a ReplayChildFragment whose type is its tab
 * index, 0 to 4. setTabs and setFragments return null; instead requestChannel fills mTabs and
 * mFragments directly and calls initViews to build the views from them. onLazyLoad always goes to
 * requestChannel. onSecondResume chooses between reloading, showing the existing tabs and an error
 * state, depending on whether tabs exist and whether the network is available.
 */
package com.selnolor.android.live.subfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 精彩回播
 */

public class ReplayFragment extends BaseTabsFragment {

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
        requestChannel();
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(UIUtil.dip2px(context, -3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        view.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT_BOLD);
        view.setNormalSize(13);
        view.setSelectedSize(13);
        view.setPadding(ResourceUtils.dp2px(16.0F), 0, ResourceUtils.dp2px(16.0F), 0);
        // The pager is moved here directly, because onTabSelect in this class does nothing.
        view.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return view;
    }

    @Override
    protected void onSecondResume() {
        // Reloads only when no tabs exist and the network is reachable.
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) { // 数据为空  且有网络则重新加载
            Log.w(TAG, "数据为空 且有网络则重新加载");
            requestChannel();
        } else if (!Utils.isEmpty(mTabs)) {
            Log.w(TAG, "有数据");
            mStateLayout.showContent();

        } else { // 数据为空 且 无网络 展示错误布局
            Log.w(TAG, "数据为空 且 无网络");
            // With no tabs and no network, an error view is shown, and a click on it retries
            // through onLazyLoad.
            mStateLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLazyLoad();
                }
            });
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    /**
     * Builds the tab list locally without any network request. It shows the loading state first
     * and the content once initViews has run with the new arrays.
     */
    private void requestChannel() {
        mStateLayout.showLoading();
        mTabs = new String[5];
        mTabs[0] = "全部";
        mTabs[1] = "足球";
        mTabs[2] = "NBA";
        mTabs[3] = "CBA";
        mTabs[4] = "电竞";

        mFragments = new ArrayList<>();

        // Index i becomes the child's type, so tab order and type values must stay aligned.
        for (int i = 0; i < mTabs.length; i++) {
            mFragments.add(ReplayChildFragment.newInstance(i));

        }

        // Runs only after both arrays are filled, since the title views built here index mTabs.
        initViews();
        mStateLayout.showContent();
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay;
    }
}
