/*
 * Builds the basketball tab screen. setTabs and setFragments check the same MenuUtil switches in
 * the same order, so title i and page i always match, and the favourites tab (收藏) is always last.
 * createTitleView wraps the favourites title in a badge, and one TextView is reused as that badge
 * each time the titles are rebuilt. On every resume BBAttentionService is asked for the count, and
 * the result is posted to the UI thread. There setAttentionCount sizes the badge, and
 * setTvAttentionVisible hides it while the favourites page is selected or the count is zero. Each
 * page change also tells the parent CompetitionFragment whether favourites is the page now
 * showing.
 */
package com.selnolor.android.score.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.competition.activity.BBSetingActivity;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.score.basketball.main.BBAttentionFragment;
import com.selnolor.android.score.basketball.main.BBImdlFragment;
import com.selnolor.android.score.basketball.main.BBProcessFragment;
import com.selnolor.android.score.basketball.main.BBResultFragment;
import com.selnolor.android.score.basketball.service.BBAttentionService;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * @description 篮球主页的视图 包含 完整、热门、进行中、赛程、赛果、收藏
 */
public class BasketballMainFragment extends BaseTabsFragment {
    /**
     * Tab titles filled by setTabs and returned by getTabs. initViews reads its length, so setTabs
     * must have run before initViews.
     */
    private String[] mTitles;
    /**
     * Badge for the favourites tab, created once and reused. setTvAttentionVisible treats the text
     * "0" in it as meaning there are no favourites.
     */
    private TextView tvAttentionCount;

