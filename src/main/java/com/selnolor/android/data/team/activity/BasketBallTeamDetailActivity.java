/*
 * Basketball team detail screen: the team, league and season ids come from the launching intent,
 * initData fetches the team info, and setPageInfo fills the header, the season list and the three
 * tab fragments. popupList and map are filled together from the response's seasons, one keyed by
 * year label and the other listing those labels in order. The season picker reads both and pushes
 * the chosen season into the fragments. setFragments must have created the fragments before team
 * info arrives, since setPageInfo and the picker call them directly.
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
import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBTeamInfoModel;
import com.selnolor.android.data.entity.CustomParams;
import com.selnolor.android.data.team.fragment.BBTeamLineUpFragment;
import com.selnolor.android.data.team.fragment.BBTeamOverviewFragment;
import com.selnolor.android.data.team.fragment.BBTeamScheduleFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Basketball team detail with overview, schedule and lineup tabs. A season picker hands the chosen
 * season to the three tabs by direct calls (BusUtils has no registered subscribers without its
 * Gradle plugin).
 */
public class BasketBallTeamDetailActivity extends TeamDetailActivity {

    /**
     * The picker row to preselect, set on load from the response year and on each pick.
     */
    private int defaultIndex = 0;
    /**
     * Year labels in response order; this list stays empty until team info loads, and while it is
     * empty the picker refuses to open.
     */
    private List<String> popupList = new ArrayList<>();
    private String yearValue = "";
    /**
     * Season params keyed by year label; a repeated year overwrites its earlier entry here, while
     * popupList still gains a second row.
     */
    private HashMap<String, CustomParams> map = new HashMap<>();

    /**
     * The three tabs are assigned in setFragments and are called directly from setPageInfo and the
     * picker.
     */
    private BBTeamLineUpFragment lineUpFragment;
    private BBTeamScheduleFragment scheduleFragment;
    private BBTeamOverviewFragment overviewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the fields are already set when the base
        // class runs; league type defaults to 1 and the ids to 0.
        type =  getIntent().getIntExtra("extras_league_type", 1);
        leagueId = getIntent().getIntExtra("extras_league_id", 0);
        seasonId = getIntent().getIntExtra("extras_season_id", 0);
        teamId = getIntent().getIntExtra("extras_team_id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy.
        BusUtils.register(this);
        tvLeagueYear.setOnClickListener(v->showSeasonDialog());
    }

