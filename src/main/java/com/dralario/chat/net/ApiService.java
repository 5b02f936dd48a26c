/*
 * Declares the chat module's HTTP calls for Retrofit, grouped as user, contact, chat and
 * message-area calls. Each method returns a Flowable of BaseResponseBean, so nothing is sent until
 * it is subscribed, and the caller reads isOk() before getData(). Paths have no leading slash, so
 * Retrofit resolves them under the base URL's path, which RetrofitUtils always ends with a slash.
 * Header and query maps are sent entry by entry with values turned into strings, and a null value
 * in either map makes Retrofit throw before sending. POST bodies go out as given, so the caller
 * sets the content type when building the RequestBody.
 */
package com.dralario.chat.net;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.MediumMsgResponse;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendPageResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.DynamicKeyBean;
import com.dralario.chat.ui.mine.model.UserInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The chat module's API (message API domain). GET calls take the headers and the query; POST
 * calls take the headers, a JSON body and the query.
 */
public interface ApiService {

    // ============================ 用户 ============================

    @GET("user/info")
    Flowable<BaseResponseBean<UserInfo>> queryUserInfoById(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a list, so several matches can come back; Gson leaves it null, not empty, when the
     * reply has no data.
     */
    @GET("user/search")
    Flowable<BaseResponseBean<List<SearchUserBean>>> queryUserInfoByNumber(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a bare String read straight from the JSON data field.
     */
    @GET("user/qrCodeUrl")
    Flowable<BaseResponseBean<String>> queryQrCodeUrl(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 动态密钥: key and iv that the next password request encrypts with
     */
    @GET("user/dynamicKey")
    Flowable<BaseResponseBean<DynamicKeyBean>> requestDynamicKey(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a boxed Boolean that is null when the reply carries no data, so unboxing getData()
     * directly can throw.
     */
    @POST("user/changePassword")
    Flowable<BaseResponseBean<Boolean>> changePassword(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Same shape as changePassword: the outcome is in the envelope code and in the Boolean data.
     */
    @POST("user/changeNickName")
    Flowable<BaseResponseBean<Boolean>> changeNickName(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Like the other POST calls it also takes a query map, and Retrofit rejects a null map, so an
     * empty map must be passed instead.
     */
    @POST("user/closeAccount")
    Flowable<BaseResponseBean<Boolean>> closeAccount(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 开启或修改安全锁(锁定密码)
     */
    @POST("user/safeLock")
    Flowable<BaseResponseBean<Object>> openOrUpdateSafeLock(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 设置销毁密码
     */
    @POST("user/destroyPassword")
    Flowable<BaseResponseBean<Object>> updateDestroyPassword(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 用户设置(添加我的方式)
     */
    @POST("user/settings")
    Flowable<BaseResponseBean<Boolean>> updateUserSettings(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 消息通知设置
     */
    @GET("user/noticeSettings")
    Flowable<BaseResponseBean<Object>> requestNoticeSettings(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    // ============================ 联系人 ============================

    @POST("friend/add")
    Flowable<BaseResponseBean<Integer>> addFriend(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Data is a NewFriendResponse object filled by Gson, so fields missing from the reply keep
     * their default values.
     */
    @GET("friend/inviteList")
    Flowable<BaseResponseBean<NewFriendResponse>> inviteList(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Answers with an Integer in data, which can be null in the same way as the Boolean replies.
     */
    @POST("friend/dispose")
    Flowable<BaseResponseBean<Integer>> disposeFriendRequest(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Takes the same inputs and has the same reply shape as deleteOneSideFriend below; only the
     * path differs, so the server alone decides how the two differ.
     */
    @POST("friend/delete")
    Flowable<BaseResponseBean<Boolean>> deleteFriend(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    @POST("friend/deleteOneSide")
    Flowable<BaseResponseBean<Boolean>> deleteOneSideFriend(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * friend/list, friend/allList and friend/pageList each return their own response type, so a
     * caller must match the method to the model it expects.
     */
    @GET("friend/list")
    Flowable<BaseResponseBean<ContactListResponse>> requestContactList(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    @GET("friend/allList")
    Flowable<BaseResponseBean<ContactAllListResponse>> requestContactAllList(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is the nested ContactData class of ContactFiendPageResponse, not the outer class.
     */
    @GET("friend/pageList")
    Flowable<BaseResponseBean<ContactFiendPageResponse.ContactData>> requestFriendsList(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a list of ContactFiendsResponse.ListBean items taken straight from the data field,
     * with no page wrapper around them.
     */
    @GET("friend/forwardList")
    Flowable<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestForwardFriends(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * With Object as the data type, Gson builds maps, lists, strings, doubles or booleans, so only
     * the envelope is worth reading.
     */
    @POST("friend/noDisturbing")
    Flowable<BaseResponseBean<Object>> changeUserNoDisturbing(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    @GET("contact/init")
    Flowable<BaseResponseBean<InitContactResponse>> initContact(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 举报(complaintType 1 个人, 2 群聊)
     */
    @POST("complaint/add")
    Flowable<BaseResponseBean<Boolean>> complaintGroup(@HeaderMap Map<String, Object> headers, @Body MultipartBody body, @QueryMap Map<String, Object> query);

    // ============================ 聊天 ============================

    @POST("chat/token")
    Flowable<BaseResponseBean<SocketEntity>> requestChatToken(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Data is one ChatListResponse page: the messages plus the lastMsgId field that comes with
     * them.
     */
    @GET("chat/history")
    Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a Boolean, with the same null rule on unboxing as the other Boolean replies.
     */
    @POST("chat/clearRecords")
    Flowable<BaseResponseBean<Boolean>> clearChatRecords(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Data is a String, as in sendMessage and sendFriendGroupMessage.
     */
    @POST("group/sendMessage")
    Flowable<BaseResponseBean<String>> sendGroupMessage(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Posts to friend/sendMassMessage rather than the group path, yet has the same String reply
     * shape as sendGroupMessage.
     */
    @POST("friend/sendMassMessage")
    Flowable<BaseResponseBean<String>> sendFriendGroupMessage(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Another Object reply, so callers read isOk() and getMsg() rather than typed data.
     */
    @POST("group/emojiReply")
    Flowable<BaseResponseBean<Object>> emojiReply(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    // ============================ 私聊 / 群组 / 文件 (message area) ============================

    /**
     * 会话列表: my private and group chats, newest first
     */
    @GET("chat/conversations")
    Flowable<BaseResponseBean<List<ChatWindow>>> requestConversations(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 发送私聊消息 (text, quote, burn-after-reading, image, video, file, voice); data: the new msgId
     */
    @POST("chat/sendMessage")
    Flowable<BaseResponseBean<String>> sendMessage(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 撤回消息 (within 5 minutes of sending)
     */
    @POST("chat/recall")
    Flowable<BaseResponseBean<Object>> recallMessage(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 撤回后重新编辑: the recalled message
     */
    @GET("chat/reEditMsgInfo")
    Flowable<BaseResponseBean<ChatMessage>> requestReEditMsgInfo(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 聊天中的文件(type 1)与图片视频(type 2), one page
     */
    @GET("chat/mediumMsg")
    Flowable<BaseResponseBean<MediumMsgResponse>> requestMediumMsg(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 上传文件 (images, videos, voices, files); data: the file's URL
     */
    @POST("file/upload")
    Flowable<BaseResponseBean<String>> uploadFile(@HeaderMap Map<String, Object> headers, @Body MultipartBody body, @QueryMap Map<String, Object> query);

    /**
     * Object reply, so success shows only in the envelope code.
     */
    @POST("friend/remark")
    Flowable<BaseResponseBean<Object>> changeRemarkName(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 扫码登录电脑端
     */
    @POST("user/pcLogin")
    Flowable<BaseResponseBean<Object>> pcQrCodeLogin(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 扫码进群: my state in the group (JoinGroupEntity)
     */
    @GET("group/isJoin")
    Flowable<BaseResponseBean<JoinGroupEntity>> isJoinGroup(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is the created Group as parsed by Gson.
     */
    @POST("group/create")
    Flowable<BaseResponseBean<Group>> createGroup(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Data is declared as a Group array, so Gson expects a JSON array and the caller gets Group[]
     * rather than a List.
     */
    @GET("group/myGroups")
    Flowable<BaseResponseBean<Group[]>> requestMyGroup(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * Data is a GroupMemberResponse object rather than a bare list.
     */
    @GET("group/members")
    Flowable<BaseResponseBean<GroupMemberResponse>> requestGroupMember(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> query);

    /**
     * 进群验证开关
     */
    @POST("group/hasCheck")
    Flowable<BaseResponseBean<Object>> updateGroupHasCheck(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Object reply; what the body holds is up to the caller's RequestBody.
     */
    @POST("group/updateName")
    Flowable<BaseResponseBean<Object>> updateGroupName(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * Has the same POST shape as the other group calls and answers with Object data.
     */
    @POST("group/notice")
    Flowable<BaseResponseBean<Object>> groupNotice(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 转让群主
     */
    @POST("group/transfer")
    Flowable<BaseResponseBean<Boolean>> transferRole(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 设置/取消管理员 (roleType 2 管理员, 3 普通成员)
     */
    @POST("group/memberRole")
    Flowable<BaseResponseBean<Object>> setMemberRole(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 禁言/解除禁言 (hasSpeaking 0 禁言, 1 可发言)
     */
    @POST("group/memberSpeak")
    Flowable<BaseResponseBean<Object>> setMemberSpeak(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);

    /**
     * 移出群聊
     */
    @POST("group/removeMember")
    Flowable<BaseResponseBean<Object>> removeMember(@HeaderMap Map<String, Object> headers, @Body RequestBody body, @QueryMap Map<String, Object> query);
}
