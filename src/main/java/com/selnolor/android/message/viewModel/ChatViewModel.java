/*
 * Handles one open chat. connect stores the peer id and chat type that the history, recall and
 * every send reuse, so connect has to run first or those calls go out with 0 and 0. Each request
 * runs through BaseViewModel.request and its reply lands on a LiveData. The server history and the
 * on-device search both post to chatHistoryResult, so one observer shows either. All four kinds of
 * send go through send and sendResult, which turn a reply or an error into one
 * MessageSendFailResult. packingMessage turns a socket frame into a ChatMessage for the list.
 */
package com.selnolor.android.message.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatMessageDao;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.model.MediumMsgResponse;
import com.dralario.chat.ui.chat.model.MessageSendFailResult;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketMessage;
import com.dralario.chat.utils.DbController;
import com.google.gson.Gson;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.datasource.MessageDataSource;
import com.selnolor.android.utils.ResourceUtils;

import io.reactivex.Flowable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 私聊: one chat (connect) — its history, sending text, images, videos, files and voices, recall
 * and re-editing — plus the address of the IM socket. A send is answered with a
 * MessageSendFailResult whose time is the local message's send time: on success its content is
 * the new msgId, on failure state 2 and the reason.
 */
public class ChatViewModel extends BaseViewModel {
    /**
     * Row limit of one page of requestChatHistoryFromLocal only.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * State written into a failed send's result; a successful send gets 0.
     */
    private static final int STATE_FAIL = 2;

    private final MessageDataSource dataSource = new MessageDataSource();
    /**
     * Set only by connect. requestChatHistory reads both, recallMessage reads chatType and every
     * send reads toId.
     */
    private int toId;
    private int chatType;

    /**
     * Never receives null: an empty string stands for every failure, so observers test for
     * emptiness.
     */
    private final MutableLiveData<String> socketEntityResult = new MutableLiveData<>();
    /**
     * Fed by both requestChatHistory and requestChatHistoryFromLocal, so a reply from one replaces
     * the last value from the other.
     */
    private final MutableLiveData<BaseResponseBean<ChatListResponse>> chatHistoryResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<MediumMsgResponse>> mediumMsgResult = new MutableLiveData<>();
    private final MutableLiveData<String> reCallMessageHttpResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<ChatMessage>> reEditMsgInfoResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<String>> uploadVoiceResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<MessageSendFailResult>> sendVoiceMessageResult = new MutableLiveData<>();

    /**
     * Opens the chat with toId (chatType 0 单聊, 1 群聊) and loads its newest history page.
     */
    public void connect(int toId, int chatType) {
        // The fields are stored before the history request because requestChatHistory reads them
        // when it builds the call.
        this.toId = toId;
        this.chatType = chatType;
        requestChatHistory(0, 0, null);
    }

