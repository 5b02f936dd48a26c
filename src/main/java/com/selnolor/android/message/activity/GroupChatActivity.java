/*
 * Shows and drives one group chat, keyed by the group id from the intent. initView reads the
 * intent and wires the input box, the reply bar and a per-type renderer for ChatMessage. initData
 * fetches the group name and member list, loads the newest history page and connects to ImService,
 * so pushed messages for this group are appended. Pulling down prepends older pages through
 * refresh, and an entry from search keeps paging back until the hit is in mItems. Server calls go
 * through request, which runs on io, answers on the main thread and shares one error handler;
 * onDestroy undoes the subscriptions, the listener, the binding and the player.
 */
package com.selnolor.android.message.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.EmojiReply;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.utils.DbController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.datasource.GroupChatDataSource;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.message.fragment.ChatMessageFragment;
import com.selnolor.android.message.listener.ChatClickListener;
import com.selnolor.android.message.listener.ChatMessageListener;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.message.viewbinder.EmojiReplyMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupFileMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupQuoteMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupSelfFileMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupTextMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupVideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.GroupVoiceMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfGroupImageMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfGroupQuoteMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfGroupTextMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfGroupVideoMessageViewBinder;
import com.selnolor.android.message.viewbinder.SelfGroupVoiceMessageViewBinder;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊: the messages of a chat group (history page by page, new ones pushed over the IM socket
 * through ImService), sending text, a quote reply and @ mentions (typing "@" picks a member),
 * and an emoji reply to a message (long-press). The toolbar's button opens the group's info.
 */
public class GroupChatActivity extends BaseRecyclerViewActivity {
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * The choices after "reply" in the long-press menu; menu index which maps to EMOJIS[which -
     * 1].
     */
    private static final String[] EMOJIS = {"👍", "❤", "😂", "👏", "🎉"};

    private EditText etChat;
    private TextView tvSend;
    private TextView tvReply;
    private View rlReply;

    private int groupId;
    private long searchMsgId;//从搜索进入时命中的消息
    /**
     * Set by the reply menu entry and sent with the next text message; null means no quote.
     * cancelReply clears it, including after a successful send.
     */
    private QuoteBean quoteBean;
    private final List<GroupMember> atMembers = new ArrayList<>();
    /**
     * Replaced wholesale by keepMembers and empty until the member request answers, so typing "@"
     * before then opens no picker.
     */
    private List<GroupMember> members = new ArrayList<>();
    private final GroupChatDataSource dataSource = new GroupChatDataSource();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ServiceConnection connection;
    /**
     * Set once the service connects; onDestroy uses it to remove the message listener.
     */
    private ImService.IMBinder binder;
    /**
     * At most one clip's player, released before another starts and in onDestroy.
     */
    private MediaPlayer voicePlayer;

    public static void enterGroupChat(Context context, int groupId) {
        context.startActivity(new Intent(context, GroupChatActivity.class).putExtra(EXTRA_GROUP_ID, groupId));
    }

    /**
     * From a search result: opens the group chat at the message found.
     */
    public static void enterGroupChatBySearch(Context context, int groupId, long msgId, String keyword) {
        context.startActivity(new Intent(context, GroupChatActivity.class).putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(ChatMessageFragment.EXTRA_MSG_ID, msgId));
    }

