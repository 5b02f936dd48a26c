/*
 * Shows a football team's page: it reads the league, season and team ids from the launching
 * intent, builds three tab fragments with a line indicator, then fetches the team's basic info and
 * fills the header, follow button and season list from it. The season list feeds a wheel picker
 * opened from the year label. Each response and each pick store the chosen season in yearValue and
 * defaultIndex and push it to the tab fragments through updateYearValue. The picker will not open
 * until a response has been stored in basicResponse.
 */
package com.selnolor.android.data.team.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.TeamBasicResponse;
import com.selnolor.android.data.team.fragment.FBTeamLineUpFragment;
import com.selnolor.android.data.team.fragment.FBTeamOverviewFragment;
import com.selnolor.android.data.team.fragment.FBTeamScheduleFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Football variant of the team screen. The season picker and the first loaded season are handed
 * to the three tab fragments by direct calls (BusUtils has no registered subscribers without its
 * Gradle plugin).
 */
public class FootBallTeamDetailActivity extends TeamDetailActivity {
    /**
     * Position of the current season in popupList; it preselects the picker's wheel and each
     * response resets it to 0.
     */
    private int defaultIndex = 0;
    /**
     * Last successful basic-info response; it is null until one arrives, and showSeasonDialog
     * checks for that.
     */
    private TeamBasicResponse basicResponse;
    /**
     * Season labels shown by the picker, refilled from each response.
     */
    private List<String> popupList = new ArrayList<>();
    /**
     * Currently chosen season label; it stays empty until the first response, so setFragments
     * hands the fragments an empty string.
     */
    private String yearValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the ids are already set if the base class
        // builds fragments or loads data during its own onCreate; a missing type falls back to 1,
        // which startActivity maps to this football screen, and missing ids fall back to 0.
        type = getIntent().getIntExtra(TeamDetailActivity.EXTRAS_LEAGUE_TYPE, 1);
        leagueId = getIntent().getIntExtra(TeamDetailActivity.EXTRAS_LEAGUE_ID, 0);
        seasonId = getIntent().getIntExtra(TeamDetailActivity.EXTRAS_SEASON_ID, 0);
        teamId = getIntent().getIntExtra(TeamDetailActivity.EXTRAS_TEAM_ID, 0);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // The year label is the only place that opens the season picker.
        tvLeagueYear.setOnClickListener(v -> {
            showSeasonDialog();
        });
    }

    private void showSeasonDialog() {

        // Without a stored response there are no seasons to list, so a network-error toast is
        // shown instead of an empty picker.
        if (basicResponse == null) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }

        // A new picker is built on every tap. Only the first wheel is filled, so options1 is the
        // index into popupList.
        OptionsPickerView seasonPick = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The stored index makes the next picker open on this season through
                // setSelectOptions; for example, picking the third entry stores 2 here and
                // popupList.get(2) as yearValue.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                // The same three tabs are told in initData.
                updateYearValue(yearValue);
                tvLeagueYear.setText(yearValue);
            }
        })

                .setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)
                .setTitleColor(Color.BLACK)
                .setCancelColor(ResourceUtils.getColorById(R.color.text_gray))
                .setSubmitColor(ResourceUtils.getColorById(R.color.colorPrimary))
                .setTextColorCenter(ResourceUtils.getColorById(R.color.color_fouces_picker))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();

        // This is the same list setPageInfo refills, so the wheel lists the latest response's
        // seasons.
        seasonPick.setPicker(popupList);
        seasonPick.show();
    }

    @Override
    protected void initData() {
        super.initData();
        requestTeamBasicData();
    }

    /**
     * 获取页面头部数据
     */
    private void requestTeamBasicData() {
        // The ids come from the intent; a null result on success is ignored and leaves the page as
        // it was.
        Api.requestTeamBasicInfo(leagueId, seasonId, teamId, new RequestCallback<TeamBasicResponse>() {
            @Override
            public void onSucceed(TeamBasicResponse result) {
                if (result != null) {
                    setPageInfo(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Server failures show the server's message; transport errors show the generic
                // network-error text.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void setPageInfo(TeamBasicResponse teamBasicInfo) {
        // Storing the response here makes the season picker available.
        this.basicResponse = teamBasicInfo;

        // Cleared before refilling so that a reload, such as the one after login, doesn't append
        // the seasons a second time.
        if (!popupList.isEmpty()) {
            popupList.clear();
        }

        popupList.addAll(basicResponse.getYears());

        // The newest load always resets the season to the first entry and hands it to every tab.
        this.defaultIndex = 0;
        this.yearValue = teamBasicInfo.getYears().get(0);
        updateYearValue(yearValue);

        // 年份数据
        tvLeagueYear.setText(teamBasicInfo.getYears().get(0));
        // The same logo URL is loaded into both the collapsed toolbar image and the large header
        // image.
        ImageUtils.load(teamBasicInfo.getLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(teamBasicInfo.getLogo(), R.drawable.icon_team_default, mIvLeagueLogo);

        // 球队icon
        ((FBTeamOverviewFragment) mFragments.get(0)).updateLogo(teamBasicInfo.getLogo());

        // 球队名称
        if (StringUtils.isNotNull(teamBasicInfo.getTeamName())) {
            // A name that fails StringUtils.isNotNull leaves both name views unchanged.
            tvLeagueNameToolbar.setText(teamBasicInfo.getTeamName());
            tvLeagueName.setText(teamBasicInfo.getTeamName());
        }

        // 球队英文名称
        if (StringUtils.isNotNull(teamBasicInfo.getTeamNameEn())) {
            tvLeagueNameEn.setText(teamBasicInfo.getTeamNameEn());
        }

        // The football header styling is applied on each response rather than in initView; one
        // colour resource fills the header image, the indicator strip, the collapsed title bar and
        // the status-bar view.
        appBarLayout.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_fb_team_header));
        mIvHeaderType.setImageResource(R.drawable.bg_football_league_detail);
        mIvHeaderBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_6C0404));

        // 关注状态
        setAttention(basicResponse.getHasAttention());
    }

    /** Like the bus it stands for, it reaches only the tabs that have set up their views (and read their team). */
    private void updateYearValue(String yearValue) {
        // The casts rely on setFragments adding overview, schedule and line-up at positions 0, 1
        // and 2. A tab whose view is still null is skipped and keeps the season it was created
        // with or last received.
        if (mFragments.get(0).getView() != null) ((FBTeamOverviewFragment) mFragments.get(0)).updateYearValue(yearValue);
        if (mFragments.get(1).getView() != null) ((FBTeamScheduleFragment) mFragments.get(1)).updateYearValue(yearValue);
        if (mFragments.get(2).getView() != null) ((FBTeamLineUpFragment) mFragments.get(2)).updateYearValue(yearValue);
    }

    @Override
    protected String[] setTabs() {
        // The titles follow the same order as setFragments, and createTitleView indexes this array
        // by tab position.
        mTabs = new String[]{"概况", "赛程", "阵容"};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        // The order here fixes the indices that updateYearValue and setPageInfo cast against.
        List<Fragment> fragments = new ArrayList<>();
        // Fragments get yearValue as it is at creation, which is "" before the first response.
        // Later seasons reach them through updateYearValue.
        fragments.add(FBTeamOverviewFragment.getInstance(teamId, yearValue));
        fragments.add(FBTeamScheduleFragment.getInstance(teamId, yearValue));
        fragments.add(FBTeamLineUpFragment.getInstance(teamId, yearValue));
        return fragments;
    }

    @Override
    protected void onTabSelect(final int index) {
        // Tapping a title only changes the pager's page.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below instead of the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        // Selection only changes the colour: unselected titles use white with partial alpha
        // (0xaa), while size and typeface are the same in both states.
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setOnClickListener(view -> onTabSelect(index));
        // Zero width with weight 1 splits the navigator evenly among the three titles.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return titleView;
    }
}
