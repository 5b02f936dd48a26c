package com.selnolor.android.http;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.entity.AppModel;
import com.selnolor.android.live.entity.ApplyAnchorInfoResp;
import com.selnolor.android.live.entity.ApplyAuthorResp;
import com.selnolor.android.message.entity.FindFriendResponse;
import com.selnolor.android.message.entity.FindGroupResponse;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.message.entity.GroupMessageListResp;
import com.selnolor.android.message.entity.InitContactBean;
import com.selnolor.android.message.entity.RoomDetailResponse;
import com.selnolor.android.message.entity.UserSpaceBean;
import com.selnolor.android.mine.entity.MineCollectResponse;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.ExpertAuthCheckRes;
import com.selnolor.android.recommend.entity.ExpertSurveyRes;
import com.selnolor.android.recommend.entity.FocusRaceFullResponse;
import com.selnolor.android.recommend.entity.FocusRaceResponse;
import com.selnolor.android.recommend.entity.PostAnchorIDCardRes;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.recommend.entity.UserInfoSpaceModel;
import com.selnolor.android.score.football.entity.BBLeagueMatchResponse;
import com.selnolor.android.score.football.entity.FbIndexLeagueMatchResponse;
import com.selnolor.android.score.football.entity.FbLeagueMatchResponse;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.mine.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points for the app's HTTP calls. Each method builds a parameter map, picks a URL
 * from HttpConst and a result parser, and hands them with the caller's callback to BaseRequest;
 * results arrive only through the callback.
 */
public class Api {

