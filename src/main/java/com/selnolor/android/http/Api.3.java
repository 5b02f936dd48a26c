package com.selnolor.android.http;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.competition.entity.FBLCupScheduleResponse;
import com.selnolor.android.data.entity.BBBestDataResponse;
import com.selnolor.android.data.entity.BBDataProcessGroupRes;
import com.selnolor.android.data.entity.BBLeagueRes;
import com.selnolor.android.data.entity.BBPlayerCareerResponse;
import com.selnolor.android.data.entity.BBPlayerInfoResponse;
import com.selnolor.android.data.entity.BBScheduleHeaderModel;
import com.selnolor.android.data.entity.BBScheduleResponse;
import com.selnolor.android.data.entity.BBStageRes;
import com.selnolor.android.data.entity.BBTeamInfoModel;
import com.selnolor.android.data.entity.BBTeamLineUpResponse;
import com.selnolor.android.data.entity.BBTeamScheduleResponse;
import com.selnolor.android.data.entity.BBTeamSurveyModel;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.BasketPlayerRes;
import com.selnolor.android.data.entity.BasketballTeamRes;
import com.selnolor.android.data.entity.CupRes;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.DataProcessOutRes;
import com.selnolor.android.data.entity.FBBestPlayerDataResponse;
import com.selnolor.android.data.entity.FBBestTeamDataResponse;
import com.selnolor.android.data.entity.FBCupScoreResponse;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.FBLeagueDataResponse;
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
import com.selnolor.android.data.entity.IntegralReq;
import com.selnolor.android.data.entity.IntegralRes;
import com.selnolor.android.data.entity.PLayerRes;
import com.selnolor.android.data.entity.TeamBasicResponse;
import com.selnolor.android.data.entity.TeamReq;
import com.selnolor.android.data.entity.TeamScheduleHeaderResponse;
import com.selnolor.android.mine.entity.ResString;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务层API
 *
 */
public class Api {

