/*
 * Sends group chat messages, voice notes, mass friend messages and emoji reactions through
 * msgService, a second ApiService aimed at a message host. The chat token and history calls go
 * through the inherited apiService instead. The host is chosen once, at construction: the dynamic
 * host in MMKV if it is non-empty, otherwise Constants.getBaseMessageUrl(). Message bodies take
 * the sender id from MyApp's context and are finished by getPostBody, which adds channelId and
 * platform.
 */
package com.selnolor.android.message.datasource;

import android.text.TextUtils;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.login.service.LoginService;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.constant.Constants;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.utils.MMKVUtils;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天模块接口类
 */
public class GroupChatDataSource extends BaseChatDataSource {

    /**
     * This service is used by the send and emoji calls, while the token and history calls use
     * apiService.
     */
    protected ApiService msgService;

    private static final String PARAMS_FROM_ID = "fromId";
    private static final String PARAMS_AT = "at";
    private static final String PARAMS_AT_NAMES = "atNames";

    public GroupChatDataSource() {
        String msgUrl = TextUtils.isEmpty(MMKVUtils.getDynamicsHost()) ? Constants.getBaseMessageUrl() :
                MMKVUtils.getDynamicsHost();
        msgService = RetrofitUtils.getInstance(msgUrl).create(ApiService.class);
    }

    /**
     * The body starts empty, so it carries only the channelId and platform that getPostBody adds.
     */
    @Override
    public Flowable<BaseResponseBean<SocketEntity>> requestChatToken() {
        JSONObject object = new JSONObject();
        Map<String, Object> headers = getHeaders();
        return apiService.requestChatToken(headers, getPostBody(object), getPostQuery());
    }


    /**
     * The at and atNames keys are sent only when they are non-empty. When a quote is given,
     * msgType is forced to 10031 whatever msgType was passed, and the quote fields are added. For
     * example, msgType 1 with a quote is sent as 10031.
     */
    public Flowable<BaseResponseBean<String>> sendMessage(int toId, int msgType, QuoteBean quoteBean, String content, String at, String atName) {
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            object.put("toId", toId);
            if (!TextUtils.isEmpty(at))
                object.put(PARAMS_AT, at);
            if (!TextUtils.isEmpty(atName))
                object.put(PARAMS_AT_NAMES, atName);
            if (quoteBean != null) {
                object.put("quoteContent", quoteBean.getQuoteContent());
                object.put("msgType", 10031);
                object.put("quoteMsgType", quoteBean.getQuoteMsgType());
                object.put("quoteNickName", quoteBean.getQuoteNickName());
            } else {
                object.put("msgType", msgType);
            }

            object.put("content", content);
            // getPostBody later replaces this int with the string "3".
            object.put(PARAMS_PLATFORM, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return msgService.sendGroupMessage(headers, getPostBody(object), getPostQuery());
    }


    /**
     * 好友分类群发消息
     */
    public Flowable<BaseResponseBean<String>> sendFriendMessage(String content, int isMass, int msgType, List<Integer> fIDList) {
        // The ids are copied into a JSON array in list order and sent as "list". There is no
        // fromId or toId, so the recipients come only from that list.
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Integer fid : fIDList) {
            jsonArray.put(fid.intValue());
        }
        try {
            object.put("content", content);
            object.put("isMass", isMass);
            object.put("list", jsonArray);
            object.put("msgType", msgType);

            object.put(PARAMS_PLATFORM, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return msgService.sendFriendGroupMessage(headers, getPostBody(object), getPostQuery());
    }

    /**
     * Uses the same group endpoint as sendMessage, but with a fixed msgType of 10027 and an added
     * voiceTime. Voice messages never carry a quote.
     */
    public Flowable<BaseResponseBean<String>> sendVoice(int toId, int voiceTime, String content, String at, String atName) {
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            object.put("toId", toId);
            if (!TextUtils.isEmpty(at))
                object.put(PARAMS_AT, at);
            if (!TextUtils.isEmpty(atName))
                object.put(PARAMS_AT_NAMES, atName);
            object.put("content", content);
            object.put("msgType", 10027);
            object.put(PARAMS_PLATFORM, 3);
            object.put("voiceTime", voiceTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return msgService.sendGroupMessage(headers, getPostBody(object), getPostQuery());
    }

    /**
     * The chatType argument is sent as pageType, while the chatType key itself is fixed at 1, the
     * value the contact source's field comment gives for group messages. The request goes through
     * apiService, not msgService.
     */
    public Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(int chatType, int toId, long msgId) {
        Map<String, Object> maps = getParams();
        maps.put("pageType", chatType);
        maps.put("toId", toId);
        maps.put("chatType", 1);
        maps.put("msgId", msgId);
        Map<String, Object> headers = getHeaders();
        return apiService.requestChatHistory(headers, maps);
    }

    /**
     * 对群消息发送emoji回应
     */
    public Flowable<BaseResponseBean<Object>> emojiReply(int groupId, long commentedId, String emoji) {
        JSONObject object = new JSONObject();
        try {
            // groupId goes out as toId and commentedId as messageId.
            object.put("toId", groupId);
            object.put("messageId", commentedId);
            object.put("emoji", emoji);
            object.put(PARAMS_FROM_ID, MyApp.getContext().getMyId());
            // The nickname comes from the logged-in user. When there is no user data, a single
            // space is sent so the key is always present.
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null)
                object.put("nickName", LoginService.getUser().getData().getNickName());
            else object.put("nickName", " ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return msgService.emojiReply(headers, getPostBody(object), getPostQuery());
    }
}
