/*
 * Collects the app's HTTP addresses as public string constants, each one of two private
 * placeholder bases followed by an "/api/" path, and turns a request URL back into the name of the
 * constant it was built from, for the request log. The constants are compile-time constants, so
 * javac copies their values into every class that reads them, and a changed value only reaches
 * callers that are recompiled. AddressEnum finds the constants by reflection over the public
 * fields and compares paths alone, so the public fields double as its lookup table. A new public
 * constant becomes a log label with no other step, and every public field must be a static String.
 * getIpHeader hands the SPORT base to code that builds addresses elsewhere.
 */
package com.selnolor.android.commom.constant;

import android.net.Uri;

import java.lang.reflect.Field;

/**
 * Every HTTP address the app calls: a base and a path. The bases are the placeholder hosts that
 * BaseRequest and HttpUtils rewrite (dommainConfig) to the domains the domain config names: SPORT
 * to sportDomain, LIVE to tvDomain. Callers append "/"+id or a query where the table in
 * shared/areas/httpconst-addresses.tsv says so; addresses that take an id with no "/" end in "/".
 */
public class HttpConst {

    //接口域名
    private static final String SPORT = "https://api.sport.example";
    //直播域名
    private static final String LIVE = "https://api.live.example";

    /**
     * The base of the room, report, task and user-hot addresses that Api builds on its HOST.
     */
    public static String getIpHeader() {
        // Returns the raw placeholder, not a resolved domain. Addresses assembled on it therefore
        // carry the same placeholder host as the constants below and depend on the same rewriting.
        // AddressEnum ignores hosts, so such an address gets a constant's name in the log only
        // when its path starts with one of these paths; otherwise the log shows the URL itself.
        return SPORT;
    }

