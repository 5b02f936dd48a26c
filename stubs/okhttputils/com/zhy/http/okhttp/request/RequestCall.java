/*
 * Stand-in for OkHttpUtils' RequestCall (com.zhy.http.okhttp), written for this app: one built
 * request, with the timeouts the app sets for it, run on okhttp3. Its callback's methods are called
 * on the main thread: onBefore, then onResponse or onError (a failed, cancelled or non-2xx call),
 * then onAfter; multipart uploads report inProgress as they are written.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class RequestCall {
    private final Supplier<Request> requestSource;
    private final boolean reportsProgress;
    /**
     * Always 0 here; the library takes each call's id from its builder, so callbacks can tell
     * calls apart.
     */
    private final int id = 0;
    private long readTimeOut;
    private long writeTimeOut;
    private Request request;
    private Call call;

    public RequestCall(Supplier<Request> requestSource, boolean reportsProgress) {
        this.requestSource = requestSource;
        this.reportsProgress = reportsProgress;
    }

    /** Read timeout of this call alone, in milliseconds. */
    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    /** Write timeout of this call alone, in milliseconds. */
    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public Request getRequest() {
        return request;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        request = requestSource.get();
        OkHttpClient client = utils.getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        Request sent = request;
        if (reportsProgress && request.body() != null) {
            sent = request.newBuilder()
                    .method(request.method(), new CountingBody(request.body(), utils, callback))
                    .build();
        }
        // This stub calls the callback without a null check; the library replaces a null callback
        // with a default one that does nothing.
        callback.onBefore(request, id);
        call = client.newCall(sent);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                error(utils, callback, c, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        error(utils, callback, c, new IOException("Canceled"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        error(utils, callback, c, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    error(utils, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void error(OkHttpUtils utils, Callback callback, Call c, Exception e) {
        utils.runOnMain(() -> {
            callback.onError(c, e, id);
            callback.onAfter(id);
        });
    }

    /** The request body, counting the bytes written and reporting them to the callback. */
    private final class CountingBody extends RequestBody {
        private final RequestBody body;
        private final OkHttpUtils utils;
        private final Callback callback;

        CountingBody(RequestBody body, OkHttpUtils utils, Callback callback) {
            this.body = body;
            this.utils = utils;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        /**
         * The library returns -1 when the wrapped body's length throws; this stub lets the
         * IOException through.
         */
        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0f;
                    utils.runOnMain(() -> callback.inProgress(progress, total, id));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
