/*
 * Shows a live chat room for one match: the factory packs a match id, a start time and a football
 * flag into the arguments, and onCreate reads them back. onCreateView builds the message list,
 * input bar and emoji pager; the first visible pass after that starts the chat socket service,
 * registers a broadcast receiver and requests the room notice and a page of history. Socket frames
 * reach onChatReceive, are parsed with fastjson and appended to mItems, which a MultiTypeAdapter
 * draws through three binders. Outgoing text goes through send(), which checks login, the room
 * close time and a rate window before posting through Api. Keyboard and emoji panel heights are
 * written into the bottom margins of the input bar and the list through the shared
 * heightDifference field.
 */
package com.selnolor.android.score.basketball.chat.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.ReportPopup;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.mine.activity.ReportDetailActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.chat.adapter.ChatRoomItemViewBinder;
import com.selnolor.android.score.basketball.chat.adapter.ChatRoomNoticeViewBinder;
import com.selnolor.android.score.basketball.chat.adapter.ChatRoomWelcomeViewBinder;
import com.selnolor.android.score.basketball.chat.adapter.ExpressionPagerAdapter;
import com.selnolor.android.score.basketball.chat.constant.ChatConst;
import com.selnolor.android.score.basketball.chat.entity.ChatBean;
import com.selnolor.android.score.basketball.chat.entity.ChatContent;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryRes;
import com.selnolor.android.score.basketball.chat.entity.ChatMsg;
import com.selnolor.android.score.basketball.chat.entity.ChatRoomNotice;
import com.selnolor.android.score.basketball.chat.entity.Msg;
import com.selnolor.android.score.basketball.chat.entity.Notice;
import com.selnolor.android.score.basketball.chat.util.ChatUtil;
import com.selnolor.android.score.basketball.chat.util.ExpressionUtil;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.score.basketball.chat.util.SoftKeyBoardListener;
import com.selnolor.android.score.basketball.service.ReportService;
import com.selnolor.android.socket.util.ChatRoomSocketReceiver;
import com.selnolor.android.socket.util.ChatSocketUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vise.log.ViseLog;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * @describe 聊天室
 */
public class ChatRoomFragment extends BaseMainFragment implements ChatRoomSocketReceiver.Message {

    /**
     * Public, so code outside this class can read or reset it; onSupportVisible only calls
     * initChat while it is true.
     */
    public boolean isFirstLoad;//是否第一次加载数据

    /**
     * 比赛id
     */
    private String compId;

    /**
     * 开赛时间时间戳
     */
    private long openTime;

    /**
     * Root of the inflated fr_chatroom layout; every findViewById in this class searches it, so it
     * must be set before init runs.
     */
    private View rootView;

    private Socket socketSend = null;
    private EditText mEditTextContent;
    private StringBuilder sb = new StringBuilder();
    /**
     * Stored by setMarginBottom and applied to layout_input in initView, so a value set before the
     * view exists is not lost.
     */
    private int inputLayoutBottomMargin;
    private TextView send_emoji_icon;

    private RecyclerView msgRecyclerView;

    private TextView tv_notice;
    private boolean isFootball;


    private ImageView emoji;

    /**
     * Looked up by hand in initListener rather than bound by ButterKnife; it is null until
     * initListener has run.
     */
    LinearLayout emoji_group;
    /**
     * Bound by ButterKnife.bind in onCreateView. The send_emoji_icon field found in initView and
     * sendEmojiIcon below both point at the same view id.
     */
    @BindView(R.id.delete_emj)
    ImageView deleteEmj;
    @BindView(R.id.send_emoji_icon)
    TextView sendEmojiIcon;

    private TextView input_TextView;
    private LinearLayout layout_input;

    /**
     * 是否允许发送消息
     */
    private boolean allowSend = true;

    private FrameLayout layout_listView_parent;

    private FrameLayout layout_chatRoom;

    /**
     * 发送消息频率
     */
    private int sendFrequency;
    /**
     * 最近发送的消息内容
     */
    private String content;

    /**
     * 频率 时间
     */
    private int time;
    /**
     * Non-null once initChatBroadcast has created it; initChatSocket uses that as its guard, so
     * the service start and registration happen only once per fragment instance.
     */
    private ChatRoomSocketReceiver chatRoomSocketReceiver;

