/*
 * Builds the headlines screen with two tabs, news (头条) and community (社区), each paired by index
 * with its page fragment. setTabs stores the titles in mTabs, which initViews uses to choose the
 * indicator padding and createTitleView uses for each title's text. A collect icon in the top bar
 * opens the collection screen when auto-login is on and otherwise sends the user to login.
 * onTabSelect switches the page and sets that icon's visibility.
 */
package com.selnolor.android.score.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.mine.activity.MyCollectionActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.hot.fragment.HeadlinesCommunityFragment;
import com.selnolor.android.score.hot.fragment.HeadlinesHomeFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @描述 头条主页 新闻+社区
 */
public class HeadlinesMainFragment extends BaseTabsFragment {

    @BindView(R.id.iv_top_collect)
    ImageView ivTopCollect;
    @BindView(R.id.iv_database_search)
    ImageView ivDatabaseSearch;

    public static HeadlinesMainFragment getInstance() {
        return new HeadlinesMainFragment();
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fewer than four tabs get 30dp left and 20dp right padding on the indicator. With the two
        // fixed tabs from setTabs, this is the branch taken.
        if (mTabs != null && mTabs.length < 4) {
            mIndicator.setPadding(ResourceUtils.dp2px(30), 0, ResourceUtils.dp2px(20), 0);
        } else {
            mIndicator.setPadding(0, 0, 0, 0);
        }
        ivTopCollect.setOnClickListener(view -> {
            // Only the auto-login flag decides access. Otherwise the login screen opens and a
            // "please log in" (请先登录) toast is shown.
            if (LoginService.isAutoLogin()) {
                MyCollectionActivity.enter(getActivity());
            } else {
                LoginActivity.enterLogin(getActivity());
                toast("请先登录");
            }
        });
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#555555"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        // Selected titles grow from 16 to 18 and turn bold, which sets the active tab apart from
        // the others.
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);
        titleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        titleView.setOnClickListener(view -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected String[] setTabs() {
        List<String> tabs = new ArrayList();
        tabs.add("头条");
        tabs.add("社区");
        // Assigns mTabs directly and returns the same array, so initViews, createTitleView and
        // onTabSelect all index into this two-item list.
        mTabs = tabs.toArray(new String[0]);
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> tabs = new ArrayList();
        tabs.add(HeadlinesHomeFragment.getInstance());
        tabs.add(HeadlinesCommunityFragment.getInstance());
        return tabs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_score_main;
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
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
        // Both current tab names show the collect icon, and any other title would hide it, so a
        // new tab needs an entry here to keep the icon.
        if (mTabs[index].equals("头条") || mTabs[index].equals("社区")) {
            ivTopCollect.setVisibility(View.VISIBLE);
        } else {
            ivTopCollect.setVisibility(View.GONE);
        }
    }
}
