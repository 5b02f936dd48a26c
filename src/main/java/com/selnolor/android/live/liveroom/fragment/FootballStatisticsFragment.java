/*
 * Shows the pre-match odds table, the league or cup points table, recent form, head-to-head
 * history and the upcoming schedule for one football match, building on the shared lists,
 * adapters, checkboxes and radio groups of StatisticsFragment. onLazyLoad fetches the pre-match
 * index on its own; the match-info callback stores the DTMain in the shared data field and only
 * then starts the points, history and recent requests, which return early while data or its inner
 * data is null. Most callbacks check isViewDestroyed before touching views. On success a callback
 * clears its list, refills it with Category headers, row beans and either an empty-string
 * placeholder or an Html summary line, then notifies the adapter. The history and recent match
 * counts (6 or 10) live here, feeding both the requests and the recentlyNoFilter/historyNoFilter
 * checks.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.FastJsonResultParse;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.viewbinder.IndexEmptyViewBinder;
import com.selnolor.android.live.viewbinder.PointsViewBinder;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.PreCompRes;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球统计Fragment
 */
public class FootballStatisticsFragment extends StatisticsFragment<DTMain> {
    //region View Binding
    @BindView(R.id.card_before_index)
    CardView beforeIndex;
    @BindView(R.id.ll_before_index)
    LinearLayout layoutBeforeIndex;
    @BindView(R.id.table_layout_before_index)
    TableLayout tabLayoutBeforeIndex;
    /**
     * The eighteen value TextViews form three rows of six: columns 1 to 3 take the left, middle
     * and right values and columns 4 to 6 the matching end values, filled by setPreIndex for
     * zhiType 1, 2 and 3.
     */
    @BindView(R.id.value1_ou_mean)
    TextView value1OuMean;
    @BindView(R.id.value2_ou_mean)
    TextView value2OuMean;
    @BindView(R.id.value3_ou_mean)
    TextView value3OuMean;
    @BindView(R.id.value4_ou_mean)
    TextView value4OuMean;
    @BindView(R.id.value5_ou_mean)
    TextView value5OuMean;
    @BindView(R.id.value6_ou_mean)
    TextView value6OuMean;
    @BindView(R.id.value1_concede)
    TextView value1Concede;
    @BindView(R.id.value2_concede)
    TextView value2Concede;
    @BindView(R.id.value3_concede)
    TextView value3Concede;
    @BindView(R.id.value4_concede)
    TextView value4Concede;
    @BindView(R.id.value5_concede)
    TextView value5Concede;
    @BindView(R.id.value6_concede)
    TextView value6Concede;
    @BindView(R.id.value1_total_score)
    TextView value1TotalScore;
    @BindView(R.id.value2_total_score)
    TextView value2TotalScore;
    @BindView(R.id.value3_total_score)
    TextView value3TotalScore;
    @BindView(R.id.value4_total_score)
    TextView value4TotalScore;
    @BindView(R.id.value5_total_score)
    TextView value5TotalScore;
    @BindView(R.id.value6_total_score)
    TextView value6TotalScore;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;// 无数据

    @BindView(R.id.card_league_points)
    CardView layoutLeaguePoints;
    @BindView(R.id.league_points)
    TextView leaguePoints;
    @BindView(R.id.tv_title_rank)
    TextView tvTitleRank;
    @BindView(R.id.recycler_view_points)
    RecyclerView recyclerViewPoints;
    //endregion

    private int historyFilterCount = 6;
    /**
     * Number of recent matches per team requested; the radio listener switches it between 6 and
     * 10, and 6 counts as the unfiltered default in recentlyNoFilter.
     */
    private int recentlyFilterCount = 6;

    /**
     * points is handed to this adapter through setItems in initPointsViews, so requestPoints
     * refreshes the table by mutating that same list and calling notifyDataSetChanged.
     */
    private MultiTypeAdapter pointsAdapter;
    private List points;
    /**
     * Kept as a field so the cup flag can be pushed into the binder when points arrive.
     */
    private PointsViewBinder pointsViewBinder;

