/*
 * Football player detail screen built on the shared collapsing-header tab activity. It reads
 * sport, league and player ids from the launching intent and loads the player's season list first,
 * then the basic profile, so the first season is already known when the profile arrives. The
 * profile fills the header views and gives the player id and current season to the two tab
 * fragments. Tapping the season label opens a wheel picker whose choice updates the label and the
 * match fragment. Tab titles in setTabs and pages in setFragments are paired by index, so their
 * order must match.
 */
package com.selnolor.android.data.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBPlayerBasicResponse;
import com.selnolor.android.data.entity.FBPlayerMatchYearResponse;
import com.selnolor.android.data.player.fragment.FBPlayerMatchFragment;
import com.selnolor.android.data.player.fragment.FBPlayerOverviewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.CommonUtils;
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
 * 足球
 */
public class FBPlayerDetailActivity extends PlayerDetailActivity {
    /**
     * Wheel row of the last confirmed season, passed to setSelectOptions so that a reopened picker
     * starts on the previous choice.
     */
    private int defaultIndex = 0;
    /**
     * Season labels in the order the season request returns them; the list is cleared and refilled
     * on each success and serves both as the picker rows and as the source of yearValue.
     */
    private List<String> popupList = new ArrayList<>();
    private Integer type;
    private Integer leagueId;
    private Integer playerId;
    /**
     * Season sent to the match fragment. It starts empty and becomes the first entry of popupList
     * once seasons load, so if the season request errors, fails or returns no data, setPageInfo
     * passes the empty string.
     */
    private String yearValue = "";

