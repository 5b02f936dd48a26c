/*
 * Football league detail screen that reads the league type, league id and season id from the
 * intent and then fetches the league's process-group data for that season. On success,
 * setHeaderInfo stores the response and rebuilds the year list, the five tabs with their
 * fragments, the header colours and texts, and then runs initView again. After that the callback
 * pushes the overview data and the stage and round into the schedule fragment, and for type 1
 * leagues also the round list and the score arguments. Picking another season in the wheel picker
 * changes curSeasonId and fetches again, while the add button posts a hot-league update unless the
 * league is already hot. setFragments and setTabs return null because tabs and fragments exist
 * only after the response arrives.
 */
package com.selnolor.android.data.select.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.data.select.fragment.FBCupScheduleFragment;
import com.selnolor.android.data.select.fragment.FBLeagueBestFragment;
import com.selnolor.android.data.select.fragment.FBLeagueDataFragment;
import com.selnolor.android.data.select.fragment.FBLeagueScheduleFragment;
import com.selnolor.android.data.select.fragment.FBLeagueScoreFragment;
import com.selnolor.android.data.select.fragment.FBOverviewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.entity.HeadlineTypeBean;
import com.selnolor.android.score.hot.fragment.HeadlinesDatabaseFragment;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.bottompopumenu.SingleWheelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FootballLeagueDetailsActivity extends LeagueDetailsActivity {
    private List<DataProcessGroupRes.DataBean.YearsListBean> yearInfoList = new ArrayList<>();
    private FBOverviewFragment mOverviewFragment;
    private FBLeagueScheduleFragment scheduleFragment;
    private FBLeagueScoreFragment scoreFragment;
    private DataProcessGroupRes.DataBean leagueInfoData;
    private int defaultIndex = 0;
    private int curRound;
    private String nameZh;
    private SingleWheelPopupWindow singleWheelPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the fields already hold intent values during the
        // superclass setup; missing extras give type 1 and ids 0, and updateLeagueHot rejects a
        // league id of 0.
        type = getIntent().getIntExtra("extra_league_type", 1);
        leagueId = getIntent().getIntExtra("extra_league_id", 0);
        curSeasonId = getIntent().getIntExtra("extra_cur_season_id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Returns early when hotList is empty, or when it has an entry with this league id, this
        // type as its sport id and dbHot 1. Otherwise it posts the toggle. initView runs again
        // after each load, and setOnClickListener replaces the old listener.
        tvAddLeague.setOnClickListener(view -> {
            if(hotList.isEmpty()){
                return;
            }
            for (HotLeagueBean leagueInfo : hotList) {
                int leagueId = leagueInfo.getLeagueId();
                int sportId = leagueInfo.getSportId();
                int hotStatus = leagueInfo.getDbHot();
                if (leagueId == this.leagueId && sportId == type && hotStatus == 1) {
                    return;
                }
            }
            updateLeagueHot();
        });

        tvLeagueYear.setOnClickListener(view -> {
            showSeasonDialog();
        });
    }

    @Override
    public void initData() {
        super.initData();
        getLeagueInfoData();
    }

    /**
     * Each call shows the loading state, and each of the three callbacks dismisses it. Any failure
     * shows a toast and leaves the current tabs unchanged.
     */
    private void getLeagueInfoData() {
        showLoading(this);
        Api.requestProcessGroupData(0, leagueId, curSeasonId, new RequestCallback<DataProcessGroupRes>() {
            @Override
            public void onSucceed(DataProcessGroupRes res) {
                dismissLoading();
                if (res != null && res.getData() != null) {
                    runOnUiThread(() -> {
                        // Must run first, because it recreates scheduleFragment and scoreFragment
                        // and sets curStageId, curRound and nameZh, which the next lines read.
                        setHeaderInfo(res.getData());

                        mOverviewFragment.setOverviewData(res.getData());
                        scheduleFragment.updateId(curStageId, curRound);
                        scheduleFragment.setLeagueNameRound(nameZh, curRound);
                        if (leagueInfoData.getType() == 1) {
                            // Rounds come from the first stage of the first season in the
                            // response, and this is done only for type 1 leagues.
                            List<Integer> rounds = leagueInfoData.getSeasons().get(0).getStageRes().get(0).getRounds();
                            scheduleFragment.setRoundData(rounds);
                            scoreFragment.updateArgs(curStageId, curRound, leagueInfoData.getType());
                        }
                    });
                } else {
                    ToastUtils.showCenter("获取当前联赛信息失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("获取当前联赛信息失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("获取当前联赛信息失败");
            }
        });
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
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
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setOnClickListener(view -> {
            onTabSelect(position);
        });
        return titleView;
    }

    @Override
    protected List<Fragment> setFragments() {
        // Null on purpose: mFragments and mTabs are assigned in setHeaderInfo once the league data
        // is loaded.
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    /**
     * Replaces the whole tab set on every successful load, so a season change gives new fragment
     * instances built with the new curSeasonId and curStageId.
     */
    private void setHeaderInfo(DataProcessGroupRes.DataBean infoData) {
        this.leagueInfoData = infoData;
        setYearList();
        curStageId = infoData.getCurStageId();
        sportId = infoData.getSportId();
        curSeasonId = infoData.getSelectSeasonId();
        curRound = infoData.getCurRound();
        nameZh = leagueInfoData.getNameZh();

        List<HeadlineTypeBean> typeList = new ArrayList<>();
        HeadlineTypeBean overViewTypeBean = new HeadlineTypeBean();
        overViewTypeBean.setId(100);
        overViewTypeBean.setColumnName("概况");
        typeList.add(overViewTypeBean);
        HeadlineTypeBean scheduleTypeBean = new HeadlineTypeBean();
        scheduleTypeBean.setId(200);
        scheduleTypeBean.setColumnName("赛程");
        typeList.add(scheduleTypeBean);
        HeadlineTypeBean scoreTypeBean = new HeadlineTypeBean();
        scoreTypeBean.setId(300);
        scoreTypeBean.setColumnName("积分");
        typeList.add(scoreTypeBean);
        HeadlineTypeBean dataTypeBean = new HeadlineTypeBean();
        dataTypeBean.setId(400);
        dataTypeBean.setColumnName("数据");
        typeList.add(dataTypeBean);
        HeadlineTypeBean bestTypeBean = new HeadlineTypeBean();
        bestTypeBean.setId(500);
        bestTypeBean.setColumnName("最佳");
        typeList.add(bestTypeBean);

        // mTabs and mFragments are filled in the same loop, so tab i always pairs with fragment i;
        // an id with no case would leave a title with no fragment.
        mTabs = new String[typeList.size()];
        mFragments = new ArrayList<>();
        mOverviewFragment = FBOverviewFragment.getInstance();

        scheduleFragment = FBLeagueScheduleFragment.getInstance(leagueId, curSeasonId);
        scoreFragment = FBLeagueScoreFragment.getInstance(leagueId, curSeasonId);
        for (int i = 0; i < typeList.size(); i++) {
            mTabs[i] = typeList.get(i).getColumnName();
            switch (typeList.get(i).getId()) {
                case 100:
                    mFragments.add(mOverviewFragment);
                    break;
                case 200:
                    mFragments.add(scheduleFragment);
                    break;
                case 300:
                    // For type 2 the third tab shows FBCupScheduleFragment under the 积分 title;
                    // scoreFragment is still created but is not added and is not updated.
                    if (infoData.getType() == 2) {
                        mFragments.add(FBCupScheduleFragment.getInstance(leagueId, curSeasonId, curStageId));

                    } else {
                        mFragments.add(scoreFragment);

                    }
                    break;
                case 400:
                    mFragments.add(FBLeagueDataFragment.getInstance(curSeasonId));
                    break;
                case 500:
                    mFragments.add(FBLeagueBestFragment.getInstance(leagueId, curSeasonId));
                    break;
                default:
                    break;
            }
        }

        // Falls back to a fixed red when the colour is empty; a non-empty string that
        // Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (StringUtils.isNotNull(infoData.getColor())) {
            statusBarColor = Color.parseColor(infoData.getColor());
        } else {
            statusBarColor = Color.parseColor("#E23131");
        }
        mIvHeaderBg.setBackgroundColor(statusBarColor);
        rlIndicatorBg.setBackgroundColor(statusBarColor);
        rlTitleLayout.setBackgroundColor(statusBarColor);
        statusBarView.setBackgroundColor(statusBarColor);
        mIvHeaderType.setImageResource(R.drawable.bg_football_league_detail);
        ImageUtils.load(infoData.getAppLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(infoData.getAppLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
        if (StringUtils.isNotNull(infoData.getNameZh())) {
            tvLeagueNameToolbar.setText(infoData.getNameZh());
            tvLeagueName.setText(infoData.getNameZh());
        }
        if (StringUtils.isNotNull(infoData.getNameEn())) {
            tvLeagueNameEn.setText(infoData.getNameEn());
        }
        // Takes the year at defaultIndex, which is 0 until the picker sets it, so this value
        // replaces the isCurrent year chosen in setYearList. With no years, or too few for the
        // index, it falls back to DateUtils.getYear().
        if (Utils.isNotEmpty(yearInfoList) && yearInfoList.size() > defaultIndex) {
            curYear = yearInfoList.get(defaultIndex).getYear();
        } else {
            curYear = DateUtils.getYear();
        }
        if (StringUtils.isNotNull(curYear)) {
            tvLeagueYear.setText(curYear);
        }
        setAddHotState(infoData.getDbHot(), infoData.getHasSelect());
        // initView runs again after mTabs and mFragments are replaced; the override calls
        // super.initView and then attaches both click listeners again.
        initView();
    }

    /**
     * 添加或移除热门联赛
     */
    private void updateLeagueHot() {
        // sportId comes from the response, so it is only known after a successful load.
        if (leagueId == 0 || sportId == 0) {
            ToastUtils.showCenter("当前联赛缺少部分信息,操作失败");
            return;
        }
        if (!checkLoginState()) {
            return;
        }
        showLoading(this);
        HotLeagueBean hotLeagueBean = new HotLeagueBean();
        hotLeagueBean.setLeagueId(leagueId);
        hotLeagueBean.setSportId(sportId);
        List<HotLeagueBean> leagueBeans = new ArrayList<>();
        leagueBeans.add(hotLeagueBean);
        Api.postUpdateHotLeague(leagueBeans, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {
                dismissLoading();
                // "0" means the league was added and sets hasSelect to 1, and "1" means it was
                // removed and sets it to 0. Any other non-empty value still redraws the button and
                // raises the static mHotLeagueChange flag, which HeadlinesDatabaseFragment reads.
                if (res != null) {
                    if (StringUtils.isNotNull(res.getData())) {
                        if (res.getData().equals("0")) {
                            ToastUtils.showCenter("添加热门成功");
                            leagueInfoData.setHasSelect(1);
                        } else if (res.getData().equals("1")) {
                            ToastUtils.showCenter("移除热门成功");
                            leagueInfoData.setHasSelect(0);
                        }
                        setAddHotState(leagueInfoData.getDbHot(), leagueInfoData.getHasSelect());
                        HeadlinesDatabaseFragment.mHotLeagueChange = true;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter("热门联赛操作失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("热门联赛操作失败");
            }
        });
    }

    /**
     * Copies the response years; the first entry with isCurrent 1 sets curYear. When none is
     * marked, curYear keeps its previous value.
     */
    private void setYearList() {
        yearInfoList.clear();
        if (leagueInfoData != null && !Utils.isEmpty(leagueInfoData.getYears())) {
            yearInfoList.addAll(leagueInfoData.getYears());
        }
        for (int i = 0; i < yearInfoList.size(); i++) {
            if (yearInfoList.get(i).getIsCurrent() == 1) {
                curYear = yearInfoList.get(i).getYear();
                break;
            }
        }

    }

    /**
     * Does nothing before the first successful load or when the league has no years.
     */
    private void showSeasonDialog() {
        if (leagueInfoData == null || Utils.isEmpty(yearInfoList)) {
            return;
        }


        List<String> yearList = new ArrayList<>();
        for (DataProcessGroupRes.DataBean.YearsListBean yearInfo : yearInfoList) {
            yearList.add(yearInfo.getYear());
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the season already shown does nothing. Picking any other entry reloads
                // the data.
                if (!yearList.get(options1).equals(curYear)) {
                    curYear = yearList.get(options1);
                    defaultIndex = options1;
                    curSeasonId = yearInfoList.get(options1).getSeasonId();
                    getLeagueInfoData();
                    tvLeagueYear.setText(curYear);
                }
            }
        })
                .setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSelectOptions(defaultIndex) //设置默认选中项
                .setTitleColor(Color.BLACK)
                .setCancelColor(ResourceUtils.getColorById(R.color.text_gray))
                .setSubmitColor(ResourceUtils.getColorById(R.color.colorPrimary))
                .setTextColorCenter(ResourceUtils.getColorById(R.color.color_fouces_picker))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();


        // A single wheel column of year labels, opening on defaultIndex.
        pickerView.setPicker(yearList);


        pickerView.show();
    }


}
