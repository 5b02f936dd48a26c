/*
 * Fetches a basketball match's info, then fills three flat lists: head-to-head history, each
 * side's recent matches and each side's coming schedule. The match-info callback stores the reply
 * in the inherited data field and only then starts the history and recent requests, because both
 * read the league id from it. Each list is cleared and rebuilt as headers, rows or a single
 * empty-string placeholder, plus an optional summary line, and then its adapter is notified. Every
 * success callback first returns if the view has been destroyed.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.selnolor.android.R;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.FastJsonResultParse;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.service.BBDataService;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

/**
 * 篮球统计Fragment: the basketball side of StatisticsFragment (head-to-head, each team's recent
 * matches and coming schedule). The filters are the two check boxes: same home/away side
 * (byTeam) and same league (byEvent, sent with the league id).
 */
public class BasketballStatisticsFragment extends StatisticsFragment<BBDTMain> {

    @Override
    protected FastJsonResultParse<BBDTMain> matchInfoParse() {
        // Parses the match-info reply straight into BBDTMain.
        return new FastJsonResultParse<>(BBDTMain.class);
    }

    @Override
    protected RequestCallback<BBDTMain> matchInfoCallBack() {
        return new RequestCallback<BBDTMain>() {
            @Override
            public void onSucceed(BBDTMain data) {
                // A reply can arrive after the view is gone; returning here keeps it from touching
                // views.
                if (isViewDestroyed) {
                    return;
                }
                // If either level is missing, the empty state is shown and the data field is left
                // unchanged.
                if (data == null || data.getData() == null) {
                    showEmpty();
                    return;
                }
                // Stored before the two requests below, because both return early while data or
                // its inner data is null, and leagueId() reads it.
                BasketballStatisticsFragment.this.data = data;
                mStateLayout.showContent();
                requestHistoryEngagement();
                requestRecentlyEngagement();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The toast comes before the destroyed check, so a server message still appears
                // after the view is gone.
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

    private int leagueId() {
        // Precondition: data and data.getData() are non-null, which both callers check first.
        // Event id 12 gives 12, and no event gives 0.
        return data.getData().getEvent() == null ? 0 : data.getData().getEvent().getId();
    }

    @Override
    protected void requestHistoryEngagement() {
        // Needed because leagueId() dereferences data.getData(); before match info has loaded,
        // this call does nothing.
        if (data == null || data.getData() == null) {
            return;
        }
        // Both check-box states and the league id are read at call time, so each call sends the
        // filters as they stand then.
        Api.requestBasketHistoryEngagement(matchId, cbSameTeamHistory.isChecked(), cbSameLeagueHistory.isChecked(), leagueId(),
                new RequestCallback<BBHistoryRes>() {
                    @Override
                    public void onSucceed(BBHistoryRes bean) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (bean == null || bean.getData() == null) {
                            requestHistoryError();
                            return;
                        }
                        List history = BBDataService.jsonToHistory(bean);
                        // Cleared and rebuilt, so repeated calls never stack old rows onto new
                        // ones.
                        historyItems.clear();
                        if (Utils.isEmpty(history)) {
                            // When there is no history, an empty string is the only item and no
                            // summary follows it.
                            historyItems.add("");
                        } else {
                            historyItems.addAll(history);
                            // The summary needs the home total; without it only the rows are
                            // shown. Example: 5 rows with 3 wins, 2 losses and rate "60" give a
                            // line counting 5, 3 and 2 that ends in 60%.
                            if (bean.getData().getHomeTotal() != null) {
                                BBHistoryRes.DataBean.HomeTotalBean total = bean.getData().getHomeTotal();
                                historyItems.add(summary(history.size(), "主队", bean.getData().getHomeTeamName(), total.getWin(), total.getLose(), total.getWinRate()));
                            }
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
    protected void requestRecentlyEngagement() {
        // Same guard as the history request, for the same leagueId() reason.
        if (data == null || data.getData() == null) {
            return;
        }
        Api.requestBasketballRecentlyEngagement(matchId, cbSameTeamRecentSituation.isChecked(), cbSameLeagueRecentSituation.isChecked(), leagueId(),
                new RequestCallback<BBHistoryRes>() {
                    @Override
                    public void onSucceed(BBHistoryRes bean) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (bean == null || bean.getData() == null) {
                            requestRecentlyError();
                            return;
                        }
                        List homeRecent = BBDataService.jsonToRecentHome(bean);
                        List awayRecent = BBDataService.jsonToRecentAway(bean);
                        // Order matters because the list is flat: home header, home rows or
                        // placeholder, home summary, then the same three for the away side.
                        recentlyItems.clear();
                        // Adds nothing when the home team is unknown, so the home rows then come
                        // first in the list.
                        addRecentlyHomeHeader();
                        if (Utils.isEmpty(homeRecent)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(homeRecent);
                            // The summary count is the number of rows, not a field of the total,
                            // so 10 rows give a count of 10 whatever the wins and losses add up
                            // to.
                            BBHistoryRes.DataBean.HomeTotalBean total = bean.getData().getHomeTotal();
                            if (total != null) {
                                recentlyItems.add(summary(homeRecent.size(), "主队", bean.getData().getHomeTeamName(), total.getWin(), total.getLose(), total.getWinRate()));
                            }
                        }
                        addRecentlyAwayHeader();
                        if (Utils.isEmpty(awayRecent)) {
                            recentlyItems.add("");
                        } else {
                            recentlyItems.addAll(awayRecent);
                            BBHistoryRes.DataBean.AwayTotalBean total = bean.getData().getAwayTotal();
                            if (total != null) {
                                // Reads awayTotal and the away team name, and uses the away side
                                // label in place of the home one.
                                recentlyItems.add(summary(awayRecent.size(), "客队", bean.getData().getAwayTeamName(), total.getWin(), total.getLose(), total.getWinRate()));
                            }
                        }
                        recentlyAdapter.notifyDataSetChanged();
                        // Called after the adapter is notified, once the new items are in place.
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

    /**
     * Builds one HTML line and parses it into a Spanned. The count, side label and team name are
     * plain text; wins and the win rate share one colour, and losses use another. winRate is
     * inserted as given with "%" appended, so a bare number is expected: count 8, win 6, lose 2
     * and rate "75" end in "75%".
     */
    private static Spanned summary(int count, String side, String teamName, int win, int lose, String winRate) {
        return Html.fromHtml("近" + count + "场:" + side + teamName +
                "<font color=#C01D1D>" + win + "胜</font>" +
                "<font color=#16B23B>" + lose + "负</font>" +
                ",胜率<font color=#C01D1D>" + winRate + "%</font>");
    }

    @Override
    protected void requestSchedule() {
        // Needs no match info, so unlike the other two requests it has no data guard and can run
        // before the info has loaded.
        Api.requestBasketballSchedule(matchId, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes bean) {
                if (isViewDestroyed) {
                    return;
                }
                if (bean == null || bean.getData() == null) {
                    requestScheduleError();
                    return;
                }
                scheduleItems.clear();
                // Headers come from the team names in this reply and carry no logo, so they do not
                // depend on the match info. Each side gets a header, then its future matches or a
                // single empty-string placeholder.
                scheduleItems.add(new Category(bean.getData().getHomeTeamName(), false));
                if (Utils.isEmpty(bean.getData().getHomeFuture())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(bean.getData().getHomeFuture());
                }
                scheduleItems.add(new Category(bean.getData().getAwayTeamName(), false));
                if (Utils.isEmpty(bean.getData().getAwayFuture())) {
                    scheduleItems.add("");
                } else {
                    scheduleItems.addAll(bean.getData().getAwayFuture());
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

    @Override
    protected void addRecentlyHomeHeader() {
        if (data != null && data.getData() != null && data.getData().getHome() != null) {
            // The name comes from the inner home object and the logo from BBDTMain itself; the
            // header is skipped if either data level or home is missing.
            recentlyItems.add(new Category(data.getData().getHome().getNameZh(), false, data.getHomeLogo()));
        }
    }

    @Override
    protected void addRecentlyAwayHeader() {
        if (data != null && data.getData() != null && data.getData().getAway() != null) {
            recentlyItems.add(new Category(data.getData().getAway().getNameZh(), false, data.getAwayLogo()));
        }
    }

    @Override
    protected void addScheduleHomeHeader() {
        if (data != null && data.getData() != null && data.getData().getHome() != null) {
            // Built from the same sources as the recent-list home header, but added to the
            // schedule list.
            scheduleItems.add(new Category(data.getData().getHome().getNameZh(), false, data.getHomeLogo()));
        }
    }

    @Override
    protected void addScheduleAwayHeader() {
        if (data != null && data.getData() != null && data.getData().getAway() != null) {
            scheduleItems.add(new Category(data.getData().getAway().getNameZh(), false, data.getAwayLogo()));
        }
    }

    /**
     * Nothing is reloaded on a second resume.
     */
    @Override
    protected void onSecondResume() {

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for the basketball variant.
        return R.layout.fragment_statistics_basketball;
    }
}
