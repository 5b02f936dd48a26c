/*
 * Builds the football tab bar of the score screen from the menu flags, with 收藏 always present as
 * the last tab. setTabs and setFragments run the same flag checks in the same order, so titles and
 * pages line up by index, and initViews opens on 热门 when it is shown. The 收藏 title carries a count
 * badge: refreshAttentionCount fetches the saved-match count, setAttentionCount formats and sizes
 * the badge, and setTvAttentionVisible hides it while the 收藏 tab is selected or the count is zero.
 * Page changes also tell the parent CompetitionFragment whether 收藏 is the current page.
 */
package com.selnolor.android.competition.fragment;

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
import com.selnolor.android.competition.activity.FbSetingActivity;
import com.selnolor.android.score.football.service.AttentionService;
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
 * @description 足球主页的视图 包含 完整、热门、进行中、赛程、赛果、收藏（比分页的“足球”标签）
 */
public class FootballFragment extends BaseTabsFragment {
    /**
     * Filled by setTabs and returned by getTabs; initViews needs it filled before it sets the
     * offscreen limit.
     */
    private String[] mTitles;
    /**
     * Created once and reused; it is the badge view placed on the 收藏 title.
     */
    private TextView tvAttentionCount;

    public static FootballFragment getInstance() {
        return new FootballFragment();
    }

    @Override
    protected boolean setAdjustMode() {
        // False keeps the tabs at their own width, so the bar can scroll instead of squeezing all
        // tabs in.
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        //设置按钮点击事件
        ImageView iv = mRootView.findViewById(R.id.fb_set_btn);
        iv.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), FbSetingActivity.class)));
        // All pages are kept alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The badge hides while its own tab is selected; the hub's "关注" button shows only
                // on the 收藏 tab.
                setTvAttentionVisible();
                ((CompetitionFragment) getParentFragment()).setBackCheckState(mFragments.get(position) instanceof FootballCollectFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on "热门" when it is shown, else on the first tab.
        int position;
        // For example with 完整 and 热门 both shown 热门 is at index 1; with only 热门 shown it is at
        // index 0; with 热门 hidden the first tab is used.
        if (!MenuUtil.displayHotMatch()) {
            position = 0;
        } else {
            if (MenuUtil.displayLiveMatch()) {
                position = 1;
            } else {
                position = 0;
            }
        }
        // The starting tab is set only when the tab list has entries.
        if (getTabs().length > 0) {
            setCurrentItem(position);
        }
    }

    @Override
    protected String[] setTabs() {
        // Titles here and pages in setFragments are matched by index: same flags, same order.
        List<String> tabs = new ArrayList<>();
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
        // 收藏 is added without a flag, so it is always the last tab.
        tabs.add("收藏");
        mTitles = tabs.toArray(new String[0]);
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // FootBallChildTimeFragment types 1/2/3 are 完整/热门/进行中 (child positions 0-2); 赛程,
        // 赛果 and 收藏 set positions 3, 4 and 5 themselves.
        List<Fragment> res = new ArrayList<>();
        if (MenuUtil.displayLiveMatch()) {
            res.add(FootBallChildTimeFragment.newInstance(1));
        }
        if (MenuUtil.displayHotMatch()) {
            res.add(FootBallChildTimeFragment.newInstance(2));
        }
        if (MenuUtil.displayOngoingMatch()) {
            res.add(FootBallChildTimeFragment.newInstance(3));
        }
        if (MenuUtil.displayFutureMatch()) {
            res.add(FbRaceScheduleFragment.getInstance());
        }
        if (MenuUtil.displayEndMatch()) {
            res.add(FbRaceResultFragment.getInstance());
        }
        res.add(FootballCollectFragment.getInstance());
        return res;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator is drawn under the tabs; the selected tab is shown by its title color only.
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
        // A title tap moves the pager to that index through onTabSelect.
        titleView.setOnClickListener(view -> onTabSelect(index));
        // Only the 收藏 tab gets the count badge.
        if (mFragments.get(index) instanceof FootballCollectFragment) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            // The badge view is created on the first call only and reused afterwards.
            initAttentionCountView();
            // The existing badge is taken off any former parent first, because a view can have
            // only one parent when the title views are built again.
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(titleView);
            // The badge is not dropped when its tab is selected; setTvAttentionVisible decides
            // when it shows.
            badgePagerTitleView.setAutoCancelBadge(false);
            // The badge sits at the title text's right edge and 2dp above its top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(2)));
            return badgePagerTitleView;
        }
        return titleView;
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
        // The count is fetched again each time the fragment resumes, so the badge follows changes
        // made on other screens.
        refreshAttentionCount();
    }

    /**
     * Builds the badge only once; later calls keep the existing view.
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
        // "0" marks a hidden badge for setTvAttentionVisible.
        tvAttentionCount.setText("0");
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    public void refreshAttentionCount() {
        // The count is applied on the UI thread; when the fragment has no activity any more the
        // result is dropped.
        new AttentionService().getAttemtionCount(count -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(count));
            }
        });
    }

    public void setAttentionCount(int count) {
        // Before the 收藏 title exists there is no badge, and the count is not stored; the next
        // refresh sets it.
        if (tvAttentionCount == null) {
            return;
        }
        // A zero count stores "0" and hides the badge, which setTvAttentionVisible also reads as
        // hidden.
        if (count == 0) {
            tvAttentionCount.setText("0");
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        // Counts above 99 are capped to "99+"; longer text gets a pill instead of the circle.
        String text = count > 99 ? "99+" : String.valueOf(count);
        float textWidth = tvAttentionCount.getPaint().measureText(text);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13));
        if (text.length() == 1) {
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (textWidth + ResourceUtils.dp2px(10)), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(text);
        setTvAttentionVisible();
    }

    private void setTvAttentionVisible() {
        if (tvAttentionCount != null) {
            // Hidden while 收藏 itself is the selected page or while the text is "0"; shown
            // otherwise.
            if ((mFragments.get(getViewPagerPosition()) instanceof FootballCollectFragment) || tvAttentionCount.getText().toString().equals("0")) {
                tvAttentionCount.setVisibility(View.GONE);
            } else {
                tvAttentionCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getViewPagerPosition() {
        // Before the pager exists the first tab is assumed.
        if (mViewPager == null) {
            return 0;
        }
        return mViewPager.getCurrentItem();
    }

    /**
     * 收藏为空时“去收藏”：切到第一个标签（显示时为“完整”）
     */
    public void enterFBAllFragment() {
        // Index 0 is the first tab, which is 完整 only when that tab is shown.
        onTabSelect(0);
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
