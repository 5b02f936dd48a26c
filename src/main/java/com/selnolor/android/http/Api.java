/*
 * Builds request parameters for a sports, live-room, community and account backend and sends them
 * through BaseRequest. Each static method fills a HashMap or a request bean and sometimes
 * serializes it to a JSON string with fastjson. It pairs that with a FastJsonResultParse for the
 * expected response class and hands both, plus the caller's RequestCallback or UploadCallback, to
 * BaseRequest.get, postContent, postForm, postImages or postImage. Apart from getHOST, every
 * method returns void, so results and failures reach the caller only through the callback. Most
 * URLs come from HttpConst constants, but a few are built from the mutable static HOST at call
 * time, and several methods read the channel id, device ids, the logged-in user or stored
 * preferences at the moment they run. Optional values are usually left out of the map instead of
 * being sent as zero or empty, with a few methods that send an empty string instead.
 */
package com.selnolor.android.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.PlatFormConst;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.commom.entity.DomainConfigRes;
import com.selnolor.android.commom.entity.GiftListResponse;
import com.selnolor.android.commom.util.AesUtil;
import com.selnolor.android.commom.util.VersionManager;
import com.selnolor.android.community.entity.CircleRes;
import com.selnolor.android.community.entity.CommunityAllRes;
import com.selnolor.android.community.entity.CommunityFollowReq;
import com.selnolor.android.community.entity.CommunityReplyReq;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.entity.CommunityReportReq;
import com.selnolor.android.community.entity.HotCircleRes;
import com.selnolor.android.community.entity.InfoLikeReq;
import com.selnolor.android.community.entity.PostDetailRes;
import com.selnolor.android.community.entity.PostImagesRes;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.competition.entity.AiListModel;
import com.selnolor.android.competition.entity.FBLCupScheduleResponse;
import com.selnolor.android.competition.entity.PoissonResponse;
import com.selnolor.android.data.entity.BBBestDataResponse;
import com.selnolor.android.data.entity.BBDataProcessGroupDetailRes;
import com.selnolor.android.data.entity.BBDataProcessGroupRes;
import com.selnolor.android.data.entity.BBDataProcessTitleRes;
import com.selnolor.android.data.entity.BBLeagueInfoResponse;
import com.selnolor.android.data.entity.BBLeagueRes;
import com.selnolor.android.data.entity.BBPlayerCareerResponse;
import com.selnolor.android.data.entity.BBPlayerInfoResponse;
import com.selnolor.android.data.entity.BBPlayerMatchResponse;
import com.selnolor.android.data.entity.BBScheduleHeaderModel;
import com.selnolor.android.data.entity.BBScheduleResponse;
import com.selnolor.android.data.entity.BBStageRes;
import com.selnolor.android.data.entity.BBTeamInfoModel;
import com.selnolor.android.data.entity.BBTeamLineUpResponse;
import com.selnolor.android.data.entity.BBTeamScheduleResponse;
import com.selnolor.android.data.entity.BBTeamSurveyModel;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.BasketBallDataTabsResponse;
import com.selnolor.android.data.entity.BasketPlayerRes;
import com.selnolor.android.data.entity.BasketballTeamRes;
import com.selnolor.android.data.entity.CupRes;
import com.selnolor.android.data.entity.DataProcessGroupDetailRes;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.DataProcessOutRes;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.DataTabsResponse;
import com.selnolor.android.data.entity.FBBestPlayerDataResponse;
import com.selnolor.android.data.entity.FBBestTeamDataResponse;
import com.selnolor.android.data.entity.FBCupScoreResponse;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.FBLeagueDataResponse;
import com.selnolor.android.data.entity.FBLeagueRankingModel;
import com.selnolor.android.data.entity.FBPlayerBasicResponse;
import com.selnolor.android.data.entity.FBPlayerCareerStatsResponse;
import com.selnolor.android.data.entity.FBPlayerLeagueResponse;
import com.selnolor.android.data.entity.FBPlayerMatchStatsResponse;
import com.selnolor.android.data.entity.FBPlayerMatchYearResponse;
import com.selnolor.android.data.entity.FBPlayerTransferResponse;
import com.selnolor.android.data.entity.FBTeamLineUpResponse;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.data.entity.FBTeamTransferResponse;
import com.selnolor.android.data.entity.FBTeamTransferYearResponse;
import com.selnolor.android.data.entity.FootBallDataTabsResponse;
import com.selnolor.android.data.entity.FootballTeamRes;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.data.entity.HotLeagueResponse;
import com.selnolor.android.data.entity.IntegralReq;
import com.selnolor.android.data.entity.IntegralRes;
import com.selnolor.android.data.entity.MyHotResponse;
import com.selnolor.android.data.entity.PLayerRes;
import com.selnolor.android.data.entity.TeamBasicResponse;
import com.selnolor.android.data.entity.TeamReq;
import com.selnolor.android.data.entity.TeamScheduleHeaderResponse;
import com.selnolor.android.data.entity.YearsRes;
import com.selnolor.android.entity.AppModel;
import com.selnolor.android.entity.VerTokenRes;
import com.selnolor.android.entity.Version;
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.group.entity.GroupRecommendReq;
import com.selnolor.android.guessing.bean.GuessingRes;
import com.selnolor.android.imformation.channel.entity.ChannelSave;
import com.selnolor.android.imformation.entity.AuthorAttentionReq;
import com.selnolor.android.imformation.entity.AuthorImfoReq;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoActivityRes;
import com.selnolor.android.imformation.entity.InfoDetailRecommendReq;
import com.selnolor.android.imformation.entity.InfoDetailRes;
import com.selnolor.android.imformation.entity.InfoHotLiveRes;
import com.selnolor.android.imformation.entity.InfoReq;
import com.selnolor.android.imformation.entity.RecommendAuthorResponse;
import com.selnolor.android.imformation.entity.ShortVideoCommentListResponse;
import com.selnolor.android.imformation.entity.ShortVideoDetailsRes;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.entity.ShortVideoListResponse;
import com.selnolor.android.imformation.entity.ShortVideoReplyListResponse;
import com.selnolor.android.imformation.entity.UserContentCountResponse;
import com.selnolor.android.live.entity.AllSearchResponse;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.AnchorLiveRankRes;
import com.selnolor.android.live.entity.AnchorPlaybackRes;
import com.selnolor.android.live.entity.AnchorReserveMatchResponse;
import com.selnolor.android.live.entity.ApplyAnchorInfoResp;
import com.selnolor.android.live.entity.ApplyAuthorResp;
import com.selnolor.android.live.entity.AttentionListResponse;
import com.selnolor.android.live.entity.BallFanMoreDetailRes;
import com.selnolor.android.live.entity.BallFanMoreMainRes;
import com.selnolor.android.live.entity.BallFanRes;
import com.selnolor.android.live.entity.BallFanSaveReq;
import com.selnolor.android.live.entity.BubbleListResponse;
import com.selnolor.android.live.entity.ChatHistoryResponse;
import com.selnolor.android.live.entity.ColorfulListResponse;
import com.selnolor.android.live.entity.HornInfoResponse;
import com.selnolor.android.live.entity.ImageUploadResponse;
import com.selnolor.android.live.entity.LiveChannelResponse;
import com.selnolor.android.live.entity.LiveHotWordList;
import com.selnolor.android.live.entity.MatchSearchResponse;
import com.selnolor.android.live.entity.MyFansListResponse;
import com.selnolor.android.live.entity.PlaybackDetailsInfo;
import com.selnolor.android.live.entity.RecommendHotData;
import com.selnolor.android.live.entity.ReplayDetailRes;
import com.selnolor.android.live.entity.ReplayListRes;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.entity.SocketEntity;
import com.selnolor.android.live.entity.TeamSearchResponse;
import com.selnolor.android.live.entity.UserBalanceBean;
import com.selnolor.android.live.entity.WealthLevelBean;
import com.selnolor.android.message.entity.ContactAllListBean;
import com.selnolor.android.message.entity.FindFriendResponse;
import com.selnolor.android.message.entity.FindGroupResponse;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.message.entity.GroupListModel;
import com.selnolor.android.message.entity.GroupMessageListResp;
import com.selnolor.android.message.entity.InitContactBean;
import com.selnolor.android.message.entity.MsgFansResponse;
import com.selnolor.android.message.entity.MsgFocusResponse;
import com.selnolor.android.message.entity.RoomDetailResponse;
import com.selnolor.android.message.entity.UserSpaceBean;
import com.selnolor.android.message.entity.UserSpaceInfoResponse;
import com.selnolor.android.mine.entity.ActiveNobilityResponse;
import com.selnolor.android.mine.entity.AnchorRankListResponse;
import com.selnolor.android.mine.entity.AuthCheckRes;
import com.selnolor.android.mine.entity.AuthorListResponse;
import com.selnolor.android.mine.entity.BannedUserResponse;
import com.selnolor.android.mine.entity.ContinuousSignInResponse;
import com.selnolor.android.mine.entity.FansResponse;
import com.selnolor.android.mine.entity.GlobalConfig;
import com.selnolor.android.mine.entity.LiveHistoryResponse;
import com.selnolor.android.mine.entity.ManagerNicknameResponse;
import com.selnolor.android.mine.entity.MineCollectResponse;
import com.selnolor.android.mine.entity.NickNameRes;
import com.selnolor.android.mine.entity.NobilityBagResponse;
import com.selnolor.android.mine.entity.NobleListResponse;
import com.selnolor.android.mine.entity.PersonInfoRes;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.RoomAttendantResponse;
import com.selnolor.android.mine.entity.SignInResult;
import com.selnolor.android.mine.entity.SystemMessageResponse;
import com.selnolor.android.mine.entity.TaskCategoryListResponse;
import com.selnolor.android.mine.entity.TaskListResponse;
import com.selnolor.android.mine.entity.TaskRecordListResponse;
import com.selnolor.android.mine.entity.UserNobilitiesBean;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.entity.VoiceHistoryResponse;
import com.selnolor.android.mine.expert.entity.ExpDetailRes;
import com.selnolor.android.mine.expert.entity.ExpertRes;
import com.selnolor.android.mine.expert.entity.ProjectIngRes;
import com.selnolor.android.mine.expert.entity.RecommendDetailRes;
import com.selnolor.android.mine.login.entity.ForgetPwdRes;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.entity.LoginRes;
import com.selnolor.android.mine.login.entity.RegRes;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.ExpertAuthCheckRes;
import com.selnolor.android.recommend.entity.ExpertListResponse;
import com.selnolor.android.recommend.entity.ExpertResponse;
import com.selnolor.android.recommend.entity.ExpertSurveyRes;
import com.selnolor.android.recommend.entity.FilterEntity;
import com.selnolor.android.recommend.entity.FocusRaceFullResponse;
import com.selnolor.android.recommend.entity.FocusRaceResponse;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.recommend.entity.PostAnchorIDCardRes;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.recommend.entity.RecommendMoreRes;
import com.selnolor.android.recommend.entity.UserInfoSpaceModel;
import com.selnolor.android.score.basketball.chat.entity.ChatContent;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryReq2;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryReq;
import com.selnolor.android.score.basketball.chat.entity.ChatHistoryRes;
import com.selnolor.android.score.basketball.chat.entity.ChatReq;
import com.selnolor.android.score.basketball.chat.entity.Notice;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBImdlIndexNum;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.basketball.detail.entity.BBScoreInfoRes;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.basketball.result.entity.BBResultRes;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.data.entity.LiveDetail;
import com.selnolor.android.score.football.detail.data.entity.LiveImdlRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerDataRes;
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
import com.selnolor.android.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.entity.AddTvAddressReq;
import com.selnolor.android.score.football.entity.BBLeagueMatchResponse;
import com.selnolor.android.score.football.entity.FbIndexLeagueMatchResponse;
import com.selnolor.android.score.football.entity.FbLeagueMatchResponse;
import com.selnolor.android.score.football.entity.ImdlRes;
import com.selnolor.android.score.football.entity.ResultsRes;
import com.selnolor.android.score.football.entity.TvEntityRes;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.score.hot.entity.HeadlineTypeResponse;
import com.selnolor.android.score.hot.entity.HotCompRes;
import com.selnolor.android.score.hot.entity.HotTitleRes;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.score.settings.entity.SocketSettings;
import com.selnolor.android.score.settings.entity.UmengMatchConfig;
import com.selnolor.android.socket.entity.SocketEntityRes;
import com.selnolor.android.socket.util.ChatSocketUtil;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.bottompopumenu.DateSelectPopupWindow;
import com.vise.log.ViseLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static helpers that build request parameters and send HTTP calls for guessing, ball fans,
// chat, information, version, user and match data endpoints.
public class Api {

    /**
     * Read once when the class is first loaded, so a later change to HttpConst.getIpHeader() does
     * not reach it. setHOST replaces it for every later getHOST caller and for the room, report,
     * task and hot-anchor URLs built from it below; the other requests build their URLs from
     * HttpConst addresses.
     */
    private static String HOST = HttpConst.getIpHeader();


    /**
     * Sport type codes: football is 1 and basketball 2. The same literals appear throughout the
     * methods below; for example the generic requestMatchDetail treats matchCategory 1 as football
     * and any other value as basketball.
     */
    public static int BASKETBALL=2;
    public static int FOOTBALL=1;
    /**
     * Attention operation codes: 1 adds and 2 removes. Methods such as anchorAttentionOpe and
     * getCancelFollow take operateType as a plain int and forward it unchanged.
     */
    public static int REMOVEATTENTION=2;
    public static int ADDATTENTION=1;
    /**
     * Anchor type codes 1 to 3. requestAnchorList forwards anchorType only when it lies in that
     * range, so 0, a negative value or 4 drops the filter entirely.
     */
    public static int SELFANCHOR=1;//属于自己的主播类型
    public static int GENERALANCHOR=2;//普通主播
    public static int ROBOTANCHOR=3;//机器主播类型
    /**
     * Returns whatever setHOST stored last, or the value read from HttpConst at class load if
     * setHOST has not run. HOST is neither volatile nor guarded by a lock, so the Java memory
     * model gives a reader on another thread no visibility guarantee without outside
     * synchronization.
     */
    public static String getHOST() {
        return HOST;
    }

    /**
     * Affects only URLs built after the call. requestRecommend, requestInfoHotLive, addReport and
     * the sign-in, task and hot-anchor requests concatenate HOST when they run, while every
     * HttpConst address stays as it was. A null host yields URLs that begin with the text "null",
     * because Java string concatenation prints null that way.
     */
    public static void setHOST(String host) {
        HOST = host;
    }

    //猜球配置信息
    public static void getGuessingConfig(RequestCallback<GuessingRes> callback) {
        // Both values are read at call time: channelId from AppUtil and platform from
        // PlatFormConst.TYPE_ANDROID. The guessing configuration request takes no caller input
        // apart from the callback.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId",AppUtil.getChannelId());
        params.put("platform",PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(HttpConst.ADDRESS_GUESSING, params, new FastJsonResultParse<>(GuessingRes.class), callback);
    }

    //球粉更多球队信息
    public static void getBallFanMoreTeams(int leagueId, int sportType, RequestCallback<BallFanMoreDetailRes> callback) {
        // leagueId and sportType are always sent, with no range check, so a leagueId of 0 still
        // goes out as 0 instead of being dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_DETAIL, params, new FastJsonResultParse<>(BallFanMoreDetailRes.class), callback);
    }

    //获取头部赛事筛选列表
    public static void getBallFanMoreLeagueList(RequestCallback<BallFanMoreMainRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // hasTeam is fixed at 1 for every call and is the only query value on this request.
        params.put("hasTeam", 1);

        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_MAIN, params, new FastJsonResultParse<>(BallFanMoreMainRes.class), callback);
    }

    //直播页获取球粉默认选中的球队
    public static void getBallFanDefaultTeam(long matchId, int sportType, RequestCallback<BallFanRes> callback) {

        // matchId is a long and sportType an int, and both are always sent. A matchId above int
        // range still travels intact because it is never narrowed.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_DEFAULT_TEAM, params, new FastJsonResultParse<>(BallFanRes.class), callback);
    }


    //保存球粉选中的球队
    public static void saveSelectedBallFan(int teamId, int sportType, RequestCallback<ResTrue> callback) {

        // The bean is serialized to a JSON string with fastjson before posting, so the body holds
        // the sportType and teamId set here plus anything else BallFanSaveReq serializes.
        BallFanSaveReq req = new BallFanSaveReq();
        req.setSportType(sportType);
        req.setTeamId(teamId);
        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_BALL_FAN_SAVE, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    //资讯中心，保存栏目
    public static void saveChannel(Context context, String selectedIds, RequestCallback<ChannelRes> callback) {
        // The device id comes from AppUtil.getIMEI with the supplied context. selectedIds is
        // copied into columnIds without any parsing, so its format is entirely up to the caller.
        ChannelSave req = new ChannelSave();
        req.setDeviceId(AppUtil.getIMEI(context));
        req.setColumnIds(selectedIds);
        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, content, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    // 检测版本更新
    public static void requestNewVersion(RequestCallback<Version> callback) {
        // VersionManager.getParams() supplies the whole query. This method adds nothing, so any
        // field the version check needs must already be in that map.
        Map<String, Object> params = VersionManager.getParams();
        BaseRequest.get(HttpConst.ADDRESS_VERSION, params, new FastJsonResultParse<>(Version.class), callback);
    }

    // 根据筛选条件请求篮球赛程数据
    public static void requestBBAttention(String ids, int type, String date, RequestCallback<BBResultRes> callback) {
        // The date is logged before the map is built. ids goes in only when StringUtils.isNotNull
        // accepts it, while date is always present, and a null or rejected date is sent as an
        // empty string instead of being omitted.
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(ids)) {
            params.put("ids", ids);
        }
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }
        // BBSelectConst.TO_SELECT is read at call time. When it is set, matchType comes from
        // BBSelectService.getCurrentOptions_others(); otherwise matchType is 0, so changing the
        // flag between two calls changes the query of the second.
        if(BBSelectConst.TO_SELECT){
            params.put("matchType",BBSelectService.getCurrentOptions_others());
        }else{
            params.put("matchType",0);
        }
        // type is passed through, and os is the literal 3 rather than a PlatFormConst value. Both
        // keys are present on every call.
        params.put("type", type);
        params.put("os", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, params, new FastJsonResultParse<>(BBResultRes.class), callback);
    }

