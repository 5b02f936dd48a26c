// Part of the stand-in for the app's backends, written for this app: the addresses of the competition area.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The competition area (the score tab: football and NBA/basketball lists, follows, search, AI
 * picks, score settings); data from the store (seed/competition.json). The score area's screens
 * read the same match lists.
 * <ul>
 * <li>"fbMatches": football matches with the fields the app's rows read (Imdl / ResultBean names):
 * {id, leagueId and li (the same; the rows read li), l (league), leagueFullName, leagueColor, leagueLogo, country, h, a, hs, as, hhs,
 * ahs, hr, ar, hy, ay, hc, ac, s (status: 1 not started, 2-7 playing, 8 ended …), mt
 * ("yyyy-MM-dd HH:mm:ss"), minutes, r, hor, ayr, homeLogo, awayLogo, hot, viewers …}.</li>
 * <li>"fbOdds": {matchId, companyId, type (1 win/draw/loss, 2 handicap, 3 over/under), left, middle,
 * right}: a bookmaker's current line of a match; replies carry them as {matchId: {type: line}}.</li>
 * <li>"fbAttentions": {userId, matchId}: a user's followed football matches; rows come back with
 * co = 1 for them.</li>
 * <li>"fbHotWords": {word, sort}: the football search hot words.</li>
 * <li>"fbAiPicks": {date ("yyyyMMdd"), type (1 trends, 2 goals, 3 chase, 4 standard, 5 Poisson),
 * matchId, hit}: the AI tools' picks of a day; "fbPoisson": {matchId, …PoissonModel fields}.</li>
 * <li>"bbMatches": basketball matches (BBImdlEntity names: {id, matchId, leagueId, leagueName,
 * homeName, awayName, homeScore, awayScore, state, matchTime ("yyyy-MM-dd HH:mm:ss") …});
 * "bbAttentions": {userId, matchId}, rows come back with collect = 1.</li>
 * <li>"umengMatchConfigs": {userId, …push switches}: a user's match push settings.</li>
 * </ul>
 */
final class CompetitionRoutes {

