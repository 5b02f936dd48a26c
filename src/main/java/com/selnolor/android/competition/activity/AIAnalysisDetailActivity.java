/*
 * A six-tab analysis screen where each tab title at index i shows fragment i, with six titles from
 * setTabs paired by position with six fragments from setFragments. The first tab comes from the
 * "position" intent extra. Title taps go through onTabSelect to the pager. The calendar button
 * keeps one shared date string, starting from DateUtils.getDate(). A newly picked date is handed
 * to whichever of tabs 0 to 4 is visible.
 */
package com.selnolor.android.competition.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.competition.fragment.AiChaseFragment;
import com.selnolor.android.competition.fragment.AiConclusionFragment;
import com.selnolor.android.competition.fragment.AiGoalsFragment;
import com.selnolor.android.competition.fragment.AiPoissonFragment;
import com.selnolor.android.competition.fragment.AiStandardFragment;
import com.selnolor.android.competition.fragment.AiTrendsFragment;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.RedPointTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AIAnalysisDetailActivity extends BaseTabActivity {

    /**
     * Replaced by a new dialog on every calendar tap, so only the latest one is referenced here.
     */
    private CalendarDialog dialog;
    /**
     * Preselected in each new calendar dialog and compared with each pick, so choosing the current
     * date again does nothing.
     */
    private String mDateValues;
    /**
     * Index of the tab the intent or a title tap chose; a swipe does not change it.
     */
    private int position;
    /**
     * Holds the same array that setTabs returns, while createTitleView reads its titles from
     * mTabs.
     */
    private String[] mTitles;

    @Override
    protected void initData() {
        mDateValues = DateUtils.getDate();
    }

    @Override
    protected void initView() {
        super.initView();
        // Without the extra this is 0 (机构动向), and the value is passed to setCurrentItem unchecked.
        position = getIntent().getIntExtra("position", 0);
        // Runs after the base initView, so the stored tab is applied only after the base setup.
        mViewPager.setCurrentItem(position);
        tvTitle.setText("AI大数据分析比赛辅助器");
    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments, because onCalendar casts mFragments.get(i) using
        // these same indices.
        List<String> data = new ArrayList<>();
        data.add("机构动向");
        data.add("进球憧憬");
        data.add("AI追击");
        data.add("标准精选");
        data.add("泊松分布");
        data.add("结论");
        mTitles = data.toArray(new String[0]);
        return mTitles;
    }

    @Override
    protected List<Fragment> setFragments() {
        // If these six entries are reordered, the casts in onCalendar's switch fail with
        // ClassCastException.
        List<Fragment> fragments = new ArrayList<>();
        AiTrendsFragment trendsFragment = new AiTrendsFragment();
        AiGoalsFragment goalsFragment = new AiGoalsFragment();
        AiChaseFragment chaseFragment = new AiChaseFragment();
        AiStandardFragment standardFragment = new AiStandardFragment();
        AiPoissonFragment poissonFragment = new AiPoissonFragment();
        fragments.add(trendsFragment);
        fragments.add(goalsFragment);
        fragments.add(chaseFragment);
        fragments.add(standardFragment);
        fragments.add(poissonFragment);
        fragments.add(new AiConclusionFragment());
        return fragments;
    }

    @Override
    protected void onTabSelect(int index) {
        // Updates position before moving the pager, so the field follows title taps as well as the
        // intent.
        position = index;
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Builds a 30dp-tall indicator with 16dp corner radius in c_FFEEF5 on a transparent
        // background, shifted 4dp on the y axis.
        RoundCornerIndicator roundCornerIndicator = new RoundCornerIndicator(context);
        roundCornerIndicator.setLineHeight(ResourceUtils.dp2px(30.0F));
        roundCornerIndicator.setRoundRadius(ResourceUtils.dp2px(16.0F));
        roundCornerIndicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        roundCornerIndicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        roundCornerIndicator.setYOffset(ResourceUtils.dp2px(4.0F));
        return roundCornerIndicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        // Both states use size 14, so only the bold face marks the selected title.
        RedPointTextPagerTitleView titleView = new RedPointTextPagerTitleView(context);
        titleView.setTitleText(mTabs[index]);
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // The lambda captures this title's index, so tapping the third title calls onTabSelect(2).
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    @OnClick(R.id.iv_right)
    public void onCalendar() {
        dialog = new CalendarDialog(this, mDateValues, 4);
        dialog.setOnSelectListener(date -> {
            // A null or unchanged pick returns before any fragment is told, so nothing reloads for
            // it.
            if (date == null || mDateValues.equals(date)) {
                return;
            }
            // Stored before dispatch, so the next dialog opens on this date whichever tab receives
            // it.
            mDateValues = date;
            // Only the visible tab's fragment is told (called directly: BusUtils has no registered
            // subscribers without its Gradle plugin). The other tabs keep their earlier date even
            // though mDateValues is shared. The 结论 tab (5) takes no date.
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    ((AiTrendsFragment) mFragments.get(0)).updateValue(date);
                    break;
                case 1:
                    ((AiGoalsFragment) mFragments.get(1)).updateValue(date);
                    break;
                case 2:
                    ((AiChaseFragment) mFragments.get(2)).updateValue(date);
                    break;
                case 3:
                    ((AiStandardFragment) mFragments.get(3)).updateValue(date);
                    break;
                case 4:
                    ((AiPoissonFragment) mFragments.get(4)).updateValue(date);
                    break;
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_analysis_detail;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
