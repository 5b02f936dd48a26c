package com.selnolor.android.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;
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
import com.selnolor.android.data.entity.BBDataProcessGroupDetailRes;
import com.selnolor.android.data.entity.BBDataProcessTitleRes;
import com.selnolor.android.data.entity.DataProcessGroupDetailRes;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.FBLeagueRankingModel;
import com.selnolor.android.data.entity.YearsRes;
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.group.entity.GroupRecommendReq;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerDataRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.entity.AddTvAddressReq;
import com.selnolor.android.score.football.entity.TvEntityRes;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.AppUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求汇总
 */

public class Api {
    public static void requestImdlList_bb(String url, Map<String, Object> map, RequestCallback<BBImdlRes> callback){
//        通过get方式请求数据

        BaseRequest.get(url,map,new FastJsonResultParse<>(BBImdlRes.class),callback);
    }

    public static void requestChannelList(String columnIds, RequestCallback<ChannelRes> callback){
//        通过get方式请求数据

        Map<String,Object> map = new HashMap<>();
        map.put("columnIds",columnIds);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, map, new FastJsonResultParse<>(ChannelRes
                .class), callback);
    }

    public static void requestInfoCommentDetailList(int commentId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String,Object>();
        map.put("commentId", commentId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        // commentId is sent twice, once in the path and once as a query parameter.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST+"/"+commentId, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    public static void requestCommunityCommentDetailList(int commentId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String,Object>();
        map.put("commentId", commentId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        // As in requestInfoCommentDetailList, commentId appears both in the path and in the query.
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST+"/"+commentId, map, new
                FastJsonResultParse
                <>(CommunityReplyRes
                .class), callback);
    }

    public static void requestInfoReply(int parentId, int postId, String content, RequestCallback<ResTrue> callback){
        CommunityReplyReq req = new CommunityReplyReq();
        // A parentId of 0 marks a reply to the post itself, so the parent id is left unset on the
        // request instead of being set to 0.
        if(parentId!=0){
            req.setParentId(parentId);
        }
        req.setPostId(postId);
        req.setContent(content);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_COMMENT_REPLY, req1, new FastJsonResultParse<>(
                ResTrue.class), callback);

    }

    public static void requestCommunityReply(int parentId, int postId, String content, RequestCallback<ResTrue> callback){
        CommunityReplyReq req = new CommunityReplyReq();
        // Same rule as requestInfoReply: parentId 0 leaves the parent unset.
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

    public static void requestSelectList(Map<String, Object> map, RequestCallback<CompRes> callback){
//        通过get方式请求数据
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, map, new FastJsonResultParse<>(CompRes
                .class), callback);
    }

    public static void requestSelectList_bb(Map<String, Object> map, RequestCallback<CompRes> callback){
        //        通过get方式请求数据

        BaseRequest.get(HttpConst.ADDRESS_BB_SELECT, map, new FastJsonResultParse<>(CompRes.class), callback);

    }

    public static void requestInfoCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIST, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    public static void requestCommunityCommentList(int postId, int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("page",page);
        map.put("pageSize",pageSize);

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_LIST, map, new FastJsonResultParse<>(CommunityReplyRes
                .class), callback);
    }

    public static void requestCommunityCircleDetail(int circleId, RequestCallback<CircleRes> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_CIRCLE_DETAIL+"/"+circleId, map, new FastJsonResultParse<>(CircleRes
                .class), callback);
    }

    public static void requestCommunityPostDetail(int postId, RequestCallback<PostDetailRes> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_POST_DETAIL+"/"+postId, map, new FastJsonResultParse<>(PostDetailRes
                .class), callback);
    }

    public static void requestMyCommunityList(int page, int pageSize, RequestCallback<PostListRes> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        // The map is passed to postContent directly, without first being turned into a JSON string
        // as the request-object methods do.
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_LIST_MY, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

    public static void requestCommunityFollow(int circleId, int follow, RequestCallback<ResTrue> callback){
        CommunityFollowReq req = new CommunityFollowReq();
        req.setCircleId(circleId);
        req.setFollow(follow);
        // platform is always sent as 3 for follow requests.
        req.setPlatform(3);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_FOLLOW, req1, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * The arguments are set on the request in the reverse of their parameter order. Their order in
     * the JSON comes from CommunityReportReq, not from this code.
     */
    public static void requestCommunityReport(int reason, int actionType, int postId, RequestCallback<ResTrue> callback){
        CommunityReportReq req = new CommunityReportReq();
        req.setPostId(postId);
        req.setActionType(actionType);
        req.setReason(reason);
        String req1 = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_REPORT,req1,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    public static void requestInfoLikeComment(int commentId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST+"/"+commentId, null, new
                FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    public static void requestCommunityLikeComment(int commentId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_COMMENT+"/"+commentId, map, new FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    public static void requestInfoLikePost(int id, RequestCallback<ResTrue> callback){
        InfoLikeReq req = new InfoLikeReq();
        req.setId(id);
        // userId is set only when a user and its data are both present. Otherwise the like is sent
        // with the id alone. getUser is called again for each check.
        if (LoginService.getUser()!=null&&LoginService.getUser().getData()!=null){
            // The user's id is sent as a string, for example 42 becomes "42".
            req.setUserId(String.valueOf(LoginService.getUser().getData().getId()));
        }

        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIKE_POST, JSON.toJSONString(req), new FastJsonResultParse<>(ResTrue.class), callback);
    }

    /**
     * matchId goes into the path, while companyId and type go as query parameters.
     */
    public static void requestFbDetailZhiChild(int type,int companyId,String matchId, RequestCallback<IndexNumHistoryRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String, Object>();
        map.put("companyId", companyId);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTORY+"/"+matchId, map, new FastJsonResultParse<>(IndexNumHistoryRes.class), callback);
    }

    /**
     * Unlike the football index requests, matchId is sent as a query parameter, not in the path.
     */
    public static void requestBBScoreZhi(int type,String matchId, RequestCallback<BBIndexNum> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map, new FastJsonResultParse<>(BBIndexNum.class), callback);
    }

    public static void requestBBScoreZhiOuPeiDetail(int type, int companyId, String matchId, RequestCallback<BBIndexNumHistoryRes>callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("companyId", companyId);
        map.put("type",type);

        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, map, new FastJsonResultParse<>(BBIndexNumHistoryRes.class), callback);
    }

    public static void requestFbDetailZhi(int type, String matchId, RequestCallback<IndexNumRes> callback){
//        通过get方式请求数据
        Map map = new HashMap<String, Object>();
        map.put("type", type);
        // Only type is a query parameter, and matchId is in the path.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, map, new FastJsonResultParse<>(IndexNumRes.class), callback);
    }

    public static void requestCommunityLikePost(int postId, RequestCallback<ResTrue> callback){
//        通过get方式请求数据
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST+"/"+postId, map, new FastJsonResultParse<>(ResTrue
                .class), callback);
    }

    public static void deleteComment(int commentId, RequestCallback<Boolean> callback){
//        通过get方式请求数据
        BaseRequest.get(HttpConst.ADDRESS_DELETE_COMMENT+"/"+commentId, null, new
                FastJsonResultParse<>(Boolean.class, new String[]{"data"}), callback);
    }

    public static void requestPostList(int page, int pageSize, boolean isChosen, boolean isFollow, int circleId,
                                       RequestCallback<PostListRes> callback){
        Map<String,Object> map = new HashMap<>();
        // The channel id from AppUtil must parse as an int. A non-numeric value makes
        // Integer.parseInt throw before the request starts. This holds for every method that calls
        // parseInt on it.
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        // circleId 0 means no circle, so the key is omitted rather than sent as 0.
        if(circleId!=0){
            map.put("circleId", circleId);
        }
        // The booleans are sent as 1 or 0, for example isChosen true gives isChosen=1.
        map.put("isChosen",isChosen?1:0);
        map.put("isFollow", isFollow?1:0);
        map.put("order",0);
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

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
        // lastVisitTime is sent only for the first page and only when non-zero, so later pages are
        // not filtered by it; a zero value always leaves the key out.
        if(page==1&&lastVisitTime!=0){
            map.put("lastVisitTime", lastVisitTime);
        }
        // maxTs 0 means no upper bound is sent; any non-zero value is passed through unchanged.
        if(maxTs!= 0){
            map.put("maxTs", maxTs);
        }
        map.put("order",0);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("matchType",matchType);
        map.put("matchId",matchId);
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, map, new FastJsonResultParse<>(PostListRes
                .class), callback);
    }

    /**
     * isChosen is already an int here and is sent unchanged, and circleId is sent even when 0,
     * unlike requestPostList.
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
        // The extra {"data"} argument goes with a callback typed to PostListRes.DataBean rather
        // than PostListRes. requestMyPostList, deleteComment and requestFBScore pass it the same
        // way.
        BaseRequest.postContent(HttpConst.ADDRESS_POST_LIST_ALL, req1,  new FastJsonResultParse<>(
                PostListRes.DataBean.class, new String[]{"data"}), callback);


    }

    public static void requestMyPostList(int page, int pageSize, RequestCallback<PostListRes.DataBean> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_POST_LIST_MINE,map,new FastJsonResultParse<>(
                PostListRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestMyComment(int page, int pageSize, RequestCallback<CommunityReplyRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("page",page);
        map.put("pageSize",pageSize);
        BaseRequest.get(HttpConst.ADDRESS_COMMENT_LIST_MINE,map,new FastJsonResultParse<>(
                CommunityReplyRes.class), callback);
    }

    public static void requestCommunityAllList(RequestCallback<CommunityAllRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, map, new FastJsonResultParse<>(CommunityAllRes
                .class), callback);
    }

    public static void requestHotCircleList(RequestCallback<HotCircleRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_HOT_CIRCLE, map, new FastJsonResultParse
                <>(HotCircleRes
                .class), callback);
    }

    public static void requestPost(String content, int circleId, int isLive, RequestCallback<ResTrue> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("channelId",Integer.parseInt(AppUtil.getChannelId()));
        map.put("content",content);
        map.put("isLive",isLive);
        // circleId 0 means the post is not attached to a circle, so the key is left out.
        if(circleId!=0){
            map.put("circleId",circleId);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_COMMUNITY_POST,map,new FastJsonResultParse<>(ResTrue.class),callback);
    }

    public static void postImages(List<String> imagePaths, UploadCallback<PostImagesRes> callback){
        // The images go to a fixed upload address with an empty string as the third argument, and
        // progress is reported through an UploadCallback instead of a RequestCallback.
        BaseRequest.postImages(HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES,imagePaths,"",
                new FastJsonResultParse<>(PostImagesRes.class),callback);
    }

    public static void requestTvList(int sportId, String matchId, RequestCallback<TvEntityRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        // Here channelId is sent as the raw String and platform as the string "3", while other
        // methods send the channel id as an int and platform as the number 3.
        map.put("channelId", AppUtil.getChannelId());
        map.put("matchId",matchId);
        map.put("platform","3");
        map.put("sportId",sportId);
        BaseRequest.get(HttpConst.ADDRESS_TV_LIST, map, new FastJsonResultParse<>(TvEntityRes.class), callback);
    }

    public static void requestAddTvAddress(int sportId, String matchId, String tvName, String tvUrl, RequestCallback<ResTrue>
            callback){
        AddTvAddressReq req = new AddTvAddressReq();
        req.setSportId(sportId);
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        // matchId must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // before any request is made if it is not, and the same holds for the channel id.
        req.setMatchId(Integer.parseInt(matchId));
        req.setPlatform(3);
        req.setTvName(tvName);
        req.setTvUrl(tvUrl);
        String req1 = JSONObject.toJSONString(req);
        // Posts to the same address that requestTvList reads with get; only the method and the
        // body differ.
        BaseRequest.postContent(HttpConst.ADDRESS_TV_LIST, req1, new FastJsonResultParse<>(ResTrue.class), callback);
    }

    public static void requestPlayerData(String matchId, int playerId,RequestCallback<PlayerDataRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("matchId",matchId);
        map.put("playerId",playerId);
        BaseRequest.get(HttpConst.ADDRESS_PLAYER_DATA, map, new FastJsonResultParse<>(PlayerDataRes.class), callback);
    }

    public static void requestDataSelectList(RequestCallback<DataSelectRes> callback){
//        通过get方式请求数据
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_DATA_SELECT, map, new FastJsonResultParse<>(DataSelectRes.class), callback);
    }

    public static void requestYears(boolean isFootball, int leagueId, RequestCallback<YearsRes> callback){
//        通过get方式请求数据
        Map<String,Object> map = new HashMap<>();
        map.put("leagueId", leagueId);
        // isFootball picks the football or the basketball years address. The same leagueId
        // parameter is sent to either one.
        BaseRequest.get(isFootball?HttpConst.ADDRESS_DATA_YEARS:HttpConst.ADDRESS_BASKET_DATA_YEARS, map, new FastJsonResultParse<>(YearsRes.class), callback);
    }

    public static void requestGroupRecommend(int pageNum, int pageSize, RequestCallback<GroupRecommendRes> callback){
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        String s = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.ADDRESS_GROUP_RECOMMEND, s, new FastJsonResultParse<>(GroupRecommendRes.class),
                callback);
    }

    public static void requestGroupJoinIn(RequestCallback<GroupHasJoinRes> callback){
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, map, new FastJsonResultParse<>(GroupHasJoinRes.class),
                callback);
    }

    /**
     * month is only used when matchType is not 2, and stageId only when it is 2.
     */
    public static void requestProcessDetail_bb(int matchType, String month, int stageId, int leagueId, int seasonId,
                                               RequestCallback<BBDataProcessGroupDetailRes> callback){
//        通过get方式请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", matchType);
        // matchType 2 sends stageId, and every other type sends month; the unused argument is
        // never sent.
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
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", matchType);
        // The same address as requestProcessDetail_bb, but here matchType 5 also sends stageId
        // instead of month, and the reply is parsed as BBDataProcessTitleRes.
        if (matchType == 2 || matchType == 5) {
            map.put("stageId", stageId);
        } else {
            map.put("month", month);
        }

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, map, new FastJsonResultParse<>(BBDataProcessTitleRes.class),
                callback);
    }

    /**
     * All three ids are always sent, including when they are 0.
     */
    public static void requestProcessDetail_league(int stageId,int leagueId,int seasonId,
                                               RequestCallback<DataProcessGroupDetailRes> callback){
//        通过get方式请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("stageId", stageId);
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);


        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, map, new FastJsonResultParse<>(DataProcessGroupDetailRes.class),
                callback);
    }

    /**
     * Uses the same address as requestProcessDetail_league but parses the reply as
     * FBLScheduleResponse, and leagueId and seasonId are always put, even when null.
     */
    public static void requestFBSchedule(Integer stageId, Integer leagueId, Integer seasonId, Integer round, Integer groupId,
                                         RequestCallback<FBLScheduleResponse> callback){
        Map<String,Object> map = new HashMap<>();
        map.put("leagueId",leagueId);
        map.put("seasonId",seasonId);
        // stageId, round and groupId are left out entirely when null or 0. The null test must stay
        // first, because comparing a null Integer with 0 unboxes it and throws
        // NullPointerException.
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

    /**
     * leagueId, seasonId and type are put as given, so a null Integer here goes into the map as a
     * null value.
     */
    public static void requestFBScore(Integer type, Integer stageId, Integer leagueId, Integer seasonId, Integer round,
                                         RequestCallback<FBLeagueRankingModel> callback){

        Map<String,Object> map = new HashMap<>();
        // Unlike requestFBSchedule, a null or 0 stageId is still sent, as an empty string, so the
        // key is always present in the body. The null check comes first so the Integer is never
        // unboxed while null.
        if (stageId!=null&&stageId!=0){
            map.put("stageId",stageId);
        }else{
            map.put("stageId","");
        }
        map.put("leagueId",leagueId);
        map.put("seasonId",seasonId);
        // round follows the same rule as stageId: a null or 0 value is sent as an empty string,
        // never left out.
        if (round!=null&&round!=0){
            map.put("round",round);
        }else{
            map.put("round","");
        }

        map.put("type",type);

        BaseRequest.postContent(HttpConst.ADDRESS_DATA_LEAGUE_RANK, map, new FastJsonResultParse<>(FBLeagueRankingModel.class, new String[]{"data"}),
                callback);

    }
}