    private void showSeasonDialog() {
        // With no seasons loaded yet, or after a failed load, a network-error toast is shown
        // instead of an empty picker.
        if(popupList.isEmpty()){
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row; picking row 2, for example, stores 2 so the next
                // opening starts on that row.
                defaultIndex = options1;
                yearValue = popupList.get(defaultIndex);
                // Every label in popupList was put into map in the same loop, so the lookup finds
                // the params for that row.
                CustomParams params = map.get(yearValue);
                // The overview gets the season id alone, the schedule and lineup the full params
                // holding team and season ids.
                overviewFragment.updateOverview(params.getSeasonId());
                scheduleFragment.updateSchedule(params);
                lineUpFragment.updateLineUp(params);
                tvLeagueYear.setText(yearValue);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSelectOptions(defaultIndex)
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#4486fe"))//确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#333333"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // A single list gives a one-column picker of year labels.
        pvOptions.setPicker(popupList);
        pvOptions.show();
    }

    @Override
    protected void initData() {
        // Each of the three callbacks dismisses this loading state.
        showGlobalLoading();
        getBBTeamInfo();
    }

    private void getBBTeamInfo() {
        Api.requestBBTeamInfo(teamId, new RequestCallback<BBTeamInfoModel>() {
            @Override
            public void onSucceed(BBTeamInfoModel data) {
                dismissLoading();
                // A null body leaves the header unchanged and popupList empty, so the season
                // picker stays blocked.
                if(data != null){
                    setPageInfo(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void setPageInfo(BBTeamInfoModel data) {
        // Clearing the list keeps a second load from duplicating the rows; map is not cleared, and
        // the same keys are overwritten.
        if(!popupList.isEmpty()){
            popupList.clear();
        }
        for(BBTeamInfoModel.SeasonsDTO item: data.getSeasons()){
            CustomParams params = new CustomParams();
            params.setTeamId(data.getTeamId());
            params.setSeasonId(item.getSeasonId());
            map.put(item.getYear(), params);
            popupList.add(item.getYear());
        }
        // The label shows the response's year, and the picker opens on it.
        yearValue = data.getYear();
        // indexOf returns -1 when the response year is not among the seasons, for example seasons
        // 2021 and 2022 with year 2023, and Math.max turns that into row 0.
        defaultIndex = Math.max(0, popupList.indexOf(yearValue));
        tvLeagueYear.setText(yearValue);
        ImageUtils.load(data.getLogo(),R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(data.getLogo(),R.drawable.icon_team_default, mIvLeagueLogo);

        // The names are set only when StringUtils.isNotNull accepts them, and otherwise the text
        // the views already hold is kept.
        if(StringUtils.isNotNull(data.getNameZh())){
            tvLeagueNameToolbar.setText(data.getNameZh());
            tvLeagueName.setText(data.getNameZh());
        }
        if(StringUtils.isNotNull(data.getNameEn())){
            tvLeagueNameEn.setText(data.getNameEn());
        }

        // The header, indicator strip, title bar and status bar all take the same blue so that
        // they read as one band.
        appBarLayout.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_bb_team_header));
        mIvHeaderType.setImageResource(R.drawable.bg_basketball_league_detail);
        mIvHeaderBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_0467FE));

        //设置关注
        setAttention(data.getFollow());
        overviewFragment.setMatchData(data.getMatchList());
        // The overview takes the season id as text, built by string concatenation.
        overviewFragment.setSeasonId(data.getSeasonId() + "");
        scheduleFragment.setTeamSeason(data.getTeamId(), data.getSeasonId());
        // The lineup tab also receives the league id, which the schedule tab does not get.
        lineUpFragment.setTeamSeasonId(data.getTeamId(), data.getSeasonId(), data.getLeagueId());
    }

    @Override
    protected String[] setTabs() {
        // The tab order matches the fragment order in setFragments; index 2 is the lineup used by
        // toLineUp.
        mTabs = new String[]{"概况", "赛程", "阵容"};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The overview is built with whatever yearValue holds at creation, and the real season is
        // pushed to it later through setSeasonId.
        overviewFragment = BBTeamOverviewFragment.getInstance(teamId, yearValue);
        scheduleFragment = new BBTeamScheduleFragment();
        lineUpFragment = new BBTeamLineUpFragment();
        fragments.add(overviewFragment);
        fragments.add(scheduleFragment);
        fragments.add(lineUpFragment);
        return fragments;
    }

    @Override
    protected void onTabSelect(int index) {
        //点击下标Tab的逻辑
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        //这里指示器的宽度和颜色设置
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width below, whatever the width of the
        // title.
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
        //这里Tab的点击和字体大小以及颜色设置
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        //未选中时和选择时的字体颜色
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        //未到选择时和选择时的字体样式，是否加粗
          titleView.setNormalFace(Typeface.DEFAULT);
         titleView.setSelectedFace(Typeface.DEFAULT);
        //未到选择时和选择时的字体大小
        titleView.setNormalSize(14);
        // Face and size are equal in both states, so selection changes only the color.
        titleView.setSelectedSize(14);

        titleView.setOnClickListener(view -> onTabSelect(index));
        // Zero width with weight 1 makes the three titles share the bar equally.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return titleView;
    }

    public void toLineUp(){
        // Page 2 is the lineup tab in the order set by setTabs and setFragments.
        mViewPager.setCurrentItem(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance that initView registered.
        BusUtils.unregister(this);
    }
}
