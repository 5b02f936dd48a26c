package com.selnolor.android.http;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.util.VersionManager;
import com.selnolor.android.entity.Version;
import com.selnolor.android.guessing.bean.GuessingRes;
import com.selnolor.android.imformation.channel.entity.ChannelSave;
import com.selnolor.android.imformation.entity.AuthorAttentionReq;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoActivityRes;
import com.selnolor.android.imformation.entity.InfoDetailRecommendReq;
import com.selnolor.android.imformation.entity.InfoDetailRes;
import com.selnolor.android.live.entity.BallFanMoreDetailRes;
import com.selnolor.android.live.entity.BallFanMoreMainRes;
import com.selnolor.android.live.entity.BallFanRes;
import com.selnolor.android.live.entity.BallFanSaveReq;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.chat.entity.ChatContent;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryReq;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryReq2;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryRes;
import com.selnolor.android.score.basketball.chat.entity.ChatReq;
import com.selnolor.android.score.basketball.chat.entity.Notice;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBImdlIndexNum;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.data.entity.LiveDetail;
import com.selnolor.android.score.football.detail.data.entity.LiveImdlRes;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.data.entity.RefreshImdlIndex;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoRes;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.BBPointRankRes;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.PreCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.entity.ImdlRes;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.hot.entity.HotCompRes;
import com.selnolor.android.score.hot.entity.HotTitleRes;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.socket.util.ChatSocketUtil;
import com.selnolor.android.utils.AppUtil;
import com.vise.log.ViseLog;
import java.util.HashMap;
import java.util.Map;

// Static helpers that build request parameters and send HTTP calls for guessing, ball fans,
// chat, information, version, user and match data endpoints.
public class Api {

    /**
     * Read once when the class is first loaded. setHOST replaces it for every later getHOST
     * caller, and none of the request methods below read it; they build their URLs from HttpConst
     * addresses.
     */
    private static String HOST = HttpConst.getIpHeader();


    public static int BASKETBALL=2;
    public static int FOOTBALL=1;
    public static int REMOVEATTENTION=2;
    public static int ADDATTENTION=1;
    public static int SELFANCHOR=1;//属于自己的主播类型
    public static int GENERALANCHOR=2;//普通主播
    public static int ROBOTANCHOR=3;//机器主播类型
    public static String getHOST() {
        return HOST;
    }

    /**
     * Stores the value as given, with no check, so a null or empty host is kept and returned by
     * getHOST.
     */
    public static void setHOST(String host) {
        HOST = host;
    }

    //猜球配置信息
    public static void getGuessingConfig(RequestCallback<GuessingRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId",AppUtil.getChannelId());
        // The platform code 3 is sent as the string "3" here and in requestUser,
        // requestMatchDetail and requestBBPointRank, but as the number 3 in os and in the JSON
        // request bodies. Keep each form as it is for its endpoint.
        params.put("platform","3");
        BaseRequest.get(HttpConst.ADDRESS_GUESSING, params, new FastJsonResultParse<>(GuessingRes.class), callback);
    }

