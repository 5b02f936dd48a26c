/*
 * Android service that opens a socket for the current user and shows a tip dialog when a
 * match-start live message arrives. onCreate picks a user id, asks the server for socket details,
 * and builds a WebSocketManager whose listener forwards text messages to parseMessage.
 * parseMessage acts only on text containing "GB01", shows the dialog over the current activity,
 * and lets the user jump to that live room. onDestroy sets a volatile flag and disconnects, and
 * the flag stops a late server reply from opening a new socket.
 */
package com.selnolor.android.socket;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.MatchStartMessage;
import com.selnolor.android.live.entity.SocketEntity;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.widget.MatchStartLivingTipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import okio.ByteString;

public class MatchStartService extends Service {
    private final String TAG = getClass().getSimpleName();
    WebSocketManager webSocketManager;
    /**
     * Written in onDestroy and read in the request callback; volatile so the callback sees the
     * latest value.
     */
    private volatile boolean destroyed;

    /**
     * 消息监听接口
     */
    public interface MessageListener {
        void onReceiveMessage(String message, ByteString bytes);
    }

    /**
     * 创建一个监听器
     * 监听长连接中各消息状态信息
     */
    private ChatSocketListener mListener = new ChatSocketListener() {
        @Override
        public void onMessage(ByteString bytes) {

        }

        @Override
        public void onMessage(String text) {
            Log.w(TAG, "模拟开播 onMessage");
            parseMessage(text);
        }

        @Override
        public void onClosing(int code, String reason) {

        }

        @Override
        public void onClosed(int code, String reason) {

        }

        @Override
        public void onFailure(Throwable t, Response response) {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onRetry() {

        }
    };

    private void parseMessage(String text) {
        Log.w(TAG, "模拟开播 parseMessage");
        // This is a plain substring check, so any text containing GB01 anywhere is parsed as a
        // MatchStartMessage.
        if (text.contains("GB01")) {
            Log.w(TAG, "模拟开播 parseMessage GB01");
            MatchStartMessage message = JSON.parseObject(text, MatchStartMessage.class);
            if (message != null && message.getData() != null) {
                Activity activity = MyApp.getContext().getCurrentActivity();
                // && binds tighter than ||, so the dialog is skipped in three cases: there is no
                // activity, the activity is a LiveRoomActivity already showing this room id, or
                // the float-player preference is off (it defaults to true).
                if (activity == null
                        || activity instanceof LiveRoomActivity
                        && ((LiveRoomActivity) activity).getRoomId() == message.getData().getRoomId()
                        || !SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true)) {
                    // 无当前页面、已在该直播间或关闭了悬浮播放，不弹出提示
                    Log.w(TAG, "模拟开播 parseMessage return");
                    return;
                }
                // runOnUiThread runs the block on the activity's UI thread, immediately if the
                // caller is already on it. The activity used inside is the one checked above.
                activity.runOnUiThread(() -> {
                    MatchStartLivingTipDialog dialog = new MatchStartLivingTipDialog(activity);
                    dialog.setOnClickListener(new MatchStartLivingTipDialog.OnClickListener() {
                        @Override
                        public void onClickClose() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onGoSee() {
                            // Opens the room without dismissing the dialog.
                            LiveRoomActivity.startActivity(activity, message.getData().getRoomId());
                        }
                    });
                    dialog.show();
                    dialog.setMatchInfo(ResourceUtils.getString(R.string.args_vs, message.getData().getHomeTeam(), message.getData().getGuestTeam()));
                });
            } else {
                Log.w(TAG, "模拟开播 parseMessage null");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("AppDebug", TAG + "onCreate,cmd:");
        // 0 means no user. A login record takes precedence, and the user record is used only when
        // there is no login and the record has data.
        int userId = 0;
        if (LoginService.getLogin() == null) {
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                userId = LoginService.getUser().getData().getId();
            }
        } else {
            userId = LoginService.getLogin().getUserId();
        }
        if (userId != 0) {
            Api.requestMatchStartServer(userId, new RequestCallback<SocketEntity>() {
                @Override
                public void onSucceed(SocketEntity result) {
                    if (destroyed) {
                        return;
                    }
                    webSocketManager = new WebSocketManager(result);
                    webSocketManager.setChatSocketListener(mListener);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            // With no user id, the service stops itself without opening a socket.
            stopSelf();
        }
    }

    /**
     * Returned from onBind so that bound clients get this service instance directly.
     */
    public class IMBinder extends Binder {
        public MatchStartService getService() {
            return MatchStartService.this;
        }

    }

    private final IBinder binder = new IMBinder();
    /**
     * Holds MessageListener callbacks; removeMessageListener removes only the first entry equal to
     * its argument.
     */
    private List<MessageListener> messageListeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "模拟开播  onDestroy ");
        destroyed = true;

        // Null when the server request has not yet succeeded or has failed; in that case there is
        // nothing to disconnect.
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

}
