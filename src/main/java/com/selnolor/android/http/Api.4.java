package com.selnolor.android.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.competition.entity.AiListModel;
import com.selnolor.android.competition.entity.PoissonResponse;
import com.selnolor.android.data.entity.BBPlayerMatchResponse;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoHotLiveRes;
import com.selnolor.android.imformation.entity.InfoReq;
import com.selnolor.android.live.entity.AllSearchResponse;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.AnchorReserveMatchResponse;
import com.selnolor.android.live.entity.AttentionListResponse;
import com.selnolor.android.live.entity.ChatHistoryResponse;
import com.selnolor.android.live.entity.ImageUploadResponse;
import com.selnolor.android.live.entity.LiveChannelResponse;
import com.selnolor.android.live.entity.LiveHotWordList;
import com.selnolor.android.live.entity.MyFansListResponse;
import com.selnolor.android.live.entity.RecommendHotData;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.entity.SocketEntity;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.PreCompRes;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.Utils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Api {
    /**
     * Read once when the class loads. Methods that build URLs from HOST do not see a later change
     * to HttpConst.getIpHeader(); the ones that use HttpConst.ADDRESS_* constants depend on how
     * those are set.
     */
    private static String HOST = HttpConst.getIpHeader();


    /**
     * Null Integer arguments are stored in the map as null values. This method does not filter
     * them out.
     */
    public static void requestBBPlayerMatch(Integer playerId, Integer seasonId, final RequestCallback<BBPlayerMatchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_BB_PLAYER_MATCH_URL, params,
                new FastJsonResultParse<>(BBPlayerMatchResponse.class), callback);
    }

    public static void requestFBPoissonInfo(Integer matchId, final RequestCallback<PoissonResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", matchId);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_INFO_URL, params,
                new FastJsonResultParse<>(PoissonResponse.class), callback);
    }

    /**
     * date is passed through unchecked; its format is whatever the caller supplies.
     */
    public static void requestFBPoissonList(String date, final RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        BaseRequest.get(HttpConst.ADDRESS_FB_POISSON_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    public static void requestFBAiList(String date, Integer type, final RequestCallback<AiListModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("type", type);

        BaseRequest.get(HttpConst.ADDRESS_FB_AI_LIST_URL, params,
                new FastJsonResultParse<>(AiListModel.class, new String[]{"data"}), callback);
    }

    /**
     * deviceId here comes from AppUtil.getIMEI, while requestRoomListByPage takes it from
     * Utils.getDeviceId.
     */
    public static void requestSubscribeInfo(final RequestCallback<ChannelRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", AppUtil.getIMEI(MyApp.getContext()));
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, map, new FastJsonResultParse<>(ChannelRes.class), callback);
    }

    /**
     * Empty columnNo and keyword, and authorId 0, are left out. Paging goes in a nested pageParam
     * object, not as flat fields.
     */
    public static void requestInfoList(String mColumnNo, int authorId, String mKeyword, int pageNum, int pageSize, RequestCallback<ImfoRes> callback) {
        Map<String, Object> map = new HashMap<>();
        // platform is put as an Integer here, while the other requests put the string "3".
        map.put("platform", Integer.parseInt("3"));

        if (StringUtils.isNotNull(mColumnNo)) {
            map.put("columnNo", mColumnNo);
        }

        if (StringUtils.isNotNull(mKeyword)) {
            map.put("keyword", mKeyword);
        }
        if (authorId != 0) {
            map.put("authorId", authorId);
        }
        InfoReq.PageParamBean pageParamBean = new InfoReq.PageParamBean();
        pageParamBean.setPageNum(pageNum);
        pageParamBean.setPageSize(pageSize);
        map.put("pageParam", pageParamBean);
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIST, map, new FastJsonResultParse<ImfoRes>(ImfoRes.class), callback);
    }

    public static void requestInfoHotLive(RequestCallback<InfoHotLiveRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/hotAppRoom", map, new FastJsonResultParse<>(InfoHotLiveRes.class), callback);
    }

    public static void requestBanner(final RequestCallback<BannerRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "3");
        map.put("channelId", AppUtil.getChannelId());
        // The "1.0.1" version literal is repeated in several requests. Each copy has to be changed
        // on its own.
        map.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, map, new FastJsonResultParse<>(BannerRes.class), callback);
    }

    public static void requestRecommendMatch(String columnNo, int sportType, final RequestCallback<CompetitionRes> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("columnNo", columnNo);
        map.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_IMFO_COMPETITION, map, new FastJsonResultParse<>(CompetitionRes.class), callback);
    }

    public static void requestLiveChannel(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TAB_LIST, map, new FastJsonResultParse<>(LiveChannelResponse.class, new String[]{"data"}),
                callback);
    }

    public static void requestRecommend(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "3");
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HOST + "/api/room/home", map, new FastJsonResultParse<>(LiveChannelResponse.class, new String[]{"data"}),
                callback);
    }

    /**
     * Shares ADDRESS_LIVE_ROOM_PAGE with requestRoomListByPage, but it sends roomId as a long and
     * adds no channel or device fields.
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
     * navId -1 and roomType 0 mean "no filter" and are not sent. Empty word and roomId are also
     * dropped. Paging, channelId, deviceId and version are always sent.
     */
    public static void requestRoomListByPage(int navId, int page, int pageSize, int roomType, String word,
                                             String roomId, RequestCallback<RoomListResponse> callback) {
        Map<String, Object> params = new HashMap<>();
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
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("channelId", AppUtil.getChannelId());
        params.put("deviceId", Utils.getDeviceId());
        params.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE, params,
                new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, new String[]{"data"}), callback);
    }

    public static void requestHotRecommendData(final RequestCallback<RecommendHotData> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_MATCH_LIST, map,
                new FastJsonResultParse<RecommendHotData>(RecommendHotData.class, new String[]{"data"}), callback);
    }

    /**
     * Sent with an empty parameter map. requestAttentionMatch does the same.
     */
    public static void requestHotWords(RequestCallback<LiveHotWordList> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_HOT_SEARCH_LIST, map,
                new FastJsonResultParse<LiveHotWordList>(LiveHotWordList.class, new String[]{"data"}), callback);
    }

    /**
     * Optional filters are left out rather than sent with a default. anchorType is only sent for 1
     * to 3, matchType only for 1 or 2, and navId, page and pageSize only when positive. Empty
     * nickName and word are dropped. channelId is always sent.
     */
    public static void requestAnchorList(int anchorType, int matchType, int navId, String nickName,
                                          int page, int pageSize, String word, RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        if (anchorType > 0 && anchorType <= 3) {
            map.put("anchorType", anchorType);
        }

        if ((matchType == 1) || (matchType == 2)) {
            map.put("matchType", matchType);
        }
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

    public static void searchByWord(String word, RequestCallback<AllSearchResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        params.put("platform", "3");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_SEARCH_ALL_INFO, params,
                new FastJsonResultParse<AllSearchResponse>(AllSearchResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Same address as getCancelFollow, but type is fixed to 1 and the reply is parsed as a Boolean
     * instead of ResString.
     */
    public static void anchorAttentionOpe(long userId, int operateType, RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", userId);
        map.put("type", 1);
        map.put("operateType", operateType);
        BaseRequest.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, map,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }

    public static void uploadImage(List<String> fileList, String fileKey,
                                   UploadCallback<ImageUploadResponse> callback) {
        BaseRequest.postImages(HttpConst.ADDRESS_USER_IMAGE, fileList, fileKey,
                new FastJsonResultParse<ImageUploadResponse>(ImageUploadResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Same upload address as the list overload, but it takes a single file and reports a String
     * through an UploadCallback.
     */
    public static void uploadImage(String filePath, String fileKey, UploadCallback<String> callback) {
        BaseRequest.postImage(HttpConst.ADDRESS_USER_IMAGE, filePath, fileKey,
                new FastJsonResultParse<String>(String.class, new String[]{"data", "url"}), callback);
    }

    /**
     * Report body. images is only added when the list is not empty. It is stored as a JSON-encoded
     * string inside the body, so the server receives a string holding an array, not an array.
     */
    public static void addReport(long roomId, String roomNum, String content,
                                 String contact, List<String> images,
                                 RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // roomNum arrives as a string but is sent as the result of Utils.parseInt.
        params.put("roomNum", Utils.parseInt(roomNum));
        params.put("channelId", AppUtil.getChannelId());
        params.put("content", content);
        params.put("contact", contact);
        if (!Utils.isEmpty(images)) {
            params.put("images", JSON.toJSONString(images));
        }
        // The whole map is serialised to one JSON string before posting.
        String contentJson = JSONObject.toJSONString(params);
        BaseRequest.postContent(HOST + "/api/report/add", contentJson, new FastJsonResultParse<Boolean>(Boolean.class,
                new String[]{"data"}), callback);
    }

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
     * Every ad request goes to the same address. Only placeCode differs, so the wrapper methods
     * above just fix the code passed in.
     */
    public static void requestAdByCode(RequestCallback<BannerRes> callback, String placeCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("placeCode", placeCode);
        map.put("version", "1.0.1");
        BaseRequest.get(HttpConst.ADDRESS_LIVE_BANNER_LIST, map, new FastJsonResultParse<BannerRes>(BannerRes.class), callback);
    }

    public static void requestAnchorListByWord(String word, int page, int pageSize, RequestCallback<AnchorListResponse> callback) {
        // With zeros and null, only channelId, page, pageSize and a non-empty word reach the
        // request. For example, ("ab", 1, 20) sends channelId, page=1, pageSize=20 and word=ab.
        requestAnchorList(0, 0, 0,  null, page, pageSize, word, callback);
    }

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

    public static void requestRoomInfo(long roomId, RequestCallback<RoomBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS, params,
                new FastJsonResultParse<RoomBean>(RoomBean.class, new String[]{"data"}), callback);
    }

    public static void getAnchorMatchList(long anchorId, RequestCallback<AnchorReserveMatchResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", anchorId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST, map,
                new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, new String[]{"data"}), callback);
    }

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
     * anchorId and targetId are only sent when StringUtils.isNotNull accepts them, and matchType
     * only when non-zero. operateType and type are always sent.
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

    public static void getMyFansList(int pageNum, int pageSize, RequestCallback<MyFansListResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, map,
                new FastJsonResultParse<MyFansListResponse>(MyFansListResponse.class, new String[]{"data"}), callback);

    }

    public static void requestAttentionMatch(RequestCallback<AnchorReserveMatchResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        BaseRequest.get(HttpConst.ADDRESS_ATTENTION_USER_MATCH, map,
                new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, new String[]{"data"}), callback);
    }

    public static void requestChatInfo(long roomId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MESSAGE, params, new FastJsonResultParse<SocketEntity>(SocketEntity.class, new String[]{"data"}), callback);

    }

    public static void requestMatchStartServer(long userId, RequestCallback<SocketEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        BaseRequest.get(HttpConst.ADDRESS_GET_MATCH_WS_INFO, params, new FastJsonResultParse<SocketEntity>(SocketEntity.class, new String[]{"data"}), callback);
    }

    public static void requestChatHistory(long roomId, String chatToken, RequestCallback<ChatHistoryResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", "3");
        String contentJson = JSONObject.toJSONString(params);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_HISTORY, contentJson,
                new FastJsonResultParse<ChatHistoryResponse>(ChatHistoryResponse.class, new String[]{"data"}), callback);
    }

    /**
     * Sends a chat message. Passing -1 for barrageLevel or bubbleLevel leaves that field out. type
     * must not be null, because type.equals("S05") dereferences it before the null-safe "M02"
     * check.
     */
    public static void sendMessage(long roomId, String content, String type,
                                   int barrageLevel, int bubbleLevel, long atId, String atName,
                                   RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("content", content);
        // nobilityId is only sent together with barrageLevel. It is also left out unless the user,
        // its data and its nobility are all non-null.
        if (barrageLevel != -1) {
            map.put("barrageLevel", barrageLevel);
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null
                    && LoginService.getUser().getData().getNobility() != null) {
                map.put("nobilityId", LoginService.getUser().getData().getNobility().getNobilityId());
            }
        }
        if (bubbleLevel != -1) {
            map.put("bubbleLevel", bubbleLevel);
        }
        // atId and atName are only included for "S05" messages. For other types they are ignored
        // even when set.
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
        map.put("platform", "3");
        // The map is handed over as is. requestChatHistory and requestWelcome serialise their map
        // to a JSON string first, so both forms of postContent are in use.
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MSG, map,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }

    public static void requestWelcome(long roomId, String chatToken, RequestCallback<Boolean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("chatToken", chatToken);
        params.put("platform", "3");
        String contentJson = JSONObject.toJSONString(params);
        BaseRequest.postContent(HttpConst.ADDRESS_LIVE_ROOM_CHAT_WELCOME, contentJson,
                new FastJsonResultParse<Boolean>(Boolean.class, new String[]{"data"}), callback);
    }


    /**
     * matchCategory 1 selects ADDRESS_FOOTBALL_RADIO_NAVI; any other value selects
     * ADDRESS_BB_DETAIL_HEADER. matchId is a path segment and no query map is passed. For example,
     * (1, 123) requests ADDRESS_FOOTBALL_RADIO_NAVI + "/123". The caller supplies the parser, so
     * it also picks the result type.
     */
    public static <T> void requestMatchDetail(int matchCategory, long matchId, FastJsonResultParse<T> result, final RequestCallback<T> callback) {
        BaseRequest.get((matchCategory == 1 ? HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI : HttpConst.ADDRESS_BB_DETAIL_HEADER) + "/" + matchId, null,
                result, callback);
    }


    public static void requestPreIndex(long matchId, final RequestCallback<PreCompRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // companyId is always 2; callers cannot choose another value.
        params.put("companyId", 2);

        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, params,
                new FastJsonResultParse<PreCompRes.DataBean>(PreCompRes.DataBean.class, new String[]{"data"}), callback);
    }

    public static void requestPoints(long matchId, int round, final RequestCallback<PointsRes.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("round", round);
        params.put("matchId", matchId);

        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params,
                new FastJsonResultParse<PointsRes.DataBean>(PointsRes.DataBean.class, new String[]{"data"}), callback);
    }


    /**
     * Shares ADDRESS_FOOTBALL_DATA_HISTORY with requestFootballRecentlyEngagement. This method
     * sends type=1 and the other sends type=2. theSame is sent as 1 only when true, and leagueId
     * only when filterLeague is set. For example, (9, true, false, 5, 10) sends count=10,
     * matchId=9, theSame=1, type=1.
     */
    public static void requestFootballHistoryEngagement(long matchId, boolean theSame, boolean filterLeague, int leagueId, int matchCount,
                                                        final RequestCallback<HistoryRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", matchCount);
        params.put("matchId", matchId);
        // This one local value is used for both theSame and type, so changing it changes both
        // fields.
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
        params.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);

    }


    /**
     * matchId is appended as a path segment and no query parameters are sent.
     */
    public static void requestFootballSchedule(long matchId, final RequestCallback<DataCompRes.DataBean> callback) {
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, null,
                new FastJsonResultParse<DataCompRes.DataBean>(DataCompRes.DataBean.class, new String[]{"data"}), callback);
    }
}
