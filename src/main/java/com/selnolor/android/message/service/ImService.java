/*
 * Android service that owns the chat WebSocket and fans each incoming frame out to registered
 * ChatMessageListener objects, storing chat messages and deletions in the local database.
 * onStartCommand creates the WebSocketManager from the intent's "url" extra. On connect it sends
 * an authentication frame with the access token and registers the built-in notice listener, which
 * turns new messages into in-app tips or system notifications. Clients bind through IMBinder to
 * add or remove listeners, send frames or reconnect. Socket failures, retries and server code 500
 * reach listeners as code 90001, and a LoginOutEvent closes the socket and stops the service.
 */
package com.selnolor.android.message.service;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.selnolor.android.socket.ChatSocketListener;
import com.selnolor.android.socket.WebSocketManager;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.utils.WindowUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dralario.chat.service.LoginOutEvent;
import com.selnolor.android.message.listener.ChatMessageListener;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.Message;
import com.dralario.chat.ui.chat.model.MessageCode;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.EventBusUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.NoticeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImService extends Service {

    private final String TAG = getClass().getSimpleName() + toString();

    /**
     * Built-in listener, registered in onConnected, that receives only the nine codes listed after
     * the callback. It shows each qualifying incoming message either as a tip inside the
     * foreground app or as a status-bar notification.
     */
    private ChatMessageListener messageNoticeListener = new ChatMessageListener(new ChatMessageListener.PassMessageListener() {

        @Override
        public void passMessage(int code, JsonObject json) {
            // Skip malformed, own, already popped or withdrawn messages
            if (isWrongMsg(json)
                    || json.getAsJsonPrimitive("fromId").getAsInt() == MyApp.getContext().getMyId()
                    || (json.getAsJsonPrimitive("isPop") != null && json.getAsJsonPrimitive("isPop").getAsInt() == 1)
                    || (json.getAsJsonPrimitive("messageStatus") != null && json.getAsJsonPrimitive("messageStatus").getAsInt() == 1)) {
                Log.w(TAG, "APP内或者APP外弹出通知 return");
                return;
            }
            // The payload is parsed before the remaining gates. openTip defaults to 1, so notices
            // stay on unless the preference was saved as 0, and a message whose chatType is 1
            // never produces a notice.
            ChatWindow chatWindow = new Gson().fromJson(json, ChatWindow.class);
            if (SPUtils.getInstance().getInt("openTip", 1) == 0) return;
            if (chatWindow.getChatType() == 1) return;
            // Foreground case: the tip is skipped when the inner notice preference is off, or when
            // the user already has that conversation open. That means a one-to-one chat whose
            // friend id equals fromId, or a group chat whose group id equals toId.
            if (MyApp.getContext().getCurrentActivity() != null && (!MyApp.getContext().isBackground())) {
                Activity mainActivity = MyApp.getContext().getCurrentActivity();
                if (!MMKVUtils.getBoolean("key_inner_notice_alert", true)
                        || (mainActivity instanceof ChatMessageActivity && ((ChatMessageActivity) mainActivity).getFriendId() == json.getAsJsonPrimitive("fromId").getAsInt())
                        || (mainActivity instanceof GroupChatActivity && ((GroupChatActivity) mainActivity).getGroupId() == json.getAsJsonPrimitive("toId").getAsInt())
                        || (json.getAsJsonPrimitive("messageStatus") != null && json.getAsJsonPrimitive("messageStatus").getAsInt() == 1)) {
                    Log.w(TAG, "onMessage：activity：" + mainActivity.getClass().getSimpleName());
                    return;
                }
                // The tip is built on the current activity's UI thread, from a second parse of the
                // same JSON.
                mainActivity.runOnUiThread(() -> WindowUtils.showNewTip(mainActivity, new Gson().fromJson(json, ChatWindow.class)));
            } else {
                // Background case, or no current activity: a notification opens
                // ChatMessageActivity with the sender's fromId, display name and headImg as
                // extras.
                Log.w(TAG, "onMessage：新消息推送到通知栏");
                Intent chatIntent = new Intent(MyApp.getContext(), ChatMessageActivity.class);
                chatIntent.putExtra("extra_user_id", chatWindow.getFromId());
                chatIntent.putExtra("extra_user_name", chatWindow.getDisplayName());
                chatIntent.putExtra("extra_user_icon", chatWindow.getHeadImg());
                NoticeUtils.sendNotification(MyApp.getContext(), chatWindow.getDisplayName(), Utils.getContentByChatType(chatWindow.getMsgType(), chatWindow.getContent()), chatIntent);

                PowerManager powerManager = (PowerManager) MyApp.getContext().getSystemService(POWER_SERVICE);
                // On API 20 and above, a device with the screen off is woken by a full wake lock
                // with a 1000 ms timeout. The timed acquire releases itself, so no release call is
                // needed.
                if (Build.VERSION.SDK_INT >= 20 && !powerManager.isInteractive()) {
                    Log.w(TAG, "onMessage：!screenOn");
                    PowerManager.WakeLock wl = powerManager
                            .newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, this.getClass().getName());
                    wl.acquire(1000);
                }
                KeyguardManager keyguardManager = (KeyguardManager) MyApp.getContext().getSystemService(Context.KEYGUARD_SERVICE);
                // The locked state is only logged and does not change what happens.
                if (keyguardManager.isKeyguardLocked()) {
                    Log.w(TAG, "onMessage：isKeyguardLocked");
                }
            }
        }
    }, 10000, 10001, 10027, 10028, 10029, 10030, 10031, 10035, 10036);

    /**
     * Null until startWebSocket runs and set back to null on logout or destroy, which is why the
     * public methods check it before use.
     */
    private WebSocketManager webSocketManager;

    private final IBinder binder = new IMBinder();

    /**
     * A copy-on-write list lets the dispatch loops iterate while binders add or remove listeners
     * from other threads, without ConcurrentModificationException.
     */
    private List<ChatMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public ImService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("ZhouKai", TAG + "onCreate,cmd:");
        // Needed for onLoginOut to receive LoginOutEvent, and undone in onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("ZhouKai", TAG + "onStartCommand");
        // Repeated start commands are ignored once a manager exists, so only the first usable
        // intent's url is used.
        startWebSocket(intent);
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    private void startWebSocket(Intent intent) {
        // A null intent, which Android passes when it restarts a sticky service, leaves the socket
        // unstarted until reconnect is called.
        if (webSocketManager == null && intent != null) {
            String webSocketUrl = intent.getStringExtra("url");
            startWebSocket(webSocketUrl);
        }
    }

    private void startWebSocket(String webSocketUrl) {
        // Each new manager instance needs its callbacks attached, so creation and
        // setWebSocketListener always go together here.
        webSocketManager = new WebSocketManager(webSocketUrl);
        setWebSocketListener();
    }

    private void setWebSocketListener() {
        webSocketManager.setChatSocketListener(new ChatSocketListener() {

            @Override
            public void onConnected() {
                Log.w(TAG, "onConnected");

                // The first frame after connecting authenticates the session with code 10014 and
                // the current token. The notice listener is then added; addMessageListener ignores
                // it on later reconnects because it is already present.
                webSocketManager.sendOneMessage("{\"code\":10014,\"data\":{accessToken:\"" + MyApp.getContext().getToken() + "\"}}");
                addMessageListener(messageNoticeListener);
            }

            @Override
            public void onMessage(String data) {
                Log.w(TAG, "onMessage：" + data);

                // Each text frame is parsed as a Message envelope. A null result or code 0 is
                // dropped, 500 becomes 90001 with no data, and any other code goes to listeners
                // first and to the database second.
                Message<JsonObject> message = new Gson().fromJson(data, new TypeToken<Message<JsonObject>>() {
                }.getType());
                if (message != null && message.getCode() != 0) {
                    if (message.getCode() == 500) {
                        sendMsgToListeners(90001, null);
                    } else {
                        sendMsgToListeners(message.getCode(), message.getData());
                        saveMessageToDb(message);
                    }
                }
            }

            @Override
            public void onMessage(ByteString bytes) {
                // Binary frames are only logged and never dispatched.
                Log.w(TAG, "onMessage ByteString：" + bytes);
            }

            @Override
            public void onClosing(int code, String reason) {
                Log.w(TAG, "onClosing");
            }

            @Override
            public void onClosed(int code, String reason) {
                Log.w(TAG, "onClosed,code:" + code + "; reason:" + reason);
            }

            @Override
            public void onRetry() {
                Log.w(TAG, "onRetry");
                // Retries and failures send the same 90001 signal as a server 500. onClosing and
                // onClosed send nothing.
                sendMsgToListeners(90001, null);
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                Log.w(TAG, "onFailure");
                sendMsgToListeners(90001, null);
            }
        });
    }

    /**
     * Stores the listed chat codes as ChatMessage rows and treats 10040 as a deletion; any other
     * code is not stored. The notice listener's nine codes are all among the stored ones.
     */
    private void saveMessageToDb(Message<JsonObject> message) {
        Log.w("消息总入口", message.getCode()+","+message.getData().toString());
        switch (message.getCode()) {
            case 10000:
            case 10001:
            case 10024:
            case 10025:
            case 10039:
            case 10035:
            case 10036:
            case 10037:
            case 10027:
            case 10028:
            case 10029:
            case 10030:
            case 10031:
                // The JSON payload is turned back into a string and parsed again as ChatMessage
                // before saving.
                DbController.getInstance(MyApp.getContext()).saveMessage(new Gson().fromJson(message.getData().toString(), ChatMessage.class));
                break;
            case 10040:
                Log.w("消息总入口,消息删除", message.getData().get("messageType")+"::"+message.getData().get("chatId"));
                // A 10040 deletion needs messageType, chatId and msgIds; if any is missing,
                // nothing is deleted. chatId is only checked for presence and is not used for the
                // deletion.
                if (message.getData().get("messageType") == null || message.getData().get("chatId") == null || message.getData().get("msgIds") == null) {
                    return;
                }
                String msgIds = message.getData().get("msgIds").getAsString();
                if (TextUtils.isEmpty(msgIds)) {
                    return;
                }
                // msgIds is a comma-separated list. For example "12,15" with messageType 2 leads
                // to two deleteMsgByMsgId(2, ...) calls, one for each id.
                String[] msgIdArr = msgIds.split(",");
                if (Utils.isEmpty(msgIdArr)) {
                    return;
                }
                for (String msgId : msgIdArr) {
                    DbController.getInstance(MyApp.getContext()).deleteMsgByMsgId(message.getData().get("messageType").getAsInt(), Utils.parseSafeStringToLong(msgId));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Calls every non-null listener, in list order, on the main thread.
     */
    private void sendMsgToListeners(int code, JsonObject message) {
        if (Utils.isEmpty(messageListeners)) {
            return;
        }
        // Already on the main thread: listeners run directly and synchronously.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            for (ChatMessageListener messageListener : messageListeners) {
                if (messageListener == null) {
                    continue;
                }
                messageListener.onReceiveMessage(code, message);
            }
        } else {
            // From another thread the whole loop is posted to the current activity. With no
            // current activity, the message is dropped for every listener.
            if (MyApp.getContext().getCurrentActivity() != null) {
                MyApp.getContext().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ChatMessageListener messageListener : messageListeners) {
                            if (messageListener == null) {
                                continue;
                            }
                            messageListener.onReceiveMessage(code, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Treats a message as malformed when fromId, toId or chatType is absent, or when fromImg and
     * headImg are both absent; either image field alone is enough.
     */
    private boolean isWrongMsg(JsonObject json) {
        return json.getAsJsonPrimitive("fromId") == null || json.getAsJsonPrimitive("toId") == null || json.getAsJsonPrimitive("chatType") == null || (json.getAsJsonPrimitive("fromImg") == null && json.getAsJsonPrimitive("headImg") == null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same IMBinder instance.
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.w("ZhouKai", TAG + "onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.w("ZhouKai", TAG + "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.w("ZhouKai", TAG + "onTaskRemoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w("ZhouKai", TAG + "onDestroy");
        EventBusUtils.unregister(this);
        if (webSocketManager != null) {
            // Closes the socket and clears the manager so that no later call reaches a closed
            // instance.
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    /**
     * Hands the service object itself to the client, so this binder works only for clients in the
     * same process.
     */
    public class IMBinder extends Binder {

        public ImService getService() {
            return ImService.this;
        }
    }

    public void removeMessageListener(ChatMessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    /**
     * With an existing manager it reconnects that instance to the new url and reattaches the
     * callbacks; otherwise it builds a fresh manager.
     */
    public void reconnect(String url) {
        if (webSocketManager != null) {
            webSocketManager.reConnect(url);
            setWebSocketListener();
        } else {
            startWebSocket(url);
        }
    }

    public boolean isWebSocketConnected() {
        return webSocketManager != null && webSocketManager.isConnected();
    }

    /**
     * Injects a frame locally. It goes to listeners on the caller's thread, without touching the
     * socket or database, and code 500 is not mapped to 90001 here. The string is parsed first as
     * MessageCode to reject null or code 0, then again as the full envelope.
     */
    public void sendMessage(String data) {
        if (Utils.isEmpty(messageListeners)) {
            return;
        }
        MessageCode code = new Gson().fromJson(data, MessageCode.class);
        if (code == null || code.getCode() == 0) {
            return;
        }
        Message<JsonObject> message = new Gson().fromJson(data, new TypeToken<Message<JsonObject>>() {
        }.getType());
        for (ChatMessageListener messageListener : messageListeners) {
            if (messageListener == null) {
                continue;
            }
            messageListener.onReceiveMessage(message.getCode(), message.getData());
        }
    }

    /**
     * Duplicates are detected with contains, which uses equals, so the notice listener added on
     * every connect appears only once.
     */
    public void addMessageListener(ChatMessageListener messageListener) {
        if (messageListeners.contains(messageListener)) {
            return;
        }
        messageListeners.add(messageListener);
    }

    /**
     * Frames sent before a manager exists are logged and discarded, not queued.
     */
    public void sendOneMessage(String message) {
        if (webSocketManager != null) {
            Log.w("WebSocketListener", "sendOneMessage:send" + message);
            webSocketManager.sendOneMessage(message);
        } else {
            Log.w("WebSocketListener", "sendOneMessage: not send" + message);
        }
    }

    /**
     * Runs on the main thread through EventBus. Clearing the manager before stopSelf means
     * onDestroy then has no socket left to disconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        Log.w("ZhouKai", TAG + "LoginOutEvent");
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
        }
        webSocketManager = null;
        stopSelf();
    }
}