    /**
     * 获取聊天socket地址: the URL, or "" when it could not be had.
     */
    public void requestSocketUrl() {
        // A null reply, a non-ok reply, null data, an empty URL and a thrown error all become "".
        // For example, an ok reply whose url is "" posts the same "" as a timeout.
        request(dataSource.requestChatToken(), response -> socketEntityResult.postValue(
                response != null && response.isOk() && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())
                        ? response.getData().getUrl() : ""),
                throwable -> socketEntityResult.postValue(""));
    }

    public LiveData<String> socketEntityResult() {
        return socketEntityResult;
    }

    /**
     * The history page before msgId (0: the newest).
     */
    public void requestChatHistory(long msgId, int pageType, String keyword) {
        // pageType and msgId are forwarded together with the toId and chatType that connect
        // stored.
        request(dataSource.requestChatHistory(pageType, toId, chatType, msgId), chatHistoryResult);
    }

    /**
     * 搜索聊天记录 in the messages stored on this device: one page of the chat's messages holding
     * the keyword, newest first, before lastMsgId (0: from the newest).
     */
    public void requestChatHistoryFromLocal(int pageType, int chatType, int chatId, long lastMsgId, int sort, String keyword) {
        request(Flowable.fromCallable(() -> {
            // The query runs inside fromCallable, which BaseViewModel subscribes on the io
            // scheduler, so the database read stays off the main thread.
            QueryBuilder<ChatMessage> builder = DbController.getInstance(MyApp.getContext()).getDaoSession()
                    .getChatMessageDao().queryBuilder();
            // This method takes chatType and chatId as arguments rather than the fields set by
            // connect.
            builder.where(ChatMessageDao.Properties.ChatType.eq(chatType));
            if (chatType == 0) {
                int myId = MyApp.getContext().getMyId();
                // A private chat is the messages between chatId and me in either direction. With
                // chatId 42 and my id 7 it matches 42 to 7 and 7 to 42, but not 42 to 9.
                builder.whereOr(builder.and(ChatMessageDao.Properties.FromId.eq(chatId), ChatMessageDao.Properties.ToId.eq(myId)),
                        builder.and(ChatMessageDao.Properties.FromId.eq(myId), ChatMessageDao.Properties.ToId.eq(chatId)));
            } else {
                // A group chat matches the messages addressed to the group id.
                builder.where(ChatMessageDao.Properties.ToId.eq(chatId));
            }
            if (!TextUtils.isEmpty(keyword)) {
                // A null or empty keyword leaves this filter off, so every message of the chat
                // qualifies. Otherwise the keyword may appear anywhere in the content, and a % or
                // _ inside it acts as a SQL wildcard.
                builder.where(ChatMessageDao.Properties.Content.like("%" + keyword + "%"));
            }
            if (lastMsgId > 0) {
                // The comparison is strictly below the cursor, so the message at lastMsgId is not
                // returned again.
                builder.where(ChatMessageDao.Properties.MsgId.lt(lastMsgId));
            }
            // Newest first, and at most PAGE_SIZE rows.
            List<ChatMessage> list = builder.orderDesc(ChatMessageDao.Properties.MsgId).limit(PAGE_SIZE).list();
            ChatListResponse page = new ChatListResponse();
            page.setList(list);
            // The next cursor is the oldest msgId on this page: rows 90 down to 71 give 71, and
            // the next call returns ids below 71. An empty page gives 0, which would start again
            // from the newest if it were passed back in.
            page.setLastMsgId(list.isEmpty() ? 0 : list.get(list.size() - 1).getMsgId());
            BaseResponseBean<ChatListResponse> response = new BaseResponseBean<>();
            // The code 200 is set by hand so the local page has the shape of a server reply for
            // the shared observer.
            response.setCode(200);
            response.setData(page);
            return response;
        }), chatHistoryResult);
    }

    public LiveData<BaseResponseBean<ChatListResponse>> observeChatHistoryResult() {
        return chatHistoryResult;
    }

    /**
     * @param type 1 文件, 2 图片与视频
     */
    public void requestMediumMsg(int toId, int chatType, int page, int type) {
        // Unlike the history call, this takes toId and chatType as arguments instead of the
        // connect fields.
        request(dataSource.requestMediumMsg(toId, chatType, page, type), mediumMsgResult);
    }

    public LiveData<BaseResponseBean<MediumMsgResponse>> observeMediumMsgResultResult() {
        return mediumMsgResult;
    }

    /**
     * 撤回: "success", the server's reason, or null when the request failed.
     */
    public void recallMessage(long msgId) {
        // Uses the chatType stored by connect. A non-ok reply posts its message, or null when that
        // message is empty, which is the same null that a failed request posts.
        request(dataSource.recallMessage(msgId, chatType),
                response -> reCallMessageHttpResult.postValue(response != null && response.isOk() ? "success"
                        : response == null || TextUtils.isEmpty(response.getMsg()) ? null : response.getMsg()),
                throwable -> reCallMessageHttpResult.postValue(null));
    }

    public LiveData<String> observerReCallMessageHttpResult() {
        return reCallMessageHttpResult;
    }

    /**
     * 重新编辑 a recalled message: the message as it was sent.
     */
    public void requestReEditMsgInfo(int chatType, String msgId, long sendTime) {
        // msgId is a String here, while recall and history take a long.
        request(dataSource.requestReEditMsgInfo(chatType, msgId, sendTime), reEditMsgInfoResult);
    }

    public LiveData<BaseResponseBean<ChatMessage>> observerReEditMsgInfoResult() {
        return reEditMsgInfoResult;
    }

    /**
     * Uploads a recording; data: its URL.
     */
    public void uploadVoice(String path) {
        request(dataSource.uploadFile(path), uploadVoiceResult);
    }

    public LiveData<BaseResponseBean<String>> observeUploadVoiceResult() {
        return uploadVoiceResult;
    }

    /**
     * Sends an uploaded recording of voiceTime seconds (10027).
     */
    public void sendVoice(String url, int voiceTime, int isBurnMsg, int burnTime) {
        // The send time is read from the clock at this call, and the voice length goes as the last
        // argument.
        send(dataSource.sendMessage(toId, 10027, url, null, isBurnMsg, burnTime, voiceTime), 10027, url, System.currentTimeMillis(), sendVoiceMessageResult);
    }

    public LiveData<BaseResponseBean<MessageSendFailResult>> sendVoiceMessageResult() {
        return sendVoiceMessageResult;
    }

    /**
     * Text (10000), a quote reply (10031) or a burn-after-reading text (10025).
     */
    public void sendTextMessage(String content, QuoteBean quoteBean, int isBurnMsg, int burnTime, long sendTime) {
        // A quote outranks burn-after-reading, so a quoted text with isBurnMsg 1 still goes as
        // 10031. sendTime comes from the caller and returns unchanged in the result.
        int msgType = quoteBean != null ? 10031 : isBurnMsg == 1 ? 10025 : 10000;
        send(dataSource.sendMessage(toId, msgType, content, quoteBean, isBurnMsg, burnTime, 0), msgType, content, sendTime, sendTextMessageResult);
    }

    public LiveData<BaseResponseBean<MessageSendFailResult>> sendTextMessageResult() {
        return sendTextMessageResult;
    }

    /**
     * An uploaded image (10001) or video (10036) by its URL.
     */
    public void sendImageMessage(LocalImageMessage message) {
        // Anything that is not a LocalVideoMessage is sent as an image. The URL must already come
        // from an upload such as CommonViewModel.uploadPics.
        int msgType = message instanceof LocalVideoMessage ? 10036 : 10001;
        send(dataSource.sendMessage(toId, msgType, message.getUrl(), null, message.getIsBurnMsg(), message.getBurnTime(), 0),
                msgType, message.getUrl(), System.currentTimeMillis(), sendImageMessageResult);
    }

    public LiveData<BaseResponseBean<MessageSendFailResult>> sendImageMessageResult() {
        return sendImageMessageResult;
    }

    /**
     * An uploaded file (10035); the content is the FileBean as JSON.
     */
    public void sendFileMessage(FileBean fileBean) {
        String content = new Gson().toJson(fileBean);
        // For files the burn flags and the voice time are fixed at 0.
        send(dataSource.sendMessage(toId, 10035, content, null, 0, 0, 0), 10035, content, System.currentTimeMillis(), sendFileMessageResult);
    }

    public LiveData<BaseResponseBean<MessageSendFailResult>> sendFileMessageResult() {
        return sendFileMessageResult;
    }

    /**
     * Turns every reply or error of a send into one MessageSendFailResult on the given LiveData,
     * so the screen gets an answer it can match by sendTime.
     */
    private void send(Flowable<BaseResponseBean<String>> flowable, int msgType, String content, long sendTime,
                      MutableLiveData<BaseResponseBean<MessageSendFailResult>> result) {
        request(flowable, response -> {
            BaseResponseBean<MessageSendFailResult> bean = new BaseResponseBean<>();
            // Code and message are copied from the reply whether or not it is ok.
            bean.setCode(response.getCode());
            bean.setMsg(response.getMsg());
            // On an ok reply the server's data replaces the content and the state is 0. Otherwise
            // the original content is kept with state 2: a rejected text "hi" comes back as "hi",
            // state 2 and the server's reason.
            bean.setData(sendResult(msgType, sendTime, response.isOk() ? response.getData() : content,
                    response.isOk() ? 0 : STATE_FAIL, response.getMsg()));
            result.postValue(bean);
        }, throwable -> {
            // A failed request leaves the code unset and uses a local failure text as the message
            // of both the bean and the result.
            BaseResponseBean<MessageSendFailResult> bean = new BaseResponseBean<>();
            bean.setMsg(ResourceUtils.getString(R.string.toast_message_send_fail));
            bean.setData(sendResult(msgType, sendTime, content, STATE_FAIL, bean.getMsg()));
            result.postValue(bean);
        });
    }

    private static MessageSendFailResult sendResult(int msgType, long sendTime, String content, int state, String msg) {
        MessageSendFailResult result = new MessageSendFailResult();
        result.setTime(sendTime);
        result.setContent(content);
        result.setMsgType(msgType);
        result.setState(state);
        result.setMsg(msg);
        return result;
    }

    /**
     * A message pushed over the socket (code: its frame code) as the chat list shows it.
     */
    public ChatMessage packingMessage(int code, SocketMessage socketMessage) {
        // Builds a new ChatMessage from the frame; nothing is stored here.
        ChatMessage message = new ChatMessage();
        message.setMsgId(socketMessage.getMsgId());
        message.setMessageId(socketMessage.getMsgId());
        message.setChatType(socketMessage.getChatType());
        // A frame whose msgType is 0 falls back to the frame code.
        message.setMsgType(socketMessage.getMsgType() != 0 ? socketMessage.getMsgType() : code);
        message.setContent(socketMessage.getContent());
        message.setFromId(socketMessage.getFromId());
        message.setFromName(socketMessage.getFromName());
        message.setFromImg(socketMessage.getFromImg());
        // nickName and headImg repeat the sender's name and image.
        message.setNickName(socketMessage.getFromName());
        message.setHeadImg(socketMessage.getFromImg());
        message.setToId(socketMessage.getToId());
        // In a private chat, chatId is the other party: with my id 7, a frame from 7 to 42 and a
        // frame from 42 to 7 both give 42. In a group chat it is toId, the group.
        message.setChatId(socketMessage.getChatType() == 0 && socketMessage.getFromId() == MyApp.getContext().getMyId()
                ? socketMessage.getToId() : socketMessage.getChatType() == 0 ? socketMessage.getFromId() : socketMessage.getToId());
        message.setSendTime(socketMessage.getSendTime());
        message.setIsDestroy(socketMessage.getIsDestroy());
        message.setDestroyTime(socketMessage.getDestroyTime());
        message.setVoiceTime(socketMessage.getVoiceTime());
        message.setMessageStatus(socketMessage.getMessageStatus());
        message.setRetractFromId(socketMessage.getRetractFromId());
        message.setRetractMsgId(socketMessage.getRetractMsgId());
        message.setRetractMsgType(socketMessage.getRetractMsgType());
        return message;
    }

    /**
     * The chat screen is gone: pending requests are dropped.
     */
    public void onDestroyed() {
        // onCleared disposes every pending request through CompositeDisposable.clear, which leaves
        // the container usable, so requests started afterwards still run.
        onCleared();
    }
}
