// Part of the stand-in for the app's backends, written for this app: the addresses of the recommend (experts) area.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recommend (experts) area: routes on HttpConst's addresses, data from the store (seed/recommend.json).
 * <ul>
 * <li>"experts" {id, userId, type (1 football, 2 basketball), name, headImage, level, expertType,
 * hot, description, sevenDay* / fifteenDay* hits, totals and rates (percent as text),
 * recentMaxHit, historyMaxHit, hitTrend / repayTrend {time, data}}: one row per expert and sport;
 * the expert is also a row of "users" (isExpert 1). Follows are MineRoutes' "follows" (type 1,
 * targetId the expert's userId): follow and fans are counted from them, recNum from the plans.</li>
 * <li>"plans" {id, code, expertId, userId, type, tab (1 football, 2 basketball, 3 NBA), lotType
 * (1 胜平负, 2 让球, 3 大小), title, content, free, price, status (1 on sale, 2 settled), result
 * (0 lost, 1 push, 3 hit), reads, pushTime, pushTimeStr, matchTime, events [{matchId, matchType,
 * leagueId, leagueName, home, away, homeScore, awayScore}]}. The expert's name, picture, level
 * and rates are added when read; hasMore tells whether the expert has other plans on sale.
 * Opening a plan counts a read and, for a logged-in user, a row of "planViews" {userId, planId}.
 * A paid plan's content goes only to its author.</li>
 * <li>"recommendLeagues" {leagueId, leagueName, hot, type, five}; "focusRaces" {id, matchId,
 * matchType, leagueId, leagueName, color, home, away, logos, matchState, matchTime, sort, zhi}:
 * recNum counts the plans on sale for the match.</li>
 * <li>"expertApplies" {userId, realName, identityCard, handCardImg, attachment, expertType (0
 * refused, 1 waiting, 2 passed), failReason}: written by the expert application.</li>
 * </ul>
 * The 有料 ads (placeCode tuijian008, tuijian013) are rows of "banners", served by StartRoutes.
 */
final class RecommendRoutes {

    private static final int ON_SALE = 1;

    static void register(Routes routes) {
        routes.get(HttpConst.ADDRESS_RECOMMEND_LEAGUE, RecommendRoutes::leagueFilter);
        routes.get(HttpConst.ADDRESS_EXPERT_RANK_LIST, RecommendRoutes::rankList);
        routes.get(HttpConst.ADDRESS_FOCUS_RACE_INDEX, RecommendRoutes::focusRaces);
        routes.get(HttpConst.ADDRESS_FOCUS_RACE_ALL, RecommendRoutes::focusRacesOfType);
        routes.post(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST, RecommendRoutes::mainList);
        routes.post(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, RecommendRoutes::morePlans);
        routes.post(HttpConst.ADDRESS_FB_RECOMMEND_LIST, RecommendRoutes::matchPlans);
        routes.post(HttpConst.ADDRESS_FB_EXPERT_RECOMMEND_LIST, req -> recList(req, expertPlans(req)));
        routes.post(HttpConst.ADDRESS_FB_EXPERT_PROJECT_ING, req -> recList(req, expertPlans(req)));
        routes.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/{code}", RecommendRoutes::planDetail);
        routes.post(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, RecommendRoutes::expertsByCondition);
        routes.get(HttpConst.ADDRESS_HOT_EXPERT, RecommendRoutes::hotExperts);
        routes.post(HttpConst.ADDRESS_SEARCH_EXPERT_BY_PAGE, RecommendRoutes::searchExperts);
        routes.get(HttpConst.ADDRESS_EXPERT_SURVEY, RecommendRoutes::survey);
        routes.post(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, RecommendRoutes::expertDetail);
        routes.post(HttpConst.ADDRESS_FB_EXPERT_ATTENTION, RecommendRoutes::followExpert);
        routes.get(HttpConst.ADDRESS_MY_SUBSCRIBE, RecommendRoutes::mySubscribe);
        routes.get(HttpConst.ADDRESS_EXPRERT_AUTH, RecommendRoutes::applyState);
        routes.post(HttpConst.ADDRESS_EXPRERT_AUTH, RecommendRoutes::apply);
    }

    // ---- leagues and focus races

