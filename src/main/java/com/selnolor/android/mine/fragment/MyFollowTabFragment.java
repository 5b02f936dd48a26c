/*
 * Hosts four follow-list fragments in the tab pager that BaseTabsFragment provides, with a custom
 * rounded indicator and custom title views. setTabs returns mTitles and setFragments builds the
 * fragments in the same order, so title i labels fragment i. Tapping a title calls onTabSelect,
 * which moves the pager to that index. The offscreen limit equals the tab count, so the pager
 * keeps the other pages around instead of recreating them on each switch.
 */
package com.selnolor.android.mine.fragment;

import android.content.Context;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyFollowTabFragment extends BaseTabsFragment {

    /**
     * The order must match setFragments: title i is shown for list entry i.
     */
    private String[] mTitles = {"主播", "专家", "作者", "用户"};
    /**
     * The four fields are reassigned each time setFragments builds the list.
     */
    private AttentionAuthorFragment mAuthorFragment;
    private AttentionAnchorFragment mAnchorFragment;
    private AttentionExpertFragment mExpertFragment;
    private AttentionUserFragment mUserFragment;

    public static MyFollowTabFragment getInstance() {
        return new MyFollowTabFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A limit of mTitles.length, which is 4, covers every page on either side of the current
        // one.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow_tab_layout;
    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Added in the same order as mTitles: anchor, expert, author, user.
        List<Fragment> list = new ArrayList<>();
        mAnchorFragment = AttentionAnchorFragment.getInstance();
        mExpertFragment = AttentionExpertFragment.getInstance();
        mAuthorFragment = AttentionAuthorFragment.getInstance();
        mUserFragment = AttentionUserFragment.getInstance();
        list.add(mAnchorFragment);
        list.add(mExpertFragment);
        list.add(mAuthorFragment);
        list.add(mUserFragment);
        return list;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * 实现自定义的导航栏指示器
     */
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Builds a pill 54 dp wide and 22 dp high with 12 dp corners, filled with c_FFEEF5 on a
        // transparent background and offset 8 dp.
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(ResourceUtils.dp2px(22));
        indicator.setLineWidth(ResourceUtils.dp2px(54));
        indicator.setRoundRadius(ResourceUtils.dp2px(12));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        indicator.setYOffset(ResourceUtils.dp2px(8));
        return indicator;
    }

    /**
     * 实现自定义样式的导航栏Item
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.c_A0A7B6));
        titleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected states use the same size and typeface, so only the color marks the
        // selected tab.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        // A click on a title routes through onTabSelect with the index captured when the view was
        // made.
        titleView.setOnClickListener(view -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }
}
