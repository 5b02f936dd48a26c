/*
 * Keeps one OkHttp WebSocket to a URL open, sends heartbeats and reconnects with growing delays,
 * passing socket events on to a ChatSocketListener. A constructor runs init and then connect;
 * after that the listener callbacks drive everything. onOpen starts a 20 s heartbeat timer. Any
 * frame from the server clears the heartbeat failure count. onClosed and onFailure for the current
 * socket stop the heartbeat and start a backoff retry, unless disconnect() set
 * isInitiativeDisConnected. OkHttp callback threads and RxJava timer threads all read and write
 * the counters, the flag and the webSocket field.
 */
package com.selnolor.android.socket;

import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.selnolor.android.live.entity.SocketEntity;
import com.selnolor.android.mine.util.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {

    private static final String TAG = "WebSocketManager";

    /**
     * beatHeart reconnects when the count is above this value, so with no server frame in between,
     * heartbeats 1 to 6 raise it to 6 and the seventh replaces the socket.
     */
    private static final int DEFAULT_BEAT_HEART_NUM = 5;    //默认的心跳次数，超过5次失败断开重连

    /**
     * Exponent of the retry delay, 2^n seconds: n=1 waits 2 s and n=11 waits 2048 s; a value of 12
     * wraps back to 1, so the delay returns to 2 s.
     */
    private static final int MAX_RECONNECT_TIMES = 11;  //重连次数上限，超过后重置

    /**
     * Heartbeat period in seconds; the first tick also comes 20 s after the timer starts.
     */
    private static final int BEAT_HEART_INTERVAL = 20;  //20s一次的心跳


    /**
     * Set by disconnect() and cleared in onOpen and before a heartbeat reconnect. While it is true,
     * onClosed and onFailure schedule no retry.
     */
    private boolean isInitiativeDisConnected = false;//主动断开
    /**
     * Non-null while the heartbeat timer runs; startBeatHeartTimer returns early while it is set.
     */
    private Disposable disposable;//心跳的定时器
    /**
     * Pending backoff reconnect; disconnect disposes it so a scheduled retry does not reopen a
     * socket that was closed on purpose.
     */
    private Disposable retryDisposable;//重连的定时器
    /**
     * Zeroed in onOpen and raised on each close or failure of the current socket, so it counts
     * failures since the last successful open.
     */
    private int connectFailedTimes = 0;//连接失败的次数,用于计算重连间隔
    private int beatHeartFailTimes = 0;//心跳失败次数


    /**
     * The current socket; callbacks from any other socket are dropped by comparing against this
     * field, and it is null after disconnect.
     */
    private WebSocket webSocket;
    private String url;
    private Request request;
    private OkHttpClient okHttpClient;


    /**
     * 消息接口的回调
     */
    private ChatSocketListener chatSocketListener;

    /**
     * websocket监听事件
     */
    private WebSocketListener listener = new WebSocketListener() {

        // Heartbeat, failure count and flag are all reset here, so after an open the next failure
        // waits only 2 s.
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            Log.w("WebSocketListener", "onOpen:" + (response == null ? "" : response.toString()));
            startBeatHeartTimer();//开启心跳
            connectFailedTimes = 0;
            isInitiativeDisConnected = false;
            if (chatSocketListener != null) {
                chatSocketListener.onConnected();
            }

        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.w("WebSocketListener", "onMessage，String:" + text);
            beatHeartFailTimes = 0;//服务器返回消息，则重置心跳失败的次数

            // 1 是心跳，不向上传递
            if (!"1".equalsIgnoreCase(text) && chatSocketListener != null) {
                chatSocketListener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // The bytes are decoded with the platform default charset for the log only; the
            // listener gets the raw ByteString.
            Log.w("WebSocketListener", "onMessage,ByteString:" + (bytes == null ? "" : new String(bytes.toByteArray())));
            beatHeartFailTimes = 0;//服务器返回消息，则重置心跳失败的次数

            if (chatSocketListener != null) {
                chatSocketListener.onMessage(bytes);
            }

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            Log.w("WebSocketListener", "onClosing:" + code + "," + reason);

            if (chatSocketListener != null) {
                chatSocketListener.onClosing(code, reason);
            }
            // Answers the server's close with the normal code 1000 so the handshake completes;
            // onClosed then runs and decides on a retry.
            webSocket.close(1000, null);

        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.w("WebSocketListener", "onClosed:" + code + "," + reason);
            // Drops callbacks from a socket that beatHeart replaced or disconnect cleared, so an
            // old socket cannot start a second retry.
            if (webSocket != WebSocketManager.this.webSocket) {
                return;
            }

            if (chatSocketListener != null) {
                chatSocketListener.onClosed(code, reason);
            }

            stopBeatHeartTimer();
            // Raising the count here makes the first close after an open wait 2^1 = 2 s.
            connectFailedTimes++;
            if (isInitiativeDisConnected) {
                return;
            } else {
                startRetryTimer();//开启重连
            }


        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Same guard as in onClosed: failures of a replaced or cleared socket are ignored.
            if (webSocket != WebSocketManager.this.webSocket) {
                return;
            }

            if (isInitiativeDisConnected) {
                return;
            } else {


                // The type tests run most specific first; SocketTimeoutException and
                // ProtocolException are both IOExceptions, so testing IOException earlier would
                // hide them.
                Log.w("WebSocketListener", "onFailure:" + (
                        t instanceof NetworkOnMainThreadException ? "NetworkOnMainThreadException" :
                                t instanceof SocketTimeoutException ? "SocketTimeoutException" :
                                        t instanceof ProtocolException ? "ProtocolException" :
                                                t instanceof IOException ? "IOException" :
                                                        t instanceof Exception ? "Exception" :
                                                                "Throwable"));
                Log.w("WebSocketListener", "onFailure:" + t.getMessage()+","+(response == null ? "no response" : response.toString()));

                t.printStackTrace();

                if (chatSocketListener != null) {
                    chatSocketListener.onFailure(t, response);
                }

                // Without this the interval would keep sending heartbeats on the failed socket
                // until the retry replaced it.
                stopBeatHeartTimer();

                //增加重连次数
                connectFailedTimes++;
                //开始重连

                startRetryTimer();
            }

        }
    };


    /**
     * The connection starts here, so events that arrive before setChatSocketListener is called
     * reach no listener.
     */
    public WebSocketManager(SocketEntity entity) {

        init(entity.getUrl());

        connect();
    }

    public WebSocketManager(String url) {

        init(url);

        connect();
    }

    /**
     * 连接服务器
     */
    private void connect() {
        Log.w("WebSocketListener", "connect: ");
        // newWebSocket returns at once and the handshake runs in the background; its result
        // arrives as onOpen or onFailure.
        webSocket = okHttpClient.newWebSocket(request, listener);

    }

    /**
     * 初始化数据
     */
    private void init(String url) {
        this.url = url;
        Log.w("聊天服务地址", url);

        // A plain GET request, to which OkHttp adds the upgrade headers; Request.Builder.url
        // throws IllegalArgumentException for a URL without an http, https, ws or wss scheme.
        request = new Request.Builder().url(url).get().build();

        //初始化okhttp
        okHttpClient = getOkHttpClient();
    }

    /**
     * Every init builds a new client with 10 s connect, read and write timeouts.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);//连接超时
        builder.readTimeout(10, TimeUnit.SECONDS);//读取超时
        builder.writeTimeout(10, TimeUnit.SECONDS);//设置超时

        return builder.build();
    }

    /**
     * 开启定时器计时心跳
     */
    private void startBeatHeartTimer() {
        // Keeps two interval timers from running at once, which would double the heartbeat rate.
        if (disposable != null) {
            Log.w("WebSocketListener", "startBeatHeartTimer: return");
            return;
        }
        try {

            // Flowable.interval runs on the RxJava computation scheduler, so beatHeart and
            // everything it calls run on that thread.
            disposable = Flowable.interval(BEAT_HEART_INTERVAL, TimeUnit.SECONDS)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            beatHeart();
                        }
                    })
                    .subscribe();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.w("WebSocketListener", "startBeatHeartTimer: beatHeart");
    }

    /**
     * 停止定时器心跳
     */
    private void stopBeatHeartTimer() {
        // Setting the field to null lets the next startBeatHeartTimer create a new timer.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

    }

    /**
     * 发送消息后重置心跳定时器
     */
    private void resetTimer() {
        // Sending anything pushes the next heartbeat a full 20 s away, so heartbeats go out only
        // while the line is otherwise idle.
        stopBeatHeartTimer();
        startBeatHeartTimer();
    }


    /**
     * 发送心跳
     */
    private void beatHeart() {

        Log.w("WebSocketListener", "beatHeart:    服务器地址：" + url);
        // The "0" goes through sendMessage, which restarts the interval, so the next tick comes 20
        // s after this send.
        sendMessage("0");
        if (beatHeartFailTimes > DEFAULT_BEAT_HEART_NUM) {
            //大于默认重连次数
            Log.w("WebSocketListener", "beatHeart: 断开重连");
            // Callbacks of the old socket are ignored once it is replaced, so its close does not
            // also schedule a backoff retry. The listener is kept.
            disconnect(false);//关闭连接，进行重连
            stopBeatHeartTimer();
            beatHeartFailTimes = 0;//重置
            // disconnect(false) set the flag; clearing it lets a close or failure of the new
            // socket schedule backoff retries.
            isInitiativeDisConnected = false;
            connect();
        } else {
            beatHeartFailTimes++;
            Log.w("WebSocketListener", "beatHeart: 重连+1:" + beatHeartFailTimes);
        }


    }

    /**
     * 开启重连
     */
    private void startRetryTimer() {

        Log.w("WebSocketListener", "startRetryTimer: connectFailedTimes:" + connectFailedTimes);

        // For example, a count of 12 becomes 1, giving a 2 s delay.
        if (connectFailedTimes > MAX_RECONNECT_TIMES) {
            connectFailedTimes = 1;
        }


        //使用新的定时器
        retryDisposable = Flowable.timer((long) Math.pow(2, connectFailedTimes), TimeUnit.SECONDS)
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Opens a new socket with the existing request and client.
                        connect();
                    }

                    // Timer errors are dropped; no reconnect happens in that case.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // onRetry reports that a retry was scheduled, not that it has run.
        if (chatSocketListener != null) {
            chatSocketListener.onRetry();
        }


    }


    /**
     * 发送消息
     */
    private void sendMessage(String text) {
        try {
            // Skips a null socket and any text that StringUtils.isNotNull rejects; only a send
            // that goes through restarts the heartbeat timer.
            if (webSocket != null && StringUtils.isNotNull(text)) {
                Log.w("WebSocketListener", "sendMessage:send");
                webSocket.send(text);
                resetTimer();
            } else {
                Log.w("WebSocketListener", "sendMessage: not send");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送消息
     */
    public void sendMessage(ByteString bytes) {
        // Binary frames also restart the heartbeat timer, just as text sends do.
        if (webSocket != null) {
            try {
                webSocket.send(bytes);
                resetTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 断开
     */
    public void disconnect(boolean clearListener) {
        // Stops both timers first so that neither can reconnect once the socket is closed.
        stopBeatHeartTimer();
        if (retryDisposable != null) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
        Log.w("WebSocketListener", "disconnect ");
        try {
            if (webSocket != null) {
                Log.w("WebSocketListener", "disconnect close");
                webSocket.close(1000, "disconnect");
                // With the field null, the close callbacks of this socket fail the identity check
                // and schedule nothing.
                webSocket = null;
                // The listener is dropped only when a socket was open at the time of the call.
                if (clearListener) {
                    chatSocketListener = null;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when no socket existed; it stays true until the next onOpen.
        isInitiativeDisConnected = true;
        
    }



    /**
     * 重连
     */
    public void reConnect(String url) {
        // This drops the listener, so callers must call setChatSocketListener again. The flag
        // stays true until onOpen, so if the new socket fails before it opens, no retry is
        // scheduled.
        disconnect(true);//断开

        init(url);//重新初始化配置

        beatHeartFailTimes = 0;

        connect();
    }


    /**
     * 设置消息接口回调
     */
    public void setChatSocketListener(ChatSocketListener chatSocketListener) {
        this.chatSocketListener = chatSocketListener;
    }


    /**
     * 发送一个消息
     */
    public void sendOneMessage(String message) {
        if (webSocket != null) {
            Log.w("WebSocketManager", "sendOneMessage:send" + message);
            // false means OkHttp did not queue the frame, for example because the socket is
            // closing; the listener then hears onRetry.
            boolean result = webSocket.send(message);
            if (!result) {
                if (chatSocketListener != null) {
                    chatSocketListener.onRetry();
                }
            }
            Log.w("WebSocketManager", "sendOneMessage success?" + result);


        } else {
            Log.w("WebSocketManager", "sendOneMessage: not send" + message);
            if (chatSocketListener != null) {
                chatSocketListener.onRetry();
            }
        }
    }


    /**
     * 是否已连接（发送一次心跳检测）
     */
    public boolean isConnected() {

        // Sends a real heartbeat "0" without restarting the timer; true only means the frame was
        // queued, not that the server replied.
        if (webSocket == null) {
            return false;
        } else {
            return webSocket.send("0");
        }
    }


}