    /**
     * Assigned in setFragments; setPageInfo and the picker callback dereference both fragments, so
     * setFragments must have run before any response or picker choice arrives.
     */
    private FBPlayerOverviewFragment overviewFragment;
    private FBPlayerMatchFragment matchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to sport type 1 and to league and player id 0.
        this.type = getIntent().getIntExtra(SPORT_TYPE, 1);
        this.leagueId = getIntent().getIntExtra(LEAGUE_ID, 0);
        this.playerId = getIntent().getIntExtra(PLAYER_ID, 0);
        // Only the season request starts here. Basic info is requested from its callbacks,
        // so it follows the season call whether that call succeeds, errors or fails.
        getYearData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvLeagueYear.setOnClickListener(v->showYearDialog());
    }

    private void getYearData() {
        Api.requestFBPlayerMatchYear(playerId, new RequestCallback<FBPlayerMatchYearResponse>() {
            @Override
            public void onSucceed(FBPlayerMatchYearResponse bean) {
                // Clearing first keeps a repeated call from appending a second copy of every
                // season.
                if (!popupList.isEmpty()) {
                    popupList.clear();
                }
                // A null bean or null data leaves the list empty and yearValue unchanged;
                // otherwise the first season becomes the default, e.g. data [A, B] sets yearValue
                // and the label to A.
                if (bean != null && bean.getData() != null) {
                    popupList.addAll(bean.getData());
                    if (!popupList.isEmpty()) {
                        yearValue = popupList.get(0);
                        tvLeagueYear.setText(yearValue);
                    }
                }
                getFBPlayerBasicInfo();
            }

            @Override
            public void onError() {
                getFBPlayerBasicInfo();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getFBPlayerBasicInfo();
            }
        });
    }

    /**
     * Requests the profile for leagueId and playerId; only a non-null success response reaches
     * setPageInfo, and errors and failures leave the header as the layout defines it.
     */
    private void getFBPlayerBasicInfo() {
        Api.requestFBPlayerBasicInfo(leagueId, playerId, new RequestCallback<FBPlayerBasicResponse>() {
            @Override
            public void onSucceed(FBPlayerBasicResponse response) {
                if (response != null) {
                    setPageInfo(response);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });

    }

    /**
     * Header text and images change only when the response data is present, and each name
     * overwrites its view only when StringUtils.isNotNull accepts it. The same image goes to both
     * the collapsed toolbar logo and the expanded logo. The dark backgrounds are applied whether
     * or not data is present.
     */
    private void setPageInfo(FBPlayerBasicResponse response) {
        if (response.getData() != null) {
            ImageUtils.load(response.getData().getImage(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
            ImageUtils.load(response.getData().getImage(), R.drawable.icon_team_default, mIvLeagueLogo);
            if (StringUtils.isNotNull(response.getData().getNameZh())) {
                tvLeagueNameToolbar.setText(response.getData().getNameZh());
                tvLeagueName.setText(response.getData().getNameZh());
            }
            if (StringUtils.isNotNull(response.getData().getNameEn())) {
                tvLeagueNameEn.setText(response.getData().getNameEn());
            }
            tvPlayerNum.setText(response.getData().getShirtNumber() + "");
            tvPlayerPosition.setText(CommonUtils.convertPositionToChinese(response.getData().getPosition()));
        }
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));

        // The overview fragment receives the data even when it is null; the match fragment
        // receives player id 0 when the data or its id is missing, and then the current season.
        overviewFragment.setTopInfo(response.getData());
        if (response.getData()!=null && response.getData().getPlayerId()!=null) {
            matchFragment.setMatchPlayerId(response.getData().getPlayerId());
        } else {
            matchFragment.setMatchPlayerId(0);
        }
        matchFragment.setMatchYearValue(yearValue);
    }

    /**
     * 赛季选择对话框
     */
    private void showYearDialog() {
        // With no seasons loaded, a network-error toast is shown instead of an empty picker.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView pvOptions =
                new OptionsPickerBuilder(this,
                        (options1, options2, options3, v) -> {
                            // options1 is the chosen row of the single column filled from
                            // popupList, so it indexes that list directly, e.g. picking the second
                            // row sets defaultIndex to 1 and yearValue to popupList.get(1), and
                            // the next picker opens on that row.
                            this.defaultIndex = options1;
                            this.yearValue = popupList.get(options1);
                            tvLeagueYear.setText(yearValue);
                            matchFragment.setMatchYearValue(yearValue);
                        })
                        .setTitleText("")
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setBgColor(Color.parseColor("#F3F3F3"))
                        .setTitleColor(Color.BLACK)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setSelectOptions(defaultIndex)
                        .setCancelColor(Color.parseColor("#999999"))
                        .setSubmitColor(Color.parseColor("#E3B485"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0x00000000)
                        .build();
        // A new picker is built on every tap, so it always shows the current season list.
        pvOptions.setPicker(popupList);
        pvOptions.show();
    }

    @Override
    protected String[] setTabs() {
        // Titles are kept in mTabs because createTitleView reads them by index; index 0 pairs with
        // the overview page and index 1 with the match page.
        mTabs = new String[]{
                "概况",
                "比赛"
        };
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Created here and kept in fields so that later responses can reach the same instances the
        // pager shows.
        overviewFragment = new FBPlayerOverviewFragment();
        matchFragment = new FBPlayerMatchFragment();
        fragments.add(overviewFragment);
        fragments.add(matchFragment);
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {
        // Title clicks route here and move the pager to the tapped page.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below rather than at the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // 设置进度条的高度
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // 设置进度条的宽度
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        // 设置选中切换色值
        indicator.setColors(getResources().getColor(R.color.white));
        // 设置背景
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        // 设置圆角
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        // 设置进度条与底部的距离
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        pagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT);
        pagerTitleView.setNormalSize(14);
        pagerTitleView.setSelectedSize(14);
        // Each title's click passes its own index, so tapping a title selects the page at the same
        // position.
        pagerTitleView.setOnClickListener(v -> onTabSelect(index));
        // A width of 0 with weight 1 splits the title bar evenly among the tabs.
        pagerTitleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return pagerTitleView;
    }
}