    /**
     * Paging cursor sent with every history request; it starts at 0 and is then replaced by the id
     * of the first entry of the last page received.
     */
    private int id_history;
    private int pageSize = 10;

    /**
     * Backing list handed to the adapter through setItems, so every change here must be followed
     * by a matching adapter notify call. Index 0 holds the notice row added in initAdapter.
     */
    private List<Object> mItems;
    private MultiTypeAdapter adapter;

    private Handler mHandler = new Handler();
    RefreshLayout mRefreshLayout;

    /**
     * Argument key for the match start time; the other two keys are plain string literals that
     * must match between getInstance and onCreate.
     */
    public static final String EXTRA_OPEN_TIME = "EXTRA_OPEN_TIME";

    /**
     * Packs the three values into arguments so they survive recreation; onCreate reads them back
     * under the same keys.
     */
    public static ChatRoomFragment getInstance(boolean isFootball, long openTime, String compId) {

        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE", isFootball);
        bundle.putString("EXTRA_ID", compId);
        bundle.putLong(EXTRA_OPEN_TIME, openTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults (null id, 0 time, false flag); a 0 time
        // turns off the close-time check in isCloseChat.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            openTime = getArguments().getLong(EXTRA_OPEN_TIME);
            isFootball = getArguments().getBoolean("EXTRA_TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_chatroom, null);
        // Must run before init: setSendBtn writes to deleteEmj and sendEmojiIcon, and the @OnClick
        // handler is wired here.
        ButterKnife.bind(this, rootView);
        isFirstLoad = true;
        init();

        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The notice text's selected state follows visibility: set here, cleared in
        // onSupportInvisible, and also toggled by the click listener installed in setNotice.
        tv_notice.setSelected(true);

        // isFirstLoad is reset in onCreateView, so notice and history load on the first visible
        // pass after each view creation, not in onCreateView itself; socket and receiver start once.
        if (isFirstLoad) {
            isFirstLoad = false;
            initChat();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        tv_notice.setSelected(false);
    }


    /**
     * Order matters: initView must fill msgRecyclerView and mEditTextContent before initAdapter
     * and initListener use them, and the refresh layout and keyboard listener need only rootView.
     */
    private void init() {

        initRefreshLayout();
        setSoftKeyBoardListener();

        initView();

        initAdapter();
        initListener();

    }

    private void initRefreshLayout() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Pulling the list down asks the server for another history page through headerRefresh;
        // load-more at the bottom is turned off.
        mRefreshLayout.setOnRefreshListener(layout -> {
            headerRefresh();
        });

        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onChatReceive(String msgStr) {

        try {

            if ("200".equals(msgStr)) {
                initWelcome(content);
            } else if ("201".equals(msgStr)) {
            } else {

                ChatMsg chatMsg = JSON.parseObject(msgStr, ChatMsg.class);
                ChatBean chatBean = JSON.parseObject(chatMsg.getData(), ChatBean.class);
                chatMsg.setBeanData(chatBean);
                    // Frames from a blocked or reported name (as the rows show it, through
                    // ChatUtil.getPhone) are dropped before the type is looked at, so this applies
                    // to every type, including F01 and B01.
                    if (ReportService.isReport(ChatUtil.getPhone(chatBean.getUser().getNickName()))) {
                        ViseLog.d("用户已被举报，不展示TA的聊天内容");
                        return;
                    }

                // L01 and L02 frames become welcome rows: the same data string is parsed a third
                // time as WelComeMessage and tagged with the frame type so its binder can tell
                // them apart.
                if (chatMsg.getType().equals("L01") || chatMsg.getType().equals("L02")) {

                    WelComeMessage welcomeMessage = JSON.parseObject(chatMsg.getData(), WelComeMessage.class);

                    ChatUtil.getPhone(chatBean.getUser().getNickName());

                    if (welcomeMessage != null) {
                        welcomeMessage.setTextType(chatMsg.getType());
                        mItems.add(welcomeMessage);
                        notifyItemInserted();
                    }

                } else if (chatMsg.getType().equals("M01") || chatMsg.getType().equals("M02") || chatMsg.getType().equals("M03") || chatMsg.getType().equals("H01")) {

                    // M01, M02, M03 and H01 frames all become Msg rows built from the sender's
                    // display name, content, level and identity fields plus the user type.
                    String phone = ChatUtil.getPhone(chatBean.getUser().getNickName());

                    Msg msg = new Msg(phone, chatBean.getContent(), chatMsg.getType(), chatBean.getUser().getLevel(), chatBean.getUser().getLevelLogo(), chatBean.getUser().getIdentityLevel(), chatBean.getUser().getIdentityLogo());
                    msg.setUserType(chatBean.getUser().getUserType());
                    mItems.add(msg);
                    notifyItemInserted();

                } else if (chatMsg.getType().equals("F01")) {

                    // F01 closes the room and B01 mutes the user; both only change the input bar
                    // state and hint, and no row is added.
                    stopChat(true);
                } else if (chatMsg.getType().equals("B01")) {

                    noTalk(true);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Assumes the new item was appended at the end: with 6 items it notifies position 5 and
     * scrolls to it so the newest message stays visible.
     */
    private void notifyItemInserted() {
        adapter.notifyItemInserted(mItems.size() - 1);
        msgRecyclerView.scrollToPosition(mItems.size() - 1);
    }

    /**
     * 头部刷新
     */
    private void headerRefresh() {
        initChatHistory();
    }

    /**
     * 初始化聊天室
     */
    private void initChat() {

        // Socket and receiver first, then the notice, which sets the send limits and input state,
        // then the first history page.
        initChatSocket();
        initNotice();
        initChatHistory();
    }


    private void initChatSocket() {
        if (chatRoomSocketReceiver != null) {
            return;
        }
        // Starts the socket service for this match id; the stopService call in onDestroy undoes
        // it.
        ChatSocketUtil.startService(compId);
        initChatBroadcast();
    }

    private void initChatBroadcast() {

        try {

            IntentFilter filter = new IntentFilter();
            // Only broadcasts with this action reach the receiver, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts sent by other apps out.
            filter.addAction("android.receiver.action.SOCKET_MSG_CHATROOM");
            chatRoomSocketReceiver = new ChatRoomSocketReceiver();
            ContextCompat.registerReceiver(Objects.requireNonNull(getActivity()), chatRoomSocketReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            // Links the receiver back to this fragment, so onChatReceive is called for each frame
            // it accepts.
            chatRoomSocketReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onDestroy; unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered, and the catch absorbs that.
     */
    private void deleteChatBroadcast() {

        try {
            if (getActivity() != null) {
                if (chatRoomSocketReceiver != null) {
                    getActivity().unregisterReceiver(chatRoomSocketReceiver);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 欢迎
     */
    private void initWelcome(String welcomeContent) {
        // The welcome request is only sent for a logged-in user; otherwise the "200" frame has no
        // effect.
        if (!LoginService.isAutoLogin()) {
            ViseLog.i("未登录，不发送欢迎指令");
            return;
        }
        Api.requestChatRoomWelcome(isFootball, welcomeContent, compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String res) {
                ViseLog.d("欢迎消息请求: " + res);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ViseLog.d("欢迎消息请求: " + errorMsg);
            }
        });
    }


    /**
     * 发送消息
     *
     * @param msg
     */
    private void sendMsg(String msg) {

        // Every callback returns early once the base class reports the view destroyed, so a late
        // reply never touches views or shows a toast.
        Api.requestChatRoomSendMsg(isFootball, msg, compId, new RequestCallback<ChatContent>() {
            @Override
            public void onSucceed(ChatContent res) {

                if (isViewDestroyed) {
                    return;
                }
                setMsg(res);
            }

            @Override
            public void onError() {

                if (isViewDestroyed) {
                    return;
                }

                toastError();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

                if (isViewDestroyed) {
                    return;
                }

                toastCenter(errorMsg);
            }
        });
    }

    /**
     * Only a non-success code is acted on, by showing the server message; a successful send adds
     * nothing to the list here.
     */
    private void setMsg(ChatContent chatContent) {

        if (chatContent.getCode() != ResConst.RES_CODE_SUCCESS) {
            toastCenter(chatContent.getMessage());
        }

    }

    /**
     * Requests pageSize entries starting from the cursor; failures are ignored, so the refresh
     * header is only finished on success.
     */
    private void initChatHistory() {

        Api.requestChatRoomHistory(id_history, pageSize, compId, new RequestCallback<ChatHistoryRes>() {
            @Override
            public void onSucceed(ChatHistoryRes res) {

                if (isViewDestroyed) {
                    return;
                }

                setChatHistory(res);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * A null or empty page ends the refresh without touching the cursor or the list.
     */
    private void setChatHistory(ChatHistoryRes history) {

        if (history.getData() == null) {
            mRefreshLayout.finishRefresh(true);
            return;
        }

        if (history.getData().size() == 0) {
            mRefreshLayout.finishRefresh(true);
            return;
        }

        // The cursor becomes the id of the page's first entry, so the next pull asks relative to
        // that entry.
        id_history = history.getData().get(0).getId();

        List<Msg> chatMsgBeans = new ArrayList<>();
        for (int i = 0; i < history.getData().size(); i++) {

            ChatHistoryRes.DataBean bean = history.getData().get(i);

            // Entries whose display name ReportService.isReport accepts are skipped; every other
            // entry is shown as an M01 row.
            if (ReportService.isReport(ChatUtil.getPhone(bean.getUserName()))) {
                continue;
            }

            Msg chatMsgBean = new Msg(ChatUtil.getPhone(bean.getUserName()), bean.getStatementLater(), "M01", bean.getLevel(), bean.getLevelIcon(), bean.getIdentityLevel(), bean.getIdentityLogo());
            chatMsgBeans.add(chatMsgBean);
        }

        // New rows are appended after the existing ones rather than placed at the top.
        mItems.addAll(chatMsgBeans);
        // Range start is derived from the new size: with 1 notice row and 8 kept entries the size
        // becomes 9, so the range starts at 9 - 8 = 1 with count 8.
        adapter.notifyItemRangeInserted(mItems.size() - chatMsgBeans.size(), chatMsgBeans.size());

        mRefreshLayout.finishRefresh(true);
    }


    /**
     * Minutes after the start time at which sending is refused; set from the notice reply, and 0
     * turns the check off.
     */
    private int cahtCloseTime;

    private void initNotice() {

        // Failures are ignored, so without a notice reply the input stays enabled and both send
        // limits stay 0.
        Api.requestChatRoomNotice(new RequestCallback<Notice>() {
            @Override
            public void onSucceed(Notice res) {

                setNotice(res);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });

    }

    private void setNotice(Notice res) {

        // The notice message is written twice with a run of spaces between the copies.
        tv_notice.setText(res.getData().getSysRemindMsg() + "                                    " + res.getData().getSysRemindMsg());
        tv_notice.setSelected(true);
        // Tapping the notice toggles its selected state on and off.
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_notice.isSelected()) {
                    tv_notice.setSelected(false);
                } else {
                    tv_notice.setSelected(true);
                }

            }
        });

        //1允许发言
        if (res.getData().getAllowTalk() != ChatConst.CODE_ALLOW_TALK_TRUE) {

            // Any allowTalk value other than CODE_ALLOW_TALK_TRUE disables typing and the emoji
            // button.
            mEditTextContent.setEnabled(false);
            emoji.setEnabled(false);
        } else {
            mEditTextContent.setEnabled(true);
            emoji.setEnabled(true);

        }
        // A logged-out user sees the placeholder text view instead of the edit box, and tapping
        // the input bar opens the login screen; loginResult swaps them back after a successful
        // login.
        if (!LoginService.isAutoLogin()) {
            mEditTextContent.setVisibility(View.GONE);
            input_TextView.setVisibility(View.VISIBLE);
            layout_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!LoginService.isAutoLogin()) {

                        toLogin();
                    }

                }
            });

        } else {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        }

        //频率
        sendFrequency = res.getData().getSendFrequency();

        // Both limits are read by send(): sendFrequency by the rate window, cahtCloseTime by
        // isCloseChat.
        cahtCloseTime = res.getData().getCahtCloseTime();

    }

    /**
     * true mutes the user and false restores the normal hint; both change layout_input's enabled
     * state and the edit box hint.
     */
    private void noTalk(boolean click) {

        if (click) {
            layout_input.setEnabled(false);
            mEditTextContent.setHint("禁言中......");

        } else {
            layout_input.setEnabled(true);
            mEditTextContent.setHint("说点有爱的评论~");

        }
    }

    /**
     * Same shape as noTalk, with the room-closed hint.
     */
    private void stopChat(boolean isStop) {

        if (isStop) {
            layout_input.setEnabled(false);
            mEditTextContent.setHint("房间已关闭聊天");

        } else {
            layout_input.setEnabled(true);
            mEditTextContent.setHint("说点有爱的评论~");

        }
    }


    /**
     * 控制发送消息间隔时间
     */
    private void allowSendCountTime() {

        // Opens a rate window only if none is running: allowSend goes false and a background
        // thread adds one to time each second until time exceeds sendFrequency. With sendFrequency
        // 3 the loop sleeps at time 0, 1, 2 and 3, then sees 4 > 3, so sending reopens after about
        // 4 seconds; with 0 it reopens after about 1 second.
        if (allowSend) {

            allowSend = false;
            time = 0;
            new Thread(() -> {

                while (true) {
                    if (time > sendFrequency) {
                        allowSend = true;
                        break;
                    } else {
                        time++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }).start();
        }

    }

    /**
     * Minutes become milliseconds and are added to openTime, which is compared with
     * System.currentTimeMillis and so must be epoch milliseconds. With cahtCloseTime 120 the room
     * closes 7,200,000 ms after the start; if either value is 0 it never closes here.
     */
    private boolean isCloseChat() {

        boolean isCloseChat = false;

        long _cahtCloseTime = cahtCloseTime * 60 * 1000;

        if ( _cahtCloseTime != 0 && openTime != 0) {

            if (System.currentTimeMillis() > (openTime + _cahtCloseTime)) {

                isCloseChat = true;

            }

        }

        return isCloseChat;
    }

    @Override
    public void onDestroy() {
        // Undoes initChatSocket and initChatBroadcast when the fragment itself is destroyed, not
        // merely its view.
        super.onDestroy();

        ChatSocketUtil.stopService();
        deleteChatBroadcast();

    }



    /**
     * Shared bottom margin for the input bar and the list: the keyboard height, the emoji panel
     * height, or 0 when neither is shown.
     */
    int heightDifference;
    /**
     * Showing the keyboard hides the emoji panel and lifts the input bar by the keyboard height;
     * hiding it drops the margin back to 0.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                heightDifference = height;
                setEditViewMarginBottom();
                setEmojiLayoutVisibllty(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                heightDifference = 0;
                setEditViewMarginBottom();
            }
        });
    }



    /**
     * The casts require layout_input's parent to be a FrameLayout and the list's parent a
     * SmartRefreshLayout; any other parent throws ClassCastException.
     */
    final void setEditViewMarginBottom() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        layoutParams.bottomMargin = heightDifference;
        layout_input.setLayoutParams(layoutParams);
        setRecyclerViewMarginBottom();
    }

    private void setRecyclerViewMarginBottom() {
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) msgRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = heightDifference;
        msgRecyclerView.setLayoutParams(layoutParams);
    }

    private void initView() {
        layout_chatRoom = (FrameLayout) rootView.findViewById(R.id.layout_chatRoom);
        layout_listView_parent = (FrameLayout) rootView.findViewById(R.id.layout_listView_parent);
        tv_notice = (TextView) rootView.findViewById(R.id.tv_notice);
        mEditTextContent = (EditText) rootView.findViewById(R.id.input_text);
        send_emoji_icon = (TextView) rootView.findViewById(R.id.send_emoji_icon);
        msgRecyclerView = (RecyclerView) rootView.findViewById(R.id.msg_recycle_view);
        input_TextView = (TextView) rootView.findViewById(R.id.input_TextView);
        layout_input = (LinearLayout) rootView.findViewById(R.id.layout_input);

        // getActivity is dereferenced without a check, so the fragment must be attached when the
        // view is created.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The stored margin is written into the existing params object without calling
        // setLayoutParams, so it takes effect on the next layout pass.
        FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        parames.bottomMargin = inputLayoutBottomMargin;
    }

    /**
     * 设置父布局高度
     * @param height
     */
    public void setChatRoomParentHeight(int height) {
        // layout_chatRoom is only set once onCreateView has run, so a caller must wait until the
        // view exists.
        ViewGroup.LayoutParams layoutParams = layout_chatRoom.getLayoutParams();
        layoutParams.height = height;
        layout_chatRoom.setLayoutParams(layoutParams);
    }

    private void initAdapter() {

        mItems = new ArrayList<>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        msgRecyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter();
        adapter.register(ChatRoomNotice.class, new ChatRoomNoticeViewBinder());
        adapter.register(WelComeMessage.class, new ChatRoomWelcomeViewBinder());
        // A tap on a sender's name in a message row opens the block/report popup for that row.
        adapter.register(Msg.class, new ChatRoomItemViewBinder(new ChatRoomItemViewBinder.OnViewClickListener() {
            @Override
            public void onNameClick(View v, int position, String name) {
                nameClick(v, position, name);
            }
        }));

        msgRecyclerView.setAdapter(adapter);
        adapter.setItems(mItems);

        // The fixed room notice is row 0 with type 1, so socket and history rows always come after
        // it.
        ChatRoomNotice chatRoomNotice = new ChatRoomNotice();
        chatRoomNotice.setType(1);
        chatRoomNotice.setContent(ResourceUtils.getString(R.string.room_notice));
        mItems.add(0, chatRoomNotice);
        adapter.notifyItemInserted(0);

    }

    /**
     * 昵称点击
     *
     * @param view
     * @param position
     * @param name
     */
    private void nameClick(View view, int position, String name) {

        // "No see" blocks the name through ReportService.addReport and removes the tapped row;
        // "report" opens ReportDetailActivity with the name and row position, whose answer reaches
        // reportResult through onActivityResult.
        ReportPopup popup = new ReportPopup(getActivity());
        popup.setOnClickListener(new ReportPopup.OnClickListener() {
            @Override
            public void onClickNoSee() {
                popup.dismiss();
                toast("屏蔽成功");
                ReportService.addReport(name, null);
                mItems.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickReport() {
                popup.dismiss();
                Intent intent = new Intent(ChatRoomFragment.this.getActivity(), ReportDetailActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("position", position);
                startActivityForResult(intent, REQUEST_CODE_REPORT);
            }
        });
        // The popup drops below the name, shifted 32 dp to the right.
        popup.showAsDropDown(view, ResourceUtils.dp2px(32.0F), 0);
    }

    /**
     * A result of 200 removes the row at the position the report screen sent back.
     */
    private void reportResult(Intent intent) {

        int result = intent.getIntExtra("reportResult", 0);
        int position = intent.getIntExtra("position", 0);

        if (result == 200) {

            mItems.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    private void hideEmojiAndKeyBoard() {
        setEmojiLayoutVisibllty(View.GONE);
        KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
    }

    /**
     * Checks run in order: login, room close time, then the rate window. The window starts before
     * the text is read, so pressing send with an empty box also starts the wait.
     */
    private void send() {
        try{
            if (!LoginService.isAutoLogin()) {

                toLogin();
            } else {

                //结赛后不能聊天
                if (isCloseChat()) {
                    toastCenter("当前赛事禁止聊天!");
                    return;
                }

                if (!allowSend) {
                    toastCenter("发送消息间隔时间不能少于" + sendFrequency + "秒");
                    return;
                }

                allowSendCountTime();


                // Kept in the field so a later "200" frame can send it with the welcome request.
                content = mEditTextContent.getText().toString();
                if (!"".equals(content)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    String date = sdf.format(new Date());
                    sb.append(content);
                    sendMsg(sb.toString());
                    sb.delete(0, sb.length());
                    mEditTextContent.setText("");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The answer comes back through onActivityResult under REQUEST_CODE_LOGIN.
     */
    private void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, LoginConst.REQUEST_CODE_LOGIN);
    }

    private void initListener() {

        emoji_group = (LinearLayout) rootView.findViewById(R.id.emoji_group);
        emoji = (ImageView) rootView.findViewById(R.id.expression);

        //监听edittext输入
        setEditTextChangedListener();

        // Logged out opens login. Otherwise the button toggles between the emoji panel and the
        // keyboard; when the panel opens, its height is read 500 ms later, after it has been laid
        // out, and used to lift the input bar.
        emoji.setOnClickListener(v -> {
            if (!LoginService.isAutoLogin()) {

                toLogin();
            } else if (emoji_group.getVisibility() == View.GONE) {
                setEmojiLayoutVisibllty(View.VISIBLE);
                KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);

                emoji_group.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        heightDifference = emoji_group.getHeight();
                        setEditViewMarginBottom();

                    }
                }, 500);

            } else {
                setEmojiLayoutVisibllty(View.GONE);
                KeyBoardUtils.showKeyBoard(MyApp.getContext(), mEditTextContent);
            }
        });
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.vPager);
        // The emoji pages are built against the edit box, so picking an emoji edits that field
        // directly.
        List<View> listViews = ExpressionUtil.getViewList(getActivity(), mEditTextContent);
        pager.setAdapter(new ExpressionPagerAdapter(listViews));

        mEditTextContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Every editor action is consumed by returning true, but only IME_ACTION_SEND
                // sends.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                }

                return true;
            }
        });

    }

    /**
     * The emoji button's selected state mirrors whether the panel is showing.
     */
    private void setEmojiLayoutVisibllty(int visibility) {
        emoji_group.setVisibility(visibility);
        if (visibility == View.GONE) {
            emoji.setSelected(false);
        } else {
            emoji.setSelected(true);
        }
    }

    /**
     * 监听edittext输入
     */
    private void setEditTextChangedListener() {
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String content = charSequence.toString();

                setSendBtn(content);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The delete and send buttons are enabled and highlighted only while the text passes
     * StringUtils.isNotNull.
     */
    private void setSendBtn(String content) {
        if (StringUtils.isNotNull(content)) {
            deleteEmj.setSelected(true);
            sendEmojiIcon.setSelected(true);
            deleteEmj.setEnabled(true);
            sendEmojiIcon.setEnabled(true);
        } else {
            deleteEmj.setSelected(false);
            sendEmojiIcon.setSelected(false);
            deleteEmj.setEnabled(false);
            sendEmojiIcon.setEnabled(false);
        }
    }

    /**
     * On success the edit box replaces the logged-out placeholder; any other status shows a
     * failure toast.
     */
    private void loginResult(Intent data) {
        int loginStatus = data
                .getIntExtra("loginStatus", 0);
        if (loginStatus == LoginConst.CODE_SUCCESS) {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        } else {
            toast("登录失败");
        }
    }

    /**
     * Request code for the report screen, checked against the login request code in
     * onActivityResult.
     */
    private int REQUEST_CODE_REPORT = 16;

    /**
     * Only RESULT_OK replies that carry data are handled; cancelled or empty replies are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                loginResult(data);
            }
        } else if (requestCode == REQUEST_CODE_REPORT) {

            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                reportResult(data);
            }
        }
    }


    /**
     * 表情面板显示时，返回键先隐藏表情
     *
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        Log.w("onBackPressed", this.getClass().getSimpleName());

        //如果表情还显示着，点击返回键隐藏表情
        if (emoji_group.getVisibility() == View.VISIBLE) {
            // An open emoji panel consumes the back press: the panel and keyboard are hidden and
            // the bar's margin is reset to 0 here, because the keyboard-hide callback may not
            // fire.
            hideEmojiAndKeyBoard();

            heightDifference = 0;
            setEditViewMarginBottom();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    /**
     * Delete drops the last character and puts the cursor at the end: "abc" becomes "ab" with the
     * cursor at 2, and an empty box returns without changes. Send runs the same checks as the
     * keyboard send action.
     */
    @OnClick({R.id.delete_emj, R.id.send_emoji_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_emj:
                String text = mEditTextContent.getText().toString();
                String result;
                if (text.length() == 1) {
                    result = "";
                } else {
                    if (text.length() == 0) {
                        return;
                    }
                    result = text.substring(0, text.length() - 1);
                }
                mEditTextContent.setText(result);
                mEditTextContent.setSelection(result.length());

                break;
            case R.id.send_emoji_icon:

                send();

                break;
        }
    }

    /**
     * Called from outside; before the view exists the value is only stored and initView applies it
     * later, afterwards it is written straight into the current params.
     */
    public void setMarginBottom(int inputLayoutBottomMargin) {
        this.inputLayoutBottomMargin = inputLayoutBottomMargin;
        Log.w("setMarginBottom", "i");
        if (layout_input != null) {
            FrameLayout.LayoutParams parames = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
            parames.bottomMargin = this.inputLayoutBottomMargin;
        }
    }
}