    /**
     * Each address below is SPORT or LIVE, then "/api/", then a lowercase, hyphenated path.
     * AddressEnum compares only the path, so this constant names any request whose path starts
     * with "/api/add-attention-url", whether it went to the placeholder host or to the domain that
     * replaced it.
     */
    public static final String ADDRESS_ADD_ATTENTION_URL = SPORT + "/api/add-attention-url";
    public static final String ADDRESS_ADD_CANCEL_ATTENTION = SPORT + "/api/add-cancel-attention";
    /**
     * Ends in "/" so an id follows directly: "/api/add-user-attention/42" keeps this whole path as
     * its prefix, and AddressEnum labels it ADDRESS_ADD_USER_ATTENTION.
     */
    public static final String ADDRESS_ADD_USER_ATTENTION = SPORT + "/api/add-user-attention/";
    /**
     * The first address on the LIVE base. AddressEnum drops the host before comparing, so it
     * cannot tell LIVE from SPORT: a LIVE constant and a SPORT constant with the same path would
     * also get the same label, and only a difference in path keeps their log names apart.
     */
    public static final String ADDRESS_ANCHOR_TRENDS_LIST = LIVE + "/api/anchor-trends-list";
    public static final String ADDRESS_APPLY_AUTHOR_INFO = SPORT + "/api/apply-author-info";
    public static final String ADDRESS_APPLY_JOIN_GROUP = SPORT + "/api/apply-join-group";
    public static final String ADDRESS_APP_RESOURCE = SPORT + "/api/app-resource";
    public static final String ADDRESS_ATTENTION_FANS_LIST = SPORT + "/api/attention-fans-list";
    public static final String ADDRESS_ATTENTION_LIST = SPORT + "/api/attention-list";
    public static final String ADDRESS_ATTENTION_USER_COIN = SPORT + "/api/attention-user-coin";
    public static final String ADDRESS_ATTENTION_USER_MATCH = SPORT + "/api/attention-user-match";
    public static final String ADDRESS_AUTHOR_ATTENTION = SPORT + "/api/author-attention";
    public static final String ADDRESS_AUTHOR_FOLLOW_LIST = SPORT + "/api/author-follow-list";
    public static final String ADDRESS_BALL_FAN_DEFAULT_TEAM = SPORT + "/api/ball-fan-default-team";
    public static final String ADDRESS_BALL_FAN_MORE_DETAIL = SPORT + "/api/ball-fan-more-detail";
    public static final String ADDRESS_BALL_FAN_MORE_MAIN = SPORT + "/api/ball-fan-more-main";
    public static final String ADDRESS_BALL_FAN_SAVE = SPORT + "/api/ball-fan-save";
    public static final String ADDRESS_BALL_LEAGUE_MATCH_LIST = SPORT + "/api/ball-league-match-list";
    public static final String ADDRESS_BASKETBALL_MATCH_URL = SPORT + "/api/basketball-match-url";
    public static final String ADDRESS_BASKETBALL_RANK_URL = SPORT + "/api/basketball-rank-url";
    public static final String ADDRESS_BASKETBALL_STAGE_URL = SPORT + "/api/basketball-stage-url";
    public static final String ADDRESS_BASKET_DATA_YEARS = SPORT + "/api/basket-data-years";
    public static final String ADDRESS_BB_COMP = SPORT + "/api/bb-comp";
    public static final String ADDRESS_BB_DETAIL_APP_STATS = SPORT + "/api/bb-detail-app-stats";
    public static final String ADDRESS_BB_DETAIL_DATA = SPORT + "/api/bb-detail-data";
    public static final String ADDRESS_BB_DETAIL_HEADER = SPORT + "/api/bb-detail-header";
    public static final String ADDRESS_BB_DETAIL_POINT_RANK = SPORT + "/api/bb-detail-point-rank";
    public static final String ADDRESS_BB_DETAIL_SECTION_DIFF = SPORT + "/api/bb-detail-section-diff";
    /**
     * "/api/bb-detail-zhi" (18 characters) is a prefix of the next address,
     * "/api/bb-detail-zhi-history" (26). A history request matches both, and the longer one wins,
     * so it is logged as ADDRESS_BB_DETAIL_ZHI_HISTORY and not under this name.
     */
    public static final String ADDRESS_BB_DETAIL_ZHI = SPORT + "/api/bb-detail-zhi";
    public static final String ADDRESS_BB_DETAIL_ZHI_HISTORY = SPORT + "/api/bb-detail-zhi-history";
    public static final String ADDRESS_BB_LEAGUE_MATCH_LIST = SPORT + "/api/bb-league-match-list";
    public static final String ADDRESS_BB_PLAYER_CAREER_URL = SPORT + "/api/bb-player-career-url";
    public static final String ADDRESS_BB_PLAYER_INFO_URL = SPORT + "/api/bb-player-info-url";
    public static final String ADDRESS_BB_PLAYER_MATCH_URL = SPORT + "/api/bb-player-match-url";
    public static final String ADDRESS_BB_SELECT = SPORT + "/api/bb-select";
    public static final String ADDRESS_BB_TEAM_INFO_URL = SPORT + "/api/bb-team-info-url";
    public static final String ADDRESS_BB_TEAM_MATCHS_URL = SPORT + "/api/bb-team-matchs-url";
    public static final String ADDRESS_BB_TEAM_PLAYER_URL = SPORT + "/api/bb-team-player-url";
    public static final String ADDRESS_BB_TEAM_SURVEY_URL = SPORT + "/api/bb-team-survey-url";
    public static final String ADDRESS_CANCEL_ATTENTION_URL = SPORT + "/api/cancel-attention-url";
    public static final String ADDRESS_CHANNEL_LIST_BANNER_V2 = SPORT + "/api/channel-list-banner-v2";
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_ED = SPORT + "/api/channel-list-subscrib-ed";
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE = SPORT + "/api/channel-list-subscrib-save";
    public static final String ADDRESS_CHANNEL_LIST_UN_SUBSCRIB = SPORT + "/api/channel-list-un-subscrib";
    public static final String ADDRESS_CHAT_HISTORY = SPORT + "/api/chat-history";
    public static final String ADDRESS_CHAT_MSG = SPORT + "/api/chat-msg";
    public static final String ADDRESS_CHAT_NOTICE = SPORT + "/api/chat-notice";
    public static final String ADDRESS_CHAT_WELCOME = SPORT + "/api/chat-welcome";
    public static final String ADDRESS_CLEAN_WATCH_TIME = SPORT + "/api/clean-watch-time";
    public static final String ADDRESS_COMMENT_LIST_MINE = SPORT + "/api/comment-list-mine";
    public static final String ADDRESS_COMMUNITY_CIRCLE_DETAIL = SPORT + "/api/community-circle-detail";
    public static final String ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST = SPORT + "/api/community-comment-detail-list";
    public static final String ADDRESS_COMMUNITY_COMMENT_LIST = SPORT + "/api/community-comment-list";
    public static final String ADDRESS_COMMUNITY_COMMENT_REPLY = SPORT + "/api/community-comment-reply";
    public static final String ADDRESS_COMMUNITY_FOLLOW = SPORT + "/api/community-follow";
    public static final String ADDRESS_COMMUNITY_HOT_CIRCLE = SPORT + "/api/community-hot-circle";
    public static final String ADDRESS_COMMUNITY_LIKE_COMMENT = SPORT + "/api/community-like-comment";
    public static final String ADDRESS_COMMUNITY_LIKE_POST = SPORT + "/api/community-like-post";
    public static final String ADDRESS_COMMUNITY_LIST_ALL = SPORT + "/api/community-list-all";
    public static final String ADDRESS_COMMUNITY_LIST_MY = SPORT + "/api/community-list-my";
    /**
     * "/api/community-post" starts the paths of the next two addresses as well.
     * "/api/community-post-detail?id=3" has the path "/api/community-post-detail" once the query
     * is dropped, matches both, and is labeled ADDRESS_COMMUNITY_POST_DETAIL because that path is
     * longer. Only a request to this exact path, or one that adds an id after it, keeps
     * ADDRESS_COMMUNITY_POST.
     */
    public static final String ADDRESS_COMMUNITY_POST = SPORT + "/api/community-post";
    public static final String ADDRESS_COMMUNITY_POST_DETAIL = SPORT + "/api/community-post-detail";
    public static final String ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES = SPORT + "/api/community-post-upload-images";
    public static final String ADDRESS_COMMUNITY_REPORT = SPORT + "/api/community-report";
    public static final String ADDRESS_CONTACT_LIST_URL = SPORT + "/api/contact-list-url";
    public static final String ADDRESS_DATA_BASE_HOT_LEAGUE = SPORT + "/api/data-base-hot-league";
    /**
     * "/api/data-cup" (13 characters) is a prefix of "/api/data-cup-rank" (18). A rank request
     * matches both and takes the longer name, ADDRESS_DATA_CUP_RANK, while "/api/data-cup" alone
     * matches only this constant.
     */
    public static final String ADDRESS_DATA_CUP = SPORT + "/api/data-cup";
    public static final String ADDRESS_DATA_CUP_RANK = SPORT + "/api/data-cup-rank";
    /**
     * "/api/data-league" (16 characters) starts both "/api/data-league-bb" (19) and
     * "/api/data-league-rank" (21). For "/api/data-league-rank" the loop first records whichever
     * of 16 and 21 it meets, then replaces it only when the new match is strictly longer, so the
     * result is ADDRESS_DATA_LEAGUE_RANK in either order.
     */
    public static final String ADDRESS_DATA_LEAGUE = SPORT + "/api/data-league";
    public static final String ADDRESS_DATA_LEAGUE_BB = SPORT + "/api/data-league-bb";
    public static final String ADDRESS_DATA_LEAGUE_RANK = SPORT + "/api/data-league-rank";
    /**
     * The same prefix pattern holds for data-player and data-player-basket, data-process-group and
     * data-process-group-bb, and data-team and data-team-basket. In each of these pairs the
     * basketball path is the longer one, so its requests are never logged under the shorter name.
     */
    public static final String ADDRESS_DATA_PLAYER = SPORT + "/api/data-player";
    public static final String ADDRESS_DATA_PLAYER_BASKET = SPORT + "/api/data-player-basket";
    public static final String ADDRESS_DATA_PROCESS_DETAIL_BB = SPORT + "/api/data-process-detail-bb";
    public static final String ADDRESS_DATA_PROCESS_DETAIL_LEAGUE = SPORT + "/api/data-process-detail-league";
    public static final String ADDRESS_DATA_PROCESS_DETAIL_OUT = SPORT + "/api/data-process-detail-out";
    public static final String ADDRESS_DATA_PROCESS_GROUP = SPORT + "/api/data-process-group";
    public static final String ADDRESS_DATA_PROCESS_GROUP_BB = SPORT + "/api/data-process-group-bb";
    public static final String ADDRESS_DATA_SELECT = SPORT + "/api/data-select";
    public static final String ADDRESS_DATA_STAGE_BB = SPORT + "/api/data-stage-bb";
    public static final String ADDRESS_DATA_TEAM = SPORT + "/api/data-team";
    public static final String ADDRESS_DATA_TEAM_BASKET = SPORT + "/api/data-team-basket";
    public static final String ADDRESS_DATA_YEARS = SPORT + "/api/data-years";
    public static final String ADDRESS_DELETE_COMMENT = SPORT + "/api/delete-comment";
    public static final String ADDRESS_DELETE_GROUP_MESSAGE = SPORT + "/api/delete-group-message";
    public static final String ADDRESS_DETAIL_INFO_BB = SPORT + "/api/detail-info-bb";
    public static final String ADDRESS_DOMAIN_CONFIG = SPORT + "/api/domain-config";
    public static final String ADDRESS_EXPERT_LIST_BY_CONDITION = SPORT + "/api/expert-list-by-condition";
    public static final String ADDRESS_EXPERT_RANK_LIST = SPORT + "/api/expert-rank-list";
    public static final String ADDRESS_EXPERT_SURVEY = SPORT + "/api/expert-survey";
    public static final String ADDRESS_EXPRERT_AUTH = SPORT + "/api/exprert-auth";
    public static final String ADDRESS_FANS_LIST_URL = SPORT + "/api/fans-list-url";
    public static final String ADDRESS_FAVOR_ANCHOR_URL = LIVE + "/api/favor-anchor-url";
    public static final String ADDRESS_FB_AI_LIST_URL = SPORT + "/api/fb-ai-list-url";
    public static final String ADDRESS_FB_EXPERT_ATTENTION = SPORT + "/api/fb-expert-attention";
    public static final String ADDRESS_FB_EXPERT_DETAIL_HEADER = SPORT + "/api/fb-expert-detail-header";
    public static final String ADDRESS_FB_EXPERT_PROJECT_ING = SPORT + "/api/fb-expert-project-ing";
    public static final String ADDRESS_FB_EXPERT_RECOMMEND_LIST = SPORT + "/api/fb-expert-recommend-list";
    public static final String ADDRESS_FB_PLAYER_BASIC_URL = SPORT + "/api/fb-player-basic-url";
    public static final String ADDRESS_FB_PLAYER_CAREER_STATS_URL = SPORT + "/api/fb-player-career-stats-url";
    public static final String ADDRESS_FB_PLAYER_LEAGUE_URL = SPORT + "/api/fb-player-league-url";
    public static final String ADDRESS_FB_PLAYER_MATCH_STATS_URL = SPORT + "/api/fb-player-match-stats-url";
    public static final String ADDRESS_FB_PLAYER_TRANSFER_URL = SPORT + "/api/fb-player-transfer-url";
    public static final String ADDRESS_FB_PLAYER_YEAR_URL = SPORT + "/api/fb-player-year-url";
    public static final String ADDRESS_FB_POISSON_INFO_URL = SPORT + "/api/fb-poisson-info-url";
    public static final String ADDRESS_FB_POISSON_LIST_URL = SPORT + "/api/fb-poisson-list-url";
    public static final String ADDRESS_FB_RECOMMEND_DETAIL = SPORT + "/api/fb-recommend-detail";
    public static final String ADDRESS_FB_RECOMMEND_LIST = SPORT + "/api/fb-recommend-list";
    /**
     * "/api/fb-recommend-main-list" is a prefix of the next address, which only adds "-more".
     * Requests to the "-more" address are labeled ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE because its
     * path is five characters longer.
     */
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST = SPORT + "/api/fb-recommend-main-list";
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE = SPORT + "/api/fb-recommend-main-list-more";
    public static final String ADDRESS_FB_TEAM_LEAGUE_URL = SPORT + "/api/fb-team-league-url";
    public static final String ADDRESS_FB_TEAM_LINE_UP_URL = SPORT + "/api/fb-team-line-up-url";
    public static final String ADDRESS_FB_TEAM_MATCH_URL = SPORT + "/api/fb-team-match-url";
    public static final String ADDRESS_FILTER = SPORT + "/api/filter";
    public static final String ADDRESS_FIND_PERSON_INFO = SPORT + "/api/find-person-info";
    public static final String ADDRESS_FOCUS_LIST_URL = SPORT + "/api/focus-list-url";
    public static final String ADDRESS_FOCUS_RACE_ALL = SPORT + "/api/focus-race-all";
    public static final String ADDRESS_FOCUS_RACE_INDEX = SPORT + "/api/focus-race-index";
    public static final String ADDRESS_FOOTBALL_ANALYSIS_GOAL_TIME = SPORT + "/api/football-analysis-goal-time";
    public static final String ADDRESS_FOOTBALL_ANALYSIS_GOAL_TOTAL = SPORT + "/api/football-analysis-goal-total";
    public static final String ADDRESS_FOOTBALL_ANALYSIS_HOT_SCORE = SPORT + "/api/football-analysis-hot-score";
    public static final String ADDRESS_FOOTBALL_ANALYSIS_PLATE = SPORT + "/api/football-analysis-plate";
    public static final String ADDRESS_FOOTBALL_ATTENTION_ADD = SPORT + "/api/football-attention-add";
    public static final String ADDRESS_FOOTBALL_ATTENTION_CANCEL = SPORT + "/api/football-attention-cancel";
    public static final String ADDRESS_FOOTBALL_BJDC = SPORT + "/api/football-bjdc";
    public static final String ADDRESS_FOOTBALL_COMPETITION_SELECT = SPORT + "/api/football-competition-select";
    public static final String ADDRESS_FOOTBALL_COUNTRY = SPORT + "/api/football-country";
    public static final String ADDRESS_FOOTBALL_DATA_COMPLIST = SPORT + "/api/football-data-complist";
    public static final String ADDRESS_FOOTBALL_DATA_HISTORY = SPORT + "/api/football-data-history";
    public static final String ADDRESS_FOOTBALL_DATA_POINTS = SPORT + "/api/football-data-points";
    public static final String ADDRESS_FOOTBALL_DATA_PRECOMP = SPORT + "/api/football-data-precomp";
    public static final String ADDRESS_FOOTBALL_HANDICAP = SPORT + "/api/football-handicap";
    public static final String ADDRESS_FOOTBALL_HOT_SEARCH = SPORT + "/api/football-hot-search";
    public static final String ADDRESS_FOOTBALL_IMMEDIATELY = SPORT + "/api/football-immediately";
    public static final String ADDRESS_FOOTBALL_INDEX_NUM_HISTORY = SPORT + "/api/football-index-num-history";
    public static final String ADDRESS_FOOTBALL_JCZQ = SPORT + "/api/football-jczq";
    public static final String ADDRESS_FOOTBALL_LIVE_ODDS = SPORT + "/api/football-live-odds";
    public static final String ADDRESS_FOOTBALL_LOTTERY = SPORT + "/api/football-lottery";
    public static final String ADDRESS_FOOTBALL_POST_TEAM_PERCENT = SPORT + "/api/football-post-team-percent";
    public static final String ADDRESS_FOOTBALL_RADIO_DATA = SPORT + "/api/football-radio-data";
    public static final String ADDRESS_FOOTBALL_RADIO_NAVI = SPORT + "/api/football-radio-navi";
    public static final String ADDRESS_FOOTBALL_RESULTS = SPORT + "/api/football-results";
    public static final String ADDRESS_FOOTBALL_TEAM_PERCENT = SPORT + "/api/football-team-percent";
    public static final String ADDRESS_GET_ACTIVEID_BY_MOBILE = SPORT + "/api/get-activeid-by-mobile";
    public static final String ADDRESS_GET_GROUP_MESSAGE_RECORD = SPORT + "/api/get-group-message-record";
    public static final String ADDRESS_GET_MATCH_WS_INFO = LIVE + "/api/get-match-ws-info";
    public static final String ADDRESS_GET_MESSAGE_GIF_RESOURCE = SPORT + "/api/get-message-gif-resource";
    public static final String ADDRESS_GET_MICRO_ROOM_CALLBACK = LIVE + "/api/get-micro-room-callback";
    public static final String ADDRESS_GET_MICRO_ROOM_REMOVE_USER = LIVE + "/api/get-micro-room-remove-user";
    public static final String ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND = SPORT + "/api/get-not-read-count-by-friend";
    public static final String ADDRESS_GET_ROOM_DETAIL_BY_NUM_URL = LIVE + "/api/get-room-detail-by-num-url";
    public static final String ADDRESS_GET_USER_MOBILE_BY_NAME = SPORT + "/api/get-user-mobile-by-name";
    public static final String ADDRESS_GROUP_APPLY_JOIN = SPORT + "/api/group-apply-join";
    public static final String ADDRESS_GROUP_APPLY_OUT = SPORT + "/api/group-apply-out";
    public static final String ADDRESS_GROUP_BREAK = SPORT + "/api/group-break";
    /**
     * Three addresses extend this one: "/api/group-create" (17 characters),
     * "/api/group-create-permission" (28) and "/api/group-create-permission-apply" (34). An apply
     * request matches all three and is logged as ADDRESS_GROUP_CREATE_PERMISSION_APPLY. A topic
     * request matches this path and its own, and keeps ADDRESS_GROUP_CREATE_TOPIC.
     */
    public static final String ADDRESS_GROUP_CREATE = SPORT + "/api/group-create";
    public static final String ADDRESS_GROUP_CREATE_PERMISSION = SPORT + "/api/group-create-permission";
    public static final String ADDRESS_GROUP_CREATE_PERMISSION_APPLY = SPORT + "/api/group-create-permission-apply";
    public static final String ADDRESS_GROUP_CREATE_TOPIC = SPORT + "/api/group-create-topic";
    public static final String ADDRESS_GROUP_HAS_JOIN = SPORT + "/api/group-has-join";
    public static final String ADDRESS_GROUP_LIST_URL = SPORT + "/api/group-list-url";
    public static final String ADDRESS_GROUP_MEMBER_ACTION = SPORT + "/api/group-member-action";
    public static final String ADDRESS_GROUP_MEMBER_ROLE = SPORT + "/api/group-member-role";
    public static final String ADDRESS_GROUP_MEMBER_SILENT_ALL = SPORT + "/api/group-member-silent-all";
    public static final String ADDRESS_GROUP_RECOMMEND = SPORT + "/api/group-recommend";
    public static final String ADDRESS_GROUP_SEARCH = SPORT + "/api/group-search";
    public static final String ADDRESS_GUESSING = SPORT + "/api/guessing";
    public static final String ADDRESS_HEADLINE_BANNER_LIST = SPORT + "/api/headline-banner-list";
    public static final String ADDRESS_HEADLINE_COLUMN_TYPE = SPORT + "/api/headline-column-type";
    /**
     * "/api/head-socket" with "/api/head-socket-group" forms a prefix pair, as do "/api/hot-comp"
     * and "/api/hot-comp-all" just below. AddressEnum settles each pair by length, so the "-group"
     * and "-all" requests keep their own names.
     */
    public static final String ADDRESS_HEAD_SOCKET = SPORT + "/api/head-socket";
    public static final String ADDRESS_HEAD_SOCKET_GROUP = SPORT + "/api/head-socket-group";
    public static final String ADDRESS_HOT_COMP = SPORT + "/api/hot-comp";
    public static final String ADDRESS_HOT_COMP_ALL = SPORT + "/api/hot-comp-all";
    public static final String ADDRESS_HOT_EXPERT = SPORT + "/api/hot-expert";
    public static final String ADDRESS_HOT_TITLE = SPORT + "/api/hot-title";
    public static final String ADDRESS_IMFO_COMPETITION = SPORT + "/api/imfo-competition";
    public static final String ADDRESS_IMFO_LIST_DETIAL = SPORT + "/api/imfo-list-detial";
    public static final String ADDRESS_INFO_ATTENTION = SPORT + "/api/info-attention";
    public static final String ADDRESS_INFO_COLLECT = SPORT + "/api/info-collect";
    public static final String ADDRESS_INFO_COMMENT_DETAIL_LIST = SPORT + "/api/info-comment-detail-list";
    public static final String ADDRESS_INFO_COMMENT_LIKE_POST = SPORT + "/api/info-comment-like-post";
    public static final String ADDRESS_INFO_COMMENT_LIST = SPORT + "/api/info-comment-list";
    public static final String ADDRESS_INFO_COMMENT_REPLY = SPORT + "/api/info-comment-reply";
    public static final String ADDRESS_INFO_DETAIL_RECOMMEND = SPORT + "/api/info-detail-recommend";
    public static final String ADDRESS_INFO_LIKE_POST = SPORT + "/api/info-like-post";
    public static final String ADDRESS_INFO_LIST = SPORT + "/api/info-list";
    public static final String ADDRESS_INFO_ROLLING = SPORT + "/api/info-rolling";
    public static final String ADDRESS_INIT_CONTACT_URL = SPORT + "/api/init-contact-url";
    public static final String ADDRESS_INTEREST_GROUP_LIST = SPORT + "/api/interest-group-list";
    public static final String ADDRESS_INTEREST_USER_LIST = SPORT + "/api/interest-user-list";
    public static final String ADDRESS_LINEUP = SPORT + "/api/lineup";
    public static final String ADDRESS_LIVE_ANCHOR_PRICE_LIST = LIVE + "/api/live-anchor-price-list";
    public static final String ADDRESS_LIVE_ANCHOR_RANK_LIST = LIVE + "/api/live-anchor-rank-list";
    public static final String ADDRESS_LIVE_AUDIT_INFO = LIVE + "/api/live-audit-info";
    public static final String ADDRESS_LIVE_AUDIT_SUBMIT = LIVE + "/api/live-audit-submit";
    public static final String ADDRESS_LIVE_BANNER_LIST = LIVE + "/api/live-banner-list";
    public static final String ADDRESS_LIVE_DETAIL = LIVE + "/api/live-detail";
    public static final String ADDRESS_LIVE_HOT_ANCHOR_LIST = LIVE + "/api/live-hot-anchor-list";
    public static final String ADDRESS_LIVE_HOT_MATCH_LIST = LIVE + "/api/live-hot-match-list";
    public static final String ADDRESS_LIVE_HOT_SEARCH_LIST = LIVE + "/api/live-hot-search-list";
    /**
     * Heads the live-imdl family: "/api/live-imdl-bb" and "/api/live-imdl-refresh" both start with
     * this path, and the strictly-longer rule in AddressEnum gives each of them its own name.
     */
    public static final String ADDRESS_LIVE_IMDL = LIVE + "/api/live-imdl";
    public static final String ADDRESS_LIVE_IMDL_BB = LIVE + "/api/live-imdl-bb";
    public static final String ADDRESS_LIVE_IMDL_REFRESH = LIVE + "/api/live-imdl-refresh";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_LIST = LIVE + "/api/live-match-anchor-list";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_PLAYBACK_LIST = LIVE + "/api/live-match-anchor-playback-list";
    public static final String ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST = LIVE + "/api/live-match-anchor-reserve-list";
    public static final String ADDRESS_LIVE_MATCH_PLAY_BACK_LIST = LIVE + "/api/live-match-play-back-list";
    public static final String ADDRESS_LIVE_PLAYBACK_DETAILS = LIVE + "/api/live-playback-details";
    public static final String ADDRESS_LIVE_ROOM_ADD_FORBID = LIVE + "/api/live-room-add-forbid";
    public static final String ADDRESS_LIVE_ROOM_ADD_MANAGER = LIVE + "/api/live-room-add-manager";
    public static final String ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST = LIVE + "/api/live-room-barrage-text-list";
    public static final String ADDRESS_LIVE_ROOM_CHAT_HISTORY = LIVE + "/api/live-room-chat-history";
    /**
     * Neither "/api/live-room-chat-message" nor "/api/live-room-chat-msg" on the next address is a
     * prefix of the other, because they part at the letter after "m". A request to either one
     * matches only its own constant.
     */
    public static final String ADDRESS_LIVE_ROOM_CHAT_MESSAGE = LIVE + "/api/live-room-chat-message";
    public static final String ADDRESS_LIVE_ROOM_CHAT_MSG = LIVE + "/api/live-room-chat-msg";
    public static final String ADDRESS_LIVE_ROOM_CHAT_WELCOME = LIVE + "/api/live-room-chat-welcome";
    /**
     * "/api/live-room-details" (22 characters) is a prefix of "/api/live-room-details-userid"
     * (29). The userid request matches both and is labeled by the longer path.
     */
    public static final String ADDRESS_LIVE_ROOM_DETAILS = LIVE + "/api/live-room-details";
    public static final String ADDRESS_LIVE_ROOM_DETAILS_USERID = LIVE + "/api/live-room-details-userid";
    public static final String ADDRESS_LIVE_ROOM_FORBID_LIST = LIVE + "/api/live-room-forbid-list";
    public static final String ADDRESS_LIVE_ROOM_FORBID_REMOVE = LIVE + "/api/live-room-forbid-remove";
    public static final String ADDRESS_LIVE_ROOM_GIFT_LIST = LIVE + "/api/live-room-gift-list";
    public static final String ADDRESS_LIVE_ROOM_HISTORY_LIST = LIVE + "/api/live-room-history-list";
    public static final String ADDRESS_LIVE_ROOM_HORN_INFO = LIVE + "/api/live-room-horn-info";
    public static final String ADDRESS_LIVE_ROOM_HORN_LIST = LIVE + "/api/live-room-horn-list";
    public static final String ADDRESS_LIVE_ROOM_MANAGER_LIST = LIVE + "/api/live-room-manager-list";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE = LIVE + "/api/live-room-nobility-active";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST = LIVE + "/api/live-room-nobility-bag-list";
    public static final String ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST = LIVE + "/api/live-room-nobility-danmu-list";
    public static final String ADDRESS_LIVE_ROOM_PAGE = LIVE + "/api/live-room-page";
    public static final String ADDRESS_LIVE_ROOM_REMOVE_MANAGER = LIVE + "/api/live-room-remove-manager";
    public static final String ADDRESS_LIVE_SEARCH_ALL_INFO = LIVE + "/api/live-search-all-info";
    public static final String ADDRESS_LIVE_SEARCH_ANCHOR_LIST = LIVE + "/api/live-search-anchor-list";
    public static final String ADDRESS_LIVE_SEARCH_INFO_LIST = LIVE + "/api/live-search-info-list";
    public static final String ADDRESS_LIVE_SEARCH_LIVE_LIST = LIVE + "/api/live-search-live-list";
    public static final String ADDRESS_LIVE_SEARCH_MATCH_LIST = LIVE + "/api/live-search-match-list";
    public static final String ADDRESS_LIVE_SEARCH_TEAM_LIST = LIVE + "/api/live-search-team-list";
    public static final String ADDRESS_LIVE_SEARCH_USER_NAME = LIVE + "/api/live-search-user-name";
    public static final String ADDRESS_LIVE_TAB_LIST = LIVE + "/api/live-tab-list";
    public static final String ADDRESS_LIVE_TASK_CASH_INFO = LIVE + "/api/live-task-cash-info";
    public static final String ADDRESS_LIVE_TASK_CATEGORY = LIVE + "/api/live-task-category";
    public static final String ADDRESS_LIVE_TASK_CONFIG = LIVE + "/api/live-task-config";
    public static final String ADDRESS_LIVE_TASK_LIST_INFO = LIVE + "/api/live-task-list-info";
    public static final String ADDRESS_LIVE_TASK_REWARD = LIVE + "/api/live-task-reward";
    public static final String ADDRESS_LIVE_TEXT_BB = LIVE + "/api/live-text-bb";
    public static final String ADDRESS_LIVE_UPLOAD_IMG = LIVE + "/api/live-upload-img";
    /**
     * "/api/login" (10 characters) starts "/api/login-send-code" and "/api/login-verify-code" too.
     * Because matching is by characters, a path such as "/api/loginx" would also be labeled
     * ADDRESS_LOGIN when nothing longer fits.
     */
    public static final String ADDRESS_LOGIN = SPORT + "/api/login";
    public static final String ADDRESS_LOGIN_SEND_CODE = SPORT + "/api/login-send-code";
    public static final String ADDRESS_LOGIN_VERIFY_CODE = SPORT + "/api/login-verify-code";
    public static final String ADDRESS_LOGOUT = SPORT + "/api/logout";
    public static final String ADDRESS_MENU = SPORT + "/api/menu";
    public static final String ADDRESS_MINE_BROWSE_COLLECT = SPORT + "/api/mine-browse-collect";
    public static final String ADDRESS_MINE_BROWSE_HISTORY = SPORT + "/api/mine-browse-history";
    public static final String ADDRESS_MY_SUBSCRIBE = SPORT + "/api/my-subscribe";
    public static final String ADDRESS_PAY_BALANCES = SPORT + "/api/pay-balances";
    public static final String ADDRESS_PERSON_INFO_URL = SPORT + "/api/person-info-url";
    public static final String ADDRESS_PLAYER_DATA = SPORT + "/api/player-data";
    public static final String ADDRESS_POST_LIST_ALL = SPORT + "/api/post-list-all";
    public static final String ADDRESS_POST_LIST_MINE = SPORT + "/api/post-list-mine";
    public static final String ADDRESS_QUERY_GROUP_INFO = SPORT + "/api/query-group-info";
    public static final String ADDRESS_RECOMMEND_COMP = SPORT + "/api/recommend-comp";
    public static final String ADDRESS_RECOMMEND_LEAGUE = SPORT + "/api/recommend-league";
    public static final String ADDRESS_RECOMMEND_SHORT_VIDEO_LIST = SPORT + "/api/recommend-short-video-list";
    public static final String ADDRESS_REPLAY_DETAIL = LIVE + "/api/replay-detail";
    public static final String ADDRESS_REPLAY_LIST = LIVE + "/api/replay-list";
    public static final String ADDRESS_REQUEST_AUTHOR_INFO = SPORT + "/api/request-author-info";
    public static final String ADDRESS_ROOM_LIVE_RANK = LIVE + "/api/room-live-rank";
    public static final String ADDRESS_ROOM_LIVE_SEND_GIFT = LIVE + "/api/room-live-send-gift";
    public static final String ADDRESS_ROOM_NOBLE_LIST = LIVE + "/api/room-noble-list";
    public static final String ADDRESS_ROOM_OPEN_NOBLE = LIVE + "/api/room-open-noble";
    public static final String ADDRESS_SCORE_INFO_FB = SPORT + "/api/score-info-fb";
    public static final String ADDRESS_SCORE_INFO_INJURY_FB = SPORT + "/api/score-info-injury-fb";
    public static final String ADDRESS_SEARCH_EXPERT_BY_PAGE = SPORT + "/api/search-expert-by-page";
    public static final String ADDRESS_SEASON_BB_TEAM_PLAYER_SORTED = SPORT + "/api/season-bb-team-player-sorted";
    public static final String ADDRESS_SEASON_BB_TEAM_SORTED = SPORT + "/api/season-bb-team-sorted";
    public static final String ADDRESS_SEASON_TEAM_HANDICAP = SPORT + "/api/season-team-handicap";
    public static final String ADDRESS_SEASON_TEAM_PLAYER_SORTED = SPORT + "/api/season-team-player-sorted";
    public static final String ADDRESS_SEASON_TEAM_SORTED = SPORT + "/api/season-team-sorted";
    /**
     * Matched like every other constant; the lowercase tail of the name only shows up in the log
     * label.
     */
    public static final String ADDRESS_SEASON_TEAM_goal = SPORT + "/api/season-team-goal";
    public static final String ADDRESS_SEND_SHORT_VIDEO_COMMENT = SPORT + "/api/send-short-video-comment";
    /**
     * Ends in "/" like ADDRESS_SHORT_VIDEO_DETAILS_INFO below: the caller appends the id with no
     * separator, and the resulting path still begins with this one, trailing slash included.
     */
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_DETAIL = SPORT + "/api/short-video-comment-detail/";
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIKE = SPORT + "/api/short-video-comment-like";
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIST = SPORT + "/api/short-video-comment-list";
    public static final String ADDRESS_SHORT_VIDEO_DETAILS_INFO = SPORT + "/api/short-video-details-info/";
    public static final String ADDRESS_SHORT_VIDEO_LIKE = SPORT + "/api/short-video-like";
    public static final String ADDRESS_SHORT_VIDEO_LIST = SPORT + "/api/short-video-list";
    public static final String ADDRESS_SUGGEST = SPORT + "/api/suggest";
    public static final String ADDRESS_SYSTEM_MESSAGE_RECORD = SPORT + "/api/system-message-record";
    public static final String ADDRESS_TEAM_BASIC_INFO_URL = SPORT + "/api/team-basic-info-url";
    public static final String ADDRESS_TEAM_OVERVIEW_URL = SPORT + "/api/team-overview-url";
    public static final String ADDRESS_TEAM_TRANSFER_URL = SPORT + "/api/team-transfer-url";
    public static final String ADDRESS_TEAM_TRANSFER_YEAR_URL = SPORT + "/api/team-transfer-year-url";
    public static final String ADDRESS_TV_LIST = SPORT + "/api/tv-list";
    public static final String ADDRESS_UPDATE_HOT_LEAGUE = SPORT + "/api/update-hot-league";
    public static final String ADDRESS_UPDATE_INFO_URL = SPORT + "/api/update-info-url";
    /**
     * "/api/user" (9 characters) is a prefix of every "/api/user-..." address and of
     * "/api/user/7". Any such request that no longer path fits, including one like
     * "/api/username", is logged as ADDRESS_USER.
     */
    public static final String ADDRESS_USER = SPORT + "/api/user";
    public static final String ADDRESS_USER_ADD_PWD = SPORT + "/api/user-add-pwd";
    public static final String ADDRESS_USER_AUTH = SPORT + "/api/user-auth";
    public static final String ADDRESS_USER_CENTER_MESSAGE_LIST = SPORT + "/api/user-center-message-list";
    public static final String ADDRESS_USER_CENTER_MESSAGE_REDA = SPORT + "/api/user-center-message-reda";
    public static final String ADDRESS_USER_CHECK_NICKNAME = SPORT + "/api/user-check-nickname";
    public static final String ADDRESS_USER_CONTENT_COUNT = SPORT + "/api/user-content-count";
    public static final String ADDRESS_USER_IMAGE = SPORT + "/api/user-image";
    public static final String ADDRESS_USER_INFO_LOG_OFF_ACCOUNT = SPORT + "/api/user-info-log-off-account";
    public static final String ADDRESS_USER_INFO_SPACE_PUSH = SPORT + "/api/user-info-space-push";
    public static final String ADDRESS_USER_INFO_UPDATE_PERSON_INFO = SPORT + "/api/user-info-update-person-info";
    public static final String ADDRESS_USER_KEY = SPORT + "/api/user-key";
    public static final String ADDRESS_USER_MAIN_COMMENT_LIST = SPORT + "/api/user-main-comment-list";
    public static final String ADDRESS_USER_MAIN_POST_LIST = SPORT + "/api/user-main-post-list";
    public static final String ADDRESS_USER_NICKNAME = SPORT + "/api/user-nickname";
    public static final String ADDRESS_USER_PWD_FORGET = SPORT + "/api/user-pwd-forget";
    /**
     * "/api/user-reg" (13 characters) starts "/api/user-reg-report" (20), and both start with
     * "/api/user". A report request matches all three and gets ADDRESS_USER_REG_REPORT.
     */
    public static final String ADDRESS_USER_REG = SPORT + "/api/user-reg";
    public static final String ADDRESS_USER_REG_REPORT = SPORT + "/api/user-reg-report";
    public static final String ADDRESS_USER_SOCKET_SETTINGS = SPORT + "/api/user-socket-settings";
    public static final String ADDRESS_USER_SPACE_BY_MOBILE = SPORT + "/api/user-space-by-mobile";
    public static final String ADDRESS_USER_SPACE_URL = SPORT + "/api/user-space-url";
    public static final String ADDRESS_USER_UMENG_PUSH = SPORT + "/api/user-umeng-push";
    public static final String ADDRESS_USER_UPDATE_IMAGE = SPORT + "/api/user-update-image";
    public static final String ADDRESS_USER_UPDATE_PWD = SPORT + "/api/user-update-pwd";
    public static final String ADDRESS_USER_VERIFY_TOKEN = SPORT + "/api/user-verify-token";
    /**
     * Shares no prefix with "/api/filter", because startsWith compares from the start of the path.
     * Requests to the two filter addresses never share a label.
     */
    public static final String ADDRESS_V2_FILTER = SPORT + "/api/v2-filter";
    public static final String ADDRESS_VERSION = SPORT + "/api/version";
    /**
     * These two names lack the ADDRESS_ prefix but are public static Strings, so getFields returns
     * them and AddressEnum labels their requests the same way as the rest.
     */
    public static final String BASKET_BB_LEAGUE_INFO = SPORT + "/api/basket-bb-league-info";
    public static final String BASKET_HOT_LEAGUE_LIST = SPORT + "/api/basket-hot-league-list";

