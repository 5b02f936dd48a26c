// Part of the stand-in for the app's backends, written for this app: the addresses of the live area.
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The live area: routes on HttpConst's addresses, data from the store (seed/live.json).
 * <ul>
 * <li>"liveChannels" {id, navName, sort}: the tabs of the live home (id 12 is the replays).</li>
 * <li>"rooms" {id = roomId, roomNum, userId (the anchor, a row of "users"), title, notice, nickName,
 * headImg, cover, navId, navName, matchId, matchType, leagueName, currentState (0 on air, 1 off
 * air), pullUrl, roomType (4 a new anchor), fans (followers before this run), hot, description,
 * levelLogo, isShowMsg, micRoomOpen, popTime, is_pop_login, isForceLogin}. A reply adds the
 * caller's isAttention (a "follows" row of type 1 on the anchor), attentionNum (fans plus those
 * rows) and userForbidState (a "roomBans" row).</li>
 * <li>"liveMatches" {matchId, matchType, leagueName, matchState (1 playing), showDate, showTime,
 * homeName, homeLogo, homeScore, awayName, awayLogo, awayScore, matchTime}: matches the live pages
 * and anchors show; reserving one is a "follows" row of type 2 (isReserve); "anchorMatches"
 * {userId, matchId}: the matches an anchor announced.</li>
 * <li>"chatMessages" {roomId, userId, msgType, content, color, atId, atName, sendTime}: what was
 * said in a room; every line sent is pushed to the room's socket group "liveRoom:ROOMID" as
 * {type, data (the message as JSON text)}, as are welcomes (L01/L02) and gifts (G01).</li>
 * <li>"barrages" {barrageLevel, barrageName, color}; "bubbles" {userId, bubbleLevel, bubbleNum};
 * a user's horns are users.hornNumber; "bagItems" {userId, type, name, img, number, remainDay,
 * state, nobilityId, nobilityName, bubbleLevel}; "nobleIdentities" {id, name, nobilityLevel, price,
 * discountPrice, …}; "userNobilities" {userId, nobilityId, name, nobilityLevel, endTime, state}.</li>
 * <li>Gifts are start's "gifts" rows (amountType 1 球票 from users.ticket, else 球钻 from
 * users.balance, amount each); a gift sent is a "giftRecords" row {roomId, anchorId, userId,
 * giftId, count, value, time} the rankings add up.</li>
 * <li>"playbacks" {roomId, title, coverBg, createTime, duration, watchNum, url}; "replays" {id,
 * type (1 足球, 2 NBA, 3 CBA, 4 电竞), sportId (1 football, 2 basketball, 3 e-sports), matchId, league,
 * matchTime, title, url, homeName, homeLogo, homeScore, awayName, awayLogo, awayScore, highlights
 * [{title, url}]}; "liveHotWords" {word, searchStr, sort}; "teams" {cnName, enName, logo}.</li>
 * <li>"anchorApplies" {userId, applyState, state (0 waiting, 1 passed, 2 failed), reason, roomId,
 * …the form}; "authorApplies" {userId, auditStatus (1 waiting, 2 passed, 3 failed), failReason,
 * …}; "tvAddresses": video links users shared for a match; "watchRecords": watch time reported.</li>
 * <li>"guessings" {id, state (1 shown), logo, type (2 lotto, 3 task, else a page), url}: the
 * guessing entries of the room's chat. The room's 私聊 tab chats with the anchor's user id and
 * counts the anchor's private messages (message area's "chatMessages", "chatReads") I have not read.</li>
 * </ul>
 */
