// The stand-in for the app's backends, written for this app: one server on 127.0.0.1 that listens on
// every port of BuildConfig.domainUrls and answers the app's addresses from one in-memory store.
package standin.server;

import com.selnolor.android.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * {@code StandInServer server = StandInServer.start();} ... {@code server.stop();}
 * Every port shares the routes, the store and the sockets. An area adds its addresses in its own
 * route file (called below) and its data in {@code seed/<area>.json}.
 */
public final class StandInServer {

    /** One name per area: its seed file is seed/NAME.json. */
    private static final String[] AREAS = {"start", "score", "competition", "data", "live", "message",
            "chat", "community", "information", "recommend", "mine"};

    private final Routes routes = new Routes();
    private final Store store = new Store();
    private final Sockets sockets = new Sockets();
    private final List<MockWebServer> servers = new ArrayList<>();

    private StandInServer() {
        StartRoutes.register(routes);
        ScoreRoutes.register(routes);
        CompetitionRoutes.register(routes);
        DataRoutes.register(routes);
        LiveRoutes.register(routes);
        MessageRoutes.register(routes);
        ChatRoutes.register(routes);
        CommunityRoutes.register(routes);
        InformationRoutes.register(routes);
        RecommendRoutes.register(routes);
        MineRoutes.register(routes);
        MessageRoutes.listen(sockets, store);
        for (String area : AREAS) {
            try (InputStream in = StandInServer.class.getResourceAsStream("seed/" + area + ".json")) {
                if (in != null) store.load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("seed " + area, e);
            }
        }
    }

    /**
     * Each test starts as a fresh process of the app would, though the JVM keeps static state between
     * tests while Robolectric gives each test a new data folder: the preferences (opened on the first
     * test's folder) open anew, androidx's FileProvider forgets
     * the folder it read first, LoginService its last login, and ButterKnife turns clicks back on when a
     * test ended before the main looper did.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field prefs = com.selnolor.android.utils.SharedPreferencesUtil.class.getDeclaredField("mSharedPreferencesUtil");
            prefs.setAccessible(true);
            prefs.set(null, null);
            com.selnolor.android.utils.SharedPreferencesUtil.getInstance(com.selnolor.android.activity.main.MyApp.getContext());
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.selnolor.android.mine.login.service.LoginService.deleteAutoLogin();
    }

    /** Starts the server on every port of BuildConfig.domainUrls, with the store filled from the seeds. */
    public static StandInServer start() {
        freshProcess();
        StandInServer s = new StandInServer();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        };
        try {
            for (String url : BuildConfig.domainUrls) {
                MockWebServer server = new MockWebServer();
                server.setDispatcher(dispatcher);
                server.start(InetAddress.getByName("127.0.0.1"), HttpUrl.get(url).port());
                s.servers.add(server);
            }
        } catch (IOException e) {
            s.stop();
            throw new IllegalStateException("stand-in server cannot listen", e);
        }
        return s;
    }

    public void stop() {
        sockets.closeAll();
        for (MockWebServer server : servers) {
            try {
                server.shutdown();
            } catch (IOException ignored) {
            }
        }
        servers.clear();
    }

    public Store store() {
        return store;
    }

    public Sockets sockets() {
        return sockets;
    }

    private MockResponse dispatch(RecordedRequest recorded) {
        if ("websocket".equalsIgnoreCase(recorded.getHeader("Upgrade"))) {
            return sockets.upgrade(recorded);
        }
        Req req = new Req(recorded, store, sockets);
        Routes.Match match = routes.find(req.method, req.path);
        if (match == null) {
            System.err.println("[stand-in] no route for " + req.method + " " + req.path);
            return Reply.raw(404, Reply.envelope(404, "no route for " + req.method + " " + req.path, null)).toResponse();
        }
        req.pathParams = match.pathParams;
        try {
            // One request at a time works on the store, so a handler may read and change it freely.
            synchronized (store) {
                Object out = match.handler.handle(req);
                // a kept file (bytes) goes out as it was uploaded
                if (out instanceof byte[]) return new MockResponse().setBody(new okio.Buffer().write((byte[]) out));
                return (out instanceof Reply ? (Reply) out : Reply.ok(out)).toResponse();
            }
        } catch (Exception e) {
            System.err.println("[stand-in] " + req.method + " " + req.path + " failed");
            e.printStackTrace();
            return Reply.raw(500, Reply.envelope(500, String.valueOf(e), null)).toResponse();
        }
    }
}
