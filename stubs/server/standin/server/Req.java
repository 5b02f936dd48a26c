// Part of the stand-in for the app's backends, written for this app: one request as a handler sees it.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The request's method, path, query parameters, form fields (url-encoded or multipart), JSON body,
 * accessToken header and the user it belongs to, plus the store and the sockets. The app sends
 * the same kind of value in different places (BaseRequest: GET query, JSON body, form), so
 * {@link #param} looks in all three.
 */
public final class Req {

    /** A file part of a multipart upload (BaseRequest.postFile/postImage/postImages). */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Store store;
    public final Sockets sockets;
    private final HttpUrl url;
    private final RecordedRequest recorded;
    private final String body;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final JSONObject json;
    Map<String, String> pathParams = Collections.emptyMap();

    Req(RecordedRequest recorded, Store store, Sockets sockets) {
        this.recorded = recorded;
        this.store = store;
        this.sockets = sockets;
        this.method = recorded.getMethod();
        this.url = recorded.getRequestUrl();
        this.path = "/" + String.join("/", url.pathSegments());
        Buffer raw = recorded.getBody().clone();
        String type = String.valueOf(recorded.getHeader("Content-Type"));
        if (type.contains("multipart/")) {
            body = "";
            readMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else {
            body = raw.readUtf8();
        }
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            json = JSON.parseObject(trimmed, Feature.OrderedField);
        } else {
            json = new JSONObject(true);
            if (!trimmed.isEmpty() && !trimmed.startsWith("[")) readForm(trimmed);
        }
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return url.queryParameter(name);
    }

    /** A form field (url-encoded or a multipart text part), or null. */
    public String form(String name) {
        return form.get(name);
    }

    /** The body as a JSON object (empty when the body is not one). */
    public JSONObject json() {
        return json;
    }

    /** The raw body (empty for multipart). */
    public String body() {
        return body;
    }

    /** The value of name in the query, the form or the JSON body, in that order; null when absent. */
    public String param(String name) {
        String v = query(name);
        if (v == null) v = form(name);
        if (v == null && json.get(name) != null) v = String.valueOf(json.get(name));
        return v;
    }

    public int intParam(String name, int otherwise) {
        String v = param(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    /** A {name} segment of the route. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return recorded.getHeader(name);
    }

    /** The accessToken header the app sends when logged in (BaseRequest), or null. */
    public String token() {
        return header("accessToken");
    }

    /**
     * The user the accessToken belongs to, or null: the row of "users" whose id is the userId of
     * the "sessions" row holding this token (the login area writes both).
     */
    public JSONObject user() {
        String token = token();
        if (token == null) return null;
        JSONObject session = store.first("sessions", "token", token);
        return session == null ? null : store.get("users", session.get("userId"));
    }

    public List<Upload> uploads() {
        return uploads;
    }

    /** This server's own address at the port the app asked on: http://127.0.0.1:PORT. */
    public String base() {
        return "http://127.0.0.1:" + url.port();
    }

    public int port() {
        return url.port();
    }

    private void readForm(String text) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private void readMultipart(Buffer raw, String boundary) {
        try (MultipartReader reader = new MultipartReader(raw, boundary.replace("\"", ""))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = attribute(disposition, "name");
                String fileName = attribute(disposition, "filename");
                if (fileName == null) {
                    form.put(name, part.body().readUtf8());
                } else {
                    uploads.add(new Upload(name, fileName, part.body().readByteArray()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("multipart body", e);
        }
    }

    private static String attribute(String disposition, String name) {
        for (String piece : disposition.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
