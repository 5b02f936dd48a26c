/*
 * Builds a tab strip of hot matches from a server list. onLazyLoad shows a loading state and
 * requests the list. A non-empty reply goes to showTabs, which fills mTabs and mFragments in step,
 * one title per page, and only then calls initViews, because setTabs and setFragments simply
 * return those two fields. Each title view comes from createTitleView, and tapping it moves the
 * pager to that title's index. Every network callback first checks isViewDestroyed, so a reply
 * that arrives after the view is gone touches no widgets.
 */
package com.selnolor.android.score.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.hot.entity.HotTitleRes;
import com.selnolor.android.score.hot.fragment.HotChildBasketBallFragment;
import com.selnolor.android.score.hot.fragment.HotChildFootballFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HotMainFragment extends BaseTabsFragment {

    public static HotMainFragment getInstance() {
        return new HotMainFragment();
    }

    /**
     * Entries of the list last passed to showTabs; entry i backs tab i + 1, because tab 0 is the
     * fixed first tab.
     */
    private List<HotTitleRes.DataBean> hotList;

    /**
     * Rebuilds titles and pages so that index 0 is the fixed first tab, backed by a basketball
     * child made with true and no entry, and entry i sits at index i + 1. An entry whose sportId
     * is 1 gets a football child; any other id gets a basketball child made with false. For a list
     * [A with sportId 1, B with sportId 2], mTabs is three long (fixed title, A's name, B's name)
     * and the pages are basketball(true, null), football(A), basketball(false, B).
     */
    private void showTabs(List<HotTitleRes.DataBean> hotList) {
        this.hotList = hotList;
        mFragments = new ArrayList<>();
        mTabs = new String[hotList.size() + 1];
        mTabs[0] = "全部";
        mFragments.add(HotChildBasketBallFragment.getInstance(true, null));
        for (int i = 0; i < hotList.size(); i++) {
            mTabs[i + 1] = hotList.get(i).getName();
            if (hotList.get(i).getSportId() == 1) {
                mFragments.add(HotChildFootballFragment.getInstance(hotList.get(i)));
            } else {
                mFragments.add(HotChildBasketBallFragment.getInstance(false, hotList.get(i)));
            }
        }
        initViews();
        mStateLayout.showContent();
        mIndicator.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    protected String[] setTabs() {
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        return mFragments;
    }

    /**
     * Selected and normal titles share size 14 and the default face, so selection shows only as a
     * colour change; each side gets 8dp of padding. The click handler captures index, so each
     * title always selects the page at its own position.
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.c_555555));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    /**
     * Returns null, so no indicator object is supplied to the navigator.
     */
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_match_tab_layout;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    /**
     * Runs the base navigator setup first, then sets 30dp of right padding on top of it.
     */
    @Override
    protected void customNavigator(CommonNavigator mNavigator) {
        super.customNavigator(mNavigator);
        mNavigator.setRightPadding(ResourceUtils.dp2px(30));
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Resets the buttons, shows the loading state and starts the request; the reply then replaces
     * the loading state with either the tabs or the error state.
     */
    @Override
    protected void onLazyLoad() {
        initSetting();
        mStateLayout.showLoading();
        Api.requestHotList(new RequestCallback<HotTitleRes>() {
            @Override
            public void onSucceed(HotTitleRes data) {
                if (isViewDestroyed) {
                    return;
                }
                // A null body or null list shows the error state. An empty list shows
                // the error state rather than a strip holding only the fixed tab.
                if (data != null && data.getData() != null) {
                    if (!Utils.isEmpty(data.getData())) {
                        showTabs(data.getData());
                    } else {
                        mStateLayout.showError();
                    }
                } else {
                    mStateLayout.showError();
                }
            }

            // A server failure and a transport error end the same way, in the error state; code
            // and msg are not used.
            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }

    /**
     * Reapplies the button settings on later resumes without requesting the list again.
     */
    @Override
    protected void onSecondResume() {
        initSetting();
    }

    /**
     * Makes the select button visible again on pause, undoing the GONE that initSetting applies.
     */
    @Override
    public void onPause() {
        super.onPause();
        setSelectBtnVisibility(View.VISIBLE);
    }

    /**
     * Sets the settings button visible, hides the select button and sets its click handling;
     * called from both onLazyLoad and onSecondResume.
     */
    private void initSetting() {
        setSettingsBtnVisibility(View.VISIBLE);
        setSelectBtnVisibility(View.GONE);
        setSelectBtnOnClickListener();
    }

    private void setSelectBtnOnClickListener() {
    }

    private void setSettingsBtnVisibility(int visibility) {
    }

    private void setSelectBtnVisibility(int visibility) {
    }
}
