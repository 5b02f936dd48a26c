/*
 * Hosts a three-tab notification centre on BaseTabActivity. It supplies the tab titles, the three
 * message fragments in the same order, and the indicator and title views for the tab strip. A
 * click on a title routes through onTabSelect to the pager. The position in mTitles must match the
 * position in mFragmentList, because a tab index selects the matching page.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.message.fragment.AllMessageFragment;
import com.selnolor.android.message.fragment.FeedBackMessageFragment;
import com.selnolor.android.message.fragment.SystemsMessageFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 消息通知中心
 */
public class NoticeActivity extends BaseTabActivity {
    /**
     * Reused list. It is cleared in setFragments so that repeated calls do not stack duplicate
     * fragments.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Index 0 is all messages, 1 is system and 2 is feedback. This order must match the fragments
     * added in setFragments.
     */
    private String[] mTitles = {"全部消息", "系统", "反馈"};

    private AllMessageFragment mAllMessageFragment;
    private SystemsMessageFragment mSystemsMessageFragment;
    private FeedBackMessageFragment mFeedBackMessageFragment;

    /**
     * Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void enter(Context ctx) {
        Intent intent = new Intent(ctx, NoticeActivity.class);
        if (ctx instanceof Activity) {
            ctx.startActivity(intent);
        } else {
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("消息通知");
        // With three pages and a limit of 3, every tab's fragment stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String[] setTabs() {
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Creates fresh fragment instances on every call and keeps a reference to each.
        mFragmentList.clear();
        mAllMessageFragment = AllMessageFragment.getInstance();
        mSystemsMessageFragment = SystemsMessageFragment.getInstance();
        mFeedBackMessageFragment = FeedBackMessageFragment.getInstance();
        mFragmentList.add(mAllMessageFragment);
        mFragmentList.add(mSystemsMessageFragment);
        mFragmentList.add(mFeedBackMessageFragment);
        return mFragmentList;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below, not at the width of the
        // tab text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0F));
        indicator.setColors(getResources().getColor(R.color.c_e3ae74));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setYOffset(UIUtil.dip2px(context, 1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Uses the index the tab strip passes in to pick the title from the base class's mTabs
        // array.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.c_666666));
        titleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Size and typeface are the same in both states, so selecting a tab changes only its
        // colour, from c_666666 to c_e3ae74.
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0);
        // Each title captures its own index, so a tap moves the pager straight to that page.
        titleView.setOnClickListener(view -> onTabSelect(index));
        return titleView;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }
}