    /**
     * Adapter and list are created here, before any view exists, so the same list instance can be
     * bound later and mutated in place by callbacks.
     */
    public FootballStatisticsFragment() {
        pointsAdapter = new MultiTypeAdapter();
        points = new ArrayList();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The pre-match index needs only matchId, so it is requested right away instead of waiting
        // for match info.
        requestPreIndex();
    }

    /**
     * Needs the round from match info, so it runs only from the match-info success callback once
     * data is set.
     */
    private void requestPoints() {
        if (data == null || data.getData() == null) {
            return;
        }

        Api.requestPoints(matchId, data.getData().getRound(), new RequestCallback<PointsRes.DataBean>() {

            @Override
            public void onSucceed(PointsRes.DataBean data) {
                // Inside this callback the parameter data shadows the fragment's data field, so
                // every data below means the points response.
                if (isViewDestroyed) {
                    return;
                }

                if (data == null || Utils.isEmpty(data.getStatistic())) {
                    Utils.hideView(layoutLeaguePoints);
                    return;
                }

                points.clear();

                // isCup 0 gives the league title with the rank column shown; any other value gives
                // the cup title with it hidden. The binder's cup flag is true only for exactly 1,
                // so a value of 2 shows the cup title while the binder gets false.
                int isCup = data.getIsCup();
                if (isCup == 0) {
                    leaguePoints.setText("联赛积分");
                    Utils.showView(tvTitleRank);
                } else {
                    leaguePoints.setText("杯赛积分排名");
                    Utils.hideView(tvTitleRank);
                }

                // Null until initPointsViews has run in initViews.
                if (pointsViewBinder != null) {
                    Log.w("isCup", "setCup isCup?" + isCup);
                    pointsViewBinder.setCup(isCup == 1);
                }

                // Clearing first means a repeated request replaces the rows instead of appending
                // duplicates.
                points.addAll(data.getStatistic());
                pointsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }

                // Failures hide both the title and the card, whereas an empty success hides only
                // the card.
                Utils.hideView(leaguePoints, layoutLeaguePoints);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                Utils.hideView(leaguePoints, layoutLeaguePoints);
            }
        });
    }

    /**
     * An empty or null zhi list swaps the table for the no-data text; failures do nothing, leaving
     * the state initViews set (table visible, no-data hidden).
     */
    private void requestPreIndex() {
        Api.requestPreIndex(matchId, new RequestCallback<PreCompRes.DataBean>() {
            @Override
            public void onSucceed(PreCompRes.DataBean data) {
                if (isViewDestroyed) {
                    return;
                }

                if (data == null || Utils.isEmpty(data.getZhi())) {
                    Utils.showView(tvNoData);
                    Utils.hideView(tabLayoutBeforeIndex);
                    return;
                }

                Utils.hideView(tvNoData);
                Utils.showView(tabLayoutBeforeIndex);
                setPreIndex(data);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Rows are matched by zhiType only, so their order in zhi does not matter; a repeated type
     * overwrites the earlier values and any other type is ignored. The middle column is formatted
     * by IndexNumService.getIntegerStr for type 1 but by ExpertService.Goal2GoalCn3 for types 2
     * and 3, while side values go through FormatUtils.formatDouble.
     */
    private void setPreIndex(PreCompRes.DataBean data) {
        for (int i = 0; i < data.getZhi().size(); i++) {
            PreCompRes.DataBean.ZhiBean bean = data.getZhi().get(i);
            int zhiType = bean.getZhiType();
            if (zhiType == 1) {
                value1OuMean.setText(FormatUtils.formatDouble(bean.getLeft()));
                value2OuMean.setText(IndexNumService.getIntegerStr(bean.getMiddle()));
                value3OuMean.setText(FormatUtils.formatDouble(bean.getRight()));
                value4OuMean.setText(FormatUtils.formatDouble(bean.getEndLeft()));
                value5OuMean.setText(IndexNumService.getIntegerStr(bean.getEndMiddle()));
                value6OuMean.setText(FormatUtils.formatDouble(bean.getEndRight()));
            } else if (zhiType == 2) {
                value1Concede.setText(FormatUtils.formatDouble(bean.getLeft()));
                value2Concede.setText(ExpertService.Goal2GoalCn3(bean.getMiddle()));
                value3Concede.setText(FormatUtils.formatDouble(bean.getRight()));
                value4Concede.setText(FormatUtils.formatDouble(bean.getEndLeft()));
                value5Concede.setText(ExpertService.Goal2GoalCn3(bean.getEndMiddle()));
                value6Concede.setText(FormatUtils.formatDouble(bean.getEndRight()));
            } else if (zhiType == 3) {
                value1TotalScore.setText(FormatUtils.formatDouble(bean.getLeft()));
                value2TotalScore.setText(ExpertService.Goal2GoalCn3(bean.getMiddle()));
                value3TotalScore.setText(FormatUtils.formatDouble(bean.getRight()));
                value4TotalScore.setText(FormatUtils.formatDouble(bean.getEndLeft()));
                value5TotalScore.setText(ExpertService.Goal2GoalCn3(bean.getEndMiddle()));
                value6TotalScore.setText(FormatUtils.formatDouble(bean.getEndRight()));
            }
        }
    }

    /**
     * Parser for the base class's match-info request, turning the response into a DTMain.
     */
    @Override
    protected FastJsonResultParse<DTMain> matchInfoParse() {
        return new FastJsonResultParse<>(DTMain.class);
    }

    @Override
    protected RequestCallback<DTMain> matchInfoCallBack() {
        return new RequestCallback<DTMain>() {
            @Override
            public void onSucceed(DTMain data) {
                if (data != null) {
                    // Stored before the destroyed check, so the loaded match info is kept even if
                    // the view is already gone.
                    FootballStatisticsFragment.this.data = data;

                    if (isViewDestroyed) {
                        return;
                    }

                    // The three follow-up requests all read data, which is why they start only
                    // after it is assigned.
                    mStateLayout.showContent();
                    requestPoints();
                    requestHistoryEngagement();
                    requestRecentlyEngagement();
                } else {
                    if (isViewDestroyed) {
                        return;
                    }

                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server message is toasted even when the view is destroyed, because that
                // check comes after it.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }

                if (isViewDestroyed) {
                    return;
                }

                showEmpty();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                showEmpty();
            }
        };
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The pre-match card starts visible with the no-data text hidden until the index reply
        // decides otherwise.
        Utils.showView(beforeIndex, layoutBeforeIndex);
        Utils.hideView(tvNoData);

        initPointsViews();

        // Each listener re-requests only when the count actually changes, e.g. checking six while
        // the count is already 6 does nothing.
        radioGroupCountRecently.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.six_count_recently && recentlyFilterCount != 6) {
                recentlyFilterCount = 6;
                requestRecentlyEngagement();
            } else if (checkedId == R.id.fifteen_count_recently && recentlyFilterCount != 10) {
                recentlyFilterCount = 10;
                requestRecentlyEngagement();
            }
        });

        radioGroupCountHistory.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.six_count_history && historyFilterCount != 6) {
                historyFilterCount = 6;
                requestHistoryEngagement();
            } else if (checkedId == R.id.ten_count_history && historyFilterCount != 10) {
                historyFilterCount = 10;
                requestHistoryEngagement();
            }
        });
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void requestRecentlyEngagement() {
        if (data == null || data.getData() == null) {
            return;
        }

        // The same-team and same-league checkbox states, the league id from match info and the
        // current count are sent as filters.
        Api.requestFootballRecentlyEngagement(matchId, cbSameTeamRecentSituation.isChecked(),
                cbSameLeagueRecentSituation.isChecked(), data.getData().getLeagueId(),
                recentlyFilterCount, new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(HistoryRes bean) {
                        // A null response goes to requestRecentlyError before the destroyed check,
                        // so that error path runs even after the view is gone.
                        if (bean == null || bean.getData() == null) {
                            requestRecentlyError();
                            return;
                        }

                        if (isViewDestroyed) {
                            return;
                        }

                        // 近期主队
                        List homeRecent = DataService.jsonToRecentHome(bean);
                        // 近期客队
                        List awayRecent = DataService.jsonToRecentAway(bean);

                        // Layout: home Category header, home rows or an empty-string placeholder,
                        // home summary, then the same for the away team. With 6 home and 4 away
                        // matches that is 1+6+1+1+4+1 = 14 items.
                        recentlyItems.clear();
                        // Here data is the fragment's match info (the response is named bean), and
                        // it supplies the logo while the team name comes from the response.
                        recentlyItems.add(new Category(bean.getData().getStatHomeInfo().getTeamName(), false, data == null ? "" : data.getData().getHomeLogo()));
                        if (Utils.isEmpty(homeRecent)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(homeRecent);
                            // The summary uses the row count for "近N场" and colours wins and the
                            // win rate with #C01D1D, draws with #00D11F and losses with #16B23B
                            // via Html font tags.
                            recentlyItems.add(Html.fromHtml("近" + homeRecent.size() + "场:主队" + bean.getData().getStatHomeInfo().getTeamName() +
                                    "<font color=#C01D1D>" + bean.getData().getStatHomeInfo().getWin() + "胜</font>" +
                                    "<font color=#00D11F>" + bean.getData().getStatHomeInfo().getFlat() + "平</font>" +
                                    "<font color=#16B23B>" + bean.getData().getStatHomeInfo().getLose() + "负</font>" +
                                    ",进" + bean.getData().getStatHomeInfo().getGoalsScored() + "球,失" + bean.getData().getStatHomeInfo().getGoalsAllowed() + "球" +
                                    ",胜率<font color=#C01D1D>" + bean.getData().getStatHomeInfo().getWinPlate() + "%</font>"));
                        }
                        recentlyItems.add(new Category(bean.getData().getStatAwayInfo().getTeamName(), false, data == null ? "" : data.getData().getAwayLogo()));
                        if (Utils.isEmpty(awayRecent)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(awayRecent);
                            recentlyItems.add(Html.fromHtml("近" + awayRecent.size() + "场:客队" + bean.getData().getStatAwayInfo().getTeamName() +
                                    "<font color=#C01D1D>" + bean.getData().getStatAwayInfo().getWin() + "胜</font>" +
                                    "<font color=#00D11F>" + bean.getData().getStatAwayInfo().getFlat() + "平</font>" +
                                    "<font color=#16B23B>" + bean.getData().getStatAwayInfo().getLose() + "负</font>" +
                                    ",进" + bean.getData().getStatAwayInfo().getGoalsScored() + "球,失" + bean.getData().getStatAwayInfo().getGoalsAllowed() + "球" +
                                    ",胜率<font color=#C01D1D>" + bean.getData().getStatAwayInfo().getWinPlate() + "%</font>"));
                        }
                        recentlyAdapter.notifyDataSetChanged();
                        // Runs after the adapter is notified so the base class acts on the rebuilt
                        // list.
                        refreshRecently();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        requestRecentlyError();
                    }

                    @Override
                    public void onError() {
                        requestRecentlyError();
                    }
                });
    }

    @Override
    protected void requestHistoryEngagement() {
        if (data == null || data.getData() == null) {
            return;
        }

        Api.requestFootballHistoryEngagement(matchId, cbSameTeamHistory.isChecked(), cbSameLeagueHistory.isChecked(),
                data.getData().getLeagueId(), historyFilterCount, new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(HistoryRes bean) {
                        if (isViewDestroyed) {
                            return;
                        }

                        // A missing payload is shown as an empty list with a single placeholder
                        // rather than sent to requestHistoryError.
                        if (bean == null || bean.getData() == null) {
                            historyItems.clear();
                            // 无数据
                            historyItems.add("");
                            // 刷新列表
                            historyAdapter.notifyDataSetChanged();
                            return;
                        }
                        List history = DataService.jsonToHistory(bean);
                        historyItems.clear();
                        if (Utils.isEmpty(history)) {
                            historyItems.add("");
                        } else {
                            historyItems.addAll(history);
                            // The head-to-head summary line uses only the home team's statistics.
                            historyItems.add(Html.fromHtml("近" + history.size() + "场:主队" + bean.getData().getStatHomeInfo().getTeamName() +
                                    "<font color=#C01D1D>" + bean.getData().getStatHomeInfo().getWin() + "胜</font>" +
                                    "<font color=#00D11F>" + bean.getData().getStatHomeInfo().getFlat() + "平</font>" +
                                    "<font color=#16B23B>" + bean.getData().getStatHomeInfo().getLose() + "负</font>" +
                                    ",进" + bean.getData().getStatHomeInfo().getGoalsScored() + "球,失" + bean.getData().getStatHomeInfo().getGoalsAllowed() + "球" +
                                    ",胜率<font color=#C01D1D>" + bean.getData().getStatHomeInfo().getWinPlate() + "%</font>"));
                        }
                        historyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        requestHistoryError();
                    }

                    @Override
                    public void onError() {
                        requestHistoryError();
                    }
                });
    }

    @Override
    protected void requestSchedule() {
        // Unlike points, history and recent, the schedule needs only matchId. Its headers take
        // team names from the response and carry no logo.
        Api.requestFootballSchedule(matchId, new RequestCallback<DataCompRes.DataBean>() {
            @Override
            public void onSucceed(DataCompRes.DataBean bean) {
                // A null response goes to requestScheduleError before the destroyed check.
                if (bean == null) {
                    requestScheduleError();
                    return;
                }

                if (isViewDestroyed) {
                    return;
                }

                scheduleItems.clear();
                scheduleItems.add(new Category(bean.getHomeTeamName(), false));
                if (Utils.isEmpty(bean.getHomeTeamMatch())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(bean.getHomeTeamMatch());
                }
                scheduleItems.add(new Category(bean.getAwayTeamName(), false));
                if (Utils.isEmpty(bean.getAwayTeamMatch())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(bean.getAwayTeamMatch());
                }
                scheduleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                requestScheduleError();
            }

            @Override
            public void onError() {
                requestScheduleError();
            }
        });
    }

    /**
     * The four header helpers add a Category with name and logo from match info and add nothing
     * while data or its inner data is null.
     */
    @Override
    protected void addRecentlyAwayHeader() {
        if (data != null && data.getData() != null) {
            recentlyItems.add(new Category(data.getData().getAwayName(), false, data.getData().getAwayLogo()));
        }
    }

    @Override
    protected void addRecentlyHomeHeader() {
        if (data != null && data.getData() != null) {
            recentlyItems.add(new Category(data.getData().getHomeName(), false, data.getData().getHomeLogo()));
        }
    }

    @Override
    protected void addScheduleAwayHeader() {
        if (data != null && data.getData() != null) {
            scheduleItems.add(new Category(data.getData().getAwayName(), false, data.getData().getAwayLogo()));
        }
    }

    @Override
    protected void addScheduleHomeHeader() {
        if (data != null && data.getData() != null) {
            scheduleItems.add(new Category(data.getData().getHomeName(), false, data.getData().getHomeLogo()));
        }
    }

    /**
     * A String item, such as the empty placeholder, renders through IndexEmptyViewBinder and each
     * StatisticBean through pointsViewBinder; the adapter reads from the points list created in
     * the constructor.
     */
    private void initPointsViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                // 列表方式
                RecyclerView.VERTICAL,
                // ListView效果
                false);
        recyclerViewPoints.setLayoutManager(linearLayoutManager);
        pointsAdapter.register(String.class, new IndexEmptyViewBinder());
        pointsViewBinder = new PointsViewBinder();
        pointsAdapter.register(PointsRes.DataBean.StatisticBean.class, pointsViewBinder);
        pointsAdapter.setItems(points);
        recyclerViewPoints.setAdapter(pointsAdapter);
    }

    /**
     * Counts as unfiltered only when the base checks pass and the count is back at the default of
     * 6; a count of 10 always counts as filtered.
     */
    @Override
    protected boolean recentlyNoFilter() {
        return super.recentlyNoFilter() && recentlyFilterCount == 6;
    }

    @Override
    protected boolean historyNoFilter() {
        // Same rule for history: unfiltered only when the base checks pass and historyFilterCount
        // is still 6.
        return super.historyNoFilter() && historyFilterCount == 6;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_football;
    }
}