    /**
     * 历届杯赛战绩
     *
     */
    public static void requestFBCupScore(Integer leagueId,Integer seasonId, Integer pageSize, RequestCallback<FBCupScoreResponse> callback) {
        // Only leagueId and seasonId are put into the query; pageSize is not added to the map.
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        // The parser is given "data" along with the result class; calls in this file that leave
        // out the second argument parse the reply with the class alone.
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP_RANK, param, new FastJsonResultParse<>(FBCupScoreResponse.class, "data"), callback);
    }


    /**
     * 赛季主客盘
     */
    public static void requestSeasonHandicap(Integer seasonId, Integer statsType, Integer status, RequestCallback<FBLeagueDataResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("seasonId", seasonId);
        param.put("statsType", statsType);
        // The status argument is sent under the key "type", not "status"; statsType goes out under
        // its own name.
        param.put("type", status);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_HANDICAP, param, new FastJsonResultParse<>(FBLeagueDataResponse.class, "data"), callback);
    }

    /**
     * 赛季主客进球
     */
    public static void requestSeasonGoal(Integer seasonId, Integer statusType, RequestCallback<FBLeagueDataResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("seasonId", seasonId);
        // statusType is sent as "type", the same key requestSeasonHandicap uses for its status
        // value.
        param.put("type", statusType);
        BaseRequest.get(HttpConst.ADDRESS_SEASON_TEAM_goal, param, new FastJsonResultParse<>(FBLeagueDataResponse.class, "data"), callback);
    }

    /**
     * 数据流程信息
     *
     */
    public static void requestProcessDetail_out(int enumType, int stageId, int leagueId, int seasonId, RequestCallback<DataProcessOutRes> callback) {
        // enumType is not placed in the parameters; only stage, league and season reach the
        // request.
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
        // This uses the same address as requestProcessDetail_out, but the body is parsed into
        // FBLCupScheduleResponse. The same reply is read into a different model.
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
        Map<String, Object> param = new HashMap<>();
        // This endpoint takes the type under "teamStateType", while the player and basketball
        // ranking calls use "stateType". Keep the key as it is when copying between them.
        param.put("teamStateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        // Ranking calls go through postContent with the map, not through get.
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_TEAM_SORTED, param, new FastJsonResultParse<>(FBBestTeamDataResponse.class), callback);
    }
    /**
     * 球员排名
     *
     */
    public static void requestBestPlayer(int leagueId, int seasonId, int type, RequestCallback<FBBestPlayerDataResponse> callback) {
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
        Map<String, Object> param = new HashMap<>();
        param.put("stateType", type);
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        // Team and player basketball rankings both parse into BBBestDataResponse and differ only
        // in the address.
        BaseRequest.postContent(HttpConst.ADDRESS_SEASON_BB_TEAM_SORTED, param, new FastJsonResultParse<>(BBBestDataResponse.class), callback);
    }
    /**
     * 篮球球员排名
     *
     */
    public static void requestBBBestPlayer(int leagueId, int seasonId, int type, RequestCallback<BBBestDataResponse> callback) {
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
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        // A seasonId of 0 is taken as "no season given" and the key is left out. leagueId and flag
        // are always sent.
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
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("seasonId", seasonId);
        param.put("matchType", type);
        // An empty or null month is left out, because TextUtils.isEmpty is true for both.
        // leagueId, seasonId and the type (sent as "matchType") are always put, even when null.
        if (!TextUtils.isEmpty(month)) {
            param.put("month", month);
        }
        // The null check has to come before the comparison with 0: comparing a null Integer to 0
        // unboxes it and throws a NullPointerException. A null or 0 stageId leaves the key out, so
        // the request covers all stages.
        if (stageId != null && stageId != 0)
            param.put("stageId", stageId);
        BaseRequest.get(HttpConst.ADDRESS_BASKETBALL_MATCH_URL, param, new FastJsonResultParse<>(BBScheduleResponse.class, "data"), callback);
    }

    /**
     * 篮球比赛阶段
     *
     */
    public static void requestBBScheduleStage(Integer leagueId, Integer seasonId, RequestCallback<BBScheduleHeaderModel> callback) {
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
        // This call builds a TeamReq and serialises it to a JSON string with fastjson before
        // posting, instead of passing a Map like most other POST calls here. The field names come
        // from TeamReq, not from literal keys.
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
    public static void requestStage_bb(BasketBallDataTab tab, RequestCallback<BBStageRes> callback) {
        Map<String, Object> param = new HashMap<>();
        // tab must not be null; the season comes from the tab's current season, not from a
        // separate argument.
        param.put("leagueId", tab.getLeagueId());
        param.put("seasonId", tab.getCurSeasonId());
        BaseRequest.get(HttpConst.ADDRESS_DATA_STAGE_BB, param, new FastJsonResultParse<>(BBStageRes.class), callback);
    }
    /**
     * 获取联赛
     *
     */
    public static void requestLeague_bb(BasketBallDataTab tab,int seasonId,int stageId,RequestCallback<BBLeagueRes> callback) {
        Map<String, Object> param = new HashMap<>();
        // leagueId comes from the tab, but seasonId and stageId come from the arguments, so they
        // may differ from the tab's current season.
        param.put("leagueId", tab.getLeagueId());
        param.put("seasonId", seasonId);
        // The tab type decides the extra key: type 1 sends a fixed scope of 5 and ignores stageId,
        // type 2 sends stageId, and any other type sends neither.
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
        // As with requestTeam, the body is an IntegralReq serialised to a JSON string, so the
        // posted keys follow that class's fields.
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
        // No query parameters; an empty map is passed because BaseRequest.get takes a parameter
        // map.
        HashMap<String, Object> param = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, param, new FastJsonResultParse<>(FootBallDataTabsResponse.class), callback);
    }

    /**
     * 根据球队ID，获取球队基本信息
     */
    public static void requestTeamBasicInfo(Integer leagueId, Integer seasonId, Integer teamId, RequestCallback<TeamBasicResponse> callback) {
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
        Map<String, Object> param = new HashMap<>();
        // year is a string chosen by the caller and is sent as given.
        param.put("year", year);
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_OVERVIEW_URL, param, new FastJsonResultParse<>(FBTeamOverviewModel.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取转会记录
     */
    public static void requestFBTeamTransferInfo(Integer teamId, Integer transferType, String year, RequestCallback<FBTeamTransferResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("yearStr", year);
        param.put("teamId", teamId);
        // A null or 0 transferType sends no "type" key, which asks for records of every kind. The
        // year goes under "yearStr" here, while the other team endpoints use "year".
        if (transferType != null && transferType != 0) {
            param.put("type", transferType);
        }
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_URL, param, new FastJsonResultParse<>(FBTeamTransferResponse.class), callback);
    }

    /**
     * 根据球队ID，获取联赛列表
     */
    public static void requestFBTeamLeagueInfo(Integer teamId, String yearStr, RequestCallback<TeamScheduleHeaderResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LEAGUE_URL, param, new FastJsonResultParse<>(TeamScheduleHeaderResponse.class), callback);
    }

    /**
     * 根据球队ID及联赛ID，获取赛程
     */
    public static void requestFBTeamMatchInfo(Integer teamId, String yearStr, Integer leagueId, RequestCallback<FBLScheduleResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        // Null or 0 leaves leagueId out, so matches from every league in that year are requested;
        // the null check must stay first to avoid unboxing a null.
        if (leagueId != null && leagueId != 0) {
            param.put("leagueId", leagueId);
        }
        // Fixed at 20, so callers get at most the 20 matches the server returns for this query.
        param.put("limit", 20);//只查最近20条数据
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_MATCH_URL, param, new FastJsonResultParse<>(FBLScheduleResponse.class), callback);
    }

    /**
     * 根据球队ID及联赛ID，获取阵容
     */
    public static void requestFBTeamLineUpInfo(Integer teamId, String yearStr, Integer leagueId, RequestCallback<FBTeamLineUpResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", yearStr);
        param.put("teamId", teamId);
        // Unlike the match list, leagueId is put even when null or 0, so this endpoint always
        // receives the key.
        param.put("leagueId", leagueId);
        BaseRequest.get(HttpConst.ADDRESS_FB_TEAM_LINE_UP_URL, param, new FastJsonResultParse<>(FBTeamLineUpResponse.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取球队信息
     */
    public static void requestBBTeamInfo(Integer teamId, RequestCallback<BBTeamInfoModel> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_INFO_URL, param, new FastJsonResultParse<>(BBTeamInfoModel.class, "data"), callback);
    }

    /**
     * 根据球队ID，获取球队球季数据
     */
    public static void requestBBTeamSurvey(Integer teamId, String seasonIds, RequestCallback<BBTeamSurveyModel> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        // seasonIds is passed as the caller's string unchanged; any joining of several ids must
        // happen before this call.
        param.put("seasonIds", seasonIds);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_SURVEY_URL, param, new FastJsonResultParse<>(BBTeamSurveyModel.class, "data"), callback);
    }

    /**
     * 根据赛季ID，获取赛程
     */
    public static void requestBBTeamMatchs(Integer teamId, Integer seasonId, RequestCallback<BBTeamScheduleResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        // The single seasonId is sent under the plural key "seasonIds", the same key
        // requestBBTeamSurvey fills with a string. future is fixed at 1 and count at 100, so at
        // most 100 matches are asked for.
        param.put("seasonIds", seasonId);
        param.put("future", 1);
        param.put("count", 100);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_MATCHS_URL, param, new FastJsonResultParse<>(BBTeamScheduleResponse.class), callback);
    }

    /**
     * 根据赛季ID，获取阵容
     */
    public static void requestBBTeamPlayer(Integer teamId, Integer seasonId, RequestCallback<BBTeamLineUpResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_TEAM_PLAYER_URL, param, new FastJsonResultParse<>(BBTeamLineUpResponse.class), callback);
    }

    /**
     * 根据联赛ID、球员ID，获取球员简介
     */
    public static void requestFBPlayerBasicInfo(Integer leagueId, Integer playerId, RequestCallback<FBPlayerBasicResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("leagueId", leagueId);
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_BASIC_URL, param, new FastJsonResultParse<>(FBPlayerBasicResponse.class), callback);
    }

    /**
     * 根据球员ID，获取比赛年份列表
     */
    public static void requestFBPlayerMatchYear(Integer playerId, RequestCallback<FBPlayerMatchYearResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_YEAR_URL, param, new FastJsonResultParse<>(FBPlayerMatchYearResponse.class), callback);
    }

    /**
     * 根据球员ID，获取转会记录
     */
    public static void requestFBPlayerTransferRecord(Integer playerId, RequestCallback<FBPlayerTransferResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_TRANSFER_URL, param, new FastJsonResultParse<>(FBPlayerTransferResponse.class), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取生涯数据
     */
    public static void requestFBPlayerCareerStats(Integer playerId, Integer teamId, String year, Integer pageNum, RequestCallback<FBPlayerCareerStatsResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        param.put("teamId", teamId);
        param.put("year", year);
        // pageNum comes from the caller, but the page size is fixed at 10. Turning the pages of 10
        // is up to the caller, who passes the page number.
        param.put("pageNum", pageNum);
        param.put("pageSize", 10);
        // Career stats are posted, while the other player lookups in this file use get.
        BaseRequest.postContent(HttpConst.ADDRESS_FB_PLAYER_CAREER_STATS_URL, param, new FastJsonResultParse<>(FBPlayerCareerStatsResponse.class, "data"), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取联赛列表
     */
    public static void requestFBPlayerLeague(Integer playerId, String year, RequestCallback<FBPlayerLeagueResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        param.put("year", year);
        BaseRequest.get(HttpConst.ADDRESS_FB_PLAYER_LEAGUE_URL, param, new FastJsonResultParse<>(FBPlayerLeagueResponse.class), callback);
    }

    /**
     * 根据球员ID，比赛年份，获取比赛数据
     */
    public static void requestFBPlayerMatchStats(Integer playerId, Integer leagueId, String year, RequestCallback<FBPlayerMatchStatsResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        // The limit is put first but map order does not matter; it is always 20 regardless of the
        // filters.
        param.put("limit", 20);//默认20条数据
        // Same rule as the team match list: a null or 0 leagueId drops the filter. Keep the null
        // test first, because comparing a null Integer to 0 unboxes it and throws.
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
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        BaseRequest.get(HttpConst.ADDRESS_TEAM_TRANSFER_YEAR_URL, param, new FastJsonResultParse<>(FBTeamTransferYearResponse.class), callback);
    }

    /**
     * 篮球根据球队ID 获取球员信息
     */
    public static void requestBBPlayerInfo(Integer playerId, Integer teamId, RequestCallback<BBPlayerInfoResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId);
        param.put("playerId", playerId);
        // Only teamId and playerId are sent; the reply is parsed with the "data" key given.
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_INFO_URL, param, new FastJsonResultParse<>(BBPlayerInfoResponse.class, "data"), callback);
    }

    /**
     * 篮球根据球员ID及scope 获取生涯数据
     */
    public static void requestBBPlayerCareer(Integer playerId, Integer scope, RequestCallback<BBPlayerCareerResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        // scope is passed through as given, including null.
        param.put("scope", scope);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_CAREER_URL, param, new FastJsonResultParse<>(BBPlayerCareerResponse.class), callback);
    }
}
