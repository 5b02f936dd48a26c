/*
 * Keeps the football league filter as static state and shares stateless helpers with the filter
 * screens and the match lists. The live list's pick is stored in the CompetitionSelectDao table
 * plus SharedPreferences entries (a has-pick flag, the option, the page and the validity date). A
 * dated list's pick stays in memory, in selectList and in the schedule or results fragment's
 * filter list. A null SelectConst.REQ_DATE chooses the live path everywhere. Screens load leagues
 * with getAllCometition, build rows with change2AdapterList or handicapAdapterList and save with
 * saveHideCompList, while the lists call filter, the minute helpers and the odds helpers to change
 * their rows in place.
 */
package com.selnolor.android.score.select.service;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.fragment.FbRaceResultFragment;
import com.selnolor.android.competition.fragment.FbRaceScheduleFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.HandicapData;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;
import com.selnolor.android.score.football.entity.FbMatchViewRes;
import com.selnolor.android.score.football.entity.FbScoreMatchRes;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.entity.IndexResultBean;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.entity.ResultsIndexRes;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.select.dao.CompetitionSelectDao;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.entity.FilterCountryData;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The football league filter: the leagues to pick from, what was picked (the live list's in the
 * CompSelect table until the next day's 15:00, the schedule's and results' in memory), the filter
 * option and model, and applying them to the lists: leagues, jingcai, hot, handicap lines, the
 * running minute and the odds of each row.
 * Options: 0 all, 1 first class, 2 jingcai, 3 single, 4 lottery, 5 hot, 6 handicap, 7 over/under,
 * 8 country.
 */
public class SelectService {

    /**
     * Receives the league list reply, or null when the request fails or errors.
     */
    public interface CompCallback {
        void result(CompRes resp);
    }

    /** The leagues picked for the schedule or the results (shown ones only). */
    public static List<CompSelect> selectList = new ArrayList<>();

    /** Live matches the filter took out, so their events are not announced. */
    private static final Set<Integer> hiddenMatchIds = new HashSet<>();

    /**
     * Preferences key of the flag that says a pick has been saved; the live filter and the row
     * builders do nothing with the table while it is off.
     */
    private static final String HAS_SELECT_DATA = "HAS_SELECT_DATA";

    /** Odds types of a match's odds map: 1 win/draw/loss, 2 handicap, 3 over/under; 4-6 the same for corners. */
    private static final int ODDS_EUROPE = 1;
    private static final int ODDS_HANDICAP = 2;
    private static final int ODDS_OVER_UNDER = 3;
    /**
     * Added to ODDS_EUROPE, ODDS_HANDICAP and ODDS_OVER_UNDER in the corner model, which turns
     * types 1, 2 and 3 into 4, 5 and 6.
     */
    private static final int CORNER_BASE = 3;

    /**
     * The leagues of filter option matchType, for the date being filtered (SelectConst.REQ_DATE;
     * none for the live list). The callback gets null when the request fails.
     */
    public void getAllCometition(int matchType, CompCallback callback) {
        // The date goes into the request only for a dated list; the live list sends just
        // matchType.
        Map<String, Object> map = new HashMap<>();
        if (SelectConst.REQ_DATE != null) {
            map.put("date", SelectConst.REQ_DATE);
        }
        map.put("matchType", matchType);
        Api.requestSelectList(map, new RequestCallback<CompRes>() {
            @Override
            public void onSucceed(CompRes res) {
                callback.result(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure and error both report null, so callers need only one null check for
                // every unsuccessful case.
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * Saves what was picked: for the live list into the table (shown leagues), with the validity
     * renewed; for a date into memory, and into the open schedule's or results' filter list.
     */
    public static void saveHideCompList(List<CompSelect> list) {
        // The flag is set before saving, even when the list turns out empty and nothing is stored.
        setHasSelecteData(true);
        if (SelectConst.REQ_DATE == null) {
            // The validity is renewed first because setSelectValid_immediately empties the table
            // when the old pick has expired. Running it after the inserts would delete the rows
            // just stored.
            setSelectValid_immediately();
            saveHideCompListToDao(list);
        } else {
            saveHideCompListToConst(list);
        }
    }

    private static void saveHideCompListToDao(List<CompSelect> list) {
        // A null or empty list leaves the table as it was rather than clearing it.
        if (list == null || list.size() == 0) {
            return;
        }
        // The table is replaced as a whole and only ticked rows are inserted, so a league being
        // present in it means that league is shown.
        CompetitionSelectDao.deleteAll();
        for (CompSelect item : list) {
            if (Const.SELECT_TRUE.equals(item.getState())) {
                // Each ticked row's id is cleared before the insert.
                item.setId(null);
                CompetitionSelectDao.insert(item);
            }
        }
    }

    private static void saveHideCompListToConst(List<CompSelect> list) {
        // The memory pick and the page's filter list are cleared before the early return, so an
        // empty list removes the dated pick entirely. Page position 3 feeds the schedule
        // fragment's list and 4 the results fragment's; any other position fills only selectList.
        selectList.clear();
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            FbRaceScheduleFragment.filterScheduleList.clear();
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            FbRaceResultFragment.filterResultList.clear();
        }
        if (list == null || list.size() == 0) {
            return;
        }
        for (CompSelect item : list) {
            if (Const.SELECT_TRUE.equals(item.getState())) {
                selectList.add(item);
            }
        }
        // The page's list receives the same ticked rows that selectList now holds.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            FbRaceScheduleFragment.filterScheduleList.addAll(selectList);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            FbRaceResultFragment.filterResultList.addAll(selectList);
        }
    }

    // ================================ 选项转换 ================================

    /**
     * The leagues of a reply as filter rows. The live list's saved pick gives each row's state
     * while it is valid and was made for the same option; otherwise every row is picked.
     */
    public static List<CompSelect> change2AdapterList(CompRes res, int options) {
        List<CompSelect> list = new ArrayList<>();
        // A failed reply (null) or one without data gives an empty row list, so the screen shows
        // its empty view.
        if (res == null || res.getData() == null) {
            return list;
        }
        // Saved states apply only to the live list (no date), with a pick saved, under the same
        // option. Calling getCurrentOptions_immediately also resets the option to 0 and clears the
        // flag once the validity date has passed, so an expired pick leaves every row ticked. For
        // example, a saved option 2 with option 3 opened also gives all rows ticked.
        boolean saved = getCurrentOptions_immediately() == options && SelectConst.REQ_DATE == null && hasSelecteData();
        for (CompRes.DataBean group : res.getData()) {
            // A group without a count list is skipped instead of failing.
            if (group.getCountList() == null) continue;
            for (CompRes.DataBean.CountListBean bean : group.getCountList()) {
                CompSelect item = new CompSelect();
                item.setCompName(bean.getLeagueName());
                item.setLeagueName(bean.getLeagueName());
                // The league name fills compName, leagueName and ATOz alike.
                item.setATOz(bean.getLeagueName());
                item.setLeagueId(bean.getLeagueId());
                item.setCount(bean.getCount());
                item.setColor(bean.getColor());
                // Under a saved pick, a row is ticked only when its league id is in the table
                // (getStatus).
                item.setState(saved ? getStatus(bean.getLeagueId()) : Const.SELECT_TRUE);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The handicap (or over/under) lines of kind name as filter rows: the line is kept as the
     * row's leagueName, which the live filter compares with each match's line.
     */
    public static List<CompSelect> handicapAdapterList(List<HandicapData> data, String name, int options) {
        List<CompSelect> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        // The same rule as change2AdapterList decides whether the saved table sets the states.
        boolean saved = getCurrentOptions_immediately() == options && SelectConst.REQ_DATE == null && hasSelecteData();
        for (HandicapData bean : data) {
            // Only entries whose type equals name become rows; name is dereferenced, so it must
            // not be null.
            if (!name.equals(bean.getType())) continue;
            CompSelect item = new CompSelect();
            item.setLeagueName(bean.getHandicap());
            item.setCompName(bean.getHandicap());
            item.setATOz(bean.getHandicap());
            item.setCount(bean.getCount());
            // With a saved pick, a line that findByOddsValue does not find in the table starts
            // unticked. Without a saved pick every line starts ticked.
            item.setState(saved && CompetitionSelectDao.findByOddsValue(bean.getHandicap()) == null ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            list.add(item);
        }
        return list;
    }

    /** A stored league is a shown one. */
    private static String getStatus(int leagueId) {
        // Valid only for the live pick, where the table holds just the ticked rows.
        return CompetitionSelectDao.findByLeagueId(leagueId) != null ? Const.SELECT_TRUE : Const.SELECT_FALSE;
    }

    /** The matches of the picked rows. */
    public static int count(List<CompSelect> list) {
        // Example: three ticked rows with counts 2, 4 and 1 plus one unticked row with count 9
        // give 7.
        int sum = 0;
        for (CompSelect item : list) {
            if (Const.SELECT_TRUE.equals(item.getState())) {
                sum += item.getCount();
            }
        }
        return sum;
    }

    /** Select all (type Const.SELECT_All: every row gets state) or invert (Const.SELECT_REVERSE). */
    public static List<CompSelect> setSelectAdapterState(String type, String state, List<CompSelect> list) {
        // The list is changed in place and also returned. A type matching neither constant changes
        // nothing, and the invert ignores state and flips each row.
        if (type.equals(Const.SELECT_All)) {
            for (CompSelect item : list) {
                item.setState(state);
            }
        } else if (type.equals(Const.SELECT_REVERSE)) {
            for (CompSelect item : list) {
                item.setState(Const.SELECT_TRUE.equals(item.getState()) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            }
        }
        return list;
    }

    /** The same for the country rows. */
    public static List<FilterCountryData> setCountryAdapterState(String type, String state, List<FilterCountryData> list) {
        // Country rows follow the same rules: in place, unknown type ignored, state unused when
        // inverting.
        if (type.equals(Const.SELECT_All)) {
            for (FilterCountryData item : list) {
                item.setState(state);
            }
        } else if (type.equals(Const.SELECT_REVERSE)) {
            for (FilterCountryData item : list) {
                item.setState(Const.SELECT_TRUE.equals(item.getState()) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            }
        }
        return list;
    }

    // ================================ 筛选 ================================

    /**
     * The live list filter: while a pick is saved for the page in view, keeps the matches of the
     * shown leagues (or, for options 6 and 7, of the shown lines); the others are remembered as
     * hidden.
     */
    public static void filter(FbMatchViewRes res, boolean isLeagueMatch) {
        // Cleared first, so isHide never reports matches from an earlier reply, even when this
        // call returns without filtering.
        hiddenMatchIds.clear();
        // Read before the checks because reading also expires an old pick, which turns off the
        // flag tested next.
        int options = getCurrentOptions_immediately();
        // Filtering happens only when a pick exists and was made for the child page now in view;
        // otherwise the reply is left whole and nothing is hidden.
        if (res == null || !hasSelecteData()
                || getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION) != SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }
        if (isLeagueMatch) {
            if (res.getLeagueMatch() == null) return;
            Iterator<LeagueMatchBean> it = res.getLeagueMatch().iterator();
            while (it.hasNext()) {
                LeagueMatchBean league = it.next();
                // Each league's matches are replaced with the kept ones, and a league left empty
                // is removed through the iterator. This avoids the ConcurrentModificationException
                // a direct remove would cause.
                league.setMatchs(keepShown(league.getMatchs(), res.getOdds(), options));
                if (league.getMatchs().isEmpty()) it.remove();
            }
        } else {
            res.setMatchs(keepShown(res.getMatchs(), res.getOdds(), options));
        }
    }

    /**
     * Shown matches are returned in their order and the rest are added to hiddenMatchIds; a null
     * list yields an empty one.
     */
    private static List<Imdl> keepShown(List<Imdl> list, Map<Integer, Map<Integer, IndexDataBean>> odds, int options) {
        List<Imdl> kept = new ArrayList<>();
        if (list == null) return kept;
        for (Imdl item : list) {
            if (isShown(item.getId(), item.getLi(), odds, options)) {
                kept.add(item);
            } else {
                hiddenMatchIds.add(item.getId());
            }
        }
        return kept;
    }

    private static boolean isShown(int matchId, int leagueId, Map<Integer, Map<Integer, IndexDataBean>> odds, int options) {
        // Options 6 and 7 filter by line. The middle value of the match's handicap (type 2) or
        // over/under (type 3) odds, turned into a string, must be in the table. A match without
        // that line, or with a null middle, is hidden. Every other option looks up the league id.
        if (options == 6 || options == 7) {
            IndexDataBean line = odds == null || odds.get(matchId) == null ? null
                    : odds.get(matchId).get(options == 6 ? ODDS_HANDICAP : ODDS_OVER_UNDER);
            return line != null && line.getMiddle() != null
                    && CompetitionSelectDao.findByOddsValue(String.valueOf(line.getMiddle())) != null;
        }
        return CompetitionSelectDao.findByLeagueId(leagueId) != null;
    }

    /** The live list filter for the index models. */
    public static void filter_index(FbScoreMatchRes res, boolean isLeagueMatch) {
        // Same steps as filter, for the index model's reply and row types; hiddenMatchIds is
        // rebuilt here too.
        hiddenMatchIds.clear();
        int options = getCurrentOptions_immediately();
        if (res == null || !hasSelecteData()
                || getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION) != SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }
        if (isLeagueMatch) {
            if (res.getLeagueMatch() == null) return;
            Iterator<LeagueMatchScoreBean> it = res.getLeagueMatch().iterator();
            while (it.hasNext()) {
                LeagueMatchScoreBean league = it.next();
                league.setMatchs(keepShown_index(league.getMatchs(), res.getOdds(), options));
                if (league.getMatchs().isEmpty()) it.remove();
            }
        } else {
            res.setMatchs(keepShown_index(res.getMatchs(), res.getOdds(), options));
        }
    }

    private static List<ImdlScoreCorner> keepShown_index(List<ImdlScoreCorner> list, Map<Integer, Map<Integer, IndexDataBean>> odds, int options) {
        List<ImdlScoreCorner> kept = new ArrayList<>();
        if (list == null) return kept;
        for (ImdlScoreCorner item : list) {
            if (isShown(item.getId(), item.getLi(), odds, options)) {
                kept.add(item);
            } else {
                hiddenMatchIds.add(item.getId());
            }
        }
        return kept;
    }

    /** The schedule / results filter: keeps the matches of the leagues picked in memory. */
    public static void filter(ResultsRes res, boolean isLeagueModel) {
        // An empty memory pick means no filter, so the schedule and results stay whole.
        // hiddenMatchIds is not touched here.
        if (res == null || res.getData() == null || Utils.isEmpty(selectList)) {
            return;
        }
        if (isLeagueModel) {
            if (res.getData().getLeagueMatch() == null) return;
            Iterator<LeagueMatchBean> it = res.getData().getLeagueMatch().iterator();
            while (it.hasNext()) {
                LeagueMatchBean league = it.next();
                List<Imdl> kept = new ArrayList<>();
                if (league.getMatchs() != null) {
                    for (Imdl item : league.getMatchs()) {
                        // isPicked walks selectList, so each check takes time in proportion to the
                        // number of picked leagues.
                        if (isPicked(item.getLi())) kept.add(item);
                    }
                }
                league.setMatchs(kept);
                if (kept.isEmpty()) it.remove();
            }
        } else if (res.getData().getResult() != null) {
            List<ResultBean> kept = new ArrayList<>();
            for (ResultBean item : res.getData().getResult()) {
                if (isPicked(item.getLi())) kept.add(item);
            }
            res.getData().setResult(kept);
        }
    }

    /** The schedule / results filter for the index models. */
    public static void filter(ResultsIndexRes res, boolean isLeagueModel) {
        if (res == null || res.getData() == null || Utils.isEmpty(selectList)) {
            return;
        }
        if (isLeagueModel) {
            if (res.getData().getLeagueMatch() == null) return;
            Iterator<LeagueMatchScoreBean> it = res.getData().getLeagueMatch().iterator();
            while (it.hasNext()) {
                LeagueMatchScoreBean league = it.next();
                List<ImdlScoreCorner> kept = new ArrayList<>();
                if (league.getMatchs() != null) {
                    for (ImdlScoreCorner item : league.getMatchs()) {
                        if (isPicked(item.getLi())) kept.add(item);
                    }
                }
                league.setMatchs(kept);
                if (kept.isEmpty()) it.remove();
            }
        } else if (res.getData().getResult() != null) {
            List<IndexResultBean> kept = new ArrayList<>();
            for (IndexResultBean item : res.getData().getResult()) {
                if (isPicked(item.getLi())) kept.add(item);
            }
            res.getData().setResult(kept);
        }
    }

    /**
     * Compares only league ids, so duplicate picks of the same league are harmless.
     */
    private static boolean isPicked(int leagueId) {
        for (CompSelect item : selectList) {
            if (item.getLeagueId() == leagueId) return true;
        }
        return false;
    }

    /** Whether the live filter took this match out. */
    public static boolean isHide(int matchId) {
        // Reflects only the most recent live filter call, since each call clears the set first.
        return hiddenMatchIds.contains(matchId);
    }

    /** Only the matches with a jingcai number. */
    public static List<Imdl> filterJingCai(List<Imdl> list) {
        // A match is kept when StringUtils.isNotNull accepts its official code. Order is
        // preserved, and a null list gives an empty one.
        List<Imdl> kept = new ArrayList<>();
        if (list != null) {
            for (Imdl item : list) {
                if (StringUtils.isNotNull(item.getOfficialCode())) kept.add(item);
            }
        }
        return kept;
    }

    public static List<ImdlScoreCorner> filterJingCai_Index(List<ImdlScoreCorner> list) {
        List<ImdlScoreCorner> kept = new ArrayList<>();
        if (list != null) {
            for (ImdlScoreCorner item : list) {
                if (StringUtils.isNotNull(item.getOfficialCode())) kept.add(item);
            }
        }
        return kept;
    }

    /**
     * Same official-code test for schedule and results rows.
     */
    public static List<ResultBean> filter_jingcai(List<ResultBean> list) {
        List<ResultBean> kept = new ArrayList<>();
        if (list != null) {
            for (ResultBean item : list) {
                if (StringUtils.isNotNull(item.getOfficialCode())) kept.add(item);
            }
        }
        return kept;
    }

    public static List<IndexResultBean> filterJingCai_race_index(List<IndexResultBean> list) {
        List<IndexResultBean> kept = new ArrayList<>();
        if (list != null) {
            for (IndexResultBean item : list) {
                if (StringUtils.isNotNull(item.getOfficialCode())) kept.add(item);
            }
        }
        return kept;
    }

    /** Only the matches of hot leagues. */
    public static List<Imdl> hotData_time(List<Imdl> list) {
        // Hot means getLeagueHot equals exactly 1; any other value drops the row. A null list
        // gives an empty one.
        List<Imdl> kept = new ArrayList<>();
        if (list != null) {
            for (Imdl item : list) {
                if (item.getLeagueHot() == 1) kept.add(item);
            }
        }
        return kept;
    }

    public static List<ImdlScoreCorner> hotData_time_index(List<ImdlScoreCorner> list) {
        List<ImdlScoreCorner> kept = new ArrayList<>();
        if (list != null) {
            for (ImdlScoreCorner item : list) {
                if (item.getLeagueHot() == 1) kept.add(item);
            }
        }
        return kept;
    }

    /**
     * Same hot test for schedule and results rows.
     */
    public static List<ResultBean> filterHot_race_time(List<ResultBean> list) {
        List<ResultBean> kept = new ArrayList<>();
        if (list != null) {
            for (ResultBean item : list) {
                if (item.getLeagueHot() == 1) kept.add(item);
            }
        }
        return kept;
    }

    public static List<IndexResultBean> filterHot_race_index(List<IndexResultBean> list) {
        List<IndexResultBean> kept = new ArrayList<>();
        if (list != null) {
            for (IndexResultBean item : list) {
                if (item.getLeagueHot() == 1) kept.add(item);
            }
        }
        return kept;
    }

    // ================================ 比赛分钟 ================================

    /**
     * The minute of a running match from its kick-off (seconds): first half (status 2) minute
     * 1-45, second half (status 4) 46-90; beyond them the last minute with plus 1.
     */
    private static String minutes(int status, long openTime, int[] plus) {
        // The minute is counted from openTime, and the second half adds 45. For example, 600
        // seconds after openTime in the first half gives 600/60+1 = 11. In the second half the
        // same gap gives 56.
        long minute = (System.currentTimeMillis() / 1000 - openTime) / 60 + 1;
        int limit = 45;
        if (status == 4) {
            minute += 45;
            limit = 90;
        }
        // Past the half's limit the minute is capped and the plus flag set. For example, 3000
        // seconds into the first half gives 51, shown as 45 with plus; in the second half it gives
        // 96, shown as 90 with plus. The one-element array lets the helper return the flag
        // alongside the string.
        plus[0] = minute > limit ? ScoreConst.PLUS_DISPLAY_TRUE : ScoreConst.PLUS_DISPLAY_FALSE;
        return String.valueOf(Math.min(minute, limit));
    }

    private static boolean running(int status) {
        return status == 2 || status == 4;
    }

    private static long openTime(String ot) {
        // A null or empty ot counts as 0. A non-numeric ot makes parseLong throw
        // NumberFormatException, which reaches the caller.
        return StringUtils.isNotNull(ot) ? Long.parseLong(ot) : 0;
    }

    /** The minutes of the live list, and each match's league name from the league map. */
    public static void countMinutes(FbMatchViewRes res, boolean isLeagueMatch) {
        if (res == null) return;
        if (isLeagueMatch) {
            if (res.getLeagueMatch() != null) {
                for (LeagueMatchBean league : res.getLeagueMatch()) setMinutesList(league.getMatchs());
            }
        } else if (res.getMatchs() != null) {
            for (Imdl item : res.getMatchs()) {
                // Only the flat model takes league names from the league map; rows whose league id
                // is missing keep their current name.
                if (res.getLeague() != null && res.getLeague().get(item.getLi()) != null) {
                    item.setL(res.getLeague().get(item.getLi()).getN());
                }
            }
            setMinutesList(res.getMatchs());
        }
    }

    public static void countMinutes_index(FbScoreMatchRes res, boolean isLeagueMatch) {
        if (res == null) return;
        if (isLeagueMatch) {
            if (res.getLeagueMatch() != null) {
                for (LeagueMatchScoreBean league : res.getLeagueMatch()) setMinutes_Index(league.getMatchs());
            }
        } else {
            setMinutes_Index(res.getMatchs());
        }
    }

    public static void setMinutesList(List<Imdl> list) {
        if (list == null) return;
        // One array serves the whole loop, because each row reads plus[0] right after minutes
        // writes it.
        int[] plus = new int[1];
        for (Imdl item : list) {
            // Only running rows (status 2 or 4) with a kick-off time are updated; all others keep
            // their earlier minutes and plus.
            if (running(item.getS()) && StringUtils.isNotNull(item.getOt())) {
                item.setMinutes(minutes(item.getS(), openTime(item.getOt()), plus));
                item.setPlus(plus[0]);
            }
        }
    }

    public static void setMinutes_Index(List<ImdlScoreCorner> list) {
        if (list == null) return;
        int[] plus = new int[1];
        for (ImdlScoreCorner item : list) {
            if (running(item.getS()) && StringUtils.isNotNull(item.getOt())) {
                item.setMinutes(minutes(item.getS(), openTime(item.getOt()), plus));
                item.setPlus(plus[0]);
            }
        }
    }

    public static void countMinutes(List<ResultBean> list) {
        if (list == null) return;
        int[] plus = new int[1];
        for (ResultBean item : list) {
            // In these rows ot is already numeric, and 0 means no kick-off time.
            if (running(item.getS()) && item.getOt() != 0) {
                item.setMinutes(minutes(item.getS(), item.getOt(), plus));
                item.setPlus(plus[0]);
            }
        }
    }

    public static void countMinutes_Index(List<IndexResultBean> list) {
        if (list == null) return;
        int[] plus = new int[1];
        for (IndexResultBean item : list) {
            if (running(item.getS()) && item.getOt() != 0) {
                item.setMinutes(minutes(item.getS(), item.getOt(), plus));
                item.setPlus(plus[0]);
            }
        }
    }

    // ================================ 赔率 ================================

    private static IndexDataBean odds(Map<Integer, Map<Integer, IndexDataBean>> odds, int matchId, int type) {
        // A missing map or a missing entry for the match gives null, which every caller treats as
        // no line.
        if (odds == null || odds.get(matchId) == null) return null;
        return odds.get(matchId).get(type);
    }

    /** The handicap line of each live row. */
    public static void setOddsNormalData_Time(List<Imdl> list, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        if (list == null) return;
        for (Imdl item : list) {
            // Rows without handicap odds keep their earlier values.
            IndexDataBean bean = odds(odds, item.getId(), ODDS_HANDICAP);
            if (bean != null) {
                item.setLeft(bean.getLeft());
                item.setMiddle(bean.getMiddle());
                item.setRight(bean.getRight());
            }
        }
    }

    /**
     * The handicap line of each schedule / result row; true when one changed. The first call
     * (isFirst) only sets them.
     */
    public static boolean setOddsNormalData_race(boolean isFirst, List<ResultBean> list, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        boolean changed = false;
        if (list == null) return false;
        for (ResultBean item : list) {
            IndexDataBean bean = odds(odds, item.getId(), ODDS_HANDICAP);
            if (bean == null) continue;
            // The comparison runs before the overwrite. With isFirst the values are set but never
            // counted as a change, so the first fill reports false.
            if (!isFirst && !(Objects.equals(item.getLeft(), bean.getLeft()) && Objects.equals(item.getMiddle(), bean.getMiddle())
                    && Objects.equals(item.getRight(), bean.getRight()))) {
                changed = true;
            }
            item.setLeft(bean.getLeft());
            item.setMiddle(bean.getMiddle());
            item.setRight(bean.getRight());
        }
        return changed;
    }

    /**
     * The three lines of each schedule / result row of an index model (score: win/draw/loss,
     * handicap, over/under; corners: the corner lines); true when one changed.
     */
    public static boolean setOddsData_Time(boolean isFirst, boolean isScore, List<IndexResultBean> list, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        boolean changed = false;
        if (list == null) return false;
        // The score model reads types 1 to 3 and the corner model types 4 to 6, all into the same
        // three column sets of the row.
        int base = isScore ? 0 : CORNER_BASE;
        for (IndexResultBean item : list) {
            IndexDataBean one = odds(odds, item.getId(), base + ODDS_EUROPE);
            IndexDataBean two = odds(odds, item.getId(), base + ODDS_HANDICAP);
            IndexDataBean three = odds(odds, item.getId(), base + ODDS_OVER_UNDER);
            if (one != null) {
                if (!isFirst && !(Objects.equals(item.getLeft1(), one.getLeft()) && Objects.equals(item.getMiddle1(), one.getMiddle()) && Objects.equals(item.getRight1(), one.getRight()))) changed = true;
                item.setLeft1(one.getLeft());
                item.setMiddle1(one.getMiddle());
                item.setRight1(one.getRight());
            }
            if (two != null) {
                if (!isFirst && !(Objects.equals(item.getLeft2(), two.getLeft()) && Objects.equals(item.getMiddle2(), two.getMiddle()) && Objects.equals(item.getRight2(), two.getRight()))) changed = true;
                item.setLeft2(two.getLeft());
                item.setMiddle2(two.getMiddle());
                item.setRight2(two.getRight());
            }
            if (three != null) {
                if (!isFirst && !(Objects.equals(item.getLeft3(), three.getLeft()) && Objects.equals(item.getMiddle3(), three.getMiddle()) && Objects.equals(item.getRight3(), three.getRight()))) changed = true;
                item.setLeft3(three.getLeft());
                item.setMiddle3(three.getMiddle());
                item.setRight3(three.getRight());
            }
        }
        return changed;
    }

    /** The three lines of each live row of an index model. */
    public static void setLeagueIndexData(boolean isScore, List<ImdlScoreCorner> list, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        if (list == null) return;
        for (ImdlScoreCorner item : list) {
            // The change result is not used here; the call only copies the lines onto each row.
            checkOddsChange_Score(isScore, item, odds);
        }
    }

    /** Puts a live row's new handicap line on it; true when it changed. */
    public static boolean checkOddsChange_Normal(Imdl item, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        IndexDataBean bean = odds(odds, item.getId(), ODDS_HANDICAP);
        if (bean == null) return false;
        // Objects.equals treats two nulls as equal, so a row and a line that both lack a value do
        // not count as a change.
        boolean changed = !(Objects.equals(item.getLeft(), bean.getLeft()) && Objects.equals(item.getMiddle(), bean.getMiddle())
                && Objects.equals(item.getRight(), bean.getRight()));
        item.setLeft(bean.getLeft());
        item.setMiddle(bean.getMiddle());
        item.setRight(bean.getRight());
        return changed;
    }

    /** Puts an index live row's new lines on it; true when one changed. */
    public static boolean checkOddsChange_Score(boolean isScore, ImdlScoreCorner item, Map<Integer, Map<Integer, IndexDataBean>> odds) {
        boolean changed = false;
        // Unlike setOddsData_Time, there is no first-call case here, so any difference from the
        // row's current values counts as a change.
        int base = isScore ? 0 : CORNER_BASE;
        IndexDataBean one = odds(odds, item.getId(), base + ODDS_EUROPE);
        IndexDataBean two = odds(odds, item.getId(), base + ODDS_HANDICAP);
        IndexDataBean three = odds(odds, item.getId(), base + ODDS_OVER_UNDER);
        if (one != null) {
            if (!(Objects.equals(item.getLeft1(), one.getLeft()) && Objects.equals(item.getMiddle1(), one.getMiddle()) && Objects.equals(item.getRight1(), one.getRight()))) changed = true;
            item.setLeft1(one.getLeft());
            item.setMiddle1(one.getMiddle());
            item.setRight1(one.getRight());
        }
        if (two != null) {
            if (!(Objects.equals(item.getLeft2(), two.getLeft()) && Objects.equals(item.getMiddle2(), two.getMiddle()) && Objects.equals(item.getRight2(), two.getRight()))) changed = true;
            item.setLeft2(two.getLeft());
            item.setMiddle2(two.getMiddle());
            item.setRight2(two.getRight());
        }
        if (three != null) {
            if (!(Objects.equals(item.getLeft3(), three.getLeft()) && Objects.equals(item.getMiddle3(), three.getMiddle()) && Objects.equals(item.getRight3(), three.getRight()))) changed = true;
            item.setLeft3(three.getLeft());
            item.setMiddle3(three.getMiddle());
            item.setRight3(three.getRight());
        }
        return changed;
    }

    // ================================ 保存的状态 ================================

    public static boolean hasSelecteData() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean(HAS_SELECT_DATA);
    }

    public static void setHasSelecteData(boolean isSelecte) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(HAS_SELECT_DATA, isSelecte);
    }

    /** Whether the live list's pick is still valid (until the stored 15:00). */
    public static boolean isSelectValid_immediately() {
        String date = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SelectConst.SELECTED_VALID);
        return StringUtils.isNotNull(date) && DateUtils.compare(DateUtils.getTimestamp(), date);
    }

    /** Renews the validity to the next 15:00; an expired pick is dropped first. */
    public static void setSelectValid_immediately() {
        String date = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SelectConst.SELECTED_VALID);
        String cur = DateUtils.getTimestamp();
        // The validity date is always a 15:00 timestamp. Saving at 10:00 stores today's 15:00, and
        // saving at 18:00 stores tomorrow's.
        String tomorrow = DateUtils.getTomorrow() + " 15:00:00";
        String today = DateUtils.getDate() + " 15:00:00";
        if (StringUtils.isNotNull(date)) {
            // A date that is still valid is kept, so a new pick inside the window does not push
            // the expiry back. Only an expired date is replaced, and the old table is emptied
            // first.
            if (!DateUtils.compare(cur, date)) {
                CompetitionSelectDao.deleteAll();
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(SelectConst.SELECTED_VALID, DateUtils.compare(cur, today) ? today : tomorrow);
            }
        } else {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(SelectConst.SELECTED_VALID, DateUtils.compare(cur, today) ? today : tomorrow);
        }
    }

    /** The live list's option; 0 (and no pick) once the pick expired. */
    public static int getCurrentOptions_immediately() {
        if (!isSelectValid_immediately()) {
            // Reading after expiry resets the option to 0 and turns off the flag, so every caller
            // of this getter also performs the expiry.
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY, 0);
            setHasSelecteData(false);
        }
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY);
    }

    public static int getCurrentOptions_others() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(SelectConst.CURRENT_OPTIONS_OTHERS);
    }

    /** The option just picked, for the live list or for a date. */
    public static void updateCurrentOptions(int options) {
        ViseLog.d("筛选选项：" + options);
        // The key is chosen from REQ_DATE, as saveHideCompList does, so the live and dated options
        // never overwrite each other.
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(
                SelectConst.REQ_DATE == null ? SelectConst.CURRENT_OPTIONS_IMMEDIATELY : SelectConst.CURRENT_OPTIONS_OTHERS, options);
    }

    /** League mode (the lists grouped by league) as the settings saved it. */
    public static boolean getCurrentLeagueMatch() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean(SelectConst.CURRENT_OPTIONS_LEAGUE_MATCH);
    }

    /** The score model (SelectConst.NORMAL_SCORE, INDEX_SCORE or INDEX_CORNER); normal by default. */
    public static String getCurrentScoreModel() {
        String model = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SelectConst.CURRENT_SCORE_MODEL_TYPE);
        // A missing or empty stored model falls back to the normal one.
        return StringUtils.isNotNull(model) ? model : SelectConst.NORMAL_SCORE;
    }

    /** The filter shown on a list (key: SelectConst.CURRENT_..._FILTER_TYPE); -1 for none. */
    public static int getCurrentFilterType(String key) {
        // Returns -1 when the key was never written.
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(key, -1);
    }

    public static void updateCurrentFilterType(String key, int type) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(key, type);
    }

    /** The page the live pick was made for. */
    public static void updateImmediatelyFilterPosition(String key, int position) {
        // Written by SelectOtherFragment.back for live picks, then compared in filter and
        // filter_index with the page in view.
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(key, position);
    }

    /** The page the live pick was made for; -1 when none was. */
    public static int getImmediatelyFilterPosition(String key) {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(key, -1);
    }
}
