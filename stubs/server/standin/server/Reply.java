// Part of the stand-in for the app's backends, written for this app: the reply envelope.
package standin.server;

import com.alibaba.fastjson.JSON;

import okhttp3.mockwebserver.MockResponse;

/**
 * What a handler returns when the plain {"code":200,"message":"success","data":...} is not the
 * answer. A handler that returns anything else gets it wrapped by {@link #ok}.
 * The app (BaseStringCall) takes code 200 as success, any other code as a failure, and opens the
 * login screen for 20001-20007 (session expired, reset, kicked, not logged in, ...).
 */
public final class Reply {

    /** Codes the app knows: 100 = failure (ResConst.RES_CODE_FAIL), 20004 = not logged in (ResEnum). */
    public static final int FAIL = 100;
    public static final int NOT_LOGGED_IN = 20004;

    private final int status;
    private final String body;
    private long delayMs;

    private Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return new Reply(200, envelope(200, "success", data));
    }

    public static Reply fail(int code, String message) {
        return new Reply(200, envelope(code, message, null));
    }

    /** A body sent as it is, with the given HTTP status. */
    public static Reply raw(int status, String body) {
        return new Reply(status, body);
    }

    /** The same reply, sent ms milliseconds late (as over a network). */
    public Reply after(long ms) {
        Reply late = new Reply(status, body);
        late.delayMs = ms;
        return late;
    }

    public static String envelope(int code, String message, Object data) {
        return "{\"code\":" + code + ",\"message\":" + JSON.toJSONString(message) + ",\"data\":" + JSON.toJSONString(data) + "}";
    }

    MockResponse toResponse() {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(body)
                .setHeadersDelay(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
