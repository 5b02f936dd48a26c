/*
 * Shows a football team's season overview. When the fragment is first loaded it requests overview
 * statistics and transfer records through two independent `Api` callbacks. Those results fill
 * three pie charts, paired home/away seek bars, info rows and three multi-type lists. `initViews`
 * must run first: it reads `teamId` and `year` from the arguments written by `getInstance`,
 * creates the chart managers and colour lists, and binds each adapter to its backing list. The
 * callbacks later clear and refill those same lists in place, then notify the adapters.
 * `updateYearValue` re-requests only the overview, and match rows can toggle a booking behind a
 * login check.
 */
package com.selnolor.android.data.team.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.chart_manager.PieChartManager;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.data.entity.FBTeamTransferModel;
import com.selnolor.android.data.entity.FBTeamTransferResponse;
import com.selnolor.android.data.team.activity.FootBallTeamDetailActivity;
import com.selnolor.android.data.team.activity.TeamTransferActivity;
import com.selnolor.android.data.team.adapter.FBTeamHonorViewBinder;
import com.selnolor.android.data.team.adapter.FBTeamMatchViewBinder;
import com.selnolor.android.data.team.adapter.FBTeamTransferViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.XPopupUtils;
import com.selnolor.android.widget.CustomItemView;
import com.selnolor.android.widget.CustomXRecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.vise.log.ViseLog;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBTeamOverviewFragment extends BaseFragment {

    /**
     * Created in `initChart`; `setPageInfo` calls them unconditionally, so `initChart` must have
     * run before any overview response arrives.
     */
    private PieChartManager mWinChartManager, mPanChartManager, mBigChartManager;

    /**
     * Two identical light colours, so the placeholder ring drawn when a statistic is missing has
     * no visible split.
     */
    private ArrayList<Integer> defaultPieColors = new ArrayList<>();
    /**
     * Order matters: the first colour paints the counted slice and the second paints the rest of
     * the ended matches, matching the two `PieEntry` objects built in `setPageInfo`.
     */
    private ArrayList<Integer> pieColors = new ArrayList<>();


    /**
     * Given to `mAdapter` in `initViews`, so refills must mutate this list rather than assign a
     * new one, or the adapter would keep showing the old items.
     */
    private List mItems = new ArrayList();
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    /**
     * Holds at most six transfers; the full list is reached through the arrow that opens
     * `TeamTransferActivity`.
     */
    private List mTransferItem = new ArrayList();
    private MultiTypeAdapter mTransferAdapter = new MultiTypeAdapter();

    /**
     * Holds at most six honors for the horizontal list; the untruncated list is kept in
     * `honorList` for the popup.
     */
    private List mHonorItems = new ArrayList();
    private MultiTypeAdapter mHonorAdapter = new MultiTypeAdapter();

    @BindView(R.id.big_pieChart)
    PieChart bigPieChart;

    @BindView(R.id.pan_pieChart)
    PieChart panPieChart;

    @BindView(R.id.win_pieChart)
    PieChart winPieChart;


    /**
     * Row N of the home bars pairs with away bar N and rate labels N. `setPageInfo` fills rows 1
     * to 4 only (goals, corners, yellow cards, red cards), so rows 5 and 6 keep the zeros from
     * `clearSeekListData`.
     */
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


    @BindView(R.id.item_rank)
    CustomItemView itemRank;

    @BindView(R.id.item_coach)
    CustomItemView itemCoach;

    @BindView(R.id.item_year)
    CustomItemView itemYear;

    @BindView(R.id.item_city)
    CustomItemView itemCity;

    @BindView(R.id.item_court)
    CustomItemView itemCourt;

    @BindView(R.id.item_transfer)
    CustomItemView itemTransfer;

    @BindView(R.id.item_players)
    CustomItemView itemPlayers;


    @BindView(R.id.item_total_money)
    CustomItemView itemTotalMoney;

    @BindView(R.id.item_appearance)
    CustomItemView itemAppearance;

    @BindView(R.id.item_goal)
    CustomItemView itemGoal;

    @BindView(R.id.item_assist)
    CustomItemView itemAssist;


    @BindView(R.id.tv_win_pan_count)
    TextView tvWinPanCount;

    @BindView(R.id.tv_win_pan_title)
    TextView tvWinPanTitle;

    @BindView(R.id.tv_win_pan_rate)
    TextView tvWinPanRate;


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


    @BindView(R.id.tv_big_rate)
    TextView tvBigRate;

    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;

    @BindView(R.id.tv_win_count)
    TextView tvWinCount;

    @BindView(R.id.tv_big_count)
    TextView tvBigCount;

    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;


    @BindView(R.id.tv_win_title)
    TextView tvWinTitle;

    @BindView(R.id.tv_match_num)
    TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    TextView mTvMatchTotal;

    @BindView(R.id.iv_right)
    ImageView ivRight;


    @BindView(R.id.rv_recent_match)
    CustomXRecyclerView mRecyclerView;

    @BindView(R.id.rv_team_honor)
    RecyclerView rvTeamHonor;


    @BindView(R.id.rv_transfer_record)
    RecyclerView rvTransferRecord;

    @BindView(R.id.transfer_state_layout)
    StateLinearLayout mTransferStateLayout;

    @BindView(R.id.honor_state_layout)
    StateLinearLayout mHonorStateLayout;

    /**
     * Season sent with the overview request; `updateYearValue` replaces it before re-requesting.
     */
    private String year;

    /**
     * Read from the arguments in `initViews`; both requests in `onLazyLoad` rely on it already
     * being set.
     */
    private Integer teamId;


    /**
     * Keeps `teamId` and `year` in the argument bundle so they survive the system recreating the
     * fragment; the keys must match the ones read in `initViews`.
     */
    public static FBTeamOverviewFragment getInstance(int teamId, String year) {
        FBTeamOverviewFragment fragment = new FBTeamOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_team_overview;
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onLazyLoad() {
        // Only the overview callbacks dismiss this loading dialog; the transfer request runs
        // alongside it and never touches the dialog.
        showLoading(getContext());
        getTeamOverviewData();
        getTransferRecord();
    }


    private void getTransferRecord() {
        Api.requestFBTeamTransferInfo(teamId, 1, "", new RequestCallback<FBTeamTransferResponse>() {
            @Override
            public void onSucceed(FBTeamTransferResponse response) {

                // Cleared before refilling so a repeated load does not append duplicates.
                if (!mTransferItem.isEmpty()) {
                    mTransferItem.clear();
                }


                if (response != null && !response.getData().isEmpty()) {

                    // only the first six transfers are shown here
                    if (response.getData().size() > 6) {
                        mTransferItem.addAll(response.getData().subList(0, 6));
                    } else {
                        mTransferItem.addAll(response.getData());
                    }
                    // The arrow to the full transfer screen appears only when at least one record
                    // came back. An empty result hides it and switches the state layout to its
                    // empty view.
                    ivRight.setVisibility(View.VISIBLE);
                    mTransferStateLayout.showContent();
                } else {
                    ivRight.setVisibility(View.GONE);
                    mTransferStateLayout.showEmpty();
                }

                mTransferAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the list and state layout keep whatever they showed before; only a
                // toast is shown.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }


    /**
     * Uses the current `teamId` and `year`. On success with a non-null model, the match and honor
     * lists are emptied and `setPageInfo` refills them; a null model leaves the previous page
     * untouched. Every callback path dismisses the loading dialog.
     */
    private void getTeamOverviewData() {
        Api.requestFBTeamOverviewInfo(teamId, year, new RequestCallback<FBTeamOverviewModel>() {
            @Override
            public void onSucceed(FBTeamOverviewModel model) {
                dismissLoading();
                if (model != null) {
                    if (!mItems.isEmpty()) {
                        mItems.clear();
                    }

                    if (!mHonorItems.isEmpty()) {
                        mHonorItems.clear();
                    }

                    setPageInfo(model);
                }


            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });

    }

    /**
     * Last received full honor list; it stays null until the first successful overview, which
     * `showHonorDialog` checks for.
     */
    private List<FBTeamOverviewModel.HonorsDTO> honorList;

    /**
     * Rebuilds the page from one model in this order: lists, match-count labels, three pies, four
     * seek-bar rows, then info rows. The callers have already cleared the lists, so the `addAll`
     * calls here start from empty.
     */
    private void setPageInfo(FBTeamOverviewModel model) {

        mItems.addAll(model.getMatchRes());

        honorList = model.getHonors();

        if (honorList.size() > 6) {
            mHonorItems.addAll(honorList.subList(0, 6));
        } else {
            mHonorItems.addAll(honorList);
        }

        // Checking the full list gives the same answer as checking the truncated one, because
        // truncation keeps the first six items.
        if (honorList.isEmpty()) {
            mHonorStateLayout.showEmpty();
        } else {
            mHonorStateLayout.showContent();
        }

        mAdapter.notifyDataSetChanged();
        mHonorAdapter.notifyDataSetChanged();


        // Split across two labels: with 12 ended and 30 scheduled matches they read "已赛12/" and
        // "30场 >".
        mTvMatchNum.setText("已赛" + model.getMatchEndNum() + "/");
        mTvMatchTotal.setText(model.getMatchNum() + "场 >");


        // Both counts must be positive. A zero count of ended matches would divide by zero, and
        // zero wins shows "-%" instead of 0%. In that case the pie shows the grey placeholder ring.
        if (model.getMatchEndNum() > 0 && model.getWinNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);

            tvWinCount.setText(model.getWinNum() + "场");

            // The 100.0 forces floating-point division. For example, 7 wins of 12 ended matches
            // gives 58.333…, which `FormatUtils.formatOneDouble` turns into text before "%" is
            // appended.
            tvWinRate.setText(FormatUtils.formatOneDouble(model.getWinNum() * 100.0 / model.getMatchEndNum()) + "%");


            ArrayList<PieEntry> list2 = new ArrayList<>();
            // Counted slice first, remainder second; 7 wins of 12 become slices 7 and 5, coloured
            // by `pieColors` in that order.
            list2.add(new PieEntry(model.getWinNum(), ""));
            list2.add(new PieEntry(model.getMatchEndNum() - model.getWinNum(), ""));
            mWinChartManager.setData2(list2, pieColors);
        } else {
            tvWinRate.setText("-%");
            tvWinTitle.setVisibility(View.GONE);
            tvWinCount.setText("暂无数据");
            mWinChartManager.setDefaultData(defaultPieColors);

        }


        // Same rules as the win block, using `getHomeNum` against ended matches for the middle pie
        // and its labels.
        if (model.getMatchEndNum() > 0 && model.getHomeNum() > 0) {

            tvWinPanRate.setText(FormatUtils.formatOneDouble(model.getHomeNum() * 100.0 / model.getMatchEndNum()) + "%");

            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(model.getHomeNum() + "场");

            ArrayList<PieEntry> list3 = new ArrayList<>();
            list3.add(new PieEntry(model.getHomeNum(), ""));
            list3.add(new PieEntry(model.getMatchEndNum() - model.getHomeNum(), ""));
            mPanChartManager.setData2(list3, pieColors);
        } else {

            tvWinPanRate.setText("-%");

            tvWinPanTitle.setVisibility(View.GONE);
            tvWinPanCount.setText("暂无数据");
            mPanChartManager.setDefaultData(defaultPieColors);

        }

        // Same rules again, using `getBigNum` for the third pie.
        if (model.getMatchEndNum() > 0 && model.getBigNum() > 0) {

            tvBigRate.setText(FormatUtils.formatOneDouble(model.getBigNum() * 100.0 / model.getMatchEndNum()) + "%");

            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(model.getBigNum() + "场");

            ArrayList<PieEntry> list4 = new ArrayList<>();
            list4.add(new PieEntry(model.getBigNum(), ""));
            list4.add(new PieEntry(model.getMatchEndNum() - model.getBigNum(), ""));
            mBigChartManager.setData2(list4, pieColors);
        } else {
            tvBigRate.setText("-%");

            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
            mBigChartManager.setDefaultData(defaultPieColors);

        }


        // A row updates only when both sides are present. Otherwise it keeps its earlier values,
        // which are the "0.00" zeros on the first load.
        if (StringUtils.isNotNull(model.getHomeGoalAvg()) && StringUtils.isNotNull(model.getAwayGoalAvg())) {


            // The label shows the server string unchanged, while the bar uses the parsed number in
            // `setTotalSeekBarData`.
            homeRate01.setText(model.getHomeGoalAvg());

            awayRate01.setText(model.getAwayGoalAvg());
            setTotalSeekBarData(homeSeekbar01, awaySeekbar01, model.getHomeGoalAvg(), model.getAwayGoalAvg());
        }

        if (StringUtils.isNotNull(model.getHomeCornerAvg()) && StringUtils.isNotNull(model.getAwayCornerAvg())) {

            homeRate02.setText(model.getHomeCornerAvg());

            awayRate02.setText(model.getAwayCornerAvg());
            setTotalSeekBarData(homeSeekbar02, awaySeekbar02, model.getHomeCornerAvg(), model.getAwayCornerAvg());

        }

        if (StringUtils.isNotNull(model.getHomeYellowAvg()) && StringUtils.isNotNull(model.getAwayYellowAvg())) {

            homeRate03.setText(model.getHomeYellowAvg());

            awayRate03.setText(model.getAwayYellowAvg());
            setTotalSeekBarData(homeSeekbar03, awaySeekbar03, model.getHomeYellowAvg(), model.getAwayYellowAvg());

        }

        if (StringUtils.isNotNull(model.getHomeRedAvg()) && StringUtils.isNotNull(model.getAwayRedAvg())) {

            homeRate04.setText(model.getHomeRedAvg());

            awayRate04.setText(model.getAwayRedAvg());
            setTotalSeekBarData(homeSeekbar04, awaySeekbar04, model.getHomeRedAvg(), model.getAwayRedAvg());

        }


        // "*" is the placeholder written into every info row whose text is missing.
        itemCoach.setDescription(TextUtils.isEmpty(model.getManagerNameZh()) ? "*" : model.getManagerNameZh());

        itemYear.setDescription(TextUtils.isEmpty(model.getFoundTime()) ? "*" : model.getFoundTime());

        itemCity.setDescription(TextUtils.isEmpty(model.getCity()) ? "*" : model.getCity());

        itemCourt.setDescription(TextUtils.isEmpty(model.getVenueNameZh()) ? "*" : model.getVenueNameZh());

        // Rank, transfer and total money rows always show the placeholder here, whatever the model
        // holds.
        itemRank.setDescription("*");

        itemTransfer.setDescription("*");
        itemPlayers.setDescription(model.getTotalPlayers() + "人");

        itemTotalMoney.setDescription("*");

        if (TextUtils.isEmpty(model.getMaxMatchPlayerName())) {
            itemAppearance.setDescription("*");
        } else {
            // Shown as name, slash, count and suffix, for example a player with 30 appearances
            // becomes "name/30次".
            itemAppearance.setDescription(model.getMaxMatchPlayerName() + "/" + model.getMaxMatchNum() + "次");
        }

        if (TextUtils.isEmpty(model.getMaxGoalPlayerName())) {
            itemGoal.setDescription("*");
        } else {
            itemGoal.setDescription(model.getMaxGoalPlayerName() + "/" + model.getMaxGoalNum() + "次");
        }

        if (TextUtils.isEmpty(model.getMaxAssistsPlayerName())) {
            itemAssist.setDescription("*");
        } else {
            itemAssist.setDescription(model.getMaxAssistsPlayerName() + "/" + model.getMaxAssistsNum() + "次");
        }


    }

    // Both bars share the larger value as max; the larger side gets the primary progress.
    private void setTotalSeekBarData(SeekBar seekBar1, SeekBar seekBar2, String rate1, String rate2) {

        try {
            // Both values are scaled by 100 and truncated to int: "1.55" and "0.8" become 155 and
            // 80, so max is 155. Home then gets full primary progress and away gets 80 as
            // secondary progress. A tie falls to the else branch, so the first bar wins.
            int progress1 = (int) (Double.parseDouble(rate1) * 100);
            int progress2 = (int) (Double.parseDouble(rate2) * 100);
            int max = Math.max(progress1, progress2);

            seekBar1.setMax(max);
            seekBar2.setMax(max);


            if (progress2 > progress1) {
                seekBar2.setProgress(progress2);
                seekBar1.setSecondaryProgress(progress1);
                // The loser's primary progress and the winner's secondary progress are zeroed so
                // leftovers from an earlier call with the sides reversed do not linger.
                seekBar1.setProgress(0);
                seekBar2.setSecondaryProgress(0);
            } else {
                seekBar1.setProgress(progress1);
                seekBar2.setSecondaryProgress(progress2);
                seekBar2.setProgress(0);
                seekBar1.setSecondaryProgress(0);
            }

        } catch (Exception e) {
            // A non-numeric string throws `NumberFormatException` here. The bars then keep their
            // previous state, though the labels were already set by the caller.
            e.printStackTrace();
        }

    }


    /**
     * Must run before any overview result is applied, since it creates the managers that
     * `setPageInfo` uses.
     */
    private void initChart() {
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);


        // Clearing first keeps each colour list at exactly two entries if this runs again on a
        // recreated view.
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));


        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));


        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);


        // All three pies start as the placeholder ring, each with the value 1:1.
        mWinChartManager.setDefaultData(defaultPieColors);
        mPanChartManager.setDefaultData(defaultPieColors);
        mBigChartManager.setDefaultData(defaultPieColors);
    }

    private void initSeekbar() {

        // Disabled so the bars act only as displays and cannot be dragged.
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

        clearSeekListData();
    }


    /**
     * Resets every row to zero progress and "0.00" text, which rows 5 and 6 and any row without
     * data keep.
     */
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
    protected void initViews() {
        // Registered here and unregistered in `onDestroy`.
        BusUtils.register(this);

        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");


        initChart();
        initSeekbar();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        FBTeamMatchViewBinder mViewBinder = new FBTeamMatchViewBinder();
        mAdapter.register(FBTeamOverviewModel.MatchResDTO.class, mViewBinder);
        // Each adapter is handed its field list, so the request callbacks only need to refill the
        // list and notify.
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);


        rvTransferRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        FBTeamTransferViewBinder mTransferViewBinder = new FBTeamTransferViewBinder();
        mTransferAdapter.register(FBTeamTransferModel.class, mTransferViewBinder);
        mTransferAdapter.setItems(mTransferItem);
        rvTransferRecord.setAdapter(mTransferAdapter);


        rvTeamHonor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        FBTeamHonorViewBinder mHonorViewBinder = new FBTeamHonorViewBinder();
        mHonorAdapter.register(FBTeamOverviewModel.HonorsDTO.class, mHonorViewBinder);
        mHonorAdapter.setItems(mHonorItems);
        rvTeamHonor.setAdapter(mHonorAdapter);


        mViewBinder.setOnClickListener(new FBTeamMatchViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FBTeamOverviewModel.MatchResDTO item) {
                if (item != null) {
                    int state = item.getState();
                    // states 1 and 8 open the match detail, states in between go to the live page
                    if (state == 1 || state == 8) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId());
                    } else if (state > 1 && state < 8) {
                        MainActivity.toPage(getActivity(), "live");
                        // After routing `MainActivity` to the "live" page, the host activity is
                        // finished so that page is shown instead of this screen.
                        getActivity().finish();
                    }

                } else {
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, FBTeamOverviewModel.MatchResDTO item) {
                // When not auto-logged-in and hosted by `FootBallTeamDetailActivity`, the booking
                // proceeds only if that activity's `checkLoginState` returns true. With
                // auto-login, or with any other host, the booking proceeds directly.
                boolean isAutoLogin = LoginService.isAutoLogin();
                if (!isAutoLogin && getActivity() instanceof FootBallTeamDetailActivity) {
                    boolean checkLogin = ((FootBallTeamDetailActivity) getActivity()).checkLoginState();
                    if (checkLogin)
                        updateReserveState(position, item);
                } else {
                    updateReserveState(position, item);
                }
            }
        });

    }

    /**
     * Toggles a booking: `hasBooking` equal to 1 sends `REMOVEATTENTION`, any other value sends
     * `ADDATTENTION`. On success the local flag is flipped and only that row is refreshed, with
     * the position as payload, instead of re-requesting the list.
     */
    private void updateReserveState(int position, FBTeamOverviewModel.MatchResDTO item) {
        showLoading(getContext());
        Api.getCancelFollow(null, item.getId() + "", item.getSportId(), item.getHasBooking() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, 2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                // `dismissLoading` runs before this guard so the dialog is closed even when the
                // view is gone; only the UI updates are skipped.
                if (isViewDestroyed) {
                    return;
                }
                // The toast is chosen before the flag flips, so it describes the action just
                // completed.
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "已取消预约" : "已预约");
                item.setHasBooking(item.getHasBooking() == 1 ? 0 : 1);
                mAdapter.notifyItemChanged(position, position);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                // The flag is not flipped on failure, so the row keeps its old booking state.
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);

    }

    @OnClick({R.id.tv_see_detail, R.id.iv_right})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_see_detail:
                showHonorDialog();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(getContext(), TeamTransferActivity.class);
                intent.putExtra("teamId", teamId);
                // `teamLogo` is whatever `updateLogo` last stored, or null if it has not been
                // called yet.
                intent.putExtra("logo", teamLogo);
                startActivity(intent);
                break;
        }
    }

    private void showHonorDialog() {
        // Covers both cases: no overview received yet (null) and a team with no honors. The popup
        // receives the full list rather than the six shown in the row.
        if (honorList == null || honorList.isEmpty()) {
            ToastUtils.showCenter("暂无数据");
            return;
        }

        XPopupUtils.showHonorList(getContext(), teamLogo, honorList);
    }


    /**
     * Only the overview is requested again, and no loading dialog is shown first, although its
     * callbacks still call `dismissLoading`.
     */
    public void updateYearValue(String value) {
        year = value;
        getTeamOverviewData();
    }

    /**
     * Set by the host through `updateLogo`; passed to the transfer screen and the honor popup.
     */
    private String teamLogo;


    public void updateLogo(String logo) {
        ViseLog.d("the logo is " + logo);
        teamLogo = logo;
    }
}