    public int getGroupId() {
        return groupId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initView() {
        super.initView();
        // 0 when no group id was passed.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        searchMsgId = getIntent().getLongExtra(ChatMessageFragment.EXTRA_MSG_ID, 0);
        etChat = findViewById(R.id.edit_chat);
        tvSend = findViewById(R.id.tv_send);
        tvReply = findViewById(R.id.tv_reply);
        rlReply = findViewById(R.id.rl_reply);
        // Refresh stays enabled: pulling down loads older history through refresh.
        mRefreshLayout.setEnableLoadMore(false);
        findViewById(R.id.iv_cancel_reply).setOnClickListener(v -> cancelReply());
        findViewById(R.id.iv_more).setOnClickListener(v -> MessageGroupInfoActivity.enterActivity(this, groupId));
        tvSend.setOnClickListener(v -> sendTextMessage());
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted at start, so only a single
                // typed "@" opens the picker. Inserting the picked name adds more characters and
                // does not trigger it again.
                if (count == 1 && s.charAt(start) == '@') {
                    pickAtMember();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        registerBinders();
    }

    private void registerBinders() {
        // Only avatar taps and long presses act here; the other callbacks do nothing.
        ChatClickListener listener = new ChatClickListener() {
            @Override
            public void clickImage(int position, String imageUrl) {
            }

            @Override
            public void clickIcon(int position, ChatMessage chatMessage) {
                UserDetailActivity.enter(GroupChatActivity.this, chatMessage.getFromId(), "");
            }

            @Override
            public void onClickVideo(int position, String videoUrl) {
            }

            @Override
            public void clickFile(int position, ChatMessage chatMessage) {
            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {
            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage chatMessage) {
                showMessageMenu(chatMessage);
            }

            @Override
            public void longClickImage(View view, int position, ChatMessage chatMessage) {
                showMessageMenu(chatMessage);
            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage chatMessage) {
                showMessageMenu(chatMessage);
            }

            @Override
            public void onClickQuote(String quoteId) {
            }

            @Override
            public void clickSource(String url) {
            }
        };
        GroupTextMessageViewBinder text = new GroupTextMessageViewBinder();
        SelfGroupTextMessageViewBinder selfText = new SelfGroupTextMessageViewBinder();
        GroupImageMessageViewBinder image = new GroupImageMessageViewBinder();
        SelfGroupImageMessageViewBinder selfImage = new SelfGroupImageMessageViewBinder();
        GroupQuoteMessageViewBinder quote = new GroupQuoteMessageViewBinder(null, this);
        SelfGroupQuoteMessageViewBinder selfQuote = new SelfGroupQuoteMessageViewBinder(null, this);
        GroupFileMessageViewBinder file = new GroupFileMessageViewBinder(null);
        GroupSelfFileMessageViewBinder selfFile = new GroupSelfFileMessageViewBinder(null);
        GroupVideoMessageViewBinder video = new GroupVideoMessageViewBinder();
        SelfGroupVideoMessageViewBinder selfVideo = new SelfGroupVideoMessageViewBinder();
        // One clip plays at a time, as in a private chat.
        GroupVoiceMessageViewBinder.OnVoicePlayListener play = new GroupVoiceMessageViewBinder.OnVoicePlayListener() {
            @Override
            public void onPlay(ChatMessage item, int position) {
                // Stopping first keeps only one clip alive; MediaPlayer.create returns null when
                // the clip cannot be opened, and then nothing plays.
                onPause(item, position);
                voicePlayer = MediaPlayer.create(GroupChatActivity.this, Utils.getVoiceUri(item.getContent()));
                if (voicePlayer != null) voicePlayer.start();
            }

            @Override
            public void onPause(ChatMessage item, int position) {
                if (voicePlayer != null) voicePlayer.release();
                voicePlayer = null;
            }
        };
        GroupVoiceMessageViewBinder voice = new GroupVoiceMessageViewBinder(this, play);
        SelfGroupVoiceMessageViewBinder selfVoice = new SelfGroupVoiceMessageViewBinder(this, play);
        text.setClickListener(listener);
        selfText.setClickListener(listener);
        image.setClickListener(listener);
        selfImage.setClickListener(listener);
        quote.setClickListener(listener);
        selfQuote.setClickListener(listener);
        file.setClickListener(listener);
        selfFile.setClickListener(listener);
        video.setClickListener(listener);
        selfVideo.setClickListener(listener);
        voice.setClickListener(listener);
        selfVoice.setClickListener(listener);
        // All twelve binders render ChatMessage, and the linker picks one for each item by message
        // type and sender.
        mAdapter.register(ChatMessage.class)
                .to(text, selfText, image, selfImage, quote, selfQuote, file, selfFile, video, selfVideo, voice, selfVoice)
                .withJavaClassLinker((position, message) -> {
                    // A message counts as self when its sender id equals my id. Types 10001,
                    // 10031, 10035, 10036 and 10027 go to the image, quote, file, video and voice
                    // binders; any other type, including the 10000 that sendTextMessage sends, is
                    // drawn as text. E.g. a 10035 from another member uses
                    // GroupFileMessageViewBinder.
                    boolean self = message.getFromId() == MyApp.getContext().getMyId();
                    if (message.getMsgType() == 10001) {
                        return self ? SelfGroupImageMessageViewBinder.class : GroupImageMessageViewBinder.class;
                    } else if (message.getMsgType() == 10031) {
                        return self ? SelfGroupQuoteMessageViewBinder.class : GroupQuoteMessageViewBinder.class;
                    } else if (message.getMsgType() == 10035) {
                        return self ? GroupSelfFileMessageViewBinder.class : GroupFileMessageViewBinder.class;
                    } else if (message.getMsgType() == 10036) {
                        return self ? SelfGroupVideoMessageViewBinder.class : GroupVideoMessageViewBinder.class;
                    } else if (message.getMsgType() == 10027) {
                        return self ? SelfGroupVoiceMessageViewBinder.class : GroupVoiceMessageViewBinder.class;
                    }
                    return self ? SelfGroupTextMessageViewBinder.class : GroupTextMessageViewBinder.class;
                });
    }

    @Override
    protected void initData() {
        // Only the title depends on this; failures are ignored, and the title is left unchanged.
        Api.getMessageGroupInfo(groupId, new RequestCallback<GroupInfoResponse>() {
            @Override
            public void onSucceed(GroupInfoResponse result) {
                if (tvTitle != null && result != null) tvTitle.setText(result.getGroupName());
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
            }

            @Override
            public void onError() {
            }
        });
        GroupViewModel groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // The kept list feeds the "@" picker.
        groupViewModel.groupMemberResult().observe(this, this::keepMembers);
        groupViewModel.requestGroupMember(groupId);
        showLoading();
        // 0 asks for the newest page.
        loadHistory(0);
        connectSocket();
    }

    private void keepMembers(BaseResponseBean<GroupMemberResponse> response) {
        // A failed answer keeps the previous list.
        if (response == null || !response.isOk() || response.getData() == null) return;
        // Managers first, then each user group's list; nothing removes duplicates, so a member
        // listed in both appears twice.
        members = new ArrayList<>();
        if (response.getData().getManager() != null) members.addAll(response.getData().getManager());
        if (response.getData().getUsers() != null) {
            for (GroupMemberResponse.UsersBean users : response.getData().getUsers()) {
                if (users.getList() != null) members.addAll(users.getList());
            }
        }
    }

    /**
     * The history page before msgId (0: the newest), put above what is shown.
     */
    private void loadHistory(long msgId) {
        // finishRefresh runs on every answer, success or not, so the pull spinner always stops.
        request(dataSource.requestChatHistory(0, groupId, msgId), response -> {
            mRefreshLayout.finishRefresh();
            ChatListResponse page = response.getData();
            if (!response.isOk() || page == null) {
                ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.request_fail) : response.getMsg());
                showContent(R.id.rl_reply);//回复栏只在回复时显示
                return;
            }
            if (!Utils.isEmpty(page.getList())) {
                // Inserted at index 0 so older pages sit above what is shown; the page is also
                // saved locally through DbController.
                mItems.addAll(0, page.getList());
                DbController.getInstance(MyApp.getContext()).saveMessage(page.getList());
            } else if (msgId != 0) {
                ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                mRefreshLayout.setEnableRefresh(false);
            }
            mAdapter.notifyDataSetChanged();
            showContent(R.id.rl_reply);//回复栏只在回复时显示
            // Only the first page scrolls to the newest message; older pages do not scroll.
            if (msgId == 0 && !mItems.isEmpty()) mRecyclerView.scrollToPosition(mItems.size() - 1);
            // For a search entry, every non-empty page checks whether the hit is now loaded; an
            // empty page ends that chain.
            if (searchMsgId != 0 && !Utils.isEmpty(page.getList())) toSearchHit();
        });
    }

    /**
     * From a search hit: older pages are loaded until the hit is in the list, then it is shown at the top.
     */
    private void toSearchHit() {
        // showSearchHit returning true means the hit was found and shown, and clearing searchMsgId
        // stops further checks. Otherwise refresh asks for the page before the oldest loaded
        // message, and that answer calls back here.
        if (ChatMessageFragment.showSearchHit(mRecyclerView, mItems, searchMsgId)) {
            searchMsgId = 0;
        } else {
            refresh();
        }
    }

    /**
     * New messages of this group come over the IM socket: ImService is started with the socket's
     * address when it is not running, then bound.
     */
    private void connectSocket() {
        // A running service is bound directly; otherwise a chat token is requested, and its url
        // starts the service before binding.
        if (Utils.isServiceRunning(MyApp.getContext(), ImService.class)) {
            bindImService();
            return;
        }
        request(dataSource.requestChatToken(), response -> {
            if (response.isOk() && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                AppUtil.startImService(response.getData().getUrl());
                bindImService();
            } else {
                ToastUtils.showCenter(R.string.coonect_fail);
            }
        });
    }

    /**
     * Ignores anything that is not chat type 1 addressed to this group's id, and any message whose
     * msgId is already in mItems, so a push that repeats a loaded item is not shown twice.
     */
    private final ChatMessageListener messageListener = new ChatMessageListener((code, message) -> {
        if (message == null || message.getAsJsonPrimitive("chatType") == null || message.getAsJsonPrimitive("chatType").getAsInt() != 1
                || message.getAsJsonPrimitive("toId") == null || message.getAsJsonPrimitive("toId").getAsInt() != groupId) {
            return;
        }
        ChatMessage chatMessage = new Gson().fromJson(message, ChatMessage.class);
        for (Object item : mItems) {
            if (item instanceof ChatMessage && ((ChatMessage) item).getMsgId() == chatMessage.getMsgId()) return;
        }
        // Appended at the end and scrolled to, since pushes are newer than the loaded history.
        mItems.add(chatMessage);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        mRecyclerView.scrollToPosition(mItems.size() - 1);
    }, 10000, 10001, 10023, 10027, 10031, 10035, 10036);

    private void bindImService() {
        // A second call does nothing once a connection exists, so the service is bound at most
        // once.
        if (connection != null) return;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (ImService.IMBinder) service;
                binder.getService().addMessageListener(messageListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE creates the service if needed; messageListener is attached only when
        // onServiceConnected runs.
        bindService(new Intent(this, ImService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void sendTextMessage() {
        String content = etChat.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        // Builds matching comma-separated ids and names in atMembers order: e.g. members 12 "Amy"
        // and 34 "Bo", both still in the text, give "12,34" and "Amy,Bo".
        StringBuilder at = new StringBuilder();
        StringBuilder atNames = new StringBuilder();
        for (GroupMember member : atMembers) {
            // A picked member whose "@name" was edited out of the text is not mentioned.
            if (!content.contains("@" + member.getDisplayName())) continue;
            if (at.length() > 0) {
                at.append(',');
                atNames.append(',');
            }
            at.append(member.getUserId());
            atNames.append(member.getDisplayName());
        }
        // Nothing is added to the list here; mItems grows only from history pages and the socket
        // listener.
        request(dataSource.sendMessage(groupId, 10000, quoteBean, content, at.toString(), atNames.toString()), response -> {
            if (response.isOk()) {
                // Input, mentions and quote are reset only on success, so a failed send can be
                // retried as it is.
                etChat.setText("");
                atMembers.clear();
                cancelReply();
            } else {
                ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_message_send_fail) : response.getMsg());
            }
        });
    }

    /**
     * "@" was typed: the picked member's name follows it.
     */
    private void pickAtMember() {
        List<GroupMember> others = new ArrayList<>();
        for (GroupMember member : members) {
            if (member.getUserId() != MyApp.getContext().getMyId()) others.add(member);
        }
        if (others.isEmpty()) return;
        String[] names = new String[others.size()];
        for (int i = 0; i < names.length; i++) names[i] = others.get(i).getDisplayName();
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_at_member)
                .setItems(names, (dialog, which) -> {
                    atMembers.add(others.get(which));
                    // The name goes in at the cursor, right after the typed "@", followed by a
                    // space.
                    etChat.getText().insert(etChat.getSelectionStart(), names[which] + " ");
                })
                .show();
    }

    /**
     * Long-press on a message: reply quoting it, or answer it with an emoji.
     */
    private void showMessageMenu(ChatMessage message) {
        // actions[0] is reply and the emojis follow in order, so which 0 is reply and which n is
        // EMOJIS[n - 1].
        String[] actions = new String[EMOJIS.length + 1];
        actions[0] = ResourceUtils.getString(R.string.reply);
        System.arraycopy(EMOJIS, 0, actions, 1, EMOJIS.length);
        new AlertDialog.Builder(this)
                .setItems(actions, (dialog, which) -> {
                    if (which == 0) {
                        // Shows the reply bar; the quote is held until the next send or until it
                        // is cancelled.
                        quoteBean = new QuoteBean(message.getDisplayName(), message.getContent(), message.getMsgType());
                        tvReply.setText(ResourceUtils.getString(R.string.args_reply, message.getDisplayName(), message.getContent()));
                        Utils.showView(rlReply);
                    } else {
                        emojiReply(message, EMOJIS[which - 1]);
                    }
                })
                .show();
    }

    private void emojiReply(ChatMessage message, String emoji) {
        request(dataSource.emojiReply(groupId, message.getMsgId(), emoji), response -> {
            if (!response.isOk()) {
                ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_operation_fail) : response.getMsg());
                return;
            }
            EmojiReply reply = new EmojiReply();
            reply.setEmoji(emoji);
            reply.setFromId(MyApp.getContext().getMyId());
            reply.setNickName(MyApp.getContext().getUserInfo().getNickName());
            // The reply is added locally only after the server accepts it, and only that row is
            // redrawn, through the emoji payload.
            List<EmojiReply> replies = message.getEmojiList() == null ? new ArrayList<>() : message.getEmojiList();
            replies.add(reply);
            message.setEmojiList(replies);
            mAdapter.notifyItemChanged(mItems.indexOf(message), EmojiReplyMessageViewBinder.PAYLOAD_REFRESH_EMOJI_REPLY);
        });
    }

