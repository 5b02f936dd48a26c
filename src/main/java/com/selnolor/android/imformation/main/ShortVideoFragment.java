/*
 * Short-video area with seven fixed tabs. A follow page sits at index 0, then
 * ShortVideoChildFragment pages built from VideoChannel ids -1, 100, 1, 2, 3 and 99. After the
 * base setup, initViews moves the pager to index 1, and toHot does the same on request. Selecting
 * index 0 while not auto-logged-in schedules, 500 ms later, the login screen, a toast, and a jump
 * back to index 1.
 */
package com.selnolor.android.imformation.main;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.imformation.entity.VideoChannel;
import com.selnolor.android.imformation.fragment.ShortVideoAttentionFragment;
import com.selnolor.android.imformation.fragment.ShortVideoChildFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShortVideoFragment extends BaseTabsFragment {

    public static ShortVideoFragment getInstance() {
        return new ShortVideoFragment();
    }

    @Override
    protected String[] setTabs() {
        // The titles must stay in the same order as setFragments. The third title is built from
        // app_name exactly as the id-100 channel's name is.
        return new String[] {"关注", "热门", ResourceUtils.getString(R.string.app_name) + "出品", "足球", "篮球", "电竞", "其他"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new ShortVideoAttentionFragment());
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(-1, "热门")));
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(100, ResourceUtils.getString(R.string.app_name) + "出品")));
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(1, "足球")));
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(2, "篮球")));
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(3, "电竞")));
        list.add(ShortVideoChildFragment.newInstance(new VideoChannel(99, "其他")));
        return list;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onTabSelect(int index) {
        Log.w(TAG, "onTabSelect" + index);
        // Only index 0 is guarded. Every other index just logs.
        if (index == 0) {
            if (!LoginService.isAutoLogin()) {
                // The delayed task is posted on the indicator view. After 500 ms it opens login,
                // shows the toast and moves the pager back to index 1, so the follow page does not
                // stay selected.
                mIndicator.postDelayed((() -> {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    mViewPager.setCurrentItem(1);
                }), 500);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This runs after super.initViews so it applies to the pager the base class has just set
        // up. The screen therefore opens on index 1 rather than the login-guarded index 0.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Same indicator as InformationFragment: a fixed 28dp by 6dp rounded line lifted 3dp,
        // which stretches and shrinks between tabs.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context,3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Only the colour and the bold face change on selection, since both sizes are 13. A click
        // both switches the page and runs the index-0 login check in onTabSelect.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener((v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        }));
        return titleView;
    }

    @Override
    protected void onLazyLoad() {

    }

    public void toHot() {
        // Index 1 is the same tab initViews selects, the channel built with id -1.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video;
    }
}
