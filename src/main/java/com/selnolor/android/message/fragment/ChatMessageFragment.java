/*
 * Runs a one-to-one chat screen: it pages history in through ChatViewModel, takes live socket
 * frames through messageListener, and sends text, voice, picked media and files. Outgoing text
 * appears at once as a local bubble keyed by its send time, and later gets its server msgId from
 * the send result or from the socket echo. Media and files wait as upload items that results and
 * echoes find again by URL, messageId or file id. Typing state, read receipts and deletions go out
 * as hand-built JSON over the host's socket service. Each logged-in onResume empties the list and
 * reruns initData, which fetches the peer's profile before connect loads history.
 */
package com.selnolor.android.message.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.GlideEngine;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.FileDetailActivity;
import com.selnolor.android.message.activity.ForwardActivity;
import com.selnolor.android.message.activity.MessageImageViewerActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.listener.ChatClickListener;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.service.ImServiceHost;
import com.selnolor.android.message.util.AccountUtil;
import com.selnolor.android.message.util.BurnAfterReadingDialog;
import com.selnolor.android.message.util.FilePathUtil;
import com.selnolor.android.message.util.ForwardLimitDialog;
import com.selnolor.android.message.util.RecallDialog;
import com.selnolor.android.message.util.SimpleConfirmDialog;
import com.selnolor.android.message.viewModel.ChatViewModel;
import com.selnolor.android.message.viewModel.CommonViewModel;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.message.viewModel.UserViewModel;
import com.selnolor.android.message.viewbinder.FileLocalMessageViewBinder;
import com.selnolor.android.message.viewbinder.FileMessageViewBinder;
import com.selnolor.android.message.viewbinder.ForwardFileMessageViewBinder;
import com.selnolor.android.message.viewbinder.ForwardImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.ForwardTextMessageViewBinder;
import com.selnolor.android.message.viewbinder.ForwardVideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.ImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.LocalImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.LocalVideoViewBinder;
import com.selnolor.android.message.viewbinder.QuoteMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfFileMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfForwardFileMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfForwardImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfForwardTextMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfForwardVideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfQuoteMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfTextMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfVideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfVoiceCallViewBinder;
import com.selnolor.android.message.viewbinder.SelfVoiceMessageViewBinder;
import com.selnolor.android.message.viewbinder.SystemTipViewBinder;
import com.selnolor.android.message.viewbinder.TextMessageViewBinder;
import com.selnolor.android.message.viewbinder.VideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.VoiceCallViewBinder;
import com.selnolor.android.message.viewbinder.VoiceMessageViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.ChatMenuPopup;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.FullScreenQuoteDialog;
import com.selnolor.android.widget.Microphone;
import com.selnolor.android.widget.RecyclerMarginClickHelper;
import com.selnolor.android.widget.selectableText.SelectEmojiManager;
import com.selnolor.android.widget.selectableText.SelectTextHelper;
import com.selnolor.android.widget.selectableText.SelectTextMessageEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dralario.chat.base.model.BaseResponseBean;
import com.selnolor.android.message.listener.ChatMessageListener;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.somi.keyborad.EmojiClickListener;
import com.somi.keyborad.EmojiEntry;
import com.somi.keyborad.EmotionKeyBroad;
import com.somi.keyborad.EmotionKit;
import com.somi.keyborad.EmotionLayout;
import com.somi.keyborad.GifEditText;
import com.somi.keyborad.GifTextView;
import com.yanzhenjie.permission.AndPermission;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The one-to-one chat screen. The host activity must be an ImServiceHost (LiveRoomActivity,
 * ChatMessageActivity), because every socket call casts getActivity() to it. mItems mixes server ChatMessage items with local upload
 * placeholders, and each placeholder is replaced in place once the server confirms it.
 */
public class ChatMessageFragment extends BaseRecyclerViewFragment {

    /**
     * Payload string for notifyItemChanged and notifyItemRangeChanged, so a bound row can redraw
     * only its read or send state instead of rebinding fully; readStateMessage and the failed-text
     * branch pass it.
     */
    public static final String REFRESH_READ_STATE = "refresh_read_state";
    /**
     * Key of the Parcelable ChatMessage returned with RQ_VOICE_CALL; onActivityResult appends it
     * to the list as a call row.
     */
    public static final String EXTRA_VOICE_CALL_MSG = "extra_voice_call_msg";
    /**
     * Boolean extras read on an RQ_REFRESH result: the list is wiped only when CLEAR_RECORD is
     * true and DELETE_FRIEND is false or absent.
     */
    public static final String CLEAR_RECORD = "clear_record";
    public static final String DELETE_FRIEND = "delete_friend";

    /**
     * Argument keys written by newInstance and read in initViews. EXTRA_MSG_ID is read as a long
     * into searchMsgId; when it is absent the read gives 0 and no jump to a search hit is made.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_MSG_ID = "extra_msg_id";
    /**
     * Request code for LoginActivity; an OK result registers the row binders and runs initData,
     * the same start-up a logged-in onResume does.
     */
    private static final int RQ_LOGIN = 80978;
    /**
     * Minimum gap in milliseconds between two text sends. A tap within 2000 ms of the last
     * accepted send only shows a toast; the typed text stays in the box because the check runs
     * before the box is cleared.
     */
    private static final int LIMIT_SEND_TIME = 2000;//2s

    /**
     * An OK result under RQ_REFRESH may carry CLEAR_RECORD and DELETE_FRIEND; an OK result under
     * RQ_VOICE_CALL carries a call message under EXTRA_VOICE_CALL_MSG.
     */
    private static final int RQ_REFRESH = 8765;
    public static final int RQ_VOICE_CALL = 8768;