    /**
     * Names the address a URL was built from, for the request log.
     */
    public static class AddressEnum {

        /**
         * The name of the constant whose path starts the URL's path (the longest such), or the
         * URL itself when none does. Hosts are not compared: dommainConfig may have changed them.
         */
        public static String getValueByKey(String url) {
            String path = Uri.parse(url).getPath();
            // Falls back to the full URL, query included, so an address that matches no constant
            // still appears in the log in full.
            String label = url;
            // Starts at 0 and rises only on a strictly longer match. A constant with an empty path
            // could therefore never win, while the first match of any non-empty length replaces
            // the URL.
            int longest = 0;
            // getFields returns only public fields, so the private SPORT and LIVE bases are never
            // compared, and the nested AddressEnum class is not a field at all. All 322 public
            // constants are parsed on every call, so the cost of a lookup grows with the size of
            // the table.
            for (Field field : HttpConst.class.getFields()) {
                try {
                    // get(null) reads a static value. A public instance field would make it throw
                    // NullPointerException, and a public non-String field would throw
                    // ClassCastException at the cast. Only IllegalAccessException is caught here,
                    // so every public field of HttpConst must stay a static String.
                    String address = Uri.parse((String) field.get(null)).getPath();
                    // Matches by characters, not by path segment, and a strictly longer path wins:
                    // for "/api/live-imdl-refresh", both "/api/live-imdl" (14 characters) and
                    // "/api/live-imdl-refresh" (22) match, and the second is kept. Two constants
                    // with the same path would tie, and then the one getFields returns first
                    // stays, an order the Java reflection API does not specify.
                    if (path != null && address != null && path.startsWith(address) && address.length() > longest) {
                        longest = address.length();
                        // getName gives the constant's identifier exactly as declared, so the
                        // label can be searched for directly in this class.
                        label = field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
            // Either the name of the longest matching constant or, when nothing matches or the
            // path is null, the URL passed in. The result is never null for a non-null url.
            return label;
        }
    }
}
