package com.selnolor.android.http;
import android.util.Log;
import android.widget.EditText;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.commom.entity.DomainConfigRes;
import com.selnolor.android.commom.util.AesUtil;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.entity.VerTokenRes;
import com.selnolor.android.imformation.entity.AuthorImfoReq;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoReq;
import com.selnolor.android.imformation.entity.RecommendAuthorResponse;
import com.selnolor.android.imformation.entity.ShortVideoCommentListResponse;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.entity.ShortVideoListResponse;
import com.selnolor.android.imformation.entity.ShortVideoReplyListResponse;
import com.selnolor.android.imformation.entity.UserContentCountResponse;
import com.selnolor.android.live.entity.ReplayDetailRes;
import com.selnolor.android.live.entity.ReplayListRes;
import com.selnolor.android.live.entity.UserBalanceBean;
import com.selnolor.android.mine.entity.ContinuousSignInResponse;
import com.selnolor.android.mine.entity.GlobalConfig;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.TaskListResponse;
import com.selnolor.android.mine.entity.TaskRecordListResponse;
import com.selnolor.android.mine.expert.entity.ExpDetailRes;
import com.selnolor.android.mine.expert.entity.ExpertRes;
import com.selnolor.android.mine.expert.entity.ProjectIngRes;
import com.selnolor.android.mine.expert.entity.RecommendDetailRes;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.ExpertListResponse;
import com.selnolor.android.recommend.entity.ExpertResponse;
import com.selnolor.android.recommend.entity.FilterEntity;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.recommend.entity.RecommendMoreRes;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.score.settings.entity.SocketSettings;
import com.selnolor.android.socket.entity.SocketEntityRes;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.Utils;
import java.util.HashMap;
import java.util.Map;

/**
 * Static request helpers. Each call builds a fresh parameter map and passes it to BaseRequest with
 * a FastJsonResultParse for the expected response type. No method returns a value; results arrive
 * through the callback.
 */
public class Api {
    /**
     * Read once, when the class initialises. The task endpoints below are built from this copy, so
     * a later change to the value returned by HttpConst.getIpHeader() does not reach them.
     */
    private static String HOST = HttpConst.getIpHeader();

