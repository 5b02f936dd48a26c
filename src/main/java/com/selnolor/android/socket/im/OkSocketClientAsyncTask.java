/*
 * Keeps one live football score socket and restarts it whenever it drops. A call to execute runs
 * doInBackground, which asks TokenUtil for a "football" token; on success the callback's first
 * value becomes the socket URL for initOkSocketClient, and on failure the code goes straight to
 * reconnectWs. The listener stores the open socket in mWebSocket, which the heartbeat and the
 * reconnect path both read. A close or failure removes the heartbeat, waits one second and fetches
 * a fresh token, and the new connection then posts its own heartbeat.
 */
package com.selnolor.android.socket.im;

import android.os.AsyncTask;
import android.os.Handler;

import com.selnolor.android.socket.util.ReceiverUtil;
import com.selnolor.android.socket.util.TokenUtil;
import com.vise.log.ViseLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * The football score socket, on the pattern of BBOkSocketClientAsyncTask: lazily created single
 * instance, the URL from a "football" token, text frames other than "1" broadcast with
 * ReceiverUtil.sendBroadcast, and any close or failure fetches a new token after 1 s. The
 * heartbeat and the reconnect are broadcast too, as the texts the receivers skip.
 */
public class OkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Created on the first getInstance call and never cleared in this class, so every later call
     * returns the same object.
     */
    private static OkSocketClientAsyncTask okSocketClientAsyncTask;

    private Request request;

    private static final long HEART_BEAT_RATE = 1000 * 60;// 心跳间隔时间

    /**
     * The no-argument Handler binds to the looper of the thread that creates the instance, so
     * heartbeats run on that thread.
     */
    private Handler mHandler = new Handler();

    private OkHttpClient client;
    private WebSocket mWebSocket;

    /**
     * Each run re-posts itself, so the heartbeat repeats every 60 s until reconnectWs removes it.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.e("OkHttpClient WebSocket 心跳包检测连接状态");
            if (client != null && mWebSocket != null) {
                mWebSocket.send("0");
                ViseLog.i("OkHttpClient WebSocket 向后端发送心跳包 0");
                ReceiverUtil.sendBroadcast("OkHttpClient WebSocket 向后端发送心跳包 0");
            } else {
                // client或连接为空时，重新初始化连接
                client = null;
                // With no open socket, clearing client and fetching a new token replaces a
                // connection that never opened or was lost.
                initSocketClient();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Created lazily; later calls return the same instance.
     */
    public static OkSocketClientAsyncTask getInstance() {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new OkSocketClientAsyncTask();
        }
        return okSocketClientAsyncTask;
    }

    @Override
    protected Void doInBackground(Void... params) {
        initSocketClient();
        return null;
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private void initSocketClient() {
        getToken();
    }

    /**
     * 获取足球token
     */
    private void getToken() {
        // On success the first argument, named token, is used as the URL of the socket request.
        TokenUtil.getToken("football", new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String token, String exp) {
                initOkSocketClient(token);
            }

            @Override
            public void onFail() {
                // 尝试重连
                reconnectWs();
            }
        });
    }

    /**
     * Each call builds a new client with 5 s read and write and 10 s connect timeouts, replacing
     * the previous one, and starts the heartbeat before connecting.
     */
    public void initOkSocketClient(String token) {
        // 每隔一定的时间，对长连接进行一次心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        request = new Request.Builder()
                .url(token)
                .build();
        client.newWebSocket(request, createListener());
    }

    private WebSocketListener createListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                ViseLog.d("OkHttpClient WebSocket 连接成功:" + response.toString());
                // mWebSocket is set only here, so until the server accepts, the heartbeat finds it
                // null and starts a new token fetch instead.
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // "1" is the server's answer to the "0" heartbeat; it is logged and not broadcast.
                if ("1".equals(text)) {
                    ViseLog.d("OkHttpClient WebSocket 收到心跳包响应：" + text);
                } else {
                    // 接收到后端数据
                    ReceiverUtil.sendBroadcast(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                ViseLog.d("OkHttpClient WebSocket onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                ViseLog.e("OkHttpClient WebSocket onClosing:" + reason);
                // Replying to the server's close with the normal code 1000 lets the close finish,
                // so onClosed follows and starts the reconnect.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                ViseLog.e("OkHttpClient WebSocket onClosed:" + reason);
                // 尝试重连
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.e("OkHttpClient WebSocket onFailure:" + t);
                // 尝试重连
                reconnectWs();
            }
        };
    }

    // 尝试重连
    private void reconnectWs() {
        // Removing the pending heartbeat first means that after the reconnect only the heartbeat
        // posted by the new initOkSocketClient runs.
        mHandler.removeCallbacks(heartBeatRunnable);
        ReceiverUtil.sendBroadcast("连接断开,开启重连");
        // 开启重连
        new Thread() {
            public void run() {
                try {
                    // The 1 s wait sleeps on its own thread, so the handler's thread is not
                    // blocked, and the new token fetch then starts from that thread.
                    sleep(1000);
                    ViseLog.e("OkHttpClient WebSocket 开启重连");
                    initSocketClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