    //同请求赛程接口一样的参数
    public static void requestBBProcess(int type, String date, RequestCallback<BBResultRes> callback) {
        // Builds the same query as requestBBAttention against the same ADDRESS_BB_COMP, but never
        // adds ids. The date rule is the same: a null date becomes an empty string.
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            params.put("date", "");
        }
        // Uses the same TO_SELECT switch as requestBBAttention, so both methods follow the shared
        // filter state when it changes.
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
        // Posts an empty string as the body; the notice request carries no parameters at all.
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_NOTICE, "", new FastJsonResultParse<>(Notice.class), callback);
    }



    //聊天室历史消息
    public static void requestChatRoomHistory(int updown, int pageSize, String matchId, RequestCallback<ChatHistoryRes> callback) {
        String content;
        // updown 0 selects the first-page form, in which ChatHistoryReq carries only matchId and
        // pageSize. Any other value, for example 1520, is copied into ChatHistoryReq2's id field
        // next to the same two values. Both branches post to ADDRESS_CHAT_HISTORY.
        if(updown==0){
            ChatHistoryReq history = new ChatHistoryReq();
            // Integer.parseInt throws NumberFormatException for a null, empty, non-numeric or
            // out-of-int-range matchId, so a bad id fails here, before any request is made.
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
        // The chat token is read from ChatSocketUtil.getCurToken() at send time, not passed in, so
        // the message goes out with whatever token the socket side holds at that moment.
        ChatReq chatReq = new ChatReq();
        chatReq.setToken(ChatSocketUtil.getCurToken());
        chatReq.setMatchId(Integer.parseInt(matchId));
        // Integer.parseInt("3") always yields the int 3, the same platform code other beans in
        // this class set directly.
        chatReq.setPlatform(Integer.parseInt("3"));
        chatReq.setContent(content);
        // The channel is the only sport-specific field: true gives "fb_chat_room" and false gives
        // "bb_chat_room". matchId goes through the same parseInt as above and fails the same way
        // on non-numeric input.
        if (isFootball) {
            chatReq.setChannel("fb_chat_room");
        } else {
            chatReq.setChannel("bb_chat_room");
        }

        String reqContent = JSONObject.toJSONString(chatReq);
        BaseRequest.postContent(HttpConst.ADDRESS_CHAT_MSG, reqContent, new FastJsonResultParse<>(ChatContent.class), callback);
    }

    public static void requestChatRoomWelcome(boolean isFootball, String content, String matchId, RequestCallback<String> callback) {
        // Builds the same ChatReq as requestChatRoomSendMsg, with the current token, platform 3
        // and the same channel choice. It posts to ADDRESS_CHAT_WELCOME instead and has the reply
        // parsed into a String.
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


    public static void requestInfoDetailRecommendList(InfoDetailRes bean, int informId, RequestCallback<ImfoRes> callback) {
        // Reads author and columnNo from the detail already loaded, so bean and bean.getData()
        // must be non-null. Calling this before the detail has arrived throws a
        // NullPointerException.
        InfoDetailRecommendReq req = new InfoDetailRecommendReq();
        req.setAuthor(bean.getData().getAuthor());
        req.setColumnNo(bean.getData().getColumnNo());
        req.setPlatform(3);
        req.setCurrentId(informId);
        // Paging is fixed at page 1 with size 3, so at most the first three related items are
        // requested. informId is sent as currentId, alongside platform 3.
        InfoDetailRecommendReq.PageParamBean pageParam = new InfoDetailRecommendReq.PageParamBean();
        pageParam.setPageNum(1);
        pageParam.setPageSize(3);
        req.setPageParam(pageParam);


        String content = JSONObject.toJSONString(req);

        BaseRequest.postContent(HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND, content, new FastJsonResultParse<>(ImfoRes.class), callback);
    }

    //足球指数赔率
    public static void requestFbZhi_OUP(String id, RequestCallback<IndexNumRes> callback) {
        // A raw Map with type fixed at 1, and the id appended as a path segment: id "88" gives
        // ADDRESS_FOOTBALL_DATA_PRECOMP + "/88". requestFbDetailZhi, requestPreZhi and
        // requestPreIndex use the same address and differ only in query values and parse target.
        Map params = new HashMap();
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + id, params, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    //足球指数欧亚盘详情
    public static void requestFbZhi_OUP_detail(String entId, int type, RequestCallback<IndexNumHistoryRes> callback) {
        // The argument named type is sent as companyId, while the query key type is fixed at 1.
        // requestFbDetailZhiChild hits the same address and lets the caller set both values.
        Map params = new HashMap();
        params.put("companyId", type);
        params.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY + "/" + entId, params, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    //获取用户信息
    public static void requestUser(RequestCallback<UserRes> callback) {
        // Sends platform and channelId with the user request. requestUserInfo calls the same
        // ADDRESS_USER with null parameters and the same UserRes parser.
        Map<String, Object> params = new HashMap<>();
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        params.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_USER, params, new FastJsonResultParse<>(UserRes.class), callback);
    }

    public static void requestFbZhiData(String matchId, int type, RequestCallback<LiveImdlRes> callback) {
        // The argument named type is sent as companyId, and matchId becomes a path segment, for
        // example "/" + "123".
        Map params = new HashMap();
        params.put("companyId", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + matchId, params, new FastJsonResultParse<>(LiveImdlRes.class), callback);
    }


    public static void requestFbZhiReFresh(String matchId, int type, RequestCallback<RefreshImdlIndex> callback) {
        // Same parameter shape as requestFbZhiData but against the refresh address, parsed as
        // RefreshImdlIndex. refreshFootballIndex is the long-id variant whose parser is given the
        // path "data".
        Map params = new HashMap();
        params.put("companyId", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + matchId,
                params, new FastJsonResultParse<>(RefreshImdlIndex.class), callback);
    }

    public static void requestRadioData(String matchId, RequestCallback<RadioDatailRes> callback) {
        // The map stays empty, so the matchId path segment is the only input.
        // requestFootballEventLive and getTextLiveData reach the same address with other parse
        // targets.
        Map params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, params, new FastJsonResultParse<>(RadioDatailRes.class), callback);
    }


    public static void requestLineup(long matchId, RequestCallback<LineupRes> callback) {
        // matchId goes as a query parameter here, unlike the many football detail calls that
        // append it to the path.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_LINEUP, params, new FastJsonResultParse<>(LineupRes.class), callback);
    }

    public static void requestMatchDetail(String hostUrl, String entId, RequestCallback<String> callback) {
        // The caller supplies the base address, so this can reach any detail endpoint that takes
        // an id path segment. platform is added as a query value and the reply is parsed into a
        // String.
        Map params = new HashMap();
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(hostUrl + "/" + entId, params, new FastJsonResultParse<>(String.class), callback);
    }

    public static void requestBBSituationZhiDetail(int empId, String matchId, int typeCode, RequestCallback<BBImdlLiveHistoryRes> callback) {
        // empId is sent as companyId and typeCode as type. requestBBScoreZhiOuPeiDetail sends the
        // same three keys to the same address but parses BBIndexNumHistoryRes instead.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", empId);
        params.put("type", typeCode);
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, params, new FastJsonResultParse<>(BBImdlLiveHistoryRes.class), callback);
    }

    public static void requestInfoAttention(int follow, int informId, RequestCallback<ResTrue> callback) {
        // follow is forwarded as given, and the bean adds platform 3 before fastjson serializes
        // it. requestCommunityFollow uses the same follow-plus-platform shape for circles.
        AuthorAttentionReq req = new AuthorAttentionReq();
        req.setFollow(follow);
        req.setInformId(informId);
        req.setPlatform(3);
        String content = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_ATTENTION, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    //篮球数据
    public static void requestBBDataHistory(int focusTeam, String matchId, boolean needTeamId, boolean needEvent, int round, BBDTMain bean, RequestCallback<BBHistoryRes> callback) {

        // bean is dereferenced only inside the needEvent branch. With needEvent false it may be
        // null; with needEvent true, bean.getData().getEvent() must all be non-null or a
        // NullPointerException follows.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // byTeam is sent as the constant 1 only when needTeamId is true; otherwise the key is
        // absent instead of being sent as 0.
        if (needTeamId) {
            params.put("byTeam", 1);
        }
        // byEvent carries the event id taken from the loaded match, not a team id, so the filter
        // follows the match's own event.
        if (needEvent) {
            params.put("byEvent", bean.getData().getEvent().getEventId());
        }
        // focusTeam is sent as type and round as count. requestBasketHistoryEngagement and
        // requestBasketballRecentlyEngagement call the same address with type fixed at 1 and 2.
        params.put("type", focusTeam);
        params.put("count", round);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, params, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    //交锋记录积分排名
    public static void requestBBPointRank(String matchId, RequestCallback<BBPointRankRes> callback) {
        // platform is a query value, while matchId is appended as a path segment.
        Map params = new HashMap();
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_POINT_RANK + "/" + matchId, params, new FastJsonResultParse<>(BBPointRankRes.class), callback);
    }

    public static void requestBBSituationTextLive(String matchId, RequestCallback<BBTextLive> callback) {
        // The raw HashMap stays empty. requestBasketTextLive reaches the same address with a long
        // id and null parameters instead of an empty map.
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, params, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    public static void requestBBSituationStatistics(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        // Same address and parse class as requestPlayerList and requestBBStatisticsPlayer; only
        // the parameter argument and the id type differ.
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, params, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    //足球主客场 或 近期战绩
    public static void requestDataFbHistory(int teamType, boolean hasLine, boolean hasLeague, int round, DTMain bean, RequestCallback<HistoryRes> callback) {

        // bean and bean.getData() are dereferenced unconditionally for matchId, so bean can never
        // be null here. leagueId is read from it only when hasLeague is true.
        Map<String, Object> params = new HashMap<>();
        params.put("count", round);
        params.put("matchId", bean.getData().getId());

        // theSame goes out as 1 only when hasLine is true; otherwise no theSame key is sent at
        // all.
        if (hasLine) {
            params.put("theSame", 1);
        }
        // leagueId comes from the loaded match data, not from a caller argument, so the league
        // filter always matches this match's own league.
        if (hasLeague) {
            params.put("leagueId", bean.getData().getLeagueId());
        }
        // teamType becomes type. requestFootballHistoryEngagement and
        // requestFootballRecentlyEngagement post the same keys to this address with type fixed at
        // 1 and 2.
        params.put("type", teamType);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, new FastJsonResultParse<>(HistoryRes.class), callback);
    }

    public static void requestBBSituationZhi(int status, int empId, String entId, RequestCallback<BBImdlIndexNum> callback) {

        // empId becomes companyId and entId becomes matchId, while the query type is fixed at 4
        // regardless of the match.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", empId);
        params.put("matchId", entId);
        params.put("type", 4);
//比赛状态为2到9时传hasRun=1
        if (status == 2 || status == 3 || status == 4 || status == 5 || status == 6 || status == 7 || status == 8 || status == 9) {
            // For status 5, hasRun=1 is added; for status 1 or 10 the key is left out.
            // requestIndexInfo applies the same rule as a range check on its type argument.
            params.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, params, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);
    }

    public static void requestFbOuP(int type, int companyId, String matchId, RequestCallback<LiveDetail> callback) {
        // companyId and type go in the query, and matchId in the path; the reply is parsed as
        // LiveDetail.
        Map params = new HashMap();
        params.put("companyId", companyId);
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + matchId, params, new FastJsonResultParse<>(LiveDetail.class), callback);
    }

    public static void requestScoreInfo(String entId, RequestCallback<ScoreInfoRes> callback) {
        // The argument entId is sent under the query key matchId.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", entId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_FB, params, new FastJsonResultParse<>(ScoreInfoRes.class), callback);
    }


    public static void requestInjureInfo(String matchId, RequestCallback<InjuryRes> callback) {
        // matchId is a query value here, so the injury request has no path segment.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, params, new FastJsonResultParse<>(InjuryRes.class), callback);
    }


    //足球积分分类信息列表
    public static void requestDataFbCompetition(String matchId, RequestCallback<DataCompRes> callback) {
        // The raw HashMap stays empty and matchId is a path segment. requestFootballSchedule uses
        // the same address with a long id and a parser given the path "data".
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, params, new FastJsonResultParse<>(DataCompRes.class), callback);
    }

    //赛事id
    public static void requestDataFbPoint(String matchId, DTMain bean, RequestCallback<PointsRes> callback) {
        // round is read from bean.getData(), so the match data must already be loaded.
        // requestPoints takes round directly and avoids the bean.
        Map<String, Object> params = new HashMap<>();
        params.put("round", bean.getData().getRound());
        params.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, new FastJsonResultParse<>(PointsRes.class), callback);
    }

    public static void requestPreZhi(String matchId, RequestCallback<PreCompRes> callback) {
        // companyId comes from SettingConst.ODDS_COMPANY_BET, read at call time, so a change to
        // that setting applies to the next call.
        Map params = new HashMap();
        params.put("companyId", SettingConst.ODDS_COMPANY_BET);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params, new FastJsonResultParse<>(PreCompRes.class), callback);
    }

    public static void requestInfoDetail(int informId, RequestCallback<InfoDetailRes> callback) {
        // informId is appended to the path, and the empty map adds no query values.
        HashMap params = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/" + informId, params, new FastJsonResultParse<>(InfoDetailRes.class), callback);
    }

    /**
     * The caller builds the whole query map; this method fixes only the address and the ResultsRes
     * parse class.
     */
    public static void requestScoreResult_fb(Map<String, Object> params, RequestCallback<ResultsRes> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, params, new FastJsonResultParse<>(ResultsRes.class), callback);
    }

    public static void requestScoreImdl_fb(String url, RequestCallback<ImdlRes> callback) {
        // The full URL comes from the caller, so any query values must already be in it. An empty
        // map is passed for parameters.
        BaseRequest.get(url, new HashMap<>(), new FastJsonResultParse<>(ImdlRes.class), callback);
    }


    ///热门赛事-最顶部
    public static void requestHotList(RequestCallback<HotTitleRes> callback) {
        // Same ADDRESS_HOT_TITLE as requestFootBallDataTabs and the football branch of
        // requestDataTabs, parsed here as HotTitleRes.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, params, new FastJsonResultParse<>(HotTitleRes.class), callback);
    }

    //资讯中心跑马灯、活动
    public static void requestInfoRolling(RequestCallback<InfoActivityRes> callback) {
        // No parameters; the rolling banner and activity list are parsed as InfoActivityRes.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_INFO_ROLLING, params, new FastJsonResultParse<>(InfoActivityRes.class), callback);
    }

    //群权限申请——提交审核信息申请
    public static void requestGroupCreateAuditApply(String content, RequestCallback<ResTrue> callback) {
        // content is posted unchanged, so the caller must serialize the application itself before
        // calling.
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY, content, new FastJsonResultParse<>(ResTrue.class), callback);
    }


    //群权限申请——请求群权限信息
    public static void requestGroupCreatePermission(RequestCallback<ResInt> callback) {
        // No parameters; the permission state is parsed as ResInt.
        HashMap<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION, params, new FastJsonResultParse<>(ResInt.class), callback);
    }

    ///热门赛事-获取右边列表热门
    public static void requestHotChildList(boolean infoHot, int curPosition, HotTitleRes.DataBean curDataBean, RequestCallback<HotCompRes> callback) {
        // When infoHot is true, the all-matches address is used with an empty query and
        // curDataBean is never read, so it may be null. Otherwise curDataBean must be non-null.
        Map<String, Object> params = new HashMap<>();
        String url;
        // The branch picks both the address and the query: ADDRESS_HOT_COMP_ALL takes no keys,
        // while ADDRESS_HOT_COMP takes leagueId, sportId and an optional round.
        if (infoHot)
            url = HttpConst.ADDRESS_HOT_COMP_ALL;
        else {
            url = HttpConst.ADDRESS_HOT_COMP;
            params.put("leagueId", curDataBean.getLeagueId());
            // Position 0 omits round. For example curPosition 3 sends round=3, while 0 sends no
            // round key.
            if (curPosition != 0) {
                params.put("round", curPosition);
            }
            params.put("sportId", curDataBean.getSportId());
        }
        BaseRequest.get(url, params, new FastJsonResultParse<>(HotCompRes.class), callback);
    }



    /*
     * 网络请求汇总
     */
    public static void requestImdlList_bb(String url, Map<String, Object> map, RequestCallback<BBImdlRes> callback){
//        通过get方式请求数据

        BaseRequest.get(url,map,new FastJsonResultParse<>(BBImdlRes.class),callback);
    }

    /**
     * columnIds goes unchanged to the unsubscribed-channel address. requestSubscribeInfo fetches
     * the subscribed side using the device id instead.
     */
    public static void requestChannelList(String columnIds, RequestCallback<ChannelRes> callback){
//        通过get方式请求数据

        Map<String,Object> map = new HashMap<>();
        map.put("columnIds",columnIds);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, map, new FastJsonResultParse<>(ChannelRes
                .class), callback);
    }

    /**
     * commentId travels twice, as a path segment and as a query value. page and pageSize are
     * forwarded without bounds checks.
     */
    public static void requestInfoCommentDetailList(int commentId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String,Object>();
        map.put("commentId", commentId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST+"/"+commentId, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    /**
     * Same shape as requestInfoCommentDetailList, with commentId in both path and query, pointed
     * at the community comment detail address.
     */
    public static void requestCommunityCommentDetailList(int commentId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String,Object>();
        map.put("commentId", commentId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST+"/"+commentId, map, new
                FastJsonResultParse
                <>(CommunityReplyRes
                .class), callback);
    }

    /**
     * parentId 0 skips setParentId, so the bean keeps whatever CommunityReplyReq starts with. Any
     * non-zero value, for example 412, is set on the bean.
     */
    public static void requestInfoReply(int parentId, int postId, String content, RequestCallback<ResTrue> callback){
        CommunityReplyReq req = new CommunityReplyReq();
        // Only parentId is conditional; postId and content are always set before fastjson
        // serializes the bean.
        if(parentId!=0){
            req.setParentId(parentId);
        }
        req.setPostId(postId);
        req.setContent(content);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_COMMENT_REPLY, req1, new FastJsonResultParse<>(
                ResTrue.class), callback);

    }

    /**
     * Identical to requestInfoReply, including the parentId 0 rule, except that it posts to the
     * community reply address.
     */
    public static void requestCommunityReply(int parentId, int postId, String content, RequestCallback<ResTrue> callback){
        CommunityReplyReq req = new CommunityReplyReq();
        if(parentId!=0){
            req.setParentId(parentId);
        }
        req.setPostId(postId);
        req.setContent(content);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_COMMENT_REPLY, req1, new FastJsonResultParse
                <>(
                ResTrue.class), callback);

    }

    /**
     * The caller builds the query map; this method fixes the football competition-select address
     * and the CompRes parser.
     */
    public static void requestSelectList(Map<String, Object> map, RequestCallback<CompRes> callback){
//        通过get方式请求数据
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, map, new FastJsonResultParse<>(CompRes
                .class), callback);
    }

    /**
     * Basketball counterpart of requestSelectList: the same CompRes parser, with the basketball
     * select address.
     */
    public static void requestSelectList_bb(Map<String, Object> map, RequestCallback<CompRes> callback){
        //        通过get方式请求数据

        BaseRequest.get(HttpConst.ADDRESS_BB_SELECT, map, new FastJsonResultParse<>(CompRes.class), callback);

    }

    /**
     * postId, page and pageSize are always sent. requestCommunityCommentList differs only in its
     * address.
     */
    public static void requestInfoCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIST, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    /**
     * Same three keys as requestInfoCommentList, sent to the community comment list address.
     */
    public static void requestCommunityCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_LIST, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    /**
     * circleId is appended to the path, and the query map is empty.
     */
    public static void requestCommunityCircleDetail(int circleId, RequestCallback<CircleRes> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_CIRCLE_DETAIL+"/"+circleId, map, new FastJsonResultParse<>(CircleRes
                .class), callback);
    }

    /**
     * postId is appended to the path, and the query map is empty.
     */
    public static void requestCommunityPostDetail(int postId, RequestCallback<PostDetailRes> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_POST_DETAIL+"/"+postId, map, new FastJsonResultParse<>(PostDetailRes
                .class), callback);
    }

    /**
     * Hands the Map itself to postContent instead of a JSON string, unlike the calls that
     * serialize with JSONObject.toJSONString first.
     */
    public static void requestMyCommunityList(int page, int pageSize, RequestCallback<PostListRes> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_LIST_MY, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

    /**
     * follow is forwarded as given, and platform is fixed at 3 before the bean is serialized.
     */
    public static void requestCommunityFollow(int circleId, int follow, RequestCallback<ResTrue> callback){
        CommunityFollowReq req = new CommunityFollowReq();
        req.setCircleId(circleId);
        req.setFollow(follow);
        req.setPlatform(3);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_FOLLOW, req1, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * reason, actionType and postId are forwarded as given into the report bean, which is
     * serialized and posted.
     */
    public static void requestCommunityReport(int reason, int actionType, int postId, RequestCallback<ResTrue> callback){
        CommunityReportReq req = new CommunityReportReq();
        req.setPostId(postId);
        req.setActionType(actionType);
        req.setReason(reason);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_REPORT,req1,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    /**
     * Passes null as the parameter map, so commentId travels only in the path.
     * requestCommunityLikeComment passes an empty HashMap instead.
     */
    public static void requestInfoLikeComment(int commentId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST+"/"+commentId, null, new
                FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    /**
     * commentId is appended to the path with an empty query map, using GET like
     * requestInfoLikeComment.
     */
    public static void requestCommunityLikeComment(int commentId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_COMMENT+"/"+commentId, map, new FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    /**
     * The request bean always carries the post id; userId is optional.
     */
    public static void requestInfoLikePost(int id, RequestCallback<ResTrue> callback){
        InfoLikeReq req = new InfoLikeReq();
        req.setId(id);
        // userId is attached only when LoginService holds a user with data. When logged out, the
        // like is still posted without userId, and a present id is converted with String.valueOf
        // so it is sent as a string.
        if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null){
            req.setUserId(String.valueOf(LoginService.getUser().getData().getId()));
        }

        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIKE_POST, JSON.toJSONString(req), new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * Same address as requestFbZhi_OUP_detail, but the caller controls both companyId and type.
     */
    public static void requestFbDetailZhiChild(int type,int companyId,String matchId, RequestCallback<IndexNumHistoryRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String, Object>();
        map.put("companyId", companyId);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY+"/"+matchId, map, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    /**
     * type is forwarded, unlike requestBBSituationZhi, which fixes type at 4 and adds companyId
     * and hasRun. Both use ADDRESS_BB_DETAIL_ZHI.
     */
    public static void requestBBScoreZhi(int type,String matchId, RequestCallback<BBIndexNum> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, new FastJsonResultParse<>(BBIndexNum.class), callback);
    }

    /**
     * matchId, companyId and type go to the basketball index history address, the same keys
     * requestBBSituationZhiDetail sends.
     */
    public static void requestBBScoreZhiOuPeiDetail(int type, int companyId, String matchId, RequestCallback<BBIndexNumHistoryRes>callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("companyId", companyId);
        map.put("type",type);

        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, map, new FastJsonResultParse<>(BBIndexNumHistoryRes.class), callback);
    }

    /**
     * Same as requestFbZhi_OUP, except that type is chosen by the caller instead of fixed at 1.
     */
    public static void requestFbDetailZhi(int type, String matchId, RequestCallback<IndexNumRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String, Object>();
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, map, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    /**
     * postId is appended to the path with an empty query map, using GET.
     */
    public static void requestCommunityLikePost(int postId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST+"/"+postId, map, new FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    /**
     * Deletion is requested with BaseRequest.get and null parameters. The parser is given the path
     * "data", and the callback is typed to Boolean.
     */
    public static void deleteComment(int commentId, RequestCallback<Boolean> callback){
//        通过get方式请求数据
        BaseRequest.get(HttpConst.ADDRESS_DELETE_COMMENT+"/"+commentId, null, new
                FastJsonResultParse<>(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * Short form of the post list query with no time window or match filter.
     */
    public static void requestPostList(int page, int pageSize, boolean isChosen, boolean isFollow, int circleId,
                                       RequestCallback<PostListRes> callback){
        Map<String,Object> map = new HashMap<>();
        // Integer.parseInt on AppUtil.getChannelId() throws NumberFormatException if the channel
        // id is not numeric, before anything is sent.
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        // circleId 0 means no circle and omits the key. Any other value, for example 17, is sent.
        if(circleId!=0){
            map.put("circleId", circleId);
        }
        // isChosen and isFollow become 1 or 0, and order is always 0. The map is handed to
        // postContent unserialized.
        map.put("isChosen",isChosen?1:0);
        map.put("isFollow", isFollow?1:0);
        map.put("order",0);
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

    /**
     * Extends the short form with lastVisitTime, maxTs, matchType and matchId, and uses the same
     * channel-id parsing and circleId 0 rule.
     */
    public static void requestPostList(int page, int pageSize, long lastVisitTime, long maxTs, boolean isChosen,
                                       boolean isFollow, int circleId, int matchType, int matchId,
                                       RequestCallback<PostListRes> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        if(circleId!=0){
            map.put("circleId", circleId);
        }
        map.put("isChosen",isChosen?1:0);
        map.put("isFollow", isFollow?1:0);
        // lastVisitTime goes out only on the first page: page 1 with lastVisitTime 1700 sends it,
        // page 2 with the same value does not, and 0 is never sent.
        if(page==1&&lastVisitTime!=0){
            map.put("lastVisitTime", lastVisitTime);
        }
        // maxTs 0 is omitted; any other value is sent as given on every page.
        if(maxTs!= 0){
            map.put("maxTs", maxTs);
        }
        map.put("order",0);
        map.put("page",page);
        map.put("pageSize",pageSize);
        // matchType and matchId are always sent, even when 0, unlike circleId.
        map.put("matchType",matchType);
        map.put("matchId",matchId);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

    /**
     * Serializes the map to a JSON string itself, unlike requestPostList, which hands over the
     * map. Both post to ADDRESS_POST_LIST_ALL. isChosen and order are ints here and are forwarded
     * unchanged.
     */
    public static void requestCirclePostList(int page, int pageSize, int circleId, int isChosen, int order,
                                             RequestCallback<PostListRes.DataBean> callback){
        Map map = new HashMap<String,Object>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("circleId", circleId);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("order",order);
        map.put("isChosen",isChosen);
        String req1 = JSONObject.toJSONString(map);
        // The parser is given the path "data", and the callback is typed to PostListRes.DataBean
        // instead of PostListRes.
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, req1,  new FastJsonResultParse<>(
                PostListRes.DataBean.class, new String[]{"data"}), callback);


    }

    /**
     * GET with channelId parsed to int, so a non-numeric channel id throws before sending. The
     * parser is given the path "data".
     */
    public static void requestMyPostList(int page, int pageSize, RequestCallback<PostListRes.DataBean> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_POST_LIST_MINE,map,new FastJsonResultParse<>(
                PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    /**
     * Same channelId parsing as requestMyPostList; the comments are parsed whole as
     * CommunityReplyRes.
     */
    public static void requestMyComment(int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMENT_LIST_MINE,map,new FastJsonResultParse<>(
                CommunityReplyRes.class), callback);
    }

    /**
     * No parameters; all circles are parsed as CommunityAllRes.
     */
    public static void requestCommunityAllList(RequestCallback<CommunityAllRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, map, new FastJsonResultParse<>(CommunityAllRes
                .class), callback);
    }

    /**
     * No parameters; hot circles are parsed as HotCircleRes.
     */
    public static void requestHotCircleList(RequestCallback<HotCircleRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_HOT_CIRCLE, map, new FastJsonResultParse
                <>(HotCircleRes
                .class), callback);
    }

    /**
     * channelId is parsed to int and isLive is forwarded. circleId 0 omits the key, as in
     * requestPostList.
     */
    public static void requestPost(String content, int circleId, int isLive, RequestCallback<ResTrue> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("content",content);
        map.put("isLive",isLive);
        if(circleId!=0){
            map.put("circleId",circleId);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_POST,map,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    /**
     * Image paths go to BaseRequest.postImages with an empty file key. uploadImage passes a
     * caller-chosen key to the same method.
     */
    public static void postImages(List<String> imagePaths, UploadCallback<PostImagesRes> callback){
        BaseRequest.postImages(HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES,imagePaths,"",
                new FastJsonResultParse<>(PostImagesRes.class),callback);
    }

    /**
     * channelId and matchId stay strings here, while requestAddTvAddress parses both to int.
     */
    public static void requestTvList(int sportId, String matchId, RequestCallback<TvEntityRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("matchId",matchId);
        map.put("platform",PlatFormConst.TYPE_ANDROID);
        map.put("sportId",sportId);
        BaseRequest.get(HttpConst.ADDRESS_TV_LIST, map, new FastJsonResultParse<>(TvEntityRes.class), callback);
    }

    public static void requestAddTvAddress(int sportId, String matchId, String tvName, String tvUrl, RequestCallback<ResTrue>
            callback){
        // Both the channel id and matchId are parsed with Integer.parseInt, so either one being
        // non-numeric throws NumberFormatException before posting.
        AddTvAddressReq req = new AddTvAddressReq();
        req.setSportId(sportId);
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        // A matchId such as "123" becomes the int 123, while "12a" or an empty string fails.
        req.setMatchId(Integer.parseInt(matchId));
        req.setPlatform(3);
        req.setTvName(tvName);
        req.setTvUrl(tvUrl);
        String req1 = JSONObject.toJSONString(req);
        // Posts to ADDRESS_TV_LIST, the same address requestTvList reads with GET, so the HTTP
        // method alone separates adding from listing.
        BaseRequest.postContent(HttpConst.ADDRESS_TV_LIST, req1, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * matchId and playerId are both always sent as query values.
     */
    public static void requestPlayerData(String matchId, int playerId,RequestCallback<PlayerDataRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId",matchId);
        map.put("playerId",playerId);
        BaseRequest.get(HttpConst.ADDRESS_PLAYER_DATA, map, new FastJsonResultParse<>(PlayerDataRes.class), callback);
    }

    /**
     * No parameters; the selectable data list is parsed as DataSelectRes.
     */
    public static void requestDataSelectList(RequestCallback<DataSelectRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_DATA_SELECT, map, new FastJsonResultParse<>(DataSelectRes.class), callback);
    }

    /**
     * isFootball picks the football or basketball years address, and the query holds only
     * leagueId.
     */
    public static void requestYears(boolean isFootball, int leagueId, RequestCallback<YearsRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("leagueId", leagueId);
        BaseRequest.get(isFootball?HttpConst.ADDRESS_DATA_YEARS:HttpConst.ADDRESS_BASKET_DATA_YEARS, map, new FastJsonResultParse<>(YearsRes.class), callback);
    }

    /**
     * The paging bean is serialized to JSON and posted, with pageNum and pageSize forwarded as
     * given.
     */
    public static void requestGroupRecommend(int pageNum, int pageSize, RequestCallback<GroupRecommendRes> callback){
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        String s = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_RECOMMEND, s, new FastJsonResultParse<>(GroupRecommendRes.class),
                callback);
    }

    /**
     * No parameters; the joined groups are parsed as GroupHasJoinRes.
     */
    public static void requestGroupJoinIn(RequestCallback<GroupHasJoinRes> callback){
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, map, new FastJsonResultParse<>(GroupHasJoinRes.class),
                callback);
    }

    public static void requestProcessDetail_bb(int matchType, String month, int stageId, int leagueId, int seasonId,
                                               RequestCallback<BBDataProcessGroupDetailRes> callback){
//        通过get方式请求数据
        Map<String, Object> map = new HashMap<>();
        // leagueId, seasonId and matchType are always present. Exactly one of stageId or month is
        // added below.
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", matchType);
        // matchType 2 sends stageId and drops month. Any other value, for example 1, sends month
        // and drops stageId.
        if (matchType == 2) {
            map.put("stageId", stageId);
        } else {
            map.put("month", month);
        }

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, map, new FastJsonResultParse<>(BBDataProcessGroupDetailRes.class),
                callback);
    }

    public static void requestProcessDetail_bb_cup(int matchType, String month, int stageId, int leagueId, int seasonId,
                                               RequestCallback<BBDataProcessTitleRes> callback){
//        通过get方式请求数据
        Map<String, Object> map = new HashMap<>();
        // Same keys and address as requestProcessDetail_bb, parsed as BBDataProcessTitleRes
        // instead.
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", matchType);
        // Here matchType 2 or 5 sends stageId, so matchType 5 sends stageId in this method but
        // month in requestProcessDetail_bb.
        if (matchType == 2 || matchType == 5) {
            map.put("stageId", stageId);
        } else {
            map.put("month", month);
        }

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, map, new FastJsonResultParse<>(BBDataProcessTitleRes.class),
                callback);
    }

    public static void requestProcessDetail_league(int stageId,int leagueId,int seasonId,
                                               RequestCallback<DataProcessGroupDetailRes> callback){
//        通过get方式请求数据
        Map<String, Object> map = new HashMap<>();
        // stageId, leagueId and seasonId are all sent, with no zero checks.
        map.put("stageId", stageId);
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);


        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, map, new FastJsonResultParse<>(DataProcessGroupDetailRes.class),
                callback);
    }

    public static void requestFBSchedule(Integer stageId, Integer leagueId, Integer seasonId, Integer round, Integer groupId,
                                         RequestCallback<FBLScheduleResponse> callback){
        // leagueId and seasonId are always put, even when null. The three filters below are each
        // dropped when null or 0.
        Map<String,Object> map = new HashMap<>();
        map.put("leagueId",leagueId);
        map.put("seasonId",seasonId);
        // The null check runs first, so auto-unboxing for != 0 never meets a null Integer. For
        // example stageId null and round 3 sends round only.
        if (stageId!=null&&stageId!=0){
            map.put("stageId",stageId);
        }
        if (round!=null&&round!=0){
            map.put("round",round);
        }
        if (groupId!=null&&groupId!=0){
            map.put("groupId",groupId);
        }

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, map, new FastJsonResultParse<>(FBLScheduleResponse.class),
                callback);
    }

    public static void requestFBScore(Integer type, Integer stageId, Integer leagueId, Integer seasonId, Integer round,
                                         RequestCallback<FBLeagueRankingModel> callback){

        // Unlike requestFBSchedule, a null or 0 stageId or round is sent as an empty string
        // instead of being omitted.
        Map<String,Object> map = new HashMap<>();
        // For example, stageId null and round 7 sends stageId "" and round 7, while type is always
        // forwarded.
        if (stageId!=null&&stageId!=0){
            map.put("stageId",stageId);
        }else{
            map.put("stageId","");
        }
        map.put("leagueId",leagueId);
        map.put("seasonId",seasonId);
        if (round!=null&&round!=0){
            map.put("round",round);
        }else{
            map.put("round","");
        }

        map.put("type",type);

        // The map is posted directly, and the parser is given the path "data".
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE_RANK, map, new FastJsonResultParse<>(FBLeagueRankingModel.class, new String[]{"data"}),
                callback);

    }

    /*
     * 业务层API
     *
     */

    /**
     * 历届杯赛战绩
     *
     */
    public static void requestFBCupScore(Integer leagueId,Integer seasonId, Integer pageSize, RequestCallback<FBCupScoreResponse> callback) {
        // Only leagueId and seasonId go into the query. The parser is given the single path "data"
        // as a plain string argument.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP_RANK, param, new FastJsonResultParse<>(FBCupScoreResponse.class, "data"), callback);
    }


    /**
     * 赛季主客盘
     */
    public static void requestSeasonHandicap(Integer seasonId, Integer statsType, Integer status, RequestCallback<FBLeagueDataResponse> callback) {
        // The argument named status is sent under the key type, next to statsType.
        Map<String, Object> param = new HashMap<>();
        param.put("seasonId", seasonId);
        param.put("statsType", statsType);
        param.put("type", status);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_HANDICAP, param, new FastJsonResultParse<>(FBLeagueDataResponse.class, "data"), callback);
    }

    /**
     * 赛季主客进球
     */
    public static void requestSeasonGoal(Integer seasonId, Integer statusType, RequestCallback<FBLeagueDataResponse> callback) {
        // statusType is sent under the key type, together with seasonId.
        Map<String, Object> param = new HashMap<>();
        param.put("seasonId", seasonId);
        param.put("type", statusType);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_goal, param, new FastJsonResultParse<>(FBLeagueDataResponse.class, "data"), callback);
    }

    /**
     * 数据流程信息
     *
     */
    public static void requestProcessDetail_out(int enumType, int stageId, int leagueId, int seasonId, RequestCallback<DataProcessOutRes> callback) {
        // Sends stageId, leagueId and seasonId to the knockout process address, parsed as
        // DataProcessOutRes.
        Map<String, Object> param = new HashMap<>();
        param.put("stageId", stageId);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, param, new FastJsonResultParse<>(DataProcessOutRes.class), callback);
    }

    /**
     * 获取足球淘汰赛详情
     *
     */
    public static void requestFBCupSchedule(int stageId, int leagueId, int seasonId, RequestCallback<FBLCupScheduleResponse> callback) {
        // Same address and keys as requestProcessDetail_out, parsed as FBLCupScheduleResponse
        // instead.
        Map<String, Object> param = new HashMap<>();
        param.put("stageId", stageId);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, param, new FastJsonResultParse<>(FBLCupScheduleResponse.class), callback);
    }

    /**
     * 球队排名
     *
     */
    public static void requestBestTeam(int leagueId, int seasonId, int type, RequestCallback<FBBestTeamDataResponse> callback) {
        // The football team ranking uses the key teamStateType, while the player and basketball
        // ranking calls below use stateType.
        Map<String, Object> param = new HashMap<>();
        param.put("teamStateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_SORTED, param, new FastJsonResultParse<>(FBBestTeamDataResponse.class), callback);
    }
    /**
     * 球员排名
     *
     */
    public static void requestBestPlayer(int leagueId, int seasonId, int type, RequestCallback<FBBestPlayerDataResponse> callback) {
        // Posts the map with stateType, and the parser is given the path "data".
        Map<String, Object> param = new HashMap<>();
        param.put("stateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_PLAYER_SORTED, param, new FastJsonResultParse<>(FBBestPlayerDataResponse.class, "data"), callback);
    }
    /**
     * 篮球球队排名
     *
     */
    public static void requestBBBestTeam(int leagueId, int seasonId, int type, RequestCallback<BBBestDataResponse> callback) {
        // Basketball team ranking with stateType. It shares the BBBestDataResponse parse class
        // with requestBBBestPlayer.
        Map<String, Object> param = new HashMap<>();
        param.put("stateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_SORTED, param, new FastJsonResultParse<>(BBBestDataResponse.class), callback);
    }
    /**
     * 篮球球员排名
     *
     */
    public static void requestBBBestPlayer(int leagueId, int seasonId, int type, RequestCallback<BBBestDataResponse> callback) {
        // Same keys and parse class as requestBBBestTeam, against the basketball player ranking
        // address.
        Map<String, Object> param = new HashMap<>();
        param.put("stateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_PLAYER_SORTED, param, new FastJsonResultParse<>(BBBestDataResponse.class), callback);
    }

    /**
     * 篮球数据分组
     *
     */
    public static void requestProcessGroupData_bb(int leagueId, int seasonId, RequestCallback<BBDataProcessGroupRes> callback) {
        // leagueId and seasonId are both sent, with no zero checks.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP_BB, param, new FastJsonResultParse<>(BBDataProcessGroupRes.class), callback);
    }

    /**
     * 足球分组
     *
     */
    public static void requestProcessGroupData(int showType, int leagueId, int seasonId, RequestCallback<DataProcessGroupRes> callback) {
        // showType is sent under the key flag.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        // seasonId 0 is left out, while leagueId is always sent.
        if (seasonId != 0) {
            param.put("seasonId", seasonId);
        }
        param.put("flag", showType);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP, param, new FastJsonResultParse<>(DataProcessGroupRes.class), callback);
    }

    /**
     * 篮球赛程
     *
     */
    public static void requestBBSchedule(Integer leagueId, Integer type, Integer seasonId, String month, Integer stageId, RequestCallback<BBScheduleResponse> callback) {
        // leagueId, seasonId and type (as matchType) are always put, even when null.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("matchType", type);
        // TextUtils.isEmpty is true for both null and "", so either drops month. stageId is
        // dropped when null or 0.
        if (!TextUtils.isEmpty(month)) {
            param.put("month", month);
        }
        if (stageId != null && stageId != 0)
            param.put("stageId", stageId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_MATCH_URL, param, new FastJsonResultParse<>(BBScheduleResponse.class, "data"), callback);
    }

    /**
     * 篮球比赛阶段
     *
     */
    public static void requestBBScheduleStage(Integer leagueId, Integer seasonId, RequestCallback<BBScheduleHeaderModel> callback) {
        // leagueId and seasonId are sent, and the parser is given the path "data".
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);

        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_STAGE_URL, param, new FastJsonResultParse<>(BBScheduleHeaderModel.class, "data"), callback);
    }

    /**
     * 篮球赛事排名
     *
     */
    public static void requestBBSortedData(Integer leagueId, Integer seasonId, RequestCallback<ResString> callback) {
        // The ranking reply is parsed as ResString, so the caller receives it in that wrapper.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_RANK_URL, param, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取球队数据
     *
     */
    public static void requestTeam(int leagueId, int seasonId, int type, RequestCallback<FootballTeamRes> callback) {
        // TeamReq stores type as teamStateType and is serialized to JSON. requestBasketTeam posts
        // a map with stateType instead.
        TeamReq req = new TeamReq();
        req.setLeagueId(leagueId);
        req.setTeamStateType(type);
        req.setSeasonId(seasonId);
        String json = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_TEAM, json, new FastJsonResultParse<>(FootballTeamRes.class), callback);
    }

    /**
     * 获取篮球球队数据
     *
     */
    public static void requestBasketTeam(int leagueId, int seasonId, int type, RequestCallback<BasketballTeamRes> callback) {
        // The basketball team map is posted directly with stateType.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("stateType", type);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_TEAM_BASKET, param, new FastJsonResultParse<>(BasketballTeamRes.class), callback);
    }

    /**
     * 获取足球球员数据
     *
     */
    public static void requestPlayer(int leagueId, int seasonId, int type, RequestCallback<PLayerRes> callback) {
        // The football player map is posted directly with stateType.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("stateType", type);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_PLAYER, param, new FastJsonResultParse<>(PLayerRes.class), callback);
    }

    /**
     * 获取分节
     *
     */
    public static void requestStage_bb(BasketBallDataTab tab, int seasonId, RequestCallback<BBStageRes> callback) {
        Map<String, Object> param = new HashMap<>();
        // tab must not be null; leagueId comes from the tab, seasonId from the argument, so it may
        // differ from the tab's current season.
        param.put("leagueId", tab.getLeagueId());
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_STAGE_BB, param, new FastJsonResultParse<>(BBStageRes.class), callback);
    }
    /**
     * 获取联赛
     *
     */
    public static void requestLeague_bb(BasketBallDataTab tab,int seasonId,int stageId,RequestCallback<BBLeagueRes> callback) {
        // tab must be non-null, and leagueId comes from it.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", tab.getLeagueId());
        param.put("seasonId", seasonId);
        // tab.getType() picks the extra key: 1 adds scope 5 and ignores stageId, 2 adds the given
        // stageId, and any other type adds neither.
        if (tab.getType() == 1) {
            param.put("scope",5);
        } else if (tab.getType() == 2) {
            param.put("stageId", stageId);
        }
        BaseRequest.get(HttpConst.ADDRESS_DATA_LEAGUE_BB, param, new FastJsonResultParse<>(BBLeagueRes.class), callback);
    }

    /**
     * 获取篮球球员数据
     *
     */
    public static void requestBasketPlayer(int leagueId, int seasonId, int type, RequestCallback<BasketPlayerRes> callback) {
        // Basketball player map posted directly with stateType.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("stateType", type);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_PLAYER_BASKET, param, new FastJsonResultParse<>(BasketPlayerRes.class), callback);
    }

    /**
     * 获取淘汰赛
     *
     */
    public static void requestCup(int leagueId, int seasonId, RequestCallback<CupRes> callback) {
        // leagueId and seasonId are sent with GET to the cup address.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP, param, new FastJsonResultParse<>(CupRes.class), callback);
    }

    /**
     * 获取积分榜
     *
     */
    public static void requestLeague(int leagueId, int seasonId, RequestCallback<IntegralRes> callback) {
        // IntegralReq carries leagueId and seasonId and is serialized to JSON before posting.
        IntegralReq req = new IntegralReq();
        req.setLeagueId(leagueId);
        req.setSeasonId(seasonId);
        String json = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE, json, new FastJsonResultParse<>(IntegralRes.class), callback);
    }

    /**
     * 获取数据Titles
     *
     */
    public static void requestFootBallDataTabs(RequestCallback<FootBallDataTabsResponse> callback) {
        // Same ADDRESS_HOT_TITLE as requestHotList, parsed as FootBallDataTabsResponse.
        HashMap<String, Object> param = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, param, new FastJsonResultParse<>(FootBallDataTabsResponse.class), callback);
    }

    /**
     * 根据球队ID，获取球队基本信息
     */
    public static void requestTeamBasicInfo(Integer leagueId, Integer seasonId, Integer teamId, RequestCallback<TeamBasicResponse> callback) {
        // leagueId, seasonId and teamId are posted as a map, and the parser is given the path
        // "data".
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("teamId", teamId);
        BaseRequest.postContent(HttpConst.ADDRESS_TEAM_BASIC_INFO_URL, param, new FastJsonResultParse<>(TeamBasicResponse.class, "data"), callback);
    }


    /**
     * 根据球队ID，获取球队概况
     */
    public static void requestFBTeamOverviewInfo(Integer teamId, String year, RequestCallback<FBTeamOverviewModel> callback) {
        // year is forwarded as the caller's string without any format check.
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_OVERVIEW_URL, param, new FastJsonResultParse<>(FBTeamOverviewModel.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取转会记录
     */
    public static void requestFBTeamTransferInfo(Integer teamId, Integer transferType, String year, RequestCallback<FBTeamTransferResponse> callback) {
        // year is sent under the key yearStr. type goes out only when transferType is non-null and
        // non-zero.
        Map<String, Object> param = new HashMap<>();
        param.put("yearStr", year);
        param.put("teamId", teamId);
        if (transferType != null && transferType != 0) {
            param.put("type", transferType);
        }
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_URL, param, new FastJsonResultParse<>(FBTeamTransferResponse.class), callback);
    }

    /**
     * 根据球队ID，获取联赛列表
     */
    public static void requestFBTeamLeagueInfo(Integer teamId, String yearStr, RequestCallback<TeamScheduleHeaderResponse> callback) {
        // year and teamId are sent to the team league address.
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LEAGUE_URL, param, new FastJsonResultParse<>(TeamScheduleHeaderResponse.class), callback);
    }

    /**
     * 根据球队ID及联赛ID，获取赛程
     */
    public static void requestFBTeamMatchInfo(Integer teamId, String yearStr, Integer leagueId, RequestCallback<FBLScheduleResponse> callback) {
        // leagueId is dropped when null or 0, for example leagueId 0 lists matches across leagues.
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        if (leagueId != null && leagueId != 0) {
            param.put("leagueId", leagueId);
        }
        param.put("limit", 20);//只查最近20条数据
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_MATCH_URL, param, new FastJsonResultParse<>(FBLScheduleResponse.class), callback);
    }

    /**
     * 根据球队ID及联赛ID，获取阵容
     */
    public static void requestFBTeamLineUpInfo(Integer teamId, String yearStr, Integer leagueId, RequestCallback<FBTeamLineUpResponse> callback) {
        // leagueId is always sent here, even when null, unlike requestFBTeamMatchInfo.
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        param.put("leagueId", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LINE_UP_URL, param, new FastJsonResultParse<>(FBTeamLineUpResponse.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取球队信息
     */
    public static void requestBBTeamInfo(Integer teamId, RequestCallback<BBTeamInfoModel> callback) {
        // teamId is sent, and the parser is given the path "data".
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_INFO_URL, param, new FastJsonResultParse<>(BBTeamInfoModel.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取球队球季数据
     */
    public static void requestBBTeamSurvey(Integer teamId, String seasonIds, RequestCallback<BBTeamSurveyModel> callback) {
        // seasonIds is forwarded as a caller-built string.
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("seasonIds", seasonIds);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_SURVEY_URL, param, new FastJsonResultParse<>(BBTeamSurveyModel.class, "data"), callback);
    }

    /**
     * 根据赛季ID，获取赛程
     */
    public static void requestBBTeamMatchs(Integer teamId, Integer seasonId, RequestCallback<BBTeamScheduleResponse> callback) {
        // The single seasonId is sent under the plural key seasonIds. future is 1 and count is 100
        // on every call.
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("seasonIds", seasonId);
        param.put("future", 1);
        param.put("count", 100);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_MATCHS_URL, param, new FastJsonResultParse<>(BBTeamScheduleResponse.class), callback);
    }

    /**
     * 根据赛季ID，获取阵容
     */
    public static void requestBBTeamPlayer(Integer teamId, Integer seasonId, RequestCallback<BBTeamLineUpResponse> callback) {
        // Here the season goes under the singular key seasonId.
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_PLAYER_URL, param, new FastJsonResultParse<>(BBTeamLineUpResponse.class), callback);
    }

    /**
     * 根据联赛ID、球员ID，获取球员简介
     */
    public static void requestFBPlayerBasicInfo(Integer leagueId, Integer playerId, RequestCallback<FBPlayerBasicResponse> callback) {
        // leagueId and playerId are both always sent.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_BASIC_URL, param, new FastJsonResultParse<>(FBPlayerBasicResponse.class), callback);
    }

    /**
     * 根据球员ID，获取比赛年份列表
     */
    public static void requestFBPlayerMatchYear(Integer playerId, RequestCallback<FBPlayerMatchYearResponse> callback) {
        // Only playerId is sent.
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_YEAR_URL, param, new FastJsonResultParse<>(FBPlayerMatchYearResponse.class), callback);
    }

    /**
     * 根据球员ID，获取转会记录
     */
    public static void requestFBPlayerTransferRecord(Integer playerId, RequestCallback<FBPlayerTransferResponse> callback) {
        // Only playerId is sent.
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_TRANSFER_URL, param, new FastJsonResultParse<>(FBPlayerTransferResponse.class), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取生涯数据
     */
    public static void requestFBPlayerCareerStats(Integer playerId, Integer teamId, String year, Integer pageNum, RequestCallback<FBPlayerCareerStatsResponse> callback) {
        // pageSize is fixed at 10, and the caller chooses pageNum. The map is posted with the
        // parser given the path "data".
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        param.put("teamId", teamId);
        param.put("year", year);
        param.put("pageNum", pageNum);
        param.put("pageSize", 10);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_PLAYER_CAREER_STATS_URL, param, new FastJsonResultParse<>(FBPlayerCareerStatsResponse.class, "data"), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取联赛列表
     */
    public static void requestFBPlayerLeague(Integer playerId, String year, RequestCallback<FBPlayerLeagueResponse> callback) {
        // playerId and year are both always sent.
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        param.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_LEAGUE_URL, param, new FastJsonResultParse<>(FBPlayerLeagueResponse.class), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取比赛数据
     */
    public static void requestFBPlayerMatchStats(Integer playerId, Integer leagueId, String year, RequestCallback<FBPlayerMatchStatsResponse> callback) {
        // limit is fixed at 20, and leagueId is dropped when null or 0.
        Map<String, Object> param = new HashMap<>();
        param.put("limit", 20);//默认20条数据
        if (leagueId != null && leagueId != 0) {
            param.put("leagueId", leagueId);
        }
        param.put("playerId", playerId);
        param.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_MATCH_STATS_URL, param, new FastJsonResultParse<>(FBPlayerMatchStatsResponse.class), callback);
    }

    /**
     *根据球队ID 获取转会记录年份
     */
    public static void requestFBTeamTransferYearInfo(Integer teamId, RequestCallback<FBTeamTransferYearResponse> callback) {
        // Only teamId is sent.
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_YEAR_URL, param, new FastJsonResultParse<>(FBTeamTransferYearResponse.class), callback);
    }

    /**
     * 篮球根据球队ID 获取球员信息
     */
    public static void requestBBPlayerInfo(Integer playerId, Integer teamId, RequestCallback<BBPlayerInfoResponse> callback) {
        // teamId and playerId are sent, and the parser is given the path "data".
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_INFO_URL, param, new FastJsonResultParse<>(BBPlayerInfoResponse.class, "data"), callback);
    }

    /**
     * 篮球根据球员ID及scope 获取生涯数据
     */
    public static void requestBBPlayerCareer(Integer playerId, Integer scope, RequestCallback<BBPlayerCareerResponse> callback) {
        // playerId and scope are forwarded as given.
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        param.put("scope", scope);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_CAREER_URL, param, new FastJsonResultParse<>(BBPlayerCareerResponse.class), callback);
    }


    public static void requestBBPlayerMatch(Integer playerId, Integer seasonId, final RequestCallback<BBPlayerMatchResponse> callback) {
        // playerId and seasonId are forwarded as given.
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_MATCH_URL, params,
                new FastJsonResultParse<>(BBPlayerMatchResponse.class), callback);
    }

    /**
     * matchId is sent under the key id.
     */
    public static void requestFBPoissonInfo(Integer matchId, final RequestCallback<PoissonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_INFO_URL, params,
                new FastJsonResultParse<>(PoissonResponse.class), callback);
    }

    /**
     * date is forwarded as given, and the parser is given the path "data".
     */
    public static void requestFBPoissonList(String date, final RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    /**
     * Same shape as requestFBPoissonList plus type, sent to the separate list address.
     */
    public static void requestFBAiList(String date, Integer type, final RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("type", type);

        BaseRequest.get(HttpConst.ADDRESS_FB_AI_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    /**
     * The device id comes from MyApp.getContext(), so no Context argument is needed, unlike
     * saveChannel.
     */
    public static void requestSubscribeInfo(final RequestCallback<ChannelRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", AppUtil.getIMEI(MyApp.getContext()));
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, map, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    /**
     * Builds a map, not a bean, and posts it to ADDRESS_INFO_LIST.
     */
    public static void requestInfoList(String mColumnNo, int authorId, String mKeyword, int pageNum, int pageSize, RequestCallback<ImfoRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);

        // columnNo, keyword and authorId are each added only when set, so authorId 0 omits the
        // key. platform uses TYPE_ANDROID_INT, while many other calls send TYPE_ANDROID.
        if (StringUtils.isNotNull(mColumnNo)) {
            map.put("columnNo", mColumnNo);
        }

        if (StringUtils.isNotNull(mKeyword)) {
            map.put("keyword", mKeyword);
        }
        if (authorId != 0) {
            map.put("authorId", authorId);
        }
        // pageNum and pageSize go into a nested InfoReq.PageParamBean stored under pageParam, not
        // as top-level keys.
        InfoReq.PageParamBean pageParamBean = new InfoReq.PageParamBean();
        pageParamBean.setPageNum(pageNum);
        pageParamBean.setPageSize(pageSize);
        map.put("pageParam", pageParamBean);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, map, new FastJsonResultParse<ImfoRes>(ImfoRes.class), callback);
    }

    /**
     * The URL is built from HOST at call time, so it follows setHOST. channelId is the only query
     * value.
     */
    public static void requestInfoHotLive(RequestCallback<InfoHotLiveRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/hotAppRoom", map, new FastJsonResultParse<>(InfoHotLiveRes.class), callback);
    }

    /**
     * version is the literal "1.0.1", the same literal used by several live-room and task
     * requests.
     */
    public static void requestBanner(final RequestCallback<BannerRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("channelId", AppUtil.getChannelId());
        map.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, map, new FastJsonResultParse<>(BannerRes.class), callback);
    }

    /**
     * columnNo and sportType are both always sent.
     */
    public static void requestRecommendMatch(String columnNo, int sportType, final RequestCallback<CompetitionRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("columnNo", columnNo);
        map.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_IMFO_COMPETITION, map, new FastJsonResultParse<>(CompetitionRes.class), callback);
    }

    /**
     * platform is the only query value, and the parser is given the path "data".
     */
    public static void requestLiveChannel(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TAB_LIST, map, new FastJsonResultParse<>(LiveChannelResponse.class, new String[]{"data"}),
                callback);
    }

    /**
     * The URL is built from HOST at call time. platform and channelId are sent, and the parser is
     * given the path "data".
     */
    public static void requestRecommend(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/home", map, new FastJsonResultParse<>(LiveChannelResponse.class, new String[]{"data"}),
                callback);
    }

    /**
     * roomId, paging and the version literal are always sent to the live room page address.
     */
    public static void requestOtherRoomListByPage(long roomId, int page, int pageSize,
                                                  RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE, params,
                new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Several filters are optional and are dropped below.
     */
    public static void requestRoomListByPage(int navId, int page, int pageSize, int roomType, String word,
                                             String roomId, RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        // navId -1 drops the nav filter, while 0 or any other value is sent.
        if (navId != -1) {
            params.put("navId", navId);
        }
        if (StringUtils.isNotNull(word)) {
            params.put("word", word);
        }
        if (StringUtils.isNotNull(roomId)) {
            params.put("roomId", roomId);
        }
        if (roomType != 0) {
            params.put("roomType", roomType);
        }
        // page, pageSize, channelId, deviceId and version are always sent. word and roomId go only
        // when StringUtils.isNotNull accepts them, and roomType only when non-zero.
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("channelId", AppUtil.getChannelId());
        params.put("deviceId", Utils.getDeviceId());
        params.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE, params,
                new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Only channelId is sent, and the parser is given the path "data".
     */
    public static void requestHotRecommendData(final RequestCallback<RecommendHotData> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_MATCH_LIST, map,
                new FastJsonResultParse<RecommendHotData>(RecommendHotData.class, new String[]{"data"}), callback);
    }

    /**
     * No parameters; the hot words are parsed under the path "data".
     */
    public static void requestHotWords(RequestCallback<LiveHotWordList> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_SEARCH_LIST, map,
                new FastJsonResultParse<LiveHotWordList>(LiveHotWordList.class, new String[]{"data"}), callback);
    }

    /**
     * Every filter is optional; only channelId is always sent.
     */
    public static void requestAnchorList(int anchorType, int matchType, int navId, String nickName,
                                          int page, int pageSize, String word, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        // anchorType is forwarded only when it lies in 1 to 3, for example 2 is sent and 0 or 4 is
        // dropped.
        if (anchorType > 0 && anchorType <= 3) {
            map.put("anchorType", anchorType);
        }

        // matchType is forwarded only when it is 1 or 2, the football and basketball codes.
        if ((matchType == 1) || (matchType == 2)) {
            map.put("matchType", matchType);
        }
        // navId, page and pageSize are sent only when positive. nickName and word are sent only
        // when TextUtils.isEmpty is false.
        if (navId > 0) {
            map.put("navId", navId);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        if (page > 0) {
            map.put("page", page);
        }
        if (pageSize > 0) {
            map.put("pageSize", pageSize);
        }
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
        }
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_ANCHOR_LIST, map,
                new FastJsonResultParse<AnchorListResponse>(AnchorListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * word is always sent, even when null or empty, with platform.
     */
    public static void searchByWord(String word, RequestCallback<AllSearchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_ALL_INFO, params,
                new FastJsonResultParse<AllSearchResponse>(AllSearchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * type is fixed at 1 and operateType is forwarded. This shares its address with
     * getCancelFollow, and the parser is given the path "data".
     */
    public static void anchorAttentionOpe(long userId, int operateType, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", userId);
        map.put("type", 1);
        map.put("operateType", operateType);
        BaseRequest.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, map,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * The caller chooses the file key, and the parser is given the path "data".
     */
    public static void uploadImage(List<String> fileList, String fileKey,
                                   UploadCallback<ImageUploadResponse> callback) {
        BaseRequest.postImages(HttpConst.ADDRESS_USER_IMAGE, fileList, fileKey,
                new FastJsonResultParse<ImageUploadResponse>(ImageUploadResponse.class, new String[]{"data"}), callback);
    }

    /**
     * The parser is given the two-step path "data", "url", and the callback is typed to String.
     */
    public static void uploadImage(String filePath, String fileKey, UploadCallback<String> callback) {
        BaseRequest.postImage(HttpConst.ADDRESS_USER_IMAGE, filePath, fileKey,
                new FastJsonResultParse<String>(String.class, new String[]{"data", "url"}), callback);
    }

    /**
     * Builds a report map, serializes it to JSON and posts it to a HOST-based URL.
     */
    public static void addReport(long roomId, String roomNum, String content,
                                 String contact, List<String> images,
                                 RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // The room number string is converted with Utils.parseInt before being put.
        params.put("roomNum", Utils.parseInt(roomNum));
        params.put("channelId", AppUtil.getChannelId());
        params.put("content", content);
        params.put("contact", contact);
        // images is serialized to a JSON array string first, and then the whole map is serialized
        // again. It therefore travels as a string inside the body: two paths a and b become the
        // string ["a","b"], not a nested array.
        if (!Utils.isEmpty(images)) {
            params.put("images", JSON.toJSONString(images));
        }
        String contentJson = JSONObject.toJSONString(params);
        // The URL is built from HOST at call time, and the parser is given the path "data".
        BaseRequest.postContent(HOST + "/api/report/add", contentJson, new FastJsonResultParse<Boolean>(Boolean.class,
                new String[]{"data"}), callback);
    }

    /**
     * Each of these wrappers fixes one placement code for requestAdByCode and adds nothing else;
     * the codes are passed through untouched.
     */
    public static void requestLiveAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "zhibo004");
    }

    public static void requestWelcomeAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "kaiping011");
    }

    public static void requestBoomAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "baozha013");
    }

    public static void requestRecommendAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "tuijian008");
    }

    public static void requestRecommendRootAd(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "tuijian013");
    }

    public static void requestLiveAdv(RequestCallback<BannerRes> callback) {
        requestAdByCode(callback, "zhibojin001");
    }

    /**
     * placeCode selects the ad slot. channelId and the version literal are always sent, and the
     * reply is parsed whole as BannerRes.
     */
    public static void requestAdByCode(RequestCallback<BannerRes> callback, String placeCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("placeCode", placeCode);
        map.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_BANNER_LIST, map, new FastJsonResultParse<BannerRes>(BannerRes.class), callback);
    }

    /**
     * Passes 0, 0, 0 and null, so requestAnchorList drops anchorType, matchType, navId and
     * nickName. page 0 or pageSize 0 are dropped too, which can leave just channelId and word.
     */
    public static void requestAnchorListByWord(String word, int page, int pageSize, RequestCallback<AnchorListResponse> callback) {
        requestAnchorList(0, 0, 0,  null, page, pageSize, word, callback);
    }

    /**
     * Unlike requestAnchorListByWord, every key here is always sent, including page and pageSize
     * of 0.
     */
    public static void requestRoomListByWord(String word, int page, int pageSize, RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("channelId", AppUtil.getChannelId());
        params.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_LIVE_LIST, params,
                new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * roomId is sent, and the parser is given the path "data".
     */
    public static void requestRoomInfo(long roomId, RequestCallback<RoomBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS, params,
                new FastJsonResultParse<RoomBean>(RoomBean.class, new String[]{"data"}), callback);
    }

    /**
     * The anchor id is sent under the key userId.
     */
    public static void getAnchorMatchList(long anchorId, RequestCallback<AnchorReserveMatchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST, map,
                new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * attentionType and paging are forwarded as given.
     */
    public static void requestMyAttentionRoomListByPage(int attentionType, int page, int pageSize,
                                                        RequestCallback<AttentionListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionType", attentionType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_LIST, params,
                new FastJsonResultParse<AttentionListResponse>(AttentionListResponse.class, new String[]{"data"}), callback);
    }

    /**
     * anchorId and targetId go only when StringUtils.isNotNull accepts them, and matchType 0 is
     * dropped. operateType and type are always sent.
     */
    public static void getCancelFollow(String anchorId, String targetId, int matchType, int operateType, int type, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotNull(anchorId)) {
            map.put("anchorId", anchorId);
        }
        if (StringUtils.isNotNull(targetId)) {
            map.put("targetId", targetId);
        }
        if (matchType != 0) {
            map.put("matchType", matchType);
        }
        map.put("operateType", operateType);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, map,
                new FastJsonResultParse<ResString>(ResString.class), callback);
    }

    /**
     * Same address and keys as requestMyFans, parsed as MyFansListResponse instead.
     */
    public static void getMyFansList(int pageNum, int pageSize, RequestCallback<MyFansListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map,
                new FastJsonResultParse<MyFansListResponse>(MyFansListResponse.class, new String[]{"data"}), callback);

    }

    /**
     * No parameters; the parser is given the path "data".
     */
    public static void requestAttentionMatch(RequestCallback<AnchorReserveMatchResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_USER_MATCH, map,
                new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * roomId is sent, and the socket details are parsed under "data".
     */
    public static void requestChatInfo(long roomId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MESSAGE, params, new FastJsonResultParse<SocketEntity>(SocketEntity.class, new String[]{"data"}), callback);

    }

    /**
     * userId is sent, and the socket details are parsed under "data".
     */
    public static void requestMatchStartServer(long userId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_GET_MATCH_WS_INFO, params, new FastJsonResultParse<SocketEntity>(SocketEntity.class, new String[]{"data"}), callback);
    }

    /**
     * The map is serialized to a JSON string before posting, with platform added.
     */
    public static void requestChatHistory(long roomId, String chatToken, RequestCallback<ChatHistoryResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        String contentJson = JSONObject.toJSONString(params);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_HISTORY, contentJson,
                new FastJsonResultParse<ChatHistoryResponse>(ChatHistoryResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Builds the message map; the keys depend on the levels and the type.
     */
    public static void sendMessage(long roomId, String content, String type,
                                   int barrageLevel, int bubbleLevel, long atId, String atName,
                                   RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("content", content);
        // barrageLevel -1 sends neither barrageLevel nor nobilityId. Otherwise nobilityId is added
        // only if the logged-in user has a nobility record.
        if (barrageLevel != -1) {
            map.put("barrageLevel", barrageLevel);
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null
                    && LoginService.getUser().getData().getNobility() != null) {
                map.put("nobilityId", LoginService.getUser().getData().getNobility().getNobilityId());
            }
        }
        // bubbleLevel -1 omits the key; any other value is sent.
        if (bubbleLevel != -1) {
            map.put("bubbleLevel", bubbleLevel);
        }
        // type.equals is called on the argument, so a null type throws NullPointerException here.
        // atId and atName are added only for "S05".
        if (type.equals("S05")) {
            map.put("atId", atId);
            map.put("atName", atName);
        }
        // "M02" messages are sent with the "M01" message type
        if ("M02".equals(type)) {
            map.put("msgType", "M01");
        } else {
            map.put("msgType", type);
        }
        // platform is always added, and the map is posted directly with the parser given the path
        // "data".
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MSG, map,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }

    /**
     * Same body shape as requestChatHistory, with roomId, chatToken and platform serialized to
     * JSON.
     */
    public static void requestWelcome(long roomId, String chatToken, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", PlatFormConst.TYPE_ANDROID);
        String contentJson = JSONObject.toJSONString(params);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_WELCOME, contentJson,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }


    /**
     * matchCategory 1 picks the football navigation address, and any other value picks the
     * basketball header. The caller supplies the parser, so T is whatever it targets; parameters
     * are null.
     */
    public static <T> void requestMatchDetail(int matchCategory, long matchId, FastJsonResultParse<T> result, final RequestCallback<T> callback) {
        BaseRequest.get((matchCategory == 1 ? HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI : HttpConst.ADDRESS_BB_DETAIL_HEADER) + "/" + matchId, null,
                result, callback);
    }


    /**
     * companyId comes from SettingConst.ODDS_COMPANY_BET, and the parser is given the path "data".
     */
    public static void requestPreIndex(long matchId, final RequestCallback<PreCompRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", SettingConst.ODDS_COMPANY_BET);

        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params,
                new FastJsonResultParse<PreCompRes.DataBean>(PreCompRes.DataBean.class, new String[]{"data"}), callback);
    }

    /**
     * round and matchId come straight from the caller, with no bean involved.
     */
    public static void requestPoints(long matchId, int round, final RequestCallback<PointsRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("round", round);
        params.put("matchId", matchId);

        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params,
                new FastJsonResultParse<PointsRes.DataBean>(PointsRes.DataBean.class, new String[]{"data"}), callback);
    }


    /**
     * count and matchId are always sent.
     */
    public static void requestFootballHistoryEngagement(long matchId, boolean theSame, boolean filterLeague, int leagueId, int matchCount,
                                                        final RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", matchCount);
        params.put("matchId", matchId);
        // The local type is 1 and is reused both as the theSame value and as the query type, so
        // this request always asks for type 1.
        Integer type = 1;
        if (theSame) {
            params.put("theSame", type);
        }
        if (filterLeague) {
            params.put("leagueId", leagueId);
        }
        params.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);

    }

    /**
     * Same keys as requestFootballHistoryEngagement, with theSame 1 when set.
     */
    public static void requestFootballRecentlyEngagement(long matchId, boolean theSame, boolean filterLeague, int leagueId, int matchCount,
                                                         final RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", matchCount);
        params.put("matchId", matchId);
        if (theSame) {
            params.put("theSame", 1);
        }
        if (filterLeague) {
            params.put("leagueId", leagueId);
        }
        // type is fixed at 2, the only difference from the history request.
        params.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);

    }


    /**
     * matchId is a path segment, with null parameters and a parser given the path "data".
     */
    public static void requestFootballSchedule(long matchId, final RequestCallback<DataCompRes.DataBean> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, null,
                new FastJsonResultParse<DataCompRes.DataBean>(DataCompRes.DataBean.class, new String[]{"data"}), callback);
    }

    /*
     * Static request helpers covering basketball and football data, live rooms, gifts,
     * user accounts, login, registration and messages. Each helper builds its parameter
     * map and hands it to BaseRequest.
     */


    /**
     * 篮球历史交锋
     */
    public static void requestBasketHistoryEngagement(long matchId, boolean byTeamId, boolean byEvent, int teamId, RequestCallback<BBHistoryRes> callback) {
        // matchId and type 1 are always sent; the two filters below are optional.
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        if (byTeamId) {
            map.put("byTeam", 1);
        }
        if (byEvent) {
            // The argument named teamId is sent as byEvent when byEvent is true, and byTeam is 1
            // when byTeamId is true.
            map.put("byEvent", teamId);
        }
        map.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 篮球近期交战
     */
    public static void requestBasketballRecentlyEngagement(long matchId, boolean byTeamId, boolean byEvent, int teamId, RequestCallback<BBHistoryRes> callback) {
        // Same as requestBasketHistoryEngagement, with type fixed at 2.
        Map<String, Object> map = new HashMap<>();

        map.put("matchId", matchId);
        if (byTeamId) {
            map.put("byTeam", 1);
        }
        if (byEvent) {
            map.put("byEvent", teamId);
        }
        map.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 赛程
     */
    public static void requestBasketballSchedule(long matchId, RequestCallback<BBHistoryRes> callback) {
        // The three basketball detail-data calls share ADDRESS_BB_DETAIL_DATA and differ by type
        // 1, 2 or 3.
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map, new FastJsonResultParse<>(BBHistoryRes.class), callback);
    }

    /**
     * 统计球员列表
     */
    public static void requestPlayerList(long matchId, RequestCallback<BBLiveImdlRes> callback) {
        // matchId is a path segment with null parameters.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, null, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    /**
     * 篮球指数统计数量
     */
    public static void requestIndexInfo(long companyId, long matchId, int type, RequestCallback<BBImdlIndexNum> callback) {
        // The argument named type is the status used for the hasRun check, while the query type is
        // fixed at 4.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("matchId", matchId);
        map.put("type", 4);
        // type 9 adds hasRun=1, while type 10 does not.
        if (type >= 2 && type <= 9) {
            map.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, new FastJsonResultParse<>(BBImdlIndexNum.class), callback);
    }

    /**
     * 文字直播
     */
    public static void requestBasketTextLive(long matchId, RequestCallback<BBTextLive> callback) {
        // matchId is a path segment with null parameters.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, null, new FastJsonResultParse<>(BBTextLive.class), callback);
    }

    /**
     * 足球事件直播 广播
     */
    public static void requestFootballEventLive(long matchId, RequestCallback<RadioDatailRes.DataBean> callback) {
        // The parser is given the path "data", and the callback is typed to the inner bean.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + matchId, null, new FastJsonResultParse<>(RadioDatailRes.DataBean.class, "data"), callback);
    }

    /**
     * 实时指数
     */
    public static void requestFootballIndex(long matchId, int companyId, RequestCallback<LiveImdlRes.DataBean> callback) {
        // companyId is the query, matchId the path, and the parser is given "data".
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL+"/"+matchId, map, new FastJsonResultParse<>(LiveImdlRes.DataBean.class, "data"), callback);
    }

    /**
     * 刷新指数
     */
    public static void refreshFootballIndex(long matchId, int companyId, RequestCallback<RefreshImdlIndex.DataBean> callback) {
        // Same shape as requestFootballIndex, against the refresh address.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH+"/"+matchId, map, new FastJsonResultParse<>(RefreshImdlIndex.DataBean.class, "data"), callback);
    }

    /**
     * 开播历史
     */
    public static void requestLiveHistory(int page, int pageSize, DateSelectPopupWindow.Date startDate, DateSelectPopupWindow.Date endDate, RequestCallback<LiveHistoryResponse> callback) {
        // startDate and endDate must be non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Each date is year, month and day joined with hyphens, with month and day passed through
        // DateUtils.dateFormat.
        map.put("startDate", startDate.getYear()+"-"+DateUtils.dateFormat(startDate.getMonth())+"-"+DateUtils.dateFormat(startDate.getDay()));
        map.put("endDate", endDate.getYear()+"-"+DateUtils.dateFormat(endDate.getMonth())+"-"+DateUtils.dateFormat(endDate.getDay()));
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_HISTORY_LIST, map, new FastJsonResultParse<>(LiveHistoryResponse.class, "data"), callback);
    }

    /**
     * 获取粉丝列表
     */
    public static void requestMyFans(int page, int pageSize, RequestCallback<FansResponse> callback) {
        // page and pageSize are sent, and the parser is given the path "data".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map, new FastJsonResultParse<>(FansResponse.class, "data"), callback);
    }

    /**
     * 获取禁言列表
     */
    public static void requestBannedUsers(long roomId, int page, int pageSize, String content, RequestCallback<BannedUserResponse> callback) {
        // nickName is added only when content is non-empty, so an empty search lists everyone in
        // the room.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(content))
            map.put("nickName", content);
        map.put("roomId", roomId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_LIST, map, new FastJsonResultParse<>(BannedUserResponse.class, "data"), callback);
    }

    /**
     * 获取管理员列表
     */
    public static void requestRoomAttendants(RequestCallback<RoomAttendantResponse> callback) {
        // Passes a null parameter map; the parser is given the path "data".
        Map<String, Object> map = null;
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_MANAGER_LIST, map, new FastJsonResultParse<>(RoomAttendantResponse.class, "data"), callback);
    }

    /**
     * 移除禁言用户
     */
    public static void removeBannedUser(long id, RequestCallback<Boolean> callback) {
        // The record id is sent under the key id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_REMOVE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }


    /**
     * 移除管理员
     */
    public static void removeRoomAttendant(long id, RequestCallback<Boolean> callback) {
        // The record id is sent under the key id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_REMOVE_MANAGER, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 我开播的房间信息
     */
    public static void requestMyRoomInfo(RequestCallback<RoomBean> callback) {
        // LoginService.getUser() and its data are dereferenced without checks, so this throws
        // NullPointerException when no user is logged in.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", LoginService.getUser().getData().getId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS_USERID, map, new FastJsonResultParse<>(RoomBean.class, "data"), callback);
    }

    /**
     * 签到
     */
    public static void requestSignIn(RequestCallback<SignInResult> callback) {
        // The URL is built from HOST, and the body is an empty string.
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/task/sign");
        BaseRequest.postContent(sb.toString(), "", new FastJsonResultParse<SignInResult>(SignInResult.class, "data"), callback);
    }

    /**
     * 用户信息
     */
    public static void requestUserInfo(RequestCallback<UserRes> callback) {
        // Same address as requestUser but with null parameters.
        BaseRequest.get(HttpConst.ADDRESS_USER, null, new FastJsonResultParse<>(UserRes.class), callback);
    }

    /**
     * 获取礼物列表
     */
    public static void requestGiftList(int giftVersion, RequestCallback<GiftListResponse> callback) {
        // giftVersion is forwarded, and the parser is given the path "data".
        Map<String, Object> map = new HashMap<>();
        map.put("giftVersion", giftVersion);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_GIFT_LIST, map, new FastJsonResultParse<>(GiftListResponse.class, "data"), callback);
    }

    /**
     * 发送礼物
     */
    public static void sendGift(long roomId, int giftId, int giftNum, int giftType, String tvHistoryNum, long tvId, RequestCallback<Boolean> callback) {
        // tvHistoryNum and tvId are always included, and the map is posted directly.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("giftNum", giftNum);
        map.put("giftId", giftId);
        map.put("giftType", giftType);
        map.put("tvHistoryNum", tvHistoryNum);
        map.put("tvId", tvId);
        BaseRequest.postContent(HttpConst.ADDRESS_ROOM_LIVE_SEND_GIFT, map, new FastJsonResultParse<Boolean>(Boolean.class, "data"), callback);
    }

    /**
     * 签到校验
     */
    public static void requestSignState(RequestCallback<Integer> callback) {
        // The URL is built from HOST, and an Integer is parsed under "data".
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/task/isSign");
        BaseRequest.get(sb.toString(), null, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 热门主播
     */
    public static void requestHotAnchor(RequestCallback<AnchorListResponse> callback) {
        // The URL is built from HOST. getHotAnchorList uses the HttpConst hot anchor address
        // instead.
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        StringBuilder sb = new StringBuilder();
        sb.append(HOST).append("/api/user/hot");
        BaseRequest.get(sb.toString(), map, new FastJsonResultParse<>(AnchorListResponse.class, "data"), callback);


    }

    /**
     * 获取足球/篮球分类标题
     *
     * @param type 足球或者篮球
     */
    public static <T extends DataTab> void requestDataTabs(int type, RequestCallback<DataTabsResponse> callback) {
        // type 1 requests football tabs, and any other value requests the basketball league list.
        HashMap<String, Object> map = new HashMap<>();
        if (type == 1) {
            // Each branch parses into its concrete class and forwards onSucceed, onFailed and
            // onError unchanged. This compiles because both classes are assignable to
            // DataTabsResponse.
            BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map, new FastJsonResultParse<>(FootBallDataTabsResponse.class), new RequestCallback<FootBallDataTabsResponse>() {
                @Override
                public void onSucceed(FootBallDataTabsResponse result) {
                    callback.onSucceed(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });
        } else {
            // Same address as getBasketLeagueList and getMyHotLeagueList.
            BaseRequest.get(HttpConst.BASKET_HOT_LEAGUE_LIST, map, new FastJsonResultParse<>(BasketBallDataTabsResponse.class), new RequestCallback<BasketBallDataTabsResponse>() {
                @Override
                public void onSucceed(BasketBallDataTabsResponse result) {
                    callback.onSucceed(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    callback.onFailed(code, msg);
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });
        }
    }

    /**
     * 获取验证滑块token
     */
    public static void requestVerToken(RequestCallback<VerTokenRes> callback) {
        // Null parameters. getVerifyToken reaches the same address with an empty map.
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, null, new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum            手机号码
     * @param captchaVerification 验证id
     * @param type                校验码类型
     */
    public static void requestSmsCode(String phoneNum, String captchaVerification, int type, RequestCallback<Boolean> callback) {
        // type is forwarded as given, and the map is posted with a Boolean parsed under "data".
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("captchaVerification", captchaVerification);
        map.put("type", type);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN_SEND_CODE, map, new FastJsonResultParse<>(Boolean.class, "data"), callback);
    }

    /**
     * 校验验证码
     */
    public static void verifySMSCode(String phone, String code, RequestCallback<Integer> callback) {
        // A GET with mobile and verifyCode; an Integer is parsed under "data".
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        BaseRequest.get(HttpConst.ADDRESS_LOGIN_VERIFY_CODE, map, new FastJsonResultParse<>(Integer.class, "data"), callback);
    }

    /**
     * 获取登录秘钥
     */
    public static void requestDynamicKey(RequestCallback<KeyRes> callback) {
        // Null parameters. getAesKey reaches the same address with an empty map.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, null, new FastJsonResultParse<>(KeyRes.class), callback);
    }

    /**
     * 忘记密码 重置密码
     */
    public static void resetPassword(String mobile, String verifyCode, String iv, String key, String password, RequestCallback<ForgetPwdRes> callback) {
        // The same plaintext is encrypted twice with key and iv and sent as both password and
        // confirmPassword, so the two always match. iv and key are both in the body.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("iv", iv);
        map.put("key", key);
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(password, key, iv));
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_PWD_FORGET, map, new FastJsonResultParse<>(ForgetPwdRes.class), callback);
    }

    /**
     * 密码登录
     */
    public static void loginByPwd(String username, String password, String iv, String key, RequestCallback<LoginRes> callback) {
        // Only the password is encrypted. iv is sent but key is not, and mode 0 separates this
        // path from loginByCode's mode 1.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", username);
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("mode", 0);
        map.put("iv", iv);
        map.put("auto", 1);
        map.put("channelId", AppUtil.getChannelId());
        // The push device token and the "key_channel_code" preference are read at call time
        // through AppUtil and MyApp.getContext().
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map, new FastJsonResultParse<>(LoginRes.class), callback);
    }

    /**
     * 验证码登录
     */
    public static void loginByCode(String mobile, String verifyCode, RequestCallback<LoginRes> callback) {
        // No password or iv is sent; verifyCode is sent with mode 1.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("mode", 1);
        map.put("auto", 1);
        map.put("verifyCode", verifyCode);
        map.put("channelId", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map, new FastJsonResultParse<LoginRes>(LoginRes.class), callback);

    }

    /**
     * 判断用户名是否重复
     */
    public static void checkNickName(String nickName, RequestCallback<NickNameRes> callback) {
        // Only nickName is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_USER_CHECK_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);

    }

    /**
     * 注册
     */
    public static void register(String phone, String verifyCode, String password, String nickName, String inviteCode, String iv, String key, RequestCallback<RegRes> callback) {
        // The password is encrypted with key and iv, and only iv is sent. The channel id appears
        // twice, as channelId and registerChannel.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", verifyCode);
        map.put("iv", iv);
        map.put("password", AesUtil.encrypt(password, key, iv));
        map.put("channelId", AppUtil.getChannelId());
        map.put("registerChannel", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // nickName and inviteCode are dropped when TextUtils.isEmpty is true.
        if(!TextUtils.isEmpty(nickName))
            map.put("nickName", nickName);
        if (!TextUtils.isEmpty(inviteCode))
            map.put("inviteCode", inviteCode);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_REG, map, new FastJsonResultParse<>(RegRes.class), callback);

    }

    /**
     * channelCode comes from stored preferences.
     */
    public static void requestRegisterReport(RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_channel_code"));
        // brand joins Build.MANUFACTURER and Build.MODEL with a comma.
        map.put("brand", Build.MANUFACTURER + "," + Build.MODEL);
        BaseRequest.get(HttpConst.ADDRESS_USER_REG_REPORT, map, new FastJsonResultParse<>(String.class), callback);

    }

    /**
     * 用户认证状态
     */
    public static void requestUserAuthState(RequestCallback<AuthCheckRes> callback) {
        // A GET with null parameters. auth posts to the same address.
        BaseRequest.get(HttpConst.ADDRESS_USER_AUTH, null, new FastJsonResultParse<>(AuthCheckRes.class), callback);
    }

    /**
     * 设置头像
     */
    public static void setUserIcon(String path, RequestCallback<String> callback) {
        // The new portrait URL is sent with GET.
        Map<String, Object> map = new HashMap<>();
        map.put("portraitUrl", path);
        BaseRequest.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, map, new FastJsonResultParse<String>(String.class), callback);
    }

    /**
     * 修改昵称
     */
    public static void changeNickName(String nickName, RequestCallback<NickNameRes> callback) {
        // Same key as checkNickName, against the update address.
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        BaseRequest.get(HttpConst.ADDRESS_USER_NICKNAME, map, new FastJsonResultParse<>(NickNameRes.class), callback);

    }

    /**
     * 篮球比赛详情
     */
    public static void requestBBScoreInfo(String matchId, RequestCallback<BBScoreInfoRes> callback) {
        // matchId is a path segment with an empty map.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/" + matchId, map, new FastJsonResultParse<>(BBScoreInfoRes.class), callback);
    }

    /**
     * 比赛统计 球员
     */
    public static void requestBBStatisticsPlayer(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        // Same address as requestPlayerList.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, map, new FastJsonResultParse<>(BBLiveImdlRes.class), callback);
    }

    /**
     * 修改密码
     */
    public static void resetPwd(String oldPwd, String newPwd, String confimPwd, String iv, String key, RequestCallback<ResString> callback) {
        // All three passwords are encrypted with the same key and iv. Unlike resetPassword, only
        // iv is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("password", AesUtil.encrypt(oldPwd, key, iv));
        map.put("newPassword", AesUtil.encrypt(newPwd, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(confimPwd, key, iv));
        map.put("iv", iv);

        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UPDATE_PWD, map, new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 实名认证
     */
    public static void auth(String name, String idCard ,RequestCallback<Integer> callback){
        // name and idCard are posted as given, and an Integer is parsed under "data".
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("idCard",idCard);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_AUTH, map, new FastJsonResultParse<>(Integer.class,"data"), callback);
    }

    /**
     * 意见反馈
     */
    public static void uploadSuggestion(List<String> list, String content, String phone, int platform,
                                        String network, String brand, final RequestCallback<String> callback) {
        // platform comes from the caller, type is fixed at 1, and contactWay is added only when
        // phone is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("type", 1);
        map.put("content", content);
        map.put("network", network);
        map.put("phoneBrand", brand);
        if (!TextUtils.isEmpty(phone)) {
            map.put("contactWay", phone);
        }
        // Images are joined with commas and no trailing comma.
        if (!Utils.isEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            // For example ["a","b","c"] becomes "a,b,c", and a single image has no comma.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append(list.get(i));
                } else {
                    sb.append(list.get(i)).append(",");
                }
            }
            map.put("img", sb.toString());
        }
        BaseRequest.postContent(HttpConst.ADDRESS_SUGGEST, map, new FastJsonResultParse<>(String.class), callback);
    }

    /**
     * 系统消息列表
     */
    public static void requestMessage(int page, int pageSize, RequestCallback<SystemMessageResponse> callback) {
        // page and pageSize are sent, and the parser is given "data".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SYSTEM_MESSAGE_RECORD, map, new FastJsonResultParse<>(SystemMessageResponse.class, "data"), callback);

    }

    /**
     * 我所关注达人列表
     */
    public static void requestMyAttentionAuthorListByPage(int page, int pageSize, RequestCallback<AuthorListResponse> callback) {
        // page and pageSize are sent, and the parser is given "data".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_AUTHOR_FOLLOW_LIST, map, new FastJsonResultParse<>(AuthorListResponse.class, "data"), callback);
    }


    /**
     * 取消关注
     */
    public static void removeAuthorAttention(long authorId,
                                      RequestCallback<String> callback) {
        // follow 0 with platform; addAuthorAttention sends 1 to the same address.
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("follow", 0);
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse(String.class), callback);
    }
    /**
     * 关注
     */
    public static void addAuthorAttention(long authorId,
                                 RequestCallback<String> callback) {
        // follow 1; otherwise identical to removeAuthorAttention.
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("follow", 1);
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse(String.class), callback);
    }

    /**
     * 获取主页推荐方案列表
     */
    public static void requestRecommendPlan(FilterEntity entity, int getPage,RequestCallback<RecommendMainRes> callback) {
        // An exception while building is printed and logged, and no callback method is called from
        // here.
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            //当前页
            map.put("page", getPage);
            //返回多少条数据
            map.put("pageSize", 10);
            // sort and tab are always sent, and lotType only when the play method is non-zero.
            map.put("sort", entity.getSort());
            //玩法
            if (entity.getPlayMethod() != 0) {
                map.put("lotType", entity.getPlayMethod());
            }
            map.put("tab", entity.getTab());
            //联赛id
            if (!Utils.isEmpty(entity.getLeagueIds())) {
                // The league id list is converted to an Object array.
                map.put("leagueIds", entity.getLeagueIds().toArray());
            }
            // price is fixed at 0 for every call.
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
        // pageSize is fixed at 10, and the keyword is sent as given.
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
        // type and eid are posted.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("eid", eid);
       BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, map, new FastJsonResultParse(ExpDetailRes.class), callBack);

    }

    /*专家近期*/
    public static void requestExpertPlan(int userId,int type,int history,int currentPage,RequestCallback<ProjectIngRes> callBack){
        // userId is sent as authorId, eid is fixed at 0 and pageSize at 10.
        Map<String, Object> map = new HashMap<String , Object>();
        map.put("authorId", userId);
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
        // tabNum is 2, and requestExpertByCondition sends 1 to the same address.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mainOrder", mainOrder);
        map.put("subOrder", subOrder);
        map.put("page", getPage);
        //返回多少条数据
        map.put("pageSize", 10);
        map.put("tabNum", 2);
        // The parameters are logged before sending.
        Log.w("接口","mainOrder:"+mainOrder+";subOrder:"+subOrder+";page:"+getPage+";tabNum"+2);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse(ExpertListResponse.class), callBack);
    }

    /**
     * 获取专家列表
     */
    public static void requestExpertByCondition(int type, int mainOrder, int subOrder, int getPage,RequestCallback<ExpertListResponse> callBack){
        // mainOrder 3 shifts subOrder by 3: subOrder 1 becomes 4, while mainOrder 1 with subOrder
        // 1 sends 1.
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
        // tabNum is 1, and the shifted subOrder is logged.
        map.put("tabNum", 1);
        Log.w("接口","type:"+type+";mainOrder:"+mainOrder+";subOrder:"+newsubOrder+";page:"+getPage);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse(ExpertListResponse.class), callBack);
    }

    /**
     * 获取方案详情
     */
    public static void requestPlanInfo(String id,RequestCallback<RecommendDetailRes> callBack){
        // id is a path segment, and platform is the int constant.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("platform",PlatFormConst.TYPE_ANDROID_INT);
        BaseRequest.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/" + id,
                map, new FastJsonResultParse<>(RecommendDetailRes.class), callBack);
    }

    /**
     * 关注专家
     */
    public static void followExpert(int expertId, int follow,RequestCallback<String> callback) {
        // eid and follow are forwarded, and os is fixed at 3.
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
        // matchBody is sent as matchId; no pageSize is sent.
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
        // userId is sent as both eid and authorId.
        Map<String  , Object> map = new HashMap<String,  Object>();
        map.put("type", type);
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
        // rankType is sent under the key filter.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("filter",rankType);
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_RANK_LIST, map, new FastJsonResultParse<>(ExpertResponse.class), callback);
    }

    /**
     * 获取更多方案 request
     */
    public static void requestMorePlan(int eid,int recType,int recId,int lotType,RequestCallback<RecommendMoreRes> callBack){
        // page 1 and pageSize 20 are fixed, and recId is always sent.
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
        // pageSize is fixed at 20. userId -1 drops moveUserId, and hot is sent only when positive.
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
        // For example hot 0 is dropped and 2 is sent.
        if (hot > 0){
            map.put("hot", hot);
        }
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, map,
                new FastJsonResultParse<>(ShortVideoListResponse.class,new String[]{"data"}), callback);
    }

    /*喜欢*/
    public static void likeVideo(int id, RequestCallback<ShortVideoLikeResponse> callback){
        // id is a path segment, and the body is an empty string.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/" + id, "",
                new FastJsonResultParse(ShortVideoLikeResponse.class,new String[]{"data"}), callback);
    }

    /*喜欢*/
    public static void likeVideoComment(int id, RequestCallback<ShortVideoLikeResponse> callback){
        // Same as likeVideo, against the comment like address.
        BaseRequest.postContent(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/" + id, "",
                new FastJsonResultParse(ShortVideoLikeResponse.class,new String[]{"data"}), callback);
    }

    /*短视频获取评论列表*/
    public static void requestShortVideoCommentList(int videId,int pageNum,int pageSize, RequestCallback<ShortVideoCommentListResponse> callback){
        // videId is sent as postId, and the page index under the key page.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", videId);
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIST, map,
                new FastJsonResultParse<>(ShortVideoCommentListResponse.class,new String[]{"data"}), callback);
    }

    /*短视频发布评论*/
    public static void sendShortVideoComment(int postId,String content,RequestCallback<ResInt> callback){
        // A top-level comment carrying postId and content only.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content",content);
        BaseRequest.postContent(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT, map, new FastJsonResultParse(ResInt.class), callback);
    }

    /*短视频回复评论*/
    public static void sendShortVideoComment(int postId,int parentId,int topCommentId,String content,RequestCallback<ResInt> callback){
        // parentId 0 and topCommentId 0 are each dropped.
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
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
        // page and pageSize are sent with no comment id key.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        // id is concatenated directly onto the address with no "/" added.
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL+id, map,
                new FastJsonResultParse<>(ShortVideoReplyListResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户发布帖子、喜欢和关注数*/
    public static void requestUserContentCount(int userId, RequestCallback<UserContentCountResponse> callback){
        // userId is sent, and the parser is given "data".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_USER_CONTENT_COUNT, map,
                new FastJsonResultParse<>(UserContentCountResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户资讯列表*/
    public static void requestInfoListByUserId(int userId,int pageNum,int pageSize, RequestCallback<ImfoRes> callback){
        // The bean carries authorId and platform 3, with paging nested.
        AuthorImfoReq req = new AuthorImfoReq();
        req.setAuthorId(userId);
        req.setPlatform(Integer.parseInt("3"));
        InfoReq.PageParamBean bean = new InfoReq.PageParamBean();
        bean.setPageNum(pageNum);
        bean.setPageSize(pageSize);
        req.setPageParam(bean);
        String content = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, content, new FastJsonResultParse(ImfoRes.class),callback);
    }

    /*查询用户短视频列表*/
    public static void requestAuthorShortVideoList(int page,int moveUserId, RequestCallback<ShortVideoListResponse> callback){
        // Uses the key page, while requestShortVideoList uses pageNum for the same address.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        //用户id，获取某个作者下面的列表
        map.put("moveUserId", moveUserId);
        BaseRequest.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, map,
                new FastJsonResultParse<>(ShortVideoListResponse.class,new String[]{"data"}), callback);
    }

    /*查询用户精彩列表*/
    public static void requestAuthorPostList(int page,int pageSize,int userId, RequestCallback<PostListRes.DataBean> callback){
        // channelId is parsed to int, and the map is serialized to JSON.
        Map<String, Object>  map = new HashMap<>();
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("order",0);
        map.put("authorId", userId);
        String content = JSONObject.toJSONString(map);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, content, new FastJsonResultParse(PostListRes.DataBean.class,new String[]{"data"}), callback);
    }

    /**推荐短視頻用戶**/
    public static void requestRecommendShortVideo(RequestCallback<RecommendAuthorResponse> callback){

        // Null parameters; the reply is parsed whole.
        BaseRequest.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, null,
                new FastJsonResultParse<>(RecommendAuthorResponse.class), callback);
    }

    public static void addUserAttention(int userId,RequestCallback<Integer>callback){
        // userId is concatenated with no separator, and the body is empty.
        BaseRequest.postContent(HttpConst.ADDRESS_ADD_USER_ATTENTION + userId,"",
                new FastJsonResultParse(Integer.class,new String[]{"data"}), callback);
    }

    /*足球赛事关注*/
    public static void addMatchAttention_fb(String matchBody,int matchId,RequestCallback<String> callback){
        // matchBody is the full URL. LoginService.getLogin() is dereferenced without checks, and
        // userId is sent as a string.
        Map<String, Object>  map = new HashMap<>();
        map.put("matchId",matchId);
        map.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(String.class), callback);
    }

    /*篮球赛事关注*/
    public static void addMatchAttention_bb(String matchBody,int matchId,RequestCallback<String> callback){
        // Adds type as the string "2"; otherwise the same as the football version.
        Map<String, Object>  map = new HashMap<>();
        map.put("type","2");
        map.put("matchId",matchId);
        map.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取比分socket地址*/
    public static void getBBScoreSocketToken(String matchId,String matchBody,RequestCallback<SocketEntityRes> callback){
        Map<String, Object>  map = new HashMap<>();
        // For the literal "chatGPT", the group is the current user's id and is sent only under
        // auto-login; otherwise no group is sent at all (the group chat's token has no matchId).
        if ("chatGPT".equals(matchId)) {
            if (LoginService.isAutoLogin()) {
                map.put("group", LoginService.getLogin().getUserId());
            }
        }else{
            // For any other id, group is sent only when StringUtils.isNotNull accepts it.
            if (StringUtils.isNotNull(matchId)) {
                map.put("group", matchId);
            }
        }
        BaseRequest.postForm(matchBody, map, new FastJsonResultParse<>(SocketEntityRes.class), callback);
    }

    /*获取aes秘钥*/
    public static void getAesKey(RequestCallback<KeyRes> callback){
        // Same address as requestDynamicKey, with an empty map.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY,  new HashMap<>(), new FastJsonResultParse<>(KeyRes.class), callback);
    }
    /*获取VerifyToken*/
    public static void getVerifyToken( RequestCallback<VerTokenRes>callback){
        // Same address as requestVerToken, with an empty map.
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN,  new HashMap<>(), new FastJsonResultParse<>(VerTokenRes.class), callback);
    }

    /*添加用户密码*/
    public static void addUserPwd(KeyRes keyRes, EditText et_confirm_pwd, EditText et_new_pwd,RequestCallback<ResString> callback) {
        // keyRes.getData() supplies key and iv, and the text is read from both fields at call
        // time.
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
        // userId is added only when a login exists; the request is sent either way.
        Map<String, Object> hashMap = new HashMap<>();
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null) {
            hashMap.put("userId",  autoLogin.getUserId());
        }
        BaseRequest.get(HttpConst.ADDRESS_LOGOUT,  hashMap, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取消息推送设置*/
    public static void getSocketSettings(RequestCallback<SocketSettings> callback){
        // An empty map; SocketSettings is parsed whole.
        BaseRequest.get(HttpConst.ADDRESS_USER_SOCKET_SETTINGS,  new HashMap<>(), new FastJsonResultParse<>(SocketSettings.class), callback);
    }

    /*设置消息推送设置*/
    public static void updateSocketSettings(String body,RequestCallback<ResTrue> callback){
        // Uses the postContent overload that takes a map and a body: deviceToken goes in the map,
        // and body is passed as given.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceToken",  AppUtil.getUmengDeviceToken());
        BaseRequest.postContent(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, hashMap,body, new FastJsonResultParse(ResTrue.class), callback);
    }

    /*获取菜单变动列表*/
    public static void getMenu(RequestCallback<String> callback){
        // cid and ver are sent, and the reply is parsed as a String.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cid",  AppUtil.getChannelId());
        hashMap.put("ver","1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_MENU,  hashMap, new FastJsonResultParse<>(String.class), callback);
    }

    /*获取task list*/
    public static void requestTaskList(RequestCallback<TaskListResponse>callback){
        // The URL is built from HOST with null parameters.
        BaseRequest.get(HOST+"/api/task/list",null,
                new FastJsonResultParse<>(TaskListResponse.class,new String[]{"data"}),callback);
    }

    /*获取签到task list*/
    public static void requestSignTaskList(RequestCallback<ContinuousSignInResponse>callback){
        // The URL is built from HOST with null parameters.
        BaseRequest.get(HOST+"/api/task/signList",null,
                new FastJsonResultParse<>(ContinuousSignInResponse.class,new String[]{"data"}),callback);
    }

    /*获取奖励列表*/
    public static void requestTaskRecordList(int getPage,RequestCallback<TaskRecordListResponse>callback){
        // The URL is built from HOST, and pageSize is fixed at 15.
        Map<String,Object> map = new HashMap<>();
        map.put("page",getPage);
        map.put("pageSize", 15);
        BaseRequest.get(HOST+"/api/task/record",map,
                new FastJsonResultParse<>(TaskRecordListResponse.class,new String[]{"data"}),callback);
    }

    /*上报观看直播或者精选集奖励*/
    public static void reportWatchVideoTask(int time,RequestCallback<String>callback){
        // mark is fixed at "watchVideo", and time is forwarded.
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
        // channelId and version are sent, and the parser is given "data".
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("channelId",  AppUtil.getChannelId());
        hashMap.put("version","1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TASK_CONFIG,  hashMap,
                new FastJsonResultParse<>(GlobalConfig.class,new String[]{"data"}), callback);
    }

    /**获取分享地址**/
    public static void requestShareHost(RequestCallback<DomainConfigRes>callback){
        // domainType is fixed at "share".
        Map<String, Object> map = new HashMap<>();
        map.put("domainType","share");
        BaseRequest.get(HttpConst.ADDRESS_DOMAIN_CONFIG, map, new FastJsonResultParse<>(DomainConfigRes.class), callback);
    }

    /**
     * 获取精选集列表
     */
    public static void requestReplayList(int Page,int num,int sportType,RequestCallback<ReplayListRes>callBack){
        // Page and num are forwarded, with sportType sent as type.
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
        // id is sent as a query value.
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        BaseRequest.get(HttpConst.ADDRESS_REPLAY_DETAIL, map, new FastJsonResultParse<>(ReplayDetailRes.class), callBack);
    }

    /*获取用户余额*/
    public static void getUserBalances(RequestCallback<UserBalanceBean> callback){
        // An empty map, with the parser given "data".
        BaseRequest.get(HttpConst.ADDRESS_PAY_BALANCES, new HashMap<>(),
                new FastJsonResultParse<>(UserBalanceBean.class,new String[]{"data"}), callback);
    }


    /**
     * 获取用户的财富等级信息
     *
     * @param callback
     */
    public static void getWealthLevelInfo(RequestCallback<WealthLevelBean> callback){
        // An empty map, with the parser given "data".
        String address = HttpConst.ADDRESS_ATTENTION_USER_COIN;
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
        // size is fixed at 500, and status is sent as type.
        Map<String, Object> params = new HashMap();
        params.put("type", status);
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
        // select 1 picks the anchor rank address, and any other value picks the price list.
        String address;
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
        // An empty map, with the parser given "data".
        String address = HttpConst.ADDRESS_ROOM_NOBLE_LIST;
        String[] extrPath = new String[]{"data"};
        Map<String,Object> parmas = new HashMap<>();
        BaseRequest.get(address, parmas, new FastJsonResultParse<NobleListResponse>(NobleListResponse.class, extrPath), callback);
    }


    /**
     * 开通贵族
     */
    public static void postOpenNoble(long userId, int nobleId, long roomId, RequestCallback<UserNobilitiesBean> callback) {
        // userId is sent as anchorId.
        Map<String, Object> params = new HashMap<>();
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
        // && binds tighter than ||: matchType 1 with stage 8 goes to playback, while matchType 1
        // with stage 10 goes to the live anchor list.
        if(matchType == 1 && matchStage == 8 || matchType == 2 && matchStage == 10) {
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
        // matchId and matchType are sent, and the parser is given "data".
        Map<String, Object> params = new HashMap();
        params.put("matchId", matchId);
        params.put("matchType", matchType);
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
        // Same keys as getMatchLiveAnchorList, sent to the playback address.
        Map<String, Object> params = new HashMap();
        params.put("matchId", matchId);
        params.put("matchType", matchType);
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
        // anchorId is sent as authorId.
        Map<String, Object> params = new HashMap();
        params.put("authorId", anchorId);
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
        // anchorId is sent as roomId.
        Map<String, Object> params = new HashMap();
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
        // anchorId is sent, and the parser is given "data".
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
        // userId is sent under the key id.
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
        // Only nickName is sent.
        Map<String, Object> params = new HashMap();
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
        // roomId and nickName are sent with GET.
        Map<String, Object> params = new HashMap();
        params.put("roomId", roomId);
        params.put("nickName", nickName);
        String address = HttpConst.ADDRESS_LIVE_ROOM_ADD_MANAGER;
        BaseRequest.get(address, params,new FastJsonResultParse( ResString.class), callback);
    }

    /**
     * 添加禁言
     * @param nickName
     */
    public static void addForbidUser(String nickName,long roomId , RequestCallback<ResString> callback) {
        // Same keys, sent to the forbid address.
        Map<String, Object> params = new HashMap();
        params.put("roomId", roomId);
        params.put("nickName", nickName);
        String address = HttpConst.ADDRESS_LIVE_ROOM_ADD_FORBID;
        BaseRequest.get(address, params,new FastJsonResultParse<>( ResString.class), callback);
    }

    /**
     * 获取喇叭历史记录
     */
    public static void getVoiceHistoryList(int pageIndex,int pageSize, RequestCallback<VoiceHistoryResponse> callback) {
        // page and pageSize are sent.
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
        // An empty map, with the parser given "data".
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( NobilityBagResponse.class,extrPath), callback);
    }

    /**
     * 激活贵族
     */
    public static void activeNobilityRequest(long id , RequestCallback<ActiveNobilityResponse> callback) {
        // id is sent as nobilityId.
        Map<String, Object> params = new HashMap();
        params.put("nobilityId", id);
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( ActiveNobilityResponse.class,extrPath), callback);
    }

    /**
     * 获取头条类型
     */
    public static void getHeadlineColumnType(int type , RequestCallback<HeadlineTypeResponse> callback) {
        // type is forwarded, and the reply is parsed whole.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        String address = HttpConst.ADDRESS_HEADLINE_COLUMN_TYPE;
        BaseRequest.get(address, params,new FastJsonResultParse( HeadlineTypeResponse.class), callback);
    }


    /**
     * 获取头条Banner
     */
    public static void getHeadlineBannerList(RequestCallback<HeadlineBannerRes> callback){
        // An empty map, parsed whole.
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_HEADLINE_BANNER_LIST;
        BaseRequest.get(address, params,new FastJsonResultParse( HeadlineBannerRes.class), callback);
    }

    /**
     * 头条资讯收藏（已收藏时 isCollect 为 1，发送 flag 0）
     */
    public static void postInformationCollect(int informationId, int isCollect, int type, RequestCallback<ResString> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("collectId", informationId);
        // isCollect 0 or 2 sends flag 1.
        params.put("flag", isCollect == 1 ? 0 : 1);
        params.put("type", type);
        String address = HttpConst.ADDRESS_INFO_COLLECT;
        BaseRequest.get(address, params, new FastJsonResultParse<ResString>(ResString.class), callback);
    }

    /**
     * 获取短视频详情
     */
    public static void getShortVideoDetails(int videoId,RequestCallback<ShortVideoDetailsRes> callback) {
        // videoId is concatenated with no separator.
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
        // type and paging are sent, with the parser given "data".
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
        // An empty map.
        Map<String,Object> params = new HashMap<>();
        String address = HttpConst.ADDRESS_DATA_BASE_HOT_LEAGUE;
        BaseRequest.get(address,params,new FastJsonResultParse<>(HotLeagueResponse.class),callback);
    }

    /**
     * 盘路服务配置热门联赛
     * @param leagueIds
     * @param callback
     */
    public static void postUpdateHotLeague(List<HotLeagueBean> leagueIds, RequestCallback<ResString> callback) {
        String address = HttpConst.ADDRESS_UPDATE_HOT_LEAGUE;
        // The list is serialized to a JSON array body.
        String paramsStr = JSONObject.toJSONString(leagueIds);
        BaseRequest.postContent(address,paramsStr,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 获取篮球分类下的联赛列表
     * @param callback
     */
    public static void getBasketLeagueList(RequestCallback<BasketBallDataTabsResponse> callback) {
        // Same address as getMyHotLeagueList.
        Map<String,Object> params = new HashMap<>();
        String address = HttpConst.BASKET_HOT_LEAGUE_LIST;
        BaseRequest.get(address,params,new FastJsonResultParse<>(BasketBallDataTabsResponse.class),callback);
    }

    /**
     * 篮球数据页我关注的联赛
     * @param callback
     */
    public static void getMyHotLeagueList(RequestCallback<MyHotResponse> callback) {
        // Same address, parsed as MyHotResponse.
        Map<String,Object> params = new HashMap<>();
        String address = HttpConst.BASKET_HOT_LEAGUE_LIST;
        BaseRequest.get(address,params,new FastJsonResultParse<>(MyHotResponse.class),callback);
    }

    /**
     * 篮球数据页我关注的联赛详情（season 为 0 时不传赛季）
     * @param callback
     */
    public static void getBasketLeagueInfo(int leagueId, int season,RequestCallback<BBLeagueInfoResponse> callback) {
        // leagueId is always sent.
        Map<String,Object> params = new HashMap<>();
        params.put("leagueId",leagueId);
        if(season != 0){
            params.put("seasonId",season);
        }
        String address = HttpConst.BASKET_BB_LEAGUE_INFO;
        BaseRequest.get(address,params,new FastJsonResultParse<>(BBLeagueInfoResponse.class),callback);
    }

    /**
     * 发送ChatGPT 消息
     */
    public static void sendChatGPTMessage(String content, RequestCallback<ResString> callback) {
        // content is sent with role "user".
        Map<String,Object> params= new HashMap<>();
        params.put("content", content);
        params.put("role", "user");
        // A fixed absolute address, unaffected by setHOST.
        String address = "https://chat.example/chat/chat-gtp";
        BaseRequest.postContent(address,params,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 获取弹幕样式列表
     */
    public static void getBubbleList(RequestCallback<BubbleListResponse> callback) {
        // An empty map, with the parser given "data".
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( BubbleListResponse.class,extrPath), callback);
    }



    /**
     * 获取彩色弹幕文字列表
     */
    public static void getBarrageTextList(RequestCallback<ColorfulListResponse> callback) {
        // An empty map, with the parser given "data".
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( ColorfulListResponse.class,extrPath), callback);
    }

    /**
     * 获取当前用户喇叭数
     */
    public static void getUserHornInfo(RequestCallback<HornInfoResponse> callback) {
        // An empty map, with the parser given "data".
        Map<String, Object> params = new HashMap();
        String address = HttpConst.ADDRESS_LIVE_ROOM_HORN_INFO;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( HornInfoResponse.class,extrPath), callback);
    }

    /**
     * 获取UMEN推送配置
     */
    public static void getUmengMatchConfig(RequestCallback<UmengMatchConfig> callback) {
        // The push device token is sent.
        Map<String, Object> params = new HashMap();
        params.put("deviceToken", AppUtil.getUmengDeviceToken());
        String address = HttpConst.ADDRESS_USER_UMENG_PUSH;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( UmengMatchConfig.class,extrPath), callback);
    }

    /**
     * 更新UMEN推送配置
     */
    public static void updateUmengMatchConfig(Map<String, Object> map, RequestCallback<ResTrue> callback){
        // The caller's map is posted as given.
        String address = HttpConst.ADDRESS_USER_UMENG_PUSH;
        BaseRequest.postContent(address,map,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    /**
     * 获取回放包详细信息
     */
    public static void getPlaybackDetailsInfo(int recordeId, RequestCallback<PlaybackDetailsInfo> callback) {
        // recordeId is sent as recordId.
        Map<String, Object> params = new HashMap<>();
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
        // An empty map, with the parser given "data".
        Map<String, Object> params = new HashMap<>();
        String[] extrPath = new String[]{"data"};
        String address = HttpConst.ADDRESS_RECOMMEND_LEAGUE;
        BaseRequest.get(address, params, new FastJsonResultParse<>(LeagueFilter.class, extrPath), callback);
    }

    /**
     * 搜索赛事列表
     */
    public static void getMatchSearchList(String word, RequestCallback<MatchSearchResponse> callback) {
        // word is sent.
        Map<String, Object> params = new HashMap();
        params.put("word", word);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_MATCH_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, params,new FastJsonResultParse( MatchSearchResponse.class, extrPath), callback);
    }


    /**
     * 球队列表搜索列表
     */
    public static void postSearchTeamList(int pageIndex, int pageSize, String word, RequestCallback<TeamSearchResponse> callback) {
        // word and paging are posted as a map.
        Map<String,Object> params = new HashMap<>();
        params.put("word", word);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_TEAM_LIST;
        String[] extrPath = new String[]{"data"};
        BaseRequest.postContent(address, params, new FastJsonResultParse<>( TeamSearchResponse.class, extrPath), callback);
    }

    /**
     * 搜索头条列表
     */
    public static void getSearchInfoList(int pageIndex,int pageSize,String word,RequestCallback<ImfoRes> callback){
        // word and paging are sent with GET.
        Map<String,Object> params = new HashMap<>();
        params.put("word",word);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_LIVE_SEARCH_INFO_LIST;
        BaseRequest.get(address,params,new FastJsonResultParse<>(ImfoRes.class),callback);
    }

    /**
     * 说明：获取新手任务领取金额的说明
     * 请求方法：get
     */
    public static void getTaskCashInfo(RequestCallback<ResString> callback){
        // An empty map.
        Map<String,Object> parsm = new HashMap<>();
        String address = HttpConst.ADDRESS_LIVE_TASK_CASH_INFO;
        BaseRequest.get(address,parsm,new FastJsonResultParse<>(ResString.class),callback);
    }

    /**
     * 说明：获取任务类别列表
     * 请求方法：get
     */
    public static void getTaskCategory(RequestCallback<TaskCategoryListResponse> callback){
        // An empty map, with the parser given "data".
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
        // categoryId is sent.
        Map<String,Object> parmas = new HashMap<>();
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
        // uniqueId is sent as roomNum.
        Map<String,Object> parmas = new HashMap<>();
        parmas.put("userId",anchorId);
        parmas.put("roomNum",uniqueId);
        String address = HttpConst.ADDRESS_USER_SPACE_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address, parmas,new FastJsonResultParse( UserSpaceBean.class, extrPath), callback);
    }


    /**获取用户空间信息*/
    public static void getFavorAnchorInfo(String idCard, String noCard, RequestCallback<UserSpaceInfoResponse> callback) {
        // idCard is sent under iv, and noCard under uniqueId.
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("iv", idCard);
        parmas.put("uniqueId", noCard);
        String address = HttpConst.ADDRESS_FAVOR_ANCHOR_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<>(UserSpaceInfoResponse.class),callback);
    }

    /**关注列表*/
    public static void getFocusList(int pageIndex, int pageSize, RequestCallback<MsgFocusResponse> callback) {
        // page and pageSize are sent.
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("page", pageIndex);
        parmas.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_FOCUS_LIST_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,parmas,new FastJsonResultParse<>(MsgFocusResponse.class,extrPath),callback);
    }

    /**添加关注*/
    public static void addAttention(int userId, RequestCallback<ResString> callback) {
        // userId is sent as targetId.
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("targetId", userId);
        String address = HttpConst.ADDRESS_ADD_ATTENTION_URL;
        BaseRequest.postContent(address,parmas,new FastJsonResultParse<ResString>(ResString.class),callback);
    }

    /**取消关注*/
    public static void cancelAttention(int userId, RequestCallback<ResString> callback) {
        // userId is sent as targetId.
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("targetId", userId);
        String address = HttpConst.ADDRESS_CANCEL_ATTENTION_URL;
        BaseRequest.postContent(address,parmas,new FastJsonResultParse<ResString>(ResString.class),callback);
    }

    /**获取粉丝列表*/
    public static void getFansList(int pageIndex, int pageSize, RequestCallback<MsgFansResponse> callback) {
        // page and pageSize are sent.
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("page", pageIndex);
        parmas.put("pageSize", pageSize);
        String address = HttpConst.ADDRESS_FANS_LIST_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,parmas,new FastJsonResultParse<MsgFansResponse>(MsgFansResponse.class,extrPath),callback);
    }
    /**私信消息列表*/
    public static void getGroupList( RequestCallback<GroupListModel> callback) {
        // A null map.
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_GROUP_LIST_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<GroupListModel>(GroupListModel.class),callback);
    }

    /**获取联系人列表*/
    public static void getContactList( RequestCallback<ContactAllListBean> callback) {
        // A null map, with the parser given "data".
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_CONTACT_LIST_URL;
        String[] extrPath = new String[]{"data"};
        BaseRequest.get(address,parmas,new FastJsonResultParse<ContactAllListBean>(ContactAllListBean.class,extrPath),callback);
    }

    /**
     * 个人主页数据信息获取
     */
    public static void requestPersonInfo( RequestCallback<PersonInfoRes> callback) {
        // A null map.
        Map<String,Object> parmas=null;
        String address = HttpConst.ADDRESS_PERSON_INFO_URL;
        BaseRequest.get(address,parmas,new FastJsonResultParse<PersonInfoRes>(PersonInfoRes.class),callback);
    }


    /**
     * 更新个人信息
     *
     * @param nickName
     * @param portraitUrl
     * @param welcome
     * @param callback
     */
    public static void updateInfo(final String nickName, final String portraitUrl, final String welcome, final RequestCallback<ResString> callback) {
        // Each field is added only when StringUtils.isNotNull accepts it.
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
        // Same address as authExpert.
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
        // The card images are added only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("identityCard", IDCard);
        map.put("handCardImg", IDCardFace);
        if(!Utils.isEmpty(images)) {
            // The list is joined by Utils.listToString.
            String imageUrls = Utils.listToString(images);
            map.put("attachment", imageUrls);
        }
        map.put("verifyCode", registerCodr);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPRERT_AUTH, map,
                new FastJsonResultParse<>(Object.class) ,callback);
    }


    /**
     * Null parameters.
     */
    public static void requestFocusRace(final RequestCallback<FocusRaceResponse> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_INDEX, null,
                new FastJsonResultParse<>(FocusRaceResponse.class), callback);
    }

    public static void requestFocusRaceByMatchType(int matchType, final RequestCallback<FocusRaceFullResponse> callback) {
        // matchType is sent, and the parser is given "data".
        Map<String, Object> map = new HashMap<>();
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_FOCUS_RACE_ALL, map,
                new FastJsonResultParse<>(FocusRaceFullResponse.class,"data"), callback);
    }


    public static void requestV2Filter(int matchType, RequestCallback<String> callback) {
        // matchType is sent, parsed as a String.
        Map<String, Object> map = new HashMap<>();
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_V2_FILTER, map,
                new FastJsonResultParse<>(String.class), callback);
    }
    public static void requestFilter(int matchType, RequestCallback<String> callback) {
        // Same as requestV2Filter, against the other filter address.
        Map<String, Object> map = new HashMap<>();
        map.put("matchType",matchType);
        BaseRequest.get(HttpConst.ADDRESS_FILTER, map,
                new FastJsonResultParse<>(String.class), callback);
    }


    public static void requestHotExpertList(final RequestCallback<String[]> callback){
        // Null parameters, parsed as String[] under "data".
        BaseRequest.get(HttpConst.ADDRESS_HOT_EXPERT, null,
                new FastJsonResultParse<>(String[].class,"data"), callback);
    }

    /**
     * 获取可能感兴趣的朋友列表（陌生人列表）
     * @param page
     * @param callback
     */
    public static void getInterestUserList(int page,final RequestCallback<FindFriendResponse> callback){
        // pageSize is fixed at 10.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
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
        // keyword is dropped when null.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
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
        // groupId is sent.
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
        // groupId is a path segment, and the map is empty.
        Map<String, Object> map = new HashMap<>();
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
        // recType and userId are sent.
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

        // The push device token is sent.
        Map<String,Object> map = new HashMap<>();
        map.put("deviceToken", AppUtil.getUmengDeviceToken());

        BaseRequest.get(HttpConst.ADDRESS_INIT_CONTACT_URL,map,new FastJsonResultParse<>(InitContactBean.class),callback);
    }

    /**
     * 获取文字直播数据
     * @param orderNum
     * @param callback
     */
    public static void getTextLiveData(String orderNum,final RequestCallback<String> callback){

        // orderNum is a path segment.
        Map<String,Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA+"/"+orderNum,map,new FastJsonResultParse<>(String.class),callback);
    }

    /**
     * 获取收藏或浏览记录
     * @param type
     * @param callback
     */
    public static void getMyCollection(int page, int pageSize, int type, final RequestCallback<MineCollectResponse> callback){
        // type and paging are sent.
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

        // roomNum is sent.
        Map<String,Object> map = new HashMap<>();
        map.put("roomNum",roomNum);

        BaseRequest.get(HttpConst.ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL,map,new FastJsonResultParse<>(RoomDetailResponse.class,"data"),callback);
    }

    /**
     * 获取用户空间信息
     * @param uid
     * @param callback
     */
    public static void getUserInfoSpace(int uid,final RequestCallback<UserInfoSpaceModel> callback){
        // uid is sent as id.
        Map<String,Object> map = new HashMap<>();
        map.put("id",uid);

        BaseRequest.get(HttpConst.ADDRESS_USER_INFO_SPACE_PUSH,map,new FastJsonResultParse<UserInfoSpaceModel>(UserInfoSpaceModel.class,"data"),callback);

    }

    public static void requestUserSpacePostList(int authorid,int page,int pagesize,final RequestCallback<PostListRes.DataBean> callback){
        // channelId and platform are sent with the paging.
        Map<String,Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        map.put("authorId",authorid);
        map.put("page",page);
        map.put("pageSize",pagesize);

        BaseRequest.postContent(HttpConst.ADDRESS_USER_MAIN_POST_LIST,map,
                new FastJsonResultParse<PostListRes.DataBean>(PostListRes.DataBean.class,"data"),callback);

    }

    public static void requestUserSpaceCommentList(int authorid,int page,int pagesize,final RequestCallback<CommunityReplyRes> callback){
        // authorid is sent as userId.
        Map<String,Object> map = new HashMap<>();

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
        // Each field is dropped when null.
        Map<String, Object> map = new HashMap<>();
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
        // verifyCode is dropped when null.
        Map<String, Object> map = new HashMap<>();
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
        // Null parameters, with the parser given "data".
        BaseRequest.get(HttpConst.ADDRESS_APP_RESOURCE, null, new FastJsonResultParse<>(AppModel.class, "data"), callback);
    }

    /**
     * 我的订阅接口
    */
    public static void requestMySubscribe(int tab,int recType,int page,int pageSize,final RequestCallback<RecommendMainRes> callback){

        // tab, recType and paging are sent.
        Map<String,Object> map = new HashMap<>();
        map.put("tab",tab);
        map.put("recType",recType);
        map.put("page",page);
        map.put("pageSize",pageSize);
        // userId comes from MyApp.getContext().getMyId().
        map.put("userId", MyApp.getContext().getMyId());
        BaseRequest.get(HttpConst.ADDRESS_MY_SUBSCRIBE,map,new FastJsonResultParse<RecommendMainRes>(RecommendMainRes.class),callback);

    }


    /**
     * 获取主播审核信息
     * @param callback
     */
    public static void getApplyAnchorState(final RequestCallback<ApplyAnchorInfoResp> callback) {
        // An empty map, with the parser given "data".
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
        // The text fields are always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("matchTypes",matchTypes);
        map.put("liveHistory",liveHistory);
        map.put("realName",realName);
        // At least two images are needed, and only the first two are used.
        if(!Utils.isEmpty(images)&&images.size()>1){
            map.put("frontCardImg",images.get(0));
            map.put("backCardImg",images.get(1));
        }
        map.put("card",card);
        // contact 0 drops both contact and contactNum.
        if (contact != 0) {
            map.put("contact",contact);
            map.put("contactNum", contactNum);
        }
        map.put("intro",intro);

        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_AUDIT_SUBMIT, map, new FastJsonResultParse<ResString>(ResString.class), callback);



    }


    public static void postAnchorImages(List<String> urls,UploadCallback<PostAnchorIDCardRes> callback) {
        // Posts the image URLs with an empty file key.
        BaseRequest.postImages(HttpConst.ADDRESS_LIVE_UPLOAD_IMG,urls,"",new FastJsonResultParse<PostAnchorIDCardRes>(PostAnchorIDCardRes.class), callback);
    }

    /**
     * Zero values are dropped.
     */
    public static void getFBLeagueMatchList(int leagueId, int round, int sportId, final RequestCallback<FbLeagueMatchResponse> callback) {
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
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<>(FbLeagueMatchResponse.class,"data"), callback);

    }

    /**
     * Same address as getFBLeagueMatchList, with a different parser.
     */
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
        BaseRequest.get(HttpConst.ADDRESS_BALL_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<FbIndexLeagueMatchResponse>(FbIndexLeagueMatchResponse.class,"data"), callback);

    }


    /**
     * Zero values are dropped.
     */
    public static void getBBLeagueMatchList(int leagueId, int round, int seasonId, final RequestCallback<BBLeagueMatchResponse> callback){
        Map<String, Object> map = new HashMap<>();

        if (leagueId != 0) {
            map.put("leagueId", leagueId);
        }
        if (round != 0) {
            map.put("round", round);
        }
        if (seasonId != 0) {
            map.put("seasonId", seasonId);
        }

        BaseRequest.get(HttpConst.ADDRESS_BB_LEAGUE_MATCH_LIST,map,new FastJsonResultParse<>(BBLeagueMatchResponse.class,"data"), callback);
    }

    /**
     * 获取群消息记录
     * @param callback
     */
    public static void getGroupMessageRecord(RequestCallback<GroupMessageListResp> callback) {
        // An empty map.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_GROUP_MESSAGE_RECORD, map,new FastJsonResultParse<>(GroupMessageListResp.class), callback);
    }

    /**
     * 删除群消息
     * @param id
     * @param callback
     */
    public static void deleteGroupMessageRecord(int id,RequestCallback<ResString> callback) {
        // id is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseRequest.get(HttpConst.ADDRESS_DELETE_GROUP_MESSAGE, map,new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * category is sent.
     */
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
        // pageSize is fixed at 10.
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("page", page);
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
        // roomNum and userId are sent.
        Map<String, Object> map = new HashMap<>();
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
        // roomNum and eventType are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("roomNum",roomNum);
        map.put("eventType",eventType);

        BaseRequest.get(HttpConst.ADDRESS_GET_MICRO_ROOM_CALLBACK, map,new FastJsonResultParse<>(ResString.class), callback);
    }

    /**
     * 获取申请认证还是认证信息页面接口
     * @param callback
     */
    public static void getApplyAuthorInfo(final RequestCallback<ApplyAuthorResp> callback) {
        // An empty map.
        BaseRequest.get(HttpConst.ADDRESS_REQUEST_AUTHOR_INFO, new HashMap<String,Object>(), new FastJsonResultParse<>(ApplyAuthorResp.class), callback);
    }


    /**
     * 认证申请接口
     * @param callback
     */
    public static void postApplyAuthorRequest(String mRealName,String mIdCardNum,String front,final RequestCallback<ResString> callback) {
        // The three values are posted as a map.
        Map<String, Object> map = new HashMap<>();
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
        // An empty map, parsed as String[] under "data".
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GET_MESSAGE_GIF_RESOURCE, map,
                new FastJsonResultParse<String[]>(String[].class,"data"), callback);
    }


    /**
     * 根据昵称查询手机号
     * @param keyWords
     */
    public static void queryUserMobileByName(String keyWords,RequestCallback<UserInfo> callback){
        // keyWords is sent as nickName.
        Map<String, Object> map = new HashMap<>();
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
        // mobile is appended by plain concatenation.
        BaseRequest.get(HttpConst.ADDRESS_GET_ACTIVEID_BY_MOBILE+"?mobile="+mobile, map, new FastJsonResultParse<>(Integer.class,"data"), callback);
    }

    public static void requestUserSpaceByMobile(String mobile,RequestCallback<UserSpaceBean> callback){
        // mobile is appended by plain concatenation.
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_USER_SPACE_BY_MOBILE+"?mobile="+mobile, map, new FastJsonResultParse<>(UserSpaceBean.class,"data"), callback);
    }


    /**
     * 查询好友的未读消息数
     * @param userId
     */
    public static void queryUnReadCountByFriend(int userId,RequestCallback<Integer> callback){
        // userId is appended, and the parser is given the path "data", "msgCount".
        BaseRequest.get(HttpConst.ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND+"?userId="+userId, null, new FastJsonResultParse<>(Integer.class,"data","msgCount"), callback);
    }


    /**
     * 请求服务端域名线路
     * @param url
     * @param callback
     */
    public static void requestDomainConfig(String url,final RequestCallback<DomainConfig> callback){
        // The caller's url plus a fixed path.
        String activeUrl = url + "/api/apiDomain/config";
        BaseRequest.get(activeUrl, null,
                new FastJsonResultParse<>(DomainConfig.class,"data"), callback);
    }


    public static void cleanWatchTime(RequestCallback<ResString> callback) {
        // channelId and deviceId are posted as a map.
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("deviceId", Utils.getDeviceId());
        BaseRequest.postContent(HttpConst.ADDRESS_CLEAN_WATCH_TIME, map,
                new FastJsonResultParse<>(ResString.class) ,callback);
    }
}