    //球粉更多球队信息
    public static void getBallFanMoreTeams(int leagueId, int sportType, RequestCallback<BallFanMoreDetailRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_DETAIL, params, new FastJsonResultParse<>(BallFanMoreDetailRes.class), callback);
    }

    //获取头部赛事筛选列表
    public static void getBallFanMoreLeagueList(RequestCallback<BallFanMoreMainRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("hasTeam", 1);

        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_MAIN, params, new FastJsonResultParse<>(BallFanMoreMainRes.class), callback);
    }

    //直播页获取球粉默认选中的球队
    public static void getBallFanDefaultTeam(long matchId, int sportType, RequestCallback<BallFanRes> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_DEFAULT_TEAM, params, new FastJsonResultParse<>(BallFanRes.class), callback);
    }


    //保存球粉选中的球队
    public static void saveSelectedBallFan(int teamId, int sportType, RequestCallback<ResTrue> callback) {

        BallFanSaveReq req = new BallFanSaveReq();
        req.setSportType(sportType);
        req.setTeamId(teamId);
        // The request is sent as a fastjson JSON body through postContent rather than as query
        // parameters, so the field names come from BallFanSaveReq.
        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_BALL_FAN_SAVE, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    //资讯中心，保存栏目
    public static void saveChannel(Context context, String selectedIds, RequestCallback<ChannelRes> callback) {
        ChannelSave req = new ChannelSave();
        // The subscription is keyed by the device id from AppUtil.getIMEI. selectedIds is passed
        // through without checks, so an empty string is sent as it is.
        req.setDeviceId(AppUtil.getIMEI(context));
        req.setColumnIds(selectedIds);
        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, content, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    // 检测版本更新
    public static void requestNewVersion(RequestCallback<Version> callback) {
        Map<String, Object> params = VersionManager.getParams();
        BaseRequest.get(HttpConst.ADDRESS_VERSION, params, new FastJsonResultParse<>(Version.class), callback);
    }

    // 根据筛选条件请求篮球赛程数据
    public static void requestBBAttention(String ids, int type, String date, RequestCallback<BBResultRes> callback) {
        // Builds the basketball schedule query. ids is only sent when StringUtils.isNotNull
        // accepts it, so an absent filter omits the key entirely.
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(ids)) {
            params.put("ids", ids);
        }
        // date is always present. A missing date is sent as an empty string, so the key is never
        // dropped.
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }
        // matchType follows the global BBSelectConst.TO_SELECT flag at call time. When filtering
        // is off, it falls back to 0 instead of the current options.
        if(BBSelectConst.TO_SELECT){
            params.put("matchType",BBSelectService.getCurrentOptions_others());
        }else{
            params.put("matchType",0);
        }
        params.put("type", type);
        params.put("os", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }

    //同请求赛程接口一样的参数
    public static void requestBBProcess(int type, String date, RequestCallback<BBResultRes> callback) {
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }
        if(BBSelectConst.TO_SELECT){
            params.put("matchType",BBSelectService.getCurrentOptions_others());
        }else{
            params.put("matchType",0);
        }
        params.put("type", type);
        params.put("os", 3);

        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }


    //公告地址
    public static void requestChatRoomNotice(RequestCallback<Notice> callback) {
        // The notice request posts an empty body; the endpoint needs no parameters.
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_NOTICE, "", new FastJsonResultParse<>(Notice.class), callback);
    }



    //聊天室历史消息
    public static void requestChatRoomHistory(int updown, int pageSize, String matchId, RequestCallback<ChatHistoryRes> callback) {
        // updown == 0 requests the first page with no anchor. Any other value is sent as the id of
        // the message to page from. Integer.parseInt(matchId) throws NumberFormatException for a
        // null or non-numeric id before any request is sent.
        String content;
        if(updown==0){
            ChatHistoryReq history = new ChatHistoryReq();
            history.setMatchId(Integer.parseInt(matchId));
            history.setPageSize(pageSize);
            content = JSONObject.toJSONString(history);
        }else{
            ChatHistoryReq2 history = new ChatHistoryReq2();
            history.setMatchId(Integer.parseInt(matchId));
            history.setId(updown);
            history.setPageSize(pageSize);
            content = JSONObject.toJSONString(history);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_HISTORY, content, new FastJsonResultParse<>(ChatHistoryRes.class), callback);
    }


    //发送消息
    public static void requestChatRoomSendMsg(boolean isFootball, String content, String matchId, RequestCallback<ChatContent> callback) {
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        // Integer.parseInt("3") always yields 3, which is the same platform code used elsewhere.
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(content);
        // The channel name decides which room receives the message: football uses fb_chat_room and
        // anything else uses bb_chat_room.
        if (isFootball) {
            chatReq.setChannel("fb_chat_room");
        } else {
            chatReq.setChannel("bb_chat_room");
        }

        String reqContent = JSONObject.toJSONString(chatReq);
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_MSG, reqContent, new FastJsonResultParse<>(ChatContent.class), callback);
    }

    /**
     * This builds the same body as requestChatRoomSendMsg but posts to the welcome address, and
     * the response is parsed as a plain String. A non-numeric matchId throws before sending.
     */
    public static void requestChatRoomWelcome(boolean isFootball, String content, String matchId, RequestCallback<String> callback) {
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(content);
        if (isFootball) {
            chatReq.setChannel("fb_chat_room");
        } else {
            chatReq.setChannel("bb_chat_room");
        }

        String reqContent = JSONObject.toJSONString(chatReq);
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_WELCOME, reqContent, new FastJsonResultParse<>(String.class), callback);
    }


    /**
     * bean.getData() must be non-null, because author and column are read from it. The
     * recommendation list is always the first page of 3 items, and the current article id is
     * passed so the server can tell which article is open.
     */
    public static void requestInfoDetailRecommendList(InfoDetailRes bean, int informId, RequestCallback<ImfoRes> callback) {
        InfoDetailRecommendReq req = new InfoDetailRecommendReq();
        req.setAuthor(bean.getData().getAuthor());
        req.setColumnNo(bean.getData().getColumnNo());
        req.setPlatform(3);
        req.setCurrentId(informId);
        InfoDetailRecommendReq.PageParamBean pageParam = new InfoDetailRecommendReq.PageParamBean();
        pageParam.setPageNum(1);
        pageParam.setPageSize(3);
        req.setPageParam(pageParam);


        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND, content, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    //足球指数赔率
    public static void requestFbZhi_OUP(String id, RequestCallback<IndexNumRes> callback) {
        // This shares the ADDRESS_FOOTBALL_DATA_PRECOMP path with requestPreZhi. Here it sends
        // type=1 instead of companyId=2, and the response is parsed as IndexNumRes. The id is
        // appended to the path unencoded.
        Map params = new HashMap();
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + id, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    //足球指数欧亚盘详情
    public static void requestFbZhi_OUP_detail(String entId, int type, RequestCallback<IndexNumHistoryRes> callback) {
        Map params = new HashMap();
        // The parameter named type is sent as companyId, while type itself is fixed at 1.
        params.put("companyId", type);
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + entId, params, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    //获取用户信息
    public static void requestUser(RequestCallback<UserRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "3");
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_USER, params, new FastJsonResultParse<>(UserRes.class), callback);
    }

    /**
     * The id goes into the URL path, and the int parameter named type is sent as companyId.
     */
    public static void requestFbZhiData(String matchId, int type, RequestCallback<LiveImdlRes> callback) {
        Map params = new HashMap();
        params.put("companyId", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + matchId, params, new FastJsonResultParse<>(LiveImdlRes.class), callback);
    }


    public static void requestFbZhiReFresh(String matchId, int type, RequestCallback<RefreshImdlIndex> callback) {
        Map params = new HashMap();
        params.put("companyId", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + matchId,
                params, new FastJsonResultParse<>(RefreshImdlIndex.class), callback);
    }

    public static void requestRadioData(String matchId, RequestCallback<RadioDatailRes> callback) {
        Map params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, params, new FastJsonResultParse<>(RadioDatailRes.class), callback);
    }


    public static void requestLineup(long matchId, RequestCallback<LineupRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_LINEUP, params, new FastJsonResultParse<>(LineupRes.class), callback);
    }

    /**
     * The caller supplies the whole base URL. entId is appended after a slash, and the raw JSON is
     * returned as a String for the caller to parse.
     */
    public static void requestMatchDetail(String hostUrl, String entId, RequestCallback<String> callback) {
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(hostUrl + "/" + entId, params, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestBBSituationZhiDetail(int empId, String matchId, int typeCode, RequestCallback<BBImdlLiveHistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", empId);
        params.put("type", typeCode);
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBImdlLiveHistoryRes.class), callback);
    }

    public static void requestInfoAttention(int follow, int informId, RequestCallback<ResTrue> callback) {
        AuthorAttentionReq req = new AuthorAttentionReq();
        req.setFollow(follow);
        req.setInformId(informId);
        req.setPlatform(3);
        String content = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_ATTENTION, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    //篮球数据
    public static void requestBBDataHistory(int focusTeam, String matchId, boolean needTeamId, boolean needEvent, int round, BBDTMain bean, RequestCallback<BBHistoryRes> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // byTeam is sent only when needTeamId is true; otherwise the key is absent rather than 0.
        if (needTeamId) {
            params.put("byTeam", 1);
        }
        // bean, its data and its event are dereferenced only when needEvent is true. With
        // needEvent false, bean may be null.
        if (needEvent) {
            params.put("byEvent", bean.getData().getEvent().getEventId());
        }
        params.put("type", focusTeam);
        params.put("count", round);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, params, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    //交锋记录积分排名
    public static void requestBBPointRank(String matchId, RequestCallback<BBPointRankRes> callback) {
        Map params = new HashMap();
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_POINT_RANK + "/" + matchId, params, new FastJsonResultParse<>(BBPointRankRes.class), callback);
    }

    public static void requestBBSituationTextLive(String matchId, RequestCallback<BBTextLive> callback) {
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, params, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    public static void requestBBSituationStatistics(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, params, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    //足球主客场 或 近期战绩
    public static void requestDataFbHistory(int teamType, boolean hasLine, boolean hasLeague, int round, DTMain bean, RequestCallback<HistoryRes> callback) {

        // bean.getData() must be non-null, because the match id is always read from it. The league
        // id is read from it only when hasLeague is true.
        Map<String, Object> params = new HashMap<>();
        params.put("count", round);
        params.put("matchId", bean.getData().getId());

        // theSame=1 is added only when hasLine is true; otherwise the key is omitted.
        if (hasLine) {
            params.put("theSame", 1);
        }
        if (hasLeague) {
            params.put("leagueId", bean.getData().getLeagueId());
        }
        params.put("type", teamType);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, new FastJsonResultParse<>(HistoryRes.class), callback);
    }

    /**
     * type is fixed at 4 for this endpoint, and entId is sent as matchId.
     */
    public static void requestBBSituationZhi(int status, int empId, String entId, RequestCallback<BBImdlIndexNum> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", empId);
        params.put("matchId", entId);
        params.put("type", 4);
//比赛状态为2到9时传hasRun=1
        if (status == 2 || status == 3 || status == 4 || status == 5 || status == 6 || status == 7 || status == 8 || status == 9) {
            params.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);
    }

    public static void requestFbOuP(int type, int companyId, String matchId, RequestCallback<LiveDetail> callback) {
        Map params = new HashMap();
        params.put("companyId", companyId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + matchId, params, new FastJsonResultParse<>(LiveDetail.class), callback);
    }

    public static void requestScoreInfo(String entId, RequestCallback<ScoreInfoRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", entId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_FB, params, new FastJsonResultParse<>(ScoreInfoRes.class), callback);
    }


    public static void requestInjureInfo(String matchId, RequestCallback<InjuryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, params, new FastJsonResultParse<>(InjuryRes.class), callback);
    }


    //足球积分分类信息列表
    public static void requestDataFbCompetition(String matchId, RequestCallback<DataCompRes> callback) {
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, params, new FastJsonResultParse<>(DataCompRes.class), callback);
    }

    //赛事id
    public static void requestDataFbPoint(String matchId, DTMain bean, RequestCallback<PointsRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // round comes from bean's data, which must be non-null; matchId comes from the argument,
        // not from bean.
        params.put("round", bean.getData().getRound());
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, new FastJsonResultParse<>(PointsRes.class), callback);
    }

    public static void requestPreZhi(String matchId, RequestCallback<PreCompRes> callback) {
        Map params = new HashMap();
        params.put("companyId", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(PreCompRes.class), callback);
    }

    public static void requestInfoDetail(int informId, RequestCallback<InfoDetailRes> callback) {
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/" + informId, params, new FastJsonResultParse<>(InfoDetailRes.class), callback);
    }

    /**
     * The caller's map is sent exactly as given. This method adds no platform or other defaults.
     */
    public static void requestScoreResult_fb(Map<String, Object> params, RequestCallback<ResultsRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, params, new FastJsonResultParse<>(ResultsRes.class), callback);
    }

    public static void requestScoreImdl_fb(String url, RequestCallback<ImdlRes> callback) {
        // The caller supplies the full URL, and an empty map means no query parameters are added.
        BaseRequest.get(url, new HashMap<>(), new FastJsonResultParse<>(ImdlRes.class), callback);
    }


    ///热门赛事-最顶部
    public static void requestHotList(RequestCallback<HotTitleRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(HotTitleRes.class), callback);
    }

    //资讯中心跑马灯、活动
    public static void requestInfoRolling(RequestCallback<InfoActivityRes> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_INFO_ROLLING, params, new FastJsonResultParse<>(InfoActivityRes.class), callback);
    }

    //群权限申请——提交审核信息申请
    public static void requestGroupCreateAuditApply(String content, RequestCallback<ResTrue> callback) {
        // content is posted exactly as given, so the caller must build the JSON body.
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }


    //群权限申请——请求群权限信息
    public static void requestGroupCreatePermission(RequestCallback<ResInt> callback) {
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION, params, new FastJsonResultParse<>(ResInt.class), callback);
    }

    ///热门赛事-获取右边列表热门
    public static void requestHotChildList(boolean infoHot, int curPosition, HotTitleRes.DataBean curDataBean, RequestCallback<HotCompRes> callback) {
        Map<String, Object> params = new HashMap<>();
        String url;
        // With infoHot true, the all-hot address is used with no parameters, and curDataBean is
        // never read, so it may be null. Otherwise curDataBean must be non-null.
        if (infoHot)
            url = HttpConst.ADDRESS_HOT_COMP_ALL;
        else {
            url = HttpConst.ADDRESS_HOT_COMP;
            params.put("leagueId", curDataBean.getLeagueId());
            // Position 0 omits round, so the server picks the round. Any other position is sent as
            // the round number.
            if (curPosition != 0) {
                params.put("round", curPosition);
            }
            params.put("sportId", curDataBean.getSportId());
        }
        BaseRequest.get(url, params, new FastJsonResultParse<>(HotCompRes.class), callback);
    }


}
