/*
 * Shows a basketball team's overview: a finished-versus-total match count, three two-slice pie
 * charts, a horizontal lineup list, team info rows, and six paired bars comparing the team with
 * its opponents. getInstance puts the team id and year in the arguments, and initViews reads them
 * back, wires both lists, draws grey placeholder charts and zeroes the bars. Data then comes from
 * outside: setMatchData fills the match history list, and setSeasonId or updateOverview starts a
 * survey request whose result setPageInfo spreads over the views. mRequestSeq is shared with the
 * request callbacks so that only the newest response is applied.
 */
package com.selnolor.android.data.team.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.data.team.activity.BasketBallTeamDetailActivity;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.chart_manager.PieChartManager;
import com.selnolor.android.data.entity.BBTeamInfoModel;
import com.selnolor.android.data.entity.BBTeamSurveyModel;
import com.selnolor.android.data.team.adapter.BBTeamLineUpViewBinder;
import com.selnolor.android.data.team.adapter.BBTeamMatchViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomItemView;
import com.selnolor.android.widget.CustomXRecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球球队-概况Fragment
 */
public class BBTeamOverviewFragment extends BaseFragment {
    @BindView(R.id.rv_recent_match)
    CustomXRecyclerView mRecyclerView;
    @BindView(R.id.tv_match_num)
    TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    TextView mTvMatchTotal;

    @BindView(R.id.win_pieChart)
    PieChart winPieChart;
    @BindView(R.id.pan_pieChart)
    PieChart panPieChart;
    @BindView(R.id.big_pieChart)
    PieChart bigPieChart;

    @BindView(R.id.tv_title_01)
    TextView tvTitle01;
    @BindView(R.id.tv_title_02)
    TextView tvTitle02;
    @BindView(R.id.tv_title_03)
    TextView tvTitle03;
    @BindView(R.id.tv_title_04)
    TextView tvTitle04;
    @BindView(R.id.tv_title_05)
    TextView tvTitle05;
    @BindView(R.id.tv_title_06)
    TextView tvTitle06;

    @BindView(R.id.ll_statistic_item_five)
    LinearLayout llStatisticItemFive;
    @BindView(R.id.ll_statistic_item_six)
    LinearLayout llStatisticItemSix;

    @BindView(R.id.tv_win_title)
    TextView tvWinTitle;
    @BindView(R.id.tv_win_pan_title)
    TextView tvWinPanTitle;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;

