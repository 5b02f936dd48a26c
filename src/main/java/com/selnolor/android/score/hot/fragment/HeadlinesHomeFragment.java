/*
 * Builds headline tabs at runtime instead of from setTabs and setFragments, which both return
 * null. onLazyLoad, or onSecondResume when there are no tabs, requests the column list. setTabInfo
 * then always adds a local hot tab, adds a micro-video tab when the menu allows it, and appends
 * the server columns. It fills mTabs and mFragments in the same order and runs initViews again to
 * rebuild the pager. A failed or empty request still produces the local tabs, so the page is never
 * left without tabs.
 */
package com.selnolor.android.score.hot.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.hot.entity.HeadlineTypeBean;
import com.selnolor.android.score.hot.entity.HeadlineTypeResponse;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HeadlinesHomeFragment extends BaseTabsFragment {
    /**
     * Read by needStatusBar; a fragment made without arguments gets false.
     */
    private static final String EXTRA_NEED_STATUS = "extra_need_status";

    public static HeadlinesHomeFragment getInstance() {
        return new HeadlinesHomeFragment();
    }

    public static HeadlinesHomeFragment getInstance(boolean needStatus) {
        HeadlinesHomeFragment fragment = new HeadlinesHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NEED_STATUS, needStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        requestHeadlineColumnType();
    }

    @Override
    protected void onSecondResume() {
        // There are three cases. With no tabs and a network, it requests columns. With tabs, it
        // shows the content. With no tabs and no network, it builds only the local tabs.
        if (com.selnolor.android.utils.Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            requestHeadlineColumnType();
        } else if (!com.selnolor.android.utils.Utils.isEmpty(mTabs)) {
            mStateLayout.showContent();
        } else {
            setTabInfo(null);
        }
    }

    @Override
    protected List<Fragment> setFragments() {
        // Returns null because setTabInfo assigns mFragments itself once the columns arrive.
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Adds 10dp of horizontal padding around the indicator strip.
        mIndicator.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10), 0);
    }

    @Override
    protected void customNavigator(CommonNavigator commonNavigator) {
        super.customNavigator(commonNavigator);
        // Adds 30dp of right padding to the navigator.
        commonNavigator.setRightPadding(ResourceUtils.dp2px(30));
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_555555));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        titleView.setOnClickListener(v -> onTabSelect(position));
        return titleView;
    }

    @Override
    protected boolean needStatusBar() {
        // Uses the flag passed to getInstance(boolean), and false when there are no arguments.
        return getArguments() != null && getArguments().getBoolean(EXTRA_NEED_STATUS, false);
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    private void requestHeadlineColumnType() {
        showLoading(getContext());
        Api.getHeadlineColumnType(2, new RequestCallback<HeadlineTypeResponse>() {
            @Override
            public void onSucceed(HeadlineTypeResponse response) {
                // Each callback checks isViewDestroyed so that a late response does not change a
                // view that is gone.
                if (isViewDestroyed) {
                    return;
                }
                setTabInfo(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // A failure is handled like an empty response, so only the local tabs are built.
                setTabInfo(null);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                setTabInfo(null);
            }
        });
    }

    private void setTabInfo(HeadlineTypeResponse response) {
        dismissLoading();
        List<HeadlineTypeBean> typeBeanList = new ArrayList<>();
        HeadlineTypeBean hot = new HeadlineTypeBean();
        // Ids -100 and -200 mark the local tabs, and the switch below maps them to their
        // fragments. For example, with micro-video enabled and three server columns you get five
        // tabs: hot, micro-video, then three child tabs.
        hot.setId(-100);
        hot.setColumnName("热门");
        typeBeanList.add(hot);

        if (MenuUtil.displayShortVideo()) {
            HeadlineTypeBean microVideo = new HeadlineTypeBean();
            microVideo.setId(-200);
            microVideo.setColumnName("微视频");
            typeBeanList.add(microVideo);
        }

        if (response != null && !com.selnolor.android.utils.Utils.isEmpty(response.getData())) {
            typeBeanList.addAll(response.getData());
        }

        // Title i and fragment i come from the same bean, so the titles and the pages stay
        // aligned.
        mTabs = new String[typeBeanList.size()];
        mFragments = new ArrayList<>();
        for (int i = 0; i < typeBeanList.size(); i++) {
            mTabs[i] = typeBeanList.get(i).getColumnName();
            switch (typeBeanList.get(i).getId()) {
                case -100:
                    mFragments.add(HeadlineHotFragment.getInstance());
                    break;
                case -200:
                    mFragments.add(MicroVideoFragment.getInstance());
                    break;
                default:
                    // Any other id becomes a HeadlinesChildFragment built from the column number,
                    // with 0 as the second argument.
                    mFragments.add(HeadlinesChildFragment.getInstance(typeBeanList.get(i).getColumnNo(), 0));
            }
        }

        // Runs initViews again so that the base class rebuilds the pager and navigator from the
        // new arrays. This also re-applies the indicator padding.
        initViews();
        mStateLayout.showContent();
    }
}