    /**
     * 取消关注
     */
    public static void removeAuthorAttention(long authorId,
                                      RequestCallback<String> callback) {
        // Identical to addAuthorAttention except that follow is 0 here and 1 there.
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("follow", 0);
        map.put("platform", "3");
        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse(String.class), callback);
    }
    /**
     * 关注
     */
    public static void addAuthorAttention(long authorId,
                                 RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("follow", 1);
        map.put("platform", "3");
        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse(String.class), callback);
    }

    /**
     * 获取主页推荐方案列表
     */
    public static void requestRecommendPlan(FilterEntity entity, int getPage,RequestCallback<RecommendMainRes> callback) {
        // Any exception while building or sending, for example a null entity, is only logged here.
        // The callback is then never invoked, so callers must not rely on hearing back.
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            //当前页
            map.put("page", getPage);
            //返回多少条数据
            map.put("pageSize", 10);
            map.put("sort", entity.getSort());
            //玩法
            if (entity.getPlayMethod() != 0) {
                // lotType is left out entirely when the play method is 0.
                map.put("lotType", entity.getPlayMethod());
            }
            map.put("tab", entity.getTab());
            //联赛id
            if (!Utils.isEmpty(entity.getLeagueIds())) {
                // leagueIds is sent as an array and only when the list is non-empty; an empty list
                // means no league filter is applied.
                map.put("leagueIds", entity.getLeagueIds().toArray());
            }
            map.put("price", 0);
            BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST, map, new FastJsonResultParse(RecommendMainRes.class), callback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("v2/rec/list", "请求出错" + e.getMessage());
        }
    }

    /**
     * 搜索专家
     */
    public static void searchExpert(String keyWords,int getPage, RequestCallback<ExpertRes> callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        //当前页
        map.put("page", getPage);
        //返回多少条数据
        map.put("pageSize", 10);
        //专家名字
        map.put("keyword", keyWords);
        BaseRequest.postContent(HttpConst.ADDRESS_SEARCH_EXPERT_BY_PAGE, map, new FastJsonResultParse(ExpertRes.class), callback);
    }

    /*获取专家详情*/
    public static void requestExpertInfo(int eid,int type,RequestCallback<ExpDetailRes> callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("eid", eid);
       BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, map, new FastJsonResultParse(ExpDetailRes.class), callBack);

    }

    /*专家近期*/
    public static void requestExpertPlan(int userId,int type,int history,int currentPage,RequestCallback<ProjectIngRes> callBack){
        Map<String, Object> map = new HashMap<String , Object>();
        map.put("authorId", userId);
        // eid is always 0 here; the author is identified only by authorId.
        map.put("eid", 0);//专家id
        map.put("type", type);
        map.put("history", history);
        map.put("page", currentPage);
        map.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_PROJECT_ING, map, new FastJsonResultParse(ProjectIngRes.class), callBack);
    }

    /**
     * 获取关注专家列表
     */
    public static void requestAttentionExpert(int mainOrder, int subOrder, int getPage,RequestCallback<ExpertListResponse> callBack){
        // Same endpoint as requestExpertByCondition; this call sends tabNum 2 and no type, while
        // that one sends tabNum 1.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mainOrder", mainOrder);
        map.put("subOrder", subOrder);
        map.put("page", getPage);
        //返回多少条数据
        map.put("pageSize", 10);
        map.put("tabNum", 2);
        Log.w("接口","mainOrder:"+mainOrder+";subOrder:"+subOrder+";page:"+getPage+";tabNum"+2);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse(ExpertListResponse.class), callBack);
    }

    /**
     * 获取专家列表
     */
    public static void requestExpertByCondition(int type, int mainOrder, int subOrder, int getPage,RequestCallback<ExpertListResponse> callBack){
        // When mainOrder is 3, subOrder is shifted up by 3 before sending; for example, mainOrder
        // 3 with subOrder 1 goes out as subOrder 4. Other mainOrder values pass subOrder through
        // unchanged, and the log below prints the shifted value.
        int newsubOrder = subOrder;
        if (mainOrder == 3){
            newsubOrder += mainOrder;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type",type);
        map.put("mainOrder", mainOrder);
        map.put("subOrder", newsubOrder);
        map.put("page", getPage);
        //返回多少条数据
        map.put("pageSize", 10);
        map.put("tabNum", 1);
        Log.w("接口","type:"+type+";mainOrder:"+mainOrder+";subOrder:"+newsubOrder+";page:"+getPage);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse(ExpertListResponse.class), callBack);
    }

    /**
     * 获取方案详情
     */
    public static void requestPlanInfo(String id,RequestCallback<RecommendDetailRes> callBack){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("platform",3);
        BaseRequest.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/" + id,
                map, new FastJsonResultParse<>(RecommendDetailRes.class), callBack);
    }

    /**
     * 关注专家
     */
    public static void followExpert(int expertId, int follow,RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        //专家ID
        map.put("eid", expertId);
        //0:取消关注 1:关注
        map.put("follow", follow);
        map.put("os", 3);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_ATTENTION, map, new FastJsonResultParse(String.class), callback);
    }

    /**
     * 获取赛事相关方案 request
     */
    public static void requestMatchRecommendPlan(int type,String matchBody,int order,int getPage,RequestCallback<RecommendMainRes> callBack){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("matchId", matchBody);
        map.put("orderBy", order);
        map.put("page", getPage);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_LIST, map, new FastJsonResultParse(RecommendMainRes.class), callBack);
    }

    /**
     * 获取专家方案列表
     */
    public static void requestAuthorRecommendPlan(int type,int userId,int history,int currentPage, RequestCallback<RecommendMainRes> callBack){
        Map<String  , Object> map = new HashMap<String,  Object>();
        map.put("type", type);
        // The same id is sent as both eid and authorId.
        map.put("eid", userId);
        map.put("authorId", userId);
        map.put("history", history);
        map.put("page", currentPage);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_RECOMMEND_LIST, map, new FastJsonResultParse(RecommendMainRes.class), callBack);
    }

    /**
     * 获取专家排行
     */
    public static void requestExpertRankList(int rankType,RequestCallback<ExpertResponse> callback){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("filter",rankType);
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_RANK_LIST, map, new FastJsonResultParse<>(ExpertResponse.class), callback);
    }

    /**
     * 获取更多方案 request
     */
    public static void requestMorePlan(int eid,int recType,int recId,int lotType,RequestCallback<RecommendMoreRes> callBack){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("eid", eid);
        map.put("page", 1);
        map.put("pageSize", 20);
        //推荐ID
        map.put("recId", recId);
        //推荐方类型：仅为 1 或 2 时传
        if (recType == 1 || recType == 2){
            map.put("recType", recType);
        }
        //玩法类型，为 0 时不传
        if (lotType != 0){
            map.put("lotType", lotType);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, map, new FastJsonResultParse(RecommendMoreRes.class), callBack);
    }

    /*获取短视频列表*/
    public static void  requestShortVideoList(int pageNum,int type,int hot,int userId, RequestCallback<ShortVideoListResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        //-1 时不传
        if (type != -1){
            map.put("type", type);
        }
        if (userId != -1){
            //用户id，获取某个作者下面的列表
            map.put("moveUserId", userId);
        }
        if (hot > 0){
            map.put("hot", hot);
        }
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, map,
                new FastJsonResultParse<>(ShortVideoListResponse.class,new String[]{"data"}), callback);
    }

    /*喜欢*/
    public static void likeVideo(int id, RequestCallback<ShortVideoLikeResponse> callback){
        // The id goes in the path and the body is an empty string; no other parameters are sent.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/" + id, "",
                new FastJsonResultParse(ShortVideoLikeResponse.class,new String[]{"data"}), callback);
    }

    /*喜欢*/
    public static void likeVideoComment(int id, RequestCallback<ShortVideoLikeResponse> callback){
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/" + id, "",
                new FastJsonResultParse(ShortVideoLikeResponse.class,new String[]{"data"}), callback);
    }

    /*短视频获取评论列表*/
    public static void requestShortVideoCommentList(int videId,int pageNum,int pageSize, RequestCallback<ShortVideoCommentListResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("postId", videId);
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIST, map,
                new FastJsonResultParse<>(ShortVideoCommentListResponse.class,new String[]{"data"}), callback);
    }

    /*短视频发布评论*/
    public static void sendShortVideoComment(int postId,String content,RequestCallback<ResInt> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content",content);
        BaseRequest.postContent(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT, map, new FastJsonResultParse(ResInt.class), callback);
    }

    /*短视频回复评论*/
    public static void sendShortVideoComment(int postId,int parentId,int topCommentId,String content,RequestCallback<ResInt> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        // A parentId or topCommentId of 0 is omitted. With both at 0 the request matches the
        // top-level overload, since both use the same endpoint and keys.
        if(parentId != 0){
            //parentId 回复根评论id
            map.put("parentId", parentId);
        }
        if(topCommentId != 0){
            //topCommentId 顶级评论id，要展开的评论id
            map.put("topCommentId", topCommentId);
        }
        map.put("content",content);
        BaseRequest.postContent(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT, map, new FastJsonResultParse(ResInt.class), callback);

    }

    /*短视频获取更多某个评论的回复列表*/
    public static void requestShortVideoCommentDetail(int id ,int pageNum,int pageSize, RequestCallback<ShortVideoReplyListResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        // The id is concatenated directly onto the constant with no separator, so any "/" has to
        // be part of ADDRESS_SUB_DETAIL's value.
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL+id, map,
                new FastJsonResultParse<>(ShortVideoReplyListResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户发布帖子、喜欢和关注数*/
    public static void requestUserContentCount(int userId, RequestCallback<UserContentCountResponse> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_USER_CONTENT_COUNT, map,
                new FastJsonResultParse<>(UserContentCountResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户资讯列表*/
    public static void requestInfoListByUserId(int userId,int pageNum,int pageSize, RequestCallback<ImfoRes> callback){
        AuthorImfoReq req = new AuthorImfoReq();
        req.setAuthorId(userId);
        // Integer.parseInt("3") is simply 3.
        req.setPlatform(Integer.parseInt("3"));
        InfoReq.PageParamBean bean = new InfoReq.PageParamBean();
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        req.setPageParam(bean);
        // The request object is serialised to JSON rather than sent as a flat map, so the page
        // fields stay nested under pageParam.
        String content = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, content, new FastJsonResultParse(ImfoRes.class),callback);
    }

    /*查询用户短视频列表*/
    public static void requestAuthorShortVideoList(int page,int moveUserId, RequestCallback<ShortVideoListResponse> callback){
        Map<String, Object> map = new HashMap<>();
        // Same endpoint as requestShortVideoList, but the page number goes under "page" rather
        // than "pageNum", and moveUserId is always sent.
        map.put("page", page);
        map.put("pageSize", 20);
        //用户id，获取某个作者下面的列表
        map.put("moveUserId", moveUserId);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, map,
                new FastJsonResultParse<>(ShortVideoListResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户精彩列表*/
    public static void requestAuthorPostList(int page,int pageSize,int userId, RequestCallback<PostListRes.DataBean> callback){
        Map<String, Object>  map = new HashMap<>();
        // The channel id is parsed to an int here, so a non-numeric value throws
        // NumberFormatException to the caller before any request is made.
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("order",0);
        map.put("authorId", userId);
        // The map is serialised to a JSON string first and posted as that string, unlike most
        // calls here, which hand the map itself to postContent.
        String content = JSONObject.toJSONString(map);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, content, new FastJsonResultParse(PostListRes.DataBean.class,new String[]{"data"}), callback);
    }

    /**推荐短視頻用戶**/
    public static void requestRecommendShortVideo(RequestCallback<RecommendAuthorResponse> callback){

        // No parameters are passed; null is given instead of a map.
        BaseRequest.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, null,
                new FastJsonResultParse<>(RecommendAuthorResponse.class), callback);
    }

    public static void addUserAttention(int userId,RequestCallback<Integer>callback){
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_USER_ATTENTION + userId,"",
                new FastJsonResultParse(Integer.class,new String[]{"data"}), callback);
    }

    /*足球赛事关注*/
    public static void addMatchAttention_fb(String matchBody,int matchId,RequestCallback<String> callback){
        Map<String, Object>  map = new HashMap<>();
        map.put("matchId",matchId);
        // Requires a logged-in user: getLogin() and its user id are dereferenced without a null
        // check, which logout does perform. The id is sent as a string, while matchId stays an
        // int.
        map.put("userId", LoginService.getLogin().getUserId().toString());
        // matchBody is the full request address; the parameters go as a form rather than as
        // content.
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(String.class), callback);
    }

    /*篮球赛事关注*/
    public static void addMatchAttention_bb(String matchBody,int matchId,RequestCallback<String> callback){
        Map<String, Object>  map = new HashMap<>();
        map.put("type","2");
        map.put("matchId",matchId);
        // Same login precondition as addMatchAttention_fb. The extra type "2" is the only
        // parameter that differs between the two match-attention calls.
        map.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取比分socket地址*/
    public static void getBBScoreSocketToken(String matchId,String matchBody,RequestCallback<SocketEntityRes> callback){
        Map<String, Object>  map = new HashMap<>();
        // matchId must be non-null, because equals is called on it before any null check. For the
        // literal "chatGPT", the group is the current user's id and is sent only under auto-login;
        // otherwise no group is sent at all.
        if (matchId.equals("chatGPT")) {
            if (LoginService.isAutoLogin()) {
                map.put("group", LoginService.getLogin().getUserId());
            }
        }else{
            // For every other id, group is omitted when StringUtils.isNotNull rejects matchId, and
            // the form is still posted.
            if (StringUtils.isNotNull(matchId)) {
                map.put("group", matchId);
            }
        }
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(SocketEntityRes.class), callback);
    }

    /*获取aes秘钥*/
    public static void getAesKey(RequestCallback<KeyRes> callback){
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY,  new HashMap<>(), new FastJsonResultParse<>(KeyRes.class), callback);
    }
    /*获取VerifyToken*/
    public static void getVerifyToken( RequestCallback<VerTokenRes>callback){
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN,  new HashMap<>(), new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /*添加用户密码*/
    public static void addUserPwd(KeyRes keyRes, EditText et_confirm_pwd, EditText et_new_pwd,RequestCallback<ResString> callback) {
        // keyRes must carry non-null data, as returned by getAesKey. Both passwords are encrypted
        // with the same key and iv, and the iv travels in clear beside the ciphertexts.
        String key = keyRes.getData().getKey();
        String iv = keyRes.getData().getIv();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("iv", keyRes.getData().getIv());
        hashMap.put("newPassword", AesUtil.encrypt(et_new_pwd.getText().toString(),key,iv));
        hashMap.put("confirmPassword",  AesUtil.encrypt(et_confirm_pwd.getText().toString(),key,iv));
        hashMap.put("loginType",  1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_ADD_PWD, hashMap, new FastJsonResultParse(ResString.class), callback);
    }
    /*登出*/
    public static void logout(RequestCallback<String> callback){
        Map<String, Object> hashMap = new HashMap<>();
        AutoLogin autoLogin = LoginService.getLogin();
        // When no user is logged in, userId is omitted and the logout request is still sent.
        if (autoLogin != null) {
            hashMap.put("userId",  autoLogin.getUserId());
        }
        BaseRequest.get(HttpConst.ADDRESS_LOGOUT,  hashMap, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取消息推送设置*/
    public static void getSocketSettings(RequestCallback<SocketSettings> callback){
        BaseRequest.get(HttpConst.ADDRESS_USER_SOCKET_SETTINGS,  new HashMap<>(), new FastJsonResultParse<>(SocketSettings.class), callback);
    }

    /*设置消息推送设置*/
    public static void updateSocketSettings(String body,RequestCallback<ResTrue> callback){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceToken",  AppUtil.getUmengDeviceToken());
        // The caller's body is sent together with this map, which carries only the device token.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, hashMap,body, new FastJsonResultParse(ResTrue.class), callback);
    }

    /*获取菜单变动列表*/
    public static void getMenu(RequestCallback<String> callback){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cid",  AppUtil.getChannelId());
        // This endpoint takes the version under "ver", while the task endpoints below use
        // "version".
        hashMap.put("ver","1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_MENU,  hashMap, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取task list*/
    public static void requestTaskList(RequestCallback<TaskListResponse>callback){
        // Built from the cached HOST rather than an HttpConst address constant.
        BaseRequest.get(HOST+"/api/task/list",null,
                new FastJsonResultParse<>(TaskListResponse.class,new String[]{"data"}),callback);
    }

    /*获取签到task list*/
    public static void requestSignTaskList(RequestCallback<ContinuousSignInResponse>callback){
        BaseRequest.get(HOST+"/api/task/signList",null,
                new FastJsonResultParse<>(ContinuousSignInResponse.class,new String[]{"data"}),callback);
    }

    /*获取奖励列表*/
    public static void requestTaskRecordList(int getPage,RequestCallback<TaskRecordListResponse>callback){
        Map<String,Object> map = new HashMap<>();
        map.put("page",getPage);
        // This list pages by 15, not the 10 or 20 used elsewhere.
        map.put("pageSize", 15);
        BaseRequest.get(HOST+"/api/task/record",map,
                new FastJsonResultParse<>(TaskRecordListResponse.class,new String[]{"data"}),callback);
    }

    /*上报观看直播或者精选集奖励*/
    public static void reportWatchVideoTask(int time,RequestCallback<String>callback){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("channelId",  AppUtil.getChannelId());
        hashMap.put("mark",  "watchVideo");
        hashMap.put("version","1.0.1");
        hashMap.put("time",time);
        hashMap.put("deviceId", Utils.getDeviceId());
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_TASK_REWARD, hashMap, new FastJsonResultParse(String.class), callback);
    }

    /*获取观看配置**/
    public static void requestConfig(RequestCallback<GlobalConfig>callback){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("channelId",  AppUtil.getChannelId());
        hashMap.put("version","1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CONFIG,  hashMap,
                new FastJsonResultParse<>(GlobalConfig.class,new String[]{"data"}), callback);
    }

    /**获取分享地址**/
    public static void requestShareHost(RequestCallback<DomainConfigRes>callback){
        Map<String, Object> map = new HashMap<>();
        map.put("domainType","share");
        BaseRequest.get(HttpConst.ADDRESS_DOMAIN_CONFIG, map, new FastJsonResultParse<>(DomainConfigRes.class), callback);
    }

    /**
     * 获取精选集列表
     */
    public static void requestReplayList(int Page,int num,int sportType,RequestCallback<ReplayListRes>callBack){
        Map<String, Object> map = new HashMap<>();
        //当前页
        map.put("page", Page);
        //返回多少条数据
        map.put("pageSize",num);
        map.put("type",sportType);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_LIST, map, new FastJsonResultParse<>(ReplayListRes.class), callBack);
    }

    /**
     * 获取精选集详情
     */
    public static void requestReplayDetail(int id,RequestCallback<ReplayDetailRes>callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_DETAIL, map, new FastJsonResultParse<>(ReplayDetailRes.class), callBack);
    }

    /*获取用户余额*/
    public static void getUserBalances(RequestCallback<UserBalanceBean> callback){
        BaseRequest.get(HttpConst.ADDRESS_PAY_BALANCES, new HashMap<>(),
                new FastJsonResultParse<>(UserBalanceBean.class,new String[]{"data"}), callback);
    }
}
