// Part of the stand-in for the app's backends, written for this app: the addresses of the data area.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The data area (data centre, league, team and player pages): routes on HttpConst's addresses,
 * data from the store (seed/data.json).
 * <ul>
 * <li>Leagues: "fbLeagues" {id = leagueId, nameZh, nameEn, shortNameZh, appLogo, color, type (1
 * league, 2 cup), curSeasonId, curStageId, curRound, continent, country, countryLogo, hot, dbHot,
 * eventRule}, "bbLeagues" (the same for basketball, plus the BasketBallDataTab fields);
 * seasons "fbSeasons" / "bbSeasons" {leagueId, seasonId, year, isCurrent}; stages "fbStages"
 * {leagueId, seasonId, id, nameZh, mode (2 knockout), rounds, groupRes}.</li>
 * <li>Everything a page reads for one league/season/team/player is a row of its collection, in the
 * shape the app parses, carrying the keys it is asked by (leagueId, seasonId, teamId, playerId,
 * stateType …); a key the request leaves out, or a season 0, matches every row. A cup's
 * matches are "fbLeagueMatches" rows too (with a groupId in a group stage); "fbKnockouts" holds
 * the ties of its knockout stages. The table in
 * {@link #register} names each address's collection and keys.</li>
 * <li>Hot leagues the user added: "hotSelections" {userId, leagueId, sportId}, written by
 * ADDRESS_UPDATE_HOT_LEAGUE, read back as hasSelect and in the database page's list.</li>
 * </ul>
 * Match bookings are MineRoutes' follows (ADDRESS_ADD_CANCEL_ATTENTION). The pages' headers
 * answer late ({@link #overNetwork}).
 */
final class DataRoutes {

    static void register(Routes routes) {
        routes.get(HttpConst.ADDRESS_DATA_YEARS, req -> many(req, "fbSeasons", "leagueId"));
        routes.get(HttpConst.ADDRESS_BASKET_DATA_YEARS, req -> many(req, "bbSeasons", "leagueId"));
        routes.get(HttpConst.BASKET_HOT_LEAGUE_LIST, req -> req.store.find("bbLeagues", row -> true));
        routes.get(HttpConst.ADDRESS_DATA_SELECT, DataRoutes::leaguePicker);
        routes.get(HttpConst.ADDRESS_DATA_BASE_HOT_LEAGUE, DataRoutes::databaseHotLeagues);
        routes.post(HttpConst.ADDRESS_UPDATE_HOT_LEAGUE, DataRoutes::updateHotLeague);
        routes.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP, overNetwork(DataRoutes::fbLeagueInfo));
        routes.get(HttpConst.BASKET_BB_LEAGUE_INFO, overNetwork(DataRoutes::bbLeagueInfo));
        // football league: schedule, standings, data, best
        routes.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, req -> many(req, "fbLeagueMatches", "leagueId", "seasonId", "stageId", "round", "groupId"));
        routes.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, DataRoutes::cupStage);
        routes.post(HttpConst.ADDRESS_DATA_LEAGUE_RANK, req -> one(req, "fbLeagueRanks", "leagueId", "seasonId", "type"));
        routes.get(HttpConst.ADDRESS_DATA_CUP_RANK, req -> one(req, "fbCupRanks", "leagueId", "seasonId"));
        routes.get(HttpConst.ADDRESS_SEASON_TEAM_goal, req -> one(req, "fbSeasonGoals", "seasonId", "type"));
        routes.get(HttpConst.ADDRESS_SEASON_TEAM_HANDICAP, req -> one(req, "fbSeasonHandicaps", "seasonId", "statsType", "type"));
        routes.post(HttpConst.ADDRESS_SEASON_TEAM_SORTED, req -> many(req, "fbBestTeams", "leagueId", "seasonId", "teamStateType"));
        routes.post(HttpConst.ADDRESS_SEASON_TEAM_PLAYER_SORTED, req -> one(req, "fbBestPlayers", "leagueId", "seasonId", "stateType"));
        // basketball league
        routes.get(HttpConst.ADDRESS_BASKETBALL_STAGE_URL, req -> one(req, "bbScheduleStages", "leagueId", "seasonId"));
        routes.get(HttpConst.ADDRESS_BASKETBALL_MATCH_URL, req -> one(req, "bbSchedules", "leagueId", "seasonId", "matchType", "stageId", "month"));
        routes.get(HttpConst.ADDRESS_BASKETBALL_RANK_URL, DataRoutes::bbStandings);
        routes.post(HttpConst.ADDRESS_SEASON_BB_TEAM_SORTED, req -> many(req, "bbBestTeams", "leagueId", "seasonId", "stateType"));
        routes.post(HttpConst.ADDRESS_SEASON_BB_TEAM_PLAYER_SORTED, req -> many(req, "bbBestPlayers", "leagueId", "seasonId", "stateType"));
        // data centre tabs (league data with season)
        routes.post(HttpConst.ADDRESS_DATA_LEAGUE, req -> one(req, "fbIntegrals", "leagueId", "seasonId"));
        routes.get(HttpConst.ADDRESS_DATA_CUP, req -> one(req, "fbCups", "leagueId", "seasonId"));
        routes.post(HttpConst.ADDRESS_DATA_PLAYER, req -> one(req, "fbPlayerRanks", "leagueId", "seasonId", "stateType"));
        routes.post(HttpConst.ADDRESS_DATA_TEAM, req -> many(req, "fbTeamRanks", "leagueId", "seasonId", "stateType"));
        routes.post(HttpConst.ADDRESS_DATA_PLAYER_BASKET, req -> many(req, "bbPlayerRanks", "leagueId", "seasonId", "stateType"));
        routes.post(HttpConst.ADDRESS_DATA_TEAM_BASKET, req -> many(req, "bbTeamRanks", "leagueId", "seasonId", "stateType"));
        routes.get(HttpConst.ADDRESS_DATA_STAGE_BB, req -> many(req, "bbStages", "leagueId", "seasonId"));
        routes.get(HttpConst.ADDRESS_DATA_LEAGUE_BB, req -> many(req, "bbIntegrals", "leagueId", "seasonId", "stageId"));
        routes.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP_BB, req -> one(req, "bbProcessGroups", "leagueId", "seasonId"));
        routes.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, req -> one(req, "bbProcessDetails", "leagueId", "seasonId", "matchType"));
        // football team
        routes.post(HttpConst.ADDRESS_TEAM_BASIC_INFO_URL, overNetwork(req -> one(req, "fbTeams", "teamId")));
        routes.get(HttpConst.ADDRESS_TEAM_OVERVIEW_URL, req -> one(req, "fbTeamOverviews", "teamId", "year"));
        routes.get(HttpConst.ADDRESS_TEAM_TRANSFER_YEAR_URL, DataRoutes::transferYears);
        routes.get(HttpConst.ADDRESS_TEAM_TRANSFER_URL, DataRoutes::transfers);
        routes.get(HttpConst.ADDRESS_FB_TEAM_LEAGUE_URL, req -> many(req, "fbTeamLeagues", "teamId", "year"));
        routes.get(HttpConst.ADDRESS_FB_TEAM_MATCH_URL, DataRoutes::teamMatches);
        routes.get(HttpConst.ADDRESS_FB_TEAM_LINE_UP_URL, req -> one(req, "fbTeamLineUps", "teamId", "year", "leagueId"));
        // basketball team
        routes.get(HttpConst.ADDRESS_BB_TEAM_INFO_URL, overNetwork(req -> one(req, "bbTeams", "teamId")));
        routes.get(HttpConst.ADDRESS_BB_TEAM_SURVEY_URL, req -> one(req, "bbTeamSurveys", "teamId", "seasonIds"));
        routes.get(HttpConst.ADDRESS_BB_TEAM_MATCHS_URL, req -> many(req, "bbTeamMatches", "teamId", "seasonIds"));
        routes.get(HttpConst.ADDRESS_BB_TEAM_PLAYER_URL, req -> many(req, "bbPlayers", "teamId", "seasonId"));
        // players
        routes.get(HttpConst.ADDRESS_FB_PLAYER_YEAR_URL, overNetwork(DataRoutes::playerYears));
        routes.get(HttpConst.ADDRESS_FB_PLAYER_BASIC_URL, req -> one(req, "fbPlayers", "playerId"));
        routes.post(HttpConst.ADDRESS_FB_PLAYER_CAREER_STATS_URL, DataRoutes::playerCareer);
        routes.get(HttpConst.ADDRESS_FB_PLAYER_TRANSFER_URL, req -> many(req, "fbPlayerTransfers", "playerId"));
        routes.get(HttpConst.ADDRESS_FB_PLAYER_LEAGUE_URL, req -> many(req, "fbPlayerLeagues", "playerId", "year"));
        routes.get(HttpConst.ADDRESS_FB_PLAYER_MATCH_STATS_URL, req -> many(req, "fbPlayerMatches", "playerId", "year", "leagueId"));
        routes.get(HttpConst.ADDRESS_BB_PLAYER_INFO_URL, overNetwork(req -> one(req, "bbPlayers", "playerId")));
        routes.get(HttpConst.ADDRESS_BB_PLAYER_CAREER_URL, req -> many(req, "bbPlayerCareers", "playerId", "scope"));
        routes.get(HttpConst.ADDRESS_BB_PLAYER_MATCH_URL, req -> many(req, "bbPlayerMatches", "playerId", "seasonId"));
    }

    /**
     * The league, team and player pages hand their header reply straight on to their tab pages,
     * counting on the tabs being up by the time it comes back over a network; these headers answer
     * a little late, like a network.
     */
    static Routes.Handler overNetwork(Routes.Handler handler) {
        return req -> {
            Object out = handler.handle(req);
            return (out instanceof Reply ? (Reply) out : Reply.ok(out)).after(300);
        };
    }

    // ---- rows by key

    /**
     * Whether a row answers the request on these keys: each key the request sends (non-empty, and
     * a season other than 0) must equal the row's field, when the row has that field.
     */
    static boolean matches(Req req, JSONObject row, String... keys) {
        for (String key : keys) {
            String v = req.param(key);
            if (v == null || v.isEmpty() || (key.startsWith("season") && "0".equals(v)) || !row.containsKey(key)) continue;
            if (!Store.same(row.get(key), v)) return false;
        }
        return true;
    }

    static List<JSONObject> many(Req req, String collection, String... keys) {
        return req.store.find(collection, row -> matches(req, row, keys));
    }

    static Object one(Req req, String collection, String... keys) {
        List<JSONObject> rows = many(req, collection, keys);
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- leagues

    /** The football league picker: the hot leagues, then continents → countries → leagues. */
    static Object leaguePicker(Req req) {
        List<JSONObject> hots = new ArrayList<>();
        Map<String, Map<String, JSONObject>> continents = new LinkedHashMap<>();
        for (JSONObject league : req.store.find("fbLeagues", row -> true)) {
            JSONObject entry = new JSONObject(true);
            entry.put("leagueId", league.get("id"));
            entry.put("curSeasonId", league.get("curSeasonId"));
            entry.put("name", league.get("nameZh"));
            entry.put("logo", league.get("appLogo"));
            entry.put("type", league.get("type"));
            // a copy: one object in two places goes out as a fastjson "$ref", which the app reads as null
            if (league.getIntValue("hot") == 1) hots.add(entry.clone());
            Map<String, JSONObject> countries = continents.computeIfAbsent(league.getString("continent"), k -> new LinkedHashMap<>());
            JSONObject country = countries.computeIfAbsent(league.getString("country"), name -> {
                JSONObject c = new JSONObject(true);
                c.put("name", name);
                c.put("logo", league.get("countryLogo"));
                c.put("leagueNames", new JSONArray());
                return c;
            });
            country.getJSONArray("leagueNames").add(entry);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, JSONObject>> e : continents.entrySet()) {
            JSONObject continent = new JSONObject(true);
            continent.put("name", e.getKey());
            continent.put("countrys", new ArrayList<>(e.getValue().values()));
            list.add(continent);
        }
        JSONObject data = new JSONObject(true);
        data.put("hots", hots);
        data.put("list", list);
        return data;
    }

    static boolean selected(Req req, Object leagueId, int sportId) {
        JSONObject me = req.user();
        return me != null && !req.store.find("hotSelections", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("leagueId"), leagueId) && row.getIntValue("sportId") == sportId).isEmpty();
    }

    /**
     * The database page's hot leagues: the fixed ones (hasEdit 0), then the user's own (hasEdit 1)
     * in the order the user left them ("sort" of "hotSelections").
     */
    static Object databaseHotLeagues(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (String collection : new String[]{"fbLeagues", "bbLeagues"}) {
            for (JSONObject league : req.store.find(collection, row -> row.getIntValue("dbHot") == 1)) {
                rows.add(hotBean(league, collection.startsWith("fb") ? 1 : 2));
            }
        }
        JSONObject me = req.user();
        if (me == null) return rows;
        List<JSONObject> mine = req.store.find("hotSelections", row -> Store.same(row.get("userId"), me.get("id")));
        mine.sort(java.util.Comparator.comparingInt(row -> row.getIntValue("sort")));
        for (JSONObject selection : mine) {
            int sportId = selection.getIntValue("sportId");
            JSONObject league = req.store.get(sportId == 1 ? "fbLeagues" : "bbLeagues", selection.get("leagueId"));
            if (league != null && league.getIntValue("dbHot") != 1) rows.add(hotBean(league, sportId));
        }
        return rows;
    }

    private static JSONObject hotBean(JSONObject league, int sportId) {
        JSONObject bean = new JSONObject(true);
        bean.put("leagueId", league.get("id"));
        bean.put("sportId", sportId);
        bean.put("curSeasonId", league.get("curSeasonId"));
        bean.put("shortNameZh", league.get("shortNameZh"));
        bean.put("logo", league.get("appLogo"));
        bean.put("dbHot", league.getIntValue("dbHot"));
        bean.put("hasEdit", league.getIntValue("dbHot") == 1 ? 0 : 1);
        return bean;
    }

    /**
     * Two callers post here. A league's details page posts that one league ({leagueId, sportId}):
     * it is added to the user's hot leagues ("0") or removed when already there ("1"). The
     * database page posts its whole edited list (the beans it was given, which carry their names;
     * empty when all were removed): the user's own leagues (hasEdit 1) become those, in that order.
     */
    static Object updateHotLeague(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "请先登录");
        JSONArray posted = JSON.parseArray(req.body());
        Predicate<JSONObject> ofMe = row -> Store.same(row.get("userId"), me.get("id"));
        if (posted.isEmpty() || posted.stream().anyMatch(o -> ((JSONObject) o).containsKey("shortNameZh"))) {
            for (JSONObject row : req.store.find("hotSelections", ofMe)) req.store.remove("hotSelections", row.get("id"));
            int sort = 0;
            for (Object o : posted) {
                JSONObject league = (JSONObject) o;
                if (league.getIntValue("hasEdit") != 1) continue;
                req.store.insert("hotSelections", selection(me, league, sort++));
            }
            return "0";
        }
        String answer = "0";
        for (Object o : posted) {
            JSONObject league = (JSONObject) o;
            List<JSONObject> mine = req.store.find("hotSelections", row -> ofMe.test(row)
                    && Store.same(row.get("leagueId"), league.get("leagueId")) && Store.same(row.get("sportId"), league.get("sportId")));
            if (mine.isEmpty()) {
                req.store.insert("hotSelections", selection(me, league, req.store.find("hotSelections", ofMe).size()));
            } else {
                for (JSONObject row : mine) req.store.remove("hotSelections", row.get("id"));
                answer = "1";
            }
        }
        return answer;
    }

    private static Map<String, Object> selection(JSONObject me, JSONObject league, int sort) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("leagueId", league.get("leagueId"));
        row.put("sportId", league.get("sportId"));
        row.put("sort", sort);
        return row;
    }

    /**
     * A cup stage's matches: the knockout ties of a knockout stage ("fbKnockouts"), else the
     * stage's matches ("fbLeagueMatches") a group at a time, each as {groupId, matchs}.
     */
    static Object cupStage(Req req) {
        List<JSONObject> ties = many(req, "fbKnockouts", "leagueId", "seasonId", "stageId");
        if (!ties.isEmpty()) return ties;
        Map<Object, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject match : many(req, "fbLeagueMatches", "leagueId", "seasonId", "stageId")) {
            JSONObject group = groups.computeIfAbsent(String.valueOf(match.get("groupId")), id -> {
                JSONObject g = new JSONObject(true);
                g.put("groupId", match.get("groupId"));
                g.put("matchs", new JSONArray());
                return g;
            });
            group.getJSONArray("matchs").add(match);
        }
        return new ArrayList<>(groups.values());
    }

    static String seasonOf(Req req, JSONObject league) {
        String seasonId = req.param("seasonId");
        return seasonId == null || seasonId.isEmpty() || "0".equals(seasonId) ? league.getString("curSeasonId") : seasonId;
    }

    /**
     * A football league's header and overview for a season: names, logo, colour, years, the
     * season's stages with rounds and groups, its fixtures and their counts, the hot state.
     */
    static Object fbLeagueInfo(Req req) {
        JSONObject league = req.store.get("fbLeagues", req.param("leagueId"));
        if (league == null) return Reply.fail(Reply.FAIL, "联赛不存在");
        String seasonId = seasonOf(req, league);
        JSONObject data = new JSONObject(true);
        data.putAll(league);
        data.put("leagueId", league.get("id"));
        data.put("sportId", 1);
        data.put("selectSeasonId", Integer.valueOf(seasonId));
        data.put("hasSelect", selected(req, league.get("id"), 1) ? 1 : 0);
        List<JSONObject> years = req.store.find("fbSeasons", row -> Store.same(row.get("leagueId"), league.get("id")));
        data.put("years", years);
        JSONObject season = new JSONObject(true);
        season.put("seasonId", Integer.valueOf(seasonId));
        season.put("type", league.get("type"));
        season.put("isCurrent", Store.same(seasonId, league.get("curSeasonId")) ? 1 : 0);
        season.put("stageRes", req.store.find("fbStages", row -> Store.same(row.get("leagueId"), league.get("id")) && Store.same(row.get("seasonId"), seasonId)));
        List<JSONObject> seasons = new ArrayList<>();
        seasons.add(season);
        data.put("seasons", seasons);
        List<JSONObject> matches = req.store.find("fbLeagueMatches", row -> Store.same(row.get("leagueId"), league.get("id")) && Store.same(row.get("seasonId"), seasonId));
        JSONObject me = req.user();
        List<JSONObject> matchRes = new ArrayList<>();
        int ended = 0, homeWins = 0, overs = 0;
        for (JSONObject m : matches) {
            JSONObject row = new JSONObject(true);
            row.putAll(m);
            row.put("hasBooking", me != null && !req.store.find("follows", f -> Store.same(f.get("userId"), me.get("id"))
                    && Store.same(f.get("targetId"), m.get("id")) && f.getIntValue("type") == 2).isEmpty() ? 1 : 0);
            matchRes.add(row);
            if (m.getIntValue("state") == 8) {
                ended++;
                if (m.getIntValue("hs") > m.getIntValue("as")) homeWins++;
                if (m.getIntValue("hs") + m.getIntValue("as") > 2) overs++;
            }
        }
        data.put("matchRes", matchRes);
        data.put("matchNum", matches.size());
        data.put("matchEndNum", ended);
        data.put("winNum", homeWins);
        data.put("bigNum", overs);
        return data;
    }

    /** A basketball league's header and overview for a season (BBLeagueInfoResponse). */
    static Object bbLeagueInfo(Req req) {
        JSONObject league = req.store.get("bbLeagues", req.param("leagueId"));
        if (league == null) return Reply.fail(Reply.FAIL, "联赛不存在");
        String seasonId = seasonOf(req, league);
        JSONObject data = new JSONObject(true);
        data.putAll(league);
        Object overview = one(req, "bbLeagueOverviews", "leagueId", "seasonId");
        if (overview != null) data.putAll((JSONObject) overview);
        data.put("leagueId", league.get("id"));
        data.put("sportId", 2);
        data.put("curSeasonId", Integer.valueOf(seasonId));
        data.put("hasSelect", selected(req, league.get("id"), 2) ? 1 : 0);
        data.put("years", req.store.find("bbSeasons", row -> Store.same(row.get("leagueId"), league.get("id"))));
        return data;
    }

    /** Basketball standings of a season, as JSON text (the app parses the text itself). */
    static Object bbStandings(Req req) {
        Object row = one(req, "bbRanks", "leagueId", "seasonId");
        return row == null ? null : JSON.toJSONString(row);
    }

    // ---- teams

    static Object transferYears(Req req) {
        List<String> years = new ArrayList<>();
        for (JSONObject t : many(req, "fbTeamTransfers", "teamId")) {
            String year = t.getString("year");
            if (!years.contains(year)) years.add(year);
        }
        years.sort((a, b) -> b.compareTo(a));
        return years;
    }

    static Object transfers(Req req) {
        String year = req.param("yearStr");
        return req.store.find("fbTeamTransfers", row -> matches(req, row, "teamId", "type")
                && (year == null || year.isEmpty() || Store.same(row.get("year"), year)));
    }

    /** A football team's matches of a year (in one competition when leagueId is given), at most limit. */
    static Object teamMatches(Req req) {
        String teamId = req.param("teamId");
        List<JSONObject> rows = req.store.find("fbLeagueMatches", row -> (Store.same(row.get("homeTeamId"), teamId) || Store.same(row.get("awayTeamId"), teamId))
                && matches(req, row, "leagueId", "year"));
        return Store.page(rows, 1, req.intParam("limit", rows.size()));
    }

    // ---- players

    static Object playerYears(Req req) {
        JSONObject player = req.store.first("fbPlayers", "playerId", req.param("playerId"));
        return player == null ? new ArrayList<>() : player.getJSONArray("years");
    }

    /** A football player's career rows, a page at a time; the profile fields come along. */
    static Object playerCareer(Req req) {
        JSONObject player = req.store.first("fbPlayers", "playerId", req.param("playerId"));
        if (player == null) return null;
        JSONObject data = new JSONObject(true);
        data.putAll(player);
        List<JSONObject> rows = many(req, "fbPlayerCareers", "playerId");
        data.put("list", Store.page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        data.put("totalNumber", rows.size());
        return data;
    }
}
