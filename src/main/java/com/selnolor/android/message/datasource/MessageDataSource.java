/*
 * Builds the HTTP calls of the message area: the chat socket token, conversations and history,
 * sending, forwarding, recalling and re-editing messages, media lists, file upload, the user's own
 * info, remarks, PC QR login and group management. Each method returns apiService's Flowable
 * without subscribing to it. Reads put their fields into the map from getParams; writes build a
 * JSONObject, wrap it with getPostBody and add getPostQuery. Headers come from getHeaders on every
 * call, and group writes that need only the group id and one field share groupBody.
 */
package com.selnolor.android.message.datasource;

import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.MediumMsgResponse;
import com.dralario.chat.ui.chat.model.QuoteBean;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.Utils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私聊、群组管理、用户与文件上传接口类 (the message area's calls besides contacts and group chat).
 */
public class MessageDataSource extends BaseChatDataSource {

    /**
     * The body is an empty JSON object, since this request carries no fields of its own.
     */
    @Override
    public Flowable<BaseResponseBean<SocketEntity>> requestChatToken() {
        return apiService.requestChatToken(getHeaders(), getPostBody(new JSONObject()), getPostQuery());
    }

    public Flowable<BaseResponseBean<List<ChatWindow>>> requestConversations() {
        return apiService.requestConversations(getHeaders(), getParams());
    }

    /**
     * One page of a chat's history before msgId (0: the newest page).
     *
     * @param chatType 0 单聊, 1 群聊
     */
    public Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(int pageType, int toId, int chatType, long msgId) {
        // Starts from the common parameters and adds the paging fields, all passed through
        // unchanged.
        Map<String, Object> maps = getParams();
        maps.put("pageType", pageType);
        maps.put("toId", toId);
        maps.put("chatType", chatType);
        maps.put("msgId", msgId);
        return apiService.requestChatHistory(getHeaders(), maps);
    }

    /**
     * 发送私聊消息. A quote makes it a 10031 message; isDestroy 1 makes it burn after reading
     * destroyTime seconds after it was read.
     */
    public Flowable<BaseResponseBean<String>> sendMessage(int toId, int msgType, String content, QuoteBean quoteBean,
                                                          int isDestroy, int destroyTime, int voiceTime) {
        JSONObject object = new JSONObject();
        try {
            object.put("toId", toId);
            object.put("content", content);
            // With a quoteBean the msgType argument is dropped: 10031 is sent instead, together
            // with the quoted content, type and nickname.
            if (quoteBean != null) {
                object.put("msgType", 10031);
                object.put("quoteContent", quoteBean.getQuoteContent());
                object.put("quoteMsgType", quoteBean.getQuoteMsgType());
                object.put("quoteNickName", quoteBean.getQuoteNickName());
            } else {
                object.put("msgType", msgType);
            }
            // isDestroy and destroyTime are always sent, even as 0. voiceTime is sent only when
            // positive, so a text message with voiceTime 0 has no voiceTime field.
            object.put("isDestroy", isDestroy);
            object.put("destroyTime", destroyTime);
            if (voiceTime > 0) object.put("voiceTime", voiceTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.sendMessage(getHeaders(), getPostBody(object), getPostQuery());
    }

    /**
     * 转发: the message goes to toId as a private message naming where it came from (msgSource:
     * its sender's name, msgSourceId: the sender).
     */
    public Flowable<BaseResponseBean<String>> forwardMessage(int toId, ChatMessage message) {
        JSONObject object = new JSONObject();
        try {
            object.put("toId", toId);
            object.put("msgType", message.getMsgType());
            object.put("content", message.getContent());
            // Keeps the first origin across forwards: a message that already has msgSource and
            // msgSourceId keeps them, otherwise its sender's name and id become the source.
            // Example: A's message forwarded by B to C and then by C to D still names A.
            object.put("msgSource", TextUtils.isEmpty(message.getMsgSource()) ? message.getFromName() : message.getMsgSource());
            object.put("msgSourceId", TextUtils.isEmpty(message.getMsgSourceId()) ? String.valueOf(message.getFromId()) : message.getMsgSourceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through the same endpoint as sendMessage, but without quote or burn-after-reading
        // fields.
        return apiService.sendMessage(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> recallMessage(long msgId, int chatType) {
        JSONObject object = new JSONObject();
        try {
            // chatType follows the same 0 private, 1 group values as requestChatHistory, telling
            // the server where msgId lives.
            object.put("msgId", msgId);
            object.put("chatType", chatType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.recallMessage(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<ChatMessage>> requestReEditMsgInfo(int chatType, String msgId, long sendTime) {
        Map<String, Object> maps = getParams();
        maps.put("chatType", chatType);
        maps.put("msgId", msgId);
        // msgId is passed as a String here, together with the sendTime of the message to edit
        // again.
        maps.put("sendTime", sendTime);
        return apiService.requestReEditMsgInfo(getHeaders(), maps);
    }

    /**
     * @param type 1 文件, 2 图片与视频
     */
    public Flowable<BaseResponseBean<MediumMsgResponse>> requestMediumMsg(int toId, int chatType, int page, int type) {
        Map<String, Object> maps = getParams();
        maps.put("toId", toId);
        maps.put("chatType", chatType);
        maps.put("page", page);
        maps.put("type", type);
        return apiService.requestMediumMsg(getHeaders(), maps);
    }

    /**
     * Uploads a local file as the multipart part "file"; data: its URL.
     */
    public Flowable<BaseResponseBean<String>> uploadFile(String path) {
        File file = new File(path);
        String mimeType = Utils.getMimeType(file);
        // The mime type comes from the file; when it is empty the part is sent as
        // application/octet-stream.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(TextUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // The common parameters travel beside the multipart body instead of inside it.
        return apiService.uploadFile(getHeaders(), body, getParams());
    }

    /**
     * The logged-in user (token: the login just made, else the stored one).
     */
    public Flowable<BaseResponseBean<UserInfo>> requestUserInfo(String token) {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the stored
        // headers.
        return apiService.queryUserInfoById(TextUtils.isEmpty(token) ? getHeaders() : getHeaders(token), getParams());
    }

    public Flowable<BaseResponseBean<Object>> changeRemarkName(long userId, String remark) {
        JSONObject object = new JSONObject();
        try {
            // The other user goes as targetId. A null remark leaves the remark key out, because
            // JSONObject.put with a null value removes the key.
            object.put("targetId", userId);
            object.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.changeRemarkName(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> pcQrCodeLogin(String uuid) {
        JSONObject object = new JSONObject();
        try {
            object.put("uuid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.pcQrCodeLogin(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<JoinGroupEntity>> isJoinGroup(int groupId, String nickName) {
        Map<String, Object> maps = getParams();
        maps.put("groupId", groupId);
        // nickName is sent only when it is not empty.
        if (!TextUtils.isEmpty(nickName)) maps.put("nickName", nickName);
        return apiService.isJoinGroup(getHeaders(), maps);
    }

    /**
     * @param userIds the members besides the owner
     */
    public Flowable<BaseResponseBean<Group>> createGroup(int ownerId, String groupName, String groupImg, JSONArray userIds) {
        JSONObject object = new JSONObject();
        try {
            // The owner goes as userId and the other members as the JSON array userIds; a null
            // groupImg leaves its key out, since put with null removes it.
            object.put("userId", ownerId);
            object.put("groupName", groupName);
            object.put("groupImg", groupImg);
            object.put("userIds", userIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.createGroup(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<Group[]>> requestMyGroup() {
        return apiService.requestMyGroup(getHeaders(), getParams());
    }

    public Flowable<BaseResponseBean<GroupMemberResponse>> requestGroupMember(int groupId) {
        Map<String, Object> maps = getParams();
        maps.put("groupId", groupId);
        return apiService.requestGroupMember(getHeaders(), maps);
    }

    public Flowable<BaseResponseBean<Object>> updateGroupHasCheck(int groupId, int hasCheck) {
        return apiService.updateGroupHasCheck(getHeaders(), getPostBody(groupBody(groupId, "hasCheck", hasCheck)), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> updateGroupName(int groupId, String groupName) {
        return apiService.updateGroupName(getHeaders(), getPostBody(groupBody(groupId, "groupName", groupName)), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> groupNotice(int groupId, String notice) {
        return apiService.groupNotice(getHeaders(), getPostBody(groupBody(groupId, "notice", notice)), getPostQuery());
    }

    /**
     * 转让群主 to the member userId
     */
    public Flowable<BaseResponseBean<Boolean>> transferRole(int groupId, int userId) {
        // Same body shape as removeMember; only the endpoint differs, and the reply is a Boolean.
        return apiService.transferRole(getHeaders(), getPostBody(groupBody(groupId, "userId", userId)), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> setMemberRole(int groupId, int userId, int roleType) {
        JSONObject object = groupBody(groupId, "userId", userId);
        try {
            object.put("roleType", roleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.setMemberRole(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> setMemberSpeak(int groupId, int userId, int hasSpeaking) {
        JSONObject object = groupBody(groupId, "userId", userId);
        try {
            object.put("hasSpeaking", hasSpeaking);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.setMemberSpeak(getHeaders(), getPostBody(object), getPostQuery());
    }

    public Flowable<BaseResponseBean<Object>> removeMember(int groupId, int userId) {
        return apiService.removeMember(getHeaders(), getPostBody(groupBody(groupId, "userId", userId)), getPostQuery());
    }

    /**
     * Builds a body of groupId plus one named field. transferRole, setMemberRole, setMemberSpeak
     * and removeMember all send the member under userId, and setMemberRole and setMemberSpeak then
     * add their own field to it.
     */
    private static JSONObject groupBody(int groupId, String name, Object value) {
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
            object.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
