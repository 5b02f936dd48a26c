/*
 * Shows a football league overview: a sideways strip of matches, three pie charts with a count and
 * percentage over finished matches, and paired home/away bars comparing per-match averages.
 * initViews wires the adapter and click handling, builds one PieChartManager per chart with a grey
 * placeholder, and disables and zeroes the bars. A caller pushes a DataProcessGroupRes.DataBean
 * into setOverviewData, which keeps it in mDataInfo so onSecondResume can redraw it. A match tap
 * routes by the match state, and the reserve button toggles a booking through Api, flipping the
 * item's flag only after success.
 */
package com.selnolor.android.data.select.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.chart_manager.PieChartManager;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.select.adapter.FBMatchScheduleViewBinder;
import com.selnolor.android.data.select.main.FootballLeagueDetailsActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CustomXRecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class FBOverviewFragment extends BaseFragment {

    /**
     * Builds a fresh instance on each call with no arguments; data arrives later through
     * setOverviewData.
     */
    public static FBOverviewFragment getInstance() {
        return new FBOverviewFragment();
    }

    /**
     * Sideways match strip; setOverviewData hides it when the current data has no matches.
     */
    @BindView(R.id.recycler_course)
    CustomXRecyclerView mRecyclerView;
    @BindView(R.id.pan_pieChart)
    PieChart panPieChart;
    @BindView(R.id.big_pieChart)
    PieChart bigPieChart;
    @BindView(R.id.win_pieChart)
    PieChart winPieChart;
    @BindView(R.id.tv_match_num)
    TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    TextView mTvMatchTotal;
    /**
     * Twelve bars in six home/away rows; setOverviewData fills rows 01 to 04, while rows 05 and 06
     * keep the zeroes written by clearSeekListData.
     */
    @BindView(R.id.home_goal_count_01_seekbar)
    SeekBar homeSeekbar01;
    @BindView(R.id.away_goal_count_01_seekbar)
    SeekBar awaySeekbar01;
    @BindView(R.id.home_goal_count_02_seekbar)
    SeekBar homeSeekbar02;
    @BindView(R.id.away_goal_count_02_seekbar)
    SeekBar awaySeekbar02;
    @BindView(R.id.home_goal_count_03_seekbar)
    SeekBar homeSeekbar03;
    @BindView(R.id.away_goal_count_03_seekbar)
    SeekBar awaySeekbar03;
    @BindView(R.id.home_goal_count_04_seekbar)
    SeekBar homeSeekbar04;
    @BindView(R.id.away_goal_count_04_seekbar)
    SeekBar awaySeekbar04;
    @BindView(R.id.home_goal_count_05_seekbar)
    SeekBar homeSeekbar05;
    @BindView(R.id.away_goal_count_05_seekbar)
    SeekBar awaySeekbar05;
    @BindView(R.id.home_goal_count_06_seekbar)
    SeekBar homeSeekbar06;
    @BindView(R.id.away_goal_count_06_seekbar)
    SeekBar awaySeekbar06;

    /**
     * Labels beside the bars; clearSeekListData writes "0.00" and setOverviewData replaces rows 01
     * to 04 with the raw average strings.
     */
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

    /**
     * For each chart the rate shows a percentage or "-%", the title is hidden when there is no
     * data, and the count shows a match count or a no-data message.
     */
    @BindView(R.id.tv_win_pan_rate)
    TextView tvWinPanRate;
    @BindView(R.id.tv_win_pan_title)
    TextView tvWinPanTitle;
    @BindView(R.id.tv_win_pan_count)
    TextView tvWinPanCount;
    @BindView(R.id.tv_big_rate)
    TextView tvBigRate;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;
    @BindView(R.id.tv_big_count)
    TextView tvBigCount;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_win_title)
    TextView tvWinTitle;
    @BindView(R.id.tv_win_count)
    TextView tvWinCount;

    @BindView(R.id.noData_goal_total_layout)
    LinearLayout llNoData;

    /**
     * 适配器相关
     */
    private List mItems = new ArrayList<>();
    /**
     * Given mItems in initViews; setOverviewData refills that same list and calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    /**
     * Created in initChart; setOverviewData calls into all three, so it must not run before
     * initViews.
     */
    private PieChartManager mWinChartManager;
    private PieChartManager mPanChartManager;
    private PieChartManager mBigChartManager;
    /**
     * Two identical grey entries for the placeholder look, used at start-up and whenever a chart
     * has no data.
     */
    private ArrayList<Integer> defaultPieColors = new ArrayList<>();
    /**
     * Colours for real data: the first differs from the placeholder grey and the second is that
     * same grey.
     */
    private ArrayList<Integer> pieColors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_overview_layout;
    }

    @Override
    protected void initViews() {
        // Horizontal, non-reversed layout so the matches scroll sideways in one row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        FBMatchScheduleViewBinder matchScheduleViewBinder = new FBMatchScheduleViewBinder();
        matchScheduleViewBinder.setOnClickListener(new FBMatchScheduleViewBinder.OnClickListener() {
            @Override
            public void onItemClick(DataProcessGroupRes.DataBean.MatchResBean data) {
                // A null item cannot be routed, so a centred toast is shown instead.
                if (null != data) {
                    // States 1 and 8 open the match detail screen with the match id and sport id;
                    // states 2 to 7 send the main activity to its "live" page and close the
                    // current activity; any other state does nothing.
                    if (data.getState() == 1 || data.getState() == 8) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(), data.getId(), data.getSportId());
                    } else if (data.getState() > 1 && data.getState() < 8) {
                        MainActivity.toPage(getActivity(), "live");
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, DataProcessGroupRes.DataBean.MatchResBean data) {
                // Proceeds when auto-login is on, when the host is not a
                // FootballLeagueDetailsActivity, or when that activity's checkLoginState returns
                // true; by short-circuiting, checkLoginState is asked only when auto-login is off
                // and the host is that activity. Otherwise no request is sent.
                if (LoginService.isAutoLogin() || (!(getActivity() instanceof FootballLeagueDetailsActivity) || ((FootballLeagueDetailsActivity) getActivity()).checkLoginState())) {
                    updateReserveState(position, data);
                }
            }
        });
        // Only MatchResBean has a binder, which matches what setOverviewData puts into mItems.
        mAdapter.register(DataProcessGroupRes.DataBean.MatchResBean.class, matchScheduleViewBinder);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        // initChart creates the managers setOverviewData depends on; initSeekbar leaves every bar
        // disabled and at zero.
        initChart();
        initSeekbar();
    }

    private void initChart() {
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);
        // Both colour lists are cleared first so a second run of initChart does not append another
        // pair to each.
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));
        // This class never hides the charts again; the no-data state is shown through the
        // placeholder colours instead.
        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        // Two equal slices of 1 give the placeholder ring a full circle, on all three charts.
        mWinChartManager.setDefaultData(defaultPieColors);
        mPanChartManager.setDefaultData(defaultPieColors);
        mBigChartManager.setDefaultData(defaultPieColors);
    }

    private void initSeekbar() {
        // Disabled bars ignore touches, so only code moves them.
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

    private void clearSeekListData() {
        // Both progress and secondary progress are reset because setTotalSeekBarData fills one or
        // the other on each bar, depending on which side is larger.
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
    protected void onSecondResume() {
        // Redraws the last data given to setOverviewData; before the first call mDataInfo is null
        // and nothing happens.
        if (null != mDataInfo) {
            setOverviewData(mDataInfo);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * 预约、取消预约赛事
     *
     * @param position 需要刷新的条目位置
     * @param item     操作的赛事bean
     */
    private void updateReserveState(final int position, final DataProcessGroupRes.DataBean.MatchResBean item) {
        //弹出加载框
        showLoading(getContext());
        // The action comes from the item's current hasBooking: 1 sends REMOVEATTENTION, any other
        // value sends ADDATTENTION; the match id is sent as a string.
        Api.getCancelFollow(null, item.getId() + "", item.getSportId(), item.getHasBooking() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, 2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                // The loading dialog is dismissed before the isViewDestroyed check, so it goes
                // away even when the view is gone and the rest is skipped.
                dismissLoading();
                if (isViewDestroyed) return;
                // The toast reads hasBooking before the flip below, so it names the action just
                // completed.
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "已取消预约" : "已预约");
                // Flips 1 to 0 and any other value to 1, so the local flag changes only after the
                // server call succeeds.
                item.setHasBooking(item.getHasBooking() == 1 ? 0 : 1);
                // Rebinds just this row, with the position passed as the payload too.
                mAdapter.notifyItemChanged(position, position);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (isViewDestroyed) return;
                // The flag is unchanged on failure or error, so the message names the action that
                // was attempted.
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) return;
                ToastUtils.showCenter(item.getHasBooking() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
            }
        });
    }

    /**
     * 当前赛事的数据
     */
    private DataProcessGroupRes.DataBean mDataInfo;

    /**
     * info must be non-null, since getMatchRes is called on it at once. Stores it for
     * onSecondResume, refills the match list, then updates the three charts and four bar rows.
     */
    public void setOverviewData(DataProcessGroupRes.DataBean info) {
        mDataInfo = info;
        mItems.clear();
        if (!Utils.isEmpty(info.getMatchRes())) {
            mItems.addAll(info.getMatchRes());
        }
        // Notified even when the list is now empty, so stale rows are removed.
        mAdapter.notifyDataSetChanged();
        if (mItems.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        mTvMatchNum.setText("已赛" + info.getMatchEndNum() + "/");
        mTvMatchTotal.setText(info.getMatchNum() + "场 >");

        // Both counts must be positive: a zero finished count would make the percentage divide by
        // zero, and a zero win count goes to the no-data branch. Example: 6 wins of 10 finished
        // gives 6 * 100.0 / 10 = 60.0, passed to formatOneDouble before "%" is appended, with
        // slices of 6 and 4.
        if (info.getMatchEndNum() > 0 && info.getWinNum() > 0) {
            tvWinTitle.setVisibility(View.VISIBLE);
            tvWinCount.setText(info.getWinNum() + "场");
            tvWinRate.setText(FormatUtils.formatOneDouble(info.getWinNum() * 100.0 / info.getMatchEndNum()) + "%");
            ArrayList<PieEntry> list = new ArrayList<>();
            // The two slices are the counted matches and the rest of the finished ones, so they
            // sum to getMatchEndNum.
            list.add(new PieEntry(info.getWinNum(), ""));
            list.add(new PieEntry(info.getMatchEndNum() - info.getWinNum(), ""));
            mWinChartManager.setData2(list, pieColors);
        } else {
            // The pie chart goes back to the grey placeholder from initChart.
            tvWinRate.setText("-%");
            tvWinTitle.setVisibility(View.GONE);
            tvWinCount.setText("暂无数据");
            mWinChartManager.setDefaultData(defaultPieColors);
        }
        // Same pattern as the win chart, with getHomeNum as the count over finished matches.
        if (info.getMatchEndNum() > 0 && info.getHomeNum() > 0) {
            tvWinPanRate.setText(FormatUtils.formatOneDouble(info.getHomeNum() * 100.0 / info.getMatchEndNum()) + "%");
            tvWinPanTitle.setVisibility(View.VISIBLE);
            tvWinPanCount.setText(info.getHomeNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(info.getHomeNum(), ""));
            list.add(new PieEntry(info.getMatchEndNum() - info.getHomeNum(), ""));
            mPanChartManager.setData2(list, pieColors);
        } else {
            tvWinPanRate.setText("-%");
            tvWinPanTitle.setVisibility(View.GONE);
            tvWinPanCount.setText("暂无数据");
            mPanChartManager.setDefaultData(defaultPieColors);
        }
        // Same pattern again, with getBigNum as the count.
        if (info.getMatchEndNum() > 0 && info.getBigNum() > 0) {
            tvBigRate.setText(FormatUtils.formatOneDouble(info.getBigNum() * 100.0 / info.getMatchEndNum()) + "%");
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigCount.setText(info.getBigNum() + "场");
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(info.getBigNum(), ""));
            list.add(new PieEntry(info.getMatchEndNum() - info.getBigNum(), ""));
            mBigChartManager.setData2(list, pieColors);
        } else {
            tvBigRate.setText("-%");
            tvBigTitle.setVisibility(View.GONE);
            tvBigCount.setText("暂无数据");
            mBigChartManager.setDefaultData(defaultPieColors);
        }

        // A row updates only when both its home and away strings pass StringUtils.isNotNull;
        // otherwise it keeps what it showed before, which is the zeroes on first load. Rows 01 to
        // 04 take the goal, corner, yellow and red averages in that order.
        if (StringUtils.isNotNull(info.getHomeGoalAvg()) && StringUtils.isNotNull(info.getAwayGoalAvg())) {
            homeRate01.setText(info.getHomeGoalAvg());
            awayRate01.setText(info.getAwayGoalAvg());
            setTotalSeekBarData(homeSeekbar01, awaySeekbar01, info.getHomeGoalAvg(), info.getAwayGoalAvg());
        }
        if (StringUtils.isNotNull(info.getHomeCornerAvg()) && StringUtils.isNotNull(info.getAwayCornerAvg())) {
            homeRate02.setText(info.getHomeCornerAvg());
            awayRate02.setText(info.getAwayCornerAvg());
            setTotalSeekBarData(homeSeekbar02, awaySeekbar02, info.getHomeCornerAvg(), info.getAwayCornerAvg());
        }
        if (StringUtils.isNotNull(info.getHomeYellowAvg()) && StringUtils.isNotNull(info.getAwayYellowAvg())) {
            homeRate03.setText(info.getHomeYellowAvg());
            awayRate03.setText(info.getAwayYellowAvg());
            setTotalSeekBarData(homeSeekbar03, awaySeekbar03, info.getHomeYellowAvg(), info.getAwayYellowAvg());
        }
        if (StringUtils.isNotNull(info.getHomeRedAvg()) && StringUtils.isNotNull(info.getAwayRedAvg())) {
            homeRate04.setText(info.getHomeRedAvg());
            awayRate04.setText(info.getAwayRedAvg());
            setTotalSeekBarData(homeSeekbar04, awaySeekbar04, info.getHomeRedAvg(), info.getAwayRedAvg());
        }
    }

    /**
     * Scales both averages to hundredths and gives both bars the larger value as max, so the
     * larger side fills its bar and the smaller shows as a share of it. Example: "1.50" and "2.25"
     * give 150 and 225, max 225; away progress is 225, home progress 0 with secondary progress
     * 150.
     */
    private void setTotalSeekBarData(SeekBar hSeekBar, SeekBar aSeekBar, String hData, String aData) {
        try {
            // The int cast truncates toward zero, dropping anything past the hundredths.
            int hScore = (int) (Double.parseDouble(hData) * 100);
            int aScore = (int) (Double.parseDouble(aData) * 100);
            // If both parse to 0, the max is 0 and both bars stay empty.
            int maxScore = Math.max(hScore, aScore);
            hSeekBar.setMax(maxScore);
            aSeekBar.setMax(maxScore);
            // Ties take the else branch, so equal values fill the home bar's progress and the away
            // bar's secondary progress.
            if (aScore > hScore) {
                aSeekBar.setProgress(aScore);
                hSeekBar.setProgress(0);
                hSeekBar.setSecondaryProgress(hScore);
            } else {
                hSeekBar.setProgress(hScore);
                aSeekBar.setProgress(0);
                aSeekBar.setSecondaryProgress(aScore);
            }
        } catch (Exception e) {
            // If either string fails to parse, including a null, the exception is thrown before
            // any setMax call, so both bars keep their previous state and the error is only
            // printed.
            e.printStackTrace();
        }
    }
}