    public static BasketballMainFragment getInstance() {
        return new BasketballMainFragment();
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ImageView iv = mRootView.findViewById(R.id.fb_set_btn);
        //设置按钮点击事件
        iv.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), BBSetingActivity.class)));
        // Keeps every tab page alive when it is off screen, so moving between tabs does not
        // rebuild the pages.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-checks the badge for the newly selected page, then tells the parent whether
                // the favourites page is showing. The cast requires this fragment to sit inside a
                // CompetitionFragment.
                setTvAttentionVisible();
                ((CompetitionFragment) getParentFragment()).setBackCheckState(mFragments.get(position) instanceof BBAttentionFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Picks the starting tab. When the hot tab (热门) is shown, it is at index 1 if the full tab
        // (完整) comes before it and at index 0 otherwise, so both branches land on hot. With hot
        // hidden, the first tab is used. Example: live and hot both on gives titles 完整, 热门, … and
        // position 1.
        int position;
        if (!MenuUtil.displayHotMatch()) {
            position = 0;
        } else {
            if (MenuUtil.displayLiveMatch()) {
                position = 1;
            } else {
                position = 0;
            }
        }
        // setTabs always appends 收藏, so this check passes once the titles exist.
        if (getTabs().length > 0) {
            setCurrentItem(position);
        }
    }

    @Override
    protected String[] setTabs() {
        // The conditions and their order must stay identical to setFragments, because
        // createTitleView pairs title index i with page index i.
        List<String> tabs = new ArrayList();

        if (MenuUtil.displayLiveMatch()) {
            tabs.add("完整");
        }
        if (MenuUtil.displayHotMatch()) {
            tabs.add("热门");
        }
        if (MenuUtil.displayOngoingMatch()) {
            tabs.add("进行中");
        }
        if (MenuUtil.displayFutureMatch()) {
            tabs.add("赛程");
        }
        if (MenuUtil.displayEndMatch()) {
            tabs.add("赛果");
        }
        // Favourites is added without any condition, so the title list is never empty.
        tabs.add("收藏");
        mTitles=tabs.toArray(new String[0]);
        return mTitles;
    }
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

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
        titleView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        titleView.setOnClickListener(view -> onTabSelect(index));
        // Only the favourites page gets the badge wrapper. The check is by page type rather than
        // by index, since the number of tabs in front of it depends on the menu switches.
        if (mFragments.get(index) instanceof BBAttentionFragment) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            initAttentionCountView();
            // The shared badge may still hang on a wrapper left from an earlier title rebuild.
            // Android allows a view only one parent, so the badge is detached before it is
            // attached again.
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(titleView);
            badgePagerTitleView.setAutoCancelBadge(false);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            // Places the badge at the right edge of the title, 2dp above the top of its content.
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(2)));
            return badgePagerTitleView;
        }

        return titleView;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> res = new ArrayList();
        if (MenuUtil.displayLiveMatch()) {
            // The same BBImdlFragment class serves the first three tabs; only the argument tells
            // them apart.
            res.add(BBImdlFragment.getInstance(1));
        }
        if (MenuUtil.displayHotMatch()) {
            res.add(BBImdlFragment.getInstance(2));
        }
        if (MenuUtil.displayOngoingMatch()) {
            res.add(BBImdlFragment.getInstance(3));
        }
        if (MenuUtil.displayFutureMatch()) {
            res.add(BBProcessFragment.getInstance());
        }
        if (MenuUtil.displayEndMatch()) {
            res.add(BBResultFragment.getInstance());

        }
        res.add(BBAttentionFragment.getInstance());
        return res;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_main_tabs;
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched again on every resume rather than kept from before.
        refreshAttentionCount();
    }

    /**
     * Creates the badge only once: a 13dp white-text circle holding "0". That text keeps it hidden
     * under setTvAttentionVisible until a real count arrives.
     */
    private void initAttentionCountView() {
        if (tvAttentionCount != null) {
            return;
        }
        tvAttentionCount = new TextView(getContext());
        tvAttentionCount.setTextColor(Color.WHITE);
        tvAttentionCount.setGravity(Gravity.CENTER);
        tvAttentionCount.setIncludeFontPadding(false);
        tvAttentionCount.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13)));
        tvAttentionCount.setTextSize(8);
        tvAttentionCount.setText("0");
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    public void refreshAttentionCount() {
        // The callback may run off the main thread, so the view update is posted to the UI thread.
        // It is skipped when the fragment no longer has an activity.
        new BBAttentionService().getAttemtionCount(getTsNumbers -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(getTsNumbers));
            }
        });
    }

    /**
     * Does nothing until createTitleView has built the badge.
     */
    public void setAttentionCount(int count) {
        if (tvAttentionCount == null) {
            return;
        }
        // Zero stores the text "0" as well as hiding the badge, so setTvAttentionVisible keeps it
        // hidden on later page changes.
        if (count == 0) {
            tvAttentionCount.setText("0");
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        // Counts above 99 show as "99+". One digit keeps the 13dp circle. Longer text gets a
        // rounded background as wide as the measured text plus 10dp; for example 25 is measured
        // and then widened by 10dp, and 150 shows "99+".
        String text = count > 99 ? "99+" : String.valueOf(count);
        float flaotTextWidth = tvAttentionCount.getPaint().measureText(text);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13));
        if (text.length() == 1) {
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (flaotTextWidth + ResourceUtils.dp2px(10)), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(text);
        // Visibility is decided last, so a nonzero count stays hidden while the favourites page is
        // selected.
        setTvAttentionVisible();
    }

    private void setTvAttentionVisible() {
        if (tvAttentionCount != null) {
            // Hidden while favourites is selected or the stored text is "0"; on any other page
            // with a count, the badge shows.
            if ((mFragments.get(getViewPagerPosition()) instanceof BBAttentionFragment) || tvAttentionCount.getText().toString().equals("0")) {
                tvAttentionCount.setVisibility(View.GONE);
            } else {
                tvAttentionCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns 0 until the pager exists.
     */
    public int getViewPagerPosition() {
        if (mViewPager == null) {
            return 0;
        }
        return mViewPager.getCurrentItem();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public String[] getTabs() {
        return mTitles;
    }
}
