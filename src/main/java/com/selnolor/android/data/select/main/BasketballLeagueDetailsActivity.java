/*
 * Shows a basketball league's detail screen around one request. getLeagueInfoData fetches the
 * league for leagueId and curSeasonId, and its reply feeds both setHeaderInfo, which paints the
 * header and rebuilds the season list, and the overview tab. The other three tabs get leagueId and
 * curSeasonId when setFragments creates them, and each later season through updateNewSeasonId.
 * Picking a season in showSeasonDialog updates curSeasonId, curYear and defaultIndex and then
 * repeats the fetch. The add button calls updateLeagueHot, which toggles the league's hot state on
 * the server and redraws the button from leagueInfoData.
 */
package com.selnolor.android.data.select.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBLeagueInfoBean;
import com.selnolor.android.data.entity.BBLeagueInfoResponse;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.data.entity.YearsRes;
import com.selnolor.android.data.select.fragment.BBLeagueBestFragment;
import com.selnolor.android.data.select.fragment.BBLeagueScheduleFragment;
import com.selnolor.android.data.select.fragment.BBLeagueScoreFragment;
import com.selnolor.android.data.select.fragment.BBOverviewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.fragment.HeadlinesDatabaseFragment;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Basketball league detail screen: the header (logo, names, colour, season picker, "+ 添加" hot
 * league) from the league information, and the tabs 概况/赛程/积分/最佳. A picked season reloads
 * the header and the overview and is handed to the other tabs.
 */
public class BasketballLeagueDetailsActivity extends LeagueDetailsActivity {

    /**
     * Created in setFragments; it loads nothing itself and receives the league info from
     * getLeagueInfoData.
     */
    private BBOverviewFragment mOverviewFragment;
    /**
     * These three tabs take leagueId and curSeasonId at creation and are handed each newly picked
     * season through updateNewSeasonId.
     */
    private BBLeagueScheduleFragment scheduleFragment;
    private BBLeagueScoreFragment scoreFragment;
    private BBLeagueBestFragment bestFragment;
    /**
     * Last league info received; null until the first successful load, and showSeasonDialog does
     * nothing while it is null. updateLeagueHot changes its hasSelect in place.
     */
    private BBLeagueInfoBean leagueInfoData;
    /**
     * Seasons in the order the picker shows them, so a picker index is also an index here;
     * refilled on every header load.
     */
    private final List<YearsRes.DataBean> yearInfoList = new ArrayList<>();
    /**
     * Index in yearInfoList of the season shown, used as the picker's opening row and to ignore a
     * re-pick of the same row; it keeps its old value when no season in a new list matches
     * curSeasonId.
     */
    private int defaultIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so any override the base class runs from there, such as
        // setFragments, already sees them. Missing extras give type 2 and ids 0; a 0 season is
        // replaced in setHeaderInfo by any non-zero current season the reply carries, and a 0
        // league id makes updateLeagueHot refuse.
        type = getIntent().getIntExtra(EXTRA_LEAGUE_TYPE, 2);
        leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        curSeasonId = getIntent().getIntExtra(EXTRA_CUR_SEASON_ID, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Does nothing while hotList is empty, and nothing when hotList has an entry with this
        // league id, sport id equal to type and dbHot 1; any other league goes to updateLeagueHot.
        tvAddLeague.setOnClickListener(view -> {
            if (hotList.isEmpty()) {
                return;
            }
            for (HotLeagueBean leagueInfo : hotList) {
                if (leagueInfo.getLeagueId() == leagueId && leagueInfo.getSportId() == type && leagueInfo.getDbHot() == 1) {
                    return;
                }
            }
            updateLeagueHot();
        });
        // The picker opens only after the league info and its seasons have loaded.
        tvLeagueYear.setOnClickListener(view -> showSeasonDialog());
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the header and overview for the season taken from the intent.
        getLeagueInfoData();
    }

