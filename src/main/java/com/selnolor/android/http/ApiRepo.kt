/*
 * Builds query parameters or JSON bodies for football and basketball live, schedule, search, odds,
 * voting and statistics endpoints, then hands them to BaseRequest or HttpUtils, which report back
 * through the caller's RequestCallback. Most methods pass a FastJsonResultParse built for the
 * expected response class, so the callback's type matches that class. Several methods read the
 * odds company id from SharedPreferences through MyApp's context, so that context must exist
 * before they are called. Some read shared static state in SelectConst (filter flag, request date,
 * current child fragment position) at the moment of the call, so its values must be set before the
 * request.
 */
package com.selnolor.android.http

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.selnolor.android.activity.main.MyApp
import com.selnolor.android.commom.constant.HttpConst
import com.selnolor.android.commom.constant.SettingConst
import com.selnolor.android.live.entity.HandicapResponse
import com.selnolor.android.live.entity.HotWordResponse
import com.selnolor.android.mine.util.StringUtils
import com.selnolor.android.score.basketball.detail.entity.BBDiffStatisticRes
import com.selnolor.android.score.basketball.detail.entity.BBTechStatisticRes
import com.selnolor.android.score.football.detail.indexnumber.entity.FBLiveOddsRes
import com.selnolor.android.score.football.entity.FbHotScoreRes
import com.selnolor.android.score.football.entity.FbMatchViewRes
import com.selnolor.android.score.football.entity.GoalTimeRes
import com.selnolor.android.score.football.entity.GoalTotalRes
import com.selnolor.android.score.football.entity.PlateBigRes
import com.selnolor.android.score.football.entity.TeamVoteReq
import com.selnolor.android.score.football.entity.TeamVoteRes
import com.selnolor.android.score.select.entity.FilterCountryResponse
import com.selnolor.android.score.select.service.SelectService
import com.selnolor.android.score.select.utils.SelectConst
import com.selnolor.android.utils.SharedPreferencesUtil
import com.vise.log.ViseLog

/**
 * description：接口请求
 */
object ApiRepo {
    /** 足球----直播列表 */
    fun requestFBTimeList(isLeagueMatch: Boolean, callback: RequestCallback<String>) {
        // A new map is built on each call, so parameters never carry over between requests.
        val params: MutableMap<String, Any> = HashMap()
        params["platform"] = "1"
        if (isLeagueMatch) {
            // leagueModel is only sent when true; otherwise the key is left out entirely rather
            // than sent as 0.
            params["leagueModel"] = "1"
        }
        // Uses the stored ODDS_COMPANY_ID, falling back to ODDS_COMPANY_BET when nothing is
        // stored; the cast needs MyApp to already hold a context.
        params["companyId"] =
            SharedPreferencesUtil.getInstance(MyApp.getContext() as Context).getInt(SettingConst.ODDS_COMPANY_ID,SettingConst.ODDS_COMPANY_BET)

        // The parser is given the key "data" along with String, so what string the callback
        // receives depends on how FastJsonResultParse treats that key.
        BaseRequest.get<String?>(HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY, params,
            FastJsonResultParse<String>(String::class.java, "data"), callback)
    }

