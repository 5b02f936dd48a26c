/*
 * Holds one OkHttp WebSocket for the "chatGPT" token as a lazily created singleton AsyncTask. A
 * token from TokenUtil becomes the socket URL, a 60 s Handler heartbeat sends "0", and non-"1"
 * text frames are broadcast through ReceiverUtil. Close, failure and a failed token request call
 * reconnectWs, which posts a new token request 1 s later. cancel() sets mHandler to null, and that
 * null is the stop signal: initOkSocketClient returns early, a socket that opens later is
 * cancelled, and reconnectWs does nothing.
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

public class ChatGPTSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    private static ChatGPTSocketClientAsyncTask okSocketClientAsyncTask;

    private Request request;

    private static final long HEART_BEAT_RATE = 1000 * 60;// 心跳间隔时间

    /**
     * Set to null only by cancel; every later path checks for that null before posting.
     */
    private Handler mHandler = new Handler();

    private OkHttpClient client;
    private WebSocket mWebSocket;
    /**
     * Assigned only on the first getInstance; later calls with another id keep the first value.
     */
    private String userId;

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ViseLog.e("JWebSocketClientService  心跳包检测websocket连接状态");
            if (client != null && mWebSocket != null) {
                mWebSocket.send("0");
                ViseLog.i("OkHttpClient WebSocket 向后端发送心跳包 0");
            } else {
                // client或连接为空时，重新初始化连接
                client = null;
                // If no socket has opened yet, the heartbeat starts a new token request instead of
                // sending.
                initSocketClient();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * The id given here applies only to the first call; for example, getInstance("a") then
     * getInstance("b") returns the task holding "a".
     */
    public static ChatGPTSocketClientAsyncTask getInstance(String userId) {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new ChatGPTSocketClientAsyncTask();
            okSocketClientAsyncTask.userId = userId;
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

    /**
     * Removes the queued heartbeats and reconnects first, then nulls the handler so that the close
     * started below does not reconnect.
     */
    public void cancel() {
        ViseLog.i("聊天室Socket 取消任务");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != mWebSocket) {
            // 1000 正常关闭连接
            mWebSocket.close(1000, null);
        }
        // Clearing the singleton makes the next getInstance build a fresh task with the userId it
        // is given.
        if (okSocketClientAsyncTask != null) {
            okSocketClientAsyncTask = null;
        }
        // This is AsyncTask.cancel(boolean); true interrupts the worker thread if it is still
        // running.
        cancel(true);
    }

    private void initSocketClient() {
        getToken();
    }

    /**
     * 获取token
     */
    private void getToken() {
        TokenUtil.getToken("chatGPT", new TokenUtil.OnTokenInterface() {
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

    private void initOkSocketClient(String token) {
        // Stops a token that arrives after cancel from opening a socket.
        if (mHandler == null) {
            return;
        }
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
                ViseLog.d("OkHttpClient open:" + response.toString());
                // A handshake that finishes after cancel is torn down at once and never stored.
                if (mHandler == null) {
                    webSocket.cancel();
                    return;
                }
                mWebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if ("1".equals(text)) {
                    ViseLog.d("OkHttpClient WebSocket 收到心跳包响应：" + text);
                } else {
                    // 接收到后端数据
                    ReceiverUtil.sendBroadcast_ChatGPT(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                ViseLog.d("OkHttpClient onMessage ByteString:");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                ViseLog.e("OkHttpClient onClosing:" + reason);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // After cancel, this close still calls reconnectWs, which returns because mHandler
                // is null.
                super.onClosed(webSocket, code, reason);
                ViseLog.e("OkHttpClient onClosed:" + reason);
                // 尝试重连
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                ViseLog.e("OkHttpClient onFailure:" + t);
                // 尝试重连
                reconnectWs();
            }
        };
    }

    // 尝试重连
    private void reconnectWs() {
        // Posting on mHandler makes the 1 s delay run on the handler's thread rather than on a new
        // thread.
        if (mHandler != null) {
            mHandler.removeCallbacks(heartBeatRunnable);
            mHandler.postDelayed(() -> {
                ViseLog.e("JWebSocketClientService 开启重连");
                initSocketClient();
            }, 1000);
        }
    }
}