    @Override
    protected List<Fragment> setFragments() {
        // The order must match setTabs: tab title i selects page i, so 概况 is the overview page.
        mOverviewFragment = BBOverviewFragment.getInstance();
        scheduleFragment = BBLeagueScheduleFragment.getInstance(leagueId, curSeasonId);
        scoreFragment = BBLeagueScoreFragment.getInstance(leagueId, curSeasonId);
        bestFragment = BBLeagueBestFragment.getInstance(leagueId, curSeasonId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mOverviewFragment);
        fragments.add(scheduleFragment);
        fragments.add(scoreFragment);
        fragments.add(bestFragment);
        return fragments;
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"概况", "赛程", "积分", "最佳"};
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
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
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        // Unselected titles are white at alpha 0xaa and the selected one opaque white; face and
        // size are the same in both states, so selection only changes the colour.
        titleView.setNormalColor(Color.parseColor("#aaFFFFFF"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // A tap on a title moves the pager to that title's page.
        titleView.setOnClickListener(view -> onTabSelect(position));
        return titleView;
    }

    private void getLeagueInfoData() {
        // Every callback path dismisses this loading view, including a success with no data.
        showLoading(this);
        Api.getBasketLeagueInfo(leagueId, curSeasonId, new RequestCallback<BBLeagueInfoResponse>() {
            @Override
            public void onSucceed(BBLeagueInfoResponse res) {
                dismissLoading();
                // A success with no body or no data keeps the previous header and overview and
                // only shows a toast.
                if (res != null && res.getData() != null) {
                    setHeaderInfo(res.getData());
                    mOverviewFragment.setOverviewData(res.getData());
                } else {
                    ToastUtils.showCenter("获取当前联赛信息失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                // The server's message is shown when it has one, else the generic failure text.
                ToastUtils.showCenter(StringUtils.isNotNull(errorMsg) ? errorMsg : "获取当前联赛信息失败");
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("获取当前联赛信息失败");
            }
        });
    }

    private void setHeaderInfo(BBLeagueInfoBean infoData) {
        leagueInfoData = infoData;
        // sportId is taken from the reply, not from the intent's type; updateLeagueHot sends it.
        sportId = infoData.getSportId();
        // A 0 season in the reply keeps the one requested.
        if (infoData.getCurSeasonId() != 0) {
            curSeasonId = infoData.getCurSeasonId();
        }
        yearInfoList.clear();
        if (!Utils.isEmpty(infoData.getYears())) {
            yearInfoList.addAll(infoData.getYears());
        }
        // Finds the row of curSeasonId: with seasons 101 and 90 and curSeasonId 90, defaultIndex
        // becomes 1 and curYear that row's year. With no match both keep their previous values.
        for (int i = 0; i < yearInfoList.size(); i++) {
            if (yearInfoList.get(i).getSeasonId() == curSeasonId) {
                defaultIndex = i;
                curYear = yearInfoList.get(i).getYear();
                break;
            }
        }
        // The league's own colour string is used when present, else c_0467FE; the same colour then
        // fills the header, indicator strip, title bar and status bar view.
        if (StringUtils.isNotNull(infoData.getColor())) {
            statusBarColor = Color.parseColor(infoData.getColor());
        } else {
            statusBarColor = ResourceUtils.getColorById(R.color.c_0467FE);
        }
        mIvHeaderBg.setBackgroundColor(statusBarColor);
        rlIndicatorBg.setBackgroundColor(statusBarColor);
        rlTitleLayout.setBackgroundColor(statusBarColor);
        statusBarView.setBackgroundColor(statusBarColor);
        mIvHeaderType.setImageResource(R.drawable.bg_basketball_league_detail);
        ImageUtils.load(infoData.getLogo(), R.drawable.icon_team_default, ivLeagueLogoToolbar);
        ImageUtils.load(infoData.getLogo(), R.drawable.icon_team_default, mIvLeagueLogo);
        // Names and year are written only when non-empty, so a reply without them leaves the shown
        // text.
        if (StringUtils.isNotNull(infoData.getNameZh())) {
            tvLeagueNameToolbar.setText(infoData.getNameZh());
            tvLeagueName.setText(infoData.getNameZh());
        }
        if (StringUtils.isNotNull(infoData.getNameEn())) {
            tvLeagueNameEn.setText(infoData.getNameEn());
        }
        if (StringUtils.isNotNull(curYear)) {
            tvLeagueYear.setText(curYear);
        }
        // Redraws the add button from the reply's dbHot and hasSelect.
        setAddHotState(infoData.getDbHot(), infoData.getHasSelect());
    }

    private void showSeasonDialog() {
        // Nothing to pick before the first successful load or when the league has no seasons.
        if (leagueInfoData == null || Utils.isEmpty(yearInfoList)) {
            return;
        }
        // Rows are the year strings in yearInfoList order, so options1 indexes both lists.
        List<String> yearList = new ArrayList<>();
        for (YearsRes.DataBean yearInfo : yearInfoList) {
            yearList.add(yearInfo.getYear());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Confirming the row already shown changes nothing and sends no request.
            if (options1 == defaultIndex) {
                return;
            }
            defaultIndex = options1;
            curYear = yearList.get(options1);
            curSeasonId = yearInfoList.get(options1).getSeasonId();
            tvLeagueYear.setText(curYear);
            // Only header and overview are fetched again; the other three tabs just receive the
            // new season id.
            getLeagueInfoData();
            scheduleFragment.updateNewSeasonId(curSeasonId);
            scoreFragment.updateNewSeasonId(curSeasonId);
            bestFragment.updateNewSeasonId(curSeasonId);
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
        // A single list gives one column, so only options1 carries the choice.
        pickerView.setPicker(yearList);
        pickerView.show();
    }

    /**
     * 添加或移除热门联赛
     */
    private void updateLeagueHot() {
        // Both ids must be known: leagueId from the intent and sportId from the loaded info.
        if (leagueId == 0 || sportId == 0) {
            ToastUtils.showCenter("当前联赛缺少部分信息,操作失败");
            return;
        }
        // When checkLoginState returns false no request is sent.
        if (!checkLoginState()) {
            return;
        }
        showLoading(this);
        // The request carries one league, given by leagueId and sportId only.
        HotLeagueBean hotLeagueBean = new HotLeagueBean();
        hotLeagueBean.setLeagueId(leagueId);
        hotLeagueBean.setSportId(sportId);
        List<HotLeagueBean> leagueBeans = new ArrayList<>();
        leagueBeans.add(hotLeagueBean);
        Api.postUpdateHotLeague(leagueBeans, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {
                dismissLoading();
                // The reply tells which way the toggle went: "0" means added and sets hasSelect to
                // 1, "1" means removed and sets it to 0. Any other non-empty value changes no
                // state but still redraws the button and raises the flag.
                if (res != null && StringUtils.isNotNull(res.getData())) {
                    if (res.getData().equals("0")) {
                        ToastUtils.showCenter("添加热门成功");
                        leagueInfoData.setHasSelect(1);
                    } else if (res.getData().equals("1")) {
                        ToastUtils.showCenter("移除热门成功");
                        leagueInfoData.setHasSelect(0);
                    }
                    setAddHotState(leagueInfoData.getDbHot(), leagueInfoData.getHasSelect());
                    // Static flag on HeadlinesDatabaseFragment marking that the set of hot leagues
                    // changed.
                    HeadlinesDatabaseFragment.mHotLeagueChange = true;
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtils.showCenter(StringUtils.isNotNull(errorMsg) ? errorMsg : "热门联赛操作失败");
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("热门联赛操作失败");
            }
        });
    }
}