    /** Football statuses of a match that has not started (未开赛, 推迟, 待定). */
    private static final List<Integer> FB_UPCOMING = Arrays.asList(1, 9, 13);
    private static final int FB_ENDED = 8;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Routes routes) {
        routes.get(HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY, CompetitionRoutes::fbImmediately);
        routes.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, CompetitionRoutes::fbResults);
        routes.get(HttpConst.ADDRESS_FOOTBALL_LIVE_ODDS, req -> odds(req, req.intParam("companyId", 2), null));
        routes.post(HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD, req -> follow(req, followsOf(req), true));
        routes.post(HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL, req -> follow(req, followsOf(req), false));
        routes.get(HttpConst.ADDRESS_FOOTBALL_HOT_SEARCH, CompetitionRoutes::hotWords);
        routes.get(HttpConst.ADDRESS_FOOTBALL_COUNTRY, CompetitionRoutes::countries);
        routes.get(HttpConst.ADDRESS_FOOTBALL_HANDICAP, CompetitionRoutes::handicaps);
        routes.get(HttpConst.ADDRESS_BB_COMP, CompetitionRoutes::bbMatches);
        routes.get(HttpConst.ADDRESS_FB_AI_LIST_URL, req -> aiList(req, req.intParam("type", 0)));
        routes.get(HttpConst.ADDRESS_FB_POISSON_LIST_URL, req -> aiList(req, 5));
        routes.get(HttpConst.ADDRESS_FB_POISSON_INFO_URL, req -> req.store.first("fbPoisson", "matchId", req.param("id")));
        routes.any(HttpConst.ADDRESS_USER_UMENG_PUSH, CompetitionRoutes::pushConfig);
    }

    /**
     * The live list (ApiRepo.requestFBTimeList, requestSearchList): today's matches and those being
     * played, by kickoff; "leagueModel" adds them grouped by league. The client filters all / hot /
     * playing itself.
     */
    static Object fbImmediately(Req req) {
        String today = LocalDate.now().toString();
        List<JSONObject> matches = fbMatches(req, row -> today.equals(day(row)) || playing(row));
        JSONObject data = new JSONObject(true);
        data.put("serverTime", System.currentTimeMillis());
        data.put("matchs", matches);
        if (req.param("leagueModel") != null) data.put("leagueMatch", byLeague(matches));
        data.put("odds", odds(req, req.intParam("companyId", 2), matches));
        return data;
    }

    /**
     * Results, schedule and follows by day (ApiRepo.requestScheduleTimeList): type -1 the ended
     * matches of "date", 1 those not started yet, 2 the user's followed matches (logged out: those of "ids"; of "date", or all
     * not ended when it is empty), any other type all of that day; "dates" are the day tabs (weekTabs).
     */
    static Object fbResults(Req req) {
        int type = req.intParam("type", 0);
        List<JSONObject> matches = fbMatches(req, dayTest(req, type));
        JSONObject data = new JSONObject(true);
        data.put("result", matches);
        if (req.param("leagueModel") != null) data.put("leagueMatch", byLeague(matches));
        data.put("odds", odds(req, req.intParam("companyId", 2), matches));
        data.put("dates", weekTabs(type));
        return data;
    }

    /** Which matches of the stored ones a day list of this type holds (see fbResults). */
    private static Predicate<JSONObject> dayTest(Req req, int type) {
        String date = req.param("date") == null ? "" : req.param("date");
        String day = date.isEmpty() ? LocalDate.now().toString() : date;
        Predicate<JSONObject> test;
        if (type == -1) {
            test = row -> day.equals(day(row)) && row.getIntValue("s") == FB_ENDED;
        } else if (type == 1) {
            test = row -> day.equals(day(row)) && FB_UPCOMING.contains(row.getIntValue("s"));
        } else if (type == 2) {
            JSONObject user = req.user();
            // Logged out, the app sends the ids of its local follows table.
            List<String> ids = req.param("ids") == null ? new ArrayList<>() : Arrays.asList(req.param("ids").split(","));
            test = row -> (user != null ? followed(req, "fbAttentions", user, row.get("id")) : ids.contains(String.valueOf(row.get("id"))))
                    && (date.isEmpty() ? row.getIntValue("s") != FB_ENDED : date.equals(day(row)));
        } else {
            test = row -> day.equals(day(row));
        }
        return test;
    }

    /**
     * The bookmaker's current lines as {matchId: {type: {left, middle, right}}} (FBLiveOddsRes and
     * the lists' "odds"), for the given matches or, when matches is null, for all.
     */
    static JSONObject odds(Req req, int companyId, List<JSONObject> matches) {
        JSONObject odds = new JSONObject(true);
        for (JSONObject row : req.store.find("fbOdds", "companyId", companyId)) {
            if (matches != null && matches.stream().noneMatch(m -> Store.same(m.get("id"), row.get("matchId")))) continue;
            JSONObject line = new JSONObject(true);
            line.put("left", row.get("left"));
            line.put("middle", row.get("middle"));
            line.put("right", row.get("right"));
            JSONObject byType = odds.getJSONObject(String.valueOf(row.get("matchId")));
            if (byType == null) {
                byType = new JSONObject(true);
                odds.put(String.valueOf(row.get("matchId")), byType);
            }
            byType.put(String.valueOf(row.get("type")), line);
        }
        return odds;
    }

    /**
     * The handicap and over/under lines of a list's matches with how many matches have each
     * (HandicapData): "type" 1 the schedule, -1 the results, 2 the follows of "date", 0 today's.
     */
    static Object handicaps(Req req) {
        int type = req.intParam("type", 0);
        List<JSONObject> matches = fbMatches(req, type == 0 ? row -> LocalDate.now().toString().equals(day(row)) : dayTest(req, type));
        Map<String, JSONObject> lines = new LinkedHashMap<>();
        for (JSONObject row : req.store.find("fbOdds", "companyId", req.intParam("companyId", 2))) {
            if (matches.stream().noneMatch(m -> Store.same(m.get("id"), row.get("matchId")))) continue;
            int oddsType = row.getIntValue("type");
            if (oddsType != 2 && oddsType != 3) continue;
            String kind = oddsType == 2 ? "让球" : "大小球";
            JSONObject line = lines.computeIfAbsent(kind + row.get("middle"), key -> {
                JSONObject l = new JSONObject(true);
                l.put("type", kind);
                l.put("handicap", String.valueOf(row.get("middle")));
                l.put("count", 0);
                return l;
            });
            line.put("count", line.getIntValue("count") + 1);
        }
        return new ArrayList<>(lines.values());
    }

    /** The follows a follow request changes: type 2 (Api.addMatchAttention_bb) basketball, otherwise football. */
    private static String followsOf(Req req) {
        return "2".equals(req.param("type")) ? "bbAttentions" : "fbAttentions";
    }

    /** Follow or unfollow a match ("matchId") for the logged-in user. */
    static Object follow(Req req, String collection, boolean add) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String matchId = req.param("matchId");
        for (JSONObject row : req.store.find(collection, row -> Store.same(row.get("userId"), user.get("id"))
                && Store.same(row.get("matchId"), matchId))) {
            req.store.list(collection).remove(row);
        }
        if (add) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("matchId", Integer.valueOf(matchId));
            req.store.insert(collection, row);
        }
        return null;
    }

    /** The hot words, by "sort". */
    static Object hotWords(Req req) {
        List<JSONObject> words = req.store.find("fbHotWords", row -> true);
        words.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return words;
    }

    /** The countries of today's matches with their leagues and match count (FilterCountryData). */
    static Object countries(Req req) {
        String today = LocalDate.now().toString();
        Map<String, JSONObject> byCountry = new LinkedHashMap<>();
        for (JSONObject row : req.store.find("fbMatches", row -> today.equals(day(row)) && row.getString("country") != null)) {
            JSONObject country = byCountry.computeIfAbsent(row.getString("country"), name -> {
                JSONObject c = new JSONObject(true);
                c.put("countryName", name);
                c.put("count", 0);
                c.put("leagueIds", new JSONArray());
                return c;
            });
            country.put("count", country.getIntValue("count") + 1);
            if (!country.getJSONArray("leagueIds").contains(row.get("leagueId"))) {
                country.getJSONArray("leagueIds").add(row.get("leagueId"));
            }
        }
        return new ArrayList<>(byCountry.values());
    }

    /**
     * Basketball lists (Api.requestImdlList_bb / requestBBAttention / requestBBProcess): type 0 today's
     * matches, 2 the user's followed ones and those of "ids" (the device's own follows; of "date"
     * when given), other types the matches of "date";
     * matchType 5 keeps the NBA only. "dates" are the day tabs, as for football.
     */
    static Object bbMatches(Req req) {
        String date = req.param("date") == null ? "" : req.param("date");
        String day = date.isEmpty() ? LocalDate.now().toString() : date;
        int type = req.intParam("type", 0);
        boolean nba = req.intParam("matchType", 0) == 5;
        JSONObject user = req.user();
        List<String> ids = req.param("ids") == null ? new ArrayList<>() : Arrays.asList(req.param("ids").split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : req.store.find("bbMatches", row -> true)) {
            String matchDay = row.getString("matchTime") == null ? "" : row.getString("matchTime").substring(0, 10);
            boolean follows = user != null && followed(req, "bbAttentions", user, row.get("matchId"));
            boolean listed = ids.contains(String.valueOf(row.get("matchId")));
            boolean wanted = type == 2 ? (follows || listed) && (date.isEmpty() || date.equals(matchDay)) : day.equals(matchDay);
            if (!wanted || (nba && !"NBA".equals(row.getString("leagueName")))) continue;
            JSONObject copy = new JSONObject(true);
            copy.putAll(row);
            copy.put("collect", follows ? 1 : 0);
            rows.add(copy);
        }
        rows.sort(Comparator.comparing(row -> String.valueOf(row.getString("matchTime"))));
        JSONObject data = new JSONObject(true);
        data.put("result", rows);
        data.put("dates", weekTabs(type));
        return data;
    }

    /**
     * An AI tool's picks of a day (AiListModel): the picked matches, how many of them have ended
     * (endNum) and how many of those were hits (shotNum).
     */
    static Object aiList(Req req, int type) {
        String date = req.param("date");
        List<JSONObject> picks = req.store.find("fbAiPicks", row -> Store.same(row.get("date"), date)
                && row.getIntValue("type") == type);
        List<JSONObject> list = new ArrayList<>();
        int ended = 0;
        int hits = 0;
        for (JSONObject pick : picks) {
            List<JSONObject> match = fbMatches(req, row -> Store.same(row.get("id"), pick.get("matchId")));
            if (match.isEmpty()) continue;
            list.add(match.get(0));
            if (match.get(0).getIntValue("s") == FB_ENDED) {
                ended++;
                if (pick.getBooleanValue("hit")) hits++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("endNum", ended);
        data.put("shotNum", hits);
        data.put("list", list);
        return data;
    }

    /** The logged-in user's match push switches: GET reads them, POST sets the ones sent. */
    static Object pushConfig(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject config = req.store.first("umengMatchConfigs", "userId", user.get("id"));
        if (config == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            config = req.store.insert("umengMatchConfigs", row);
        }
        if ("POST".equals(req.method)) {
            for (Map.Entry<String, Object> e : req.json().entrySet()) config.put(e.getKey(), e.getValue());
            return true;
        }
        return config;
    }

    /** Copies of the football matches that pass test, by kickoff, with co = 1 on the user's follows. */
    private static List<JSONObject> fbMatches(Req req, Predicate<JSONObject> test) {
        JSONObject user = req.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : req.store.find("fbMatches", test)) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(row);
            copy.put("co", user != null && followed(req, "fbAttentions", user, row.get("id")) ? 1 : 0);
            rows.add(copy);
        }
        rows.sort(Comparator.comparing(row -> String.valueOf(row.getString("mt"))));
        return rows;
    }

    /** League groups (LeagueMatchBean): {leagueId, leagueName, logo, num, matchs}, in kickoff order. */
    private static List<JSONObject> byLeague(List<JSONObject> matches) {
        Map<String, JSONObject> leagues = new LinkedHashMap<>();
        for (JSONObject match : matches) {
            JSONObject league = leagues.computeIfAbsent(String.valueOf(match.get("leagueId")), id -> {
                JSONObject l = new JSONObject(true);
                l.put("leagueId", match.get("leagueId"));
                l.put("leagueName", match.getString("l"));
                l.put("logo", match.getString("leagueLogo"));
                l.put("matchs", new JSONArray());
                return l;
            });
            // A copy: the same object twice in one reply would go out as a fastjson "$ref".
            JSONObject copy = new JSONObject(true);
            copy.putAll(match);
            league.getJSONArray("matchs").add(copy);
            league.put("num", league.getJSONArray("matchs").size());
        }
        return new ArrayList<>(leagues.values());
    }

    /** Day tabs {"yyyy-MM-dd": "周一"}: the week from today for type 1 (schedule), else the week up to today. */
    private static JSONObject weekTabs(int type) {
        JSONObject dates = new JSONObject(true);
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate d = type == 1 ? today.plusDays(i) : today.minusDays(6 - i);
            dates.put(d.toString(), WEEK[d.getDayOfWeek().getValue() - 1]);
        }
        return dates;
    }

    private static boolean followed(Req req, String collection, JSONObject user, Object matchId) {
        return !req.store.find(collection, row -> Store.same(row.get("userId"), user.get("id"))
                && Store.same(row.get("matchId"), matchId)).isEmpty();
    }

    private static String day(JSONObject match) {
        String mt = match.getString("mt");
        return mt == null || mt.length() < 10 ? "" : mt.substring(0, 10);
    }

    private static boolean playing(JSONObject match) {
        int s = match.getIntValue("s");
        return s >= 2 && s <= 7;
    }
}
