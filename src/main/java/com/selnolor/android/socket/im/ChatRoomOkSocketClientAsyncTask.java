package com.selnolor.android.socket.im;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.selnolor.android.socket.util.ReceiverUtil;
import com.selnolor.android.socket.util.SocketConst;
import com.selnolor.android.socket.util.TokenUtil;
import com.vise.log.ViseLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The match chat-room socket, on the pattern of BBOkSocketClientAsyncTask. The socket token is
 * asked for with the match as its group; text frames other than "1" are broadcast with
 * ReceiverUtil.sendBroadcast_ChatRoom, and so are "200" once connected and "201" when a close or
 * failure starts a reconnect (a new token after 1 s). cancel() closes the socket and drops the
 * instance, so the next getInstance(matchId) starts afresh.
 */
public class ChatRoomOkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    private static ChatRoomOkSocketClientAsyncTask okSocketClientAsyncTask;

    /**
     * 1000 * 60 ms = 60 s between heartbeats.
     */
    private static final long HEART_BEAT_RATE = 1000 * 60;// 心跳间隔时间

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    //聊天室（比赛）id，取 token 的 group
    private final String matchId;
    //当前连接的 token
    private String curToken;
    private volatile boolean canceled;

    private OkHttpClient client;
    private WebSocket mWebSocket;

    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null && mWebSocket != null) {
                mWebSocket.send("0");
                ViseLog.i("ChatRoom WebSocket 向后端发送心跳包 0");
            } else {
                client = null;
                initSocketClient();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private ChatRoomOkSocketClientAsyncTask(String matchId) {
        this.matchId = matchId;
    }

    /**
     * The running instance; a new one for the match when none runs.
     */
    public static ChatRoomOkSocketClientAsyncTask getInstance(String matchId) {
        if (okSocketClientAsyncTask == null) {
            okSocketClientAsyncTask = new ChatRoomOkSocketClientAsyncTask(matchId);
        }
        return okSocketClientAsyncTask;
    }

    @Override
    protected Void doInBackground(Void... params) {
        initSocketClient();
        return null;
    }

    private void initSocketClient() {
        TokenUtil.getToken(matchId, new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String url, String token) {
                curToken = token;
                initOkSocketClient(url);
            }

            @Override
            public void onFail() {
                reconnectWs();
            }
        });
    }

    private void initOkSocketClient(String url) {
        if (canceled) {
            return;
        }
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                ViseLog.d("ChatRoom WebSocket 连接成功");
                if (canceled) {
                    webSocket.close(1000, "cancel");
                    return;
                }
                mWebSocket = webSocket;
                ReceiverUtil.sendBroadcast_ChatRoom(SocketConst.CODE_CONNECTION_SUCCESS);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // "1" answers our "0" heartbeat and is not broadcast.
                if (!"1".equals(text)) {
                    ReceiverUtil.sendBroadcast_ChatRoom(text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                ViseLog.e("ChatRoom WebSocket onClosed:" + reason);
                reconnectWs();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                ViseLog.e("ChatRoom WebSocket onFailure:" + t);
                reconnectWs();
            }
        });
    }

    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        mWebSocket = null;
        if (canceled) {
            return;
        }
        ReceiverUtil.sendBroadcast_ChatRoom(SocketConst.CODE_CONNECTION_RETRY);
        mHandler.postDelayed(this::initSocketClient, 1000);
    }

    public String getCurToken() {
        return curToken;
    }

    /**
     * Sends the text while connected; nothing otherwise.
     */
    public void send(String msg) {
        if (mWebSocket != null) {
            mWebSocket.send(msg);
        }
    }

    /**
     * Stops the heartbeat and reconnects, closes the socket and drops this instance.
     */
    public void cancel() {
        canceled = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "cancel");
            mWebSocket = null;
        }
        cancel(true);
        okSocketClientAsyncTask = null;
    }
}