final class LiveRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(Routes routes) {
        // live home, channels and lists
        routes.get(HttpConst.ADDRESS_LIVE_TAB_LIST, LiveRoutes::channels);
        routes.get(HttpConst.ADDRESS_LIVE_HOT_MATCH_LIST, LiveRoutes::hotMatches);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_PAGE, LiveRoutes::roomPage);
        routes.get(HttpConst.ADDRESS_LIVE_HOT_ANCHOR_LIST, LiveRoutes::hotAnchors);
        // search
        routes.get(HttpConst.ADDRESS_LIVE_HOT_SEARCH_LIST, LiveRoutes::hotWords);
        routes.get(HttpConst.ADDRESS_LIVE_SEARCH_ALL_INFO, LiveRoutes::searchAll);
        routes.get(HttpConst.ADDRESS_LIVE_SEARCH_ANCHOR_LIST, LiveRoutes::searchAnchors);
        routes.get(HttpConst.ADDRESS_LIVE_SEARCH_LIVE_LIST, LiveRoutes::searchRooms);
        routes.get(HttpConst.ADDRESS_LIVE_SEARCH_MATCH_LIST, req -> listOf(matchesByDate(req, matching(req.param("word"), "leagueName", "homeName", "awayName"))));
        routes.post(HttpConst.ADDRESS_LIVE_SEARCH_TEAM_LIST, LiveRoutes::searchTeams);
        // the room
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS, req -> roomReply(req, req.store.get("rooms", req.param("roomId"))));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_DETAILS_USERID, req -> roomReply(req, req.store.first("rooms", "userId", req.param("userId"))));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MESSAGE, LiveRoutes::chatSocket);
        routes.post(HttpConst.ADDRESS_LIVE_ROOM_CHAT_HISTORY, LiveRoutes::chatHistory);
        routes.post(HttpConst.ADDRESS_LIVE_ROOM_CHAT_WELCOME, LiveRoutes::welcome);
        routes.post(HttpConst.ADDRESS_LIVE_ROOM_CHAT_MSG, LiveRoutes::sendMessage);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_BARRAGE_TEXT_LIST, req -> listOf(req.store.list("barrages")));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_DANMU_LIST, req -> mineOnly(req, "bubbles", row -> row.getIntValue("bubbleNum") > 0));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_HORN_INFO, LiveRoutes::hornInfo);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_BAG_LIST, req -> mineOnly(req, "bagItems", row -> true));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_NOBILITY_ACTIVE, LiveRoutes::activeNobility);
        routes.get(HttpConst.ADDRESS_PAY_BALANCES, LiveRoutes::balances);
        routes.post(HttpConst.ADDRESS_ROOM_LIVE_SEND_GIFT, LiveRoutes::sendGift);
        routes.get(HttpConst.ADDRESS_ROOM_LIVE_RANK, LiveRoutes::roomRank);
        routes.get(HttpConst.ADDRESS_ROOM_NOBLE_LIST, LiveRoutes::nobleList);
        routes.post(HttpConst.ADDRESS_ROOM_OPEN_NOBLE, LiveRoutes::openNoble);
        routes.post(HttpConst.ADDRESS_LIVE_TASK_REWARD, LiveRoutes::watchReward);
        routes.get(HttpConst.ADDRESS_GUESSING, req -> req.store.list("guessings"));
        routes.get(HttpConst.ADDRESS_USER_SPACE_URL, LiveRoutes::userSpace);
        routes.get(HttpConst.ADDRESS_GET_NOT_READ_COUNT_BY_FRIEND, LiveRoutes::unreadFromFriend);
        // a viewer's card in the ranking: the user, fansCount and the caller's isAttent (UserRes.DataBean)
        routes.get(HttpConst.ADDRESS_FIND_PERSON_INFO, MineRoutes::userSpace);
        // a viewer's card in the chat: nick name → mobile → page / chat id
        routes.get(HttpConst.ADDRESS_GET_USER_MOBILE_BY_NAME, LiveRoutes::userByNickName);
        routes.get(HttpConst.ADDRESS_GET_ACTIVEID_BY_MOBILE, req -> {
            JSONObject user = req.store.first("users", "mobile", req.param("mobile"));
            return user == null ? Reply.fail(Reply.FAIL, "用户不存在") : user.get("id");
        });
        routes.get(HttpConst.ADDRESS_USER_SPACE_BY_MOBILE, req -> {
            JSONObject user = req.store.first("users", "mobile", req.param("mobile"));
            return user == null ? Reply.fail(Reply.FAIL, "用户不存在") : space(user);
        });
        // the anchor tab, a match's anchors, playbacks and replays
        routes.post(HttpConst.ADDRESS_ANCHOR_TRENDS_LIST, LiveRoutes::anchorTrends);
        routes.get(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_RESERVE_LIST, LiveRoutes::anchorMatches);
        routes.post(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_PLAYBACK_LIST, LiveRoutes::playbacks);
        routes.get(HttpConst.ADDRESS_LIVE_MATCH_ANCHOR_LIST, req -> matchAnchors(req, false));
        routes.get(HttpConst.ADDRESS_LIVE_MATCH_PLAY_BACK_LIST, req -> matchAnchors(req, true));
        routes.get(HttpConst.ADDRESS_LIVE_PLAYBACK_DETAILS, LiveRoutes::playbackDetails);
        routes.get(HttpConst.ADDRESS_REPLAY_LIST, LiveRoutes::replays);
        routes.get(HttpConst.ADDRESS_REPLAY_DETAIL, LiveRoutes::replayDetail);
        routes.get(HttpConst.ADDRESS_LIVE_ANCHOR_RANK_LIST, req -> anchorRank(req, true));
        routes.get(HttpConst.ADDRESS_LIVE_ANCHOR_PRICE_LIST, req -> anchorRank(req, false));
        // applications, shared video links
        routes.get(HttpConst.ADDRESS_LIVE_AUDIT_INFO, LiveRoutes::anchorApplyInfo);
        routes.post(HttpConst.ADDRESS_LIVE_UPLOAD_IMG, LiveRoutes::uploadIdCards);
        routes.post(HttpConst.ADDRESS_LIVE_AUDIT_SUBMIT, LiveRoutes::anchorApply);
        routes.get(HttpConst.ADDRESS_REQUEST_AUTHOR_INFO, LiveRoutes::authorApplyInfo);
        routes.post(HttpConst.ADDRESS_APPLY_AUTHOR_INFO, LiveRoutes::authorApply);
        routes.post(HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES, LiveRoutes::uploadImages);
        routes.post(HttpConst.ADDRESS_TV_LIST, LiveRoutes::shareVideo);
    }

    // ---- helpers ----

    static String group(Object roomId) {
        return "liveRoom:" + roomId;
    }

    private static JSONObject listOf(List<?> rows) {
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        return data;
    }

    /** One page of rows as {list, next}: next is the following page number, 0 after the last. */
    private static JSONObject pageOf(Req req, List<?> rows, int defaultSize) {
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", defaultSize);
        JSONObject data = listOf(Store.page(rows, page, size));
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean contains(Object value, String word) {
        return value != null && word != null && !word.isEmpty() && String.valueOf(value).contains(word);
    }

    private static Predicate<JSONObject> matching(String word, String... fields) {
        return row -> {
            for (String f : fields) {
                if (contains(row.get(f), word)) return true;
            }
            return false;
        };
    }

    private static boolean followed(Req req, Object targetId, int type) {
        JSONObject me = req.user();
        return me != null && !req.store.find("follows", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("targetId"), targetId) && row.getIntValue("type") == type).isEmpty();
    }

    private static int followers(Req req, Object userId) {
        return req.store.find("follows", row -> Store.same(row.get("targetId"), userId) && row.getIntValue("type") == 1).size();
    }

    /** The caller's rows of a collection ("userId" is the caller), or not logged in. */
    private static Object mineOnly(Req req, String collection, Predicate<JSONObject> test) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        return listOf(req.store.find(collection, row -> Store.same(row.get("userId"), me.get("id")) && test.test(row)));
    }

    /** A room as RoomBean reads it, with what the caller sees of it. */
    static JSONObject room(Req req, JSONObject row) {
        JSONObject room = new JSONObject(true);
        room.putAll(row);
        room.put("roomId", row.get("id"));
        room.put("isAttention", followed(req, row.get("userId"), 1) ? 1 : 0);
        room.put("attentionNum", row.getIntValue("fans") + followers(req, row.get("userId")));
        JSONObject me = req.user();
        room.put("userForbidState", me != null && !req.store.find("roomBans", ban -> Store.same(ban.get("roomId"), row.get("id"))
                && Store.same(ban.get("userId"), me.get("id"))).isEmpty() ? 1 : 0);
        return room;
    }

    private static Object roomReply(Req req, JSONObject row) {
        return row == null ? Reply.fail(Reply.FAIL, "直播间不存在") : room(req, row);
    }

    /** The anchor of a room as Anchor reads it. */
    static JSONObject anchor(Req req, JSONObject room) {
        JSONObject anchor = new JSONObject(true);
        anchor.put("id", room.get("userId"));
        anchor.put("userId", room.get("userId"));
        anchor.put("roomId", room.get("id"));
        anchor.put("roomNum", room.get("roomNum"));
        anchor.put("nickName", room.get("nickName"));
        anchor.put("headImg", room.get("headImg"));
        anchor.put("levelLogo", room.get("levelLogo"));
        anchor.put("fansCount", room.getIntValue("fans") + followers(req, room.get("userId")));
        anchor.put("attentionType", followed(req, room.get("userId"), 1) ? 1 : 0);
        anchor.put("state", room.getIntValue("currentState") == 0 ? 1 : 0);
        anchor.put("roomType", room.get("roomType"));
        anchor.put("watchNum", String.valueOf(room.getIntValue("hot")));
        anchor.put("isShowMsg", room.get("isShowMsg"));
        return anchor;
    }

    private static boolean onAir(JSONObject room) {
        return room.getIntValue("currentState") == 0;
    }

    private static List<JSONObject> byHot(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("hot")).reversed());
        return rows;
    }

    // ---- live home ----

    /** The channel tabs (LiveChannelResponse), by "sort". */
    static Object channels(Req req) {
        List<JSONObject> rows = req.store.find("liveChannels", row -> true);
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return listOf(rows);
    }

    /** A match as RecommendMatchListBean / AnchorReserveMatch read it: the anchors showing it and the caller's reservation. */
    private static JSONObject match(Req req, JSONObject row) {
        JSONObject match = new JSONObject(true);
        match.putAll(row);
        match.put("id", row.get("matchId"));
        match.put("isReserve", followed(req, row.get("matchId"), 2) ? 1 : 0);
        List<JSONObject> anchors = new ArrayList<>();
        for (JSONObject room : req.store.find("rooms", r -> Store.same(r.get("matchId"), row.get("matchId")))) {
            JSONObject a = new JSONObject(true);
            a.put("userId", room.get("userId"));
            a.put("nickName", room.get("nickName"));
            a.put("headImg", room.get("headImg"));
            anchors.add(a);
        }
        match.put("anchorList", anchors);
        return match;
    }

    /** The recommend page's hot matches (RecommendHotData). */
    static Object hotMatches(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : req.store.list("liveMatches").toJavaList(JSONObject.class)) rows.add(match(req, row));
        return listOf(rows);
    }

    /**
     * The rooms on air (RoomListResponse): of a channel (navId), of new anchors (roomType 4), or,
     * with roomId, the related ones (all others on air); hottest first.
     */
    static Object roomPage(Req req) {
        String navId = req.param("navId");
        String roomType = req.param("roomType");
        String roomId = req.param("roomId");
        String word = req.param("word");
        List<JSONObject> rows = byHot(req.store.find("rooms", row -> onAir(row)
                && (navId == null || Store.same(row.get("navId"), navId))
                && (roomType == null || Store.same(row.get("roomType"), roomType))
                && (roomId == null || !Store.same(row.get("id"), roomId))
                && (word == null || matching(word, "title", "nickName", "leagueName").test(row))));
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject row : rows) rooms.add(room(req, row));
        return pageOf(req, rooms, 20);
    }

    /** The hot-anchor strip (type 1) or the new anchors (type 4), hottest first. */
    static Object hotAnchors(Req req) {
        int type = req.intParam("type", 1);
        List<JSONObject> anchors = new ArrayList<>();
        for (JSONObject room : byHot(req.store.find("rooms", row -> type != 4 || row.getIntValue("roomType") == 4))) {
            anchors.add(anchor(req, room));
        }
        return listOf(Store.page(anchors, 1, req.intParam("size", 500)));
    }

    // ---- search ----

    static Object hotWords(Req req) {
        List<JSONObject> rows = req.store.find("liveHotWords", row -> true);
        rows.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
        return listOf(rows);
    }

    private static List<JSONObject> anchorsMatching(Req req, String word) {
        List<JSONObject> anchors = new ArrayList<>();
        for (JSONObject room : byHot(req.store.find("rooms", matching(word, "nickName")))) {
            JSONObject anchor = anchor(req, room);
            anchor.put("word", word);
            anchors.add(anchor);
        }
        return anchors;
    }

    private static List<JSONObject> roomsMatching(Req req, String word) {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject row : byHot(req.store.find("rooms", r -> onAir(r) && matching(word, "title", "nickName", "leagueName").test(r)))) {
            JSONObject room = room(req, row);
            room.put("keyWord", word);
            rooms.add(room);
        }
        return rooms;
    }

    /** Matches grouped by their day (MatchDateListBean), each as MatchListBean with the room showing it. */
    private static List<JSONObject> matchesByDate(Req req, Predicate<JSONObject> test) {
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        List<JSONObject> rows = req.store.find("liveMatches", test);
        rows.sort(Comparator.comparing(row -> String.valueOf(row.get("matchTime"))));
        for (JSONObject row : rows) {
            JSONObject m = new JSONObject(true);
            m.putAll(row);
            JSONObject room = req.store.first("rooms", "matchId", row.get("matchId"));
            m.put("roomId", room != null && onAir(room) ? room.get("id") : 0);
            days.computeIfAbsent(String.valueOf(row.get("matchTime")).substring(0, 10), d -> new ArrayList<>()).add(m);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("date", e.getKey());
            day.put("list", e.getValue());
            list.add(day);
        }
        return list;
    }

    private static List<JSONObject> teamsMatching(Req req, String word) {
        return req.store.find("teams", matching(word, "cnName", "enName"));
    }

    /** 综合: anchors, rooms on air, matches by day and teams whose names hold the word. */
    static Object searchAll(Req req) {
        String word = req.param("word");
        JSONObject data = new JSONObject(true);
        data.put("anchorList", anchorsMatching(req, word));
        data.put("roomList", roomsMatching(req, word));
        data.put("matchList", matchesByDate(req, matching(word, "leagueName", "homeName", "awayName")));
        data.put("teamList", teamsMatching(req, word));
        return data;
    }

    static Object searchAnchors(Req req) {
        return pageOf(req, anchorsMatching(req, req.param("word")), 20);
    }

    static Object searchRooms(Req req) {
        return pageOf(req, roomsMatching(req, req.param("word")), 20);
    }

    static Object searchTeams(Req req) {
        return pageOf(req, teamsMatching(req, req.param("word")), 20);
    }

    // ---- the room: chat ----

    /** The room's chat socket (SocketEntity): its address carries a token of the room's group. */
    static Object chatSocket(Req req) {
        JSONObject room = req.store.get("rooms", req.param("roomId"));
        if (room == null) return Reply.fail(Reply.FAIL, "直播间不存在");
        String url = req.sockets.address(req, group(room.get("id")));
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        data.put("token", url.substring(url.indexOf("token=") + 6));
        return data;
    }

    /** A user as a chat line carries it (ChatMessageUser): anchor (2) and room manager (3) types, level and noble identity. */
    static JSONObject chatUser(Req req, JSONObject user, Object roomId) {
        JSONObject room = req.store.get("rooms", roomId);
        int userType = 1;
        if (room != null && Store.same(room.get("userId"), user.get("id"))) {
            userType = 2;
        } else if (!req.store.find("roomManagers", m -> Store.same(m.get("roomId"), roomId) && Store.same(m.get("userId"), user.get("id"))).isEmpty()) {
            userType = 3;
        }
        JSONObject chatUser = new JSONObject(true);
        chatUser.put("userId", user.get("id"));
        chatUser.put("nickName", user.get("nickName"));
        chatUser.put("headImg", user.get("portrait"));
        chatUser.put("userType", userType);
        chatUser.put("level", user.getIntValue("level"));
        chatUser.put("levelLogo", user.getString("levelLogo"));
        JSONObject noble = nobilityOf(req, user.get("id"));
        if (noble != null) {
            chatUser.put("identityLevel", noble.getIntValue("nobilityLevel"));
            chatUser.put("identityName", noble.getString("name"));
            chatUser.put("identityLogo", noble.getString("nobilityIcon"));
        }
        return chatUser;
    }

    /** The user's noble identity in use (a "userNobilities" row with state 1), or null. */
    private static JSONObject nobilityOf(Req req, Object userId) {
        return req.store.find("userNobilities", row -> Store.same(row.get("userId"), userId) && row.getIntValue("state") == 1)
                .stream().findFirst().orElse(null);
    }

    /** Pushes {type, data} to the room's sockets, data being the message as JSON text (ChatMessageBean). */
    static void push(Req req, Object roomId, String type, JSONObject message) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("data", message.toJSONString());
        req.sockets.push(group(roomId), frame);
    }

    /** The room's last 50 lines (ChatHistoryResponse), the sender's fields beside the line's. */
    static Object chatHistory(Req req) {
        Object roomId = req.param("roomId");
        List<JSONObject> rows = req.store.find("chatMessages", row -> Store.same(row.get("roomId"), roomId));
        List<JSONObject> history = new ArrayList<>();
        for (JSONObject row : rows.subList(Math.max(0, rows.size() - 50), rows.size())) {
            JSONObject user = req.store.get("users", row.get("userId"));
            JSONObject line = new JSONObject(true);
            if (user != null) line.putAll(chatUser(req, user, roomId));
            line.putAll(row);
            history.add(line);
        }
        return listOf(history);
    }

    /** A logged-in viewer entering is welcomed on the room's socket: L02 for a noble, else L01. */
    static Object welcome(Req req) {
        JSONObject me = req.user();
        if (me != null) {
            Object roomId = req.param("roomId");
            JSONObject user = chatUser(req, me, roomId);
            JSONObject message = new JSONObject(true);
            message.put("user", user);
            message.put("content", user.getIntValue("identityLevel") > 0 ? "尊贵的" + user.getString("identityName") + "进入直播间" : "进入直播间");
            message.put("sendTime", System.currentTimeMillis());
            push(req, roomId, user.getIntValue("identityLevel") > 0 ? "L02" : "L01", message);
        }
        return true;
    }

    /**
     * A line said in the room: the caller must be logged in and not shut up in the room; a horn
     * (H01) takes one of users.hornNumber, a bubble line (M03) one of the caller's bubbles of that
     * level; a normal line with a barrageLevel is colourful (pushed as M02 in that barrage's
     * colour). The line is kept and pushed to everyone in the room.
     */
    static Object sendMessage(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        Object roomId = req.param("roomId");
        if (req.store.get("rooms", roomId) == null) return Reply.fail(Reply.FAIL, "直播间不存在");
        if (!req.store.find("roomBans", ban -> Store.same(ban.get("roomId"), roomId) && Store.same(ban.get("userId"), me.get("id"))).isEmpty()) {
            return Reply.fail(Reply.FAIL, "您已被禁言");
        }
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(Reply.FAIL, "发言不能为空");
        String type = req.param("msgType") == null ? "M01" : req.param("msgType");
        String color = null;
        if ("H01".equals(type)) {
            if (me.getIntValue("hornNumber") <= 0) return Reply.fail(Reply.FAIL, "当前喇叭数量不足");
            me.put("hornNumber", me.getIntValue("hornNumber") - 1);
        } else if ("M03".equals(type)) {
            int level = req.intParam("bubbleLevel", 0);
            JSONObject bubble = req.store.find("bubbles", row -> Store.same(row.get("userId"), me.get("id"))
                    && row.getIntValue("bubbleLevel") == level && row.getIntValue("bubbleNum") > 0).stream().findFirst().orElse(null);
            if (bubble == null) return Reply.fail(Reply.FAIL, "当前炫彩弹幕数量不足");
            bubble.put("bubbleNum", bubble.getIntValue("bubbleNum") - 1);
        } else if ("M01".equals(type) && req.param("barrageLevel") != null) {
            JSONObject barrage = req.store.first("barrages", "barrageLevel", req.param("barrageLevel"));
            if (barrage != null) {
                type = "M02";
                color = barrage.getString("color");
            }
        }
        JSONObject user = chatUser(req, me, roomId);
        if ("M03".equals(type)) user.put("bubbleLevel", req.intParam("bubbleLevel", 0));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("roomId", roomId);
        row.put("userId", me.get("id"));
        row.put("msgType", type);
        row.put("content", content);
        row.put("color", color);
        row.put("atId", "S05".equals(type) ? req.param("atId") : null);
        row.put("atName", "S05".equals(type) ? req.param("atName") : null);
        row.put("sendTime", System.currentTimeMillis());
        req.store.insert("chatMessages", row);

        JSONObject message = new JSONObject(true);
        message.put("user", user);
        message.put("content", content);
        message.put("color", color);
        if ("S05".equals(type)) {
            message.put("atId", Long.parseLong(req.param("atId")));
            message.put("atName", req.param("atName"));
        }
        message.put("sendTime", row.get("sendTime"));
        push(req, roomId, type, message);
        return true;
    }

    static Object hornInfo(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        data.put("number", me.getIntValue("hornNumber"));
        return data;
    }

    /** Uses a noble card of the bag: that identity becomes the caller's active one (ActiveNobilityResponse). */
    static Object activeNobility(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String nobilityId = req.param("nobilityId");
        JSONObject owned = req.store.find("userNobilities", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("nobilityId"), nobilityId)).stream().findFirst().orElse(null);
        if (owned == null) return Reply.fail(Reply.FAIL, "您还没有该贵族身份");
        for (JSONObject row : req.store.find("userNobilities", "userId", me.get("id"))) {
            row.put("state", row == owned ? 1 : 0);
        }
        for (JSONObject item : req.store.find("bagItems", row -> Store.same(row.get("userId"), me.get("id")) && row.getIntValue("type") == 1)) {
            item.put("state", Store.same(item.get("nobilityId"), nobilityId) ? 1 : 0);
        }
        JSONObject data = new JSONObject(true);
        data.put("nobilityId", owned.get("nobilityId"));
        data.put("name", owned.get("name"));
        data.put("level", owned.get("nobilityLevel"));
        data.put("userId", me.get("id"));
        return data;
    }

    /** The caller's 球钻 (balance) and 球票 (ticket) (UserBalanceBean). */
    static Object balances(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        data.put("balance", me.getDoubleValue("balance"));
        data.put("ticket", me.getDoubleValue("ticket"));
        return data;
    }

    /**
     * A gift sent to the room's anchor: paid from 球票 (amountType 1) or 球钻, giftNum times the
     * gift's amount; the room sees it as G01 ("giftId_giftName" and the count).
     */
    static Object sendGift(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject room = req.store.get("rooms", req.param("roomId"));
        JSONObject gift = req.store.get("gifts", req.param("giftId"));
        if (room == null || gift == null) return Reply.fail(Reply.FAIL, "礼物不存在");
        int count = Math.max(1, req.intParam("giftNum", 1));
        double cost = gift.getDoubleValue("amount") * count;
        String purse = gift.getIntValue("amountType") == 1 ? "ticket" : "balance";
        if (me.getDoubleValue(purse) < cost) {
            return Reply.fail(Reply.FAIL, "ticket".equals(purse) ? "球票余额不足" : "球钻余额不足");
        }
        me.put(purse, me.getDoubleValue(purse) - cost);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("roomId", room.get("id"));
        record.put("anchorId", room.get("userId"));
        record.put("userId", me.get("id"));
        record.put("giftId", gift.get("id"));
        record.put("count", count);
        record.put("value", gift.getIntValue("gold") * count);
        record.put("time", now());
        req.store.insert("giftRecords", record);

        JSONObject message = new JSONObject(true);
        message.put("user", chatUser(req, me, room.get("id")));
        message.put("content", gift.get("id") + "_" + gift.getString("giftName"));
        message.put("count", count);
        message.put("sendTime", System.currentTimeMillis());
        push(req, room.get("id"), "G01", message);
        return true;
    }

    /** What each viewer gave an anchor (by gift value) since the given day, biggest first, as LiveRankListBean rows. */
    private static List<JSONObject> givers(Req req, Object anchorId, LocalDate since) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JSONObject r : req.store.find("giftRecords", row -> Store.same(row.get("anchorId"), anchorId)
                && (since == null || !LocalDate.parse(row.getString("time").substring(0, 10)).isBefore(since)))) {
            sums.merge(String.valueOf(r.get("userId")), r.getIntValue("value"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            JSONObject user = req.store.get("users", e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("rank", rows.size() + 1);
            row.put("userId", Integer.parseInt(e.getKey()));
            row.put("nickName", user == null ? "" : user.get("nickName"));
            row.put("headImg", user == null ? "" : user.get("portrait"));
            JSONObject noble = nobilityOf(req, e.getKey());
            row.put("identityIcon", noble == null ? null : noble.get("nobilityIcon"));
            row.put("levelIcon", user == null ? null : user.get("levelLogo"));
            row.put("hotNum", e.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** A room's ranking (AnchorLiveRankRes): the givers of today and of the last 7 days. */
    static Object roomRank(Req req) {
        Object anchorId = req.param("anchorId");
        JSONObject data = new JSONObject(true);
        data.put("day", givers(req, anchorId, LocalDate.now()));
        data.put("week", givers(req, anchorId, LocalDate.now().minusDays(6)));
        return data;
    }

    /** The noble identities on sale and the caller's own (NobleListResponse). */
    static Object nobleList(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        data.put("balance", String.valueOf(me.getDoubleValue("balance")));
        data.put("identities", req.store.list("nobleIdentities"));
        data.put("nobilities", req.store.find("userNobilities", "userId", me.get("id")));
        return data;
    }

    /**
     * Opens (or renews, at the discount price) a noble identity for 30 days, paid from 球钻; it
     * becomes the caller's active identity (UserNobilitiesBean).
     */
    static Object openNoble(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject identity = req.store.get("nobleIdentities", req.param("nobilityId"));
        if (identity == null) return Reply.fail(Reply.FAIL, "贵族身份不存在");
        JSONObject owned = req.store.find("userNobilities", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("nobilityId"), identity.get("id"))).stream().findFirst().orElse(null);
        double price = owned != null ? identity.getDoubleValue("discountPrice") : identity.getDoubleValue("price");
        if (me.getDoubleValue("balance") < price) return Reply.fail(Reply.FAIL, "球钻余额不足");
        me.put("balance", me.getDoubleValue("balance") - price);
        long days30 = 30L * 24 * 3600 * 1000;
        if (owned == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("id"));
            row.put("nobilityId", identity.get("id"));
            row.put("name", identity.get("name"));
            row.put("nobilityLevel", identity.get("nobilityLevel"));
            row.put("nobilityIcon", identity.get("logo"));
            row.put("price", identity.get("price"));
            row.put("createTime", now());
            row.put("endTime", System.currentTimeMillis() + days30);
            owned = req.store.insert("userNobilities", row);
        } else {
            owned.put("endTime", Math.max(owned.getLongValue("endTime"), System.currentTimeMillis()) + days30);
        }
        for (JSONObject row : req.store.find("userNobilities", "userId", me.get("id"))) {
            row.put("state", row == owned ? 1 : 0);
        }
        return owned;
    }

    /** Watch time reported when a room closes (seconds), kept per device. */
    static Object watchReward(Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        JSONObject me = req.user();
        row.put("userId", me == null ? null : me.get("id"));
        row.put("deviceId", req.param("deviceId"));
        row.put("time", req.intParam("time", 0));
        req.store.insert("watchRecords", row);
        MineRoutes.taskReported(req);
        return "";
    }

    // ---- anchor tab, match anchors, playbacks, replays ----

    /** An anchor's posts (PostListRes.DataBean): "posts" rows of that user, newest first. */
    static Object anchorTrends(Req req) {
        Object authorId = req.param("authorId");
        List<JSONObject> posts = req.store.find("posts", row -> Store.same(row.get("userId"), authorId));
        posts.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get("pushTimeStr"))).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 10);
        JSONObject data = new JSONObject(true);
        data.put("postList", Store.page(posts, page, size));
        data.put("total", posts.size());
        data.put("next", page * size < posts.size() ? page + 1 : 0);
        return data;
    }

    /** The matches an anchor announced, by day (AnchorReserveMatchResponse). */
    static Object anchorMatches(Req req) {
        Object anchorId = req.param("userId");
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject announced : req.store.find("anchorMatches", "userId", anchorId)) {
            JSONObject m = req.store.first("liveMatches", "matchId", announced.get("matchId"));
            if (m != null) rows.add(m);
        }
        rows.sort(Comparator.comparing(row -> String.valueOf(row.get("matchTime"))));
        for (JSONObject row : rows) {
            days.computeIfAbsent(String.valueOf(row.get("matchTime")).substring(0, 10), d -> new ArrayList<>()).add(match(req, row));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("date", e.getKey());
            day.put("list", e.getValue());
            list.add(day);
        }
        return listOf(list);
    }

    /** A room's playbacks by day, newest first (AnchorPlaybackRes). */
    static Object playbacks(Req req) {
        List<JSONObject> rows = req.store.find("playbacks", "roomId", req.param("roomId"));
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get("createTime"))).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 10);
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject row : Store.page(rows, page, size)) {
            days.computeIfAbsent(String.valueOf(row.get("createTime")).substring(0, 10), d -> new ArrayList<>()).add(row);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
            JSONObject day = new JSONObject(true);
            day.put("date", e.getKey());
            day.put("list", e.getValue());
            list.add(day);
        }
        JSONObject data = listOf(list);
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    /**
     * The anchors of a match (AnchorListResponse): those whose room shows it; once it ended, its
     * replays instead (id is the replay a tap opens), each under the anchor who showed the match.
     */
    static Object matchAnchors(Req req, boolean ended) {
        Object matchId = req.param("matchId");
        List<JSONObject> rooms = req.store.find("rooms", row -> Store.same(row.get("matchId"), matchId));
        List<JSONObject> anchors = new ArrayList<>();
        if (!ended) {
            for (JSONObject room : rooms) {
                JSONObject anchor = anchor(req, room);
                anchor.put("isReserve", followed(req, matchId, 2) ? 1 : 0);
                anchors.add(anchor);
            }
            return listOf(anchors);
        }
        for (JSONObject replay : req.store.find("replays", "matchId", matchId)) {
            JSONObject anchor = rooms.isEmpty() ? new JSONObject(true) : anchor(req, rooms.get(0));
            if (rooms.isEmpty()) anchor.put("nickName", replay.get("title"));
            anchor.put("id", replay.get("id"));
            anchor.put("recordId", replay.get("id"));
            anchors.add(anchor);
        }
        return listOf(anchors);
    }

    static Object playbackDetails(Req req) {
        JSONObject playback = req.store.get("playbacks", req.param("recordId"));
        if (playback == null) return Reply.fail(Reply.FAIL, "回放不存在");
        JSONObject data = new JSONObject(true);
        data.put("url", playback.get("url"));
        return data;
    }

    /**
     * Replays of a kind (type 0 all), newest first, a page of them as ReplayListRes reads it: the
     * first record of each day is a header carrying only date and week, the day's records follow.
     */
    static Object replays(Req req) {
        int type = req.intParam("type", 0);
        List<JSONObject> rows = req.store.find("replays", row -> type == 0 || row.getIntValue("type") == type);
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get("matchTime"))).reversed());
        List<JSONObject> records = new ArrayList<>();
        String day = null;
        for (JSONObject row : Store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10))) {
            String date = String.valueOf(row.get("matchTime")).substring(0, 10);
            if (!date.equals(day)) {
                day = date;
                JSONObject header = new JSONObject(true);
                header.put("date", date);
                header.put("week", WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1]);
                records.add(header);
            }
            JSONObject record = new JSONObject(true);
            record.putAll(row);
            record.remove("highlights");
            records.add(record);
        }
        JSONObject data = new JSONObject(true);
        data.put("records", records);
        return data;
    }

    /** A replay with its highlights and the other replays of its kind (ReplayDetailRes.data). */
    static Object replayDetail(Req req) {
        JSONObject replay = req.store.get("replays", req.param("id"));
        if (replay == null) return Reply.fail(Reply.FAIL, "回放不存在");
        JSONObject data = new JSONObject(true);
        data.putAll(replay);
        List<JSONObject> more = new ArrayList<>();
        for (JSONObject other : req.store.find("replays", row -> row.getIntValue("type") == replay.getIntValue("type") && !Store.same(row.get("id"), replay.get("id")))) {
            JSONObject item = new JSONObject(true);
            item.put("id", other.get("id"));
            item.put("backTitle", other.get("title"));
            more.add(item);
        }
        data.put("newHighlights", more);
        return data;
    }

    /**
     * The anchors' board (AnchorRankListResponse) of the week (rankType 1), the month (2) or all
     * time (3): by 人气 (gifts' value received, popular) or by 壕气 (what the anchor's room was given
     * in 球钻, price); on-air anchors are marked isLive.
     */
    static Object anchorRank(Req req, boolean popular) {
        int rankType = req.intParam("rankType", 1);
        LocalDate since = rankType == 1 ? LocalDate.now().minusDays(6) : rankType == 2 ? LocalDate.now().minusDays(29) : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject room : req.store.find("rooms", row -> true)) {
            long number = 0;
            for (JSONObject r : req.store.find("giftRecords", g -> Store.same(g.get("anchorId"), room.get("userId"))
                    && (since == null || !LocalDate.parse(g.getString("time").substring(0, 10)).isBefore(since)))) {
                number += popular ? r.getIntValue("count") : r.getIntValue("value");
            }
            if (popular) number += room.getIntValue("hot");
            JSONObject row = new JSONObject(true);
            row.put("userId", room.get("userId"));
            row.put("roomId", room.get("id"));
            row.put("nickName", room.get("nickName"));
            row.put("headImg", room.get("headImg"));
            row.put("levelLogo", room.get("levelLogo"));
            row.put("isLive", onAir(room) ? 1 : 0);
            row.put("isAttention", followed(req, room.get("userId"), 1) ? 1 : 0);
            row.put("number", number);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("number")).reversed());
        JSONObject data = new JSONObject(true);
        data.put("refreshTime", now());
        data.put("rankList", rows);
        return data;
    }

    /** An anchor's space (UserSpaceBean): userId is whom the room's private chat goes to. */
    static Object userSpace(Req req) {
        JSONObject user = req.store.get("users", req.param("userId"));
        return user == null ? Reply.fail(Reply.FAIL, "用户不存在") : space(user);
    }

    /** The user of that nick name (UserInfo: id, nickName, mobile). */
    static Object userByNickName(Req req) {
        JSONObject user = req.store.first("users", "nickName", req.param("nickName"));
        if (user == null) return Reply.fail(Reply.FAIL, "用户不存在");
        JSONObject data = new JSONObject(true);
        data.put("id", user.get("id"));
        data.put("nickName", user.get("nickName"));
        data.put("mobile", user.get("mobile"));
        return data;
    }

    private static JSONObject space(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("userId", user.get("id"));
        data.put("nickName", user.get("nickName"));
        data.put("headImg", user.get("portrait"));
        return data;
    }

    /** How many private messages from that user I have not read ({msgCount}). */
    static Object unreadFromFriend(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String friendId = req.param("userId");
        long readId = MessageRoutes.readMark(req, me.get("id"), friendId);
        JSONObject data = new JSONObject(true);
        data.put("msgCount", req.store.find("chatMessages", m -> m.getIntValue("chatType") == 0 && Store.same(m.get("fromId"), friendId)
                && Store.same(m.get("toId"), me.get("id")) && m.getLongValue("id") > readId).size());
        return data;
    }

    // ---- applications, shared video links ----

    /** The caller's anchor application (ApplyAnchorInfoResp); applyState 0 when there is none. */
    static Object anchorApplyInfo(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject apply = req.store.first("anchorApplies", "userId", me.get("id"));
        if (apply != null) return apply;
        JSONObject none = new JSONObject(true);
        none.put("applyState", 0);
        none.put("liveHistory", 1);
        return none;
    }

    private static List<String> saveUploads(Req req, String folder) {
        List<String> urls = new ArrayList<>();
        for (Req.Upload upload : req.uploads()) {
            // BaseRequest.postImages sends each file twice, as "files" and as "file".
            if (!"files".equals(upload.field)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("folder", folder);
            row.put("fileName", upload.fileName);
            row.put("size", upload.bytes.length);
            row.put("bytes", java.util.Base64.getEncoder().encodeToString(upload.bytes));
            JSONObject saved = req.store.insert("uploads", row);
            urls.add(req.base() + "/upload/" + folder + "/" + saved.get("id") + "_" + upload.fileName);
        }
        return urls;
    }

    /** The ID card photos of an anchor application (PostAnchorIDCardRes: data.list of their addresses). */
    static Object uploadIdCards(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("list", saveUploads(req, "idcard"));
        return data;
    }

    /** Images of a post or a creator application (PostImagesRes: data [{src}]). */
    static Object uploadImages(Req req) {
        List<JSONObject> images = new ArrayList<>();
        for (String url : saveUploads(req, "images")) {
            JSONObject image = new JSONObject(true);
            image.put("src", url);
            images.add(image);
        }
        return images;
    }

    /** An anchor application: kept waiting (state 0) for review; applying again replaces the earlier one. */
    static Object anchorApply(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject old = req.store.first("anchorApplies", "userId", me.get("id"));
        if (old != null) req.store.list("anchorApplies").remove(old);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("applyState", 1);
        row.put("state", 0);
        row.put("reason", "");
        row.put("roomId", 0);
        for (String field : new String[]{"matchTypes", "liveHistory", "realName", "card", "frontCardImg", "backCardImg", "contact", "contactNum", "intro"}) {
            row.put(field, req.json().get(field));
        }
        req.store.insert("anchorApplies", row);
        return "提交成功";
    }

    /** The caller's creator application (ApplyAuthorResp.data); auditStatus 0 when there is none. */
    static Object authorApplyInfo(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject apply = req.store.first("authorApplies", "userId", me.get("id"));
        if (apply != null) return apply;
        JSONObject none = new JSONObject(true);
        none.put("auditStatus", 0);
        return none;
    }

    /** A creator application: kept waiting (auditStatus 1) for review. */
    static Object authorApply(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject old = req.store.first("authorApplies", "userId", me.get("id"));
        if (old != null) req.store.list("authorApplies").remove(old);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("auditStatus", 1);
        row.put("failReason", "");
        row.put("realName", req.param("realName"));
        row.put("identityCard", req.param("identityCard"));
        row.put("handCardImg", req.param("handCardImg"));
        req.store.insert("authorApplies", row);
        return "提交成功";
    }

    /** A video link a user shares for a match (ShareVideoActivity). */
    static Object shareVideo(Req req) {
        JSONObject body = req.json();
        if (body.getString("tvUrl") == null || body.getString("tvUrl").trim().isEmpty()) {
            return Reply.fail(Reply.FAIL, "请填写视频地址");
        }
        Map<String, Object> row = new LinkedHashMap<>(body);
        JSONObject me = req.user();
        row.put("userId", me == null ? null : me.get("id"));
        row.put("createTime", now());
        req.store.insert("tvAddresses", row);
        return true;
    }
}
