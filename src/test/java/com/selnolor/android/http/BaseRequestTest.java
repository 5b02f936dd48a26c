package com.selnolor.android.http;

import static org.junit.Assert.assertEquals;

import com.selnolor.android.BuildConfig;
import com.selnolor.android.commom.constant.ErrorCode;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.mine.login.MineTestSupport;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    /**
     * Started in setUp on the app's configured port and shut down after each test.
     */
    private final MockWebServer web = new MockWebServer();
    /**
     * Written from OkHttp callback threads and read by waitFor on the test thread.
     */
    private final List<String> results = new ArrayList<>();
    /** The menu's answer; other requests (sockets of earlier tests retrying) get 404 and take nothing from it. */
    private volatile MockResponse answer;

    @Before
    public void setUp() throws Exception {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than the menu gets a 404, so only the menu request consumes the
                // current answer.
                return request.getRequestUrl().encodedPath().endsWith("/api/menu") ? answer : new MockResponse().setResponseCode(404);
            }
        });
        // Binding on the first domain's port makes the app's configured base address reach this
        // mock server.
        web.start(InetAddress.getByName("127.0.0.1"), HttpUrl.get(BuildConfig.domainUrls[0]).port());
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    /**
     * The parser passes the body string through unchanged, so onSucceed records the raw JSON.
     */
    private com.zhy.http.okhttp.request.RequestCall get() {
        return BaseRequest.get(HttpConst.ADDRESS_MENU, null, json -> json, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                results.add("ok " + result);
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("failed " + code + " " + msg);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        });
    }

    /** A GET answered with code 200 reaches onSucceed; code 100, HTTP 500 and a cancelled call reach onFailed. */
    @Test
    public void answeredSucceedsElseFails() {
        // A body code of 200 goes to onSucceed.
        answer = new MockResponse().setBody("{\"code\":200,\"data\":1}");
        get();
        MineTestSupport.waitFor(() -> results.size() == 1);
        assertEquals("ok {\"code\":200,\"data\":1}", results.get(0));

        // A body code of 100 goes to onFailed with that code and the body's message field.
        answer = new MockResponse().setBody("{\"code\":100,\"message\":\"参数错误\"}");
        get();
        MineTestSupport.waitFor(() -> results.size() == 2);
        assertEquals("failed 100 参数错误", results.get(1));

        // An HTTP 500 with no body is reported as REQUEST_ERROR with the network-failure text.
        answer = new MockResponse().setResponseCode(500);
        get();
        MineTestSupport.waitFor(() -> results.size() == 3);
        assertEquals("failed " + ErrorCode.REQUEST_ERROR + " 网络请求失败，请检查网络", results.get(2));

        // Delaying the headers by two seconds keeps the call pending, so cancel() takes effect
        // before any response and onFailed gets REQUEST_CANCELED.
        answer = new MockResponse().setBody("{\"code\":200}").setHeadersDelay(2, TimeUnit.SECONDS);
        get().cancel();
        MineTestSupport.waitFor(() -> results.size() == 4);
        assertEquals("failed " + ErrorCode.REQUEST_CANCELED + " 请求已取消", results.get(3));
    }
}
