/*
 * Shows a basketball player's detail screen with two tabs, an overview fragment and a match
 * fragment, on top of the shared player-detail layout. onCreate reads the ids from the intent and
 * requests player info, and on success setPageInfo fills the header views and builds the season
 * list. It passes the whole response to the overview fragment and the first season's id to the
 * match fragment. The season label is visible only on the second tab, and tapping it opens a
 * picker whose choice updates the label and reloads the match fragment. setPageInfo and the picker
 * rely on setFragments having already created both fragments.
 */
package com.selnolor.android.data.player.activity;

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
import com.selnolor.android.data.entity.BBPlayerInfoResponse;
import com.selnolor.android.data.player.fragment.BBPlayerMatchFragment;
import com.selnolor.android.data.player.fragment.BBPlayerOverviewFragment;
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

public class BBPlayerDetailActivity extends PlayerDetailActivity {

    private Integer type;
    private Integer playerId;
    private Integer teamId;

    private BBPlayerOverviewFragment overviewFragment;
    private BBPlayerMatchFragment matchFragment;

    /**
     * Season year labels in server order, filled together with seasonsDTOList so that picker index
     * i always matches seasonsDTOList.get(i).
     */
    private List<String> popupList = new ArrayList<>();
    /**
     * Index of the last picked season, passed to setSelectOptions so the picker reopens on the
     * previous choice.
     */
    private int defaultIndex = 0;
    /**
     * Label currently shown for the season, set from the first season on load and from each later
     * pick.
     */
    private String yearValue = "";
    private int pageIndex = 0;
    private List<BBPlayerInfoResponse.SeasonsDTO> seasonsDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to sport type 1 and ids of 0, and the ids are sent with the
        // info request as they are.
        type = getIntent().getIntExtra("SPORT_TYPE", 1);
        playerId = getIntent().getIntExtra("PLAYER_ID", 0);
        teamId = getIntent().getIntExtra("TEAM_ID", 0);

        // The request is asynchronous, so the views and fragments are filled later, in
        // setPageInfo.
        getBBPlayerInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        // Hidden to match tab 0, where onTabSelect also hides it, and shown only on the match tab.
        tvLeagueYear.setVisibility(View.GONE);
        tvLeagueYear.setOnClickListener(v -> showYearDialog());
    }

    private void showYearDialog() {
        // An empty list means player info has not arrived, failed or had no seasons, so a network
        // error toast is shown instead of an empty picker.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView selectDialog = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both popupList and seasonsDTOList because setPageInfo appends
                // to them in the same loop.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                tvLeagueYear.setText(yearValue);
                String seasonIdStr = seasonsDTOList.get(options1).getSeasonId();
                // A season id may hold several comma-separated ids and only the first is used,
                // e.g. "101,102" gives 101.
                if (seasonIdStr.contains(",")) seasonIdStr = seasonIdStr.split(",")[0];
                //刷新：数据
                matchFragment.setParamsData(playerId, Integer.parseInt(seasonIdStr));
            }
        }).setTitleText("").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#E3B485"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // The picker's items are set on the built view, and only the first column is used.
        selectDialog.setPicker(popupList);
        selectDialog.show();
    }

    /**
     * 获取数据
     */
    private void getBBPlayerInfo() {
        // A null success body is ignored, a failure shows the server message and a network error
        // shows the generic error text.
        Api.requestBBPlayerInfo(playerId, teamId, new RequestCallback<BBPlayerInfoResponse>() {
            @Override
            public void onSucceed(BBPlayerInfoResponse data) {
                if (data != null) setPageInfo(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Fills the header, season list and both fragments from one info response, and is called once
     * per successful request.
     */
    private void setPageInfo(BBPlayerInfoResponse data) {
        ImageUtils.load(data.getPlayerLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(data.getPlayerLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
        if (StringUtils.isNotNull(data.getPlayerName())) {
            tvLeagueNameToolbar.setText(data.getPlayerName());
            tvLeagueName.setText(data.getPlayerName());
        }
        if (StringUtils.isNotNull(data.getNameEn())) {
            tvLeagueNameEn.setText(data.getNameEn());
        }
        // Concatenating with an empty string turns the shirt number into text before it is set.
        tvPlayerNum.setText(data.getShirtNumber() + "");
        tvPlayerPosition.setText(CommonUtils.mapBBPosition(data.getPosition()));
        rlIndicatorBg.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        rlTitleLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        statusBarView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_1D1F2E));
        // The first season becomes the default, giving both the label text and, below, the match
        // fragment's season.
        if (data.getSeasons() != null && !data.getSeasons().isEmpty()) {
            yearValue = data.getSeasons().get(0).getYear();
            tvLeagueYear.setText(yearValue);
            // Items are appended, so each call adds the response's seasons after any already in
            // the list.
            for (BBPlayerInfoResponse.SeasonsDTO season : data.getSeasons()) {
                popupList.add(season.getYear());
                seasonsDTOList.add(season);
            }
        }
        // The overview gets the full response even when there are no seasons.
        overviewFragment.setBasicInfo(data);
        // With no seasons the match fragment is given no player or season parameters.
        if (data.getSeasons() != null && !data.getSeasons().isEmpty()) {
            //获取赛季id
            String seasonIdStr = data.getSeasons().get(0).getSeasonId();
            if (seasonIdStr.contains(",")) seasonIdStr = seasonIdStr.split(",")[0];
            matchFragment.setParamsData(playerId, Integer.parseInt(seasonIdStr));
        }
    }

    @Override
    protected String[] setTabs() {
        // Stored in the inherited mTabs, which createTitleView reads by index, so this order must
        // match setFragments.
        mTabs = new String[]{"概况", "比赛"};
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Fragment order matches setTabs: overview at 0, matches at 1.
        List<Fragment> fragmentsList = new ArrayList<>();
        overviewFragment = new BBPlayerOverviewFragment();
        matchFragment = new BBPlayerMatchFragment();
        fragmentsList.add(overviewFragment);
        fragmentsList.add(matchFragment);
        return fragmentsList;
    }

    @Override
    protected void onTabSelect(int index) {
        // The index is remembered in pageIndex, and the season label's visibility follows the
        // chosen tab.
        pageIndex = index;
        if (index == 0) {
            tvLeagueYear.setVisibility(View.GONE);
        } else {
            tvLeagueYear.setVisibility(View.VISIBLE);
        }
        // Moves the pager as well, so a tap on a title changes the page shown.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // A fixed 28dp by 3dp white line with 2dp rounded ends, sliding with accelerate and
        // decelerate easing between titles.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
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
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView customPagerTitleView = new DiffSizeTextPagerTitleView(context);
        customPagerTitleView.setText(mTabs[index]);
        // Unselected titles use translucent white and selected ones solid white, and face and size
        // are the same in both states, so only the colour changes.
        customPagerTitleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        customPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        customPagerTitleView.setNormalFace(Typeface.DEFAULT);
        customPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        customPagerTitleView.setNormalSize(14);
        customPagerTitleView.setSelectedSize(14);
        // Clicks go through onTabSelect so the pager and the season label visibility change
        // together.
        customPagerTitleView.setOnClickListener(view -> onTabSelect(index));
        // Zero width with weight 1 splits the bar width equally between the two titles.
        customPagerTitleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return customPagerTitleView;
    }
}
