/*
 * Shows a basketball league overview: a horizontal list of matches, three pie charts of rates over
 * finished matches, and six home/away stat rows drawn as paired seek bars. initViews wires the
 * list adapter, creates the chart managers and resets the bars. setOverviewData later fills
 * everything from a BBLeagueInfoBean, which is kept so onSecondResume can redraw it. Tapping a
 * match opens its detail page or switches to the live page, depending on its state. The reserve
 * button toggles a booking through Api.getCancelFollow and flips the item's flag only on success.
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
import com.selnolor.android.data.entity.BBLeagueInfoBean;
import com.selnolor.android.data.select.adapter.BBMatchScheduleViewBinder;
import com.selnolor.android.data.select.main.BasketballLeagueDetailsActivity;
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
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBOverviewFragment extends BaseFragment {

    @BindView(R.id.tv_match_num)
    TextView mTvMatchNum;
    @BindView(R.id.tv_match_total)
    TextView mTvMatchTotal;
    @BindView(R.id.recycler_course)
    CustomXRecyclerView mRecyclerView;

    /**
     * The same list object is handed to the adapter in initViews, so setOverviewData edits it in
     * place and then notifies the adapter instead of replacing it.
     */
    private List mItems = new ArrayList();
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    @BindView(R.id.state_layout)
    StateLinearLayout mStateLayout;

    @BindView(R.id.tv_win_title)
    TextView tvWinTitle;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_win_count)
    TextView tvWinCount;
    @BindView(R.id.win_pieChart)
    PieChart winPieChart;
    @BindView(R.id.tv_win_pan_title)
    TextView tvWinPanTitle;
    @BindView(R.id.tv_win_pan_rate)
    TextView tvWinPanRate;
    @BindView(R.id.tv_win_pan_count)
    TextView tvWinPanCount;
    @BindView(R.id.pan_pieChart)
    PieChart panPieChart;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;
    @BindView(R.id.tv_big_rate)
    TextView tvBigRate;
    @BindView(R.id.tv_big_count)
    TextView tvBigCount;
    @BindView(R.id.big_pieChart)
    PieChart bigPieChart;

    @BindView(R.id.noData_goal_total_layout)
    LinearLayout llNoData;
    @BindView(R.id.tv_title_01)
    TextView tvTitle01;
    @BindView(R.id.home_goal_count_01_seekbar)
    SeekBar homeSeekbar01;
    @BindView(R.id.tv_home_goal_count_01_rate)
    TextView homeRate01;
    @BindView(R.id.away_goal_count_01_seekbar)
    SeekBar awaySeekbar01;
    @BindView(R.id.tv_away_goal_count_01_rate)
    TextView awayRate01;

    @BindView(R.id.tv_title_02)
    TextView tvTitle02;
    @BindView(R.id.home_goal_count_02_seekbar)
    SeekBar homeSeekbar02;
    @BindView(R.id.tv_home_goal_count_02_rate)
    TextView homeRate02;
    @BindView(R.id.away_goal_count_02_seekbar)
    SeekBar awaySeekbar02;
    @BindView(R.id.tv_away_goal_count_02_rate)
    TextView awayRate02;

    @BindView(R.id.tv_title_03)
    TextView tvTitle03;
    @BindView(R.id.home_goal_count_03_seekbar)
    SeekBar homeSeekbar03;
    @BindView(R.id.tv_home_goal_count_03_rate)
    TextView homeRate03;
    @BindView(R.id.away_goal_count_03_seekbar)
    SeekBar awaySeekbar03;
    @BindView(R.id.tv_away_goal_count_03_rate)
    TextView awayRate03;

    @BindView(R.id.tv_title_04)
    TextView tvTitle04;
    @BindView(R.id.home_goal_count_04_seekbar)
    SeekBar homeSeekbar04;
    @BindView(R.id.tv_home_goal_count_04_rate)
    TextView homeRate04;
    @BindView(R.id.away_goal_count_04_seekbar)
    SeekBar awaySeekbar04;
    @BindView(R.id.tv_away_goal_count_04_rate)
    TextView awayRate04;

    @BindView(R.id.tv_title_05)
    TextView tvTitle05;
    @BindView(R.id.home_goal_count_05_seekbar)
    SeekBar homeSeekbar05;
    @BindView(R.id.tv_home_goal_count_05_rate)
    TextView homeRate05;
    @BindView(R.id.away_goal_count_05_seekbar)
    SeekBar awaySeekbar05;
    @BindView(R.id.tv_away_goal_count_05_rate)
    TextView awayRate05;

    @BindView(R.id.tv_title_06)
    TextView tvTitle06;
    @BindView(R.id.home_goal_count_06_seekbar)
    SeekBar homeSeekbar06;
    @BindView(R.id.tv_home_goal_count_06_rate)
    TextView homeRate06;
    @BindView(R.id.away_goal_count_06_seekbar)
    SeekBar awaySeekbar06;
    @BindView(R.id.tv_away_goal_count_06_rate)
    TextView awayRate06;
    /**
     * The last non-null bean given to setOverviewData; onSecondResume reuses it.
     */
    private BBLeagueInfoBean mLeagueInfoBean;

    /**
     * These are created in initChart and used by setOverviewData, so data can only be applied
     * after initViews has run.
     */
    private PieChartManager mWinChartManager, mPanChartManager, mBigChartManager;

    public static BBOverviewFragment getInstance() {
        return new BBOverviewFragment();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        BBMatchScheduleViewBinder binder = new BBMatchScheduleViewBinder();
        binder.setOnClickListener(new BBMatchScheduleViewBinder.OnClickListener() {
            @Override
            public void onItemClick(BBLeagueInfoBean.MatchListBean bean) {
                // A match with state 1 or 10 opens its detail page. States 2 to 9 switch the main
                // screen to the live page and close this activity. Any other state does nothing,
                // and a null item only shows a toast.
                if (bean != null) {
                    if (bean.getState() == 1 || bean.getState() == 10) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(), bean.getId(), bean.getSportId());
                    } else if (bean.getState() > 1 && bean.getState() < 10) {
                        MainActivity.toPage(getActivity(), "live");
                        // finish() closes the host activity once the live page is requested, so
                        // this league screen is not left on the back stack.
                        getActivity().finish();
                    }
                }else{

                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, BBLeagueInfoBean.MatchListBean itemData) {
                // The login check runs only when auto-login is off and the host is
                // BasketballLeagueDetailsActivity, and the tap is dropped if checkLoginState
                // returns false. With any other host the request goes ahead without that check.
                if (!LoginService.isAutoLogin()) {
                    if (getActivity() instanceof BasketballLeagueDetailsActivity) {
                        if (!((BasketballLeagueDetailsActivity) getActivity()).checkLoginState()) {
                            return;
                        }
                    }
                }
                updateReserveState(position,itemData);
            }
        });
        // MultiTypeAdapter picks a binder by the item's class, so this registration must exist
        // before MatchListBean items are shown.
        mAdapter.register(BBLeagueInfoBean.MatchListBean.class, binder);
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        initChart();
        initSeekbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_overview_layout;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {
        if (mLeagueInfoBean != null) {
            setOverviewData(mLeagueInfoBean);
        }
    }

    /**
     * All three managers share one pair of color lists. defaultPieColors repeats a single color so
     * both placeholder slices look alike, while pieColors gives the first slice, the counted
     * matches, its own color.
     */
    private void initChart() {
        mWinChartManager = new PieChartManager(winPieChart, 1);
        mPanChartManager = new PieChartManager(panPieChart, 1);
        mBigChartManager = new PieChartManager(bigPieChart, 1);
        // Both lists are cleared before filling, so calling this again still leaves exactly two
        // colors in each.
        defaultPieColors.clear();
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        defaultPieColors.add(Color.parseColor("#F6F4F7"));
        pieColors.clear();
        pieColors.add(Color.parseColor("#FC464A"));
        pieColors.add(Color.parseColor("#F6F4F7"));
        winPieChart.setVisibility(View.VISIBLE);
        panPieChart.setVisibility(View.VISIBLE);
        bigPieChart.setVisibility(View.VISIBLE);
        mWinChartManager.setDefaultData(defaultPieColors);
        mPanChartManager.setDefaultData(defaultPieColors);
        mBigChartManager.setDefaultData(defaultPieColors);
    }
    /**
     * The bars are disabled so they cannot be dragged; they only show values set in code.
     */
    private void initSeekbar() {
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
        // The titles follow the order in which setOverviewData fills the rows: score, rebounds,
        // assists, then field goal, three-point and free-throw percentages.
        tvTitle01.setText("得分");
        tvTitle02.setText("篮板");
        tvTitle03.setText("助攻");
        tvTitle04.setText("投篮%");
        tvTitle05.setText("三分%");
        tvTitle06.setText("罚球%");
        clearSeekListData();
    }

    /**
     * Resets every bar and rate label to zero. A row that the bean later leaves out keeps these
     * values.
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

    private ArrayList<Integer> defaultPieColors = new ArrayList<Integer>();
    private ArrayList<Integer> pieColors = new ArrayList<Integer>();
    /**
     * The request direction is picked from hasBooking at call time: 1 sends REMOVEATTENTION and
     * any other value sends ADDATTENTION. The item itself changes only in onSucceed.
     */
    private void updateReserveState(final int position,final BBLeagueInfoBean.MatchListBean item) {
        showLoading(getContext());
        Api.getCancelFollow(null, item.getId() + "",
                item.getSportId(), (item.getHasBooking() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION), 2, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString bean) {
                        // Loading is dismissed before the isViewDestroyed check, so the dialog
                        // closes even when the view is gone, and then no other UI is touched.
                        dismissLoading();
                        if (isViewDestroyed) {
                            return;
                        }
                        // The toast reads hasBooking before the next line flips it, so it
                        // describes the action just done. Swapping the two lines would show the
                        // opposite message.
                        ToastUtils.showCenter(item.getHasBooking() == 1 ? "已取消预约" : "已预约");
                        item.setHasBooking(item.getHasBooking() == 1 ? 0 : 1);
                        // Only this row is refreshed, with the position also passed as the change
                        // payload.
                        mAdapter.notifyItemChanged(position, position);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        if (isViewDestroyed) {
                            return;
                        }
                        // hasBooking still holds the old value here, so the message names the
                        // action that failed; the item is left unchanged.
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

    /**
     * mItems is cleared first, so a null bean empties and hides the list. Every other view then
     * keeps what it showed before, and the stored bean stays as it was.
     */
    public void setOverviewData(BBLeagueInfoBean bean) {
        mItems.clear();
        if (bean != null) {
            this.mLeagueInfoBean = bean;
            // Utils.isEmpty guards addAll, so a null or empty match list adds nothing.
            boolean overviewMatch = !Utils.isEmpty(bean.getMatchList());
            if (overviewMatch) {
                mItems.addAll(bean.getMatchList());
            }
            mTvMatchNum.setText("已赛" + bean.getMatchEndNum() + "/");
            mTvMatchTotal.setText(bean.getMatchNum() + "场 >");
            //胜场图
            if (bean.getMatchEndNum() > 0 && bean.getWinNum() > 0) {
                // This branch is reached only with at least one finished match and one win, which
                // also rules out dividing by zero. Example: 7 wins of 10 finished gives 7*100.0/10
                // = 70.0 for formatOneDouble plus "%", and pie slices of 7 and 3. Otherwise the
                // chart falls back to the placeholder colors.
                tvWinTitle.setVisibility(View.VISIBLE);
                tvWinCount.setText(bean.getWinNum() + "场");
                tvWinRate.setText(FormatUtils.formatOneDouble(bean.getWinNum() * 100.0 / bean.getMatchEndNum()) + "%");
                ArrayList<PieEntry> value = new ArrayList<PieEntry>();
                value.add(new PieEntry(bean.getWinNum(), ""));
                value.add(new PieEntry(bean.getMatchEndNum() - bean.getWinNum(), ""));
                mWinChartManager.setData2(value, pieColors);
            } else {
                tvWinRate.setText("-%");
                tvWinTitle.setVisibility(View.GONE);
                tvWinCount.setText("暂无数据");
                mWinChartManager.setDefaultData(defaultPieColors);
            }

            //让球
            if (bean.getMatchEndNum() > 0 && bean.getHomeNum() > 0) {
                // Same scheme as the win chart, with getHomeNum as the highlighted count against
                // finished matches.
                tvWinPanRate.setText(FormatUtils.formatOneDouble(bean.getHomeNum() * 100.0 / bean.getMatchEndNum()) + "%");
                tvWinPanTitle.setVisibility(View.VISIBLE);
                tvWinPanCount.setText(bean.getHomeNum() + "场");
                ArrayList<PieEntry> value = new ArrayList<PieEntry>();
                value.add(new PieEntry(bean.getHomeNum(), ""));
                value.add(new PieEntry(bean.getMatchEndNum() - bean.getHomeNum(), ""));
                mPanChartManager.setData2(value, pieColors);
            } else {
                tvWinPanRate.setText("-%");
                tvWinPanTitle.setVisibility(View.GONE);
                tvWinPanCount.setText("暂无数据");
                mPanChartManager.setDefaultData(defaultPieColors);
            }

            //大小分
            if (bean.getMatchEndNum() > 0 && bean.getBigNum() > 0) {
                // Same scheme again, with getBigNum as the highlighted count.
                tvBigRate.setText(FormatUtils.formatOneDouble(bean.getBigNum() * 100.0 / bean.getMatchEndNum()) + "%");
                tvBigTitle.setVisibility(View.VISIBLE);
                tvBigCount.setText(bean.getBigNum() + "场");
                ArrayList<PieEntry> value = new ArrayList<PieEntry>();
                value.add(new PieEntry(bean.getBigNum(), ""));
                value.add(new PieEntry(bean.getMatchEndNum() - bean.getBigNum(), ""));
                mBigChartManager.setData2(value, pieColors);
            } else {
                tvBigRate.setText("-%");
                tvBigTitle.setVisibility(View.GONE);
                tvBigCount.setText("暂无数据");
                mBigChartManager.setDefaultData(defaultPieColors);
            }

            //得分
            if (StringUtils.isNotNull(bean.getHomeScoreAvg()) &&
                    StringUtils.isNotNull(bean.getAwayScoreAvg())) {
                try {
                    // Only the score row is parsed and reformatted. On a parse failure the labels
                    // show 0.0, the bars are still attempted, and setTotalSeekBarData catches the
                    // same failure and leaves them as they were.
                    homeRate01.setText(FormatUtils.formatOneDouble(Double.parseDouble(bean.getHomeScoreAvg())));
                    awayRate01.setText(FormatUtils.formatOneDouble(Double.parseDouble(bean.getAwayScoreAvg())));
                }catch (Exception e){
                    homeRate01.setText("0.0");
                    awayRate01.setText("0.0");
                    e.printStackTrace();
                }
                setTotalSeekBarData(homeSeekbar01,awaySeekbar01, bean.getHomeScoreAvg(),bean.getAwayScoreAvg());
            }
            //篮板
            if (StringUtils.isNotNull(bean.getReboundsAvgHome()) &&
                    StringUtils.isNotNull(bean.getReboundsAvgAway())) {
                // The rebounds, assists and percentage rows show the strings as received, without
                // reformatting. A row whose pair fails StringUtils.isNotNull keeps its previous
                // text and bars.
                homeRate02.setText(bean.getReboundsAvgHome());
                awayRate02.setText(bean.getReboundsAvgAway());
                setTotalSeekBarData(homeSeekbar02,awaySeekbar02, bean.getReboundsAvgHome(),bean.getReboundsAvgAway());
            }
            //助攻
            if (StringUtils.isNotNull(bean.getAssistsAvgHome()) &&
                    StringUtils.isNotNull(bean.getAssistsAvgAway())) {
                homeRate03.setText(bean.getAssistsAvgHome());
                awayRate03.setText(bean.getAssistsAvgAway());
                setTotalSeekBarData(homeSeekbar03,awaySeekbar03, bean.getAssistsAvgHome(),bean.getAssistsAvgAway());
            }
            //投篮%
            if (StringUtils.isNotNull(bean.getFieldGoalsRateHome()) &&
                    StringUtils.isNotNull(bean.getFieldGoalsRateAway())) {
                homeRate04.setText(bean.getFieldGoalsRateHome());
                awayRate04.setText(bean.getFieldGoalsRateAway());
                setTotalSeekBarData(homeSeekbar04,awaySeekbar04, bean.getFieldGoalsRateHome(),bean.getFieldGoalsRateAway());
            }
            //三分%
            if (StringUtils.isNotNull(bean.getThreePointsRateHome()) &&
                    StringUtils.isNotNull(bean.getThreePointsRateAway())) {
                homeRate05.setText(bean.getThreePointsRateHome());
                awayRate05.setText(bean.getThreePointsRateAway());
                setTotalSeekBarData(homeSeekbar05,awaySeekbar05, bean.getThreePointsRateHome(),bean.getThreePointsRateAway());
            }
            //罚球%
            if (StringUtils.isNotNull(bean.getFreeThrowsRateHome()) &&
                    StringUtils.isNotNull(bean.getFreeThrowsRateAway())) {
                homeRate06.setText(bean.getFreeThrowsRateHome());
                awayRate06.setText(bean.getFreeThrowsRateAway());
                setTotalSeekBarData(homeSeekbar06,awaySeekbar06, bean.getFreeThrowsRateHome(),bean.getFreeThrowsRateAway());
            }


            // The empty state depends only on the finished-match count, not on whether any list or
            // stat data arrived.
            if (bean.getMatchEndNum() == 0) {
                mStateLayout.showEmpty();
            } else {
                mStateLayout.showContent();
            }
        }

        // This runs whether or not bean was null, so the adapter sees the cleared or refilled
        // mItems in both cases.
        mAdapter.notifyDataSetChanged();
        if (mItems.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both bars share a max equal to the larger value times 100, cast to int, so the leading side
     * fills its bar. Example: home "101.5" and away "98.25" give 10150 and 9825 with max 10150;
     * home gets primary progress 10150 and away gets secondary 9825. On a tie home takes the
     * primary progress, and if away is larger the roles swap.
     */
    private void setTotalSeekBarData(SeekBar homeSeekbar,SeekBar awaySeekbar,String home,String away) {
        try {
            int homeScore =  (int) (Double.parseDouble(home) * 100);
            int awayScore =   (int) (Double.parseDouble(away) * 100);
            int total = Math.max(homeScore, awayScore);
            homeSeekbar.setMax(total);
            awaySeekbar.setMax(total);
            // All progress values are zeroed first, so a bar that held the primary value before
            // does not keep it when the leader changes.
            homeSeekbar.setProgress(0);
            homeSeekbar.setSecondaryProgress(0);
            awaySeekbar.setProgress(0);
            awaySeekbar.setSecondaryProgress(0);
            if(awayScore > homeScore){
                awaySeekbar.setProgress(awayScore);
                homeSeekbar.setSecondaryProgress(homeScore);
            }else{
                homeSeekbar.setProgress(homeScore);
                awaySeekbar.setSecondaryProgress(awayScore);
            }

        } catch (Exception e) {
            // Nothing is set before both parses succeed, so a value that fails to parse leaves
            // both bars exactly as they were.
            e.printStackTrace();
        }
    }
}
