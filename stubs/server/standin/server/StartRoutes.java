// Part of the stand-in for the app's backends, written for this app: the addresses of the start area.
package standin.server;

import com.alibaba.fastjson.JSONObject;

/** The start area: domain config; data from the store (seed/start.json). */
final class StartRoutes {

    static void register(Routes routes) {
        routes.get("/api/apiDomain/config", StartRoutes::domainConfig);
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
}
