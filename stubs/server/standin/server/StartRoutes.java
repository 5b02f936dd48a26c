// Part of the stand-in for the app's backends, written for this app: the addresses of the start area.
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.util.Comparator;
import java.util.List;

/**
 * The start area: domain config, menu, share host, version, ads, gift list, task config, watch
 * time and socket tokens; data from the store (seed/start.json).
 */
final class StartRoutes {

    static void register(Routes routes) {
        routes.get("/api/apiDomain/config", StartRoutes::domainConfig);
        // The share host (Api.requestShareHost, domainType=share) comes as a DomainConfig too.
        routes.get(HttpConst.ADDRESS_DOMAIN_CONFIG, StartRoutes::domainConfig);
        routes.get(HttpConst.ADDRESS_MENU, req -> req.store.object("menu"));
        routes.get(HttpConst.ADDRESS_VERSION, StartRoutes::version);
        routes.get(HttpConst.ADDRESS_LIVE_BANNER_LIST, StartRoutes::ads);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_GIFT_LIST, StartRoutes::gifts);
        routes.get(HttpConst.ADDRESS_LIVE_TASK_CONFIG, req -> req.store.object("taskConfig"));
        routes.post(HttpConst.ADDRESS_CLEAN_WATCH_TIME, StartRoutes::cleanWatchTime);
        routes.post(HttpConst.ADDRESS_HEAD_SOCKET, req -> req.sockets.tokenReply(req, req.param("group")));
        routes.post(HttpConst.ADDRESS_HEAD_SOCKET_GROUP, StartRoutes::groupSocketToken);
    }

    /**
     * WelcomeActivity asks each of BuildConfig.domainUrls in turn (Api.requestDomainConfig). Every
     * domain names this server at the port asked on: the sport, tv and message APIs (HTTP bases
     * that replace HttpConst's placeholder hosts) and the message server (MMKVUtils'
     * dynamics host, the HTTP base GroupChatDataSource sends messages to). The setting
     * "domainConfigFailPorts" (a list of ports) makes it fail on those ports.
     */
    static Object domainConfig(Req req) {
        if (req.store.settings().getJSONArray("domainConfigFailPorts") != null
                && req.store.settings().getJSONArray("domainConfigFailPorts").contains(req.port())) {
            return Reply.fail(Reply.FAIL, "domain config unavailable");
        }
        JSONObject d = new JSONObject(true);
        d.put("sportDomain", req.base());
        d.put("tvDomain", req.base());
        d.put("msgApiDomain", req.base());
        d.put("msgServerDomain", req.base());
        return d;
    }

    /**
     * VersionManager sends its own version code as "version": the newest row of "versions" with a
     * higher versionCode, or no data (no update).
     */
    static Object version(Req req) {
        int current = req.intParam("version", 0);
        return req.store.find("versions", row -> row.getIntValue("versionCode") > current).stream()
                .max(Comparator.comparingInt(row -> row.getIntValue("versionCode")))
                .orElse(null);
    }

    /** Ads of the place code asked for (kaiping011 welcome, baozha013 main pop-up …), by "sort". */
    static Object ads(Req req) {
        List<JSONObject> ads = req.store.find("banners", "placeCode", req.param("placeCode"));
        ads.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return ads;
    }

    /** The gift list (GiftListResponse): "giftList".version and the rows of "gifts". */
    static Object gifts(Req req) {
        JSONObject list = new JSONObject(true);
        list.put("version", req.store.object("giftList").getIntValue("version"));
        list.put("list", req.store.list("gifts"));
        return list;
    }

    /** Drops the watch time kept for this device (rows of "watchTimes" with its deviceId). */
    static Object cleanWatchTime(Req req) {
        for (JSONObject row : req.store.find("watchTimes", "deviceId", req.param("deviceId"))) {
            req.store.list("watchTimes").remove(row);
        }
        return null;
    }

    /** The group-chat socket sends no group: its token is for the user's own group "groupChat:<userId>". */
    static Object groupSocketToken(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        return req.sockets.tokenReply(req, "groupChat:" + user.get("id"));
    }
}