    /**
     * 更新个人信息
     *
     * @param nickName
     * @param portraitUrl
     * @param welcome
     * @param callback
     */
    public static void updateInfo(final String nickName, final String portraitUrl, final String welcome, final RequestCallback<ResString> callback) {
        // Only fields that pass StringUtils.isNotNull go into the body; if none pass, an empty map
        // is still posted.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotNull(nickName)) {
            map.put("nickName", nickName);
        }
        if (StringUtils.isNotNull(portraitUrl)) {
            map.put("portraitUrl", portraitUrl);
        }
        if (StringUtils.isNotNull(welcome)) {
            map.put("welcome", welcome);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_UPDATE_INFO_URL, map,
                new FastJsonResultParse<>(ResString.class) ,callback);
    }

    /**
     * 获取专家认证状态
     * @param callback
     */
    public static void requestExpertAuthState(final RequestCallback<ExpertAuthCheckRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_EXPRERT_AUTH, null, new FastJsonResultParse<>(ExpertAuthCheckRes.class,"data") ,callback);
    }

    /**
     * 认证专家
     * @param realName
     * @param IDCard
     * @param IDCardFace
     * @param images
     * @param registerCodr
     * @param callback
     */
    public static void authExpert(String realName,String IDCard,String IDCardFace,ArrayList<String> images
            ,String registerCodr,final RequestCallback<Object> callback) {
        // Posts to the same ADDRESS_EXPRERT_AUTH URL that requestExpertAuthState reads with GET,
        // so changing that constant moves both.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("identityCard", IDCard);
        map.put("handCardImg", IDCardFace);
        // Attachments are joined into one string by Utils.listToString; for a null or empty list
        // the "attachment" key is absent. The other fields are always put, even when null.
        if(!Utils.isEmpty(images)) {
            String imageUrls = Utils.listToString(images);
            map.put("attachment", imageUrls);
        }
        map.put("verifyCode", registerCodr);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPRERT_AUTH, map,
                new FastJsonResultParse<>(Object.class) ,callback);
    }


    public static void requestFocusRace(final RequestCallback<FocusRaceResponse> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_INDEX, null,
                new FastJsonResultParse<>(FocusRaceResponse.class), callback);
    }

    public static void requestFocusRaceByMatchType(int matchType, final RequestCallback<FocusRaceFullResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // The int is boxed into the map; the key name "matchType" is what the request carries.
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_ALL, map,
                new FastJsonResultParse<>(FocusRaceFullResponse.class,"data"), callback);
    }


    /**
     * Same parameters as requestFilter; the two differ only in URL.
     */
    public static void requestV2Filter(int matchType, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_V2_FILTER, map,
                new FastJsonResultParse<>(String.class), callback);
    }
    public static void requestFilter(int matchType, RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_FILTER, map,
                new FastJsonResultParse<>(String.class), callback);
    }


    /**
     * The result is a String array parsed with the key "data".
     */
    public static void requestHotExpertList(final RequestCallback<String[]> callback){
        BaseRequest.get(HttpConst.ADDRESS_HOT_EXPERT, null,
                new FastJsonResultParse<>(String[].class,"data"), callback);
    }

    /**
     * 获取可能感兴趣的朋友列表（陌生人列表）
     * @param page
     * @param callback
     */
    public static void getInterestUserList(int page,final RequestCallback<FindFriendResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 10; callers choose only the page.
        map.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_INTEREST_USER_LIST, map, new FastJsonResultParse<>(FindFriendResponse.class,"data"), callback);
    }


    /**
     * 获取可能感兴趣的群组（可申请加入的群）
     * @param keyword
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void getInterestGroupList(String keyword,int page,int pageSize,final RequestCallback<FindGroupResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // keyword is optional, while page and pageSize are always sent.
        if(StringUtils.isNotNull(keyword)){
            map.put("keyword",keyword);
        }
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_INTEREST_GROUP_LIST, map, new FastJsonResultParse<>(FindGroupResponse.class,"data"), callback);
    }


    /**
     * 获取群详细信息
     * @param groupId
     * @param callback
     */
    public static void getMessageGroupInfo(int groupId,final RequestCallback<GroupInfoResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        BaseRequest.get(HttpConst.ADDRESS_QUERY_GROUP_INFO, map, new FastJsonResultParse<>(GroupInfoResponse.class,"data"), callback);
    }

    /**
     * 申请加入群组
     * @param groupId
     * @param callback
     */
    public static void postMessageJoinGroup(int groupId,final RequestCallback<ResString> callback){
        Map<String, Object> map = new HashMap<>();
        // groupId is carried as a path segment; the map is empty but still passed as the body.
        BaseRequest.postContent(HttpConst.ADDRESS_APPLY_JOIN_GROUP+"/"+groupId, map,
                new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取专家调查结果
     * @param userId
     * @param recType
     * @param callback
     */
    public static void requestExpertSurvey(int userId,int recType,final RequestCallback<ExpertSurveyRes> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("recType",recType);
        map.put("userId",userId);
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_SURVEY,map,new FastJsonResultParse<>(ExpertSurveyRes.class,"data"),callback);
    }

    /**
     * 获取聊天初始化数据
     * @param callback
     */
    public static void getInitContact(final RequestCallback<InitContactBean> callback){

        Map<String,Object> map = new HashMap<>();
        // The device token is read from AppUtil at each call, so it is whatever
        // AppUtil.getUmengDeviceToken returns at that moment.
        map.put("deviceToken", AppUtil.getUmengDeviceToken());

        BaseRequest.get(HttpConst.ADDRESS_INIT_CONTACT_URL,map,new FastJsonResultParse<>(InitContactBean.class),callback);
    }

    /**
     * 获取文字直播数据
     * @param orderNum
     * @param callback
     */
    public static void getTextLiveData(String orderNum,final RequestCallback<String> callback){

        Map<String,Object> map = new HashMap<>();
        // orderNum is appended to the path as given, and no query parameters are sent.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA+"/"+orderNum,map,new FastJsonResultParse<>(String.class),callback);
    }

    /**
     * 获取收藏或浏览记录
     * @param type
     * @param callback
     */
    public static void getMyCollection(int page, int pageSize, int type, final RequestCallback<MineCollectResponse> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_MINE_BROWSE_COLLECT,map,new FastJsonResultParse<>(MineCollectResponse.class,"data"),callback);
    }



    /**
     * 根据房间号查询房间详情
     * @param roomNum
     */
    public static void getRoomDetailByNum(String roomNum, final RequestCallback<RoomDetailResponse> callback){

        Map<String,Object> map = new HashMap<>();
        // roomNum is sent even when null or empty; nothing filters it.
        map.put("roomNum",roomNum);

        BaseRequest.get(HttpConst.ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL,map,new FastJsonResultParse<>(RoomDetailResponse.class,"data"),callback);
    }

    /**
     * 获取用户空间信息
     * @param uid
     * @param callback
     */
    public static void getUserInfoSpace(int uid,final RequestCallback<UserInfoSpaceModel> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("id",uid);

        BaseRequest.get(HttpConst.ADDRESS_USER_INFO_SPACE_PUSH,map,new FastJsonResultParse<UserInfoSpaceModel>(UserInfoSpaceModel.class,"data"),callback);

    }

    public static void requestUserSpacePostList(int authorid,int page,int pagesize,final RequestCallback<PostListRes.DataBean> callback){
        Map<String,Object> map = new HashMap<>();
        // channelId and a platform of "3" go along with the paging fields; platform is a string,
        // not a number.
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", "3");

        map.put("authorId",authorid);
        map.put("page",page);
        map.put("pageSize",pagesize);

        BaseRequest.postContent(HttpConst.ADDRESS_USER_MAIN_POST_LIST,map,
                new FastJsonResultParse<PostListRes.DataBean>(PostListRes.DataBean.class,"data"),callback);

    }

    public static void requestUserSpaceCommentList(int authorid,int page,int pagesize,final RequestCallback<CommunityReplyRes> callback){
        Map<String,Object> map = new HashMap<>();

        // The author id goes out under the key "userId" here, while the post list sends the same
        // id as "authorId".
        map.put("userId",authorid);
        map.put("page",page);
        map.put("pageSize",pagesize);
        BaseRequest.get(HttpConst.ADDRESS_USER_MAIN_COMMENT_LIST,map,new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class),callback);

    }

    /**
     * 更新用户昵称和简介
     * @param nickName
     * @param description
     * @param callback
     */
    public static void updatePersonInfo(final String nickName,final String description,final RequestCallback<ResString> callback){
        Map<String, Object> map = new HashMap<>();
        // Same rule as updateInfo: null or empty nickname and description are left out of the
        // body.
        if (StringUtils.isNotNull(nickName)) {
            map.put("nickName", nickName);
        }
        if (StringUtils.isNotNull(description)) {
            map.put("description", description);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_USER_INFO_UPDATE_PERSON_INFO, map,
                new FastJsonResultParse<>(ResString.class), callback);
    }


    /**
     * 申请账户注销
     * @param verifyCode
     * @param callback
     */
    public static void requestLogoffAccount(String verifyCode, final RequestCallback<ResString> callback){
        Map<String, Object> map = new HashMap<>();
        // Without a verification code the request is still posted, with an empty body.
        if (StringUtils.isNotNull(verifyCode)) {
            map.put("verifyCode", verifyCode);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_USER_INFO_LOG_OFF_ACCOUNT, map,
                new FastJsonResultParse<>(ResString.class), callback);
    }


    /**
     * 获取app资源信息
     * @param callback
     */
    public static void requestAppResource(final RequestCallback<AppModel> callback){
        BaseRequest.get(HttpConst.ADDRESS_APP_RESOURCE, null, new FastJsonResultParse<>(AppModel.class, "data"), callback);
    }

    /**
     * 我的订阅接口
    */
    public static void requestMySubscribe(int tab,int recType,int page,int pageSize,final RequestCallback<RecommendMainRes> callback){

        Map<String,Object> map = new HashMap<>();
        map.put("tab",tab);
        map.put("recType",recType);
        map.put("page",page);
        map.put("pageSize",pageSize);
        // userId comes from MyApp's context at call time, not from the caller, so the app context
        // must already hold the signed-in id.
        map.put("userId", MyApp.getContext().getMyId());
        BaseRequest.get(HttpConst.ADDRESS_MY_SUBSCRIBE,map,new FastJsonResultParse<RecommendMainRes>(RecommendMainRes.class),callback);

    }


    /**
     * 获取主播审核信息
     * @param callback
     */
    public static void getApplyAnchorState(final RequestCallback<ApplyAnchorInfoResp> callback) {
        String url = HttpConst.ADDRESS_LIVE_AUDIT_INFO;
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(url,map, new FastJsonResultParse<ApplyAnchorInfoResp>(ApplyAnchorInfoResp.class, "data"), callback);
    }


    /**
     * 提交信息
     * @param matchTypes
     * @param liveHistory
     * @param realName
     * @param images
     * @param card
     * @param contact
     * @param contactNum
     * @param intro
     * @param callback
     */
    public static void postApplyAnchorInfo(String matchTypes, int liveHistory, String realName, List<String> images, String card, int contact, String contactNum, String intro, final RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchTypes",matchTypes);
        map.put("liveHistory",liveHistory);
        map.put("realName",realName);
        // Both ID-card images are sent only when the list has at least two entries, the first as
        // front and the second as back. With one image neither key is sent, and entries after the
        // second are ignored.
        if(!Utils.isEmpty(images)&&images.size()>1){
            map.put("frontCardImg",images.get(0));
            map.put("backCardImg",images.get(1));
        }
        map.put("card",card);
        // A contact value of 0 means no contact method; then neither "contact" nor "contactNum" is
        // sent, so contactNum is dropped even when filled.
        if (contact != 0) {
            map.put("contact",contact);
            map.put("contactNum", contactNum);
        }
        map.put("intro",intro);

        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_AUDIT_SUBMIT, map, new FastJsonResultParse<ResString>(ResString.class), callback);



    }


    public static void postAnchorImages(List<String> urls,UploadCallback<PostAnchorIDCardRes> callback) {
        // Upload goes through postImages with an empty string as the third argument and an
        // UploadCallback instead of a RequestCallback.
        BaseRequest.postImages(HttpConst.ADDRESS_LIVE_UPLOAD_IMG,urls,"",new FastJsonResultParse<PostAnchorIDCardRes>(PostAnchorIDCardRes.class), callback);
    }

    public static void getFBLeagueMatchList(int leagueId, int round, int sportId, final RequestCallback<FbLeagueMatchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        // Zero stands for "not set" on each filter and the key is left out. For example,
        // leagueId=5, round=0, sportId=1 sends {leagueId=5, sportId=1}.
        if (leagueId != 0) {
            map.put("leagueId", leagueId);
        }
        if (round != 0) {
            map.put("round", round);
        }
        if (sportId != 0) {
            map.put("sportId",sportId);
        }
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<>(FbLeagueMatchResponse.class,"data"), callback);

    }

    public static void getFBIndexLeagueMatchList(int leagueId, int round, int sportId, final RequestCallback<FbIndexLeagueMatchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        if (leagueId != 0) {
            map.put("leagueId", leagueId);
        }
        if (round != 0) {
            map.put("round", round);
        }
        if (sportId != 0) {
            map.put("sportId",sportId);
        }
        // Same URL and the same zero-filtered parameters as getFBLeagueMatchList; only the
        // response type handed to the parser differs.
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<FbIndexLeagueMatchResponse>(FbIndexLeagueMatchResponse.class,"data"), callback);

    }


    public static void getBBLeagueMatchList(int leagueId, int round, int seasonId, final RequestCallback<BBLeagueMatchResponse> callback){
        Map<String, Object> map = new HashMap<>();

        if (leagueId != 0) {
            map.put("leagueId", leagueId);
        }
        if (round != 0) {
            map.put("round", round);
        }
        if (seasonId != 0) {
            // Basketball filters by seasonId where the football calls use sportId; zero still
            // means the key is left out.
            map.put("seasonId", seasonId);
        }

        BaseRequest.get(HttpConst.ADDRESS_BB_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<>(BBLeagueMatchResponse.class,"data"), callback);
    }

    /**
     * 获取群消息记录
     * @param callback
     */
    public static void getGroupMessageRecord(RequestCallback<GroupMessageListResp> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_GROUP_MESSAGE_RECORD, map,new FastJsonResultParse<>(GroupMessageListResp.class), callback);
    }

    /**
     * 删除群消息
     * @param id
     * @param callback
     */
    public static void deleteGroupMessageRecord(int id,RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Deletion is issued through BaseRequest.get with the id as a query parameter.
        BaseRequest.get(HttpConst.ADDRESS_DELETE_GROUP_MESSAGE, map,new FastJsonResultParse<>(ResString.class), callback);
    }

    public static void requestNoticeMarkRead(int category,final RequestCallback<ResString> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        BaseRequest.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_REDA, map,new FastJsonResultParse<ResString>(ResString.class), callback);
    }

    /**
     * 获取用户通知列表
     * @param category
     * @param page
     * @param callback
     */
    public static void getUserNoticeList(int category,int page,final RequestCallback<UserNoticeResp> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("page", page);
        // Page size is fixed at 10 here as well; only category and page vary.
        map.put("pageSize", 10);
        BaseRequest.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_LIST, map,new FastJsonResultParse<UserNoticeResp>(UserNoticeResp.class,"data"), callback);
    }

    /**
     * 从微聊房间移除用户
     * @param roomNum
     * @param userId
     * @param callback
     */
    public static void getMicroRoomRemoveUser(String roomNum,String userId, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings and neither is checked before the call.
        map.put("roomNum",roomNum);
        map.put("userId",userId);

        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_REMOVE_USER, map,new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 微聊房间事件回调
     * @param eventType
     * @param roomNum
     * @param callback
     */
    public static void getMicroRoomCallback(int eventType,String roomNum, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // eventType and roomNum are always sent, with no filtering of zero or null.
        map.put("roomNum",roomNum);
        map.put("eventType",eventType);

        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_CALLBACK, map,new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取申请认证还是认证信息页面接口
     * @param callback
     */
    public static void getApplyAuthorInfo(final RequestCallback<ApplyAuthorResp> callback) {
        // An empty HashMap is passed where some calls pass null; this class uses both forms for
        // "no parameters".
        BaseRequest.get(HttpConst.ADDRESS_REQUEST_AUTHOR_INFO, new HashMap<String,Object>(), new FastJsonResultParse<>(ApplyAuthorResp.class), callback);
    }


    /**
     * 认证申请接口
     * @param callback
     */
    public static void postApplyAuthorRequest(String mRealName,String mIdCardNum,String front,final RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        // All three fields are put unconditionally, unlike the optional-field checks in
        // updateInfo.
        map.put("realName",mRealName);
        map.put("identityCard",mIdCardNum);
        map.put("handCardImg",front);

        BaseRequest.postContent(HttpConst.ADDRESS_APPLY_AUTHOR_INFO, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取消息GIF资源
     * @param callback
     */
    public static void getMessageGifResource(final RequestCallback<String[]> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_MESSAGE_GIF_RESOURCE, map,
                new FastJsonResultParse<String[]>(String[].class,"data"), callback);
    }


    /**
     * 根据昵称查询手机号
     * @param keyWords
     */
    public static void queryUserMobileByName(String keyWords,RequestCallback<UserInfo> callback){
        Map<String, Object> map = new HashMap<>();
        // The nickname is sent under "nickName" without an emptiness check.
        map.put("nickName",keyWords);

        BaseRequest.get(HttpConst.ADDRESS_GET_USER_MOBILE_BY_NAME, map,new FastJsonResultParse<>(UserInfo.class,"data"), callback);
    }

    /**
     * 根据手机号查询接口
     * @param mobile
     * @param callback
     */
    public static void queryUserActiveIdByMobile(String mobile,RequestCallback<Integer> callback){
        HashMap<String, Object> map = new HashMap<>();
        // The mobile number is concatenated into the query string as given, while the map stays
        // empty.
        BaseRequest.get(HttpConst.ADDRESS_GET_ACTIVEID_BY_MOBILE+"?mobile="+mobile, map, new FastJsonResultParse<>(Integer.class,"data"), callback);
    }

    public static void requestUserSpaceByMobile(String mobile,RequestCallback<UserSpaceBean> callback){
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_USER_SPACE_BY_MOBILE+"?mobile="+mobile, map, new FastJsonResultParse<>(UserSpaceBean.class,"data"), callback);
    }


    /**
     * 查询好友的未读消息数
     * @param userId
     */
    public static void queryUnReadCountByFriend(int userId,RequestCallback<Integer> callback){
        // userId travels in the query string and the parameter map is null. The parser gets both
        // "data" and "msgCount" and yields an Integer, while the other calls pass only "data".
        BaseRequest.get(HttpConst.ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND+"?userId="+userId, null, new FastJsonResultParse<>(Integer.class,"data","msgCount"), callback);
    }


    /**
     * 请求服务端域名线路
     * @param url
     * @param callback
     */
    public static void requestDomainConfig(String url,final RequestCallback<DomainConfig> callback){
        // The base comes from the caller, not HttpConst, and the path is appended as is, so a base
        // "x" yields "x/api/apiDomain/config"; a trailing slash on the base would double it.
        String activeUrl = url + "/api/apiDomain/config";
        BaseRequest.get(activeUrl, null,
                new FastJsonResultParse<>(DomainConfig.class,"data"), callback);
    }


    public static void cleanWatchTime(RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        // The device is identified by channelId and deviceId; no user field is sent.
        map.put("deviceId", Utils.getDeviceId());
        BaseRequest.postContent(HttpConst.ADDRESS_CLEAN_WATCH_TIME, map,
                new FastJsonResultParse<>(ResString.class) ,callback);
    }
}