    /** LeagueFilter: the leagues by sport, the five major ones, the hot ones; recNum the caller's followed experts' plans on sale. */
    static Object leagueFilter(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("fbList", leagues(req, 1, false, false));
        data.put("bbList", leagues(req, 2, false, false));
        data.put("fives", leagues(req, 1, true, false));
        data.put("hotFb", leagues(req, 1, false, true));
        data.put("hotBb", leagues(req, 2, false, true));
        JSONObject me = req.user();
        data.put("recNum", me == null ? 0 : req.store.find("plans", p -> p.getIntValue("status") == ON_SALE
                && follows(req, me, p.get("userId"))).size());
        return data;
    }

    private static List<JSONObject> leagues(Req req, int type, boolean fives, boolean hot) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : req.store.find("recommendLeagues", row -> row.getIntValue("type") == type
                && (!fives || row.getIntValue("five") == 1) && (!hot || row.getIntValue("hot") == 1))) {
            JSONObject row = new JSONObject(true);
            row.put("leagueId", l.get("leagueId"));
            row.put("leagueName", l.get("leagueName"));
            row.put("hot", l.get("hot"));
            rows.add(row);
        }
        return rows;
    }

    /** The focus races of the 有料 home, football and basketball, in their order. */
    static Object focusRaces(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : sorted(req.store.list("focusRaces").toJavaList(JSONObject.class))) rows.add(focusRace(req, r));
        return rows;
    }

    /** FocusRaceFullResponse of one sport (matchType): the matches, their leagues as the filter, the five major leagues. */
    static Object focusRacesOfType(Req req) {
        int type = req.intParam("matchType", 1);
        List<JSONObject> matches = new ArrayList<>();
        List<Object> leagueIds = new ArrayList<>();
        List<JSONObject> filter = new ArrayList<>();
        for (JSONObject r : sorted(req.store.find("focusRaces", row -> row.getIntValue("matchType") == type))) {
            matches.add(focusRace(req, r));
            if (!leagueIds.contains(r.get("leagueId"))) {
                leagueIds.add(r.get("leagueId"));
                JSONObject league = new JSONObject(true);
                league.put("leagueId", r.get("leagueId"));
                league.put("leagueName", r.get("leagueName"));
                filter.add(league);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("matches", matches);
        data.put("fives", leagues(req, type, true, false));
        data.put("filter", filter);
        data.put("serverTime", System.currentTimeMillis() / 1000);
        return data;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return rows;
    }

    private static JSONObject focusRace(Req req, JSONObject r) {
        JSONObject row = new JSONObject(true);
        row.putAll(r);
        row.put("recNum", req.store.find("plans", p -> p.getIntValue("status") == ON_SALE && onMatch(p, r.get("matchId"))).size());
        return row;
    }

    private static boolean onMatch(JSONObject plan, Object matchId) {
        JSONArray events = plan.getJSONArray("events");
        if (events == null) return false;
        for (int i = 0; i < events.size(); i++) {
            if (Store.same(events.getJSONObject(i).get("matchId"), matchId)) return true;
        }
        return false;
    }

    // ---- plans

    /**
     * The 有料 home's plans (RecommendMainRes): on sale, of the tab, the play method (lotType) and
     * the leagues (leagueIds) asked; one card per expert (its newest plan, hasMore when it has
     * others), experts by repay rate (sort 1) or hit rate (sort 2).
     */
    static Object mainList(Req req) {
        int tab = req.intParam("tab", 1);
        int lotType = req.intParam("lotType", 0);
        JSONArray leagueIds = req.json().getJSONArray("leagueIds");
        List<JSONObject> chosen = new ArrayList<>();
        List<Object> experts = new ArrayList<>();
        List<JSONObject> rows = req.store.find("plans", p -> p.getIntValue("status") == ON_SALE && p.getIntValue("tab") == tab
                && (lotType == 0 || p.getIntValue("lotType") == lotType) && inLeagues(p, leagueIds));
        rows.sort(Comparator.comparing((JSONObject p) -> p.getString("pushTime")).reversed());
        for (JSONObject p : rows) {
            if (experts.contains(p.get("expertId"))) continue;
            experts.add(p.get("expertId"));
            chosen.add(p);
        }
        String rate = req.intParam("sort", 1) == 2 ? "sevenDayHitRate" : "sevenDayRepayRate";
        chosen.sort(Comparator.comparingDouble((JSONObject p) -> number(expertOf(req, p).getString(rate))).reversed());
        List<JSONObject> page = Store.page(chosen, req.intParam("page", 1), req.intParam("pageSize", 10));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : page) {
            JSONObject row = plan(req, p);
            row.put("hasMore", req.store.find("plans", o -> o.getIntValue("status") == ON_SALE && o.getIntValue("tab") == tab
                    && Store.same(o.get("expertId"), p.get("expertId")) && !Store.same(o.get("id"), p.get("id"))).isEmpty() ? 0 : 1);
            out.add(row);
        }
        return recList(out);
    }

    private static boolean inLeagues(JSONObject plan, JSONArray leagueIds) {
        if (leagueIds == null || leagueIds.isEmpty()) return true;
        JSONArray events = plan.getJSONArray("events");
        for (int i = 0; events != null && i < events.size(); i++) {
            for (Object id : leagueIds) {
                if (Store.same(events.getJSONObject(i).get("leagueId"), id)) return true;
            }
        }
        return false;
    }

    /** RecommendMoreRes: the expert's (eid) other plans on sale, of the tab (recType) and play method asked, newest first. */
    static Object morePlans(Req req) {
        String recType = req.param("recType");
        int lotType = req.intParam("lotType", 0);
        List<JSONObject> rows = req.store.find("plans", p -> p.getIntValue("status") == ON_SALE
                && Store.same(p.get("expertId"), req.param("eid")) && !Store.same(p.get("id"), req.param("recId"))
                && (recType == null || Store.same(p.get("tab"), recType)) && (lotType == 0 || p.getIntValue("lotType") == lotType));
        rows.sort(Comparator.comparing((JSONObject p) -> p.getString("pushTime")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20))) out.add(plan(req, p));
        return recList(out);
    }

    /** The plans on a match (matchId), by the experts' hit rate (orderBy 2) or repay rate. */
    static Object matchPlans(Req req) {
        List<JSONObject> rows = req.store.find("plans", p -> onMatch(p, req.param("matchId")));
        String rate = req.intParam("orderBy", 2) == 2 ? "sevenDayHitRate" : "sevenDayRepayRate";
        rows.sort(Comparator.comparingDouble((JSONObject p) -> number(expertOf(req, p).getString(rate))).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.page(rows, req.intParam("page", 1), 10)) out.add(plan(req, p));
        return recList(out);
    }

    /** An expert's (authorId) plans of one sport (type): on sale (history 0) or settled (history 1), newest first. */
    private static List<JSONObject> expertPlans(Req req) {
        int type = req.intParam("type", 1);
        boolean history = req.intParam("history", 0) == 1;
        List<JSONObject> rows = req.store.find("plans", p -> Store.same(p.get("userId"), req.param("authorId"))
                && p.getIntValue("type") == type && (p.getIntValue("status") == ON_SALE) != history);
        rows.sort(Comparator.comparing((JSONObject p) -> p.getString("pushTime")).reversed());
        return rows;
    }

    private static Object recList(Req req, List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10))) out.add(plan(req, p));
        return recList(out);
    }

    private static JSONObject recList(List<JSONObject> plans) {
        JSONObject data = new JSONObject(true);
        data.put("recList", plans);
        return data;
    }

    /**
     * A plan by its code (RecommendDetailRes.data): counts a read and the caller's view; a paid
     * plan's content only for its author.
     */
    static Object planDetail(Req req) {
        JSONObject p = req.store.first("plans", "code", req.path("code"));
        if (p == null) return Reply.fail(Reply.FAIL, "方案不存在");
        p.put("reads", p.getIntValue("reads") + 1);
        JSONObject me = req.user();
        if (me != null && req.store.find("planViews", v -> Store.same(v.get("userId"), me.get("id"))
                && Store.same(v.get("planId"), p.get("id"))).isEmpty()) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("userId", me.get("id"));
            view.put("planId", p.get("id"));
            req.store.insert("planViews", view);
        }
        JSONObject row = plan(req, p);
        boolean mine = me != null && Store.same(me.get("id"), p.get("userId"));
        row.put("content", p.getIntValue("free") == 1 || mine ? p.getString("content") : null);
        return row;
    }

    /**
     * My 有料 (RecommendMainRes) of one sport (recType): tab 1 the plans on sale of the experts
     * the caller follows, tab 2 the plans the caller has opened.
     */
    static Object mySubscribe(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        int type = req.intParam("recType", 1);
        List<JSONObject> rows;
        if (req.intParam("tab", 1) == 1) {
            rows = req.store.find("plans", p -> p.getIntValue("type") == type && p.getIntValue("status") == ON_SALE
                    && follows(req, me, p.get("userId")));
        } else {
            rows = req.store.find("plans", p -> p.getIntValue("type") == type && !req.store.find("planViews",
                    v -> Store.same(v.get("userId"), me.get("id")) && Store.same(v.get("planId"), p.get("id"))).isEmpty());
        }
        rows.sort(Comparator.comparing((JSONObject p) -> p.getString("pushTime")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 12))) {
            JSONObject row = plan(req, p);
            row.put("hasMore", 0);
            out.add(row);
        }
        return recList(out);
    }

    /** A stored plan as the lists read it (RecListBean), with its expert's name, picture, level and rates. */
    private static JSONObject plan(Req req, JSONObject p) {
        JSONObject row = new JSONObject(true);
        row.putAll(p);
        row.remove("content");
        row.remove("tab");
        JSONObject e = expertOf(req, p);
        row.put("expertName", e.get("name"));
        row.put("expertPic", e.get("headImage"));
        row.put("expertLevel", e.get("level"));
        row.put("sevenDayHit", e.get("sevenDayHit"));
        row.put("sevenDayTotal", e.get("sevenDayTotal"));
        row.put("sevenHit", e.get("sevenDayHit"));
        row.put("sevenDayHitRate", e.get("sevenDayHitRate"));
        // The cards show the hit rate as a fraction (they multiply it by 100), the repay rate as a percentage.
        row.put("sevenHitRate", String.valueOf(number(e.getString("sevenDayHitRate")) / 100));
        row.put("sevenRepayRate", e.get("sevenDayRepayRate"));
        row.put("maxHit", e.get("recentMaxHit"));
        row.put("hasMore", 0);
        return row;
    }

    private static JSONObject expertOf(Req req, JSONObject plan) {
        JSONObject e = req.store.get("experts", plan.get("expertId"));
        return e == null ? new JSONObject() : e;
    }

    // ---- experts

    /** ExpertResponse: the best nine experts (one row per person) by hit rate (filter 1), repay rate (2) or recent red run (3). */
    static Object rankList(Req req) {
        int filter = req.intParam("filter", 1);
        List<JSONObject> rows = req.store.list("experts").toJavaList(JSONObject.class);
        rows.sort(Comparator.comparingDouble((JSONObject e) -> filter == 3 ? e.getIntValue("recentMaxHit")
                : number(e.getString(filter == 2 ? "sevenDayRepayRate" : "sevenDayHitRate"))).reversed());
        List<JSONObject> out = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        for (JSONObject e : rows) {
            if (users.contains(e.get("userId")) || out.size() == 9) continue;
            users.add(e.get("userId"));
            out.add(expert(req, e));
        }
        return out;
    }

    /**
     * ExpertListResponse: tabNum 1 the experts of a sport (type) ranked by repay rate (mainOrder
     * 1), hit rate (2) or red run (3), over 7 days (subOrder 1) or 15 days (2), or by the recent
     * (4) or longest (5) red run; tabNum 2 the experts the caller follows.
     */
    static Object expertsByCondition(Req req) {
        List<JSONObject> rows;
        if (req.intParam("tabNum", 1) == 2) {
            JSONObject me = req.user();
            if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
            rows = req.store.find("experts", e -> follows(req, me, e.get("userId")));
        } else {
            int type = req.intParam("type", 1);
            int main = req.intParam("mainOrder", 2);
            int sub = req.intParam("subOrder", 1);
            rows = req.store.find("experts", e -> e.getIntValue("type") == type);
            String days = sub == 2 ? "fifteenDay" : "sevenDay";
            rows.sort(Comparator.comparingDouble((JSONObject e) -> main == 3 ? e.getIntValue(sub == 5 ? "historyMaxHit" : "recentMaxHit")
                    : number(e.getString(days + (main == 1 ? "RepayRate" : "HitRate")))).reversed());
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : Store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10))) out.add(expert(req, e));
        JSONObject data = new JSONObject(true);
        data.put("recList", out);
        return data;
    }

    /** The names of the hot experts. */
    static Object hotExperts(Req req) {
        List<String> names = new ArrayList<>();
        for (JSONObject e : req.store.find("experts", row -> row.getIntValue("hot") == 1)) {
            if (!names.contains(e.getString("name"))) names.add(e.getString("name"));
        }
        return names;
    }

    /** ExpertRes: the experts whose name holds the keyword, one page. */
    static Object searchExperts(Req req) {
        String keyword = req.param("keyword") == null ? "" : req.param("keyword");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : Store.page(req.store.find("experts", row -> row.getString("name").contains(keyword)),
                req.intParam("page", 1), req.intParam("pageSize", 10))) {
            out.add(expert(req, e));
        }
        JSONObject data = new JSONObject(true);
        data.put("experts", out);
        return data;
    }

    /** A stored expert as ExpertBean: follow and fans from the follows, recNum its plans on sale. */
    private static JSONObject expert(Req req, JSONObject e) {
        JSONObject row = new JSONObject(true);
        row.putAll(e);
        row.remove("hitTrend");
        row.remove("repayTrend");
        JSONObject me = req.user();
        row.put("follow", me != null && follows(req, me, e.get("userId")) ? 1 : 0);
        row.put("fans", req.store.find("follows", f -> f.getIntValue("type") == 1 && Store.same(f.get("targetId"), e.get("userId"))).size());
        row.put("recNum", req.store.find("plans", p -> p.getIntValue("status") == ON_SALE && Store.same(p.get("expertId"), e.get("id"))).size());
        row.put("sevenHit", e.get("sevenDayHit"));
        row.put("sevenTotal", e.get("sevenDayTotal"));
        row.put("sevenHitRate", e.get("sevenDayHitRate"));
        row.put("sevenRepayRate", e.get("sevenDayRepayRate"));
        row.put("maxHit", e.get("recentMaxHit"));
        return row;
    }

    /**
     * An expert's header (ExpDetailRes): the expert (eid) as ExpertBean with its record in the
     * sport asked (type; the same user's expert row of that sport, else no record), totalRecNum
     * all its plans.
     */
    static Object expertDetail(Req req) {
        JSONObject base = req.store.get("experts", req.intParam("eid", 0));
        if (base == null) return Reply.fail(Reply.FAIL, "专家不存在");
        int type = req.intParam("type", base.getIntValue("type"));
        List<JSONObject> ofType = req.store.find("experts", e -> Store.same(e.get("userId"), base.get("userId")) && e.getIntValue("type") == type);
        JSONObject row = expert(req, ofType.isEmpty() ? base : ofType.get(0));
        if (ofType.isEmpty()) {
            for (String key : new ArrayList<>(row.keySet())) {
                if (key.startsWith("seven") || key.startsWith("fifteen")) row.remove(key);
            }
        }
        row.put("totalRecNum", req.store.find("plans", p -> Store.same(p.get("userId"), base.get("userId"))).size());
        return row;
    }

    /** Follows (follow 1) or unfollows (0) an expert (eid): MineRoutes' "follows" row of its user. */
    static Object followExpert(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject e = req.store.get("experts", req.intParam("eid", 0));
        if (e == null) return Reply.fail(Reply.FAIL, "专家不存在");
        List<JSONObject> existing = req.store.find("follows", f -> f.getIntValue("type") == 1
                && Store.same(f.get("userId"), me.get("id")) && Store.same(f.get("targetId"), e.get("userId")));
        if (req.intParam("follow", 1) == 0) {
            req.store.list("follows").removeAll(existing);
        } else if (existing.isEmpty()) {
            JSONObject row = new JSONObject(true);
            row.put("userId", me.get("id"));
            row.put("targetId", e.get("userId"));
            row.put("type", 1);
            req.store.insert("follows", row);
        }
        return "";
    }

    private static boolean follows(Req req, JSONObject me, Object targetUserId) {
        return !req.store.find("follows", f -> f.getIntValue("type") == 1 && Store.same(f.get("userId"), me.get("id"))
                && Store.same(f.get("targetId"), targetUserId)).isEmpty();
    }

    /**
     * ExpertSurveyRes of an expert (userId) in one sport (recType): for 7 and 15 days the stored
     * rates with the expert's rank among that sport's experts, and the results of the last 7 / 15
     * settled plans (win, draw, lose, records newest first); the stored trends.
     */
    static Object survey(Req req) {
        int type = req.intParam("recType", 1);
        List<JSONObject> own = req.store.find("experts", row -> Store.same(row.get("userId"), req.param("userId")) && row.getIntValue("type") == type);
        if (own.isEmpty()) return Reply.fail(Reply.FAIL, "专家不存在");
        JSONObject e = own.get(0);
        List<JSONObject> sameSport = req.store.find("experts", row -> row.getIntValue("type") == type);
        List<JSONObject> settled = req.store.find("plans", p -> Store.same(p.get("userId"), req.param("userId"))
                && p.getIntValue("type") == type && p.getIntValue("status") != ON_SALE);
        settled.sort(Comparator.comparing((JSONObject p) -> p.getString("pushTime")).reversed());
        JSONObject data = new JSONObject(true);
        data.put("sevenDays", period(e, sameSport, settled, "sevenDay", 7));
        data.put("fifteenDays", period(e, sameSport, settled, "fifteenDay", 15));
        data.put("hitTrend", e.get("hitTrend"));
        data.put("repayTrend", e.get("repayTrend"));
        data.put("updateTime", e.get("updateTime"));
        return data;
    }

    private static JSONObject period(JSONObject e, List<JSONObject> sameSport, List<JSONObject> settled, String days, int count) {
        JSONObject s = new JSONObject(true);
        s.put("dayHitRate", e.getString(days + "HitRate"));
        s.put("dayRepayRate", e.getString(days + "RepayRate"));
        s.put("hitRank", rank(e, sameSport, row -> number(row.getString(days + "HitRate"))));
        s.put("repayRank", rank(e, sameSport, row -> number(row.getString(days + "RepayRate"))));
        s.put("maxHit", e.getIntValue("recentMaxHit"));
        s.put("maxHitRank", rank(e, sameSport, row -> row.getIntValue("recentMaxHit")));
        List<JSONObject> last = settled.subList(0, Math.min(count, settled.size()));
        int[] records = new int[last.size()];
        int win = 0;
        int draw = 0;
        int lose = 0;
        for (int i = 0; i < last.size(); i++) {
            records[i] = last.get(i).getIntValue("result");
            if (records[i] == 3) win++;
            else if (records[i] == 1) draw++;
            else lose++;
        }
        s.put("records", records);
        s.put("total", last.size());
        s.put("win", win);
        s.put("draw", draw);
        s.put("lose", lose);
        return s;
    }

    private static int rank(JSONObject e, List<JSONObject> rows, java.util.function.ToDoubleFunction<JSONObject> value) {
        int rank = 1;
        for (JSONObject row : rows) {
            if (value.applyAsDouble(row) > value.applyAsDouble(e)) rank++;
        }
        return rank;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    // ---- expert application

    /**
     * ExpertAuthCheckRes: 20022 before the real-name verification; status -1 (the form, with the
     * verified name and ID number) before any application, otherwise status 0 and expertType the
     * application's state (0 refused with failReason, 1 waiting, 2 passed).
     */
    static Object applyState(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (me.getString("realName") == null || me.getString("realName").isEmpty()) return Reply.fail(20022, "请先完成实名认证");
        JSONObject data = new JSONObject(true);
        JSONObject applied = req.store.first("expertApplies", "userId", me.get("id"));
        data.put("realName", me.getString("realName"));
        data.put("identityCard", me.getString("identityCard"));
        data.put("mobile", me.getString("mobile"));
        if (applied == null) {
            data.put("status", -1);
        } else {
            data.put("status", 0);
            data.put("expertType", applied.getIntValue("expertType"));
            data.put("failReason", applied.getString("failReason"));
            data.put("handCardImg", applied.getString("handCardImg"));
            data.put("attachment", applied.getString("attachment"));
        }
        return data;
    }

    /**
     * An expert application: the name, ID number and ID photo, and the SMS code last sent to the
     * caller's phone; kept waiting (expertType 1). Applying again replaces a refused one.
     */
    static Object apply(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String realName = req.param("realName");
        String idCard = req.param("identityCard");
        String photo = req.param("handCardImg");
        if (realName == null || realName.isEmpty()) return Reply.fail(Reply.FAIL, "请输入真实姓名");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return Reply.fail(Reply.FAIL, "身份证号格式错误");
        if (photo == null || !photo.startsWith("http")) return Reply.fail(Reply.FAIL, "请上传身份证照片");
        String code = req.param("verifyCode");
        if (code == null || req.store.find("smsCodes", row -> Store.same(row.get("mobile"), me.get("mobile"))
                && code.equals(row.getString("code"))).isEmpty()) {
            return Reply.fail(Reply.FAIL, "验证码错误");
        }
        JSONObject old = req.store.first("expertApplies", "userId", me.get("id"));
        if (old != null) {
            if (old.getIntValue("expertType") != 0) return Reply.fail(Reply.FAIL, "已提交过申请");
            req.store.list("expertApplies").remove(old);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("realName", realName);
        row.put("identityCard", idCard);
        row.put("handCardImg", photo);
        row.put("attachment", req.param("attachment"));
        row.put("expertType", 1);
        row.put("failReason", "");
        req.store.insert("expertApplies", row);
        return null;
    }
}
