package com.selnolor.android.http;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.data.entity.BBLeagueInfoResponse;
import com.selnolor.android.data.entity.BasketBallDataTabsResponse;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.data.entity.HotLeagueResponse;
import com.selnolor.android.data.entity.MyHotResponse;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.ShortVideoDetailsRes;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.AnchorLiveRankRes;
import com.selnolor.android.live.entity.AnchorPlaybackRes;
import com.selnolor.android.live.entity.BubbleListResponse;
import com.selnolor.android.live.entity.ColorfulListResponse;
import com.selnolor.android.live.entity.HornInfoResponse;
import com.selnolor.android.live.entity.MatchSearchResponse;
import com.selnolor.android.live.entity.PlaybackDetailsInfo;
import com.selnolor.android.live.entity.TeamSearchResponse;
import com.selnolor.android.live.entity.WealthLevelBean;
import com.selnolor.android.message.entity.ContactAllListBean;
import com.selnolor.android.message.entity.GroupListModel;
import com.selnolor.android.message.entity.MsgFansResponse;
import com.selnolor.android.message.entity.MsgFocusResponse;
import com.selnolor.android.message.entity.UserSpaceBean;
import com.selnolor.android.message.entity.UserSpaceInfoResponse;
import com.selnolor.android.mine.entity.ActiveNobilityResponse;
import com.selnolor.android.mine.entity.AnchorRankListResponse;
import com.selnolor.android.mine.entity.ManagerNicknameResponse;
import com.selnolor.android.mine.entity.MineCollectResponse;
import com.selnolor.android.mine.entity.NobilityBagResponse;
import com.selnolor.android.mine.entity.NobleListResponse;
import com.selnolor.android.mine.entity.PersonInfoRes;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.TaskCategoryListResponse;
import com.selnolor.android.mine.entity.TaskListResponse;
import com.selnolor.android.mine.entity.UserNobilitiesBean;
import com.selnolor.android.mine.entity.VoiceHistoryResponse;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.score.hot.entity.HeadlineTypeResponse;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.score.settings.entity.UmengMatchConfig;
import com.selnolor.android.utils.AppUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers over BaseRequest: each method fills a parameter map, picks an address (almost
 * always from HttpConst) and hands the callback a FastJsonResultParse for the response type. Most
 * methods pass the one-key path {"data"} to the parser. Those that pass only the class give it no
 * path, so their response type has to model the body at the top level.
 */
public class Api {

