/*
 * Builds the parameters for contact-related server calls, such as user lookup, friend requests,
 * deletion, contact lists, complaints and do-not-disturb, and hands them to the inherited
 * apiService. Each call returns the Flowable without subscribing to it. Query-style calls start
 * from getParams(), which already holds channelId and platform, and add their own keys. Body-style
 * calls fill a JSONObject that getPostBody stamps with the same two fields, and pair it with the
 * empty map from getPostQuery. The two complaint calls send a multipart form instead. Every method
 * calls getHeaders() when it runs, so each request carries whatever login token is stored at that
 * moment.
 */
package com.selnolor.android.message.datasource;

import android.text.TextUtils;
import android.util.Log;

import com.selnolor.android.mine.util.StringUtils;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendPageResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人模块首页接口类
 */
public class ContactDataSource extends DataSource {

    private static final String PARAMS_ID = "id";
    private static final String PARAMS_STATE = "state";
    private static final String PARAMS_PAGE = "page";//页数
    private static final String PARAMS_PAGE_SIZE = "pageSize";//每页几条数据
    private static final String PARAMS_TARGET_NICK_NAME = "nickName";//用户昵称
    private static final String PARAMS_TARGET_ID = "targetId";//用户id
    private static final String PARAMS_TYPE = "type";
    private static final String PARAMS_MESSAGE_STATUS = "messageStatus";
    private static final String PARAMS_CHAT_TYPE = "chatType";// 消息类型 0:好友消息;1:群消息
    private static final String PARAMS_GROUP_CURRENT_LETTER = "letter";
    private static final String PARAMS_GROUP_ID = "groupId";
    private static final String PARAMS_TO_ID = "toId";

    /**
     * The user id travels as the targetId query key, next to the base channelId and platform
     * entries.
     */
    public Flowable<BaseResponseBean<UserInfo>> queryUserInfoById(int userId) {
        Map<String, Object> maps = getParams();
        Map<String, Object> headers = getHeaders();
        maps.put(PARAMS_TARGET_ID, userId);

        return apiService.queryUserInfoById(headers, maps);
    }

    /**
     * The search text goes out under the nickName key, and type is passed through unchanged.
     */
    public Flowable<BaseResponseBean<List<SearchUserBean>>> queryUserInfoByNumber(String id, int type) {
        Map<String, Object> maps = getParams();
        Map<String, Object> headers = getHeaders();
        maps.put(PARAMS_TARGET_NICK_NAME, id);
        maps.put(PARAMS_TYPE, type);
        return apiService.queryUserInfoByNumber(headers, maps);
    }

    /**
     * Sends a JSON body of targetId and type. If a put fails, the stack trace is printed and the
     * request is still sent with whatever fields were already set.
     */
    public Flowable<BaseResponseBean<Integer>> addFriend(long userId, int type) {
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TARGET_ID, userId);
            object.put(PARAMS_TYPE, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.addFriend(headers, getPostBody(object), getPostQuery());
    }

    /**
     * 等待处理，处理好友请求的列表
     */
    public Flowable<BaseResponseBean<NewFriendResponse>> inviteList(int page, int pageSize) {
        // page and pageSize are passed through unchecked, so the caller decides the paging scheme.
        Map<String, Object> maps = getParams();
        maps.put(PARAMS_PAGE, page);
        maps.put(PARAMS_PAGE_SIZE, pageSize);
        Map<String, Object> headers = getHeaders();

        return apiService.inviteList(headers, maps);
    }

    /**
     * 修改好友申请状态
     */
    public Flowable<BaseResponseBean<Integer>> disposeFriendRequest(int id, int state) {
        // The request id goes out under the targetId key, not under id, together with the new
        // state.
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TARGET_ID, id);
            object.put(PARAMS_STATE, state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.disposeFriendRequest(headers, getPostBody(object), getPostQuery());
    }

    /**
     * Sends only the base parameters. The server returns the code URL as a plain string.
     */
    public Flowable<BaseResponseBean<String>> queryQrCodeUrl() {
        Map<String, Object> maps = getParams();
        Map<String, Object> headers = getHeaders();
        return apiService.queryQrCodeUrl(headers, maps);
    }

    /**
     * 删除好友
     */
    public Flowable<BaseResponseBean<Boolean>> deleteFriend(int targetId) {
        // Uses the same body as deleteFriend below. The two methods differ only in the endpoint
        // they call.
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TARGET_ID, targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.deleteFriend(headers, getPostBody(object), getPostQuery());
    }


    public Flowable<BaseResponseBean<Boolean>> deleteOneSideFriend(int targetId) {
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TARGET_ID, targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.deleteOneSideFriend(headers, getPostBody(object), getPostQuery());
    }
    /**
     * 获取我的好友列表和群聊列表
     */
    public Flowable<BaseResponseBean<ContactListResponse>> requestContactList(String letter) {
        // A null letter leaves the key out entirely, while an empty string would still be sent as
        // an empty value.
        Map<String, Object> maps = getParams();
        if (letter != null)
            maps.put(PARAMS_GROUP_CURRENT_LETTER, letter);
        Map<String, Object> headers = getHeaders();
        return apiService.requestContactList(headers, maps);
    }

