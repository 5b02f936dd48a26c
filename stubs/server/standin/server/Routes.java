// Part of the stand-in for the app's backends, written for this app: routing by method and path.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes keyed on the path of an address, whatever its host: pass the app's own constant,
 * {@code routes.get(HttpConst.ADDRESS_MENU, StartRoutes::menu)}. A segment written {@code {name}}
 * matches any one segment ({@code HttpConst.ADDRESS_X + "/{id}"}, read with {@code req.path("id")}).
 * Paths without such segments win over those with them. A path registered twice for one method is
 * an error, so two areas cannot answer the same address.
 */
public final class Routes {

    /** A handler returns the data for {@link Reply#ok}, or a {@link Reply}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final class Match {
        final Handler handler;
        final Map<String, String> pathParams;

        Match(Handler handler, Map<String, String> pathParams) {
            this.handler = handler;
            this.pathParams = pathParams;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean fixed;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.fixed = !path.contains("{");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String address, Handler handler) {
        add("GET", address, handler);
    }

    public void post(String address, Handler handler) {
        add("POST", address, handler);
    }

    /** Any method: for addresses the app calls both ways. */
    public void any(String address, Handler handler) {
        add(null, address, handler);
    }

    public void add(String method, String address, Handler handler) {
        String path = pathOf(address);
        for (Route r : routes) {
            if (String.join("/", r.segments).equals(String.join("/", split(path)))
                    && (r.method == null || method == null || r.method.equals(method))) {
                throw new IllegalStateException("route registered twice: " + method + " " + path);
            }
        }
        routes.add(new Route(method, path, handler));
    }

    Match find(String method, String path) {
        String[] asked = split(path);
        Match pattern = null;
        for (Route r : routes) {
            if ((r.method != null && !r.method.equals(method)) || r.segments.length != asked.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < asked.length && same; i++) {
                String s = r.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), asked[i]);
                } else {
                    same = s.equals(asked[i]);
                }
            }
            if (!same) continue;
            if (r.fixed) return new Match(r.handler, params);
            if (pattern == null) pattern = new Match(r.handler, params);
        }
        return pattern;
    }

    /** "https://api.sport.example/api/menu?x=1" → "/api/menu". */
    static String pathOf(String address) {
        String path = address;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) parts.add(s);
        }
        return parts.toArray(new String[0]);
    }
}