    private void cancelReply() {
        quoteBean = null;
        Utils.hideView(rlReply);
    }

    /**
     * Every request shares this error path: the refresh spinner stops as failed, content is shown
     * again and a toast appears. Subscriptions are collected in disposables, which onDestroy
     * clears.
     */
    private <T> void request(Flowable<BaseResponseBean<T>> flowable, Consumer<BaseResponseBean<T>> onResult) {
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, throwable -> {
                    mRefreshLayout.finishRefresh(false);
                    showContent(R.id.rl_reply);//回复栏只在回复时显示
                    ToastUtils.showCenter(R.string.request_fail);
                }));
    }

    @Override
    protected void refresh() {
        // Pages back from the first ChatMessage in mItems, which is the oldest shown; with none
        // loaded, the spinner just stops.
        for (Object item : mItems) {
            if (item instanceof ChatMessage) {
                loadHistory(((ChatMessage) item).getMsgId());
                return;
            }
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onDestroy() {
        // Pending answers are dropped and the listener is detached before unbinding, so no pushed
        // message reaches the closing screen.
        disposables.clear();
        if (binder != null) binder.getService().removeMessageListener(messageListener);
        if (connection != null) unbindService(connection);
        if (voicePlayer != null) voicePlayer.release();
        super.onDestroy();
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