    /**
     * Panel of extra actions; onGetHeight sets its height to the height EmotionKeyBroad reports,
     * and every path that hides it also hides tvSend and shows ivMore.
     */
    @BindView(R.id.more_menu)
    GridLayout moreMenu;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * The bar holding the edit box; its layout-change listener scrolls the list to the newest row
     * when the bar moves up.
     */
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.emotion_chat)
    EmotionLayout emotionLayout;
    @BindView(R.id.edit_chat)
    EditText etChat;

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;

    /**
     * Level meter driven by updateMicStatus; it also serves as the Handler that posts and removes
     * mUpdateMicStatusTimer.
     */
    @BindView(R.id.mic_phone)
    Microphone microphone;

    @BindView(R.id.ll_speak_state)
    LinearLayout llSpeakState;
    @BindView(R.id.ll_voice_cut_down)
    LinearLayout llCutDown;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_state_cancel)
    TextView tvCancelState;

    @BindView(R.id.tv_tip_cancel)
    TextView tvTipCancel;

    /**
     * Recording timer. Its base is set to System.currentTimeMillis, not elapsedRealtime, so the
     * elapsed time is always worked out as currentTimeMillis minus base, both in the tick
     * listener, which writes its own mm:ss text, and in stopRecord.
     */
    @BindView(R.id.tv_timer)
    Chronometer mVoiceTimer;

    @BindView(R.id.iv_voice)
    ImageView ivVoiceBtn;

    @BindView(R.id.tv_voice_cut_down_tip)
    TextView tvCutDownTip;

    @BindView(R.id.voice_too_short)
    TextView tvVoiceShort;

    @BindView(R.id.tv_voice_state)
    TextView tvVoiceState;

    @BindView(R.id.layout_input)
    RelativeLayout layoutInput;

    //回复内容
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    /**
     * Bottom bar shown only in multi-select, in place of layoutInput; showForwardBtn switches the
     * two.
     */
    @BindView(R.id.ll_multiple_menu)
    LinearLayout llMultipleMenu;
    @BindView(R.id.tv_multiple_delete)
    TextView tvMultipleDelete;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_burn_msg)
    TextView tvBurnMsg;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    /**
     * View models come from ViewModelProvider(this), so they are scoped to this fragment; they are
     * created in onCreate before any view exists.
     */
    private ChatViewModel chatViewModel;
    private CommonViewModel commonViewModel;
    private ContactViewModel contactViewModel;
    private UserViewModel userViewModel;
    private EmotionKeyBroad emotionKeyBroad;
    /**
     * Peer user id. 0 means no valid peer, and initData then shows the empty state instead of
     * loading. Every incoming socket frame is matched against it.
     */
    private int userId;
    private String name;
    /**
     * icon is never taken from the arguments; it is only filled by the profile query, so the first
     * initData always runs queryUserInfoById. It is the avatar handed to the peer-side binders.
     */
    private String icon;

    /**
     * Quote built by replyMessage. The next sendTextMessage sends it, which makes the bubble type
     * 10031; sending or cancelReply sets it back to null.
     */
    private QuoteBean quoteBean;

    /**
     * Read from key_read_setting, default 1. It is fixed when the binders are built and handed to
     * the self-side binders; when false, readStateMessage ignores every receipt.
     */
    private boolean showReadState;
    /**
     * Burn settings chosen in the burn dialog. They apply to the next outgoing text, voice message
     * or batch of picked media only; each of those paths resets them to 0 and 5 afterwards.
     */
    private int isBurnMsg;
    private int burnTime;

    /**
     * Messages picked in multi-select, keyed by msgId cast to int. Its size decides whether the
     * delete and forward buttons are enabled.
     */
    private SparseArray<ChatMessage> forwardList;
    private BurnAfterReadingDialog burnDialog;
    private SimpleConfirmDialog simpleConfirmDialog;

    /**
     * Both are set from the profile answer only when key_online_setting is 1.
     */
    private int isOnline;//在线状态
    private long onlineTime;//离线时间
    /**
     * Own avatar URL cached for local text bubbles: portraitNew is preferred over portrait, and an
     * echoed frame carrying a different fromImg replaces it.
     */
    private String selfHeadUrl;
    /**
     * The last file upload started by sendFile. The upload result for a matching file item clears
     * it; if it is still set in onDestroy, that upload is cancelled by file name.
     */
    private LocalFileMessage localFileMessage_uploading;//等上传文件
    /**
     * Time of the last accepted text send, compared with LIMIT_SEND_TIME.
     */
    private long lastSendTime = 0;

    /**
     * Builds the fragment with the peer id and display name as arguments, which Android keeps when
     * it re-creates the fragment.
     */
    public static ChatMessageFragment newInstance(int userID, String userName) {
        ChatMessageFragment fragment = new ChatMessageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userID);
        bundle.putString(EXTRA_USER_NAME, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Player for one voice message at a time; stopPlayVoice releases it and sets it to null, which
     * playVoice checks before starting another.
     */
    private MediaPlayer mediaPlayer;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    /**
     * BASE divides the recorder's max amplitude into a ratio; SPACE is the polling delay in
     * milliseconds.
     */
    private int BASE = 600;
    private int SPACE = 100;// 间隔取样时间
    /**
     * Polls the recorder every SPACE ms by reposting itself on the microphone view until the
     * recorder is null or stopRecord removes the callback. The meter gets 100·log10(amplitude /
     * BASE), capped at 100, or 10 when the integer ratio is 1 or less.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null && microphone!=null) {
            // Integer division: amplitude 1800 gives ratio 3 and 100·log10(3) ≈ 47; 6000 gives 10
            // and exactly 100; 32767, the top of the 16-bit range, gives 54, about 173, capped to
            // 100; anything under 1200 gives 0 or 1 and the meter falls back to 10.
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                int db = (int) (100 *Math.log10(ratio));
                if (db>100){
                    db=100;
                }
                microphone.setProgress(db);
            }else {
                microphone.setProgress(10f);
            }
            microphone.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Held in a final field so removeCallbacks in stopRecord can match the exact Runnable that was
     * posted.
     */
    private final Runnable mUpdateMicStatusTimer = () -> updateMicStatus();

    /**
     * isFirstPage makes the first history page scroll to the bottom once; lastMsgId keeps the id
     * picked from the last non-empty page, and a non-zero value turns an empty page into a "no
     * more history" toast.
     */
    private boolean isFirstPage = true;
    private long lastMsgId;
    /**
     * Message id to jump to after loading; toSearchHit sets it back to 0 once the message is
     * listed.
     */
    private long searchMsgId;//从搜索进入时命中的消息


    /**
     * Handles actions from the selectable-text popup, delivered through EventBus on the main
     * thread between the register in onCreate and the unregister in onDestroy. For copyMessage
     * only the toast is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextMessageEvent event) {
        if (event == null || event.getEventType() == null)
            return;

        switch (event.getEventType()) {
            case "forwardMessage":
                forwardMessage(event.getMessage());
                break;
            case "replyMessage":
                replyMessage(event.getMessage());
                break;
            case "deleteMessage":
                deleteMessage(event.getMessage());
                break;
            case "showMulti":
                //多选转发
                showForwardBtn(true);
                showMultiSelect(true, event.getMessage());
                break;
            case "copyMessage":
                ToastUtils.show(ResourceUtils.getString(R.string.copy_to_clipboard));
                break;
            default:
        }
    }

    /**
     * Shows the reply bar with the sender's display name over either the image label, for type
     * 10001, or the message text. The QuoteBean keeps fromName rather than the display name, plus
     * content and type. While the bar is visible, emptying the edit box does not hide tvSend.
     */
    private void replyMessage(ChatMessage message) {
        Utils.showView(rlReply);

        StringBuilder content = new StringBuilder();
        content.append(message.getDisplayName()).append("\n");
        if (message.getMsgType() == 10001) {
            content.append(ResourceUtils.getString(R.string.msg_type_image));
        } else {
            content.append(message.getContent());
        }
        tvReply.setText(content);

        quoteBean = new QuoteBean(message.getFromName(), message.getContent(), message.getMsgType());
        etChat.requestFocus();
    }

    /**
     * Builds the long-press menu. Recall is offered only for own messages less than 5 minutes old;
     * minutes come from sendTime when it is non-zero, else from the time string, and an empty time
     * string counts as 5 so recall is off. The popup opens at the top, at the end side for own
     * messages and the start side for the peer's, 56 dp in and 144 dp above the anchor's on-screen
     * top.
     */
    private void showMenu(int position, ChatMessage message, View anchor) {

        // Integer division of milliseconds by 60000: a message sent 299 s ago gives 4 and can be
        // recalled, one sent 300 s ago gives 5 and cannot.
        long time = message.getSendTime() != 0 ? ((System.currentTimeMillis() - message.getSendTime()) / 60000) :
                (TextUtils.isEmpty(message.getTime()) ? 5 : DateUtils.dateDiff(message.getTime(), DateUtils.getStringDate()));
        //超过5分钟不可撤回消息
        boolean enableRecall = time < 5 && message.getFromId() == MyApp.getContext().getMyId();
        boolean isSelf = message.getFromId() == MyApp.getContext().getMyId();
        boolean isBurnMsg = message.getMsgType() == 10025;
        boolean isVoice = message.getMsgType() == 10027;
        ChatMenuPopup popup = new ChatMenuPopup(getActivity(), message.getMsgType(), enableRecall, isSelf, isBurnMsg, isVoice, false,false,new ChatMenuPopup.OnMenuClickListener() {
            @Override
            public void onCopy() {
                Utils.copyToClipboard(message.getContent(), getActivity());
                ToastUtils.show(getString(R.string.copy_to_clipboard));
            }

            @Override
            public void onForward() {
                forwardMessage(message);
            }

            @Override
            public void onRecall() {
                recall(message);
            }

            @Override
            public void onDelete() {
                deleteMessage(message);
            }

            @Override
            public void onDismiss() {
                // Clears the text selection the long press left on a GifTextView bubble when the
                // menu closes.
                if (anchor instanceof GifTextView && ((GifTextView) anchor).getText() instanceof Spannable)
                    Selection.removeSelection((Spannable) ((GifTextView) anchor).getText());
            }

            @Override
            public void onReply() {
                replyMessage(message);
            }

            @Override
            public void onMultiSelect() {
                showForwardBtn(true);
                showMultiSelect(true, message);
            }

            @Override
            public void onClickRemoveToppingBtn() {

            }

            @Override
            public void onClickToppingBtn() {

            }
        });

        int[] viewPos = new int[2];
        anchor.getLocationOnScreen(viewPos);
        if (message.getFromId() == MyApp.getContext().getMyId()) {
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.END, ResourceUtils.dp2px(56), viewPos[1] - ResourceUtils.dp2px(144));
        }else {
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START,  ResourceUtils.dp2px(56), viewPos[1] - ResourceUtils.dp2px(144));
        }
    }

    /**
     * A new dialog each time, kept in simpleConfirmDialog; its title and tip are set after show().
     */
    private void showConfirmDelete(BaseDialog.OnClickListener listener) {
        simpleConfirmDialog = new SimpleConfirmDialog(getActivity());
        simpleConfirmDialog.setOnClickListener(listener);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(R.string.confirm_delete_msg);
    }

    /**
     * Greys out and disables the button while nothing is selected, and enables it in the name
     * colour once forwardList has an entry.
     */
    private void enableRewardBtn(TextView view) {
        if (forwardList.size() == 0) {
            view.setTextColor(ResourceUtils.getColorById(R.color.forward_unable));
            view.setSelected(false);
            view.setEnabled(false);
        } else {
            view.setTextColor(ResourceUtils.getColorById(R.color.color_name_group_chat));
            view.setSelected(true);
            view.setEnabled(true);
        }
    }

    /**
     * 显示多选
     */
    private void showMultiSelect(boolean isShow, ChatMessage message) {
        // Turns the selection boxes on or off on every ChatMessage row and empties forwardList.
        // With a message given, only that message is preselected, and only if Utils.enableForward
        // accepts its type; every other row is unselected. With null, row flags are left as they
        // are while forwardList is still emptied. One ranged notify with payload payload_selected
        // refreshes all rows.
        if (forwardList == null) {
            forwardList = new SparseArray<>();
        } else {
            forwardList.clear();
        }

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof ChatMessage) {
                ((ChatMessage) mItems.get(i)).setShowSelectBtn(isShow);
                if (message != null) {
                    if (message.getMsgId() == ((ChatMessage) mItems.get(i)).getMsgId() && Utils.enableForward(message.getMsgType())) {
                        ((ChatMessage) mItems.get(i)).setSelected(true);
                        forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), (ChatMessage) mItems.get(i));
                    } else {
                        ((ChatMessage) mItems.get(i)).setSelected(false);
                    }
                }
            }
        }
        mAdapter.notifyItemRangeChanged(0, mItems.size(), "payload_selected");
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * Toggles one row's selection, searching from the newest row, and keeps forwardList in step.
     * The type is not checked here; doForward filters out types that cannot be forwarded.
     */
    private void changeSelectedState(ChatMessage message) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
                ((ChatMessage) mItems.get(i)).setSelected(!((ChatMessage) mItems.get(i)).isSelected());
                mAdapter.notifyItemChanged(i);
                if (((ChatMessage) mItems.get(i)).isSelected()) {
                    forwardList.put((int) ((ChatMessage) mItems.get(i)).getMsgId(), (ChatMessage) mItems.get(i));
                } else {
                    forwardList.remove((int) ((ChatMessage) mItems.get(i)).getMsgId());
                }
                break;
            }
        }
        enableRewardBtn(tvMultipleDelete);
        enableRewardBtn(tvForward);
    }

    /**
     * Recalls a message through chatViewModel; the first time ever, a RecallDialog asks first. The
     * flag is cleared before the dialog shows, so later recalls skip it even if this one is
     * cancelled. The HTTP answer goes to recallMessageHttpResult, while the row itself is swapped
     * when a 10024 frame arrives.
     */
    private void recall(ChatMessage message) {
        if (MMKVUtils.getBoolean("key_first_recall_dialog", true)) {
            MMKVUtils.putBoolean("key_first_recall_dialog", false);
            RecallDialog dialog = new RecallDialog(getActivity());
            dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    showLoading(R.string.recalling);
                    chatViewModel.recallMessage(message.getMsgId());
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            showLoading(R.string.recalling);
            chatViewModel.recallMessage(message.getMsgId());
        }
    }

    /**
     * Pull-to-refresh loads older history, using the msgId of the first ChatMessage as the anchor;
     * local upload items in front of it are skipped. With no ChatMessage at all there is nothing
     * to page from, so refresh is switched off with a toast.
     */
    @Override
    protected void refresh() {
        long msgId = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) != null && mItems.get(i) instanceof ChatMessage) {
                msgId = ((ChatMessage) mItems.get(i)).getMsgId();
                break;
            }
        }
        if (msgId != 0) {
            // The page arrives in the observeChatHistoryResult observer, which prepends it since
            // the layout is not in the Loading state.
            chatViewModel.requestChatHistory(msgId, 0, null);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.setEnableRefresh(false);
            ToastUtils.showCenter(R.string.toast_no_more_chat_history);
        }
    }

    /**
     * Load-more is switched off in initViews; older pages only come through refresh.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * View models and their observers are set up before any view is created; the isRegistered
     * check avoids a second register, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets up the input area, panels and list. The header stays hidden until multi-select, the
     * static forward flag is reset, and the emoji name-to-unicode map is filled for the
     * selectable-text helper.
     */
    @Override
    protected void initViews() {
        super.initViews();
        Utils.hideView(mRoot.findViewById(R.id.rl_header));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        RichText.initCacheDir(MyApp.getContext());
        List<EmojiEntry> list = SelectEmojiManager.getEmojiEntries();
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = false;
        for (int i = 0; i < list.size(); i++) {
            SelectTextHelper.Companion.putEmojiMap(list.get(i).getName(), list.get(i).getUnicode());
        }

        // With no item animator, notifyItemChanged swaps rows, such as an upload item turned into
        // its ChatMessage, without a change animation.
        mRecyclerView.setItemAnimator(null);
        etChat.setHorizontallyScrolling(false);
        etChat.setMaxLines(4);
        emotionKeyBroad = new EmotionKeyBroad() {

            @Override
            protected boolean controlShowKeyBroad() {
                return false;
            }
        };

        // A sticker is already a remote image, so it becomes a LocalImageMessage with its URL set
        // and goes straight to sendImageMessage, with no upload and no row of its own until the
        // echo; its id is the current time in ms.
        EmotionKit.setStickerListener(item -> {
            LocalImageMessage message = new LocalImageMessage();
            message.setUrl(item.getUrl());
            message.setId(System.currentTimeMillis());
            sendImageMessage(message);
        });
        emotionKeyBroad.setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(etChat)
                .setSwitchButton(ivEmoji, R.drawable.ic_dialogue_expression, R.drawable.ic_dialogue_keyborad)
                .build(MyApp.getContext());

        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // Sends a synthetic DEL key so an emoji span is removed the same way the
                // keyboard's backspace removes it.
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            // Replaces the current selection with the emoji, or inserts it at the cursor when
            // start equals end; min and max cover a selection made backwards. Without a cursor
            // start is -1 and the emoji is appended.
            @Override
            public void onEmojiClick(SpannableString span) {
                int start = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();
                if (start < 0) {
                    etChat.append(span);
                } else {
                    etChat.getText().replace(Math.min(start, end), Math.max(start, end), span, 0, span.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });

        // Showing the keyboard or tapping the switch closes the more menu and, when voice mode is
        // on, leaves it and restores the text box.
        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onShowKeyBroad() {
                Utils.hideView(moreMenu);
                Utils.hideView(tvSend);
                Utils.showView(ivMore);
                if (!ivVoiceBtn.isSelected()) return;
                ivVoiceBtn.setSelected(false);
                showInput();
            }


            @Override
            public void onHideKeyBroad() {
            }

            @Override
            public void onClickBtn() {
                Utils.hideView(moreMenu);
                Utils.hideView(tvSend);
                Utils.showView(ivMore);
                if (!ivVoiceBtn.isSelected()) return;
                ivVoiceBtn.setSelected(false);
                showInput();
            }

            @Override
            public void onGetHeight(int heigth) {
                moreMenu.getLayoutParams().height = heigth;
            }
        });

        //监听键盘弹起，向上滑动视窗
        inputLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Scrolls to the newest row when the input bar moves up, as when a keyboard or panel
            // opens. noScroll, set by showForwardBtn(true), swallows one layout pass so closing
            // the keyboard on entering multi-select does not jump the list. An oldTop of 0 is the
            // first layout and is skipped. Example: oldTop 1800 and top 1000 give a gap of 800 and
            // a scroll; a downward move gives a negative difference, clamped to 0, and no scroll.
            if (noScroll) {
                noScroll = false;
                return;
            }
            if (oldTop == 0 || oldTop == top) return;
            int gap = oldTop - top >= 0 ? oldTop - top : 0;
            if (gap > 0)
                mRecyclerView.scrollToPosition(mItems.size() - 1);
        });

        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing state goes out once per change: the first non-empty text sends 1 and sets
                // isInputing, and later keystrokes send nothing. Empty text sends 0 each time it
                // fires, for example on setText("") after a send, and hides tvSend only when no
                // reply is pending.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    setInputState(userId, 0);
                    isInputing = false;
                    if (rlReply.getVisibility() == View.GONE) {
                        Utils.hideView(tvSend);
                        Utils.showView(ivMore);
                    }
                } else {
                    //正在输入
                    if (!isInputing) {
                        isInputing = true;
                        setInputState(userId, 1);
                        Utils.hideView(ivMore);
                        Utils.showView(tvSend);
                    }
                }
            }
        });

        // Any drag or fling closes the keyboard, emoji panel and more menu and drops focus from
        // the edit box.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    emotionKeyBroad.hideKeyBroad();
                    Utils.hideView(moreMenu);
                    Utils.hideView(tvSend);
                    Utils.showView(ivMore);
                    etChat.clearFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // A tap on empty space in the list closes the input panels the same way as scrolling.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, marginView -> {
            emotionKeyBroad.hideKeyBroad();
            Utils.hideView(moreMenu);
            Utils.hideView(tvSend);
            Utils.showView(ivMore);
            etChat.clearFocus();
        });

        // Arguments are read only when logged in. Otherwise the error state offers a login button
        // that starts LoginActivity with RQ_LOGIN, whose result runs the start-up later.
        if (LoginService.isAutoLogin()){
            mStateLayout.showContent(R.id.ll_speak_state, R.id.ll_voice_cut_down, R.id.tv_state_cancel, R.id.voice_too_short);
            userId = getArguments().getInt(EXTRA_USER_ID);
            name = getArguments().getString(EXTRA_USER_NAME);
            searchMsgId = getArguments().getLong(EXTRA_MSG_ID);
            initMessageViewBinder();
        }else {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.icon_fr_message_no_login),
                    "您还未登录账户，无法与好友聊天！", ResourceUtils.getString(R.string.to_login), v->{
                        LoginActivity.enterLoginResult(getActivity(),RQ_LOGIN);
                    });
        }

    }

    /**
     * Starts or restarts one chat. With userId 0 it shows the empty state. Otherwise it asks for
     * the peer's profile when the name or icon is missing or key_online_setting is 1, and that
     * answer calls connect; else connect runs at once. It then restores the saved draft and either
     * binds messageListener to a running service or asks for a socket URL, whose answer starts or
     * reconnects the service.
     */
    protected void initData() {
        if (userId == 0) {
            mStateLayout.showEmpty(R.drawable.icon_sofa_empty_bg, ResourceUtils.getString(R.string.toast_user_id_is_error));
        } else {
            mStateLayout.showContent(R.id.ll_speak_state, R.id.ll_voice_cut_down, R.id.tv_state_cancel, R.id.voice_too_short);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(icon) || MMKVUtils.getInt("key_online_setting", 1) == 1) {//进入页面获取用户数据
                contactViewModel.queryUserInfoById(userId);
            } else {
                chatViewModel.connect(userId, 0);
            }

            //获取草稿
            String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 0, userId);
            if (!TextUtils.isEmpty(draft)) {
                // setText fires the TextWatcher, so a restored draft also sends typing state 1 to
                // the peer.
                etChat.setText(draft);
                etChat.setSelection(draft.length());
            }

            // The listener is bound when the service runs and either no binder is available yet or
            // the socket is connected; a running service with a disconnected socket goes through
            // requestSocketUrl and reconnect instead.
            if (Utils.isServiceRunning(MyApp.getContext(), ImService.class) &&
                    (getBinder() == null || getBinder().getService().isWebSocketConnected())) {
                Log.w(TAG, "绑定 messageListener");
                //绑定消息监听器
                if (getActivity() != null)
                    ((ImServiceHost) getActivity()).bindService(messageListener);
                return;
            } else {
                //发起socket获取地址请求
                if (chatViewModel != null) {
                    chatViewModel.requestSocketUrl();
                }
            }
        }
    }

    /**
     * Gets the four view models and attaches every result observer. Most observe with this
     * fragment's lifecycle; the history, file, image and text send results use observeForever, so
     * they also fire while the fragment is stopped.
     */
    private void initViewModel() {
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // A result without data only shows an error toast; nothing else here reads it.
        userViewModel.chatUserSigResult().observe(this, userSigBaseResponseBean -> {
            if (userSigBaseResponseBean == null || TextUtils.isEmpty(userSigBaseResponseBean.getData())) {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
                return;
            }

        });
        // Answer to a re-edit request from a system-tip row: the recalled text is put back in the
        // edit box with the cursor at its end; a failed or empty answer shows the server's message
        // or a generic error.
        chatViewModel.observerReEditMsgInfoResult().observe(this, new Observer<BaseResponseBean<ChatMessage>>() {
            @Override
            public void onChanged(BaseResponseBean<ChatMessage> response) {
                if (response == null || !response.isOk() || response.getData() == null) {
                    if (response != null && !TextUtils.isEmpty(response.getMsg()))
                        ToastUtils.showCenter(response.getMsg());
                    else
                        ToastUtils.showCenter(R.string.toast_server_error);
                } else {
                    if (!TextUtils.isEmpty(response.getData().getContent())) {
                        etChat.setText(response.getData().getContent());
                        etChat.setSelection(response.getData().getContent().length());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
        chatViewModel.observerReCallMessageHttpResult().observe(this, this::recallMessageHttpResult);
        // With a socket URL the host reconnects a running IM service, or the service is started
        // and messageListener bound to it. An empty URL shows a connect error. The loading dialog
        // is closed either way.
        chatViewModel.socketEntityResult().observe(this, socketEntity -> {
            Log.w("消息","socketEntityResult"+socketEntity);
            if (!TextUtils.isEmpty(socketEntity)) {
                //启动IM服务
                if (AppUtil.isServiceRunning(getActivity(), ImService.class)) {
                    if (getActivity()!=null)
                        ((ImServiceHost) getActivity()).reconnect(socketEntity);
                } else {
                    AppUtil.startImService(
                            socketEntity);
                    Log.w("消息","startImService bindService");
                    if (getActivity()!=null)
                        ((ImServiceHost) getActivity()).bindService(messageListener);
                }
            } else {
                ToastUtils.showCenter(R.string.coonect_fail);
            }

            dismissLoading();
        });
        // Handles every history page, both the first one and pull-to-refresh pages. A page is
        // added only when neither its oldest nor its newest entry is already listed; then the list
        // scrolls to the bottom, a read receipt goes out, the page is saved to the database, and a
        // pending search hit is tried again.
        chatViewModel.observeChatHistoryResult().observeForever(response -> {
            if (response != null && response.isOk()) {
                if (!Utils.isEmpty(response.getData().getList())) {
                    //获取最新消息
                    long msgId = response.getData().getLastMsgId();
                    // Outside the Loading state the page is sorted by sendTime, oldest first,
                    // before it is prepended, and lastMsgId holds the oldest id. Loading pages
                    // keep the order given and lastMsgId holds their last entry.
                    if (mRefreshLayout.getState() != RefreshState.Loading) {
                        Collections.sort(response.getData().getList(), (o1, o2) -> Long.compare(o1.getSendTime(), o2.getSendTime()));
                        lastMsgId = response.getData().getList().get(0).getMsgId();
                    } else {
                        lastMsgId = response.getData().getList().get(response.getData().getList().size() - 1).getMsgId();
                    }
                    //更新缓存 0为未读 1 为已读
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        Log.w(TAG, "本地复制消息读取状态" + response.getData().getList().get(i).toString());
                        // Every entry whose msgId is at or below the page's getLastMsgId gets
                        // status 1. Example: with 120, entries 118, 119 and 120 get status 1 and
                        // entry 121 keeps the server's value.
                        if (response.getData().getList().get(i).getMsgId() <= msgId) {
                            response.getData().getList().get(i).setMessageStatus(1);
                        }
                    }

                    if (mRefreshLayout.getState() == RefreshState.Loading) {
                        // Both ends are checked, the oldest from the front of the list and the
                        // newest from the back; if either is found, the whole page is dropped so
                        // no row appears twice.
                        if (notContainsMsg(response.getData().getList().get(0)) && notContainsMsg(response.getData().getList().get(response.getData().getList().size() - 1), true)) {
                            // Loading appends at the end of the list.
                            mItems.addAll(response.getData().getList());
                            mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getList().size(), response.getData().getList().size());
                        }

                        mRefreshLayout.finishLoadMore(true);
                        if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    } else {
                        // Refresh and first load put the page in front of the rows already shown.
                        if (notContainsMsg(response.getData().getList().get(0)) && notContainsMsg(response.getData().getList().get(response.getData().getList().size() - 1), true)) {
                            mItems.addAll(0, response.getData().getList());
                            mAdapter.notifyItemRangeInserted(0, response.getData().getList().size());
                        }
                        mRefreshLayout.finishRefresh(true);
                        if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }

                    // isFirstPage only limits this extra scroll to the first page; the branches
                    // above already scroll to the bottom.
                    if (isFirstPage) {
                        isFirstPage = false;
                        if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                    setReadState();
                    //存入数据库
                    DbController.getInstance(MyApp.getContext()).saveMessage(response.getData().getList());
                    // Each new page retries the jump, so toSearchHit keeps loading older pages
                    // until the hit is listed.
                    if (searchMsgId != 0) toSearchHit();
                } else {
                    // An empty page ends paging: refresh or load-more is switched off. The toast
                    // shows only when lastMsgId is non-zero, so a chat that is empty from the
                    // start shows none.
                    if (lastMsgId != 0)
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.setEnableRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                // A server message is shown and the spinner stopped, but paging stays on so the
                // user can pull again; a failure without a message is treated like the end of
                // history.
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showCenter(response.getMsg());
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                } else {
                    if (lastMsgId != 0)
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.setEnableRefresh(false);
                    } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                        mRefreshLayout.finishLoadMore(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });


        //语音
        chatViewModel.observeUploadVoiceResult().observe(this, voiceResult -> {
            // An uploaded voice URL is opened with MediaPlayer only to read its length;
            // milliseconds are divided down to whole seconds, so 4700 ms is sent as 4. The burn
            // settings go with it and are then reset.
            if (voiceResult != null && !TextUtils.isEmpty(voiceResult.getData())) {
                MediaPlayer durationPlayer = MediaPlayer.create(getActivity(), Uri.parse(voiceResult.getData()));
                int duration = durationPlayer.getDuration();
                durationPlayer.release();
                chatViewModel.sendVoice(voiceResult.getData(), duration / 1000, isBurnMsg, burnTime);
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        });
        // A voice message shows once the socket brings it back; a refused or failed send has no
        // bubble yet, so it gets a failed one built by getFailMessage.
        chatViewModel.sendVoiceMessageResult().observe(this, voiceSendResult -> {
            if (voiceSendResult != null && !voiceSendResult.isOk() && voiceSendResult.getData() != null) {
                insertMessage(getFailMessage(voiceSendResult.getData()));
            }
        });

        // A failed file send whose content parses as a FileBean replaces the file item with the
        // same id by a failed ChatMessage from getFailMessage. A failure without data only shows
        // the server's message.
        chatViewModel.sendFileMessageResult().observeForever(messageSendFailResultBaseResponseBean -> {
            if (messageSendFailResultBaseResponseBean != null && !messageSendFailResultBaseResponseBean.isOk() &&
                    messageSendFailResultBaseResponseBean.getData() != null && messageSendFailResultBaseResponseBean.getData().getContent() != null) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage) {
                        // The content is parsed again for each LocalFileMessage met while scanning
                        // from the newest row.
                        FileBean fileBean =
                                new Gson().fromJson(messageSendFailResultBaseResponseBean.getData().getContent(), FileBean.class);
                        if (((LocalFileMessage) mItems.get(i)).getId() == fileBean.getId()) {
                            ChatMessage chatMessage = getFailMessage(messageSendFailResultBaseResponseBean.getData());
                            mItems.set(i, chatMessage);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else if (messageSendFailResultBaseResponseBean != null && !messageSendFailResultBaseResponseBean.isOk() &&
                    !TextUtils.isEmpty(messageSendFailResultBaseResponseBean.getMsg())) {
                ToastUtils.showCenter(messageSendFailResultBaseResponseBean.getMsg());
            }
        });

        //图片
        chatViewModel.sendImageMessageResult().observeForever(messageSendFailResultBaseResponseBean -> {
            // Any result carrying data turns the image item whose URL equals the content, ignoring
            // case, into a ChatMessage with the result's time, type, state and failMsg. It is
            // built inline and, unlike getFailMessage, gets no toId. A null result shows a
            // send-fail toast.
            if (messageSendFailResultBaseResponseBean == null) {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
            } else if (messageSendFailResultBaseResponseBean.getData() != null) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setFromId(MyApp.getContext().getMyId());
                MessageSendFailResult failResult = messageSendFailResultBaseResponseBean.getData();
                chatMessage.setSendTime(failResult.getTime());
                chatMessage.setContent(failResult.getContent());
                chatMessage.setMsgType(failResult.getMsgType());
                chatMessage.setMessageStatus(failResult.getState());
                chatMessage.setFailMsg(failResult.getMsg());
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage && failResult.getContent().equalsIgnoreCase(((LocalImageMessage) mItems.get(i)).getUrl())) {
                        mItems.set(i, chatMessage);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else if (!messageSendFailResultBaseResponseBean.isOk() && !TextUtils.isEmpty(messageSendFailResultBaseResponseBean.getMsg())) {
                ToastUtils.showCenter(messageSendFailResultBaseResponseBean.getMsg());
            }
        });


        // Matches the local bubble made by createLocalTextMessage: own, type 10000, 10031 or
        // 10025, and the same sendTime that sendTextMessage passed with the request. On success it
        // takes the server msgId parsed from content, with payload "empty"; on failure it takes
        // the fail message and state and only its status redraws. Any result with data also closes
        // the reply bar.
        chatViewModel.sendTextMessageResult().observeForever(messageSendFailResultBaseResponseBean -> {
            if (messageSendFailResultBaseResponseBean != null && messageSendFailResultBaseResponseBean.getData() != null) {
                if (messageSendFailResultBaseResponseBean.isOk()) {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        Object object = mItems.get(i);
                        if (object instanceof ChatMessage) {
                            //只刷新与自身消息
                            if (((ChatMessage) object).getFromId() == MyApp.getContext().getMyId() &&
                                    (((ChatMessage) object).getMsgType() == 10000
                                            || ((ChatMessage) object).getMsgType() == 10031
                                            || ((ChatMessage) object).getMsgType() == 10025) &&
                                    ((ChatMessage) object).getSendTime() == messageSendFailResultBaseResponseBean.getData().getTime()) {
                                ((ChatMessage) object).setMsgId(Utils.parseSafeStringToLong(messageSendFailResultBaseResponseBean.getData().getContent()));
                                mAdapter.notifyItemChanged(i, "empty");//消息ID更新
                                Log.w(TAG, "setReadState,sendTextMessageResult:" + mItems.get(mItems.size() - 1).toString());
                                break;
                            }
                        }
                    }
                    Log.w(TAG, "setReadState,sendTextMessageResult: finish forech");
                } else {
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        Object object = mItems.get(i);
                        if (object instanceof ChatMessage) {
                            if (((ChatMessage) object).getFromId() == MyApp.getContext().getMyId() &&
                                    (((ChatMessage) object).getMsgType() == 10000
                                            || ((ChatMessage) object).getMsgType() == 10031
                                            || ((ChatMessage) object).getMsgType() == 10025) &&
                                    ((ChatMessage) object).getSendTime() == messageSendFailResultBaseResponseBean.getData().getTime()) {
                                ((ChatMessage) object).setFailMsg(messageSendFailResultBaseResponseBean.getData().getMsg());
                                ((ChatMessage) object).setMessageStatus(messageSendFailResultBaseResponseBean.getData().getState());
                                mAdapter.notifyItemChanged(i, REFRESH_READ_STATE);//只刷新状态
                                break;
                            }
                        }
                    }
                }
                //变更引用状态
                cancelReply();
            }
        });


        // Upload result for picked images and videos, matched to the item by messageId. On failure
        // the item is marked state -1 and swapped for the returned object. On success the message
        // is sent first, then the item is swapped for the returned object, whose URL later lets
        // the echo or a send failure find this row.
        commonViewModel.uploadPicsResult().observe(this, localImageMessage -> {
            if (localImageMessage == null || TextUtils.isEmpty(localImageMessage.getUrl())) {
                if (localImageMessage != null) {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof LocalImageMessage && ((LocalImageMessage) mItems.get(i)).getMessageId() == localImageMessage.getMessageId()) {
                            //设置上传失败
                            ((LocalImageMessage) mItems.get(i)).setState(-1);
                            mItems.set(i, localImageMessage);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                }
            } else {
                //发送
                sendImageMessage(localImageMessage);
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalImageMessage && ((LocalImageMessage) mItems.get(i)).getMessageId() == localImageMessage.getMessageId()) {
                        mItems.set(i, localImageMessage);
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });

        // Upload result for a file item, matched by id. On success the row becomes the returned
        // object, a FileBean is sent, and the local path is stored through FilePathUtil under the
        // id and MD5. On failure the row shows the server's message or a generic one. Either way
        // the pending-upload reference is cleared.
        commonViewModel.uploadFilesResult().observe(this, localFileMessage -> {
            if (localFileMessage == null) {
                ToastUtils.showCenter(R.string.toast_file_send_fail);
            } else {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof LocalFileMessage && ((LocalFileMessage) mItems.get(i)).getId() == localFileMessage.getId()) {
                        if (localFileMessage.isOk()) {
                            mItems.set(i, localFileMessage);
                            mAdapter.notifyItemChanged(i);

                            FileBean fileBean = new FileBean();
                            // mItems.get(i) is now the returned object, so id, name, size and MD5
                            // are read from it.
                            fileBean.setId(((LocalFileMessage) mItems.get(i)).getId());
                            fileBean.setFileName(((LocalFileMessage) mItems.get(i)).getFileName());
                            fileBean.setFileSize(((LocalFileMessage) mItems.get(i)).getSize());
                            // The suffix is the text after the last dot, lower-cased: "Report.PDF"
                            // gives "pdf"; a name with no dot gives lastIndexOf -1, so the whole
                            // name is used.
                            fileBean.setFileSuffix(fileBean.getFileName()
                                    .substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
                            fileBean.setFileUrl(localFileMessage.getUrl());
                            fileBean.setFilePath(localFileMessage.getPath());
                            fileBean.setMd5(((LocalFileMessage) mItems.get(i)).getMd5());
                            sendFileMessage(fileBean);
                            FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
                        } else {
                            if (!TextUtils.isEmpty(localFileMessage.getMessage())) {
                                ((LocalFileMessage) mItems.get(i)).setMessage(localFileMessage.getMessage());
                                mAdapter.notifyItemChanged(i);
                            } else {
                                ((LocalFileMessage) mItems.get(i)).setMessage(ResourceUtils.getString(R.string.toast_file_send_fail));
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                        localFileMessage_uploading = null;
                        break;
                    }
                }
            }
        });

        // Profile answer for the peer. Failure shows a toast and returns without connect; code
        // 10058 also deletes the local contact. With data, the name, icon and binders are set, the
        // stored contact is updated, the online fields are kept when key_online_setting is 1, and
        // connect starts the chat; without data connect runs at once.
        contactViewModel.queryUserInfoById().observe(this, queryUserInfoBeanResponseBean -> {
            if (queryUserInfoBeanResponseBean == null || !queryUserInfoBeanResponseBean.isOk()) {
                ToastUtils.showCenter(R.string.toast_user_id_is_error);
                if (queryUserInfoBeanResponseBean != null && queryUserInfoBeanResponseBean.getCode() == 10058)//好友不存在
                    DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
                return;
            }

            if (queryUserInfoBeanResponseBean.getData() != null) {
                if (!TextUtils.isEmpty(queryUserInfoBeanResponseBean.getData().getDisplayName()))
                    name = queryUserInfoBeanResponseBean.getData().getDisplayName();
                if (!TextUtils.isEmpty(queryUserInfoBeanResponseBean.getData().getPortrait()))
                    icon = queryUserInfoBeanResponseBean.getData().getPortrait();
                // Does nothing once isRegisteredView is set.
                initMessageViewBinder();
            }
            if (queryUserInfoBeanResponseBean.getData() == null) {
                chatViewModel.connect(userId, 0);
                return;
            }
            //更新联系人数据
            Contact accountContact = DbController.getInstance(MyApp.getContext()).queryContactById(queryUserInfoBeanResponseBean.getData().getId());
            if (accountContact != null) {
                accountContact.setRemark(queryUserInfoBeanResponseBean.getData().getRemark());
                accountContact.setHeadImg(queryUserInfoBeanResponseBean.getData().getPortrait());
                accountContact.setNickName(queryUserInfoBeanResponseBean.getData().getNickName());
                accountContact.setIsOnline(queryUserInfoBeanResponseBean.getData().getIsOnline());
                DbController.getInstance(MyApp.getContext()).updateContactRx(accountContact);
            }
            if (MMKVUtils.getInt("key_online_setting", 1) == 1) {
                isOnline = queryUserInfoBeanResponseBean.getData().getIsOnline();
                onlineTime = queryUserInfoBeanResponseBean.getData().getOnlineTime();
            }
            chatViewModel.connect(userId, 0);
        });
    }

    /**
     * From a search hit: older pages are loaded until the hit is in the list, then it is shown at the top.
     */
    private void toSearchHit() {
        // When the hit is listed it is shown and searchMsgId cleared; otherwise refresh asks for
        // the page before the oldest row, and that page's answer calls this again. An empty page
        // ends the chain, as that branch does not call it.
        if (showSearchHit(mRecyclerView, mItems, searchMsgId)) {
            searchMsgId = 0;
        } else {
            refresh();
        }
    }

    /**
     * Shows the message msgId at the top of the list; false if it is not in the list yet.
     */
    public static boolean showSearchHit(RecyclerView list, List<?> items, long msgId) {
        // Scans in list order and puts the first ChatMessage with this id at the top with offset
        // 0; the list must use a LinearLayoutManager, as the cast requires.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ChatMessage && ((ChatMessage) items.get(i)).getMsgId() == msgId) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Shorthand that scans from the front.
     */
    private boolean notContainsMsg(ChatMessage msg) {
        return notContainsMsg(msg, false);
    }

    /**
     * True when no listed ChatMessage has the same messageId; an empty list gives true. fullSearch
     * only sets the scan direction, back to front, so a message near the newest end is found
     * sooner; the answer is the same either way.
     */
    private boolean notContainsMsg(ChatMessage msg, boolean fullSearch) {
        if (Utils.isEmpty(mItems)) return true;
        if (fullSearch) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Object object = mItems.get(i);
                if (object instanceof ChatMessage && ((ChatMessage) object).getMessageId() == msg.getMessageId()) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < mItems.size(); i++) {
                Object object = mItems.get(i);
                if (object instanceof ChatMessage && ((ChatMessage) object).getMessageId() == msg.getMessageId()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hands the bean to the view model; the outcome comes back in sendFileMessageResult and as a
     * 10035 echo.
     */
    private void sendFileMessage(FileBean fileBean) {
        chatViewModel.sendFileMessage(fileBean);
    }


    /**
     * Builds an own ChatMessage to the peer from a failed send result, carrying its time, content,
     * type, state and fail message, so a failed send still shows as a bubble.
     */
    private ChatMessage getFailMessage(MessageSendFailResult failResult) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromId(MyApp.getContext().getMyId());
        chatMessage.setToId(userId);
        chatMessage.setSendTime(failResult.getTime());
        chatMessage.setContent(failResult.getContent());
        chatMessage.setMsgType(failResult.getMsgType());
        chatMessage.setMessageStatus(failResult.getState());
        chatMessage.setFailMsg(failResult.getMsg());
        return chatMessage;
    }

    /**
     * Sends an image whose URL is already known; the outcome comes back in sendImageMessageResult
     * and as an echo.
     */
    private void sendImageMessage(LocalImageMessage localImageMessage) {
        chatViewModel.sendImageMessage(localImageMessage);
    }

    /**
     * Appends a row and scrolls to it. A ChatMessage of type 10022 or from the peer also makes the
     * host refresh its unread count; upload items and own messages do not.
     */
    private void insertMessage(Object object) {
        Log.w(TAG, "insertMessage" + object.toString());
        mItems.add(object);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        if (mItems.size() > 0 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
        }
        if (object instanceof ChatMessage) {
            if (((ChatMessage) object).getMsgType() == 10022 ||
                    ((ChatMessage) object).getFromId() != MyApp.getContext().getMyId()) {
                //更新消息栏未读
                if (getActivity()==null) return;
                ((ImServiceHost) getActivity()).refreshUnread();
            }
        }
    }

    /**
     * "success" only logs; the row changes when the 10024 frame reaches recallMessage. null shows
     * a recall-fail toast and any other text is shown as is.
     */
    private void recallMessageHttpResult(String result) {
        dismissLoading();
        if (result == null) {
            ToastUtils.showCenter(R.string.toast_message_recall_fail);
        } else if ("success".equals(result)) {
            Log.w(TAG, "recallMessageHttpResult: success");
        } else {
            ToastUtils.showCenter(result);
        }
    }

    /**
     * socket消息撤回
     *
     * @param message 新的消息
     */
    private void recallMessage(ChatMessage message) {
        // Swaps the newest row with the recalled msgId for the frame's message; an id not listed
        // is ignored.
        Log.w(TAG, "recallMessage");
        int index = -1;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ChatMessage && ((ChatMessage) mItems.get(i)).getMsgId() == message.getMsgId()) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        mItems.set(index, message);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Builds the row binders once per fragment and only when logged in. If the app has no user
     * info or id yet, it first fetches the profile with the login token, saves it, and builds the
     * binders from that observer.
     */
    private void initMessageViewBinder() {
        if (isRegisteredView || !LoginService.isAutoLogin()) return;
        isRegisteredView = true;

        if (MyApp.getContext().getUserInfo() == null || MyApp.getContext().getMyId() == 0) {
            //获取个人信息
            userViewModel.observeUserInfoResult().observe(this, userInfo -> {
                if (userInfo == null || !userInfo.isOk() || userInfo.getData() == null) {
                    MyApp.getContext().setUserInfo(null);
                } else {
                    //保存个人信息
                    MyApp.getContext().setUserInfo(userInfo.getData());
                    // The whole response is stored as JSON through LoginService; initViewBinder
                    // reads own portraits from LoginService.getUser().
                    LoginService.saveUser(JSON.toJSONString(userInfo));
                    //初始化聊天Factory
                    initViewBinder();
                }
            });
            userViewModel.requestUserInfo(LoginService.getLogin().getToken());
        } else {
            initViewBinder();
        }
    }

    /**
     * Set before any binder is built, so initMessageViewBinder runs its body once.
     */
    private boolean isRegisteredView;


    /**
     * Creates a peer and an own binder per message kind, wires each to one shared click listener,
     * and registers them with the adapter. Upload items have their own binders; ChatMessage rows
     * are routed by the linker at the end on msgSource, msgType and sender.
     */
    private void initViewBinder() {
        ChatClickListener listener = new ChatClickListener() {
            @Override
            public void clickIcon(int position, ChatMessage message) {
                if (MyApp.getContext().getMyId() == message.getFromId()) {
                    UserDetailActivity.enter(getActivity(), MyApp.getContext().getMyId(), "");
                } else {
                    UserDetailActivity.enter(getActivity(), message.getFromId(), "");
                }
            }

            @Override
            public void clickSource(String url) {
                // The source string is parsed with parseSafeStringToInt as a user id, and a chat
                // with that user is opened.
                ChatMessageActivity.enterChat(getActivity(), Utils.parseSafeStringToInt(url), null, null);
            }

            @Override
            public void clickImage(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickImage(View view, int position, ChatMessage message) {
                showMenu(position, message, view);
            }

            @Override
            public void longClickMessage(View anchor, int position, ChatMessage message) {
                showMenu(position, message, anchor);
            }

            @Override
            public void onClickQuote(String content) {
                new FullScreenQuoteDialog(getActivity(), content).show();
            }

            @Override
            public void onClickVideo(int position, String url) {
                preView(url);
            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage message) {
                showMenu(position, message, view);
            }

            @Override
            public void clickFile(int position, ChatMessage message) {
                enterFileDetail(message);
            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {
                changeSelectedState(chatMessage);
            }
        };
        // Own portrait for the text and image binders; the other own binders read theirs from
        // LoginService.getUser().
        String self = MyApp.getContext().getUserInfo() != null ? MyApp.getContext().getUserInfo().getPortrait() : "";
        showReadState = MMKVUtils.getInt("key_read_setting", 1) == 1;

        TextMessageViewBinder textMessageViewBinder = new TextMessageViewBinder(icon);
        SelfTextMessageViewBinder selfTextMessageViewBinder = new SelfTextMessageViewBinder(self, showReadState);

        ImageMessageViewBinder imageMessageViewBinder = new ImageMessageViewBinder(icon);
        SelfImageMessageViewBinder selfImageMessageViewBinder = new SelfImageMessageViewBinder(self, showReadState);

        SystemTipViewBinder systemTipViewBinder = new SystemTipViewBinder();
        // Tapping a recall tip asks for the recalled message by its retractMsgId and sendTime; the
        // answer refills the edit box.
        systemTipViewBinder.setListener(chatMessage -> chatViewModel.requestReEditMsgInfo(0, chatMessage.getRetractMsgId() + "", chatMessage.getSendTime()));
        systemTipViewBinder.setUserName(name);

        textMessageViewBinder.setClickListener(listener);
        selfTextMessageViewBinder.setClickListener(listener);
        imageMessageViewBinder.setClickListener(listener);
        selfImageMessageViewBinder.setClickListener(listener);

        LocalImageMessageViewBinder localImageMessageViewBinder = new LocalImageMessageViewBinder(LoginService.getUser().getData().getPortrait());
        localImageMessageViewBinder.setListener(new LocalImageMessageViewBinder.Listener() {
            // An item whose upload already finished has a URL and is only sent again; otherwise it
            // is uploaded again, and the upload result sends it.
            @Override
            public void onResend(LocalImageMessage localImageMessage) {
                if (!TextUtils.isEmpty(localImageMessage.getUrl())) {
                    chatViewModel.sendImageMessage(localImageMessage);
                } else {
                    commonViewModel.uploadPics(localImageMessage);
                }
            }

            @Override
            public void onClickLocalImage(LocalImageMessage localImageMessage) {
                preView(localImageMessage.getPath());
            }
        });

        VideoMessageViewBinder videoMessageViewBinder = new VideoMessageViewBinder(icon);
        SelfVideoMessageViewBinder selfVideoMessageViewBinder = new SelfVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        videoMessageViewBinder.setClickListener(listener);
        selfVideoMessageViewBinder.setClickListener(listener);
        selfVideoMessageViewBinder.setShowReadState(showReadState);
        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);

        LocalVideoViewBinder localVideoViewBinder = new LocalVideoViewBinder(LoginService.getUser().getData().getPortrait());
        localVideoViewBinder.setListener(new LocalVideoViewBinder.Listener() {
            @Override
            public void onResend(LocalVideoMessage localVideoMessage) {
                // Same resend rule as for images: with a URL only the send is repeated.
                if (!TextUtils.isEmpty(localVideoMessage.getUrl())) {
                    chatViewModel.sendImageMessage(localVideoMessage);
                } else {
                    commonViewModel.uploadPics(localVideoMessage);
                }
            }

            @Override
            public void onClickVideo(LocalVideoMessage localVideoMessage) {
                preView(localVideoMessage.getPath());
            }
        });
        mAdapter.register(LocalVideoMessage.class, localVideoViewBinder);
        // One listener for both voice binders: play stops any other voice first, pause stops
        // playback.
        VoiceMessageViewBinder.OnVoicePlayListener listener1 = new VoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage message, int position) {
                playVoice(message, position);
            }

            @Override
            public void onPause(ChatMessage chatMessage, int positon) {
                stopVoice();
            }
        };
        VoiceMessageViewBinder voiceMessageViewBinder = new VoiceMessageViewBinder(getContext(), icon, listener1);
        SelfVoiceMessageViewBinder selfVoiceMessageViewBinder = new SelfVoiceMessageViewBinder(getContext(), LoginService.getUser().getData().getPortrait(), listener1, showReadState);
        voiceMessageViewBinder.setClickListener(listener);
        selfVoiceMessageViewBinder.setClickListener(listener);

        QuoteMessageViewBinder quoteMessageViewBinder = new QuoteMessageViewBinder(icon, getContext());
        SelfQuoteMessageViewBinder selfQuoteMessageViewBinder = new SelfQuoteMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState,
                getContext());
        quoteMessageViewBinder.setClickListener(listener);
        selfQuoteMessageViewBinder.setClickListener(listener);

        FileMessageViewBinder fileMessageViewBinder = new FileMessageViewBinder(icon);
        SelfFileMessageViewBinder selfFileMessageViewBinder = new SelfFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        FileLocalMessageViewBinder fileLocalMessageViewBinder = new FileLocalMessageViewBinder(LoginService.getUser().getData().getPortrait());
        fileMessageViewBinder.setClickListener(listener);
        selfFileMessageViewBinder.setClickListener(listener);
        // Cancel stops an unfinished upload and removes the row; tapping the item opens file
        // details built from its local fields.
        fileLocalMessageViewBinder.setOnFileUploadListener(new FileLocalMessageViewBinder.OnFileUploadListener() {
            @Override
            public void onCancel(LocalFileMessage localFileMessage) {
                cancelFileUpload(localFileMessage);
            }

            @Override
            public void onFileClick(LocalFileMessage localFileMessage) {
                enterFileDetail(localFileMessage);
            }
        });

        mAdapter.register(LocalImageMessage.class, localImageMessageViewBinder);
        mAdapter.register(LocalFileMessage.class, fileLocalMessageViewBinder);


        ForwardTextMessageViewBinder forwardTextMessageViewBinder = new ForwardTextMessageViewBinder(icon);
        forwardTextMessageViewBinder.setClickListener(listener);
        SelfForwardTextMessageViewBinder selfForwardTextMessageViewBinder = new SelfForwardTextMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardTextMessageViewBinder.setClickListener(listener);

        ForwardFileMessageViewBinder forwardFileMessageViewBinder = new ForwardFileMessageViewBinder(icon);
        forwardFileMessageViewBinder.setClickListener(listener);
        SelfForwardFileMessageViewBinder selfForwardFileMessageViewBinder = new SelfForwardFileMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardFileMessageViewBinder.setClickListener(listener);

        ForwardImageMessageViewBinder forwardImageMessageViewBinder = new ForwardImageMessageViewBinder(icon);
        forwardImageMessageViewBinder.setClickListener(listener);
        SelfForwardImageMessageViewBinder selfForwardImageMessageViewBinder = new SelfForwardImageMessageViewBinder(LoginService.getUser().getData().getPortrait(), showReadState);
        selfForwardImageMessageViewBinder.setClickListener(listener);

        ForwardVideoMessageViewBinder forwardVideoMessageViewBinder = new ForwardVideoMessageViewBinder(icon);
        forwardVideoMessageViewBinder.setClickListener(listener);
        SelfForwardVideoMessageViewBinder selfForwardVideoMessageViewBinder = new SelfForwardVideoMessageViewBinder(LoginService.getUser().getData().getPortrait());
        selfForwardVideoMessageViewBinder.setShowReadState(showReadState);
        selfForwardVideoMessageViewBinder.setClickListener(listener);

        VoiceCallViewBinder voiceCallViewBinder = new VoiceCallViewBinder(icon, null);
        SelfVoiceCallViewBinder selfVoiceCallViewBinder = new SelfVoiceCallViewBinder(LoginService.getUser().getData().getPortrait(), null);
        // The linker first sends forwarded messages, those with a non-empty msgSource, to forward
        // binders by type: 10035, 10001, 10036, else text. For other messages, 10013, 10022 and
        // 10024 go to the system tip whoever sent them; 10027, 10028 to 10030, 10031, 10036 and
        // 10035 go to their own pairs; anything else falls to text. Example: an own 10025 without
        // msgSource uses SelfTextMessageViewBinder.
        mAdapter.register(ChatMessage.class)
                .to(
                        selfTextMessageViewBinder,
                        textMessageViewBinder,
                        systemTipViewBinder,
                        imageMessageViewBinder,
                        selfImageMessageViewBinder,
                        voiceMessageViewBinder,
                        selfVoiceMessageViewBinder,
                        quoteMessageViewBinder,
                        selfQuoteMessageViewBinder,
                        fileMessageViewBinder,
                        selfFileMessageViewBinder,
                        videoMessageViewBinder,
                        selfVideoMessageViewBinder,
                        forwardTextMessageViewBinder,
                        selfForwardTextMessageViewBinder,
                        forwardFileMessageViewBinder,
                        selfForwardFileMessageViewBinder,
                        forwardImageMessageViewBinder,
                        selfForwardImageMessageViewBinder,
                        forwardVideoMessageViewBinder,
                        selfForwardVideoMessageViewBinder,
                        voiceCallViewBinder,
                        selfVoiceCallViewBinder
                ).withJavaClassLinker((position, chatMessage) -> {
            if (!TextUtils.isEmpty(chatMessage.getMsgSource())) {
                //转发消息
                if (chatMessage.getMsgType() == 10035) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfForwardFileMessageViewBinder.class :
                            ForwardFileMessageViewBinder.class;
                } else if (chatMessage.getMsgType() == 10001) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfForwardImageMessageViewBinder.class :
                            ForwardImageMessageViewBinder.class;
                } else if (chatMessage.getMsgType() == 10036) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfForwardVideoMessageViewBinder.class :
                            ForwardVideoMessageViewBinder.class;
                } else {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfForwardTextMessageViewBinder.class :
                            ForwardTextMessageViewBinder.class;
                }
            } else {
                if (chatMessage.getMsgType() == 10013 ||
                        chatMessage.getMsgType() == 10022 ||
                        chatMessage.getMsgType() == 10024) {
                    return SystemTipViewBinder.class;
                } else if (chatMessage.getMsgType() == 10001) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfImageMessageViewBinder.class :
                            ImageMessageViewBinder.class;
                } else if (chatMessage.getMsgType() == 10027) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfVoiceMessageViewBinder.class :
                            VoiceMessageViewBinder.class;
                }else if (chatMessage.getMsgType() == 10030 || chatMessage.getMsgType() == 10028 || chatMessage.getMsgType() == 10029) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfVoiceCallViewBinder.class :
                            VoiceCallViewBinder.class;
                } else if (chatMessage.getMsgType() == 10031) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfQuoteMessageViewBinder.class :
                            QuoteMessageViewBinder.class;
                } else if (chatMessage.getMsgType() == 10036) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfVideoMessageViewBinder.class :
                            VideoMessageViewBinder.class;
                } else if (chatMessage.getMsgType() == 10035) {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfFileMessageViewBinder.class :
                            FileMessageViewBinder.class;
                } else {
                    return chatMessage.getFromId() == MyApp.getContext().getMyId() ? SelfTextMessageViewBinder.class :
                            TextMessageViewBinder.class;
                }
            }
        });
    }

    /**
     * Sends frame code 10005 with the token, target id and state, 1 while typing and 0 when
     * stopped. It is skipped when no binder, service or activity is present.
     */
    private void setInputState(int targetId, int state) {
        if (getBinder() == null || getBinder().getService() == null ) return;
        if (getActivity()==null) return;
        ((ImServiceHost) getActivity()).getServerBinder().getService()
                .sendOneMessage("{\"code\":10005,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":" + targetId + ",\"type\":" + state + "}}");
    }

    /**
     * Marks a played voice message as heard with a 10017 frame carrying isReadVoice 1.
     */
    private void setVoiceMessageReadState(int targetId, long msgId) {
        if (getBinder() == null || getBinder().getService() == null ) return;
        if (getActivity()==null) return;
        ((ImServiceHost) getActivity()).getServerBinder().getService()
                .sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":\"" + targetId + "\",\"msgId\":" + msgId + ",\"isReadVoice\":1,\"chatType\":0}}");
    }

    /**
     * After a burn voice message finishes playing, reports it with a 10017 frame carrying msgType
     * 10027.
     */
    private void setDestroyVoiceMessageReadState(int targetId, long msgId) {
        if (getBinder() == null || getBinder().getService() == null ) return;
        if (getActivity()==null) return;
        ((ImServiceHost) getActivity()).getServerBinder().getService()
                .sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":\"" + targetId + "\",\"msgId\":" + msgId + ",\"msgType\":10027,\"chatType\":0}}");
    }

    /**
     * Sends a read receipt for the newest ChatMessage only, and only while resumed and bound. Two
     * frames go out: one with the token through sendOneMessage and one with self 1 through
     * sendMessage; readStateMessage skips 10017 frames carrying self 1.
     */
    private void setReadState() {
        if (getBinder() == null || getBinder().getService() == null || !isResumed || mItems.size() == 0) return;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object object = mItems.get(i);
            if (object instanceof ChatMessage) {
                ChatMessage msg = (ChatMessage) object;
                Log.w(TAG, "setReadState" + msg.toString());
                if (getActivity()==null) return;
                ((ImServiceHost) getActivity()).getServerBinder().getService()
                        .sendOneMessage("{\"code\":10017,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\",\"targetId\":\"" + userId + "\",\"msgId\":" + msg.getMsgId() + ",\"chatType\":0}}");
                ((ImServiceHost) getActivity()).getServerBinder().getService()
                        .sendMessage("{\"code\":10017,\"data\":{\"fromId\":" + MyApp.getContext().getMyId() + ",\"msgId\":" + msg.getMsgId() + ",\"self\":1,\"toId\":" + userId + "}}");
                break;
            }
        }
    }

    /**
     * Collects images and videos in list order for the viewer: ChatMessage rows of type 10036 or
     * 10001 by URL, local video and image items by path. The start index is the last match,
     * ignoring case; no match starts at 0. Example: rows image A, text, video B; opening B gives
     * the list [A, B] and index 1.
     */
    private void preView(String url) {
        ArrayList<PreViewMediaMessage> preViewMessages = new ArrayList<>();
        int index = 0;
        for (Object object : mItems) {
            if (((object instanceof ChatMessage) && (((ChatMessage) object).getMsgType() == 10036 || ((ChatMessage) object).getMsgType() == 10001))) {
                preViewMessages.add((ChatMessage) object);
                if (((ChatMessage) object).getUrl().equalsIgnoreCase(url)) {
                    index = preViewMessages.size() - 1;
                }
                Log.w(TAG, "添加预览" + object.toString());
            } else if (object instanceof LocalVideoMessage) {
                Log.w(TAG, "添加预览" + object.toString());
                preViewMessages.add((LocalVideoMessage) object);
                if (((LocalVideoMessage) object).getPath().equalsIgnoreCase(url)) {
                    index = preViewMessages.size() - 1;
                }
            } else if (object instanceof LocalImageMessage) {
                Log.w(TAG, "添加预览" + object.toString());
                preViewMessages.add((LocalImageMessage) object);
                if (((LocalImageMessage) object).getPath().equalsIgnoreCase(url)) {
                    index = preViewMessages.size() - 1;
                }
            }
        }

        MessageImageViewerActivity.enter(getActivity(), preViewMessages, index);
    }

    /**
     * The content holds the file as JSON; a parse failure logs it and shows a server-error toast.
     */
    private void enterFileDetail(ChatMessage chatMessage) {
        try {
            FileBean fileBean = new Gson().fromJson(chatMessage.getContent(), FileBean.class);
            FileDetailActivity.enter(getActivity(), fileBean);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, chatMessage.getContent());
            ToastUtils.show(R.string.toast_server_error);
        }
    }

    /**
     * Builds details from the local item: path, URL if uploaded, name, size, and the suffix after
     * the last dot, lower-cased.
     */
    private void enterFileDetail(LocalFileMessage localFileMessage) {
        FileBean fileBean = new FileBean();
        fileBean.setFilePath(localFileMessage.getPath());
        fileBean.setFileUrl(localFileMessage.getUrl());
        fileBean.setFileName(localFileMessage.getFileName());
        fileBean.setFileSize(localFileMessage.getSize());
        fileBean.setFileSuffix(localFileMessage.getFileName()
                .substring(localFileMessage.getFileName().lastIndexOf(".") + 1).toLowerCase());
        FileDetailActivity.enter(getActivity(), fileBean);
    }

    /**
     * Acts only while the upload is unfinished, shown by an empty URL: the upload is cancelled by
     * file name and the row removed. A finished item is left alone.
     */
    private void cancelFileUpload(LocalFileMessage localFileMessage) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof LocalFileMessage && ((LocalFileMessage) mItems.get(i)).getId() == localFileMessage.getId()) {
                if (TextUtils.isEmpty(((LocalFileMessage) mItems.get(i)).getUrl())) {
                    commonViewModel.cancelUploadFile(localFileMessage.getFileName());
                    int size = mItems.size();
                    mItems.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    Log.w(TAG, "文件取消上传 " + i);
                }
                break;
            }
        }
    }

    /**
     * Content of the voice message last played, used by refreshLast to find its row.
     */
    private String lastVoice;

    /**
     * Stops playback and resets the icon of the voice row last played.
     */
    private void stopVoice() {
        stopPlayVoice();
        //refresh last message voice image
        refreshLast();
    }

    /**
     * Plays one voice message, stopping and resetting any other first. The row shows playing until
     * completion resets it. A peer's voice is also marked read locally, with its own payload.
     * Normal voices report as heard when playback starts; burn voices only after it completes.
     */
    private void playVoice(ChatMessage chatMessage, int position) {
        if (mediaPlayer != null) {
            stopPlayVoice();
            //refresh last message voice image
            refreshLast();
        }

        mediaPlayer = MediaPlayer.create(getActivity(), Utils.getVoiceUri(chatMessage.getContent()));
        mediaPlayer.setOnCompletionListener(mp -> {
            chatMessage.setPlaying(false);
            mAdapter.notifyItemChanged(position, "refresh_play_state");
            stopPlayVoice();
            //阅后即焚语音
            if (chatMessage.getIsDestroy() == 1)
                setDestroyVoiceMessageReadState(userId, chatMessage.getMsgId());
        });
        mediaPlayer.start();
        chatMessage.setPlaying(true);
        lastVoice = chatMessage.getContent();


        if (chatMessage.getFromId() != MyApp.getContext().getMyId()) {
            Log.w(TAG, "小红点刷新问题 调用刷新");
            chatMessage.setReadVoiceStatus(1);
            mAdapter.notifyItemChanged(position, "refresh_play_and_read__state");
        } else {
            Log.w(TAG, "小红点刷新问题 未调用刷新");
            mAdapter.notifyItemChanged(position, "refresh_play_state");
        }

        if (chatMessage.getIsDestroy() != 1)
            setVoiceMessageReadState(userId, chatMessage.getMsgId());
    }

    /**
     * Finds the first voice row whose content equals lastVoice, ignoring case, and clears its
     * playing flag; with no voice played yet there is nothing to do.
     */
    private void refreshLast() {
        if (TextUtils.isEmpty(lastVoice)) {
            return;
        } else {
            int i = -1;
            for (Object object : mItems) {
                i++;
                if (!(object instanceof ChatMessage)) continue;
                if (((ChatMessage) object).getMsgType() == 10027 &&
                        ((ChatMessage) object).getContent().equalsIgnoreCase(lastVoice)) {
                    ((ChatMessage) object).setPlaying(false);
                    mAdapter.notifyItemChanged(i, "refresh_play_state");
                    break;
                }
            }
        }
    }

    /**
     * Forwards a single message by opening ForwardActivity with a one-item list.
     */
    private void forwardMessage(ChatMessage message) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        list.add(message);
        ForwardActivity.enter(getActivity(), list);
    }

    /**
     * After confirmation sends a 10040 delete frame for this one msgId; rows are removed only when
     * a 10040 frame reaches messageListener.
     */
    private void deleteMessage(ChatMessage message) {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if (getActivity()==null) return;
                ((ImServiceHost) getActivity()).getServerBinder().getService()
                        .sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                                "\"chatId\":" + userId + "," +
                                "\"msgIds\":\"" + message.getMsgId() + "\"," +
                                "\"messageType\":0}}");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Marks the fragment resumed, which setReadState requires, and when logged in rebuilds the
     * list from the server; when logged out it shows the login prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
        if (emotionKeyBroad != null) {
            emotionKeyBroad.onResume();
        }
        isResumed = true;

        Log.w(TAG, "服务 isServiceRunning？"+Utils.isServiceRunning(MyApp.getContext(), ImService.class)+
                "; isWebSocketConnected?"+
                (getBinder() != null && !getBinder().getService().isWebSocketConnected()));
        if (LoginService.isAutoLogin()){
            whenLoginAndNotRealResume();
        }else {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.icon_fr_message_no_login),
                    "您还未登录账户，无法与好友聊天！", ResourceUtils.getString(R.string.to_login), v->{
                        LoginActivity.enterLoginResult(getActivity(),RQ_LOGIN);
                    });
        }
    }

    /**
     * Empties the list and reruns initData, so each resume reloads history from the first page;
     * binder registration runs only once.
     */
    public void whenLoginAndNotRealResume(){
        initMessageViewBinder();
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * Leaves the resumed state, tells the peer typing stopped if it was on, and saves the trimmed
     * text as a draft, or null when the box is empty, for initData to restore.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (emotionKeyBroad != null) emotionKeyBroad.onPause();
        if (isInputing) {
            isInputing = false;
            setInputState(userId, 0);
        }

        //保存草稿
        if (LoginService.isAutoLogin())
            MMKVUtils.saveUserDraft(MyApp.getContext().getMyId(), 0,
                    userId, Utils.isEditTextEmpty(etChat) ? null : etChat.getText().toString().trim());
    }

    @Override
    protected void onLazyLoad() {

    }


    /**
     * Request code for the system file picker.
     */
    private int REQUEST_CODE_FILE = 272;


    /**
     * Opens the system picker for any openable file; the result goes through parseFiles. The
     * handler is bound by a raw resource id.
     */
    @OnClick(2131299301)
    public void onPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置类型。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }


    /**
     * Asks for media read permissions on API 33 and up, storage permissions below. When granted,
     * the call repeats itself so the check passes and the gallery opens; when denied, a dialog
     * offers the app's settings page. Results arrive in onActivityResult as CHOOSE_REQUEST.
     */
    @OnClick(2131299727)
    public void onPickPic() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (AndPermission.hasPermissions(this, permissions)) {
            // Up to 9 items, of which at most 1 is a video. Files over 150 MB (1024·1024·150 =
            // 157,286,400 bytes) are filtered out (the served PictureSelector has no
            // showFilterFile: they are left out of the gallery).
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(ChatMessageFragment.this)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(9)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .isWithVideoImage(true)
                    .isCompress(true)
                    .isCamera(false)
                    .recordVideoSecond(20)
                    .filterMaxFileSize(1024 * 1024 * 150)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPreviewVideo(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isMaxSelectEnabledMask(true)
                    .isUseCustomCamera(true)
                    .isOriginalImageControl(true)
                    .isDisplayOriginalSize(false)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEditorImage(true)
                    .setPictureUIStyle(Utils.picSelectorUiStyle());


            pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_pics));
            AndPermission.with(getActivity())
                    .runtime()
                    .permission(permissions)
                    .onGranted((permissions1) -> onPickPic())
                    .onDenied((permissions2) -> {
                        if (getActivity() == null) return;
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics));
                        customDialog.setCancel("取消", dialog -> dialog.dismiss());
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Same permission flow for the camera; the capture returns under REQUEST_CAMERA and only its
     * first item is used.
     */
    @OnClick(R.id.tv_camera)
    public void onPickCamera() {

        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(ChatMessageFragment.this).openCamera(PictureMimeType.ofAll())
                    .isCompress(true)
                    .recordVideoSecond(20)
                    .isUseCustomCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine());
            pictureSelectionModel.forResult(PictureConfig.REQUEST_CAMERA);
        } else {
            PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted((permissions1) -> onPickCamera())
                    .onDenied((permissions2) -> {
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", dialog -> dialog.dismiss());
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Null when not recording; startRecord creates it, and stopRecord and cancelRecord release it
     * and set it to null. voicePath holds the current recording's file.
     */
    private MediaRecorder mMediaRecorder;
    private String voicePath;

    /**
     * Toggles voice mode, kept in the button's selected state. In voice mode the edit box is
     * disabled and cut to one line, panels close, and a long press on the voice bar starts
     * recording. Leaving restores the box and opens the keyboard. Without the microphone
     * permission it asks first and retries on grant.
     */
    @OnClick(R.id.iv_voice)
    public void onClickVoice(View view) {
        if (!AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)){
            PermissionUtils.showPermissionDesc(getActivity(), ResourceUtils.getString(R.string.permission_desc_audio, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted((permissions1) -> onClickVoice(view))
                    .onDenied((permissions2) -> {
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage("您需要同意麦克风相关权限才能使用哦");
                        customDialog.setCancel("取消", dialog -> dialog.dismiss());
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", MyApp.getContext().getPackageName(), null)));
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }else {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                Utils.hideView(moreMenu);
                Utils.hideView(tvSend);
                Utils.showView(ivMore);
                emotionKeyBroad.hideKeyBroadOnly();
                etChat.setMaxLines(1);
                tvVoiceState.setVisibility(View.VISIBLE);
                switchVoiceState(false);
                etChat.setEnabled(false);
                tvVoiceState.setOnLongClickListener(v -> {
                    showVoiceInput();
                    return true;
                });
            } else {
                etChat.setMaxLines(4);
                etChat.setEnabled(true);
                etChat.setSelection(etChat.length());
                tvVoiceState.setVisibility(View.GONE);
                emotionKeyBroad.showKeyboard();
                tvVoiceState.setOnLongClickListener(null);
            }
        }
    }

    /**
     * Leaves voice mode like the toggle does but without opening the keyboard; it runs when the
     * keyboard opens or the switch is tapped.
     */
    private void showInput() {
        etChat.setMaxLines(4);
        etChat.setEnabled(true);
        etChat.setSelection(etChat.length());
        tvVoiceState.setVisibility(View.GONE);
        tvVoiceState.setOnLongClickListener(null);
    }

    /**
     * Starts recording before the overlay appears; the touch listener set here receives the rest
     * of the same press, so lifting the finger ends the recording.
     */
    private void showVoiceInput() {
        startRecord();
        Utils.showView(llSpeakState, microphone, tvTipCancel);
        Utils.hideView(tvCancelState);
        setVoiceTouchListener();
    }

    /**
     * Y is relative to the voice bar, so STANDARD -200 means 200 pixels above its top edge.
     * Dragging above it shows the cancel state; releasing there cancels, releasing lower sends.
     * Example: release at y -250 deletes the file, at y -150 stops and uploads. Any event other
     * than down or move counts as release, and the listener removes itself.
     */
    private void setVoiceTouchListener() {
        float STANDARD = -200f;
        tvVoiceState.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                Log.w("OnTouch,ACTION_DOWN", event.getY() + "");
            } else if (action == MotionEvent.ACTION_MOVE) {
                Log.w("OnTouch,ACTION_MOVE", event.getY() + "");
                if (event.getY() < STANDARD) {
                    Utils.showView(tvCancelState);
                    Utils.hideView(microphone, tvTipCancel);
                } else {
                    // While the countdown panel shows, in the last seconds, the meter stays hidden
                    // when the finger comes back down.
                    if (llCutDown.getVisibility() != View.VISIBLE) {
                        Utils.showView(llSpeakState, microphone, tvTipCancel);
                    }
                    Utils.hideView(tvCancelState);
                }
            } else {
                // 抬起、取消等其余事件都结束录音
                Log.w("OnTouch,ACTION_UP", event.getY() + "");
                tvVoiceState.setOnTouchListener(null);
                Utils.hideView(llSpeakState, tvCancelState, llCutDown);
                if (event.getY() >= STANDARD) {
                    Log.w("OnTouch,ACTION_UP", "send");
                    // stopRecord fails for recordings of 1000 ms or less; the too-short hint then
                    // shows for 2000 ms.
                    if (stopRecord() && new File(voicePath).exists()) {
                        chatViewModel.uploadVoice(voicePath);
                    } else {
                        Utils.showView(tvVoiceShort);
                        tvVoiceShort.postDelayed(() -> Utils.hideView(tvVoiceShort), 2000);
                    }
                } else {
                    Log.w("OnTouch,ACTION_UP", "cancelRecord");
                    cancelRecord();
                }
            }
            return true;
        });
    }

    /**
     * true shows the send label and background while recording; false the speak label.
     */
    private void switchVoiceState(boolean speak) {
        if (speak) {
            tvVoiceState.setText(R.string.voice_state_send);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_send);
        } else {
            tvVoiceState.setText(R.string.voice_state_speak);
            tvVoiceState.setBackgroundResource(R.drawable.bg_voice_state_speak);
        }
    }

    /**
     * Toggles the more menu; opening it also shows tvSend and closes the keyboard through
     * hideKeyBroadOnly.
     */
    @OnClick(R.id.iv_more)
    public void showMoreMenu() {
        Log.w("软键盘变化", "MoreMenu " + (moreMenu.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
        if (moreMenu.getVisibility() == View.VISIBLE) {
            Utils.hideView(moreMenu);
            Utils.hideView(tvSend);
            Utils.showView(ivMore);
        } else {
            Utils.showView(moreMenu);
            Utils.showView(tvSend);
            Utils.hideView(ivMore);
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }


    /**
     * Opens a fresh burn dialog; only a confirm copies its choice and time into isBurnMsg and
     * burnTime.
     */
    @OnClick(R.id.tv_burn_msg)
    public void showBurnDialog() {
        burnDialog = new BurnAfterReadingDialog(getActivity(), false, 0);
        burnDialog.show();
        burnDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                isBurnMsg = burnDialog.isSelected();
                burnTime = burnDialog.getSelectTime();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the edit box text after the empty and rate-limit checks. One sendTime goes to both the
     * local bubble and the request, which lets sendTextMessageResult find the bubble later. Burn
     * settings and the quote apply to this message only.
     */
    @OnClick(R.id.tv_send)
    public void sendTextMessage() {
        if (Utils.isEditTextEmpty(etChat)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }

        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.show(R.string.toast_chat_intput_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();


        String content = etChat.getText().toString().trim();
        // Clearing the box fires the TextWatcher, which sends typing state 0.
        etChat.setText("");
        long sendTime = System.currentTimeMillis();
        // The bubble is inserted before the request is made, so it shows at once.
        createLocalTextMessage(content, quoteBean, isBurnMsg, burnTime, sendTime);
        chatViewModel.sendTextMessage(content, quoteBean, isBurnMsg, burnTime, sendTime);
        if (isBurnMsg == 1) {
            isBurnMsg = 0;
            burnTime = 5;
        }
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Builds the own bubble shown before the server answers; it has no msgId until the send result
     * or echo supplies one. Type: a quote makes 10031 even with burn on, burn alone makes 10025,
     * else 10000. Sender fields are filled only when user info is loaded.
     */
    private void createLocalTextMessage(String content, QuoteBean quoteMsg, int isDestroy, int destroyTime, long sendTime) {

        ChatMessage message = new ChatMessage();
        message.setChatType(0);
        message.setSendTime(sendTime);
        if (MyApp.getContext().getUserInfo() != null) {
            message.setFromId(MyApp.getContext().getMyId());
            message.setFromName(MyApp.getContext().getUserInfo().getNickName());
            if (TextUtils.isEmpty(selfHeadUrl)) {
                if (StringUtils.isNotNull(MyApp.getContext().getUserInfo().getPortraitNew())) {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortraitNew();
                } else {
                    selfHeadUrl = MyApp.getContext().getUserInfo().getPortrait();
                }
            }
            message.setFromImg(selfHeadUrl);
        }
        message.setToId(userId);
        message.setToImg(icon);
        message.setToName(name);
        message.setContent(content);
        message.setIsDestroy(isDestroy);
        message.setDestroyTime(destroyTime);

        if (quoteMsg != null) {
            message.setMsgType(10031);
            message.setQuoteContent(quoteMsg.getQuoteContent());
            message.setQuoteMsgType(quoteMsg.getQuoteMsgType());
            message.setQuoteNickName(quoteMsg.getQuoteNickName());
        } else if (isDestroy == 1) {
            message.setMsgType(10025);
        } else {
            message.setMsgType(10000);
        }
        insertMessage(message);
    }

    /**
     * Closes the reply bar and drops the pending quote; bound by a raw resource id, and also run
     * after each text send result that carries data.
     */
    @OnClick(2131297340)
    public void cancelReply() {
        Utils.hideView(rlReply, tvSend);
        Utils.showView(ivMore);
        quoteBean = null;
    }

    /**
     * Handles every returned activity. Picked media each become an image or video upload item, by
     * whether the MIME type contains "image/", sharing the current burn settings, which are then
     * reset. Camera results use only the first item. Other branches wipe the list, append a call
     * row, parse picked files, or finish start-up after login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.w(TAG, "语音 onActivityResult");
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            Log.w("图片选择", "CHOOSE_REQUEST");
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                Log.w("图片选择", "images:" + images.size());
                for (LocalMedia media : images) {
                    Log.w(TAG, media.toString());
                    if (media.getMimeType().contains("image/")) {
                        //上传 图片
                        LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getRealPath());
                        localImageMessage.setBurnTime(burnTime);
                        localImageMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(localImageMessage);
                        commonViewModel.uploadPics(localImageMessage);
                    } else {
                        LocalVideoMessage localVideoMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getRealPath());
                        localVideoMessage.setBurnTime(burnTime);
                        localVideoMessage.setIsBurnMsg(isBurnMsg);
                        insertMessage(localVideoMessage);
                        commonViewModel.uploadPics(localVideoMessage);
                    }

                }
                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {
            // 图片或视频选择回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                LocalMedia media = images.get(0);
                //上传 图片
                if (media.getMimeType().contains("image/")) {
                    LocalImageMessage localImageMessage = new LocalImageMessage(System.currentTimeMillis(), media.getRealPath());
                    localImageMessage.setBurnTime(burnTime);
                    localImageMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(localImageMessage);
                    commonViewModel.uploadPics(localImageMessage);
                } else {
                    LocalVideoMessage localVideoMessage = new LocalVideoMessage(System.currentTimeMillis(), media.getRealPath());
                    localVideoMessage.setBurnTime(burnTime);
                    localVideoMessage.setIsBurnMsg(isBurnMsg);
                    insertMessage(localVideoMessage);
                    commonViewModel.uploadPics(localVideoMessage);
                }

                if (isBurnMsg == 1) {
                    isBurnMsg = 0;
                    burnTime = 5;
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RQ_REFRESH) {
            //刷新
            if (data!=null&&!data.getBooleanExtra(ChatMessageFragment.DELETE_FRIEND, false)&&
                    data.getBooleanExtra(ChatMessageFragment.CLEAR_RECORD, false)){
                // Only the visible rows are cleared; nothing is reloaded here.
                mItems.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == RQ_VOICE_CALL && resultCode == Activity.RESULT_OK && data != null) {//语音通话
            insertMessage((ChatMessage) data.getParcelableExtra(EXTRA_VOICE_CALL_MSG));
        }else if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_FILE)) {
            if (data!=null){
                parseFiles(data);
            }
        }else if (requestCode == RQ_LOGIN&& resultCode == Activity.RESULT_OK) {
            initMessageViewBinder();
            initData();
        }
    }

    /**
     * A single pick arrives in getData; several arrive as ClipData items, each sent on its own.
     */
    private void parseFiles(Intent data) {
        Uri uri;
        if (data.getData() != null) {
            uri = data.getData();
            sendFile(uri);
        } else {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                Uri[] uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    uris[i] = item.getUri();
                    sendFile(uris[i]);

                }
            }
        }

    }

    /**
     * Resolves the URI to a path, refuses missing files and files over 150 MB (1024·1024·150 =
     * 157,286,400 bytes), hashes the file, and starts an upload behind a local item. The item's id
     * is the current time in ms; upload results and the server echo find it by that id.
     */
    private void sendFile(Uri uri) {
        String path = null;
        try {
            path = FileUtils.getPath(getActivity(), uri);     // Uri ---> Path
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (path == null) {
            ToastUtils.show(getString(R.string.file_not_exist));
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (FileUtils.getFileSize(file) > 1024 * 1024 * 150) {
                ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
                return;
            }
            //上传文件
            String md5 = "";
            // MD5 of the whole file as 32 lowercase hex digits; a read error leaves it empty and
            // the upload still goes ahead.
            try (FileInputStream md5Input = new FileInputStream(path)) {
                md5 = new String(Hex.encodeHex(DigestUtils
                        .md5(md5Input)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            localFileMessage_uploading = new LocalFileMessage(System.currentTimeMillis(), file.getName(), path, FileUtils.getFileSize(file), md5);
            insertMessage(localFileMessage_uploading);
            commonViewModel.uploadFiles(localFileMessage_uploading);
        }else {
            ToastUtils.show(getString(R.string.file_not_exist));
        }
    }

    /**
     * Releases the view model, EventBus, socket listener and player, and cancels a file upload
     * still in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatViewModel!=null)
            chatViewModel.onDestroyed();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (getActivity()!=null)
            ((ImServiceHost) getActivity()).unbindService(messageListener);
        stopPlayVoice();
        if (localFileMessage_uploading != null) {
            commonViewModel.cancelUploadFile(localFileMessage_uploading.getFileName());
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayVoice() {
        // Releases the player and sets it to null, which playVoice reads as nothing playing.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * True from the first non-empty edit until the next empty edit or pause.
     */
    private boolean isInputing = false;

    /**
     * Peer id, readable by the host.
     */
    public int getFriendId() {
        return userId;
    }

    /**
     * Clearing isResumed here stops setReadState from sending receipts while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    private boolean initTRTCing = false;

    /**
     * Records the microphone into an AAC .m4a in the external cache voice folder, named
     * yyyyMMdd_HHmmss after the start time. An existing recorder is reused. Failures of prepare or
     * start are only logged, and the button still switches to the send state.
     */
    public void startRecord() {
        if (mMediaRecorder == null) mMediaRecorder = new MediaRecorder();
        try {
            //设置麦克风对象
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            //设置输出文件的格式：THREE_GPP/MPEG-4/RAW_AMR/Default THREE_GPP(3gp格式
            //，H263视频/ARM音频编码)、MPEG-4、RAW_AMR(只支持音频且音频编码要求为AMR_NB)
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置音频的编码格式：DEFAULT/AMR_NB/AMR_WB/AAC_ADTS/HE_AAC/AAC_ELD
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {
            });

            String suffix = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.getDefault())).toString()+".m4a";
            File diskDir = new File(MyApp.getContext().getExternalCacheDir() + "/voice/");
            if (!diskDir.exists()) {
                diskDir.mkdirs();
            }
            String fileName = MyApp.getContext().getExternalCacheDir() + "/voice/" + suffix;
            voicePath = fileName;
            mMediaRecorder.setOutputFile(fileName);
            // 准备、开始
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            updateMicStatus();
            mVoiceTimer.setBase(System.currentTimeMillis());
            // Shows elapsed time as mm:ss; formatting in UTC keeps the zone offset out, so 65000
            // ms shows 01:05. From 55 s on the countdown shows 60 minus whole seconds, so 57400 ms
            // shows 3. Past 60.5 s the recording stops itself and uploads, and the touch listener
            // is removed so the later release does nothing.
            mVoiceTimer.setOnChronometerTickListener(chronometer -> {
                long time = System.currentTimeMillis() - chronometer.getBase();
                Date d = new Date(time);
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                mVoiceTimer.setText(sdf.format(d));
                if (time > 60500) {
                    tvVoiceState.setOnTouchListener(null);
                    Utils.hideView(llCutDown, llSpeakState, tvCancelState);
                    if (stopRecord()) {
                        if (new File(voicePath).exists()) {
                            chatViewModel.uploadVoice(voicePath);
                        }
                    }
                } else if (time >= 55000) {
                    //60s 可录制时间
                    int seconds = (int) (60 - (time / 1000));
                    tvCutDownTip.setText(seconds + "");
                    Utils.showView(llCutDown);
                }
            });
            mVoiceTimer.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        switchVoiceState(true);
    }

    /**
     * True only when stop succeeds and more than 1000 ms passed; shorter recordings are deleted.
     * In the catch branch the recorder is reset, freed and set to null and the file deleted, so a
     * failed stop also returns false.
     */
    public boolean stopRecord() {
        switchVoiceState(false);
        microphone.removeCallbacks(mUpdateMicStatusTimer);
        long time = System.currentTimeMillis() - mVoiceTimer.getBase();
        mVoiceTimer.stop();
        if (mMediaRecorder == null) return false;
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            boolean success = time > 1000;
            if (!success) deleteFile();
            return success;
        } catch (RuntimeException stopException) {
            // 因为没有录到音频，所以停止会抛出一个RuntimeException
            stopException.printStackTrace();
            mMediaRecorder.reset(); // 清了一下repared的状态
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
            return false;
        }
    }

    /**
     * Stops the timer and recorder and always deletes the file, whether stop succeeds or throws.
     */
    public void cancelRecord() {
        switchVoiceState(false);
        try {
            mVoiceTimer.stop();
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        } catch (RuntimeException stopException) {
            // 因为没有录到音频，所以停止会抛出一个RuntimeException
            mMediaRecorder.reset(); // 清了一下repared的状态
            mMediaRecorder.release();
            mMediaRecorder = null;
            deleteFile();
        }
    }

    /**
     * Deletes the file at voicePath if it exists.
     */
    private void deleteFile() {
        File file = new File(voicePath);
        if (file.exists()) file.delete();
    }

    /**
     * Switches between the input bar and the multi-select bar, shows or hides the header with the
     * cancel button, sets the static AccountUtil.MESSAGE_IS_FORWARD_TYPE, and closes every panel
     * and the reply bar. On entering, the keyboard is hidden and noScroll keeps that layout change
     * from scrolling the list.
     */
    private void showForwardBtn(boolean isShow) {
        if (isShow) {
            Utils.showView(mRootView.findViewById(R.id.rl_header));
        } else {
            Utils.hideView(mRootView.findViewById(R.id.rl_header));
        }
        AccountUtil.MESSAGE_IS_FORWARD_TYPE = isShow;
        llMultipleMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutInput.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emotionLayout.setVisibility(View.GONE);
        Utils.hideView(moreMenu);
        Utils.hideView(tvSend);
        Utils.showView(ivMore);
        rlReply.setVisibility(View.GONE);
        if (isShow) {
            noScroll = true;
            KeyboardUtil.hide(getActivity(), etChat);
        }
    }

    /**
     * 消息转发
     */
    private void doForward() {
        // Forwards the selected messages that Utils.enableForward accepts. If some are refused and
        // none remain, a toast shows; if some remain, a ForwardLimitDialog asks before they go.
        // Example: three picked, one refused, confirming forwards two.
        ArrayList<ChatMessage> items = new ArrayList<>();
        boolean overLimit = false;
        for (int i = 0; i < forwardList.size(); i++) {
            if (Utils.enableForward(forwardList.valueAt(i).getMsgType())) {
                items.add(forwardList.valueAt(i));
            } else {
                overLimit = true;
            }
        }
        if (overLimit) {
            if (items.size() == 0) {
                ToastUtils.show(R.string.toast_forward_limit_tip);
            } else {
                ForwardLimitDialog dialog = new ForwardLimitDialog(getActivity());
                dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        startForward(items);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        } else {
            startForward(items);
        }

    }

    /**
     * Opens ForwardActivity, then leaves multi-select 1000 ms later; a Handler built with no
     * arguments uses the current thread's looper.
     */
    private void startForward(ArrayList<ChatMessage> items) {
        ForwardActivity.enter(getActivity(), items);
        //延迟取消多选按钮显示
        new Handler().postDelayed(() -> {
            onCancelForwardClick();
        }, 1000);
    }

    /**
     * Forward button of the multi-select bar; it is enabled only while forwardList has entries.
     */
    @OnClick(R.id.tv_forward)
    public void onForwardClick() {
        doForward();
    }

    /**
     * After confirmation sends one 10040 frame listing every selected messageId followed by a
     * comma, such as "12,15,", and leaves multi-select; the rows go when a 10040 frame comes back.
     */
    @OnClick(R.id.tv_multiple_delete)
    public void onDeleteMsg() {
        showConfirmDelete(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < forwardList.size(); i++) {
                    sb.append(forwardList.valueAt(i).getMessageId()).append(",");
                }
                if (getActivity()==null) return;
                ((ImServiceHost) getActivity()).getServerBinder().getService()
                        .sendOneMessage("{\"code\":10040,\"data\":{\"accessToken\":\"" + MyApp.getContext().getToken() + "\"," +
                                "\"chatId\":" + userId + "," +
                                "\"msgIds\":\"" + sb + "\"," +
                                "\"messageType\":0}}");
                showForwardBtn(false);
                showMultiSelect(false, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Set when entering multi-select; the input bar's layout listener clears it and skips one
     * scroll.
     */
    private boolean noScroll = false;

    /**
     * Leaves multi-select and hides every row's selection box.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelForwardClick() {
        showForwardBtn(false);
        showMultiSelect(false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }

    /**
     * True from onResume until onPause or onStop; setReadState sends only while it holds.
     */
    private boolean isResumed = false;

    /**
     * null without an activity; otherwise the host's binder, which may itself be null.
     */
    private ImService.IMBinder getBinder() {
        if (getActivity()==null) return null;
        return ((ImServiceHost) getActivity()).getServerBinder();
    }


    /**
     * Switches the chat to another peer and reruns initData when logged in; the list is not
     * cleared here.
     */
    public void setChatId(int chatId) {
        userId = chatId;
        if (LoginService.isAutoLogin())
            initData();
    }

    /**
     * Receives socket frames and reposts each to the UI thread. Message codes pass only for
     * one-to-one frames whose sender and receiver are each this peer or the current user, then go
     * to recallMessage, insertMessage or newMessage. The trailing array lists the codes handed to
     * ChatMessageListener; 10005 and 10026 have no case and fall through.
     */
    private final ChatMessageListener messageListener = new ChatMessageListener((code, msgObject) -> PictureThreadUtils.runOnUiThread(() -> {
        Log.w("消息", "passMessage" + code + "：：" + msgObject);
        switch (code) {
            case 10000:
            case 10001:
            case 10013:
            case 10022:
            case 10024:
            case 10027:
            case 10028:
            case 10029:
            case 10030:
            case 10031:
            case 10035:
            case 10036:
                //处理单聊环境
                if (msgObject.getAsJsonPrimitive("chatType") == null || msgObject.getAsJsonPrimitive("chatType").getAsInt() != 0)
                    break;
                //判断消息类型
                JsonPrimitive fromId = msgObject.getAsJsonPrimitive("fromId");
                JsonPrimitive toId = msgObject.getAsJsonPrimitive("toId");
                // Example: chatting with user 9, a frame from user 7 to the current user fails the
                // fromId test and is dropped.
                if (fromId == null || toId == null) break;

                //当前页面不对应的消息 不接收
                if ((fromId.getAsInt() != userId && fromId.getAsInt() != MyApp.getContext().getMyId()) || (toId.getAsInt() != userId && toId.getAsInt() != MyApp.getContext().getMyId()))
                    break;
                // Type 10031 frames are read directly as ChatMessage; the others go through
                // SocketMessage and packingMessage.
                if (code == 10031) {
                    ChatMessage chatMessage = (new Gson()).fromJson(msgObject.toString(), ChatMessage.class);
                    if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getContent()))
                        newMessage(chatMessage);
                } else {
                    SocketMessage socketMessage = (new Gson()).fromJson(msgObject.toString(), SocketMessage.class);
                    if (socketMessage != null && !TextUtils.isEmpty(socketMessage.getContent())) {
                        if (socketMessage.getMsgType() == 10024) {
                            recallMessage(chatViewModel.packingMessage(code, socketMessage));
                        } else if (socketMessage.getMsgType() == 10013) {
                            // 10013 frames are appended directly, skipping newMessage's matching
                            // and read receipt.
                            insertMessage(chatViewModel.packingMessage(code, socketMessage));
                        }else {
                            newMessage(chatViewModel.packingMessage(code, socketMessage));
                        }
                    }
                }
                break;
            case 10017://读取状态
                readStateMessage(msgObject);
                break;
            // Asks for a fresh socket URL, whose answer takes the reconnect path in the
            // socketEntityResult observer.
            case 90001:
                if (chatViewModel!=null)
                    chatViewModel.requestSocketUrl();
                break;
            case 10025:
                // A 10025 frame with a destroyMsgType other than 10025 is shown as a new message
                // whose type is taken from destroyMsgType, after the same chat checks. Any other
                // 10025 frame, including one without destroyMsgType, removes a row through
                // burnMsg.
                if (msgObject.getAsJsonPrimitive("destroyMsgType") != null && msgObject.getAsJsonPrimitive("destroyMsgType").getAsInt() != 10025) {
                    if (msgObject.getAsJsonPrimitive("chatType") == null || msgObject.getAsJsonPrimitive("chatType").getAsInt() != 0)
                        break;
                    //判断消息类型
                    JsonPrimitive fromId1 = msgObject.getAsJsonPrimitive("fromId");
                    JsonPrimitive toId1 = msgObject.getAsJsonPrimitive("toId");
                    if (fromId1 == null || toId1 == null || ((fromId1.getAsInt() != userId && fromId1.getAsInt() != MyApp.getContext().getMyId()) || (toId1.getAsInt() != userId && toId1.getAsInt() != MyApp.getContext().getMyId())))

                        break;
                    ChatMessage chatMessage = (new Gson()).fromJson(msgObject.toString(), ChatMessage.class);
                    chatMessage.setMsgType(msgObject.getAsJsonPrimitive("destroyMsgType").getAsInt());
                    newMessage(chatMessage);
                    break;
                } else {
                    burnMsg(msgObject);
                }
                break;

            case 10040:
                // A deletion applies only to one-to-one chat with this peer. Each id is parsed as
                // an int and compared with each row's msgId; all matches are removed and the whole
                // list redrawn. Example: "12,15," splits into 12 and 15, since split drops the
                // trailing empty part.
                if (msgObject.get("messageType")==null||
                        msgObject.get("messageType").getAsInt()!=0||
                        msgObject.get("chatId")== null||
                        msgObject.get("chatId").getAsInt()!=userId){
                    return;
                }
                if (msgObject.get("msgIds")==null){
                    return;
                }
                String ids=msgObject.get("msgIds").getAsString();
                if (TextUtils.isEmpty(ids)){
                    return;
                }
                String[] playIds=ids.split(",");
                if (Utils.isEmpty(playIds)){
                    return;
                }
                List<ChatMessage> chatMessages=new ArrayList<>();
                for (String playId : playIds) {
                    for (Object object : mItems) {
                        if (object instanceof ChatMessage &&
                                ((ChatMessage)object).getMsgId()==Utils.parseSafeStringToInt(playId)){
                            chatMessages.add((ChatMessage) object);
                        }
                    }
                }
                if (Utils.isEmpty(chatMessages)){//无需处理
                    return;
                }
                mItems.removeAll(chatMessages);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }), new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10025, 10005, 10017,
            10013, 10022, 10024, 10026, 10031, 90001, 10040});

    /**
     * Removes the newest row with the frame's msgId when the frame comes from this peer or the
     * current user; toId is not checked.
     */
    private void burnMsg(JsonObject jsonObject) {
        JsonPrimitive fromId = jsonObject.getAsJsonPrimitive("fromId");
        if (fromId != null && (fromId.getAsInt() == userId || fromId.getAsInt() == MyApp.getContext().getMyId())) {
            //删除列表中销毁
            JsonPrimitive msgId = jsonObject.getAsJsonPrimitive("msgId");
            if (msgId == null) return;
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Object object = mItems.get(i);
                if (object instanceof ChatMessage) {
                    if (((ChatMessage) object).getMsgId() == msgId.getAsInt()) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Applies a read receipt up to msgId, skipping frames carrying self 1 and every frame when
     * read state is hidden. Walking back from the end, rows newer than msgId are passed over, the
     * row with msgId and each older unread row are marked 1 and counted, and the walk stops at the
     * first older row already marked 1. The counted rows are redrawn with REFRESH_READ_STATE.
     */
    private void readStateMessage(JsonObject jsonObject) {
        if (!showReadState) return;
        JsonPrimitive fromId = jsonObject.getAsJsonPrimitive("fromId");
        if (fromId != null && (fromId.getAsInt() == userId || fromId.getAsInt() == MyApp.getContext().getMyId())) {
            JsonPrimitive toId = jsonObject.getAsJsonPrimitive("toId");
            if (toId != null && (toId.getAsInt() == userId || toId.getAsInt() == MyApp.getContext().getMyId()) && (jsonObject.getAsJsonPrimitive("self") == null || jsonObject.getAsJsonPrimitive("self").getAsInt() != 1)) {
                long msgId = jsonObject.get("msgId").getAsLong();
                int firstIndex = mItems.size() - 1;
                int showIndex = 0;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    Object object = mItems.get(i);
                    if (object instanceof ChatMessage) {
                        //显示位置最后一个消息索引
                        if (((ChatMessage) object).getMsgId() == msgId) {
                            firstIndex = i;
                            if (((ChatMessage) object).getMessageStatus() == 0) {
                                ((ChatMessage) object).setMessageStatus(1);
                            }
                            showIndex++;
                            continue;
                        }

                        //最后一个已读消息
                        if (((ChatMessage) object).getMessageStatus() == 1 && ((ChatMessage) object).getMsgId() < msgId)
                            break;

                        if (((ChatMessage) object).getMsgId() < msgId) {
                            showIndex++;
                            if (((ChatMessage) object).getMessageStatus() == 0) {
                                ((ChatMessage) object).setMessageStatus(1);
                            }
                        }


                    }
                }
                // Example: rows 5 (read), 6, 7, 8, 9 and receipt 8: row 9 is passed over, 8, 7 and
                // 6 are counted, 5 stops the walk; the range starts at firstIndex + 1 - 3, row 6's
                // index, for 3 rows. If msgId is not listed, firstIndex stays at the last index.
                if (showIndex > 0)
                    mAdapter.notifyItemRangeChanged(firstIndex + 1 - showIndex, showIndex, REFRESH_READ_STATE);
            }
        }
    }

    /**
     * Puts an incoming message in place. An own text, quote or burn echo replaces the bubble
     * already holding its msgId; failing that, the last row, if it is an own text-like bubble,
     * takes the msgId, as the echo can come before the send result. An own image, video or file
     * echo replaces the upload item with the same URL or file id, else it is appended. Anything
     * else is appended. A read receipt follows.
     */
    private void newMessage(ChatMessage chatMessage) {
        boolean hasChanged = false;
        if (chatMessage.getMsgType() == 10000 || chatMessage.getMsgType() == 10031 ||
                chatMessage.getMsgType() == 10025) {
            if (chatMessage.getFromId() == MyApp.getContext().getMyId()) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    Object object = mItems.get(i);
                    if (object instanceof ChatMessage && ((ChatMessage) object).getFromId() == MyApp.getContext().getMyId() &&
                            (((ChatMessage) object).getMsgType() == 10000
                                    || ((ChatMessage) object).getMsgType() == 10031
                                    || ((ChatMessage) object).getMsgType() == 10025) && ((ChatMessage) object).getMsgId() == chatMessage.getMsgId()) {

                        // An echo with a different avatar updates the cached own avatar, which
                        // later local bubbles use.
                        if (StringUtils.isNotNull(chatMessage.getFromImg()) && !chatMessage.getFromImg().equals(selfHeadUrl)) {
                            selfHeadUrl = chatMessage.getFromImg();
                            ((ChatMessage) object).setFromImg(selfHeadUrl);
                        }

                        mItems.set(i, chatMessage);
                        mAdapter.notifyItemChanged(i);
                        hasChanged = true;
                        break;
                    }
                }
                if (!hasChanged) {
                    //更新最后一个消息状态
                    Object object = mItems.get(mItems.size() - 1);
                    if (object instanceof ChatMessage &&
                            ((ChatMessage) object).getFromId() == MyApp.getContext().getMyId() &&
                            (((ChatMessage) object).getMsgType() == 10000
                                    || ((ChatMessage) object).getMsgType() == 10031
                                    || ((ChatMessage) object).getMsgType() == 10025)) {

                        if (StringUtils.isNotNull(chatMessage.getFromImg()) && !chatMessage.getFromImg().equals(selfHeadUrl)) {
                            selfHeadUrl = chatMessage.getFromImg();
                            ((ChatMessage) object).setFromImg(selfHeadUrl);
                        }

                        ((ChatMessage) object).setMsgId(chatMessage.getMsgId());
                        mAdapter.notifyItemChanged(mItems.size() - 1, "empty");//消息ID更新
                    }
                }
            } else {
                insertMessage(chatMessage);
            }
        } else if (chatMessage.getFromId() == MyApp.getContext().getMyId() &&
                (chatMessage.getMsgType() == 10001 || chatMessage.getMsgType() == 10036
                        || chatMessage.getMsgType() == 10035)) {
            //已自己发送的消息替换本地消息为成功发送消息
            FileBean fileBean;
            // Scans from the newest row; the content is parsed as a FileBean only when a file item
            // meets a file echo.
            for (int i = mItems.size() - 1; i >= 0; i--) {
                Object object = mItems.get(i);
                if (object instanceof LocalImageMessage && chatMessage.getContent().equalsIgnoreCase(((LocalImageMessage) object).getUrl())) {
                    //替换本地消息
                    mItems.set(i, chatMessage);
                    mAdapter.notifyItemChanged(i);
                    hasChanged = true;
                    break;
                } else if (object instanceof LocalFileMessage && chatMessage.getMsgType() == 10035 &&
                        ((LocalFileMessage) object).getId() == (fileBean = new Gson().fromJson(chatMessage.getContent(), FileBean.class)).getId()) {
                    //替换本地消息
                    mItems.set(i, chatMessage);
                    mAdapter.notifyItemChanged(i);
                    hasChanged = true;
                    break;
                }
            }
            if (!hasChanged) {
                insertMessage(chatMessage);
            }
        } else {
            insertMessage(chatMessage);
        }
        setReadState();
    }
}
