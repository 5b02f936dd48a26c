/*
 * Builds the football tab screen with four fixed tabs: live (即时), results (赛果), schedule (赛程) and
 * follow (关注). Titles from getTabByMenu and pages from setFragments are paired by index. The last
 * title is wrapped in a badge backed by one TextView that is created once and then reused.
 * refreshAttentionCount asks AttentionService for the follow count and posts it to the UI thread,
 * where setAttentionCount sizes, fills and shows or hides the badge. Tabs draw a short rounded
 * underline, and each resume sets up the settings and select buttons that live in the host
 * activity.
 */
package com.selnolor.android.score.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.competition.fragment.FbRaceResultFragment;
import com.selnolor.android.competition.fragment.FbRaceScheduleFragment;
import com.selnolor.android.score.football.fragment.FBAttentionFragment;
import com.selnolor.android.score.football.fragment.FBImdlFragment;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.select.main.SelectMainActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * @description 足球赛事主页的视图 包含 即时赛果赛程关注
 */
public class FootballMainFragment extends BaseTabsFragment {

    /**
     * Badge shown on the follow tab. It is null until createTitleView builds the last tab, and
     * setAttentionCount ignores counts that arrive before then.
     */
    private TextView tvAttentionCount;

    public static FootballMainFragment getInstance() {
        return new FootballMainFragment();
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Fixed-width underline 20dp wide and 3dp tall, with 1.5dp rounded corners and a 3dp
        // vertical offset. Its start edge accelerates and its end edge decelerates as it slides
        // between tabs.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setBackgroundColor(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        titleView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        // Sets the page directly and then again through onTabSelect, which does the same thing, so
        // a click selects the tapped tab either way.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        // This relies on 关注 being the last entry in both getTabByMenu and setFragments; reordering
        // either list moves the badge onto another tab.
        if (index == mTabs.length - 1) {//如果是关注的话  需添加对应的需要角标数字
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            initAttentionCountView();
            // Detaches the shared badge from any earlier wrapper, because a view can have only one
            // parent.
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(titleView);
            badgePagerTitleView.setAutoCancelBadge(false);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            // Places the badge at the right edge of the title, 6dp above the top of its content.
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(6)));
            return badgePagerTitleView;
        }
        return titleView;
    }

    @Override
    protected String[] setTabs() {
        return getTabByMenu();
    }


    /**
     * 固定的选项卡名
     */
    private String[] getTabByMenu() {
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("即时");
        tabs.add("赛果");
        tabs.add("赛程");
        tabs.add("关注");
        return tabs.toArray(new String[0]);
    }

    @Override
    protected List<Fragment> setFragments() {
        // Must keep the same order as getTabByMenu; index 3 is the follow page that carries the
        // badge.
        List<Fragment> tabs = new ArrayList();
        tabs.add(FBImdlFragment.getInstance());
        tabs.add(FbRaceResultFragment.getInstance());
        tabs.add(FbRaceScheduleFragment.getInstance());
        tabs.add(FBAttentionFragment.getInstance());
        return tabs;
    }


    @Override
    protected void onLazyLoad() {
    }


    /**
     * Creates the badge once, as a 13dp circle with white 10sp text and no text set; later calls
     * return early and leave the same view in place.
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
        tvAttentionCount.setTextSize(10);
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    @Override
    protected void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both helpers look the buttons up in the host activity's layout, so that layout must
        // contain R.id.settings and R.id.selectBtn. They run again on every resume.
        setSettingsBtnVisibility();
        setSelectBtnOnClickListener();
    }

    private void setSettingsBtnVisibility() {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.settings).setVisibility(View.VISIBLE);
        }
    }

    private void setSelectBtnOnClickListener() {
        if (getActivity() != null) {
            getActivity().findViewById(R.id.selectBtn).setOnClickListener(view -> startActivity(new Intent(getActivity(), SelectMainActivity.class)));
        }
    }


    public void refreshAttentionCount() {
        // The result is posted to the UI thread because the callback may not run on it. Nothing
        // happens when the fragment has no activity.
        new AttentionService().getAttemtionCount(getTsNumbers -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> setAttentionCount(getTsNumbers));
            }
        });
    }

    public void setAttentionCount(int count) {
        if (tvAttentionCount == null) {
            return;
        }
        // A zero count hides the badge.
        if (count == 0) {
            tvAttentionCount.setVisibility(View.GONE);
            return;
        }
        // Counts above 99 show as "99+". One character keeps the 13dp circle; two or three
        // characters get a rounded background as wide as the measured text plus 10dp. For example,
        // 150 becomes "99+" and that text is measured before the padding is added.
        String text = count > 99 ? "99+" : String.valueOf(count);
        float flaotTextWidth = tvAttentionCount.getPaint().measureText(text);
        Log.w(TAG, "文字长度:" + flaotTextWidth);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13));
        if (text.length() == 1) {
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (flaotTextWidth + ResourceUtils.dp2px(10)), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(text);
        // Unlike the basketball badge, a nonzero count is shown whichever tab is selected.
        tvAttentionCount.setVisibility(View.VISIBLE);

    }
}
