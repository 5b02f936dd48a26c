// Part of the stand-in for the app's backends, written for this app: the addresses of the score area (football and basketball).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The score area (football and basketball): routes on HttpConst's addresses, data from the store
 * (seed/score.json). The football lists themselves (live list, results / schedule, follows, live
 * odds) are the competition area's routes; the matches are the shared "fbMatches" rows.
 *
 * <p>Football (below): the match detail and its tabs, the team vote, video sources, the league
 * filter, the jingcai / single / lottery live lists, hot matches and same-round matches; the
 * live-score push ({@link #pushFootballEvent}); the technical analysis (goal times, goals per match,
 * handicap and over/under results, frequent scores) is worked out from the ended matches. Its data:
 * <ul>
 * <li>"fbMatches" (shared): besides the list fields, li (league id, as the lists filter on it),
 * round (number), homeTeamId, awayTeamId, officialCode (jingcai number), lotteryType (1 single,
 * 2 lottery), level (1 first class), leagueHot, ot (kick-off, seconds).</li>
 * <li>"fbMatchDetails": {matchId, seasonId, homeLogo, awayLogo, stageName, animationUrl, hasTv,
 * hasAmn, hasInfo, hasLineup}: what the detail header adds to a match.</li>
 * <li>"fbTeamVotes": {matchId, userId, voteTeam (1 home, 2 away)}; "fbTvSources": {matchId,
 * tvName, headImg, roomState, roomId, type, tvUrl}.</li>
 * <li>"fbLiveData": {matchId, textLive, statistic, trend, environment, incidents} (RadioDatailRes);
 * "fbLineups": {matchId, …LineupRes data}; "fbStandings": {leagueId, isCup, leagueType,
 * statistic}; "fbIndexOdds": {matchId, type, companyId, nameZh, left, middle, right, endLeft,
 * endMiddle, endRight}; "fbIndexHistory": {matchId, type, companyId, left, middle, right, status,
 * changeTime, time, returnRate}; "fbNews": {matchId, side (0 home, 1 away, -1 neutral), good,
 * content}; "fbInjuries": {matchId, side, name, number, position, type, reason}.</li>
 * <li>"hotLeagues": {name, sportId, leagueId, sort, curRound, totalRound}: the hot matches' tabs.</li>
 * <li>"headlineColumns": {type, columnName, columnNo}: the headline page's column tabs of a type
 * (their articles are the news area's "infos" of that columnNo); "headlineBanners": {id (an
 * article of "infos"), title, cover}: the headline banner.</li>
 * </ul>
 *
 * <p>Basketball (below): the match detail and its tabs (statistics, text live, news, odds and odds
 * history, analysis lists, standings, margins, team averages, same-league matches), the league
 * filter, the match chat room; the live-score push ({@link #pushBasketballEvent}). Its data:
 * <ul>
 * <li>"bbMatches" (shared with the competition area's lists): besides the list fields
 * (BBImdlEntity names; isTv and isAnimation on every row, 0 or 1, as the list rows read them
 * unchecked), seasonId, homeTeamId, awayTeamId, homeLogo, awayLogo, leagueLogo, asia /
 * bs (how the handicap and the total went: 赢/输/走, 大/小); state 10 is ended.</li>
 * <li>"bbMatchDetails": {matchId, timeLeft, hasTv, hasAmn, hasInfo, animationUrl};
 * "bbAttentions" {userId, matchId} (the competition area's follows, type 2).</li>
 * <li>"bbLiveData": {matchId, homeList, awayList, homeTotal, awayTotal, bestPlayers, trendRes}
 * (BBLiveImdlRes); "bbTextLive": {matchId, section, time, eventParty, awayScore, homeScore,
 * description}; "bbNews": {matchId, side (0 home, 1 away, -1 neutral), good, description}.</li>
 * <li>"bbIndexOdds": {matchId, type (1 让分, 2 胜负, 3 总分), cid, cname, left, middle, right,
 * endLeft, endMiddle, endRight}; "bbIndexHistory": {matchId, type, companyId, left, middle, right,
 * returnRate, changeTime, status, section, matchTime, score}; "bbStandings": {leagueId, teamId,
 * teamName, seasonRank, won, lost, wonRate, pointsAvg, againstAvg, streaks}.</li>
 * <li>"chatRoomNotice" (object): the chat rooms' notice and rules (Notice data);
 * "chatRoomMessages": {matchId, userId, userName, statementLater, level, levelIcon, identityLevel,
 * identityLogo, sendTime}. A message goes to the socket group named after the match id.</li>
 * </ul>
 */
public final class ScoreRoutes {

    /** The football live-score socket group (socket.util.TokenUtil.GROUP_FOOTBALL). */
    public static final String FOOTBALL_GROUP = "football";

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Routes routes) {
        // ============================== football ==============================
        routes.get(HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI + "/{id}", ScoreRoutes::fbDetail);
        routes.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/{id}", req -> byMatch(req, "fbLiveData", req.path("id")));
        routes.get(HttpConst.ADDRESS_FOOTBALL_TEAM_PERCENT, ScoreRoutes::fbTeamVote);
        routes.post(HttpConst.ADDRESS_FOOTBALL_POST_TEAM_PERCENT, ScoreRoutes::fbPostTeamVote);
        routes.get(HttpConst.ADDRESS_TV_LIST, req -> req.store.find("fbTvSources", "matchId", req.param("matchId")));
        routes.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, ScoreRoutes::fbLeagueFilter);
        routes.get(HttpConst.ADDRESS_FOOTBALL_JCZQ, req -> fbLiveOf(req, 2));
        routes.get(HttpConst.ADDRESS_FOOTBALL_BJDC, req -> fbLiveOf(req, 3));
        routes.get(HttpConst.ADDRESS_FOOTBALL_LOTTERY, req -> fbLiveOf(req, 4));
        routes.get(HttpConst.ADDRESS_HOT_TITLE, ScoreRoutes::hotLeagues);
        routes.get(HttpConst.ADDRESS_HOT_COMP_ALL, req -> hotMatches(req, null));
        routes.get(HttpConst.ADDRESS_HOT_COMP, req -> hotMatches(req, req.param("leagueId")));
        routes.get(HttpConst.ADDRESS_HEADLINE_COLUMN_TYPE, req -> req.store.find("headlineColumns", "type", req.param("type")));
        routes.get(HttpConst.ADDRESS_HEADLINE_BANNER_LIST, req -> req.store.list("headlineBanners"));
        routes.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST, ScoreRoutes::fbSameRound);
        routes.get(HttpConst.ADDRESS_LINEUP, req -> byMatch(req, "fbLineups", req.param("matchId")));
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, ScoreRoutes::fbStandings);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, ScoreRoutes::fbHistory);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/{id}", ScoreRoutes::fbComing);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/{id}", ScoreRoutes::fbIndex);
        routes.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/{id}", ScoreRoutes::fbIndexHistory);
        routes.get(HttpConst.ADDRESS_SCORE_INFO_FB, ScoreRoutes::fbNews);
        routes.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, ScoreRoutes::fbInjuries);
        routes.get(HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME + "/{id}", ScoreRoutes::fbGoalTimes);
        routes.get(HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TOTAL + "/{id}", ScoreRoutes::fbGoalTotals);
        routes.get(HttpConst.ADDRESS_FOOTBALL_ANALYSIS_PLATE + "/{id}", ScoreRoutes::fbPlates);
        routes.get(HttpConst.ADDRESS_FOOTBALL_ANALYSIS_HOT_SCORE + "/{id}", ScoreRoutes::fbHotScores);
        // ============================== basketball ==============================
        routes.get(HttpConst.ADDRESS_BB_DETAIL_HEADER + "/{id}", ScoreRoutes::bbDetail);
        routes.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/{id}", ScoreRoutes::bbLiveData);
        routes.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/{id}", ScoreRoutes::bbTextLive);
        routes.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/{id}", ScoreRoutes::bbNews);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, ScoreRoutes::bbIndex);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, ScoreRoutes::bbIndexHistory);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_DATA, ScoreRoutes::bbHistory);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_POINT_RANK + "/{id}", ScoreRoutes::bbStandings);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_SECTION_DIFF + "/{id}", ScoreRoutes::bbMarginStats);
        routes.get(HttpConst.ADDRESS_BB_DETAIL_APP_STATS + "/{id}", ScoreRoutes::bbTeamAverages);
        routes.get(HttpConst.ADDRESS_BB_LEAGUE_MATCH_LIST, ScoreRoutes::bbSameLeague);
        routes.get(HttpConst.ADDRESS_BB_SELECT, ScoreRoutes::bbLeagueFilter);
        routes.post(HttpConst.ADDRESS_CHAT_NOTICE, req -> req.store.object("chatRoomNotice"));
        routes.post(HttpConst.ADDRESS_CHAT_HISTORY, ScoreRoutes::chatHistory);
        routes.post(HttpConst.ADDRESS_CHAT_MSG, ScoreRoutes::chatSend);
        routes.post(HttpConst.ADDRESS_CHAT_WELCOME, ScoreRoutes::chatWelcome);
    }

    // ============================== football ==============================

    /**
     * A live-score event of a football match: the stored match takes it (type 1 / 50 goal, 3 / 51
     * yellow, 4 / 52 red, 2 / 53 corner: home and away are the new counts; 11 half time; 12 ended)
     * and it is pushed to the football socket group as the app's SocketMsg: {"data": MsgBean text}.
     * event 0 is the home side's. Returns how many sockets got it.
     */
    public static int pushFootballEvent(StandInServer server, int matchId, int type, int home, int away, int event) {
        JSONObject match = server.store().get("fbMatches", matchId);
        if (match != null) {
            synchronized (server.store()) {
                switch (type) {
                    case 1:
                    case 50:
                        match.put("hs", home);
                        match.put("as", away);
                        break;
                    case 3:
                    case 51:
                        match.put("hy", home);
                        match.put("ay", away);
                        break;
                    case 4:
                    case 52:
                        match.put("hr", home);
                        match.put("ar", away);
                        break;
                    case 2:
                    case 53:
                        match.put("hc", home);
                        match.put("ac", away);
                        break;
                    case 11:
                        match.put("s", 3);
                        match.put("hhs", home);
                        match.put("ahs", away);
                        break;
                    case 12:
                        match.put("s", 8);
                        break;
                    default:
                        break;
                }
            }
        }
        JSONObject msg = new JSONObject(true);
        msg.put("id", matchId);
        msg.put("type", type);
        msg.put("home", home);
        msg.put("away", away);
        msg.put("event", event);
        if (match != null) {
            msg.put("homeName", match.getString("h"));
            msg.put("awayName", match.getString("a"));
            msg.put("openTime", match.getLongValue("ot"));
        }
        JSONObject frame = new JSONObject(true);
        frame.put("data", msg.toJSONString());
        return server.sockets().push(FOOTBALL_GROUP, frame);
    }

    /**
     * The match detail header (DTMain, the whole reply): the match, what fbMatchDetails adds, and
     * hasCollect for the logged-in user's follow.
     */
    static Object fbDetail(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        JSONObject extra = req.store.first("fbMatchDetails", "matchId", match.get("id"));
        JSONObject d = new JSONObject(true);
        d.put("id", match.get("id"));
        d.put("matchId", match.get("id"));
        d.put("leagueId", leagueId(match));
        d.put("round", match.getIntValue("round"));
        d.put("homeTeamId", match.getIntValue("homeTeamId"));
        d.put("awayTeamId", match.getIntValue("awayTeamId"));
        d.put("matchTime", match.getString("mt"));
        d.put("openTime", match.getLongValue("ot"));
        d.put("homeScore", match.getIntValue("hs"));
        d.put("awayScore", match.getIntValue("as"));
        d.put("homeHalfScore", match.getIntValue("hhs"));
        d.put("awayHalfScore", match.getIntValue("ahs"));
        d.put("state", match.getIntValue("s"));
        d.put("homeName", match.getString("h"));
        d.put("awayName", match.getString("a"));
        d.put("leagueName", match.getString("l"));
        d.put("homeLogo", match.getString("homeLogo"));
        d.put("awayLogo", match.getString("awayLogo"));
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                if (!"id".equals(e.getKey()) && !"matchId".equals(e.getKey())) d.put(e.getKey(), e.getValue());
            }
        }
        JSONObject user = req.user();
        d.put("hasCollect", user != null && !req.store.find("fbAttentions", row -> Store.same(row.get("userId"), user.get("id"))
                && Store.same(row.get("matchId"), match.get("id"))).isEmpty() ? 1 : 0);
        return d;
    }

    /** The vote shares of a match in per cent ("0" for both while nobody voted). */
    static Object fbTeamVote(Req req) {
        return voteShares(req, req.param("matchId"));
    }

    /** The logged-in user's vote (voteTeam 1 home, 2 away; a new vote replaces the old), then the shares. */
    static Object fbPostTeamVote(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String matchId = req.param("matchId");
        int team = req.intParam("voteTeam", 0);
        if (team != 1 && team != 2) return Reply.fail(Reply.FAIL, "投票参数错误");
        for (JSONObject row : req.store.find("fbTeamVotes", row -> Store.same(row.get("matchId"), matchId)
                && Store.same(row.get("userId"), user.get("id")))) {
            req.store.list("fbTeamVotes").remove(row);
        }
        Map<String, Object> vote = new LinkedHashMap<>();
        vote.put("matchId", Integer.valueOf(matchId));
        vote.put("userId", user.get("id"));
        vote.put("voteTeam", team);
        req.store.insert("fbTeamVotes", vote);
        return voteShares(req, matchId);
    }

    private static JSONObject voteShares(Req req, String matchId) {
        List<JSONObject> votes = req.store.find("fbTeamVotes", "matchId", matchId);
        long home = votes.stream().filter(v -> v.getIntValue("voteTeam") == 1).count();
        JSONObject shares = new JSONObject(true);
        if (votes.isEmpty()) {
            shares.put("home", "0");
            shares.put("away", "0");
        } else {
            long homeShare = Math.round(home * 100.0 / votes.size());
            shares.put("home", String.valueOf(homeShare));
            shares.put("away", String.valueOf(100 - homeShare));
        }
        return shares;
    }

    /**
     * The league filter's leagues (CompRes): those with matches on "date" (the live list's when
     * absent) under option matchType, with their match counts, in one group.
     */
    static Object fbLeagueFilter(Req req) {
        String date = req.param("date");
        int option = req.intParam("matchType", 0);
        Predicate<JSONObject> onDay = date == null
                ? row -> LocalDate.now().toString().equals(day(row)) || playing(row)
                : row -> date.equals(day(row));
        Map<String, JSONObject> leagues = new LinkedHashMap<>();
        List<JSONObject> matches = req.store.find("fbMatches", row -> onDay.test(row) && inOption(row, option));
        matches.sort(Comparator.comparing(row -> String.valueOf(row.getString("l"))));
        for (JSONObject match : matches) {
            JSONObject league = leagues.computeIfAbsent(String.valueOf(leagueId(match)), id -> {
                JSONObject l = new JSONObject(true);
                l.put("leagueId", leagueId(match));
                l.put("leagueName", match.getString("l"));
                l.put("color", match.getString("leagueColor"));
                l.put("count", 0);
                return l;
            });
            league.put("count", league.getIntValue("count") + 1);
        }
        JSONObject group = new JSONObject(true);
        group.put("name", "全部");
        group.put("countList", new ArrayList<>(leagues.values()));
        List<JSONObject> groups = new ArrayList<>();
        if (!leagues.isEmpty()) groups.add(group);
        return groups;
    }

    /** Filter option of a match: 1 first class, 2 jingcai, 3 single, 4 lottery, 5 hot; 0 and others all. */
    private static boolean inOption(JSONObject match, int option) {
        switch (option) {
            case 1:
                return match.getIntValue("level") == 1;
            case 2:
                String code = match.getString("officialCode");
                return code != null && !code.isEmpty();
            case 3:
                return match.getIntValue("lotteryType") == 1;
            case 4:
                return match.getIntValue("lotteryType") == 2;
            case 5:
                return match.getIntValue("leagueHot") == 1;
            default:
                return true;
        }
    }

    /** The live list (as the competition area answers it) kept to the matches of one option. */
    static Object fbLiveOf(Req req, int option) {
        JSONObject data = (JSONObject) CompetitionRoutes.fbImmediately(req);
        List<JSONObject> kept = new ArrayList<>();
        for (Object o : data.getJSONArray("matchs") == null ? new JSONArray() : data.getJSONArray("matchs")) {
            JSONObject match = (JSONObject) o;
            if (inOption(match, option)) kept.add(match);
        }
        data.put("matchs", kept);
        data.remove("leagueMatch");
        return data;
    }

    /** The hot leagues (HotTitleRes), by "sort". */
    static Object hotLeagues(Req req) {
        List<JSONObject> rows = req.store.find("hotLeagues", row -> true);
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return rows;
    }

    /**
     * Hot matches by day (HotCompRes): of one hot league and "round" (its current round when 0 or
     * absent), or, with no league, of every hot league's current round. Each match is an Imdl row
     * with its league's sportId: a basketball league's ("bbMatches") in Imdl's names, its rows
     * without a round counting as round 0.
     */
    static Object hotMatches(Req req, String leagueId) {
        List<JSONObject> leagues = leagueId == null ? req.store.find("hotLeagues", row -> true)
                : req.store.find("hotLeagues", "leagueId", leagueId);
        int asked = req.intParam("round", 0);
        JSONObject data = new JSONObject(true);
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject league : leagues) {
            int round = leagueId != null && asked != 0 ? asked : league.getIntValue("curRound");
            if (leagueId != null) {
                data.put("curRound", round);
                data.put("totalRound", league.getIntValue("totalRound"));
            }
            boolean basketball = league.getIntValue("sportId") == 2;
            for (JSONObject row : req.store.find(basketball ? "bbMatches" : "fbMatches", row -> row.getIntValue("round") == round
                    && Store.same(basketball ? row.get("leagueId") : leagueId(row), league.get("leagueId")))) {
                JSONObject copy = basketball ? bbAsImdl(row) : new JSONObject(true);
                if (!basketball) copy.putAll(row);
                copy.put("sportId", basketball ? 2 : 1);
                matches.add(copy);
            }
        }
        matches.sort(Comparator.comparing(row -> String.valueOf(row.getString("mt"))));
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject match : matches) {
            JSONObject group = days.computeIfAbsent(day(match), d -> {
                JSONObject g = new JSONObject(true);
                g.put("date", d);
                g.put("week", d.isEmpty() ? "" : WEEK[LocalDate.parse(d).getDayOfWeek().getValue() - 1]);
                g.put("schedule", new JSONArray());
                return g;
            });
            group.getJSONArray("schedule").add(match);
        }
        data.put("schedule", new ArrayList<>(days.values()));
        return data;
    }

    /** A basketball match ("bbMatches", BBImdlEntity names) in Imdl's names, as the hot list reads it. */
    private static JSONObject bbAsImdl(JSONObject row) {
        JSONObject m = new JSONObject(true);
        m.put("id", row.get("id"));
        m.put("li", row.get("leagueId"));
        m.put("l", row.getString("leagueName"));
        m.put("color", row.getString("color"));
        m.put("h", row.getString("homeName"));
        m.put("a", row.getString("awayName"));
        m.put("homeLogo", row.getString("homeLogo"));
        m.put("awayLogo", row.getString("awayLogo"));
        m.put("hs", row.getIntValue("homeScore"));
        m.put("as", row.getIntValue("awayScore"));
        m.put("s", row.getIntValue("state"));
        m.put("mt", row.getString("matchTime"));
        m.put("progressTime", row.get("progressTime"));
        for (String side : new String[]{"home", "away"}) {
            for (String part : new String[]{"One", "Two", "Three", "Four", "Add"}) {
                m.put(side + part + "Score", row.getIntValue(side + part + "Score"));
            }
        }
        return m;
    }

    /** The matches of a league's round (FbLeagueMatchResponse). */
    static Object fbSameRound(Req req) {
        String leagueId = req.param("leagueId");
        int round = req.intParam("round", 0);
        List<JSONObject> matches = req.store.find("fbMatches", row -> Store.same(leagueId(row), leagueId)
                && (round == 0 || row.getIntValue("round") == round));
        matches.sort(Comparator.comparing(row -> String.valueOf(row.getString("mt"))));
        JSONObject data = new JSONObject(true);
        data.put("leagueName", matches.isEmpty() ? "" : matches.get(0).getString("l"));
        data.put("leagueLogo", matches.isEmpty() ? "" : matches.get(0).getString("leagueLogo"));
        data.put("schedule", matches);
        return data;
    }

    /** The standings of the match's league (PointsRes data). */
    static Object fbStandings(Req req) {
        JSONObject match = req.store.get("fbMatches", req.param("matchId"));
        JSONObject table = match == null ? null : req.store.first("fbStandings", "leagueId", leagueId(match));
        JSONObject data = new JSONObject(true);
        data.put("isCup", table == null ? 0 : table.getIntValue("isCup"));
        data.put("leagueType", table == null ? 0 : table.getIntValue("leagueType"));
        data.put("statistic", table == null ? new JSONArray() : table.getJSONArray("statistic"));
        return data;
    }

    /**
     * Head-to-head (type 1) or both teams' recent matches (type 2) among the ended matches, newest
     * first, the last "count"; theSame keeps the same home side, leagueId the same league.
     */
    static Object fbHistory(Req req) {
        JSONObject match = req.store.get("fbMatches", req.param("matchId"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int home = match.getIntValue("homeTeamId");
        int away = match.getIntValue("awayTeamId");
        boolean same = req.param("theSame") != null;
        String league = req.param("leagueId");
        int count = req.intParam("count", 6);
        Predicate<JSONObject> ended = row -> row.getIntValue("s") == 8 && !Store.same(row.get("id"), match.get("id"))
                && (league == null || Store.same(leagueId(row), league));
        JSONObject data = new JSONObject(true);
        data.put("homeTeamId", home);
        data.put("awayTeamId", away);
        if (req.intParam("type", 1) == 1) {
            data.put("vs", history(req, ended.and(row -> same
                    ? row.getIntValue("homeTeamId") == home && row.getIntValue("awayTeamId") == away
                    : involves(row, home) && involves(row, away)), count));
            data.put("statHomeInfo", stat(data.getJSONArray("vs"), home, match.getString("h")));
        } else {
            data.put("home", history(req, ended.and(row -> same ? row.getIntValue("homeTeamId") == home : involves(row, home)), count));
            data.put("away", history(req, ended.and(row -> same ? row.getIntValue("awayTeamId") == away : involves(row, away)), count));
            data.put("statHomeInfo", stat(data.getJSONArray("home"), home, match.getString("h")));
            data.put("statAwayInfo", stat(data.getJSONArray("away"), away, match.getString("a")));
        }
        return data;
    }

    private static boolean involves(JSONObject row, int team) {
        return row.getIntValue("homeTeamId") == team || row.getIntValue("awayTeamId") == team;
    }

    /** Past matches as HistoryRes rows (HomeBean). */
    private static JSONArray history(Req req, Predicate<JSONObject> test, int count) {
        List<JSONObject> rows = req.store.find("fbMatches", test);
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("mt"))).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject row : rows.subList(0, Math.min(count, rows.size()))) {
            JSONObject bean = new JSONObject(true);
            bean.put("matchTime", day(row));
            bean.put("leagueName", row.getString("l"));
            bean.put("homeTeamId", row.getIntValue("homeTeamId"));
            bean.put("awayTeamId", row.getIntValue("awayTeamId"));
            bean.put("homeName", row.getString("h"));
            bean.put("awayName", row.getString("a"));
            bean.put("homeScore", row.getIntValue("hs"));
            bean.put("awayScore", row.getIntValue("as"));
            bean.put("homeHalfScore", row.getIntValue("hhs"));
            bean.put("awayHalfScore", row.getIntValue("ahs"));
            bean.put("homeCorner", row.getIntValue("hc"));
            bean.put("awayCorner", row.getIntValue("ac"));
            bean.put("asia", row.getString("asia"));
            bean.put("bs", row.getString("bs"));
            out.add(bean);
        }
        return out;
    }

    /** A team's record over history rows (won / drawn / lost, goals; handicaps won and over-total matches in per cent). */
    private static JSONObject stat(JSONArray rows, int team, String name) {
        int win = 0, flat = 0, lose = 0, scored = 0, allowed = 0, plateWon = 0, big = 0;
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            boolean home = row.getIntValue("homeTeamId") == team;
            int own = home ? row.getIntValue("homeScore") : row.getIntValue("awayScore");
            int other = home ? row.getIntValue("awayScore") : row.getIntValue("homeScore");
            scored += own;
            allowed += other;
            if (own > other) win++;
            else if (own == other) flat++;
            else lose++;
            if ((home ? "赢" : "输").equals(row.getString("asia"))) plateWon++;
            if ("大".equals(row.getString("bs"))) big++;
        }
        JSONObject s = new JSONObject(true);
        s.put("teamName", name);
        s.put("count", rows.size());
        s.put("win", win);
        s.put("flat", flat);
        s.put("lose", lose);
        s.put("goalsScored", scored);
        s.put("goalsAllowed", allowed);
        s.put("csRate", rows.isEmpty() ? "0" : String.valueOf(win * 100 / rows.size()));
        s.put("winPlate", rows.isEmpty() ? "0" : String.valueOf(plateWon * 100 / rows.size()));
        s.put("bigBall", rows.isEmpty() ? "0" : String.valueOf(big * 100 / rows.size()));
        return s;
    }

    /** Both teams' coming matches (DataCompRes data), by kick-off. */
    static Object fbComing(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        JSONObject data = new JSONObject(true);
        data.put("homeTeamId", match.getIntValue("homeTeamId"));
        data.put("awayTeamId", match.getIntValue("awayTeamId"));
        data.put("homeTeamName", match.getString("h"));
        data.put("awayTeamName", match.getString("a"));
        data.put("homeTeamMatch", coming(req, match, match.getIntValue("homeTeamId")));
        data.put("awayTeamMatch", coming(req, match, match.getIntValue("awayTeamId")));
        return data;
    }

    private static List<JSONObject> coming(Req req, JSONObject match, int team) {
        List<JSONObject> rows = req.store.find("fbMatches", row -> involves(row, team)
                && String.valueOf(row.getString("mt")).compareTo(String.valueOf(match.getString("mt"))) > 0);
        rows.sort(Comparator.comparing(row -> String.valueOf(row.getString("mt"))));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject bean = new JSONObject(true);
            bean.put("matchId", row.get("id"));
            bean.put("leagueName", row.getString("l"));
            bean.put("homeTeamId", row.getIntValue("homeTeamId"));
            bean.put("awayTeamId", row.getIntValue("awayTeamId"));
            bean.put("homeTeamName", row.getString("h"));
            bean.put("awayTeamName", row.getString("a"));
            bean.put("matchTime", day(row));
            String from = day(match), to = day(row);
            bean.put("day", from.isEmpty() || to.isEmpty() ? 0
                    : LocalDate.parse(to).toEpochDay() - LocalDate.parse(from).toEpochDay());
            out.add(bean);
        }
        return out;
    }

    /** A match's odds of one kind ("type") by company (IndexNumRes data): the companies and their lines. */
    static Object fbIndex(Req req) {
        String type = req.param("type") == null ? "1" : req.param("type");
        List<JSONObject> rows = req.store.find("fbIndexOdds", row -> Store.same(row.get("matchId"), req.path("id"))
                && Store.same(row.get("type"), type));
        JSONArray companies = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject company = new JSONObject(true);
            company.put("companyId", row.get("companyId"));
            company.put("nameZh", row.getString("nameZh"));
            companies.add(company);
        }
        JSONObject data = new JSONObject(true);
        data.put("companyList", companies);
        data.put("zhi", rows);
        data.put("count", oddsCount(rows));
        return data;
    }

    /** The highest, lowest and average of the companies' opening and current odds (CountBean, e.g. maxEndLeft). */
    private static JSONObject oddsCount(List<JSONObject> rows) {
        JSONObject count = new JSONObject(true);
        if (rows.isEmpty()) return count;
        for (String key : new String[]{"Left", "Middle", "Right", "EndLeft", "EndMiddle", "EndRight"}) {
            String field = Character.toLowerCase(key.charAt(0)) + key.substring(1);
            DoubleSummaryStatistics odds = rows.stream().mapToDouble(row -> row.getDoubleValue(field)).summaryStatistics();
            count.put("max" + key, odds.getMax());
            count.put("min" + key, odds.getMin());
            count.put("avg" + key, Math.round(odds.getAverage() * 100) / 100.0);
        }
        return count;
    }

    /** One company's changes of a match's odds of one kind, newest first (IndexNumHistoryRes data). */
    static Object fbIndexHistory(Req req) {
        List<JSONObject> rows = req.store.find("fbIndexHistory", row -> Store.same(row.get("matchId"), req.path("id"))
                && Store.same(row.get("type"), req.param("type")) && Store.same(row.get("companyId"), req.param("companyId")));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("changeTime")).reversed());
        return rows;
    }

    /** A match's news (ScoreInfoRes data): good and bad for each side, and neutral notes, each [id, text]. */
    static Object fbNews(Req req) {
        String matchId = req.param("matchId");
        JSONObject good = new JSONObject(true);
        JSONObject bad = new JSONObject(true);
        good.put("home", news(req, matchId, 0, true));
        good.put("away", news(req, matchId, 1, true));
        bad.put("home", news(req, matchId, 0, false));
        bad.put("away", news(req, matchId, 1, false));
        JSONObject data = new JSONObject(true);
        data.put("good", good);
        data.put("bad", bad);
        data.put("neutral", news(req, matchId, -1, false));
        return data;
    }

    private static JSONArray news(Req req, String matchId, int side, boolean good) {
        JSONArray out = new JSONArray();
        for (JSONObject row : req.store.find("fbNews", row -> Store.same(row.get("matchId"), matchId)
                && row.getIntValue("side") == side && (side == -1 || row.getBooleanValue("good") == good))) {
            JSONArray note = new JSONArray();
            note.add(row.get("id"));
            note.add(row.getString("content"));
            out.add(note);
        }
        return out;
    }

    /** A match's injured and suspended players by side (InjuryRes data). */
    static Object fbInjuries(Req req) {
        String matchId = req.param("matchId");
        JSONObject data = new JSONObject(true);
        data.put("home", req.store.find("fbInjuries", row -> Store.same(row.get("matchId"), matchId) && row.getIntValue("side") == 0));
        data.put("away", req.store.find("fbInjuries", row -> Store.same(row.get("matchId"), matchId) && row.getIntValue("side") == 1));
        return data;
    }

    /** A team's last "count" ended matches (theSame: with the side it has in this match), newest first. */
    private static List<JSONObject> fbTeamPast(Req req, JSONObject match, String side, int count) {
        int team = match.getIntValue(side + "TeamId");
        boolean same = req.param("theSame") != null;
        List<JSONObject> rows = req.store.find("fbMatches", row -> row.getIntValue("s") == 8 && !Store.same(row.get("id"), match.get("id"))
                && (same ? row.getIntValue(side + "TeamId") == team : involves(row, team)));
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("mt"))).reversed());
        return rows.subList(0, Math.min(count, rows.size()));
    }

    /** A {name, home, away} row of the technical analysis. */
    private static JSONObject fbAnalysisRow(String name, Object home, Object away) {
        JSONObject row = new JSONObject(true);
        row.put("name", name);
        row.put("home", String.valueOf(home));
        row.put("away", String.valueOf(away));
        return row;
    }

    private static final String[] GOAL_PERIODS = {"1-15'", "16-30'", "31-45'", "46-60'", "61-75'", "76-90'+"};

    /**
     * 进球时间 (GoalTimeRes data): the goals each team scored in each quarter of an hour of its last 10
     * ended matches, from their live data's incidents (type 1 goals, eventParty 1 home / 2 away).
     */
    static Object fbGoalTimes(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int[][] goals = new int[2][GOAL_PERIODS.length];
        String[] sides = {"home", "away"};
        for (int s = 0; s < 2; s++) {
            int team = match.getIntValue(sides[s] + "TeamId");
            for (JSONObject past : fbTeamPast(req, match, sides[s], 10)) {
                JSONObject live = req.store.first("fbLiveData", "matchId", past.get("id"));
                if (live == null || live.getJSONArray("incidents") == null) continue;
                int party = past.getIntValue("homeTeamId") == team ? 1 : 2;
                for (Object o : live.getJSONArray("incidents")) {
                    JSONObject incident = (JSONObject) o;
                    if (incident.getIntValue("type") != 1 || incident.getIntValue("eventParty") != party) continue;
                    int period = Math.min(GOAL_PERIODS.length - 1, Math.max(0, (incident.getIntValue("time") - 1) / 15));
                    goals[s][period]++;
                }
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < GOAL_PERIODS.length; i++) out.add(fbAnalysisRow(GOAL_PERIODS[i], goals[0][i], goals[1][i]));
        return out;
    }

    /** 进球数 (GoalTotalRes data): each team's last "count" ended matches by their number of goals (0 … 4+). */
    static Object fbGoalTotals(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int count = req.intParam("count", 10);
        int[][] totals = new int[2][5];
        String[] sides = {"home", "away"};
        for (int s = 0; s < 2; s++) {
            for (JSONObject past : fbTeamPast(req, match, sides[s], count)) {
                totals[s][Math.min(4, past.getIntValue("hs") + past.getIntValue("as"))]++;
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < 5; i++) out.add(fbAnalysisRow(i == 4 ? "4球+" : i + "球", totals[0][i], totals[1][i]));
        return out;
    }

    /**
     * 盘路 (PlateBigRes data): each team's last "count" ended matches by handicap result (asia, as
     * the home side's: 赢 / 走 / 输, turned round for a team that was away) and by over/under (bs).
     */
    static Object fbPlates(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int count = req.intParam("count", 10);
        String[] names = {"赢盘", "走盘", "输盘", "大球", "小球"};
        int[][] plates = new int[2][names.length];
        String[] sides = {"home", "away"};
        for (int s = 0; s < 2; s++) {
            int team = match.getIntValue(sides[s] + "TeamId");
            for (JSONObject past : fbTeamPast(req, match, sides[s], count)) {
                String asia = past.getString("asia");
                boolean home = past.getIntValue("homeTeamId") == team;
                if ("赢".equals(asia)) plates[s][home ? 0 : 2]++;
                else if ("走".equals(asia)) plates[s][1]++;
                else if ("输".equals(asia)) plates[s][home ? 2 : 0]++;
                if ("大".equals(past.getString("bs"))) plates[s][3]++;
                else if ("小".equals(past.getString("bs"))) plates[s][4]++;
            }
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < names.length; i++) out.add(fbAnalysisRow(names[i], plates[0][i], plates[1][i]));
        return out;
    }

    /** 热门比分 (FbHotScoreRes data): the five most frequent scores (the team's goals first) of both teams' last "count" ended matches. */
    static Object fbHotScores(Req req) {
        JSONObject match = req.store.get("fbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int count = req.intParam("count", 10);
        Map<String, int[]> scores = new LinkedHashMap<>();
        String[] sides = {"home", "away"};
        for (int s = 0; s < 2; s++) {
            int team = match.getIntValue(sides[s] + "TeamId");
            for (JSONObject past : fbTeamPast(req, match, sides[s], count)) {
                boolean home = past.getIntValue("homeTeamId") == team;
                String score = home ? past.getIntValue("hs") + "-" + past.getIntValue("as") : past.getIntValue("as") + "-" + past.getIntValue("hs");
                scores.computeIfAbsent(score, k -> new int[2])[s]++;
            }
        }
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(scores.entrySet());
        entries.sort((a, b) -> (b.getValue()[0] + b.getValue()[1]) - (a.getValue()[0] + a.getValue()[1]));
        JSONArray out = new JSONArray();
        for (Map.Entry<String, int[]> e : entries.subList(0, Math.min(5, entries.size()))) {
            out.add(fbAnalysisRow(e.getKey(), e.getValue()[0], e.getValue()[1]));
        }
        return out;
    }

    /** A match's row of a per-match collection, without its matchId; null when it has none. */
    private static Object byMatch(Req req, String collection, String matchId) {
        JSONObject row = req.store.first(collection, "matchId", matchId);
        if (row == null) return null;
        JSONObject data = new JSONObject(true);
        data.putAll(row);
        data.remove("id");
        data.remove("matchId");
        return data;
    }

    /** The league id of a match row: "li" as the app's rows name it, else "leagueId". */
    private static Object leagueId(JSONObject match) {
        return match.get("li") != null ? match.get("li") : match.get("leagueId");
    }

    private static String day(JSONObject match) {
        String mt = match.getString("mt");
        return mt == null || mt.length() < 10 ? "" : mt.substring(0, 10);
    }

    private static boolean playing(JSONObject match) {
        int s = match.getIntValue("s");
        return s >= 2 && s <= 7;
    }

    // ============================== basketball ==============================

    /** The basketball live-score socket group (socket.util.TokenUtil.GROUP_BASKETBALL). */
    public static final String BASKETBALL_GROUP = "basketball";

    private static final String[] QUARTERS = {"One", "Two", "Three", "Four", "Add"};
    private static final String[] EVENT_QUARTERS = {"oneScore", "twoScore", "threeScore", "fourScore", "otScore"};

    /**
     * A live-score event of a basketball match (BBEventBean: type 1 score, 2 odds, 3 state): the
     * stored match takes its state, time and the scores of the side it names (event 0 home, other
     * values away: oneScore … fourScore, otScore, score), and it goes to the basketball socket group
     * as the app's BBSocketEvent, {"data": the event's text}, with the match's new total and
     * difference. Returns how many sockets got it.
     */
    public static int pushBasketballEvent(StandInServer server, int matchId, Map<String, Object> event) {
        JSONObject msg = new JSONObject(true);
        msg.put("id", matchId);
        msg.put("type", 1);
        msg.putAll(event);
        JSONObject match = server.store().get("bbMatches", matchId);
        if (match != null) {
            synchronized (server.store()) {
                if (msg.get("state") != null) match.put("state", msg.getIntValue("state"));
                if (msg.get("time") != null) match.put("progressTime", msg.getIntValue("time"));
                if (msg.get("event") != null) {
                    String side = msg.getIntValue("event") == 0 ? "home" : "away";
                    for (int i = 0; i < QUARTERS.length; i++) {
                        if (msg.get(EVENT_QUARTERS[i]) != null) match.put(side + QUARTERS[i] + "Score", msg.getIntValue(EVENT_QUARTERS[i]));
                    }
                    if (msg.get("score") != null) match.put(side + "Score", msg.getIntValue("score"));
                }
                match.put("allScore", match.getIntValue("homeScore") + match.getIntValue("awayScore"));
                match.put("diffScore", Math.abs(match.getIntValue("homeScore") - match.getIntValue("awayScore")));
            }
            if (msg.getIntValue("type") == 1) {
                msg.putIfAbsent("totalScore", match.getIntValue("allScore"));
                msg.putIfAbsent("diffScore", match.getIntValue("diffScore"));
            }
        }
        JSONObject frame = new JSONObject(true);
        frame.put("data", msg.toJSONString());
        return server.sockets().push(BASKETBALL_GROUP, frame);
    }

    /**
     * The basketball match detail header (BBDTMain data): the match as event / home / away, what
     * "bbMatchDetails" adds (timeLeft, hasTv, hasAmn, hasInfo, animationUrl), and hasCollect for the
     * logged-in user's follow.
     */
    static Object bbDetail(Req req) {
        JSONObject match = req.store.get("bbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        JSONObject extra = req.store.first("bbMatchDetails", "matchId", match.get("id"));
        JSONObject event = new JSONObject(true);
        event.put("id", match.getIntValue("id"));
        event.put("eventId", match.getIntValue("leagueId"));
        event.put("seasonId", match.getIntValue("seasonId"));
        event.put("status", match.getIntValue("state"));
        event.put("matchTime", match.getString("matchTime"));
        event.put("matchTimestamp", timestamp(match));
        event.put("shortNameZh", match.getString("leagueName"));
        event.put("logo", match.getString("leagueLogo"));
        event.put("totalScore", match.getIntValue("homeScore") + match.getIntValue("awayScore"));
        event.put("diffScore", Math.abs(match.getIntValue("homeScore") - match.getIntValue("awayScore")));
        if (extra != null) {
            for (String key : new String[]{"timeLeft", "hasAmn", "hasTv", "hasInfo", "animationUrl"}) {
                if (extra.get(key) != null) event.put(key, extra.get(key));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("event", event);
        data.put("home", bbTeam(match, "home"));
        data.put("away", bbTeam(match, "away"));
        JSONObject user = req.user();
        data.put("hasCollect", user != null && !req.store.find("bbAttentions", row -> Store.same(row.get("userId"), user.get("id"))
                && Store.same(row.get("matchId"), match.get("id"))).isEmpty() ? 1 : 0);
        return data;
    }

    private static JSONObject bbTeam(JSONObject match, String side) {
        JSONObject team = new JSONObject(true);
        team.put("logo", match.getString(side + "Logo"));
        team.put("nameZh", match.getString(side + "Name"));
        team.put("shortNameZh", match.getString(side + "Name"));
        team.put("score", match.getIntValue(side + "Score"));
        team.put("half", match.getIntValue(side + "OneScore") + match.getIntValue(side + "TwoScore"));
        team.put("first", match.getIntValue(side + "OneScore"));
        team.put("second", match.getIntValue(side + "TwoScore"));
        team.put("third", match.getIntValue(side + "ThreeScore"));
        team.put("fourth", match.getIntValue(side + "FourScore"));
        team.put("ots", match.getIntValue(side + "AddScore"));
        return team;
    }

    /** Kick-off in milliseconds (matchTime is Beijing time), 0 when the match has none. */
    private static long timestamp(JSONObject match) {
        String mt = match.getString("matchTime");
        if (mt == null || mt.length() < 19) return 0;
        return java.time.LocalDateTime.parse(mt.replace(' ', 'T')).atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /**
     * A match's statistics (BBLiveImdlRes data): the stored "bbLiveData" row (homeList / awayList of
     * players, homeTotal / awayTotal, bestPlayers, trendRes) with both teams' names and logos.
     */
    static Object bbLiveData(Req req) {
        JSONObject match = req.store.get("bbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        JSONObject data = (JSONObject) byMatch(req, "bbLiveData", req.path("id"));
        if (data == null) data = new JSONObject(true);
        for (String side : new String[]{"home", "away"}) {
            JSONObject team = new JSONObject(true);
            team.put("logo", match.getString(side + "Logo"));
            team.put("shortNameZh", match.getString(side + "Name"));
            data.put(side, team);
        }
        return data;
    }

    /**
     * A match's text live (BBTextLive data), newest first: rows of "bbTextLive" {matchId, section
     * (1-4 quarters, 5 and 6 overtimes), time, eventParty, awayScore, homeScore, description} in
     * st1 … st4, ot1, ot2; sectionNum is the latest section.
     */
    static Object bbTextLive(Req req) {
        List<JSONObject> rows = req.store.find("bbTextLive", "matchId", req.path("id"));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        String[] keys = {"st1", "st2", "st3", "st4", "ot1", "ot2"};
        JSONObject data = new JSONObject(true);
        int sections = 0;
        for (String key : keys) data.put(key, new JSONArray());
        for (JSONObject row : rows) {
            int section = row.getIntValue("section");
            if (section < 1 || section > keys.length) continue;
            sections = Math.max(sections, section);
            JSONObject line = new JSONObject(true);
            line.putAll(row);
            line.remove("id");
            line.remove("matchId");
            data.getJSONArray(keys[section - 1]).add(line);
        }
        data.put("sectionNum", sections);
        return data;
    }

    /** A match's news (BBScoreInfoRes data): rows of "bbNews" {matchId, side 0 home / 1 away / -1 neutral, good, description}. */
    static Object bbNews(Req req) {
        String matchId = req.path("id");
        JSONObject data = new JSONObject(true);
        data.put("homeGood", bbNotes(req, matchId, 0, true));
        data.put("homeBad", bbNotes(req, matchId, 0, false));
        data.put("awayGood", bbNotes(req, matchId, 1, true));
        data.put("awayBad", bbNotes(req, matchId, 1, false));
        data.put("neutral", bbNotes(req, matchId, -1, false));
        return data;
    }

    private static JSONArray bbNotes(Req req, String matchId, int side, boolean good) {
        JSONArray out = new JSONArray();
        for (JSONObject row : req.store.find("bbNews", row -> Store.same(row.get("matchId"), matchId)
                && row.getIntValue("side") == side && (side == -1 || row.getBooleanValue("good") == good))) {
            JSONObject note = new JSONObject(true);
            note.put("description", row.getString("description"));
            out.add(note);
        }
        return out;
    }

    private static final String[] BB_ODDS_KEYS = {"", "asia", "euro", "bs"};

    /**
     * A match's odds by company: type 1 让分 (asia), 2 胜负 (euro), 3 总分 (bs), with the max / min /
     * average of the lines (BBIndexNum data); type 4 is the 赛况 odds row (BBImdlIndexNum data):
     * the current 让分 and 总分 lines of "companyId". Rows of "bbIndexOdds" {matchId, type, cid,
     * cname, left, middle, right, endLeft, endMiddle, endRight}.
     */
    static Object bbIndex(Req req) {
        String matchId = req.param("matchId");
        int type = req.intParam("type", 1);
        JSONObject data = new JSONObject(true);
        if (type == 4) {
            String companyId = req.param("companyId");
            for (int t : new int[]{1, 3}) {
                JSONArray lines = new JSONArray();
                for (JSONObject row : bbOdds(req, matchId, t)) {
                    if (companyId != null && !Store.same(row.get("cid"), companyId)) continue;
                    JSONObject line = new JSONObject(true);
                    line.put("cid", row.get("cid"));
                    line.put("endLeft", String.valueOf(row.get("endLeft")));
                    line.put("endMiddle", String.valueOf(row.get("endMiddle")));
                    line.put("endRight", String.valueOf(row.get("endRight")));
                    lines.add(line);
                }
                data.put(BB_ODDS_KEYS[t], lines);
            }
            return data;
        }
        if (type < 1 || type > 3) return Reply.fail(Reply.FAIL, "指数类型错误");
        List<JSONObject> rows = bbOdds(req, matchId, type);
        JSONArray lines = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject line = new JSONObject(true);
            line.putAll(row);
            line.remove("id");
            line.remove("matchId");
            line.remove("type");
            lines.add(line);
        }
        data.put(BB_ODDS_KEYS[type], lines);
        JSONObject count = new JSONObject(true);
        for (String key : new String[]{"Left", "Right", "EndLeft", "EndRight"}) {
            String field = key.substring(0, 1).toLowerCase() + key.substring(1);
            double max = rows.stream().mapToDouble(row -> row.getDoubleValue(field)).max().orElse(0);
            double min = rows.stream().mapToDouble(row -> row.getDoubleValue(field)).min().orElse(0);
            double avg = rows.stream().mapToDouble(row -> row.getDoubleValue(field)).average().orElse(0);
            count.put("max" + key, max);
            count.put("min" + key, min);
            count.put("avg" + key, Math.round(avg * 100) / 100.0);
        }
        data.put("count", count);
        return data;
    }

    private static List<JSONObject> bbOdds(Req req, String matchId, int type) {
        List<JSONObject> rows = req.store.find("bbIndexOdds", row -> Store.same(row.get("matchId"), matchId) && row.getIntValue("type") == type);
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("cid")));
        return rows;
    }

    /**
     * One company's changes of a match's odds of one type, newest first: rows of "bbIndexHistory"
     * {matchId, type, companyId, left, middle, right, returnRate, changeTime, status (1 before the
     * start), section, matchTime, score}, under the type's key (asia, euro, bs) and as "list".
     */
    static Object bbIndexHistory(Req req) {
        String matchId = req.param("matchId");
        int type = req.intParam("type", 1);
        List<JSONObject> rows = req.store.find("bbIndexHistory", row -> Store.same(row.get("matchId"), matchId)
                && row.getIntValue("type") == type && Store.same(row.get("companyId"), req.param("companyId")));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("changeTime")).reversed());
        JSONObject data = new JSONObject(true);
        if (type >= 1 && type <= 3) data.put(BB_ODDS_KEYS[type], bbHistoryLines(rows));
        // Copies again: the same objects twice in one reply would go out as fastjson "$ref"s.
        data.put("list", bbHistoryLines(rows));
        return data;
    }

    private static JSONArray bbHistoryLines(List<JSONObject> rows) {
        JSONArray lines = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject line = new JSONObject(true);
            line.putAll(row);
            line.remove("id");
            line.remove("matchId");
            lines.add(line);
        }
        return lines;
    }

    private static final int BB_ENDED = 10;

    /**
     * The analysis lists of a match (BBHistoryRes data): type 1 head-to-head (vs), 2 both teams'
     * recent matches (home, away), 3 their coming matches (homeFuture, awayFuture); "count" the
     * last ones, byTeam keeps the same home side, byEvent the same league; with each side's record
     * (homeTotal, awayTotal).
     */
    static Object bbHistory(Req req) {
        JSONObject match = req.store.get("bbMatches", req.param("matchId"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int home = match.getIntValue("homeTeamId");
        int away = match.getIntValue("awayTeamId");
        boolean same = req.param("byTeam") != null;
        String league = req.param("byEvent");
        int count = req.intParam("count", 10);
        int type = req.intParam("type", 1);
        Predicate<JSONObject> ended = row -> row.getIntValue("state") == BB_ENDED && !Store.same(row.get("id"), match.get("id"))
                && (league == null || Store.same(row.get("leagueId"), league));
        JSONObject data = new JSONObject(true);
        data.put("homeTeamId", home);
        data.put("awayTeamId", away);
        data.put("homeTeamName", match.getString("homeName"));
        data.put("awayTeamName", match.getString("awayName"));
        if (type == 1) {
            List<JSONObject> vs = bbPast(req, ended.and(row -> same
                    ? row.getIntValue("homeTeamId") == home && row.getIntValue("awayTeamId") == away
                    : bbInvolves(row, home) && bbInvolves(row, away)), count);
            data.put("vs", bbPastRows(vs));
            data.put("homeTotal", bbRecord(vs, home));
        } else if (type == 2) {
            List<JSONObject> homeRows = bbPast(req, ended.and(row -> same ? row.getIntValue("homeTeamId") == home : bbInvolves(row, home)), count);
            List<JSONObject> awayRows = bbPast(req, ended.and(row -> same ? row.getIntValue("awayTeamId") == away : bbInvolves(row, away)), count);
            data.put("home", bbPastRows(homeRows));
            data.put("away", bbPastRows(awayRows));
            data.put("homeTotal", bbRecord(homeRows, home));
            data.put("awayTotal", bbRecord(awayRows, away));
        } else {
            data.put("homeFuture", bbComing(req, match, home));
            data.put("awayFuture", bbComing(req, match, away));
        }
        return data;
    }

    private static boolean bbInvolves(JSONObject row, int team) {
        return row.getIntValue("homeTeamId") == team || row.getIntValue("awayTeamId") == team;
    }

    private static List<JSONObject> bbPast(Req req, Predicate<JSONObject> test, int count) {
        List<JSONObject> rows = req.store.find("bbMatches", test);
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("matchTime"))).reversed());
        return rows.subList(0, Math.min(count, rows.size()));
    }

    /** Past matches as BBHistoryRes.DataBean.MatchBean rows. */
    private static JSONArray bbPastRows(List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject bean = new JSONObject(true);
            bean.put("matchTime", bbDay(row));
            bean.put("leagueName", row.getString("leagueName"));
            bean.put("homeTeamId", row.getIntValue("homeTeamId"));
            bean.put("awayTeamId", row.getIntValue("awayTeamId"));
            bean.put("homeName", row.getString("homeName"));
            bean.put("awayName", row.getString("awayName"));
            bean.put("homeScore", row.getIntValue("homeScore"));
            bean.put("awayScore", row.getIntValue("awayScore"));
            bean.put("homeHalfScore", row.getIntValue("homeOneScore") + row.getIntValue("homeTwoScore"));
            bean.put("awayHalfScore", row.getIntValue("awayOneScore") + row.getIntValue("awayTwoScore"));
            bean.put("asia", row.getString("asia"));
            bean.put("bs", row.getString("bs"));
            out.add(bean);
        }
        return out;
    }

    /** A team's record over past matches: won, lost, points for and against a game, rates in per cent. */
    private static JSONObject bbRecord(List<JSONObject> rows, int team) {
        int win = 0, scored = 0, allowed = 0, asiaWon = 0, big = 0;
        for (JSONObject row : rows) {
            boolean home = row.getIntValue("homeTeamId") == team;
            int own = home ? row.getIntValue("homeScore") : row.getIntValue("awayScore");
            int other = home ? row.getIntValue("awayScore") : row.getIntValue("homeScore");
            scored += own;
            allowed += other;
            if (own > other) win++;
            if ("赢".equals(row.getString("asia"))) asiaWon++;
            if ("大".equals(row.getString("bs"))) big++;
        }
        int n = rows.size();
        JSONObject total = new JSONObject(true);
        total.put("count", n);
        total.put("win", win);
        total.put("lose", n - win);
        total.put("avgScore", n == 0 ? "0" : String.valueOf(Math.round(scored * 10.0 / n) / 10.0));
        total.put("avgLoss", n == 0 ? "0" : String.valueOf(Math.round(allowed * 10.0 / n) / 10.0));
        total.put("winRate", n == 0 ? "0" : String.valueOf(win * 100 / n));
        total.put("asiaWinRate", n == 0 ? "0" : String.valueOf(asiaWon * 100 / n));
        total.put("bigRate", n == 0 ? "0" : String.valueOf(big * 100 / n));
        return total;
    }

    /** A team's matches after this one (TeamMatchBean), by kick-off, with the days until each. */
    private static List<JSONObject> bbComing(Req req, JSONObject match, int team) {
        List<JSONObject> rows = req.store.find("bbMatches", row -> bbInvolves(row, team)
                && String.valueOf(row.getString("matchTime")).compareTo(String.valueOf(match.getString("matchTime"))) > 0);
        rows.sort(Comparator.comparing(row -> String.valueOf(row.getString("matchTime"))));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject bean = new JSONObject(true);
            bean.put("matchId", row.get("id"));
            bean.put("leagueName", row.getString("leagueName"));
            bean.put("eventName", row.getString("leagueName"));
            bean.put("homeTeamId", row.getIntValue("homeTeamId"));
            bean.put("awayTeamId", row.getIntValue("awayTeamId"));
            bean.put("homeTeamName", row.getString("homeName"));
            bean.put("awayTeamName", row.getString("awayName"));
            bean.put("matchTime", bbDay(row));
            String from = bbDay(match), to = bbDay(row);
            bean.put("day", from.isEmpty() || to.isEmpty() ? 0
                    : LocalDate.parse(to).toEpochDay() - LocalDate.parse(from).toEpochDay());
            out.add(bean);
        }
        return out;
    }

    /** Both teams' league standings (BBPointRankRes data) from "bbStandings" {leagueId, teamId, teamName, seasonRank, won, lost, wonRate, pointsAvg, againstAvg, streaks}. */
    static Object bbStandings(Req req) {
        JSONObject match = req.store.get("bbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        JSONObject data = new JSONObject(true);
        for (String side : new String[]{"home", "away"}) {
            JSONObject rank = req.store.find("bbStandings", row -> Store.same(row.get("leagueId"), match.get("leagueId"))
                    && Store.same(row.get("teamId"), match.get(side + "TeamId"))).stream().findFirst().orElse(null);
            if (rank != null) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(rank);
                copy.remove("id");
                data.put(side + "Rank", copy);
            }
        }
        return data;
    }

    private static final int[][] MARGINS = {{1, 5}, {6, 10}, {11, 15}, {16, 20}, {21, 25}, {26, Integer.MAX_VALUE}};

    /**
     * 分差统计 (BBDiffStatisticRes data): over each team's last "count" ended matches (theSame: with
     * the same home side), how many were decided by 1-5 … 26+ points, and how many of those it won
     * and lost.
     */
    static Object bbMarginStats(Req req) {
        JSONObject match = req.store.get("bbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int count = req.intParam("count", 10);
        boolean same = req.param("theSame") != null;
        List<JSONObject> homeRows = bbTeamPast(req, match, "home", same, count);
        List<JSONObject> awayRows = bbTeamPast(req, match, "away", same, count);
        JSONArray out = new JSONArray();
        for (int[] margin : MARGINS) {
            JSONObject bucket = new JSONObject(true);
            int[] home = bbMarginCount(homeRows, match.getIntValue("homeTeamId"), margin);
            int[] away = bbMarginCount(awayRows, match.getIntValue("awayTeamId"), margin);
            bucket.put("homeSum", String.valueOf(home[0] + home[1]));
            bucket.put("homeWin", String.valueOf(home[0]));
            bucket.put("homeLoss", String.valueOf(home[1]));
            bucket.put("awaySum", String.valueOf(away[0] + away[1]));
            bucket.put("awayWin", String.valueOf(away[0]));
            bucket.put("awayLoss", String.valueOf(away[1]));
            out.add(bucket);
        }
        return out;
    }

    private static List<JSONObject> bbTeamPast(Req req, JSONObject match, String side, boolean same, int count) {
        int team = match.getIntValue(side + "TeamId");
        return bbPast(req, row -> row.getIntValue("state") == BB_ENDED && !Store.same(row.get("id"), match.get("id"))
                && (same ? row.getIntValue(side + "TeamId") == team : bbInvolves(row, team)), count);
    }

    /** {won, lost} of a team's matches decided by a margin in the range. */
    private static int[] bbMarginCount(List<JSONObject> rows, int team, int[] range) {
        int won = 0, lost = 0;
        for (JSONObject row : rows) {
            int margin = Math.abs(row.getIntValue("homeScore") - row.getIntValue("awayScore"));
            if (margin < range[0] || margin > range[1]) continue;
            boolean home = row.getIntValue("homeTeamId") == team;
            boolean homeWon = row.getIntValue("homeScore") > row.getIntValue("awayScore");
            if (home == homeWon) won++;
            else lost++;
        }
        return new int[]{won, lost};
    }

    private static final String[][] AVERAGES = {{"points", "得分"}, {"rebounds", "篮板"}, {"assists", "助攻"},
            {"steals", "抢断"}, {"blocks", "盖帽"}, {"turnovers", "失误"}, {"personFoul", "犯规"}};

    /**
     * 技术统计 (BBTechStatisticRes data): each team's average of its totals (bbLiveData homeTotal /
     * awayTotal) over its last "count" ended matches that have statistics, one row a statistic.
     */
    static Object bbTeamAverages(Req req) {
        JSONObject match = req.store.get("bbMatches", req.path("id"));
        if (match == null) return Reply.fail(Reply.FAIL, "比赛不存在");
        int count = req.intParam("count", 10);
        boolean same = req.param("theSame") != null;
        List<JSONObject> home = bbTotals(req, bbTeamPast(req, match, "home", same, Integer.MAX_VALUE), match.getIntValue("homeTeamId"), count);
        List<JSONObject> away = bbTotals(req, bbTeamPast(req, match, "away", same, Integer.MAX_VALUE), match.getIntValue("awayTeamId"), count);
        JSONArray out = new JSONArray();
        if (home.isEmpty() && away.isEmpty()) return out;
        for (String[] stat : AVERAGES) {
            JSONObject row = new JSONObject(true);
            row.put("name", stat[1]);
            row.put("home", bbAverage(home, stat[0]));
            row.put("away", bbAverage(away, stat[0]));
            out.add(row);
        }
        return out;
    }

    /** The team's totals of the past matches that have statistics, the last "count". */
    private static List<JSONObject> bbTotals(Req req, List<JSONObject> past, int team, int count) {
        List<JSONObject> totals = new ArrayList<>();
        for (JSONObject row : past) {
            JSONObject live = req.store.first("bbLiveData", "matchId", row.get("id"));
            if (live == null) continue;
            JSONObject total = live.getJSONObject(row.getIntValue("homeTeamId") == team ? "homeTotal" : "awayTotal");
            if (total != null) totals.add(total);
            if (totals.size() == count) break;
        }
        return totals;
    }

    private static String bbAverage(List<JSONObject> totals, String field) {
        if (totals.isEmpty()) return "-";
        double sum = 0;
        for (JSONObject total : totals) sum += total.getDoubleValue(field);
        return String.valueOf(Math.round(sum * 10 / totals.size()) / 10.0);
    }

    /** The matches of a league (and season) by kick-off (BBLeagueMatchResponse). */
    static Object bbSameLeague(Req req) {
        String leagueId = req.param("leagueId");
        String seasonId = req.param("seasonId");
        List<JSONObject> matches = req.store.find("bbMatches", row -> Store.same(row.get("leagueId"), leagueId)
                && (seasonId == null || Store.same(row.get("seasonId"), seasonId)));
        matches.sort(Comparator.comparing(row -> String.valueOf(row.getString("matchTime"))));
        JSONObject data = new JSONObject(true);
        data.put("leagueName", matches.isEmpty() ? "" : matches.get(0).getString("leagueName"));
        data.put("leagueLogo", matches.isEmpty() ? "" : matches.get(0).getString("leagueLogo"));
        List<JSONObject> copies = new ArrayList<>();
        for (JSONObject m : matches) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(m);
            copies.add(copy);
        }
        data.put("schedule", copies);
        return data;
    }

    /** The league of each basketball filter tab (matchType): 1 NBA, 3 WNBA, 4 CBA; others all. */
    private static String bbTabLeague(int matchType) {
        switch (matchType) {
            case 1:
                return "NBA";
            case 3:
                return "WNBA";
            case 4:
                return "CBA";
            default:
                return null;
        }
    }

    /**
     * The basketball league filter's leagues (CompRes data): those with matches on "date" (today's
     * and those being played when absent), of the tab's league, with their match counts.
     */
    static Object bbLeagueFilter(Req req) {
        String date = req.param("date");
        String league = bbTabLeague(req.intParam("matchType", 0));
        Predicate<JSONObject> onDay = date == null
                ? row -> LocalDate.now().toString().equals(bbDay(row)) || (row.getIntValue("state") >= 2 && row.getIntValue("state") <= 9)
                : row -> date.equals(bbDay(row));
        Map<String, JSONObject> leagues = new LinkedHashMap<>();
        List<JSONObject> matches = req.store.find("bbMatches", row -> onDay.test(row) && (league == null || league.equals(row.getString("leagueName"))));
        matches.sort(Comparator.comparing(row -> String.valueOf(row.getString("leagueName"))));
        for (JSONObject match : matches) {
            JSONObject l = leagues.computeIfAbsent(String.valueOf(match.get("leagueId")), id -> {
                JSONObject entry = new JSONObject(true);
                entry.put("leagueId", match.get("leagueId"));
                entry.put("leagueName", match.getString("leagueName"));
                entry.put("color", match.getString("color"));
                entry.put("count", 0);
                return entry;
            });
            l.put("count", l.getIntValue("count") + 1);
        }
        List<JSONObject> groups = new ArrayList<>();
        if (!leagues.isEmpty()) {
            JSONObject group = new JSONObject(true);
            group.put("name", "全部");
            group.put("countList", new ArrayList<>(leagues.values()));
            groups.add(group);
        }
        return groups;
    }

    private static String bbDay(JSONObject match) {
        String mt = match.getString("matchTime");
        return mt == null || mt.length() < 10 ? "" : mt.substring(0, 10);
    }

    /**
     * A match chat room's messages (ChatHistoryRes data), "pageSize" of them, newest first; with
     * "id", those before that message. Rows of "chatRoomMessages" {matchId, userId, userName,
     * statementLater, level, levelIcon, identityLevel, identityLogo, sendTime}.
     */
    static Object chatHistory(Req req) {
        String matchId = req.param("matchId");
        long before = req.param("id") == null ? Long.MAX_VALUE : Long.parseLong(req.param("id"));
        List<JSONObject> rows = req.store.find("chatRoomMessages", row -> Store.same(row.get("matchId"), matchId)
                && row.getLongValue("id") < before);
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        return rows.subList(0, Math.min(req.intParam("pageSize", 10), rows.size()));
    }

    /**
     * A message of the logged-in user to a match's chat room: kept, then pushed to the room's socket
     * group (the match id) as the app's ChatMsg {"type": "M01", "data": ChatBean text}.
     */
    static Object chatSend(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String matchId = req.param("matchId");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(Reply.FAIL, "发言不能为空");
        JSONObject notice = req.store.object("chatRoomNotice");
        if (notice.get("allowTalk") != null && notice.getIntValue("allowTalk") != 1) return Reply.fail(Reply.FAIL, "聊天室已禁言");
        JSONObject user = chatUser(me);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("matchId", Integer.valueOf(matchId));
        row.put("userId", me.get("id"));
        row.put("userName", user.getString("nickName"));
        row.put("statementLater", content);
        row.put("level", user.getIntValue("level"));
        row.put("levelIcon", user.getString("levelLogo"));
        row.put("identityLevel", user.getIntValue("identityLevel"));
        row.put("identityLogo", user.getString("identityLogo"));
        row.put("sendTime", System.currentTimeMillis());
        req.store.insert("chatRoomMessages", row);
        chatPush(req, matchId, "M01", user, content);
        return null;
    }

    /** The logged-in user entering a match's chat room (L01; L02 with what it last said), pushed to the room. */
    static Object chatWelcome(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String content = req.param("content");
        boolean said = content != null && !content.isEmpty();
        chatPush(req, req.param("matchId"), said ? "L02" : "L01", chatUser(me), said ? content : null);
        return "ok";
    }

    private static JSONObject chatUser(JSONObject me) {
        JSONObject user = new JSONObject(true);
        user.put("userId", me.get("id"));
        user.put("nickName", me.getString("nickName"));
        user.put("headImg", me.getString("headImg"));
        user.put("userType", me.getIntValue("userType"));
        user.put("level", me.getIntValue("level"));
        user.put("levelLogo", me.getString("levelLogo"));
        user.put("identityLevel", me.getIntValue("identityLevel"));
        user.put("identityLogo", me.getString("identityLogo"));
        return user;
    }

    private static void chatPush(Req req, String matchId, String type, JSONObject user, String content) {
        JSONObject bean = new JSONObject(true);
        bean.put("user", user);
        bean.put("content", content);
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("data", bean.toJSONString());
        req.sockets.push(matchId, frame);
    }
}