    /**
     * Sends only the base parameters, with no letter filter.
     */
    public Flowable<BaseResponseBean<ContactAllListResponse>> requestContactAllList() {
        Map<String, Object> maps = getParams();
        Map<String, Object> headers = getHeaders();
        return apiService.requestContactAllList(headers, maps);
    }


    /**
     * 获取某个群组成员
     */
    public Flowable<BaseResponseBean<ContactFiendPageResponse.ContactData>> requestFriendsList(int groupId, int page, String searchWord) {
        // The page size is fixed at 100, so page n asks the server for the nth block of 100
        // members. The searchWord key is added only when StringUtils.isNotNull accepts the text.
        Map<String, Object> maps = getParams();
        maps.put(PARAMS_GROUP_ID, groupId);
        maps.put(PARAMS_PAGE_SIZE, 100);
        maps.put(PARAMS_PAGE, page);
        if (StringUtils.isNotNull(searchWord))
            maps.put("searchWord", searchWord);

        Map<String, Object> headers = getHeaders();
        return apiService.requestFriendsList(headers, maps);
    }

    /**
     * 聊天界面转发列表页面好友列表
     */
    public Flowable<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestForwardFriends(int groupId) {
        // Only the group id is added to the base parameters.
        Map<String, Object> maps = getParams();
        maps.put(PARAMS_GROUP_ID, groupId);
        Map<String, Object> headers = getHeaders();
        return apiService.requestForwardFriends(headers, maps);
    }

    /**
     * 清空聊天记录
     */
    public Flowable<BaseResponseBean<Boolean>> clearChatRecords(int targetId) {
        // chatType is hard-coded to 0, which the field comment marks as a friend message, so this
        // clears one-to-one history. The target goes out as toId.
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TO_ID, targetId);
            object.put(PARAMS_CHAT_TYPE, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.clearChatRecords(headers, getPostBody(object), getPostQuery());
    }

    /**
     * 举报群聊
     *
     * @param complaintId 群聊id
     * @param reason      举报内容
     */
    public Flowable<BaseResponseBean<Boolean>> complaintGroup(int complaintId, String reason, String description, List<String> reportImgList) {
        // The ids and texts travel as form fields, while the base parameters go as the query map.
        // Each non-empty path becomes one file part, and empty paths are skipped. For example,
        // ["", "/sdcard/a.jpg"] yields a single part with the filename a.jpg.
        Map<String, Object> params = getParams();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (int i = 0; i < reportImgList.size(); i++) {
            String fileName = reportImgList.get(i);
            if (!TextUtils.isEmpty(fileName)) {
                File file = new File(fileName);
                Log.w("图片上传", "filePath：" + fileName);
                // The MIME type comes from Utils.getMimeType for each file, so images of different
                // types can share one request.
                RequestBody imageBody = RequestBody.create(MediaType.parse(Utils.getMimeType(file)), file);
                // The Content-Disposition header is built by hand so that every image uses the
                // same form field name, "file".
                Headers imageHeader = Headers.of("Content-Disposition", "form-data; name=\"" + "file" + "\";" + "filename=\"" + file.getName() + "\"");

                MultipartBody.Part part = MultipartBody.Part.create(imageHeader, imageBody);
                builder.addPart(part).build();
            }
        }
        // The text fields are added after the loop, so the image parts come first in the form.
        builder.addFormDataPart("complaintId", String.valueOf(complaintId));
        builder.addFormDataPart("complaintType", "2");//1 个人,2 群聊
        builder.addFormDataPart("description", description);//描述
        builder.addFormDataPart("reason", reason);

        Map<String, Object> headers = getHeaders();
        return apiService.complaintGroup(headers, builder.build(), params);
    }

    /**
     * 举报好友
     *
     * @param complaintId 好友id
     * @param reason      举报内容
     */
    public Flowable<BaseResponseBean<Boolean>> complaintUser(int complaintId, String reason) {
        // Reuses the complaintGroup endpoint and marks the report as personal with complaintType
        // "1". Unlike the group version, it sends no description and no images.
        Map<String, Object> params = getParams();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("complaintId", String.valueOf(complaintId));
        builder.addFormDataPart("complaintType", "1");//1 个人,2 群聊
        builder.addFormDataPart("reason", reason);

        Map<String, Object> headers = getHeaders();
        return apiService.complaintGroup(headers, builder.build(), params);
    }

    /**
     * The fromId argument is sent under the targetId key, together with the new messageStatus.
     */
    public Flowable<BaseResponseBean<Object>> changeUserNoDisturbing(int fromId, int messageStatus) {
        JSONObject object = new JSONObject();
        try {
            object.put(PARAMS_TARGET_ID, fromId);
            object.put(PARAMS_MESSAGE_STATUS, messageStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> headers = getHeaders();
        return apiService.changeUserNoDisturbing(headers, getPostBody(object), getPostQuery());
    }

    /**
     * The push token is read from MMKV under key_push_token when the call is made, so a token
     * saved later is picked up on the next call.
     */
    public Flowable<BaseResponseBean<InitContactResponse>> initContact() {
        Map<String, Object> maps = getParams();
        maps.put("deviceToken", MMKVUtils.getString("key_push_token"));

        Map<String, Object> headers = getHeaders();
        return apiService.initContact(headers, maps);
    }
}
