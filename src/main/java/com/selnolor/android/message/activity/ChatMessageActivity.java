/*
 * Opens a private chat from a user id, name and icon passed as Intent extras, or from a search hit
 * that carries an id and a message id. Before the layout is inflated, a FragmentFactory creates
 * ChatMessageFragment from those extras; after that, chat() finds the fragment by id and the click
 * handlers forward to it. As ImServiceHost it binds ImService once, registers the fragment's
 * message listener when the connection is up, and passes the binder or a reconnect request on to
 * the service.
 */
package com.selnolor.android.message.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.fragment.ChatMessageFragment;
import com.selnolor.android.message.listener.ChatMessageListener;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.service.ImServiceHost;
import com.selnolor.android.widget.Microphone;
import com.somi.keyborad.EmotionLayout;

/**
 * 私聊页: a private chat on a screen of its own. ChatMessageFragment carries the chat (it is the
 * layout's fragment, so its views are in place when this screen is bound); the views bound here
 * are the fragment's, and their clicks go to the fragment. The toolbar shows the other user's
 * name, and its icon opens the chat settings. The screen binds ImService for the fragment. The
 * list of BaseRecyclerViewActivity stays hidden: the fragment's list is the chat.
 */
public class ChatMessageActivity extends BaseRecyclerViewActivity implements ImServiceHost {
    /**
     * Keys of the extras read back by getFriendId, initView and the fragment factory.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_NAME = "extra_user_name";
    private static final String EXTRA_USER_ICON = "extra_user_icon";
    /**
     * ChatMessageFragment's request code for the chat settings (its RQ_REFRESH): the fragment
     * clears its list when they report cleared records.
     */
    private static final int RQ_CHAT_SETTINGS = 8765;

    LinearLayout mRoot;
    ImageView ivIcon;
    LinearLayout inputLayout;
    EditText etChat;
    TextView tvVoiceState;
    ImageView ivEmoji;
    EmotionLayout emotionLayout;
    LinearLayout llSpeakState;
    Microphone microphone;
    TextView tvTipCancel;
    LinearLayout llCutDown;
    TextView tvCutDownTip;
    Chronometer mVoiceTimer;
    TextView tvCancelState;
    TextView tvVoiceShort;
    ImageView ivVoiceBtn;
    ImageView ivMore;
    TextView tvSend;
    GridLayout moreMenu;
    TextView tvPhoto;
    TextView tvCamera;
    TextView tvBurnMsg;
    RelativeLayout rlReply;
    RelativeLayout layoutInput;
    TextView tvReply;
    LinearLayout llMultipleMenu;
    TextView tvForward;
    TextView tvMultipleDelete;
    TextView tvCancel;

    private ServiceConnection mConnection;
    private ImService.IMBinder mServerBinder;

    /**
     * The normal way in: it carries the user id, name and icon.
     */
    public static void enterChat(Context context, int userId, String name, String icon) {
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, name);
        intent.putExtra(EXTRA_USER_ICON, icon);
        context.startActivity(intent);
    }

    /**
     * From a search result: opens the chat with the user at the message found.
     */
    public static void enterChatBySearch(Context context, int userId, long msgId, String keyword) {
        // No name extra is set here, so initView leaves the title as it is and the fragment gets a
        // null name; the message id goes under the fragment's own key.
        context.startActivity(new Intent(context, ChatMessageActivity.class).putExtra(EXTRA_USER_ID, userId)
                .putExtra(ChatMessageFragment.EXTRA_MSG_ID, msgId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout's ChatMessageFragment is made for the user of this screen.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                if (ChatMessageFragment.class.getName().equals(className)) {
                    ChatMessageFragment fragment = ChatMessageFragment.newInstance(getFriendId(), getIntent().getStringExtra(EXTRA_USER_NAME));
                    // A missing message id is stored as 0.
                    fragment.getArguments().putLong(ChatMessageFragment.EXTRA_MSG_ID, getIntent().getLongExtra(ChatMessageFragment.EXTRA_MSG_ID, 0));
                    return fragment;
                }
                // Any other fragment class is built the default way.
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_message;
    }

    @Override
    protected void initView() {
        super.initView();
        String name = getIntent().getStringExtra(EXTRA_USER_NAME);
        // tvTitle may be null, and an empty or missing name leaves the title unchanged.
        if (tvTitle != null && !TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
    }

    private ChatMessageFragment chat() {
        // The fragment is looked up on each call rather than kept in a field, so the one currently
        // attached to the layout is always used.
        return (ChatMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat_message);
    }

    public int getFriendId() {
        // Returns 0 when the extra is missing.
        return getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }

    /**
     * 聊天设置 of this chat.
     */
    void onClickIcon() {
        // Started from the fragment, so the settings result goes to the fragment's
        // onActivityResult under RQ_CHAT_SETTINGS.
        chat().startActivityForResult(UserInfoActivity.createIntent(this, getFriendId()), RQ_CHAT_SETTINGS);
    }

    void onClickVoice(View view) {
        chat().onClickVoice(view);
    }

    void showMoreMenu() {
        chat().showMoreMenu();
    }

    void sendTextMessage() {
        chat().sendTextMessage();
    }

    void onPickPic() {
        chat().onPickPic();
    }

    void onPickCamera() {
        chat().onPickCamera();
    }

    void onPickFile() {
        chat().onPickFile();
    }

    void showBurnDialog() {
        chat().showBurnDialog();
    }

    void onForwardClick() {
        chat().onForwardClick();
    }

    void onDeleteMsg() {
        chat().onDeleteMsg();
    }

    void onCancelForwardClick() {
        chat().onCancelForwardClick();
    }

    void cancelReply() {
        chat().cancelReply();
    }

    @Override
    public void bindService(ChatMessageListener messageListener) {
        // A second call while bound is ignored, so the listener is registered only once.
        if (mConnection != null) {
            return;
        }
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The listener is added only once the connection is up, not when bindService
                // returns.
                mServerBinder = (ImService.IMBinder) service;
                mServerBinder.getService().addMessageListener(messageListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // This is Context.bindService with the stored connection; BIND_AUTO_CREATE starts the
        // service if it isn't running.
        bindService(new Intent(this, ImService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbindService(ChatMessageListener messageListener) {
        // Before the connection there is no service to remove the listener from, and a null
        // listener is skipped.
        if (mServerBinder != null && messageListener != null) {
            mServerBinder.getService().removeMessageListener(messageListener);
        }
        if (mConnection != null) {
            // This is Context.unbindService; clearing mConnection lets a later bindService call
            // bind again.
            unbindService(mConnection);
            mConnection = null;
        }
    }

    @Override
    public void reconnect(String url) {
        // Does nothing until the service is connected.
        if (mServerBinder != null) {
            mServerBinder.getService().reconnect(url);
        }
    }

    @Override
    public ImService.IMBinder getServerBinder() {
        // Null until onServiceConnected has run.
        return mServerBinder;
    }

    /**
     * The chat is this whole screen: there is no unread badge to update.
     */
    @Override
    public void refreshUnread() {
    }

    /**
     * The base list stays hidden, so paging and refresh have nothing to do.
     */
    @Override
    protected void loadMore() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected int setStatusBarColorInt() {
        // A white bar paired with darkFont returning true, so the status bar content stays
        // readable.
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