    /**
     * 获取用户的财富等级信息
     *
     * @param callback
     */
    public static void getWealthLevelInfo(RequestCallback<WealthLevelBean> callback){
        String address = HttpConst.ADDRESS_ATTENTION_USER_COIN;
        // This is a raw HashMap assigned to a typed Map, so its entries are not type-checked at
        // the put calls.
        Map<String,Object> params = new HashMap();
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,params,new FastJsonResultParse<>(WealthLevelBean.class,extrPath),callback);
    }

    /**
     * 获取热门主播列表
     *
     * @param status
     * @param callback
     */
    public static void getHotAnchorList(int status ,RequestCallback<AnchorListResponse> callback){
        Map<String, Object> params = new HashMap();
        params.put("type", status);
        // Fixed at 500 rows in one request, with no page parameter, so the caller gets at most one
        // page of that size.
        params.put("size", 500);
        String address = HttpConst.ADDRESS_LIVE_HOT_ANCHOR_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params, new FastJsonResultParse( AnchorListResponse.class,extrPath), callback);
    }

    /**
     * 获取主播排行榜倒贴数据
     * @param select   1 主播榜,2 倒贴榜
     * @param callback
     */
    public static void getAnchorRankList(int select,int rankType ,RequestCallback<AnchorRankListResponse> callback){
        String address;
        // Only select 1 chooses the anchor list. Every other value, including 0 or 3, falls
        // through to the price list. rankType is sent unchanged to either address.
        if (select == 1) {
            address = HttpConst.ADDRESS_LIVE_ANCHOR_RANK_LIST;
        } else {
            address = HttpConst.ADDRESS_LIVE_ANCHOR_PRICE_LIST;
        }
        Map<String, Object> params = new HashMap();
        params.put("rankType", rankType);
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( AnchorRankListResponse.class,extrPath), callback);
    }

    /**
     * 获取贵族数据
     */
    public static void getNobleListData(RequestCallback<NobleListResponse> callback) {
        String address = HttpConst.ADDRESS_ROOM_NOBLE_LIST;
        String[] extrPath = new String[]{"data"};
        Map<String,Object> parmas = new HashMap<>();
        // This sends an empty parameter map, not null.
        BaseRequest.get(address, parmas, new FastJsonResultParse<NobleListResponse>(NobleListResponse.class, extrPath), callback);
    }


    /**
     * 开通贵族
     */
    public static void postOpenNoble(long userId, int nobleId, long roomId, RequestCallback<UserNobilitiesBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The method's userId is sent under the key "anchorId".
        params.put("anchorId", userId);
        params.put("nobilityId", nobleId);
        params.put("roomId", roomId);
        String address = HttpConst.ADDRESS_ROOM_OPEN_NOBLE;
        String[] extrPath = new String[]{"data"};
        BaseRequest.postContent(address, params, new FastJsonResultParse(UserNobilitiesBean.class, extrPath), callback);
    }

    /**
     * 获取主播列表
     */
    public static void getMatchAnchorList(int matchId,int matchType,int matchStage ,RequestCallback<AnchorListResponse> callback) {
        // && binds tighter than ||, so this reads (matchType 1 and stage 8) or (matchType 2 and
        // stage 10). For example, matchType 2 with stage 8 goes to the live anchor list, not the
        // playback list. Both branches deliver an AnchorListResponse, so the caller's callback
        // does not depend on the branch taken.
        if(matchType == 1 && matchStage == 8 || matchType == 2 && matchStage == 10) {
            // A playback package is requested only for the two finished-stage pairs checked above.
            getMatchPlayBackPackList(matchId,matchType,callback);  //请求回放包
        } else {
            getMatchLiveAnchorList(matchId,matchType,callback);  //请求主播
        }
    }

    /**
     * 获取主播列表
     *
     * @param callback
     */
    public static void getMatchLiveAnchorList(int matchId,int matchType, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> params = new HashMap();
        params.put("matchId", matchId);
        params.put("matchType", matchType);
        // This is the non-playback branch of getMatchAnchorList, taken for every match type and
        // stage pair except those two.
        String address = HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( AnchorListResponse.class,extrPath), callback);
    }

    /**
     * 获取回放包数据
     *
     * @param callback
     */
    public static void getMatchPlayBackPackList(int matchId,int matchType, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> params = new HashMap();
        params.put("matchId", matchId);
        params.put("matchType", matchType);
        // The parameters and response type are identical to getMatchLiveAnchorList; only the
        // address differs.
        String address = HttpConst.ADDRESS_LIVE_MATCH_PLAY_BACK_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( AnchorListResponse.class,extrPath), callback);
    }

    /**
     * 获取主播动态
     * @param anchorId
     * @param pageIndex
     * @param pageSize
     */
    public static void postAnchorTrendsList(long anchorId,int pageIndex,int pageSize,RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> params = new HashMap();
        // The anchor id is sent under the key "authorId". Despite the list-style name, this method
        // posts its parameters.
        params.put("authorId", anchorId);
        // pageIndex is sent as "page" and pageSize as "pageSize". The same pair of keys is used by
        // every paged request in this class.
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_ANCHOR_TRENDS_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.postContent(address, params, new FastJsonResultParse<>(PostListRes.DataBean.class,extrPath), callback);
    }

    /**
     * 获取主播回放列表
     * @param anchorId
     * @param pageIndex
     * @param pageSize
     */
    public static void getAnchorPlaybackList(long anchorId,int pageIndex,int pageSize,RequestCallback<AnchorPlaybackRes> callback) {
        Map<String, Object> params = new HashMap();
        // The anchor id is sent under the key "roomId".
        params.put("roomId", anchorId);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_PLAYBACK_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.postContent(address, params, new FastJsonResultParse<>(AnchorPlaybackRes.class,extrPath), callback);
    }

    /**
     * 获取直播间排行
     */
    public static void getLiveRankList(long anchorId, RequestCallback<AnchorLiveRankRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        String address = HttpConst.ADDRESS_ROOM_LIVE_RANK;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params, new FastJsonResultParse<>( AnchorLiveRankRes.class,extrPath), callback);
    }

    /**
     * 查看用户信息(用户主页)
     */
    public static void getUserHomeInfo(long userId, RequestCallback<UserRes.DataBean> callback) {
        Map<String, Object> params = new HashMap();
        params.put("id", userId);
        String address = HttpConst.ADDRESS_FIND_PERSON_INFO;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( UserRes.DataBean.class,extrPath), callback);
    }

    /**
     * 根据姓名查找用户
     * @param nickName
     */
    public static void getNameByUserInfo(String nickName,RequestCallback<ManagerNicknameResponse> callback) {
        Map<String, Object> params = new HashMap();
        // The nickname is sent exactly as given.
        params.put("nickName", nickName);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_USER_NAME;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( ManagerNicknameResponse.class,extrPath), callback);
    }

    /**
     * 添加房间管理员
     * @param nickName
     */
    public static void addRoomManagerRequest(String nickName,long roomId , RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap();
        params.put("roomId", roomId);
        params.put("nickName", nickName);
        String address = HttpConst.ADDRESS_LIVE_ROOM_ADD_MANAGER;
        // This change of room state is sent as a GET. ResString is parsed with no path.
        BaseRequest.get(address, params,new FastJsonResultParse( ResString.class), callback);
    }

    /**
     * 添加禁言
     * @param nickName
     */
    public static void addForbidUser(String nickName,long roomId , RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap();
        params.put("roomId", roomId);
        params.put("nickName", nickName);
        String address = HttpConst.ADDRESS_LIVE_ROOM_ADD_FORBID;
        // Like addRoomManagerRequest, this is a GET with the room id and nickname, parsed into
        // ResString with no path.
        BaseRequest.get(address, params,new FastJsonResultParse<>( ResString.class), callback);
    }

    /**
     * 获取喇叭历史记录
     */
    public static void getVoiceHistoryList(int pageIndex,int pageSize, RequestCallback<VoiceHistoryResponse> callback) {
        Map<String, Object> params = new HashMap();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_ROOM_HORN_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( VoiceHistoryResponse.class,extrPath), callback);
    }

    /**
     * 获取贵族包数据
     */
    public static void getNobilityBagList( RequestCallback<NobilityBagResponse> callback) {
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( NobilityBagResponse.class,extrPath), callback);
    }

    /**
     * 激活贵族
     */
    public static void activeNobilityRequest(long id , RequestCallback<ActiveNobilityResponse> callback) {
        Map<String, Object> params = new HashMap();
        // The id is sent as "nobilityId", the same key postOpenNoble uses for its nobleId.
        params.put("nobilityId", id);
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( ActiveNobilityResponse.class,extrPath), callback);
    }

    /**
     * 获取头条类型
     */
    public static void getHeadlineColumnType(int type , RequestCallback<HeadlineTypeResponse> callback) {
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        String address = HttpConst.ADDRESS_HEADLINE_COLUMN_TYPE;
        // There is no path here, so HeadlineTypeResponse must match the whole reply.
        BaseRequest.get(address, params,new FastJsonResultParse( HeadlineTypeResponse.class), callback);
    }


    /**
     * 获取头条Banner
     */
    public static void getHeadlineBannerList(RequestCallback<HeadlineBannerRes> callback){
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_HEADLINE_BANNER_LIST;
        // There are no parameters and no path; HeadlineBannerRes is parsed from the whole reply.
        BaseRequest.get(address, params,new FastJsonResultParse( HeadlineBannerRes.class), callback);
    }

    /**
     * 头条资讯收藏（已收藏时 isCollect 为 1，发送 flag 0）
     */
    public static void postInformationCollect(int informationId, int isCollect, int type, RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectId", informationId);
        // The flag is the inverse of the current state: isCollect 1 sends flag 0. Any other value,
        // including 0 or an unexpected 2, sends flag 1.
        params.put("flag", isCollect == 1 ? 0 : 1);
        params.put("type", type);
        String address = HttpConst.ADDRESS_INFO_COLLECT;
        BaseRequest.get(address, params, new FastJsonResultParse<ResString>(ResString.class), callback);
    }

    /**
     * 获取短视频详情
     */
    public static void getShortVideoDetails(int videoId,RequestCallback<ShortVideoDetailsRes> callback) {
        // The video id goes into the address itself, not into the parameters, which stay empty.
        // The id is appended directly to the constant, so videoId 42 gives the constant followed
        // by "42". The constant has to end where an id can follow.
        String address = HttpConst.ADDRESS_SHORT_VIDEO_DETAILS_INFO + videoId;
        Map<String, Object> params = new HashMap<>();
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params, new FastJsonResultParse<ShortVideoDetailsRes>(ShortVideoDetailsRes.class, extrPath), callback);
    }

    /**
     * 获取浏览记录列表
     * @param type
     * @param pageIndex
     * @param pageSize
     */
    public static void getMineBrowseList(int type, int pageIndex, int pageSize, RequestCallback<MineCollectResponse> callback){
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("type", type);
        parmas.put("page", pageIndex);
        parmas.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_MINE_BROWSE_HISTORY;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, parmas, new FastJsonResultParse<>(MineCollectResponse.class,extrPath), callback);
    }

    /**
     * 盘路页面热门联赛查询
     * @param callback
     */
    public static void getDataBaseHotLeague(RequestCallback<HotLeagueResponse> callback) {
        Map<String,Object> params = new HashMap<>();
        String address = HttpConst.ADDRESS_DATA_BASE_HOT_LEAGUE;
        // There is no path, unlike most list requests in this class.
        BaseRequest.get(address,params,new FastJsonResultParse<>(HotLeagueResponse.class),callback);
    }

    /**
     * 盘路服务配置热门联赛
     * @param leagueIds
     * @param callback
     */
    public static void postUpdateHotLeague(List<HotLeagueBean> leagueIds, RequestCallback<ResString> callback) {
        String address = HttpConst.ADDRESS_UPDATE_HOT_LEAGUE;
        // The list is serialized by fastjson into one JSON array string and posted as the raw
        // body, not as a key/value map. An empty list is sent as an empty array.
        String paramsStr = JSONObject.toJSONString(leagueIds);
        BaseRequest.postContent(address,paramsStr,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 获取篮球分类下的联赛列表
     * @param callback
     */
    public static void getBasketLeagueList(RequestCallback<BasketBallDataTabsResponse> callback) {
        Map<String,Object> params = new HashMap<>();
        String address = HttpConst.BASKET_HOT_LEAGUE_LIST;
        BaseRequest.get(address,params,new FastJsonResultParse<>(BasketBallDataTabsResponse.class),callback);
    }

    /**
     * 篮球数据页我关注的联赛
     * @param callback
     */
    public static void getMyHotLeagueList(RequestCallback<MyHotResponse> callback) {
        Map<String,Object> params = new HashMap<>();
        // This uses the same address as getBasketLeagueList, but parses the reply as
        // MyHotResponse. Changing BASKET_HOT_LEAGUE_LIST affects both methods.
        String address = HttpConst.BASKET_HOT_LEAGUE_LIST;
        BaseRequest.get(address,params,new FastJsonResultParse<>(MyHotResponse.class),callback);
    }

    /**
     * 篮球数据页我关注的联赛详情（season 为 0 时不传赛季）
     * @param callback
     */
    public static void getBasketLeagueInfo(int leagueId, int season,RequestCallback<BBLeagueInfoResponse> callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("leagueId",leagueId);
        // A season of 0 means "not chosen", and seasonId is left out entirely. That leaves no way
        // to request a season whose id really is 0.
        if(season != 0){
            params.put("seasonId",season);
        }
        String address = HttpConst.BASKET_BB_LEAGUE_INFO;
        // There is no path; BBLeagueInfoResponse is parsed from the whole reply.
        BaseRequest.get(address,params,new FastJsonResultParse<>(BBLeagueInfoResponse.class),callback);
    }

    /**
     * 发送ChatGPT 消息
     */
    public static void sendChatGPTMessage(String content, RequestCallback<ResString> callback) {
        Map<String,Object> params= new HashMap<>();
        params.put("content", content);
        // The role is fixed here; callers only supply the message text.
        params.put("role", "user");
        // The address is a literal, not an HttpConst value, so it does not follow any base address
        // kept there. The role is always "user".
        String address = "https://chat.example/chat/chat-gtp";
        BaseRequest.postContent(address,params,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 获取弹幕样式列表
     */
    public static void getBubbleList(RequestCallback<BubbleListResponse> callback) {
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( BubbleListResponse.class,extrPath), callback);
    }



    /**
     * 获取彩色弹幕文字列表
     */
    public static void getBarrageTextList(RequestCallback<ColorfulListResponse> callback) {
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( ColorfulListResponse.class,extrPath), callback);
    }

    /**
     * 获取当前用户喇叭数
     */
    public static void getUserHornInfo(RequestCallback<HornInfoResponse> callback) {
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_HORN_INFO;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( HornInfoResponse.class,extrPath), callback);
    }

    /**
     * 获取UMEN推送配置
     */
    public static void getUmengMatchConfig(RequestCallback<UmengMatchConfig> callback) {
        Map<String, Object> params = new HashMap();
        // The device token is read when the request is made. Whatever AppUtil returns at that
        // moment, an empty value included, is what gets sent.
        params.put("deviceToken", AppUtil.getUmengDeviceToken());
        String address = HttpConst.ADDRESS_USER_UMENG_PUSH;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( UmengMatchConfig.class,extrPath), callback);
    }

    /**
     * 更新UMEN推送配置
     */
    public static void updateUmengMatchConfig(Map<String, Object> map, RequestCallback<ResTrue> callback){
        String address = HttpConst.ADDRESS_USER_UMENG_PUSH;
        // The caller's map is posted as-is, so the caller owns the key names. This is the same
        // address as getUmengMatchConfig: that method reads with a GET and this one writes with a
        // POST.
        BaseRequest.postContent(address,map,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    /**
     * 获取回放包详细信息
     */
    public static void getPlaybackDetailsInfo(int recordeId, RequestCallback<PlaybackDetailsInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        // The parameter name is spelled recordeId, but the key sent is "recordId".
        params.put("recordId", recordeId);
        String address = HttpConst.ADDRESS_LIVE_PLAYBACK_DETAILS;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params, new FastJsonResultParse<>(PlaybackDetailsInfo.class, extrPath), callback);
    }

    /**
     * 推荐页联赛筛选列表
     *
     * @param callback
     */
    public static void requestLeagueFilter(RequestCallback<LeagueFilter> callback) {
        Map<String, Object> params = new HashMap<>();
        String[] extrPath = new String[]{"data"};
        // There are no parameters; the reply is parsed from the "data" path.
        String address = HttpConst.ADDRESS_RECOMMEND_LEAGUE;
        BaseRequest.get(address, params, new FastJsonResultParse<>(LeagueFilter.class, extrPath), callback);
    }

    /**
     * 搜索赛事列表
     */
    public static void getMatchSearchList(String word, RequestCallback<MatchSearchResponse> callback) {
        Map<String, Object> params = new HashMap();
        // The word is sent exactly as given, with no trimming or length check here.
        params.put("word", word);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_MATCH_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( MatchSearchResponse.class, extrPath), callback);
    }


    /**
     * 球队列表搜索列表
     */
    public static void postSearchTeamList(int pageIndex, int pageSize, String word, RequestCallback<TeamSearchResponse> callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("word", word);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_TEAM_LIST;
        String[] extrPath = new String[]{"data"};
        // This posts where the other searches use GET, and parses from the "data" path.
        BaseRequest.postContent(address, params, new FastJsonResultParse<>( TeamSearchResponse.class, extrPath), callback);
    }

    /**
     * 搜索头条列表
     */
    public static void getSearchInfoList(int pageIndex,int pageSize,String word,RequestCallback<ImfoRes> callback){
        Map<String,Object> params = new HashMap<>();
        params.put("word",word);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_INFO_LIST;
        // This is a GET with no path, unlike the team search above. ImfoRes must match the whole
        // reply.
        BaseRequest.get(address,params,new FastJsonResultParse<>(ImfoRes.class),callback);
    }

    /**
     * 说明：获取新手任务领取金额的说明
     * 请求方法：get
     */
    public static void getTaskCashInfo(RequestCallback<ResString> callback){
        Map<String,Object> parsm = new HashMap<>();
        String address = HttpConst.ADDRESS_LIVE_TASK_CASH_INFO;
        // There are no parameters and no path; the whole reply is parsed as ResString.
        BaseRequest.get(address,parsm,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 说明：获取任务类别列表
     * 请求方法：get
     */
    public static void getTaskCategory(RequestCallback<TaskCategoryListResponse> callback){
        Map<String,Object> parsm = new HashMap<>();
        String address = HttpConst.ADDRESS_LIVE_TASK_CATEGORY;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, parsm,new FastJsonResultParse( TaskCategoryListResponse.class, extrPath), callback);
    }

    /**
     * 说明：获取任务列表
     * 请求方法：get
     */
    public static void getTaskListInfo(int categoryId,RequestCallback<TaskListResponse> callback){
        Map<String,Object> parmas = new HashMap<>();
        // The category id is the only parameter.
        parmas.put("categoryId",categoryId);
        String address = HttpConst.ADDRESS_LIVE_TASK_LIST_INFO;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, parmas,new FastJsonResultParse( TaskListResponse.class, extrPath), callback);
    }

    /**
     * 说明：获取用户个人主页信息
     * 请求方法：get
     */
    public static void getUserSpaceInfo(long anchorId,String uniqueId, RequestCallback<UserSpaceBean> callback){
        Map<String,Object> parmas = new HashMap<>();
        // anchorId is sent as "userId" and uniqueId as "roomNum".
        parmas.put("userId",anchorId);
        parmas.put("roomNum",uniqueId);
        String address = HttpConst.ADDRESS_USER_SPACE_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, parmas,new FastJsonResultParse( UserSpaceBean.class, extrPath), callback);
    }


    /**获取用户空间信息*/
    public static void getFavorAnchorInfo(String idCard, String noCard, RequestCallback<UserSpaceInfoResponse> callback) {
        Map<String,Object> parmas=new HashMap<>();
        // idCard is sent under the key "iv" and noCard under "uniqueId". No path is given to the
        // parser.
        parmas.put("iv", idCard);
        parmas.put("uniqueId", noCard);
        String address = HttpConst.ADDRESS_FAVOR_ANCHOR_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<>(UserSpaceInfoResponse.class),callback);
    }

    /**关注列表*/
    public static void getFocusList(int pageIndex, int pageSize, RequestCallback<MsgFocusResponse> callback) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("page", pageIndex);
        parmas.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_FOCUS_LIST_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,parmas,new FastJsonResultParse<>(MsgFocusResponse.class,extrPath),callback);
    }

    /**添加关注*/
    public static void addAttention(int userId, RequestCallback<ResString> callback) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("targetId", userId);
        String address = HttpConst.ADDRESS_ADD_ATTENTION_URL;
        // The user id is sent as "targetId". cancelAttention uses the same key against a different
        // address.
        BaseRequest.postContent(address,parmas,new FastJsonResultParse<ResString>(ResString.class),callback);
    }

    /**取消关注*/
    public static void cancelAttention(int userId, RequestCallback<ResString> callback) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("targetId", userId);
        String address = HttpConst.ADDRESS_CANCEL_ATTENTION_URL;
        // Apart from the address, this is the same as addAttention.
        BaseRequest.postContent(address,parmas,new FastJsonResultParse<ResString>(ResString.class),callback);
    }

    /**获取粉丝列表*/
    public static void getFansList(int pageIndex, int pageSize, RequestCallback<MsgFansResponse> callback) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("page", pageIndex);
        parmas.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_FANS_LIST_URL;
        String[] extrPath = new String[]{"data"};
        // The fans list uses the same page keys and data path as the focus list.
        BaseRequest.get(address,parmas,new FastJsonResultParse<MsgFansResponse>(MsgFansResponse.class,extrPath),callback);
    }
    /**私信消息列表*/
    public static void getGroupList( RequestCallback<GroupListModel> callback) {
        // The parameters are null here, not an empty map as in most other methods. BaseRequest.get
        // receives null for this call.
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_GROUP_LIST_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<GroupListModel>(GroupListModel.class),callback);
    }

    /**获取联系人列表*/
    public static void getContactList( RequestCallback<ContactAllListBean> callback) {
        // The parameters are null rather than empty, while the response is still parsed from the
        // "data" path.
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_CONTACT_LIST_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,parmas,new FastJsonResultParse<ContactAllListBean>(ContactAllListBean.class,extrPath),callback);
    }

    /**
     * 个人主页数据信息获取
     */
    public static void requestPersonInfo( RequestCallback<PersonInfoRes> callback) {
        // The parameters are null, and no path is given, so PersonInfoRes is parsed from the whole
        // body.
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_PERSON_INFO_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<PersonInfoRes>(PersonInfoRes.class),callback);
    }
}