    /** 足球----赛程列表 */
    fun requestScheduleTimeList(isLeagueModel: Boolean, date: String, type: Int,callback: RequestCallback<String>) {
        val params: MutableMap<String, Any> = HashMap()
        // Unlike requestFBTimeList, this sends leagueModel as the Int 1 and no platform key; the
        // map takes Any, so both forms are accepted here.
        params.put("date",date)
        params.put("type",type)
        if (isLeagueModel) {
            params.put("leagueModel",1)
        }
        //赛事过滤
        params.put("matchType", if (SelectConst.TO_SELECT) SelectService.getCurrentOptions_others() else 0)
        // matchType in the line above is the current filter option only while
        // SelectConst.TO_SELECT is true, and 0 otherwise.
        params["companyId"] = SharedPreferencesUtil.getInstance(MyApp.getContext() as Context).getInt(SettingConst.ODDS_COMPANY_ID,SettingConst.ODDS_COMPANY_BET)
        // This path bypasses BaseRequest and its parser, so the callback receives the raw response
        // string. When that string is null or empty, neither onSucceed nor onError runs.
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_RESULTS,params){
            try {
                if (StringUtils.isNotNull(it)) {
                    ViseLog.d("接口数据返回result===$it")
                    callback.onSucceed(it)
                }
            }catch (e:Exception){
                // An exception thrown inside the caller's onSucceed is also caught here, so a
                // failure in the caller's handling shows up as onError.
                callback.onError()
            }
        }
    }

    /* 足球 搜索热词 */
    fun requestHotWords(callback: RequestCallback<HotWordResponse?>) {
        // The map stays empty, so the hot-word request carries no query parameters.
        val params: MutableMap<String, Any> = HashMap()
        BaseRequest.get<HotWordResponse>(
            HttpConst.ADDRESS_FOOTBALL_HOT_SEARCH, params,
            FastJsonResultParse(
                HotWordResponse::class.java
            ), callback
        )
    }

    /* 足球 搜索列表 */
    fun requestSearchList(callback: RequestCallback<FbMatchViewRes?>) {
        val params: MutableMap<String, Any> = HashMap()
        // Here companyId is the fixed ODDS_COMPANY_BET, not the stored setting, so the user's odds
        // company choice does not affect search.
        params.put("platform", "1")
        params.put("companyId", SettingConst.ODDS_COMPANY_BET)
        BaseRequest.get<FbMatchViewRes?>(
            HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY,
            params,
            FastJsonResultParse(
                FbMatchViewRes::class.java, "data"
            ),
            callback
        )
    }

    /* 足球 让球盘口 */
    fun requestHandicap(callback: RequestCallback<HandicapResponse?>) {
        val params: MutableMap<String, Any> = HashMap()
        // date is added only when SelectConst.REQ_DATE passes StringUtils.isNotNull; otherwise the
        // key is omitted.
        if (StringUtils.isNotNull(SelectConst.REQ_DATE)) {
            params["date"] = SelectConst.REQ_DATE
        }

        val type = SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION

        // Maps the current child fragment position to the server type: 3 gives 1, 4 gives -1, 5
        // gives 2, and any other position gives 0. For example, position 4 sends type=-1.
        params["type"] = if ((type == 3)) 1 else (if (type == 4) -1 else (if (type == 5) 2 else 0))
        // matchType is fixed at 0 here, so the filter option used by requestScheduleTimeList does
        // not apply to the handicap request.
        params["matchType"] = 0
        params["companyId"] =
            SharedPreferencesUtil.getInstance(MyApp.getContext() as Context).getInt(SettingConst.ODDS_COMPANY_ID,SettingConst.ODDS_COMPANY_BET)
        BaseRequest.get<HandicapResponse>(
            HttpConst.ADDRESS_FOOTBALL_HANDICAP,
            params,
            FastJsonResultParse(
                HandicapResponse::class.java
            ),
            callback
        )
    }

    /* 足球 筛选选择国家 */
    fun requestFilterCountry(callback: RequestCallback<FilterCountryResponse?>) {
        val params: MutableMap<String, Any> = HashMap()
        BaseRequest.get<FilterCountryResponse>(
            HttpConst.ADDRESS_FOOTBALL_COUNTRY,
            params,
            FastJsonResultParse(
                FilterCountryResponse::class.java
            ),
            callback
        )
    }

    /** 获取足球百分比 */
    fun getTeamVotePercent(matchId: String, type: Int, callback: RequestCallback<TeamVoteRes?>) {
        val params: MutableMap<String, Any> = HashMap()
        params["matchId"] = matchId
        // The caller's type is sent under the key matchType.
        params["matchType"] = type
        BaseRequest.get<TeamVoteRes>(
            HttpConst.ADDRESS_FOOTBALL_TEAM_PERCENT,
            params,
            FastJsonResultParse(
                TeamVoteRes::class.java
            ),
            callback
        )
    }

    /** 提交足球百分比 */
    fun postTeamVote(matchId: String, type: Int, voteTeam: Int, callback: RequestCallback<TeamVoteRes?>) {
        // The vote is sent as a fastjson-serialized TeamVoteReq in the request body rather than as
        // query parameters.
        val data = TeamVoteReq()
        data.setMatchId(matchId)
        data.setMatchType(type)
        data.setVoteTeam(voteTeam)
        BaseRequest.postContent(
            HttpConst.ADDRESS_FOOTBALL_POST_TEAM_PERCENT,
            JSONObject.toJSONString(data),
            FastJsonResultParse(
                TeamVoteRes::class.java
            ),
            callback
        )
    }

    /** 足球---数据---进球数据---进球时段 */
    fun getGoalTimeRequest(matchId: String, callback: RequestCallback<GoalTimeRes?>) {
        // matchId goes into the path, not the query: '/'.toString() is "/", so matchId "123" gives
        // base + "/123", with an empty parameter map.
        BaseRequest.get<GoalTimeRes>(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME + '/'.toString() + matchId,
            HashMap<String, Any>(),
            FastJsonResultParse<GoalTimeRes>(
                GoalTimeRes::class.java
            ),
            callback
        )
    }

    /** 足球---数据---进球数据---进球数 */
    fun getGoalCountRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<GoalTotalRes?>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // count goes in the query; theSame is sent as 1 only when true and left out when false.
        // The three methods below follow the same pattern.
        params["count"] = count
        if (theSame) {
            params["theSame"] = 1
        }
        BaseRequest.get<GoalTotalRes>(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_GOAL_TOTAL + '/'.toString() + matchId,
            params,
            FastJsonResultParse<GoalTotalRes>(
                GoalTotalRes::class.java
            ),
            callback
        )
    }

    /** 足球---数据---盘口数据---盘口 */
    fun getPlateRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<PlateBigRes?>
    ) {
        // Same count and theSame rules as getGoalCountRequest, sent to the plate endpoint with
        // matchId as a path segment.
        val params: MutableMap<String, Any> = HashMap()
        params["count"] = count
        if (theSame) {
            params["theSame"] = 1
        }
        BaseRequest.get<PlateBigRes>(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_PLATE + '/'.toString() + matchId,
            params,
            FastJsonResultParse(
                PlateBigRes::class.java
            ),
            callback
        )
    }

    /** 足球---数据---盘口数据---热门比分 */
    fun getHotScoreRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<FbHotScoreRes?>
    ) {
        // Same count and theSame rules, sent to the hot-score endpoint with matchId as a path
        // segment.
        val params: MutableMap<String, Any> = HashMap()
        params["count"] = count
        if (theSame) {
            params["theSame"] = 1
        }
        BaseRequest.get<FbHotScoreRes>(
            HttpConst.ADDRESS_FOOTBALL_ANALYSIS_HOT_SCORE + '/'.toString() + matchId,
            params,
            FastJsonResultParse<FbHotScoreRes>(
                FbHotScoreRes::class.java
            ),
            callback
        )
    }

    /** 篮球---比分明细---节数差 */
    fun getBBDiffStatisticRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<BBDiffStatisticRes?>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // For basketball, matchId is sent twice: once as the id query parameter and once as the
        // trailing path segment.
        params["id"] = matchId
        params["count"] = count
        if (theSame) {
            params["theSame"] = 1
        }
        BaseRequest.get<BBDiffStatisticRes>(
            HttpConst.ADDRESS_BB_DETAIL_SECTION_DIFF + '/'.toString() + matchId,
            params,
            FastJsonResultParse<BBDiffStatisticRes>(
                BBDiffStatisticRes::class.java
            ),
            callback
        )
    }


    /** 篮球---比分明细---技术统计 */
    fun getBBAppStatisticRequest(
        matchId: String,
        count: Int,
        theSame: Boolean,
        callback: RequestCallback<BBTechStatisticRes?>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // Same id, count and theSame handling as getBBDiffStatisticRequest, sent to the technical
        // statistics endpoint.
        params["id"] = matchId
        params["count"] = count
        if (theSame) {
            params["theSame"] = 1
        }
        BaseRequest.get<BBTechStatisticRes>(
            HttpConst.ADDRESS_BB_DETAIL_APP_STATS + '/'.toString() + matchId,
            params,
            FastJsonResultParse<BBTechStatisticRes>(
                BBTechStatisticRes::class.java
            ),
            callback
        )
    }

    /**
     * 即时赔率列表
     */
    fun getFBLiveOddsList(callback: RequestCallback<FBLiveOddsRes?>) {
        val params: MutableMap<String, Any> = HashMap()
        // Uses the same stored company id lookup and fallback as requestFBTimeList.
        params["companyId"] = SharedPreferencesUtil.getInstance(MyApp.getContext() as Context).getInt(SettingConst.ODDS_COMPANY_ID,SettingConst.ODDS_COMPANY_BET)
        BaseRequest.get<FBLiveOddsRes>(
            HttpConst.ADDRESS_FOOTBALL_LIVE_ODDS, params,
            FastJsonResultParse(
                FBLiveOddsRes::class.java
            ), callback
        )
    }

}
