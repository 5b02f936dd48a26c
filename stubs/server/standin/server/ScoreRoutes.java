// Part of the stand-in for the app's backends, written for this app: the addresses of the score area (football and basketball).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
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
 * live-score push ({@link #pushFootballEvent}). Its data:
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
        routes.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST, ScoreRoutes::fbSameRound);
        routes.get(HttpConst.ADDRESS_LINEUP, req -> byMatch(req, "fbLineups", req.param("matchId")));
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, ScoreRoutes::fbStandings);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, ScoreRoutes::fbHistory);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/{id}", ScoreRoutes::fbComing);
        routes.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/{id}", ScoreRoutes::fbIndex);
        routes.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/{id}", ScoreRoutes::fbIndexHistory);
        routes.get(HttpConst.ADDRESS_SCORE_INFO_FB, ScoreRoutes::fbNews);
        routes.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, ScoreRoutes::fbInjuries);
        // ============================== basketball ==============================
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

    /** The vote shares of a match in per cent ("" for both while nobody voted). */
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
            shares.put("home", "");
            shares.put("away", "");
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
     * absent), or, with no league, of every hot league's current round.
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
            matches.addAll(req.store.find("fbMatches", row -> Store.same(leagueId(row), league.get("leagueId"))
                    && row.getIntValue("round") == round));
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
            JSONObject copy = new JSONObject(true);
            copy.putAll(match);
            group.getJSONArray("schedule").add(copy);
        }
        data.put("schedule", new ArrayList<>(days.values()));
        return data;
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

    /** A team's record over history rows (won / drawn / lost, goals). */
    private static JSONObject stat(JSONArray rows, int team, String name) {
        int win = 0, flat = 0, lose = 0, scored = 0, allowed = 0;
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
        return data;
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
}
