/*
 * Runs the chat panel of a live room. It fetches a socket address and token, opens a
 * WebSocketManager, loads chat history, and then turns each incoming socket message into list
 * rows, gift and welcome animations, mute changes or listener callbacks. Every row lives in the
 * one mixed-type items list, drawn by a MultiTypeAdapter that picks a binder by element class.
 * Socket-driven inserts are posted to the RecyclerView. Outgoing text goes through an input box
 * whose mode is held in chatType; the style setters, the TextWatcher and sendMessageToServer all
 * read and change that field. The login id captured at connect time lets a later resume detect a
 * changed login and rebuild the connection.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.dialog.CustomCommonDialog;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.guessing.bean.GuessingRes;
import com.selnolor.android.guessing.util.GuessingUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.live.entity.BallFanMoreDetail;
import com.selnolor.android.live.entity.BallFanRes;
import com.selnolor.android.live.entity.BubbleListResponse;
import com.selnolor.android.live.entity.ChatHistory;
import com.selnolor.android.live.entity.ChatHistoryResponse;
import com.selnolor.android.live.entity.ChatMessageBean;
import com.selnolor.android.live.entity.ChatMessageUser;
import com.selnolor.android.live.entity.ColorfulListResponse;
import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.live.entity.HornInfoResponse;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.SocketEntity;
import com.selnolor.android.live.entity.SystemChatTipMessage;
import com.selnolor.android.live.entity.SystemMessage;
import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.live.entity.UserBalanceBean;
import com.selnolor.android.live.entity.UserFreeMessage;
import com.selnolor.android.live.entity.UserShutUpMessage;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.liveroom.ad.GuessBannerAdapter;
import com.selnolor.android.live.subactivity.NobleStatusActivity;
import com.selnolor.android.live.viewbinder.AdBannerAdapter;
import com.selnolor.android.live.viewbinder.ChatSystemMessageViewBinder;
import com.selnolor.android.live.viewbinder.ColorfulTextViewBinder;
import com.selnolor.android.live.viewbinder.GiftMessageViewBinder;
import com.selnolor.android.live.viewbinder.RoomNoticeViewBinder;
import com.selnolor.android.live.viewbinder.RoomStateViewBinder;
import com.selnolor.android.live.viewbinder.SystemChatTipViewBinder;
import com.selnolor.android.live.viewbinder.TextChatMessageViewBinder;
import com.selnolor.android.live.viewbinder.WelComeItemViewBinder;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.message.entity.UserSpaceBean;
import com.selnolor.android.mine.activity.VoiceHistoryActivity;
import com.selnolor.android.mine.entity.ActiveNobilityResponse;
import com.selnolor.android.mine.entity.NobilityBagListBean;
import com.selnolor.android.mine.entity.NobilityBagResponse;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.chat.util.SoftKeyBoardListener;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.socket.ChatSocketListener;
import com.selnolor.android.socket.WebSocketManager;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.LogUtil;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.ColorfulBarragePopupWindow;
import com.selnolor.android.widget.InviteEventDialog;
import com.selnolor.android.widget.LiveChatUserPopup;
import com.selnolor.android.widget.RoomKeeperNotice;
import com.selnolor.android.widget.ShieldPopupWindow;
import com.selnolor.android.widget.gift.GiftAnimLayout;
import com.selnolor.android.widget.gift.GiftInputLayout;
import com.selnolor.android.widget.gift.WelcomeAnimLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.somi.keyborad.EmojiClickListener;
import com.somi.keyborad.EmotionKeyBroad;
import com.somi.keyborad.EmotionLayout;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;
import com.youqiu.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import okio.ByteString;

/**
 * Fragment whose arguments come from newInstance and whose views are bound through ButterKnife
 * annotations. It overrides the BaseFragment hooks initViews, onLazyLoad and onSecondResume. The
 * network and socket callbacks read the inherited isViewDestroyed flag before touching views.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Receives each parsed text message of types M01, M02, S05, H01 and M03, and also T01
     * messages. T01 messages reach only this listener and are never added to the chat list.
     */
    public interface ChatListener{
        void onMessage(TextChatMessage message);
    }

    /**
     * Ad banner filled by requestLiveAdv. It is hidden whenever that request fails, errors or
     * returns no data.
     */
    @BindView(R.id.ad_banner_view)
    Banner adBannerView;
    private ChatListener chatListener;

    @BindView(R.id.recyclerView_chat)
    RecyclerView mRecyclerView;
    @BindView(R.id.card_view_bottom_has_new_message)
    CardView cardViewBottomHasNewMessage;
    @BindView(R.id.tv_message_tip)
    ShapeTextView tvMessageTip;
    /**
     * Whether new rows scroll the list to its end. onScrolled clears it after an upward move of 50
     * px or more in one callback, and sets it after a downward move of more than 50 px.
     */
    private boolean mAutoScroll = true;
    private MultiTypeAdapter mAdapter;
    /**
     * Mixed list shared with mAdapter. It holds an Integer for the room notice, Strings for
     * connection state lines, and message beans. The adapter chooses a binder from each element's
     * class, so every element must be of a class registered in initViews.
     */
    private List items = new ArrayList();
    /**
     * Current socket. connect replaces it and disConnect closes it and sets it to null, so the
     * field holds at most the latest manager.
     */
    private WebSocketManager webSocketManager;
    /**
     * Token from requestChatInfo, reused by requestChatHistory and requestWelcome. It is set only
     * when that request succeeds, which is why both calls run on the path that follows it.
     */
    private String chatToken;
    /**
     * Makes requestWelcome run once per connection cycle. onSecondResume resets it when the login
     * has changed.
     */
    private boolean hasRequestWelcome = false;
    /**
     * Mute state, taken from the arguments, room info, socket B01 and D01 messages, or
     * setShutUpState. cantSpeak and refreshMessageLimit read it.
     */
    private boolean userShutUp;

    @BindView(R.id.elEmotion)
    EmotionLayout emotionLayout;
    @BindView(R.id.btn_expression)
    ImageView ivEmotion;
    @BindView(R.id.edit_chat_live_room)
    EditText editChat;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.rl_root)
    RelativeLayout mRoot;

    /**
     * Created in initViews and added to mRoot in code rather than bound by ButterKnife.
     * onDestroyView removes it and sets it to null, so the next initViews builds a fresh layer.
     */
    private GiftAnimLayout giftAnimLayout;
    private WelcomeAnimLayout welAnimLayout;
    @BindView(R.id.gift_input_layout)
    GiftInputLayout giftInputLayout;
    @BindView(R.id.marquee_view_notice)
    MarqueeView marqueeViewNotice;

    @BindView(R.id.iv_live_ai)
    ImageView ivLiveAi;
    @BindView(R.id.btn_gift)
    ImageView btnGift;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    private static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    private static final String EXTRA_ROOM_NUM = "EXTRA_ROOM_NUM";
    private static final String EXTRA_MICRO_ROOM = "extra_MICRO_ROOM";
    private static final String EXTRA_USER_SHUT_UP = "extra_user_shut_up";
    private static final String EXTRA_IS_SHOW_MSG = "extra_is_show_msg";
    private long roomId;
    private long matchId;
    private int sportType;
    private long anchorId;
    private String nickName;
    private String roomNum;
    /**
     * User id captured by connect, or -1 when logged out. loginStateChange compares it with the
     * current login to decide whether to reconnect.
     */
    private long userId = -1;
    /**
     * Gift definitions keyed by id. loadLocalGift fills the map on a background thread and
     * showGiftMessage reads it on the UI thread, so both access it inside synchronized blocks on
     * the map.
     */
    private HashMap<Integer, GiftBean> giftMap = new HashMap<>();
    /**
     * Copy of the last fetched bag list. setBagListSate marks the chosen entries and pushes the
     * list back to giftInputLayout.
     */
    private List<NobilityBagListBean> bagList = new ArrayList<>();
    private int microRoom;
    /**
     * Clicks on chat, welcome and gift rows open the user popup only when this is 1.
     */
    private int isShowMsg;

    @BindView(R.id.rl_notice)
    ConstraintLayout rlNotice;

    private String anchorNotice;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    /**
     * Set when the user closes the notice. From then on setNoticeInfo keeps the notice hidden,
     * even when setAnchorNotice delivers new text.
     */
    private boolean isCloseNotice = false;

    @BindView(R.id.cl_input_chat_layout)
    ConstraintLayout clInputChatLayout;
    @BindView(R.id.colorful_recycler)
    RecyclerView mColorfulRecycler;
    @BindView(R.id.iv_shield)
    ImageView ivShield;
    /**
     * These four flags choose the icons and label drawn by setChatTopStyle. Each style setter
     * assigns all four, so at most one of them is true after any setter runs.
     */
    private boolean showNobilityDanmu = false;//炫彩弹幕
    private boolean showNormal = false;//普通弹幕
    private boolean showHorn = false;//国王弹幕
    private boolean showColorful = false;//彩色弹幕
    //屏蔽设置
    private boolean showWelcome = true;//欢迎
    /**
     * showWelcome, this flag and showGift are the shield settings. All three default to showing,
     * are reloaded from preferences in initViews, and are written back by the shield popup.
     */
    private boolean showNobleWelcome = true;//贵族欢迎
    private boolean showGift = true;//礼物

    /**
     * Length cap that setChatTopStyle applies through an InputFilter and that onTextChanged
     * checks. It is 1000 for plain and colored text, 20 in horn mode, and 1000 plus the prefix
     * length in @ and bubble modes.
     */
    private int maxLength = 1000;
    /**
     * Prefix length below which the send button stays hidden. afterTextChanged sets it to the
     * bubble prefix length in M03 mode and to 0 otherwise.
     */
    private int minLenght = 0;

    //国王信息
    private int hornCount = 0;
    /**
     * Current outgoing message type. The style setters, the TextWatcher and sendMessageToServer
     * all branch on it, and the same codes name incoming socket messages.
     */
    private String chatType = "M01";
    private ColorfulBarragePopupWindow mBarragePopupWindow;
    private GuessingUtil guessingUtil;//悬浮窗

    //彩色弹幕
    @BindView(R.id.tv_colorful_danmu)
    TextView tvColorfulDanmu;
    @BindView(R.id.ll_colorful_layout)
    LinearLayout llColorfulLayout;
    private MultiTypeAdapter mColorfulAdapter;
    private List<ColorfulListResponse.ListBean> mColorfulList = new ArrayList<>();

    /**
     * Prefix kept at the start of the input in M03 mode. It is six characters long, and
     * sendMessageToServer strips that many before sending.
     */
    private String colorfulText = "炫彩弹幕: ";
    /**
     * Level of the chosen color. It is sent as barrageLevel in M02 mode and picks the colored icon
     * in setChatTopStyle.
     */
    private int colorfulLevel;//彩色弹幕等级

    /**
     * Remaining bubble messages for the chosen level. It is shown on the label and lowered by one
     * after each successful M03 send.
     */
    private int bubbleCount;
    private int mBubbleLevel;

    //国王switch
    @BindView(R.id.iv_chat_noble)
    ImageView ivChatNoble;
    @BindView(R.id.iv_micro_room)
    ImageView ivMicroRoom;
    @BindView(R.id.iv_colorful_state)
    ImageView ivColorfulState;
    @BindView(R.id.ll_king_horn_detail)
    LinearLayout llKingHornDetail;
    @BindView(R.id.tv_horn_count)
    TextView tvHornCount;
    @BindView(R.id.tv_to_horn_detail)
    TextView tvHornDetail;

    @BindView(R.id.iv_text_state)
    ImageView ivTextState;
    @BindView(R.id.iv_horn_state)
    ImageView ivHornState;
    @BindView(R.id.ll_chat_style)
    LinearLayout llChatStyle;

    /**
     * Lets onResume call LoginService.initUserMsg only on the first resume that happens while
     * logged in.
     */
    private boolean refreshUserInfo=true;

    /**
     * Nickname of the @ target plus a trailing space. In S05 mode the input starts with "@" +
     * atName, and the watcher and sendMessageToServer measure against that prefix.
     */
    private String atName = "";
    private long atId;

    /**
     * Text of the @ tip. messageTipClick searches only when the tip shows exactly this text.
     */
    private String hasUserAtMe = "有人@我";

    @BindView(R.id.rl_floating)
    RelativeLayout rlFloating;
    @BindView(R.id.rl_live_letter)
    RelativeLayout rlLiveLetter;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private boolean stateInserted = false;

    /**
     * Time of the last accepted send. Both sendTextMessage overloads refuse a new send within
     * LIMIT_SEND_TIME of it.
     */
    private long lastSendTime;
    /**
     * Minimum gap between sends in milliseconds. With a send at 10,000 ms, a try at 12,500 ms is
     * refused and one at 13,000 ms passes, because 3,000 is not below 3,000.
     */
    private static final int LIMIT_SEND_TIME = 3000;

    //球迷
    private final List<BallFanMoreDetail> ballFans = new ArrayList<>();
    /**
     * Adapter over the ballFans rows. getBallFanDefaultTeams fills the list and
     * ballGameFanLayoutRemoveAllViews empties it, while refreshDefaultBallFanTeams and
     * notifyItemChanged change the checked flags.
     */
    private final MultiTypeAdapter adapter_ballFan = new MultiTypeAdapter();
    /**
     * Index of the first checked team after getBallFanDefaultTeams loads. It keeps its previous
     * value when no team is checked.
     */
    private int curPosition_ballFan;

    private EmotionKeyBroad emotionKeyBroad;
    /**
     * Height of rlNotice, recorded after every socket text message and written back to the notice
     * in onConfigurationChanged.
     */
    private int mNoticeHeight;
    @BindView(R.id.ballGameFanLayout)
    FrameLayout ballGameFanLayout;


    /**
     * Packs the room, match, sport type, mute flag, anchor, room number, micro-room flag and
     * isShowMsg into arguments, which onCreate reads back with the same keys.
     */
    public static ChatFragment newInstance(long roomId, long matchId,int sportType, boolean userShutUp,String nickName,long anchorId,String roomNum,int microRoom,int isShowMsg) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_ROOM_ID, roomId);
        args.putLong(EXTRA_MATCH_ID, matchId);
        args.putInt(EXTRA_MATCH_TYPE, sportType);
        args.putBoolean(EXTRA_USER_SHUT_UP, userShutUp);
        args.putString(EXTRA_NICKNAME,nickName);
        args.putLong(EXTRA_ANCHOR_ID,anchorId);
        args.putString(EXTRA_ROOM_NUM,roomNum);
        args.putInt(EXTRA_MICRO_ROOM,microRoom);
        args.putInt(EXTRA_IS_SHOW_MSG,isShowMsg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }


    /**
     * Reads the arguments written by newInstance. Without arguments every field keeps its default,
     * for example roomId 0, userShutUp false and microRoom 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong(EXTRA_ROOM_ID);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
            sportType = getArguments().getInt(EXTRA_MATCH_TYPE);
            anchorId = getArguments().getLong(EXTRA_ANCHOR_ID);
            userShutUp = getArguments().getBoolean(EXTRA_USER_SHUT_UP);
            nickName = getArguments().getString(EXTRA_NICKNAME);
            roomNum=getArguments().getString(EXTRA_ROOM_NUM);
            microRoom=getArguments().getInt(EXTRA_MICRO_ROOM,0);
            isShowMsg=getArguments().getInt(EXTRA_IS_SHOW_MSG,0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * Builds the list adapter and binders, the emoji keyboard, the input listeners, the gift and
     * welcome animation layers and the button handlers. It then starts the notice, ad,
     * guessing-banner and horn requests. The shield setters run only after the animation layers
     * exist, because setShowGift changes giftAnimLayout directly.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        BusUtils.register(this);
        // The shield preferences default to showing. The welcome value goes straight into its
        // field, while the noble and gift values wait for setShowNobleWelcome and setShowGift
        // further down.
        boolean nobleMessage = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_noble_message", true);
        showWelcome=SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_welcome_message", true);
        boolean giftMessage = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_gift_message", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(items);
        // Integer items render as the room notice and String items as connection state lines. That
        // is why onLazyLoad adds the number 1 and the socket callbacks insert plain strings.
        mAdapter.register(Integer.class, new RoomNoticeViewBinder());
        mAdapter.register(String.class, new RoomStateViewBinder());
        mAdapter.register(SystemMessage.class, new ChatSystemMessageViewBinder());
        mAdapter.register(SystemChatTipMessage.class, new SystemChatTipViewBinder());
        WelComeItemViewBinder itemViewBinder = new WelComeItemViewBinder();
        GiftMessageViewBinder giftMessageViewBinder = new GiftMessageViewBinder();
        TextChatMessageViewBinder textChatMessageViewBinder = new TextChatMessageViewBinder();
        mAdapter.register(WelComeMessage.class, itemViewBinder);
        mAdapter.register(GiftMessageBean.class, giftMessageViewBinder);
        mAdapter.register(TextChatMessage.class, textChatMessageViewBinder);

        // A long press on another user's message turns the input into an @ reply. It stores the
        // target id and the name with a trailing space, switches chatType to S05, and lets
        // setAtUserStyle write the prefix. Nothing changes for logged-out or muted users, or for
        // presses on the user's own messages.
        textChatMessageViewBinder.setOnLongClickListener(new TextChatMessageViewBinder.OnLongClickListener() {
            @Override
            public void onLongClick(ChatMessageUser messageUser) {
                if (LoginService.isAutoLogin() && !userShutUp) {
                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        if (messageUser.getUserId() != LoginService.getUser().getData().getId()) {
                            atId = messageUser.getUserId();
                            atName = messageUser.getNickName() + " ";
                            chatType = "S05";
                            setAtUserStyle();
                        }
                    }

                }
            }

            // Opens the user popup only when isShowMsg is 1, the sender id is non-zero, the viewer
            // is logged in, getIsVip is true and the sender is not the viewer. The welcome and
            // gift binders below apply the same checks.
            @Override
            public void onShortClick(ChatMessageUser user, View v) {
                if (isShowMsg == 1) {
                    if (user != null && user.getUserId() != 0 && LoginService.isAutoLogin() && MyApp.getContext().getIsVip()) {
                        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                            if (user.getUserId() != LoginService.getUser().getData().getId()) {
                                if (user.getUserId() != 0) {
                                    showLiveUserInfoPop(user.getUserId(), user.getNickName(), v);
                                }
                            }
                        }
                    }
                }

            }
        });

        itemViewBinder.setOnItemClickListener((messageUser, v) -> {
            if (isShowMsg == 1) {
                if (messageUser != null && messageUser.getUserId() != 0 && LoginService.isAutoLogin() && MyApp.getContext().getIsVip()) {
                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        if (messageUser.getUserId() != LoginService.getUser().getData().getId()) {
                            if (messageUser.getUserId() != 0) {
                                showLiveUserInfoPop(messageUser.getUserId(), messageUser.getNickName(), v);
                            }
                        }
                    }
                }

            }
        });

        // Gift rows carry the sender id and name on the bean itself, so the popup gets getUser()
        // as the name.
        giftMessageViewBinder.setOnItemClickListener((giftMessageBean, v) -> {
            if (isShowMsg == 1) {
                if (giftMessageBean != null && giftMessageBean.getUserId() != 0 && LoginService.isAutoLogin() && MyApp.getContext().getIsVip()) {
                    if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null){
                        if (giftMessageBean.getUserId() != LoginService.getUser().getData().getId()) {
                            if (giftMessageBean.getUserId() != 0) {
                                showLiveUserInfoPop(giftMessageBean.getUserId(), giftMessageBean.getUser(), v);
                            }
                        }
                    }

                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);

        // The helper's controlShowKeyBroad hook returns cantSpeak. Besides returning true for
        // logged-out or muted users, cantSpeak shows a toast and may open the login screen.
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            protected boolean controlShowKeyBroad() {
                return cantSpeak();
            }
        };
        // Each setter returns the helper, so the root, input row, emoji panel, edit box and toggle
        // icons chain into build with the context.
        emotionKeyBroad.setRootView(mRoot).setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(editChat)
                .setSwitchButton(ivEmotion,R.drawable.icon_expression_live_room,R.drawable.live_chatroom_icon_keyboard)
                .build(getContext());

        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            // Showing the keyboard reveals the style bar and refreshes its icons with showCursor
            // false, so the keyboard is not asked to open again. It also raises the input row
            // above the other children of the root.
            @Override
            public void onShowKeyBroad() {
                //显示键盘
                llChatStyle.setVisibility(View.VISIBLE);
                setChatTopStyle(false);
                inputLayout.bringToFront();
            }

            // Hiding the keyboard hides the style bar and dismisses the bubble popup if one has
            // been created.
            @Override
            public void onHideKeyBroad() {
                //隐藏键盘
                llChatStyle.setVisibility(View.GONE);
                if (mBarragePopupWindow!=null){
                    mBarragePopupWindow.dismiss();
                }
            }

            @Override
            public void onClickBtn() {

            }

            @Override
            public void onGetHeight(int height) {

            }
        });

        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            // Deletion goes through a DEL key event, so the EditText removes what is before the
            // cursor as a backspace key would.
            @Override
            public void onRemoveEmoji() {
                //删除emoji
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString o) {
                //点击emoji
                int start = editChat.getSelectionStart();//获取光标所在位置。
                int end = editChat.getSelectionEnd();
                if (start < 0) {//若EditText失去焦点，则光标位置为-1
                    editChat.append(o);
                } else {
                    // A selection is replaced whichever way it was made. min and max order the
                    // bounds, so a selection with start 7 and end 3 replaces characters 3 to 7
                    // with the emoji.
                    editChat.getText().replace(Math.min(start, end),
                            Math.max(start, end), o, 0, o.length());
                }
            }

            @Override
            public void onSendClick() {
                //点击发送
                sendTextMessage();
            }
        });


        editChat.setOnEditorActionListener((v, actionId, event) -> {
            // Sends on IME action 4, which is EditorInfo.IME_ACTION_SEND, or on an Enter key event
            // whose action is 1, KeyEvent.ACTION_UP. The key-down event of the same press does not
            // match.
            if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == 1)) {
                //回车键发送
                sendTextMessage();
                return true;
            }
            return false;
        });
        //监听滑动事件
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only fast moves flip auto-scroll. A dy of -50 or less, toward older rows, stops
                // following new messages; a dy above 50 resumes it; moves in between leave it as
                // it is.
                if (dy <= -50) {
                    mAutoScroll = false;
                }
                if (dy > 50) {
                    mAutoScroll = true;
                }
                // Bottom test: visible extent plus offset reaching the total range means the end
                // is shown, for example 800 + 1200 >= 2000. At that point both the new-message
                // card and the @ tip are hidden.
                int scrollExtent = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                if (scrollExtent >= scrollRange) {
                    if (cardViewBottomHasNewMessage != null && cardViewBottomHasNewMessage.getVisibility() == View.VISIBLE) {
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                    if (tvMessageTip != null && tvMessageTip.getVisibility() == View.VISIBLE) {
                        tvMessageTip.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Shows any anchor notice set before the views existed and applies the current mute state
        // to the input. The keyboard listener installed next has empty callbacks.
        setNoticeInfo();
        refreshMessageLimit();

        setSoftKeyBoardListener();

        //初始化聊天样式
        setChatTopStyle(false);
        initColorfulAdapter();
        // The ad and guessing-banner requests run in parallel. The horn count is fetched only when
        // logged in and forced to 0 otherwise, so showHornDialog offers the upgrade dialog to
        // logged-out users.
        requestLiveAdv();
        requestBannerData();
        if (LoginService.isAutoLogin()) {
            getHornInfo();
        } else {
            hornCount = 0;
        }

        editChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In M03 mode the six-character prefix is restored whenever the text gets shorter
                // than six, for instance after a backspace into it. The restored text has length
                // 6, so the nested watcher call triggered by setText fails the < 6 test and stops.
                // The first five characters take one color, the rest another, and the cursor moves
                // to the end.
                if (chatType.equals("M03")) {
                    if (editChat.getText().toString().length() < 6) {
                        editChat.setText(colorfulText);
                        SpannableStringBuilder style = new SpannableStringBuilder(colorfulText);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4591fb")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        editChat.setText(style);
                        //定义光标位置
                        int position = editChat.getText().toString().length();
                        Selection.setSelection(editChat.getText(), position);
                    }
                } else if (chatType.equals("S05")) {
                    // In S05 mode, text shorter than "@" + atName falls back to plain mode and is
                    // cleared. Longer text without the intact prefix also falls back, dropping its
                    // first atName.length() characters: with atName "abc ", editing "@abc hi" into
                    // "@ac hi" leaves "hi". chatType is set to M01 before each setText, so the
                    // watcher call that setText triggers takes neither branch.
                    if (editChat.getText().toString().length() < atName.length() + 1) {
                        chatType = "M01";
                        setNormalStyle(false, true);
                    } else {
                        if (!editChat.getText().toString().contains("@" + atName)) {
                            String message = editChat.getText().toString();
                            chatType = "M01";
                            setNormalStyle(false, false);
                            editChat.setText(message.substring(atName.length()));
                        }
                    }
                }
                // The LengthFilter from setChatTopStyle blocks longer input, so this toast appears
                // once the text reaches maxLength. The horn-mode message matches that mode's cap
                // of 20.
                if (editChat.getText().toString().length() >= maxLength) {
                    if (chatType.equals("H01")) {
                        ToastUtils.show("最多输入20个字哦");
                    } else {
                        ToastUtils.show("最多输入1000个字哦");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button replaces the gift button once the trimmed text is longer than
                // minLenght. In M03 mode the bare prefix trims to five characters, below 6, so it
                // never shows send alone; one typed character makes seven and does. When send is
                // hidden, the gift button returns only if MenuUtil.displayGift allows it.
                if (chatType.equals("M03")) {
                    minLenght = colorfulText.length();
                } else {
                    minLenght = 0;
                }
                if (editChat.getText().toString().trim().length() > minLenght) {
                    tvSendMessage.setVisibility(View.VISIBLE);
                    btnGift.setVisibility(View.INVISIBLE);
                } else {
                    tvSendMessage.setVisibility(View.GONE);
                    if (MenuUtil.displayGift()) {
                        btnGift.setVisibility(View.VISIBLE);
                    } else {
                        btnGift.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // The gift layer gets a 35dp top margin, and a 6dp elevation on API 21 and later, where
        // setElevation exists. The second addView argument is the child index: MATCH_PARENT equals
        // -1, which appends the layer as the last child.
        if (giftAnimLayout == null) {
            giftAnimLayout = new GiftAnimLayout(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                giftAnimLayout.setElevation(ResourceUtils.dp2px(6));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(35), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mRoot.addView(giftAnimLayout, ViewGroup.LayoutParams.MATCH_PARENT, layoutParams);
        }
        // The welcome layer fills the root below a 10dp top margin. It is then brought to the
        // front of its parent, so it draws over the gift layer added just before it.
        if (welAnimLayout == null) {
            welAnimLayout = new WelcomeAnimLayout(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                welAnimLayout.setElevation(ResourceUtils.dp2px(6));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(10), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mRoot.addView(welAnimLayout, ViewGroup.LayoutParams.MATCH_PARENT, layoutParams);
            welAnimLayout.getParent().bringChildToFront(welAnimLayout);
        }

        giftInputLayout.setOnSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onSendGift(GiftBean gift) {
                sendGift(gift);
            }

            // A bag entry of type 1 is activated on the server first and marked as chosen only on
            // success; other types are marked at once. Type 3 also loads its count and level and
            // switches to bubble mode. Type 4 closes the gift panel and switches to horn mode.
            @Override
            public void onChangeBag(NobilityBagListBean bagListBean) {
                if (bagListBean.getType() == 1) {
                    activeNobility(bagListBean);
                } else {
                    setBagListSate(bagListBean);
                }

                if (bagListBean.getType() == 3) {//炫彩弹幕
                    bubbleCount = bagListBean.getNumber();
                    mBubbleLevel=bagListBean.getBubbleLevel();
                    setBubbleStyle();
                }

                if (bagListBean.getType() == 4) {//国王
                    giftInputLayout.setVisibility(View.GONE);
                    setKingStyle();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });

        //控制弹窗
        setShowNobleWelcome(nobleMessage);
        // setShowGift changes giftAnimLayout's visibility directly and relies on the layer created
        // above. setShieldState then picks the shield icon from the three flags.
        setShowGift(giftMessage);
        setShieldState();

        if (MenuUtil.displayAiMatch()){
            ivLiveAi.setVisibility(View.VISIBLE);
        }else {
            ivLiveAi.setVisibility(View.GONE);
        }

        if (MenuUtil.displayGift()){
            btnGift.setVisibility(View.VISIBLE);
        }else {
            btnGift.setVisibility(View.INVISIBLE);
        }

        // The noble button opens NobleStatusActivity for this room and anchor when logged in, and
        // the login screen otherwise.
        ivChatNoble.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                NobleStatusActivity.enterActivity(getActivity(),roomId,anchorId,nickName);
            } else {
                LoginActivity.enterLogin(getActivity());
            }
        });

        tvHornDetail.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                VoiceHistoryActivity.enterActivity(getContext());
            } else {
                LoginActivity.enterLogin(getActivity());
            }
        });

        // The send text button uses the same checks as the Enter key and the emoji panel's send.
        tvSendMessage.setOnClickListener(v -> sendTextMessage());

    }
    private List<GuessingRes.DataBean> guessList = new ArrayList<>();
    private GuessBannerAdapter bannerAdapter;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Fetches the guessing banner config. On each success it replaces guessList, builds a new
     * adapter and attaches the click handler; failures leave the banner as it was.
     */
    private void requestBannerData() {
        Api.getGuessingConfig(new RequestCallback<GuessingRes>() {
            @Override
            public void onSucceed(@Nullable GuessingRes bean) {
                if(!guessList.isEmpty())
                    guessList.clear();

                guessList.addAll(bean.getData());
                bannerAdapter = new GuessBannerAdapter(guessList);
                banner.setAdapter(bannerAdapter);
                initBannerListener();
            }

            @Override
            public void onFailed(int code, @Nullable String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Entries of type 2 open the invite dialog through showLottoDialog; any other type opens
     * GuessingActivity with the entry's URL. Must run after bannerAdapter is assigned, as
     * requestBannerData does.
     */
    private void initBannerListener() {
        bannerAdapter.setOnBannerClick(new GuessBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(GuessingRes.DataBean data) {
                if (data.getType() == 2){
                    showLottoDialog();
                }else {
                    GuessingActivity.enter(getContext(), data.getUrl());
                }
            }
        });
    }

    /**
     * Horizontal list of color options backed by mColorfulList, which getColorfulListInfo fills on
     * demand.
     */
    private void initColorfulAdapter() {
        LayoutUtil.setLinearLayoutHorizontal(mColorfulRecycler);
        mColorfulAdapter = new MultiTypeAdapter();
        ColorfulTextViewBinder mColorfulTextViewBinder = new ColorfulTextViewBinder();
        mColorfulAdapter.register(ColorfulListResponse.ListBean.class, mColorfulTextViewBinder);
        mColorfulAdapter.setItems(mColorfulList);
        mColorfulRecycler.setAdapter(mColorfulAdapter);
        mColorfulTextViewBinder.setOnItemClickListener(bean -> {
            if (LoginService.isAutoLogin()) {
                // A color with level 0 is open to any logged-in user. A non-zero level needs the
                // user's nobility level to be at least that level, so a level 3 color chosen by a
                // level 2 user only shows a toast. Missing user or nobility data counts as too
                // low.
                if (bean.getBarrageLevel()!=0){
                    if (LoginService.getUser()==null||LoginService.getUser().getData()==null||LoginService.getUser().getData().getNobility()==null||LoginService.getUser().getData().getNobility().getNobilityLevel()<bean.getBarrageLevel()){
                        ToastUtils.showCenter(bean.getBarrageName() + "专享彩色弹幕!");
                        return;
                    }
                }
                // setNormalStyle(true, true) resets the input text color to the default and clears
                // the box, so the chosen color has to be applied after it.
                colorfulLevel=bean.getBarrageLevel();
                chatType = "M02";
                setNormalStyle(true, true);
                editChat.setTextColor(Color.parseColor(bean.getColor()));
            } else {
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(getContext());
            }
        });
    }


    /**
     * y is the distance from the row's top to the bottom of the screen. With more than 100dp
     * below, the popup drops under the view, shifted 45dp right and 20dp up, with arrow state
     * true. Otherwise it sits above the row, its bottom 10dp over the row's top.
     */
    private void showLiveUserInfoPop(int chatUserId, final String userName, View view) {
        LiveChatUserPopup popup = new LiveChatUserPopup(getContext(), new LiveChatUserPopup.OnMenuClickListener() {
            @Override
            public void userInfo() {
                checkUserHasPage(userName);
            }

            @Override
            public void chatMessage() {
                checkUserHasChatId(userName);
            }
        });

        int[] locationOfScr = new int[2];
        view.getLocationOnScreen(locationOfScr);
        int y = ResourceUtils.getScreenHeight() - locationOfScr[1];

        if (y > ResourceUtils.dp2px(100)) {
            popup.setArrowState(true);
            popup.showAsDropDown(view, ResourceUtils.dp2px(45), -(ResourceUtils.dp2px(20)));
        } else {
            popup.setArrowState(false);
            popup.showAtLocation(view, Gravity.NO_GRAVITY, ResourceUtils.dp2px(45), locationOfScr[1] - popup.getPopupHeight() - ResourceUtils.dp2px(10));
        }
    }

    /**
     * Resolves a nickname to a mobile number, then that number to an active id, and opens
     * ChatMessageActivity with the id. A failure, error, null result or empty mobile at either
     * step shows the same toast.
     */
    private void checkUserHasChatId(String userName) {
        Api.queryUserMobileByName(userName, new RequestCallback<UserInfo>() {
            @Override
            public void onSucceed(UserInfo bean) {
                if (bean == null || TextUtils.isEmpty(bean.getMobile())) {
                    ToastUtils.show(R.string.toast_other_no_this_func);
                    return;
                }

                Api.queryUserActiveIdByMobile(bean.getMobile(), new RequestCallback<Integer>() {
                    @Override
                    public void onSucceed(@Nullable Integer bean) {
                        if (bean == null) {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                            return;
                        } else {
                            ChatMessageActivity.enterChat(getContext(), bean, userName, null);
                        }
                    }

                    @Override
                    public void onFailed(int code, @Nullable String message) {
                        ToastUtils.show(R.string.toast_other_no_this_func);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show(R.string.toast_other_no_this_func);
                    }
                });
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }
        });
    }

    /**
     * Resolves the nickname to a mobile number and asks for that user's space. A non-null space
     * opens UserDetailActivity by name; every other outcome shows the same toast as
     * checkUserHasChatId.
     */
    private void checkUserHasPage(String userName) {
        Api.queryUserMobileByName(userName, new RequestCallback<UserInfo>() {
            @Override
            public void onSucceed(UserInfo bean) {
                if (bean == null || TextUtils.isEmpty(bean.getMobile())) {
                    ToastUtils.show(R.string.toast_other_no_this_func);
                    return;
                }
                Api.requestUserSpaceByMobile(bean.getMobile(), new RequestCallback<UserSpaceBean>() {
                    @Override
                    public void onSucceed(@Nullable UserSpaceBean bean) {
                        if (bean == null) {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                            return;
                        }
                        UserDetailActivity.enterByName(getContext(), userName, "");
                    }

                    @Override
                    public void onFailed(int code, @Nullable String message) {
                        ToastUtils.show(R.string.toast_other_no_this_func);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show(R.string.toast_other_no_this_func);
                    }
                });
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }
        });
    }

    //设置聊天顶部样式
    private void setChatTopStyle(boolean showCursor) {
        //文字样式
        if (showNormal) {
            ivTextState.setImageResource(R.drawable.icon_chat_nor_bubble);
        } else {
            ivTextState.setImageResource(R.drawable.icon_chat_select_bubble);
        }

        //彩色弹幕
        if (showColorful) {
            ivColorfulState.setImageResource(Utils.getColorfulLevelIconId(colorfulLevel));
        } else {
            ivColorfulState.setImageResource(R.drawable.icon_chat_colorful);
        }
        //喇叭
        if (showHorn) {
            ivHornState.setImageResource(R.drawable.icon_chat_select_horn);
        } else {
            ivHornState.setImageResource(R.drawable.icon_chat_nor_horn);
        }

        // The bubble label shows the level text followed by "x" and the remaining count, for
        // example "x3" with three left. The success path in sendMessageToServer refreshes the same
        // label after each bubble send.
        if (showNobilityDanmu) {
            tvColorfulDanmu.setBackgroundResource(Utils.getBubbleColorfulBgId(mBubbleLevel));
            tvColorfulDanmu.setText(Utils.getBubbleColorfulTextLevel(mBubbleLevel) + "x" + bubbleCount);
        } else {
            tvColorfulDanmu.setText("炫彩弹幕");
            tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        }


        // Passing true opens the keyboard. The keyboard-shown callback calls this method again
        // with false, so the keyboard is not reopened.
        if (showCursor) {
            emotionKeyBroad.showKeyboard();
        }

        // The cap is built from the current maxLength, so every style setter assigns maxLength
        // before calling this method. setFilters replaces any earlier filter array.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editChat.setFilters(filters);
    }

    /**
     * Plain or colored mode. It clears the other mode flags, resets the panel colors and the input
     * text color, optionally empties the box, restores the 1000 cap and redraws with the keyboard
     * open. Callers set chatType themselves.
     */
    private void setNormalStyle(boolean isColorfulBarrage, boolean clearMessage) {
        showNobilityDanmu = false;
        showHorn = false;
        showNormal = !isColorfulBarrage;
        this.showColorful = isColorfulBarrage;

        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        llKingHornDetail.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        if (clearMessage) {
            editChat.setText("");
        }
        maxLength = 1000;
        setChatTopStyle(true);
    }

    private void setAtUserStyle() {
        showNobilityDanmu = false;
        showHorn = false;
        showNormal = false;
        showColorful = false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        llKingHornDetail.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setText("@" + atName);
        SpannableStringBuilder style = new SpannableStringBuilder("@" + atName);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4372E3")), 0, atName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), atName.length(), style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        editChat.setText(style);
        //定义光标位置
        int position = editChat.getText().toString().length();
        Selection.setSelection(editChat.getText(), position);
        maxLength = 1000 + style.length();
        setChatTopStyle(true);
    }

    /**
     * Horn mode. It sets chatType to H01 itself, shows the horn panel with hornCount, switches to
     * the horn background colors, empties the input and caps it at 20 characters.
     */
    private void setKingStyle() {
        chatType = "H01";
        showNobilityDanmu = false;
        showHorn = true;
        showNormal = false;
        showColorful = false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        llKingHornDetail.setVisibility(View.VISIBLE);
        tvHornCount.setText(String.valueOf(hornCount));
        llChatStyle.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F1DFCC));
        inputLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FFFAEE));
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room_horn);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        editChat.setText("");
        maxLength = 20;
        setChatTopStyle(true);
    }

    /**
     * Bubble mode. chatType becomes M03 before the prefix is written, so the watcher call
     * triggered by setText sees six characters and leaves them. The cap becomes 1000 + 6 = 1006,
     * keeping 1000 characters for the message after the prefix.
     */
    private void setBubbleStyle() {
        chatType = "M03";
        showNobilityDanmu = true;
        showHorn = false;
        showColorful = false;
        showNormal=false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.white));
        llKingHornDetail.setVisibility(View.GONE);
        llColorfulLayout.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        editChat.setText(colorfulText);
        SpannableStringBuilder style = new SpannableStringBuilder(editChat.getText().toString());
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4591fb")), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        editChat.setText(style);

        //定义光标位置
        int position = editChat.getText().toString().length();
        Selection.setSelection(editChat.getText(), position);
        maxLength = 1000 + style.length();
        setChatTopStyle(true);
    }

    /**
     * Searches from the newest row backward for an S05 message whose atId is the current user,
     * scrolls to it and hides the tip. With no match the tip stays visible.
     */
    @OnClick(R.id.tv_message_tip)
    public void messageTipClick() {
        if (tvMessageTip.getText().toString().equals(hasUserAtMe)) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i) instanceof TextChatMessage) {
                    TextChatMessage message = (TextChatMessage) items.get(i);
                    if (message.getTextType().equals("S05") && LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        if (LoginService.getUser().getData().getId() == message.getAtId()) {
                            mRecyclerView.scrollToPosition(i);
                            tvMessageTip.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps to the last row and hides the card. With an empty list nothing happens.
     */
    @OnClick(R.id.card_view_bottom_has_new_message)
    protected void hasNewMessage() {
        if (items.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            if (cardViewBottomHasNewMessage != null) {
                cardViewBottomHasNewMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires login, then fetches the user's bubble list; a missing or empty list only shows a
     * toast. Each success builds a new popup, stored in mBarragePopupWindow so hiding the keyboard
     * can dismiss it.
     */
    @OnClick(R.id.tv_colorful_danmu)
    public void showBarragePopup() {
        if (!LoginService.isAutoLogin()){
            LoginActivity.enterLogin(getActivity());
            return;
        }
        Api.getBubbleList(new RequestCallback<BubbleListResponse>() {
            @Override
            public void onSucceed(@Nullable BubbleListResponse response) {
                if (response==null||Utils.isEmpty(response.getList())){
                    ToastUtils.show("您还没有炫彩弹幕");
                    return;
                }

                mBarragePopupWindow=new ColorfulBarragePopupWindow(getActivity(),response.getList());
                final int[] p = new int[2];
                int offsetX;
                int offsetY;
                tvColorfulDanmu.getLocationInWindow(p); //获得坐标位置
                offsetX = p[0];
                offsetY = p[1];
                // The popup's x is 10dp right of the button. Its y is the button top minus the
                // popup height plus (10 + 10 per entry) dp, for example 40dp lower with three
                // entries.
                mBarragePopupWindow.showAtLocation(tvColorfulDanmu, Gravity.NO_GRAVITY, offsetX+ResourceUtils.dp2px(10), offsetY-mBarragePopupWindow.getPopupHeight()+ResourceUtils.dp2px(10+response.getList().size()*10));
                mBarragePopupWindow.setOnCheckListener(new ColorfulBarragePopupWindow.OnBtnClickListener() {
                    // Choosing an entry loads its level and count into the fields that
                    // setBubbleStyle reads, and only then calls it.
                    @Override
                    public void onItemClick(BubbleListResponse.ListBean bean) {
                        mBubbleLevel=bean.getBubbleLevel();
                        bubbleCount=bean.getBubbleNum();
                        setBubbleStyle();
                        mBarragePopupWindow.dismiss();
                    }

                    // Cancelling sets chatType back to M01 and returns to plain mode with an empty
                    // box.
                    @Override
                    public void onCancelUse() {
                        chatType="M01";
                        setNormalStyle(false,true);
                        mBarragePopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)){
                    ToastUtils.show(message);
                }else {
                    ToastUtils.show("获取炫彩弹幕列表失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("获取炫彩弹幕列表失败");
            }
        });
    }

    /**
     * Any mode returns to plain text here, and the box is cleared.
     */
    @OnClick(R.id.iv_text_state)
    protected void showNormalStyle() {
        chatType = "M01";
        setNormalStyle(false, true);
    }

    /**
     * Logged-in users fetch the color list only while the panel is hidden, so tapping again while
     * it is open does not reload it.
     */
    @OnClick(R.id.iv_colorful_state)
    protected void showColorfulRecycler() {
        if (LoginService.isAutoLogin()) {
            if (llColorfulLayout.getVisibility() != View.VISIBLE) {
                getColorfulListInfo();
            }
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    /**
     * With horns left, the input switches to horn mode at once. Otherwise a dialog offers the
     * noble page, which still checks login before opening it.
     */
    @OnClick(R.id.iv_horn_state)
    protected void showHornDialog() {
        if (hornCount > 0) {
            setKingStyle();
        } else {
            CustomCommonDialog customDialog = new CustomCommonDialog(getContext(),
                    R.layout.dialog_open_king_layout,
                    new int[]{R.id.iv_close, R.id.btn_open_king},
                    R.style.input_dialog, true);
            customDialog.show();

            customDialog.setOnCenterItemClickListener(new CustomCommonDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(CustomCommonDialog dialog, View view) {
                    switch (view.getId()) {
                        case R.id.btn_open_king:
                            dialog.dismiss();
                            if (LoginService.isAutoLogin()) {
                                NobleStatusActivity.enterActivity(getActivity(), roomId, anchorId, nickName);
                            } else {
                                LoginActivity.enterLogin(getActivity());
                            }
                            break;
                        case R.id.iv_close:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        }
    }

    /**
     * mColorfulList is emptied before the request and only refilled, redrawn and shown on a
     * non-empty reply. Failures toast the server message or a fallback text.
     */
    private void getColorfulListInfo() {
        mColorfulList.clear();
        Api.getBarrageTextList(new RequestCallback<ColorfulListResponse>() {
            @Override
            public void onSucceed(@Nullable ColorfulListResponse response) {
                if (response==null||Utils.isEmpty(response.getList())){
                    return;
                }
                mColorfulList.addAll(response.getList());
                mColorfulAdapter.notifyDataSetChanged();
                llColorfulLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                }else {
                    ToastUtils.show("获取彩色弹幕列表失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("获取彩色弹幕列表失败");
            }
        });
    }

    /**
     * The AI assistant opens only for logged-in users; others get a toast and the login screen.
     */
    @OnClick(R.id.iv_live_ai)
    public void onLiveAi() {
        if (LoginService.isAutoLogin()) {
            startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
        } else {
            ToastUtils.showCenter("请先登录");
            LoginActivity.enterLogin(getContext());
        }
    }

    @OnClick(R.id.iv_close)
    public void onLetterAnchor() {
        rlLiveLetter.setVisibility(View.GONE);
    }

    /**
     * Opening the gift panel needs login. It first removes the fan-team layout and hides the
     * keyboard, then refreshes the balance and bags and brings the gift animation layer to the
     * front of its parent.
     */
    @OnClick(R.id.btn_gift)
    void onClickGift() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        ballGameFanLayoutRemoveAllViews();
        emotionKeyBroad.hideKeyBroad();
        giftInputLayout.setVisibility(View.VISIBLE);
        requestMyCoin();
        getNobilityBagList();
        if (giftAnimLayout != null)
            giftAnimLayout.getParent().bringChildToFront(giftAnimLayout);

    }

    /**
     * A null balance or ticket counts as 0. The values are written into the cached user, which is
     * saved as JSON and refreshed for auto login, and the balance goes to the gift panel. The
     * update runs on the UI thread and is skipped when there is no activity.
     */
    public void requestMyCoin() {
        Api.getUserBalances(new RequestCallback<UserBalanceBean>() {
            @Override
            public void onSucceed(@Nullable UserBalanceBean userBalanceBean) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (userBalanceBean != null) {
                        Double balance=0D;
                        Double ticket=0D;
                        if (userBalanceBean.getBalance()!=null){
                            balance=userBalanceBean.getBalance();
                        }
                        if (userBalanceBean.getTicket()!=null){
                            ticket=userBalanceBean.getTicket();
                        }

                        UserRes user=LoginService.getUser();
                        if (user!=null&&user.getData()!=null){
                            user.getData().setBalance(balance);
                            user.getData().setTicket(ticket);
                            LoginService.saveUser(JSON.toJSONString(user));
                            LoginService.updateAutoLogin(user.getData().getId());
                        }

                        giftInputLayout.setCoin(balance);
                    }
                });
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Stores the user's horn count for showHornDialog and the horn panel. A null reply keeps the
     * old count, and failures only toast.
     */
    private void getHornInfo() {
        Api.getUserHornInfo(new RequestCallback<HornInfoResponse>() {
            @Override
            public void onSucceed(@Nullable HornInfoResponse response) {
                if (response != null) {
                    hornCount = response.getNumber();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show("获取用户喇叭信息失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("获取用户喇叭信息失败");
            }
        });
    }

    /**
     * A missing or empty reply leaves bagList and the panel as they were; otherwise both are
     * replaced with the new list.
     */
    private void getNobilityBagList() {
        Api.getNobilityBagList(new RequestCallback<NobilityBagResponse>() {
            @Override
            public void onSucceed(@Nullable NobilityBagResponse nobilityBagListBean) {
                if (nobilityBagListBean==null||Utils.isEmpty(nobilityBagListBean.getList())){
                    return;
                }
                bagList.clear();
                bagList.addAll(nobilityBagListBean.getList());
                giftInputLayout.setBagList(nobilityBagListBean.getList(),false);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, @Nullable String message) {

            }
        });
    }

    /**
     * Shows the shield popup 50dp left of and 140dp above the shield icon, which stays selected
     * until the popup closes. Each toggle stores the inverse of isShield under the key initViews
     * reads, then updates the matching field and layer. The icon is recomputed on dismiss.
     */
    @OnClick(R.id.iv_shield)
    void onShieldClick() {
        ShieldPopupWindow popupWindow = new ShieldPopupWindow(getActivity());
        int[] locationOfScr = new int[2];
        ivShield.getLocationOnScreen(locationOfScr);
        Log.w(TAG, "onShieldClick:" + locationOfScr[0] + ";" + locationOfScr[1]);
        popupWindow.showAtLocation(ivShield, Gravity.START | Gravity.TOP, locationOfScr[0] - ResourceUtils.dp2px(50), locationOfScr[1] - ResourceUtils.dp2px(140));
        ivShield.setSelected(true);
        popupWindow.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
            @Override
            public void onCheckWelcome(boolean isShield) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_welcome_message", !isShield);
                showWelcome = !isShield;
            }

            @Override
            public void onCheckGift(boolean isShield) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_gift_message", !isShield);
                showGift = !isShield;
                giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCheckNoble(boolean isShield) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_noble_message", !isShield);
                showNobleWelcome = !isShield;
                if (welAnimLayout != null) {
                    welAnimLayout.setVisibility(showNobleWelcome ? View.VISIBLE : View.GONE);
                }
            }
        });

        popupWindow.setOnDismissListener(() -> {
            ivShield.setSelected(false);
            setShieldState();
        });
    }

    /**
     * The plain icon means nothing is shielded. The selected icon shows as soon as any of the
     * three kinds is hidden.
     */
    private void setShieldState() {
        if (showWelcome &&showGift&&showNobleWelcome){
            ivShield.setImageResource(R.drawable.icon_shield_live);
        }else {
            ivShield.setImageResource(R.drawable.icon_shield_live_select);
        }

    }

    /**
     * May be called before the views exist; setNoticeInfo returns early until the notice views are
     * bound, and initViews shows the stored text later.
     */
    public void setAnchorNotice(String anchorNotice) {
        this.anchorNotice = anchorNotice;
        setNoticeInfo();
    }

    /**
     * Closing stops the marquee and sets isCloseNotice, which keeps the notice hidden for the rest
     * of this fragment's life.
     */
    @OnClick(R.id.iv_close_notice)
    public void onViewClicked() {
        rlNotice.setVisibility(View.GONE);
        marqueeViewNotice.stopFlipping();
        isCloseNotice = true;
    }

    /**
     * Affects only welcome rows that arrive later. Rows already in the list stay, and no
     * preference is written.
     */
    public void setShowWelcome(boolean showWelcome) {
        this.showWelcome = showWelcome;
    }

    public void setShowNobleWelcome(boolean showNobleWelcome) {
        this.showNobleWelcome = showNobleWelcome;
        if (welAnimLayout!=null){
            welAnimLayout.setVisibility(showNobleWelcome ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Uses giftAnimLayout without a null check, so it needs the view created by initViews and not
     * yet torn down by onDestroyView.
     */
    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
        giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
    }

    /**
     * On success the cached user pays the gift's amount. When amountType is 2 it comes off the
     * balance, so a balance of 100 and an amount of 30 leave 70; otherwise it comes off the
     * ticket. The user is saved, the panel gets the new balance, and LiveRoomActivity deducts
     * getGold().
     */
    public void sendGift(GiftBean gift) {
        Api.sendGift(roomId, gift.getId(), 1, 1,roomNum,anchorId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(@Nullable Boolean isSuccess) {
                if (isSuccess) {
                    UserRes user=LoginService.getUser();
                    if (user!=null&&user.getData()!=null){
                        if (gift.getAmountType()==2){
                            user.getData().setBalance(user.getData().getBalance()-gift.getAmount());
                        }else {
                            user.getData().setTicket(user.getData().getTicket()-gift.getAmount());
                        }
                        LoginService.saveUser(JSON.toJSONString(user));
                        LoginService.updateAutoLogin(user.getData().getId());
                        giftInputLayout.deductCoin(user.getData().getBalance());
                    }

                }
                if (isSuccess && getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).deductCoin(gift.getGold());
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Returns early only when both notice views are missing. The marquee runs with the single
     * notice text unless that text is empty or the user has closed the notice.
     */
    private void setNoticeInfo() {
        if (marqueeViewNotice == null && rlNotice == null) {
            return;
        }
        if (!TextUtils.isEmpty(anchorNotice) && !isCloseNotice) {
            List<String> dataList = new ArrayList<>();
            dataList.add(anchorNotice);
            marqueeViewNotice.startWithList(dataList);
            rlNotice.setVisibility(View.VISIBLE);
        } else {
            rlNotice.setVisibility(View.GONE);
            marqueeViewNotice.stopFlipping();
        }
    }

    private void setSoftKeyBoardListener() {
        //软键盘监听
        new SoftKeyBoardListener(getActivity()).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * A loading indicator covers the call and is dismissed on every outcome. Only success marks
     * the bag entry as chosen and confirms with a toast.
     */
    private void activeNobility(NobilityBagListBean bagListBean) {
        showLoading(getContext());
        Api.activeNobilityRequest(bagListBean.getNobilityId(), new RequestCallback<ActiveNobilityResponse>() {
            @Override
            public void onSucceed(@Nullable ActiveNobilityResponse rechargeBaseResponse) {
                dismissLoading();
                setBagListSate(bagListBean);
                ToastUtils.show("您已经成功切换为“" + bagListBean.getNobilityName() + "”身份!");
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }else {
                    ToastUtils.showCenter("贵族身份激活失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("贵族身份激活失败");
            }
        });
    }

    /**
     * Matches by name, so every entry sharing the chosen name gets state 1 and all others 0. The
     * panel is refreshed with the second argument true, whereas getNobilityBagList passes false.
     */
    private void setBagListSate(NobilityBagListBean bagListBean) {
        for (int i = 0; i < bagList.size(); i++) {
            if (bagList.get(i).getName().equals(bagListBean.getName())) {
                bagList.get(i).setState(1);
            } else {
                bagList.get(i).setState(0);
            }
        }
        giftInputLayout.setBagList(bagList,true);
    }

    /**
     * 添加悬浮窗口
     */
    private void addFloatBtn() {
        // The guessing helper is created once, with its lotto callback routed to showLottoDialog.
        // Later calls reuse it and only add the floating button to rlFloating again.
        if (guessingUtil == null) {
            guessingUtil = new GuessingUtil();
            guessingUtil.setLottoListener(new GuessingUtil.LottoListener() {
                @Override
                public void onClickLotto() {
                   showLottoDialog();
                }
            });
        }
        guessingUtil.addView(rlFloating, getContext(), 6);

    }

    /**
     * 删除悬浮窗口
     */
    private void removeFloatBtn() {
        //删除悬浮窗口
        if (guessingUtil != null) {
            // Removes the floating button only if the helper was created, so it is harmless before
            // onLazyLoad.
            guessingUtil.removeView(rlFloating);
        }
    }

    /**
     * When the login has changed since connect, the socket is dropped, the list emptied, the
     * welcome and state flags reset, the mute state reloaded and a new connection made. The notice
     * and horn count refresh on every call.
     */
    @Override
    protected void onSecondResume() {
        if (loginStateChange()) {
            Log.w(TAG, "重连");
            disConnect();
            int itemCount = items.size();
            items.clear();
            // The removal is notified with the count taken before clear, so 40 rows are reported
            // as the range starting at 0 with size 40.
            mAdapter.notifyItemRangeRemoved(0, itemCount);
            hasRequestWelcome = false;
            stateInserted = false;
            requestRoomInfo();
            connect();
        }

        setNoticeInfo();
        if (LoginService.isAutoLogin()) {
            getHornInfo();
        } else {
            hornCount = 0;
        }
    }

    /**
     * Returns true when the current login differs from the userId that connect recorded. Logged
     * out (-1) and then id 42 gives true; id 42 and then logged out gives true; the same id, or
     * still logged out, gives false.
     */
    private boolean loginStateChange() {
        boolean isSame = false;
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            Log.w(TAG, "loginStateChange::" + userId + ":::" + LoginService.getUser().getData().getId());
            if (userId == LoginService.getUser().getData().getId()) {
                isSame = false;
            } else {
                isSame = true;
            }
        } else {
            Log.w(TAG, "loginStateChange::" + userId);
            if (userId == -1) {
                isSame = false;
            } else {
                isSame = true;
            }
        }
        return isSame;
    }

    /**
     * Reloads the mute flag as getUserForbidState() == 1 and reapplies the input limit. Failures
     * keep the old flag.
     */
    private void requestRoomInfo() {
        Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
            @Override
            public void onSucceed(@Nullable RoomBean bean) {
                Log.w(TAG, bean.toString());
                userShutUp = bean.getUserForbidState() == 1;
                refreshMessageLimit();
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * disconnect(true) is followed by dropping the reference, so the field never keeps a closed
     * manager.
     */
    private void disConnect() {
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    /**
     * First visible load. It starts the socket, loads the gift definitions, adds the Integer 1
     * that RoomNoticeViewBinder draws as the first row, and adds the floating guessing button.
     */
    @Override
    protected void onLazyLoad() {
        connect();
        loadLocalGift();
        items.add(1);
        mAdapter.notifyDataSetChanged();
        addFloatBtn();
    }

    /**
     * Records the current user id, then asks for the room's socket details. On success it saves
     * the token, closes any older socket before creating the new manager with chatSocketListener,
     * and loads history with that token. A reply arriving after the view is destroyed is dropped.
     */
    private void connect() {
        Log.w(TAG, "connect");
        if (LoginService.isAutoLogin() && LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            userId = LoginService.getUser().getData().getId();
        } else {
            userId = -1;
        }
        Api.requestChatInfo(roomId, new RequestCallback<SocketEntity>() {
            @Override
            public void onSucceed(@Nullable SocketEntity entity) {
                if (isViewDestroyed) {
                    return;
                }
                chatToken = entity.getToken();
                disConnect();
                webSocketManager = new WebSocketManager(entity);
                webSocketManager.setChatSocketListener(chatSocketListener);
                requestChatHistory();
            }

            @Override
            public void onFailed(int code, @Nullable String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Socket callbacks. The message handler returns early when there is no activity or the view is
     * gone, and view changes go through post or runOnUiThread.
     */
    private ChatSocketListener chatSocketListener = new ChatSocketListener() {
        @Override
        public void onConnected() {

            // Connection status lines are gated by stateInserted. The first onConnected sets it to
            // true, and only onSecondResume sets it back to false before reconnecting. After that,
            // this method and onClosing, onClosed, onRetry and onFailure all return early. So
            // "connected", "closed", "retry" and "failure" lines reach the list only until the
            // first successful connect of each connection cycle. The check also stops any status
            // line being added once the view is gone.
            if (isViewDestroyed||stateInserted)
                return;
            else
                stateInserted = true;

            // requestWelcome uses chatToken, which connect stored before creating this socket, and
            // hasRequestWelcome keeps it to one call per cycle.
            insertMessage(ResourceUtils.getString(R.string.connect_success_chat_room));
            if (!hasRequestWelcome) {
                requestWelcome();
                hasRequestWelcome = true;
            }
        }

        @Override
        public void onMessage(ByteString bytes) {

        }

        @Override
        public void onMessage(String text) {
            if (getActivity() == null || isViewDestroyed) {
                return;
            }
            // Each text frame is a ChatMessageBean. Its type selects the branch, and its data
            // string is parsed again into the bean for that branch.
            ChatMessageBean messageBean = JSON.parseObject(text, ChatMessageBean.class);
            switch (messageBean.getType()) {
                // Tells LiveRoomActivity that the anchor went off air, on the UI thread.
                case "F01"://直播下播
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ((LiveRoomActivity) getActivity()).anchorOffAir());
                    }
                    break;
                // An unmute applies only when the freed user is the current one. The clearing post
                // is queued after refreshMessageLimit's own post, so the mute notice text is
                // removed after the box has been re-enabled.
                case "D01"://解除禁言
                    UserFreeMessage freeMessage = JSON.parseObject(messageBean.getData(), UserFreeMessage.class);
                    if (freeMessage != null) {
                        //自己被解除禁言
                        if (LoginService.isAutoLogin() && freeMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                            userShutUp = false;
                            refreshMessageLimit();
                            editChat.post(() -> editChat.setText(""));
                        }
                    }
                    break;
                // A mute of the current user locks the input; a mute of anyone else adds a system
                // row naming them. Either way the muted user's chat rows are removed through a
                // post to the list.
                case "B01"://禁言
                    UserShutUpMessage shutUpMessage = JSON.parseObject(messageBean.getData(), UserShutUpMessage.class);
                    if (shutUpMessage != null) {
                        //自己禁言
                        if (LoginService.isAutoLogin() && shutUpMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                            userShutUp = true;
                            refreshMessageLimit();
                        } else {
                            //禁言其它人
                            if (shutUpMessage != null) {
                                SystemMessage message = new SystemMessage();
                                message.setContent(ResourceUtils.getString(R.string.args_user_shut_up, shutUpMessage.getUser().getNickName()));
                                insertMessage(message);
                            }
                        }
                        mRecyclerView.post(() -> clearMessage(shutUpMessage.getUser().getUserId()));
                    }
                    break;
                // Wraps the server content in the focus string resource before adding it as a
                // system row.
                case "S01"://主播收到关注
                    SystemMessage focusMessage = JSON.parseObject(messageBean.getData(), SystemMessage.class);
                    if (focusMessage != null) {
                        focusMessage.setContent(ResourceUtils.getString(R.string.msg_anchor_be_focused, focusMessage.getContent()));
                        insertMessage(focusMessage);
                    }
                    break;
                // S02 and S04 tips replace their content with the anchor name plus the room
                // suffix; S03 keeps the server content. All three store their type and go through
                // showSystemTipInfo.
                case "S02":
                case "S03":
                case "S04":
                    SystemChatTipMessage tipMessage = JSON.parseObject(messageBean.getData(), SystemChatTipMessage.class);
                    if (tipMessage != null) {
                        tipMessage.setTextType(messageBean.getType());
                        if (messageBean.getType().equals("S04") || messageBean.getType().equals("S02")) {
                            tipMessage.setContent(nickName + "的直播间");
                        }
                        showSystemTipInfo(tipMessage);
                    }
                    break;
                // showWelcome decides whether welcome rows appear for both types. L02 also plays
                // the welcome animation when showNobleWelcome is on, whether or not the row was
                // added.
                case "L01"://进房欢迎
                case "L02":
                    WelComeMessage welComeMessage = JSON.parseObject(messageBean.getData(), WelComeMessage.class);
                    if (welComeMessage != null) {
                        if (showWelcome) {
                            welComeMessage.setTextType(messageBean.getType());
                            showWelcome(welComeMessage);
                        }

                        if (messageBean.getType().equals("L02")) {
                            if (showNobleWelcome) {
                                getActivity().runOnUiThread(() -> {
                                    if (welAnimLayout != null) {
                                        welAnimLayout.addWelLayout(welComeMessage);
                                    }
                                });
                            }
                        }
                    }
                    break;
                case "G01"://礼物消息
                    TextChatMessage giftMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (giftMessage != null) {
                        showGiftMessage(giftMessage);
                    }
                    break;
                // Room-manager messages reach only chatListener and are never added to the list.
                case "T01"://房管
                    TextChatMessage manageMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (manageMessage != null) {
                        manageMessage.setTextType(messageBean.getType());
                        if (chatListener != null) {
                            Log.w("弹幕发送", "房管消息 ===" + messageBean.getData());
                            chatListener.onMessage(manageMessage);
                        }

                    }
                    break;
                // Each of these types is added to the list and forwarded to chatListener. An S05
                // message whose atId is the current user shows the @ tip and hides the new-message
                // card. While the tip is visible, insertMessage does not show the card again.
                case "M01"://普通消息
                case "M02"://彩色消息
                case "S05"://@消息
                case "H01"://喇叭消息
                case "M03"://炫彩消息
                    TextChatMessage textChatMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (textChatMessage != null) {
                        textChatMessage.setTextType(messageBean.getType());
                        insertMessage(textChatMessage);
                        if (chatListener != null) {
                            Log.w("弹幕发送", messageBean.getType() + "消息 ===" + messageBean.getData());
                            chatListener.onMessage(textChatMessage);
                        }
                        if (messageBean.getType().equals("S05")) {
                            if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                                if (LoginService.getUser().getData().getId() == textChatMessage.getAtId()) {
                                    tvMessageTip.post(() -> {
                                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                                        tvMessageTip.setVisibility(View.VISIBLE);
                                    });
                                }
                            }
                        }
                    }
                    break;
                // M04 sets microRoom to 1 and M05 sets it to 0. setMicroState then redraws the
                // micro-room button on the UI thread.
                case "M04":
                    microRoom = 1;
                    setMicroState();
                    break;
                case "M05":
                    microRoom=0;
                    setMicroState();
                    break;
            }
            // Records the notice height after every text frame; onConfigurationChanged writes this
            // value back to rlNotice.
            mNoticeHeight = rlNotice.getHeight();
        }

        @Override
        public void onClosing(int code, String reason) {
            if (isViewDestroyed||stateInserted)
                return;

            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onClosed(int code, String reason) {
            if (isViewDestroyed||stateInserted)
                return;

            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onRetry() {
            if (isViewDestroyed||stateInserted)
                return;

            insertMessage(ResourceUtils.getString(R.string.connect_retry_chat_room));
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            if (isViewDestroyed||stateInserted)
                return;

            insertMessage(ResourceUtils.getString(R.string.connect_failure_chat_room));
        }
    };

    /**
     * Collects every TextChatMessage sent by the given user, then removes them in one call and
     * redraws the whole list. Other item types and other users' messages stay, and nothing happens
     * for an empty list or no matches.
     */
    private void clearMessage(int userId) {
        if (Utils.isEmpty(items)) {
            return;
        }
        List<TextChatMessage> messageList = new ArrayList<>();
        String removeName = null;
        for (Object object : items) {
            if (object instanceof TextChatMessage) {
                TextChatMessage chatMessage = (TextChatMessage) object;
                if (chatMessage.getUser().getUserId() == userId) {
                    messageList.add(chatMessage);
                    if (TextUtils.isEmpty(removeName)) {
                        removeName = chatMessage.getUser().getNickName();
                    }
                }
            }
        }
        if (!Utils.isEmpty(messageList)) {
            items.removeAll(messageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Input-box path. It refuses when cantSpeak is true, when the box is empty, or within 3000 ms
     * of the last accepted send, and otherwise sends the trimmed text.
     */
    private void sendTextMessage() {
        if (cantSpeak()) {
            return;
        }
        if (Utils.isEditTextEmpty(editChat)) {
            ToastUtils.showCenter(R.string.toast_chat_input_empty);
            return;
        }
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
            return;
        }
        // The time is stamped before the request goes out, so a failed request still starts the
        // wait.
        lastSendTime = System.currentTimeMillis();
        sendMessageToServer(editChat.getText().toString().trim());
    }

    /**
     * This public entry point checks login and shut-up itself, as the input-box path also does.
     */
    public void sendTextMessage(String content) {
        if (cantSpeak()) {
            return;
        }
        // Blank or whitespace-only content is refused. Unlike the input-box path, accepted content
        // is sent untrimmed.
        if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();
        sendMessageToServer(content);
    }

    /**
     * Maps chatType to a level and the extra levels. H01 gives 1, M02 gives 2 with the color
     * level, M03 gives 0 with the bubble level, and S05 gives 3. M01 keeps -1 and skips the checks
     * below, and levels that are not set go to the server as -1.
     */
    private void sendMessageToServer(String content) {
        int messageLevel = -1;
        int bubbleLevel = -1;
        int barrageLevel = -1;
        switch (chatType) {
            case "H01":
                messageLevel = 1;
                break;
            case "M02":
                messageLevel = 2;
                barrageLevel = colorfulLevel;
                break;
            case "M03":
                messageLevel = 0;
                bubbleLevel=mBubbleLevel;
                break;
            case "S05":
                messageLevel = 3;
                break;
        }
        switch (messageLevel) {//0炫彩弹幕，1国王专用，2彩色弹幕，3@弹幕
            case 0:
                // Strips the bubble prefix, so the six-character prefix followed by "hi" becomes
                // "hi". Input that trimmed down to the bare five-character prefix becomes empty
                // through min(6, 5) = 5 and is refused.
                content = content.substring(Math.min(colorfulText.length(), content.length()));
                if (TextUtils.isEmpty(content.trim())){
                    ToastUtils.show("发言不能为空哦");
                    return;
                }
                if (bubbleCount<=0){
                    ToastUtils.show("当前炫彩弹幕数量不足");
                    return;
                }
                break;
            case 1:
                // Horn messages need at least one horn left. The local count is lowered only after
                // the server accepts.
                if (hornCount <= 0) {
                    ToastUtils.show("当前喇叭数量不足");
                    return;
                }
                break;
            case 3:
                // An @ message with nothing after the prefix, such as "@abc" once trimmed, is
                // refused.
                if (content.trim().equals(("@" + atName).trim())) {
                    ToastUtils.show("发言不能为空哦");
                    return;
                }
                if (content.trim().length()==0){
                    ToastUtils.show("发言不能为空哦");
                    return;
                }
                break;
        }
        // atId and atName go with every type, and chatType itself names the message type.
        Api.sendMessage(roomId, content, chatType, barrageLevel,bubbleLevel, atId, atName.trim(), new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(@Nullable Boolean isSuccess) {
                // Clearing the text re-enters the watcher in the current mode. In M03 the prefix
                // is restored, so bubble mode continues; in S05 the short text switches to plain
                // mode; H01 keeps horn mode with an empty box. Counters drop locally, so 3 horns
                // become 2.
                editChat.setText("");
                if (chatType.equals("H01")) {
                    hornCount--;
                    tvHornCount.setText(String.valueOf(hornCount));
                } else if (chatType.equals("M03")) {
                    bubbleCount--;
                    tvColorfulDanmu.setText(Utils.getBubbleColorfulTextLevel(mBubbleLevel) + "x" + bubbleCount);
                } else if (chatType.equals("S05")) {
                    chatType = "M01";
                    editChat.setText("");
                }
            }

            // Failures also clear the box, with the same watcher effects as on success, but leave
            // the counters unchanged.
            @Override
            public void onFailed(int code, @Nullable String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                }
                editChat.setText("");
            }

            @Override
            public void onError() {
                editChat.setText("");
            }
        });
    }

    /**
     * Returns true and shows a toast when the user is logged out, also opening login, or muted. A
     * false result lets sending and the keyboard proceed.
     */
    public boolean cantSpeak() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return true;
        }
        if (userShutUp) {
            ToastUtils.showCenter(R.string.user_shut_up);
            return true;
        }
        return false;
    }

    /**
     * Turns each history record into a TextChatMessage with a new ChatMessageUser. Logos, identity
     * and bubble levels and color are copied only when present or positive, so otherwise the bean
     * defaults remain.
     */
    private void requestChatHistory() {
        Api.requestChatHistory(roomId, chatToken, new RequestCallback<ChatHistoryResponse>() {
            @Override
            public void onSucceed(@Nullable ChatHistoryResponse chatHistoryResponse) {
                if (isViewDestroyed) {
                    return;
                }
                List<TextChatMessage> historyList = new ArrayList<>();
                if (chatHistoryResponse != null && !Utils.isEmpty(chatHistoryResponse.getList())) {
                    for (ChatHistory chatHistory : chatHistoryResponse.getList()) {
                        TextChatMessage chatMessage = new TextChatMessage();
                        ChatMessageUser user = new ChatMessageUser();
                        user.setUserId(chatHistory.getUserId());
                        user.setNickName(chatHistory.getNickName());
                        if (StringUtils.isNotNull(chatHistory.getIdentityLogo())) {
                            user.setIdentityLogo(chatHistory.getIdentityLogo());
                        }
                        user.setUserType(chatHistory.getUserType());
                        user.setLevel(chatHistory.getLevel());
                        if (StringUtils.isNotNull(chatHistory.getLevelLogo())) {
                            user.setLevelLogo(chatHistory.getLevelLogo());
                        }
                        if (chatHistory.getIdentityLevel() > 0) {
                            user.setIdentityLevel(chatHistory.getIdentityLevel());
                        }

                        if (chatHistory.getBubbleLevel()>0){
                            user.setBubbleLevel(chatHistory.getBubbleLevel());
                        }

                        chatMessage.setUser(user);
                        chatMessage.setAtId(chatHistory.getAtId());
                        chatMessage.setAtName(chatHistory.getAtName());
                        chatMessage.setTextType(chatHistory.getMsgType());
                        chatMessage.setContent(chatHistory.getContent());
                        if (StringUtils.isNotNull(chatHistory.getColor())) {
                            chatMessage.setColor(chatHistory.getColor());
                        }
                        chatMessage.setSendTime(chatHistory.getSendTime());
                        historyList.add(chatMessage);
                    }

                    items.addAll(historyList);
                    // The batch is appended after the existing rows and notified as one range: 3
                    // history rows after 2 existing rows give a start of 2 and a count of 3.
                    mAdapter.notifyItemRangeInserted(items.size() - historyList.size(), historyList.size());
                    if (mAutoScroll && items.size() > 0) {
                        Objects.requireNonNull(mRecyclerView.getLayoutManager()).scrollToPosition(mAdapter.getItemCount() - 1);
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                    // When the list is not following new rows, the new-message card appears unless
                    // the @ tip is already showing.
                    if (!mAutoScroll && tvMessageTip.getVisibility() != View.VISIBLE) {
                        cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The result of the welcome request is ignored in every case.
     */
    private void requestWelcome() {
        Api.requestWelcome(roomId, chatToken, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(@Nullable Boolean isSuccess) {

            }

            @Override
            public void onFailed(int code, @Nullable String message) {
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Appends on the UI thread and scrolls to the end only while mAutoScroll is set. Unlike
     * insertMessage it never shows the new-message card.
     */
    private void showWelcome(WelComeMessage message) {
        mRecyclerView.post(() -> {
            items.add(message);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll && items.size() > 0) {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                if (cardViewBottomHasNewMessage != null) {
                    cardViewBottomHasNewMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same flow as showWelcome, for the S02, S03 and S04 tips.
     */
    private void showSystemTipInfo(SystemChatTipMessage message) {
        mRecyclerView.post(() -> {
            items.add(message);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll && items.size() > 0) {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                if (cardViewBottomHasNewMessage != null) {
                    cardViewBottomHasNewMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Socket rows and connection lines pass through here on the UI thread, after a fresh
     * isViewDestroyed check.
     */
    private void insertMessage(Object message) {
        mRecyclerView.post(() -> {
            if (isViewDestroyed) {
                return;
            }
            items.add(message);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll && items.size() > 0) {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                cardViewBottomHasNewMessage.setVisibility(View.GONE);
            }
            // While the list is not following, logged-out users see the card for any new row.
            // Logged-in users see it only for a TextChatMessage from someone else, so their own
            // messages, state lines and system rows do not raise it.
            if (!mAutoScroll && tvMessageTip.getVisibility() != View.VISIBLE) {
                if (LoginService.isAutoLogin()) {
                    if (message instanceof TextChatMessage) {
                        TextChatMessage chatMessage = (TextChatMessage) message;
                        if (chatMessage.getUser() != null && LoginService.getUser() != null) {
                            if (chatMessage.getUser().getUserId() != LoginService.getUser().getData().getId()) {
                                cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Reapplies the mute state, refreshes the user data once while logged in, and redraws the
     * micro-room button. emotionKeyBroad is created in initViews, which therefore has to have run.
     */
    @Override
    public void onResume() {
        super.onResume();
        emotionKeyBroad.onResume();
        refreshMessageLimit();
        setTeamNameFans();
        if (LoginService.isAutoLogin()&&refreshUserInfo) {
            LoginService.initUserMsg();
            refreshUserInfo=false;
        }
        setMicroState();
    }

    /**
     * The owner of this room, whose user roomId equals roomId, always sees the create icon. Anyone
     * else sees the connect icon only while microRoom is 1, and no button otherwise.
     */
    private void setMicroState() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                if (LoginService.isAutoLogin()){
                    if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null&&LoginService.getUser().getData().getRoomId()==roomId){
                        ImageUtils.load(R.drawable.icon_create_micro_room,ivMicroRoom);
                        ivMicroRoom.setVisibility(View.VISIBLE);
                    }else {
                        if (microRoom==1){
                            ImageUtils.load(R.drawable.icon_connect_micro_room,ivMicroRoom);
                            ivMicroRoom.setVisibility(View.VISIBLE);
                        }else {
                            ivMicroRoom.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (microRoom==1){
                        ImageUtils.load(R.drawable.icon_connect_micro_room,ivMicroRoom);
                        ivMicroRoom.setVisibility(View.VISIBLE);
                    }else {
                        ivMicroRoom.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Logged-in users go on to the microphone permission request; others get the login screen and
     * a toast.
     */
    @OnClick(R.id.iv_micro_room)
    protected void onClickMicro(){
        if (LoginService.isAutoLogin()){
            requestPermission();
        }else {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter("请先登录");
        }

    }

    /**
     * Asks for the microphone at runtime, and granting does nothing more here. A denial shows a
     * dialog whose confirm button asks again, which repeats for as long as the user keeps
     * confirming.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {
                    CustomDialog customDialog = new CustomDialog(getActivity());
                    customDialog.setTitle("权限申请");
                    customDialog.setMessage("您需要同意麦克风相关权限才能使用哦");
                    customDialog.setCancel("取消", new CustomDialog.DialogClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    customDialog.setConfirm("确定", new CustomDialog.DialogClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            requestPermission();
                        }
                    });
                    customDialog.show();
                })
                .start();
    }

    /**
     * Requires login and an attached activity. The lotto button opens GuessingActivity with a
     * share URL. The invite button shares text with a URL and the user's invite code, and does
     * nothing when no user is cached.
     */
    private void showLottoDialog() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        if (getActivity() == null) {
            return;
        }
        InviteEventDialog dialog = new InviteEventDialog(getActivity());
        dialog.show();
        dialog.setOnClickListener(new InviteEventDialog.OnClickListener() {
            @Override
            public void onClickLotto() {
                GuessingActivity.enter(getActivity(), ShareUtil.getUrl(8));
            }

            @Override
            public void onClickInvite() {
                if (LoginService.getUser() == null) {
                    return;
                }
                ShareUtil.shareText(getActivity(), "新用户注册" + ResourceUtils.getString(R.string.app_name) + "，即可获得免费抽华为Mate 40 Pro+手机的机会，快来参与吧！" + ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
            }
        });
    }

    /**
     * Adds a one-off notice view 9dp from the top of the root and removes it when its show
     * callback reports the end.
     */
    private void showRoomKeeperInfo(SystemMessage message) {
        mRoot.post(() -> {
            RoomKeeperNotice notice = new RoomKeeperNotice(getContext(), message.getContent());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(9), 0, 0);
            mRoot.addView(notice, layoutParams);
            //展示结束后移除提示
            notice.show(() -> mRoot.removeView(notice));
        });
    }

    /**
     * Any failure, error or empty data hides the ad banner; otherwise the data goes to
     * showAdBanner.
     */
    private void requestLiveAdv() {
        Api.requestLiveAdv(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(@Nullable BannerRes bean) {
                LogUtil.getInstance().w("showAdBanner,onSucceed::");
                if (bean == null || Utils.isEmpty(bean.getData())) {
                    Utils.hideView(adBannerView);
                } else {
                    LogUtil.getInstance().w("showAdBanner,onSucceed::" + bean.getData().size());
                    showAdBanner(bean.getData());
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                LogUtil.getInstance().w("showAdBanner,onFailed,code:" + code + ";msg:" + message);
                Utils.hideView(adBannerView);
            }

            @Override
            public void onError() {
                LogUtil.getInstance().w("showAdBanner,onError");
                Utils.hideView(adBannerView);
            }
        });

    }

    /**
     * The adapter and its click handler are built on the first call; later calls only swap the
     * data.
     */
    private void showAdBanner(List<BannerRes.DataBean> dataList) {
        if (adBannerView.getAdapter() == null) {
            AdBannerAdapter adapter = new AdBannerAdapter(dataList);
            adapter.setOnBannerListener(new OnBannerListener<BannerRes.DataBean>() {
                @Override
                public void OnBannerClick(BannerRes.DataBean data, int position) {

                    // Jump type 2 opens a valid outer link with ACTION_VIEW. Type 1 opens
                    // MainActivity with the page id, target id and link as extras unless the page
                    // id is 6. Any other case does nothing.
                    if (data.getJumpType() == 2 && URLUtil.isValidUrl(data.getOuterLink())) {
                        Uri uri = Uri.parse(data.getOuterLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (data.getJumpType() == 1 && data.getInnerPageId() != 6) {
                        startActivity(new Intent(getActivity(), MainActivity.class)
                                .putExtra("extra_jump_page_id", data.getInnerPageId())
                                .putExtra("extra_jump_target_id", data.getTargetId())
                                .putExtra("extra_jump_outer_link", data.getOuterLink()));
                    }

                }
            });
            adBannerView.setAdapter(adapter);
        } else {
            adBannerView.getAdapter().setDatas(dataList);
        }

    }

    /**
     * Builds the gift row from a gift message, using the sender data from the message and the
     * display data from the cached gift, with the gif preferred over the static image.
     */
    private void showGiftMessage(TextChatMessage message) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The gift id is the part of the content before the first underscore, so "12_x" gives
            // 12. An id of 0 drops the message.
            int giftId = Utils.parseInt(message.getContent().substring(0, message.getContent().indexOf("_")));
            if (giftId == 0) {
                return;
            }
            GiftBean findGift;
            // A gift missing from giftMap is dropped, so gifts that arrive before loadLocalGift
            // has filled the map are not shown.
            synchronized (giftMap) {
                findGift = giftMap.get(giftId);
            }
            if (findGift == null) {
                return;
            }
            GiftMessageBean giftMessage = new GiftMessageBean();
            giftMessage.setUserId(message.getUser().getUserId());
            giftMessage.setUserType(message.getUser().getUserType());
            giftMessage.setLevel(message.getUser().getLevel());
            giftMessage.setUser(message.getUser().getNickName());
            giftMessage.setHeadImg(message.getUser().getHeadImg());
            giftMessage.setId(giftId);
            giftMessage.setGiftName(findGift.getGiftName());
            giftMessage.setAction(findGift.getStyleId());
            if (StringUtils.isNotNull(findGift.getGif())) {
                giftMessage.setGiftUrl(findGift.getGif());
            } else {
                giftMessage.setGiftUrl(findGift.getImg());
            }
            giftMessage.setPopDirection(findGift.getPopDirection());
            giftMessage.setPopDirection(1);
            giftMessage.setShowAnimTime(findGift.getPopTime());
            giftMessage.setStayTime(findGift.getKeepTime());
            giftMessage.setCount(message.getCount());

            giftMessage.setIdentityLogo(message.getUser().getIdentityLogo());
            giftMessage.setIdentityLevel(message.getUser().getIdentityLevel());
            giftMessage.setLevel(message.getUser().getLevel());
            giftMessage.setLevelLogo(message.getUser().getLevelLogo());

            // Only when showGift is on does the gift reach this fragment's layer and
            // LiveRoomActivity, both with the current isNewGift flag.
            if (showGift) {
                if (giftAnimLayout != null) {
                    giftAnimLayout.addGift(giftMessage,isNewGift);
                }
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).addGift(giftMessage,isNewGift);
                }
            }
        });
    }

    /**
     * Passed to both gift animation calls. giftChangeSelect sets it and updates the layer's count,
     * and giftResetSelect clears it.
     */
    private boolean isNewGift=false;
    public void  giftChangeSelect(){
        ViseLog.d("ok gift change");
        isNewGift=true;
        giftAnimLayout.updateCount();
    }
    public void giftResetSelect(){
        ViseLog.d("ok gift set");
        isNewGift=false;
    }
    /**
     * Reads the cached gift definitions on an io thread and rebuilds giftMap on a new thread while
     * holding its lock. A null or empty list leaves the map empty, and a later entry with the same
     * id replaces an earlier one.
     */
    @SuppressLint("CheckResult")
    private void loadLocalGift() {
        Observable.create((ObservableOnSubscribe<List<GiftBean>>) emitter -> {
            emitter.onNext(SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift(MyApp.getContext()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                subscribe(giftBeans -> {
            synchronized (giftMap) {
                giftMap.clear();
                if (!Utils.isEmpty(giftBeans)) {
                    for (GiftBean bean : giftBeans) {
                        giftMap.put(bean.getId(), bean);
                    }
                }
            }
        });
    }

    private void setTeamNameFans(){
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w("执行", "onPause");
        emotionKeyBroad.onPause();
    }

    /**
     * Lets the host activity set the mute state; the input is updated through
     * refreshMessageLimit's post.
     */
    public void setShutUpState(boolean shutUp) {
        this.userShutUp = shutUp;
        refreshMessageLimit();
    }

    /**
     * Runs on the input's queue and checks isViewDestroyed again there, since the view can be
     * destroyed between posting and running. When muted, the notice string fills the box at 14sp,
     * the keyboard closes, and the box takes no focus and shows no cursor. When unmuted, focus and
     * cursor return at 13sp but the text is not cleared here. LiveRoomActivity is told the state
     * either way.
     */
    private void refreshMessageLimit() {
        if (!isViewDestroyed && editChat != null) {
            editChat.post(() -> {
                if (isViewDestroyed) {
                    return;
                }
                if (userShutUp) {
                    editChat.setText(R.string.user_shut_up);
                    editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    emotionKeyBroad.hideKeyBroad();
                    editChat.setCursorVisible(false);
                    editChat.setFocusable(false);
                    editChat.setFocusableInTouchMode(false);
                } else {
                    editChat.setCursorVisible(true);
                    editChat.setFocusable(true);
                    editChat.setFocusableInTouchMode(true);
                    editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                }
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).refreshMessageLimit(userShutUp);
                }
            });
        }

    }

    /**
     * Detaches both animation layers and sets them to null, so initViews recreates them. It then
     * closes the socket and removes the fan and floating views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (giftAnimLayout != null) {
            Utils.removeViewFormParent(giftAnimLayout);
            giftAnimLayout = null;
        }
        if (welAnimLayout != null) {
            Utils.removeViewFormParent(welAnimLayout);
            welAnimLayout = null;
        }
        disConnect();
        ballGameFanLayoutRemoveAllViews();
        removeFloatBtn();
    }

    /**
     * Restores rlNotice to mNoticeHeight and sets the input text size to 14. The marquee gets
     * orientation 1 in portrait and 0 otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams noticeParams = rlNotice.getLayoutParams();
        noticeParams.height = mNoticeHeight;
        rlNotice.setLayoutParams(noticeParams);
        editChat.setTextSize(14);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            marqueeViewNotice.setOrientation(1);
        } else {
            marqueeViewNotice.setOrientation(0);
        }
    }

    /**
     * Acts only when the layout has children. It clears the team list together with the views and
     * padding, so the next getBallFanDefaultTeams starts from an empty list.
     */
    private void ballGameFanLayoutRemoveAllViews() {
        if (ballGameFanLayout != null && ballGameFanLayout.getChildCount() != 0) {
            ballFans.clear();
            ballGameFanLayout.removeAllViews();
            ballGameFanLayout.setPadding(0, 0, 0, 0);
        }
    }

    /*
       刷新默认球队，参数是要选中的球队
     */
    private void refreshDefaultBallFanTeams(@NonNull BallFanMoreDetail detail) {
        // Checks the team that matches both teamId and sportType, unchecks the rest, and redraws
        // the list.
        for (int i = 0; i < ballFans.size(); i++) {
            if (ballFans.get(i).getTeamId() == detail.getTeamId() && ballFans.get(i).getSportType() == detail.getSportType()) {
                ballFans.get(i).setChecked(1);
            } else {
                ballFans.get(i).setChecked(0);
            }
        }
        adapter_ballFan.notifyDataSetChanged();
    }

    /*
      获取默认球队和所有球队
      @param view 要添加到球迷布局中的视图
    */
    private void getBallFanDefaultTeams(View view) {
        // Appends the server's teams and a neutral entry marked as having no fans, then adds the
        // given view with 8dp padding. The loading indicator is dismissed on every outcome.
        showLoading(getContext());
        Api.getBallFanDefaultTeam(matchId, sportType, new RequestCallback<BallFanRes>() {
            @Override
            public void onSucceed(@Nullable BallFanRes res) {
                dismissLoading();
                if (isViewDestroyed) return;

                ballFans.addAll(res.getData());

                BallFanMoreDetail d = new BallFanMoreDetail();
                d.setTeamName("中立球队");
                d.setNoFans(true);

                // With more than two teams the neutral entry goes to index 2, so with four teams
                // it becomes the third of five. Otherwise it is appended, which for exactly two
                // teams is also index 2.
                if (ballFans.size() > 2) {
                    ballFans.add(2, d);
                } else {
                    ballFans.add(d);
                }

                adapter_ballFan.notifyDataSetChanged();

                ballGameFanLayout.addView(view);
                int padding = ResourceUtils.dp2px(8);
                ballGameFanLayout.setPadding(padding, padding, padding, padding);

                // curPosition_ballFan takes the index of the first checked row.
                for (int i = 0; i < ballFans.size(); i++) {
                    if (ballFans.get(i).getChecked() == 1) {
                        curPosition_ballFan = i;
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                dismissLoading();

                if (isViewDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * Unregisters from BusUtils, matching the register call at the start of initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Sets one row's checked value and redraws that row with payload 16, so RecyclerView passes
     * the payload to the binder for a partial update.
     */
    private void notifyItemChanged(int position, int type) {
        ballFans.get(position).setChecked(type);
        adapter_ballFan.notifyItemChanged(position, 16);
    }
}
