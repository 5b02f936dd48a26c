// Part of the stand-in for the app's backends, written for this app: the WebSocket side.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sockets are kept by group: a token is issued for a group ({@link #issueToken}, or a socket-token
 * address through {@link #tokenReply}), and the app's socket that connects with that token
 * ({@code ?token=} / {@code ?groupToken=}, on any path of any port) joins the group.
 * {@link #push} sends a frame to every socket of a group. The heartbeat "0" is answered "1";
 * other frames go to the listeners added with {@link #onText}.
 */
public final class Sockets {

    /** A frame from the app, other than the heartbeat. */
    public interface Listener {
        void onText(String group, WebSocket socket, String text);
    }

    private final Map<String, String> groupOfToken = new ConcurrentHashMap<>();
    private final Map<String, Set<WebSocket>> open = new ConcurrentHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public String issueToken(String group) {
        String token = UUID.randomUUID().toString().replace("-", "");
        groupOfToken.put(token, group);
        return token;
    }

    /**
     * The socket-token answer the app parses (socket.entity.SocketEntityRes.data):
     * {token, lotteryAddress:[{protocol, host, port}]}, naming the port the app asked on.
     */
    public JSONObject tokenReply(Req req, String group) {
        JSONObject address = new JSONObject(true);
        address.put("protocol", "ws");
        address.put("host", "127.0.0.1");
        address.put("port", req.port());
        JSONObject data = new JSONObject(true);
        data.put("token", issueToken(group));
        data.put("lotteryAddress", new JSONArray(List.of(address)));
        return data;
    }

    /** A full socket address for a group, for answers that carry a URL (live rooms). */
    public String address(Req req, String group) {
        return "ws://127.0.0.1:" + req.port() + "/?token=" + issueToken(group);
    }

    /** Sends text to every open socket of the group; returns how many. */
    public int push(String group, String text) {
        Set<WebSocket> sockets = open.getOrDefault(group, Set.of());
        for (WebSocket s : sockets) s.send(text);
        return sockets.size();
    }

    /** Sends frame as JSON. */
    public int push(String group, Object frame) {
        return push(group, JSON.toJSONString(frame));
    }

    public void onText(Listener listener) {
        listeners.add(listener);
    }

    public int count(String group) {
        return open.getOrDefault(group, Set.of()).size();
    }

    /** Waits until a socket of the group is open; false after timeoutMillis. */
    public boolean await(String group, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (count(group) == 0) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    MockResponse upgrade(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String token = url.queryParameter("token") != null ? url.queryParameter("token") : url.queryParameter("groupToken");
        // The ChatGPT socket sends its token as "chat_gtp_" + token (socket.util.TokenUtil).
        if (token != null && token.startsWith("chat_gtp_")) token = token.substring("chat_gtp_".length());
        String group = token == null ? null : groupOfToken.get(token);
        if (group == null) {
            return new MockResponse().setResponseCode(403).setBody(Reply.envelope(Reply.FAIL, "unknown socket token", null));
        }
        Set<WebSocket> members = open.computeIfAbsent(group, g -> ConcurrentHashMap.newKeySet());
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                members.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if ("0".equals(text)) {
                    webSocket.send("1");
                    return;
                }
                for (Listener l : listeners) l.onText(group, webSocket, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                members.remove(webSocket);
                webSocket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                members.remove(webSocket);
            }
        });
    }

    void closeAll() {
        for (Set<WebSocket> sockets : open.values()) {
            for (WebSocket s : sockets) s.close(1001, "stand-in server stopped");
        }
        open.clear();
    }
}