    @BindView(R.id.tv_win_count)
    TextView tvWinCount;
    @BindView(R.id.tv_win_pan_count)
    TextView tvWinPanCount;
    @BindView(R.id.tv_big_count)
    TextView tvBigCount;

    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_win_pan_rate)
    TextView tvWinPanRate;
    @BindView(R.id.tv_big_rate)
    TextView tvBigRate;

    @BindView(R.id.item_coach)
    CustomItemView itemCoach;
    @BindView(R.id.item_year)
    CustomItemView itemYear;
    @BindView(R.id.item_city)
    CustomItemView itemCity;
    @BindView(R.id.item_court)
    CustomItemView itemCourt;
    @BindView(R.id.item_players)
    CustomItemView itemPlayers;
    @BindView(R.id.item_age)
    CustomItemView itemAge;
    @BindView(R.id.item_height)
    CustomItemView itemHeight;
    @BindView(R.id.item_weight)
    CustomItemView itemWeight;

    @BindView(R.id.home_goal_count_01_seekbar)
    SeekBar homeSeekbar01;
    @BindView(R.id.home_goal_count_02_seekbar)
    SeekBar homeSeekbar02;
    @BindView(R.id.home_goal_count_03_seekbar)
    SeekBar homeSeekbar03;
    @BindView(R.id.home_goal_count_04_seekbar)
    SeekBar homeSeekbar04;
    @BindView(R.id.home_goal_count_05_seekbar)
    SeekBar homeSeekbar05;
    @BindView(R.id.home_goal_count_06_seekbar)
    SeekBar homeSeekbar06;

    @BindView(R.id.away_goal_count_01_seekbar)
    SeekBar awaySeekbar01;
    @BindView(R.id.away_goal_count_02_seekbar)
    SeekBar awaySeekbar02;
    @BindView(R.id.away_goal_count_03_seekbar)
    SeekBar awaySeekbar03;
    @BindView(R.id.away_goal_count_04_seekbar)
    SeekBar awaySeekbar04;
    @BindView(R.id.away_goal_count_05_seekbar)
    SeekBar awaySeekbar05;
    @BindView(R.id.away_goal_count_06_seekbar)
    SeekBar awaySeekbar06;

    @BindView(R.id.tv_home_goal_count_01_rate)
    TextView homeRate01;
    @BindView(R.id.tv_home_goal_count_02_rate)
    TextView homeRate02;
    @BindView(R.id.tv_home_goal_count_03_rate)
    TextView homeRate03;
    @BindView(R.id.tv_home_goal_count_04_rate)
    TextView homeRate04;
    @BindView(R.id.tv_home_goal_count_05_rate)
    TextView homeRate05;
    @BindView(R.id.tv_home_goal_count_06_rate)
    TextView homeRate06;

    @BindView(R.id.tv_away_goal_count_01_rate)
    TextView awayRate01;
    @BindView(R.id.tv_away_goal_count_02_rate)
    TextView awayRate02;
    @BindView(R.id.tv_away_goal_count_03_rate)
    TextView awayRate03;
    @BindView(R.id.tv_away_goal_count_04_rate)
    TextView awayRate04;
    @BindView(R.id.tv_away_goal_count_05_rate)
    TextView awayRate05;
    @BindView(R.id.tv_away_goal_count_06_rate)
    TextView awayRate06;

    @BindView(R.id.rv_team_line_up)
    RecyclerView rvTeamLineUp;

    /**
     * Null until initViews reads the arguments, and every survey request sends it, so requests
     * should come after initViews.
     */
    private Integer teamId;
    private String year;

    /**
     * Two identical greys, so the placeholder chart shows as a plain ring split into two equal
     * halves.
     */
    private ArrayList<Integer> defaultPieColors = new ArrayList<>();
    /**
     * The first colour (red) paints the first entry, which is always the win count; the second
     * (grey) paints the remainder. Both lists are filled in initChart.
     */
    private ArrayList<Integer> pieColors = new ArrayList<>();

    /**
     * Created in initChart, so any setData2 call needs initViews to have run first.
     */
    private PieChartManager mWinChartManager, mPanChartManager, mBigChartManager;
    /**
     * Holds the season last passed to setSeasonId; updateOverview does not change it.
     */
    private String seasonId = "";
    /**
     * Raised once per survey request; each callback compares its captured value against this field
     * to tell whether a newer request has started.
     */
    private int mRequestSeq;
    private MultiTypeAdapter mMatchAdapter = new MultiTypeAdapter();
    /**
     * This same list instance is handed to mMatchAdapter in initViews, so setMatchData refills it
     * instead of replacing it.
     */
    private List mMatchItems = new ArrayList();
    private List<BBTeamInfoModel.MatchListDTO> matchList = new ArrayList<>();//历史赛程数据

    /**
     * This is the backing list of mPlayerAdapter, refilled in place by setPageInfo for the same
     * reason.
     */
    private List mPlayerItems = new ArrayList();
    private MultiTypeAdapter mPlayerAdapter = new MultiTypeAdapter();

    /**
     * The keys "teamId" and "year" must match the ones initViews reads. Keeping the values in the
     * arguments Bundle lets them survive when the fragment is recreated.
     */
    public static BBTeamOverviewFragment getInstance(int id, String year) {
        BBTeamOverviewFragment fragment = new BBTeamOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", id);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置历史赛程数据
     */
    public void setMatchData(List<BBTeamInfoModel.MatchListDTO> matchList) {
        // Keeps the caller's list, but the adapter shows a copy of its items held in mMatchItems.
        // A null argument makes addAll throw.
        this.matchList = matchList;
        if (!mMatchItems.isEmpty()) {
            mMatchItems.clear();
        }

        mMatchItems.addAll(this.matchList);
        // A full refresh, because the whole list content may have changed.
        mMatchAdapter.notifyDataSetChanged();
    }

    public void setSeasonId(String id) {
        this.seasonId = id;
        // Requests the survey right away for the new season.
        getBBTeamSurveyData(seasonId);
    }

    @Override
    protected void onLazyLoad() {
        // Only shows the spinner; it is dismissed when a survey request answers.
        showLoading(getContext());
    }

    /**
     * 获取球队概况数据
     */
    private void getBBTeamSurveyData(String season) {
        // For example, if season A and then season B are requested quickly, they get seq 1 and 2.
        // If A's answer arrives last, 1 != 2, so it is dropped and B's data stays on screen.
        final int seq = ++mRequestSeq;
        Api.requestBBTeamSurvey(teamId, season, new RequestCallback<BBTeamSurveyModel>() {
            @Override
            public void onSucceed(BBTeamSurveyModel bean) {
                // The staleness check comes before dismissLoading, so a late old response cannot
                // hide the spinner of a newer request.
                if (seq != mRequestSeq) return;
                dismissLoading();
                // A null bean still dismisses the spinner, but every view keeps its previous
                // content.
                if (bean != null) {
                    setPageInfo(bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The same rule applies: failures of superseded requests are ignored and show no
                // toast.
                if (seq != mRequestSeq) return;
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (seq != mRequestSeq) return;
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void setPageInfo(BBTeamSurveyModel bean) {
        // For example, finishNum 20 and totalNum 82 give "已赛20/" and "82场 >".
        mTvMatchNum.setText("已赛" + bean.getFinishNum() + "/");
        mTvMatchTotal.setText(bean.getTotalNum() + "场 >");

        // 胜平负率图表
        if (bean.getFinishNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);
            // The count and the percent text come straight from the bean. The percent is not
            // recomputed from the slices.
            tvWinCount.setText(bean.getEuro().getWinNum() + "场");
            tvWinRate.setText(bean.getEuro().getWinPercent() + "%");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(bean.getEuro().getWinNum(), ""));
            // For example, finishNum 20 and a win count of 12 give a red slice of 12 and a grey
            // slice of 8.
            entries.add(new PieEntry(bean.getFinishNum() - bean.getEuro().getWinNum(), ""));
            // This branch needs at least one finished game. Otherwise the chart is not
            // touched and keeps what it last showed, which is the grey 1:1 default on first load.
            mWinChartManager.setData2(entries, pieColors);
        } else {
            tvWinRate.setText("-" + "%");
            tvWinTitle.setVisibility(View.GONE);
            //胜平负率
            tvWinCount.setText("暂无数据");
        }

        // 赢盘率图表
        if (bean.getFinishNum() > 0 && bean.getAsia().getWinNum() > 0) {
            tvWinPanRate.setText(bean.getAsia().getWinPercent() + "%");
            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(bean.getAsia().getWinNum() + "场");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(bean.getAsia().getWinNum(), ""));
            entries.add(new PieEntry(bean.getFinishNum() - bean.getAsia().getWinNum(), ""));
            mPanChartManager.setData2(entries, pieColors);
        } else {
            tvWinPanRate.setText("-" + "%");
            tvWinPanTitle.setVisibility(View.GONE);

            tvWinPanCount.setText("暂无数据");
        }

        // 大小球率图表
        if (bean.getFinishNum() > 0 && bean.getBs().getWinNum() > 0) {
            tvBigRate.setText(bean.getBs().getWinPercent() + "%");
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(bean.getBs().getWinNum() + "场");
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(bean.getBs().getWinNum(), ""));
            entries.add(new PieEntry(bean.getFinishNum() - bean.getBs().getWinNum(), ""));
            mBigChartManager.setData2(entries, pieColors);
        } else {
            tvBigRate.setText("-" + "%");
            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
        }

        // 阵容
        if (!mPlayerItems.isEmpty()) {
            // Cleared even when the new bean has no players, so a null player list leaves the
            // lineup empty rather than stale.
            mPlayerItems.clear();
        }
        if (bean.getPlayers() != null) {
            mPlayerItems.addAll(bean.getPlayers());
        }
        mPlayerAdapter.notifyDataSetChanged();

        // 球队信息
        itemCoach.setDescription("*");
        itemYear.setDescription("*");
        itemCity.setDescription("*");
        itemCourt.setDescription("*");
        // Plain concatenation with a unit; for example, an age of 26 shows as "26岁".
        itemPlayers.setDescription(bean.getPlayerNum() + "人");//成员
        itemAge.setDescription(bean.getAge() + "岁");
        itemHeight.setDescription(bean.getHeight() + "cm");
        itemWeight.setDescription(bean.getWeight() + "kg");

        // The titles fix the index order used below: 0 points, 1 rebounds, 2 assists, 3 field goal
        // %, 4 three-point %, 5 free throw %.
        tvTitle01.setText("得分");
        tvTitle02.setText("篮板");
        tvTitle03.setText("助攻");
        tvTitle04.setText("投篮%");
        tvTitle05.setText("三分%");
        tvTitle06.setText("罚球%");

        // Rows five and six are always shown for basketball, since all six stats are filled.
        llStatisticItemFive.setVisibility(View.VISIBLE);
        llStatisticItemSix.setVisibility(View.VISIBLE);
        // 本队与对手统计数据
        if (bean.getOtherStats().isEmpty() && bean.getOwnerStats().isEmpty()) {
            // When both lists are empty, the rate texts and bars keep their earlier values, which
            // are "0.00" and empty bars after clearSeekListData.
            return;
        } else {
            if (!bean.getOwnerStats().isEmpty()) {
                // Each list is read at indices 0 to 5, matching the title order above; the "" +
                // forces string concatenation of the Double.
                homeRate01.setText("" + bean.getOwnerStats().get(0));
                homeRate02.setText("" + bean.getOwnerStats().get(1));
                homeRate03.setText("" + bean.getOwnerStats().get(2));
                homeRate04.setText("" + bean.getOwnerStats().get(3));
                homeRate05.setText("" + bean.getOwnerStats().get(4));
                homeRate06.setText("" + bean.getOwnerStats().get(5));
            }

            if (!bean.getOtherStats().isEmpty()) {
                awayRate01.setText("" + bean.getOtherStats().get(0));
                awayRate02.setText("" + bean.getOtherStats().get(1));
                awayRate03.setText("" + bean.getOtherStats().get(2));
                awayRate04.setText("" + bean.getOtherStats().get(3));
                awayRate05.setText("" + bean.getOtherStats().get(4));
                awayRate06.setText("" + bean.getOtherStats().get(5));
            }

            // The bars are set only when both sides have data, because each pair is scaled against
            // a shared maximum.
            if (!bean.getOwnerStats().isEmpty() && !bean.getOtherStats().isEmpty()) {
            setTotalSeekBarData(homeSeekbar01, awaySeekbar01, bean.getOwnerStats().get(0), bean.getOtherStats().get(0));
            setTotalSeekBarData(homeSeekbar02, awaySeekbar02, bean.getOwnerStats().get(1), bean.getOtherStats().get(1));
            setTotalSeekBarData(homeSeekbar03, awaySeekbar03, bean.getOwnerStats().get(2), bean.getOtherStats().get(2));
            setTotalSeekBarData(homeSeekbar04, awaySeekbar04, bean.getOwnerStats().get(3), bean.getOtherStats().get(3));
            setTotalSeekBarData(homeSeekbar05, awaySeekbar05, bean.getOwnerStats().get(4), bean.getOtherStats().get(4));
            setTotalSeekBarData(homeSeekbar06, awaySeekbar06, bean.getOwnerStats().get(5), bean.getOtherStats().get(5));
            }
        }

    }

    /**
     * 设置本队与对手的对比SeekBar数据
     */
    private void setTotalSeekBarData(SeekBar homeSeekBar, SeekBar awaySeekBar, Double homeTotalGoal, Double awayTotalGoal) {
        // Values are scaled by 100 and truncated to ints. For example, home 105.3 and away 98.7
        // give 10530 and 9869, and both bars get max 10530. Home leads, so its bar is completely
        // full as primary progress, while away shows 9869 as the fainter secondary progress. Ties
        // go to the else branch, so home is primary.
        try {
            int homeProgress = (int) (homeTotalGoal * 100);
            int awayProgress = (int) (awayTotalGoal * 100);
            int finalMax = Math.max(homeProgress, awayProgress);
            homeSeekBar.setMax(finalMax);
            awaySeekBar.setMax(finalMax);
            // Both channels are zeroed first, because the leader may switch sides between calls
            // and a leftover value in the other channel would otherwise remain.
            homeSeekBar.setProgress(0);
            homeSeekBar.setSecondaryProgress(0);
            awaySeekBar.setProgress(0);
            awaySeekBar.setSecondaryProgress(0);
            if (awayProgress > homeProgress) {
                awaySeekBar.setProgress(awayProgress);
                homeSeekBar.setSecondaryProgress(homeProgress);
            } else {
                homeSeekBar.setProgress(homeProgress);
                awaySeekBar.setSecondaryProgress(awayProgress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        // This registration is paired with the unregister in onDestroy.
        BusUtils.register(this);

        // This relies on the fragment having been built by getInstance. Without arguments,
        // getArguments returns null here.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");

        //历史赛程
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BBTeamMatchViewBinder mViewBinder = new BBTeamMatchViewBinder();
        // The MultiTypeAdapter picks the binder by the class of each item, so match items must be
        // MatchListDTO.
        mMatchAdapter.register(BBTeamInfoModel.MatchListDTO.class, mViewBinder);
        mMatchAdapter.setItems(mMatchItems);
        mRecyclerView.setAdapter(mMatchAdapter);

        //阵容
        rvTeamLineUp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Items are set before the binder is registered. That works because nothing is bound until
        // the list lays out.
        mPlayerAdapter.setItems(mPlayerItems);
        rvTeamLineUp.setAdapter(mPlayerAdapter);
        BBTeamLineUpViewBinder mViewBinder02 = new BBTeamLineUpViewBinder();
        mPlayerAdapter.register(BBTeamSurveyModel.PlayersDTO.class, mViewBinder02);
        //胜平负图表
        initChart();
        //进球数据SeekBar初始化
        initSeekbar();
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        //实例化饼图工具类
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);

        //默认图表填充颜色
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));

        //图表填充值
        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));

        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        //设置图表初始值
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1, ""));
        entries.add(new PieEntry(1, ""));
        mWinChartManager.setData2(entries, defaultPieColors);
        mPanChartManager.setData2(entries, defaultPieColors);
        mBigChartManager.setData2(entries, defaultPieColors);
    }

    /**
     * 初始化SeekBar
     */
    private void initSeekbar() {
        // The bars are disabled so users cannot drag them; they only display values.
        homeSeekbar01.setEnabled(false);
        homeSeekbar02.setEnabled(false);
        homeSeekbar03.setEnabled(false);
        homeSeekbar04.setEnabled(false);
        homeSeekbar05.setEnabled(false);
        homeSeekbar06.setEnabled(false);

        awaySeekbar01.setEnabled(false);
        awaySeekbar02.setEnabled(false);
        awaySeekbar03.setEnabled(false);
        awaySeekbar04.setEnabled(false);
        awaySeekbar05.setEnabled(false);
        awaySeekbar06.setEnabled(false);
        // Starts every bar and rate text from zero until survey data arrives.
        clearSeekListData();
    }

    private void clearSeekListData() {
        homeSeekbar01.setProgress(0);
        homeSeekbar01.setSecondaryProgress(0);
        homeSeekbar02.setProgress(0);
        homeSeekbar02.setSecondaryProgress(0);
        homeSeekbar03.setProgress(0);
        homeSeekbar03.setSecondaryProgress(0);
        homeSeekbar04.setProgress(0);
        homeSeekbar04.setSecondaryProgress(0);
        homeSeekbar05.setProgress(0);
        homeSeekbar05.setSecondaryProgress(0);
        homeSeekbar06.setProgress(0);
        homeSeekbar06.setSecondaryProgress(0);

        awaySeekbar01.setProgress(0);
        awaySeekbar01.setSecondaryProgress(0);
        awaySeekbar02.setProgress(0);
        awaySeekbar02.setSecondaryProgress(0);
        awaySeekbar03.setProgress(0);
        awaySeekbar03.setSecondaryProgress(0);
        awaySeekbar04.setProgress(0);
        awaySeekbar04.setSecondaryProgress(0);
        awaySeekbar05.setProgress(0);
        awaySeekbar05.setSecondaryProgress(0);
        awaySeekbar06.setProgress(0);
        awaySeekbar06.setSecondaryProgress(0);

        // This text is shown until setPageInfo receives a non-empty stat list.
        homeRate01.setText("0.00");
        homeRate02.setText("0.00");
        homeRate03.setText("0.00");
        homeRate04.setText("0.00");
        homeRate05.setText("0.00");
        homeRate06.setText("0.00");

        awayRate01.setText("0.00");
        awayRate02.setText("0.00");
        awayRate03.setText("0.00");
        awayRate04.setText("0.00");
        awayRate05.setText("0.00");
        awayRate06.setText("0.00");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_team_overview;
    }

    @Override
    protected void onSecondResume() {
    }

    @OnClick(R.id.iv_all_player)
    public void toLineUp() {
        // The team page opens its lineup tab.
        if (getActivity() instanceof BasketBallTeamDetailActivity) {
            ((BasketBallTeamDetailActivity) getActivity()).toLineUp();
        }
    }

    public void updateOverview(String season) {
        // Requests the given season without storing it in seasonId, unlike setSeasonId.
        getBBTeamSurveyData(season);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initViews.
        BusUtils.unregister(this);
    }

}
