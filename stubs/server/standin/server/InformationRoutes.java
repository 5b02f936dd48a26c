// Part of the stand-in for the app's backends, written for this app: the addresses of the news area.
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The news area (imformation): routes on HttpConst's addresses, data from the store
 * (seed/information.json).
 * <ul>
 * <li>"channels" {columnNo, columnName, fixed, sportType, leagueId, curSeasonId, …, subscribed}:
 * the news columns; "subscribed" 1 marks the ones a new device starts with.
 * "channelSubscriptions" {deviceId, columnIds}: a device's own columns, in its order.</li>
 * <li>"infos" {id, columnNo, columnName, title, authorId (a row of "users"), author, authorLogo,
 * content (HTML), images, cover, coverType, labels, createTime, reads, top}: the articles. likes
 * and comments are counted; the caller's follow (MineRoutes' follows of type 1 of the author),
 * hasLike and collect are worked out.</li>
 * <li>"infoComments": the articles' comments, in the form of CommunityRoutes' "postComments".</li>
 * <li>"infoBanners" {id, title, bannerImg, jumpType, innerPageId, targetId, outerLink},
 * "infoRolling" {id (an article), title, type (1 an activity)}, "infoMatches" {columnNo, id,
 * sportType, l, s, mt, h, homeLogo, hs, a, awayLogo, as}: the banner, the notices and the
 * recommended matches above a column's list.</li>
 * <li>"shortVideos" {id, userId, nickName, headImage, title, titlePage, movieUrl, type, hot,
 * checkNum}; "videoComments" as "postComments" (postId the video). Likes are CommunityRoutes'
 * "likes" (kinds info, infoComment, video, videoComment).</li>
 * <li>"collections" (read by MineRoutes): what INFO_COLLECT collects, {userId, type (3 an article,
 * 4 a post, 5 a short video), id (the item's), title, …} in the form of the collection list.</li>
 * </ul>
 */
final class InformationRoutes {

    static void register(Routes routes) {
        // columns
        routes.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, InformationRoutes::subscribedChannels);
        routes.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, InformationRoutes::otherChannels);
        routes.post(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, InformationRoutes::saveChannels);
        // a column's list
        routes.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, req -> req.store.list("infoBanners"));
        routes.get(HttpConst.ADDRESS_INFO_ROLLING, req -> req.store.list("infoRolling"));
        routes.get(HttpConst.ADDRESS_IMFO_COMPETITION, req -> req.store.find("infoMatches", "columnNo", req.param("columnNo")));
        routes.post(HttpConst.ADDRESS_INFO_LIST, InformationRoutes::infoList);
        routes.get(HttpConst.getIpHeader() + "/api/room/hotAppRoom", InformationRoutes::hotRooms);
        // an article
        routes.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/{id}", InformationRoutes::infoDetail);
        routes.post(HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND, InformationRoutes::recommended);
        routes.post(HttpConst.ADDRESS_INFO_ATTENTION, InformationRoutes::followAuthorOfInfo);
        routes.post(HttpConst.ADDRESS_INFO_LIKE_POST, req -> CommunityRoutes.like(req, "info", req.param("id")));
        routes.get(HttpConst.ADDRESS_INFO_COMMENT_LIST, req -> CommunityRoutes.comments(req, "infoComments", "infoComment"));
        routes.post(HttpConst.ADDRESS_INFO_COMMENT_REPLY, req -> CommunityRoutes.reply(req, "infoComments", "infos"));
        routes.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST + "/{id}", req -> CommunityRoutes.like(req, "infoComment", req.path("id")));
        routes.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST + "/{id}", req -> CommunityRoutes.replies(req, "infoComments", "infoComment"));
        routes.get(HttpConst.ADDRESS_INFO_COLLECT, InformationRoutes::collect);
        // short videos and authors
        routes.get(HttpConst.ADDRESS_SHORT_VIDEO_LIST, InformationRoutes::videoList);
        routes.get(HttpConst.ADDRESS_SHORT_VIDEO_DETAILS_INFO + "{id}", InformationRoutes::videoDetail);
        routes.post(HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/{id}", req -> toggleLike(req, "video", req.path("id")));
        routes.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIST, InformationRoutes::videoComments);
        routes.post(HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT, InformationRoutes::sendVideoComment);
        routes.post(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/{id}", req -> toggleLike(req, "videoComment", req.path("id")));
        routes.get(HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL + "{id}", InformationRoutes::videoReplies);
        routes.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, InformationRoutes::recommendedAuthors);
        routes.post(HttpConst.ADDRESS_AUTHOR_ATTENTION, req -> follow(req, req.param("authorId"), req.intParam("follow", 1) == 1));
        routes.get(HttpConst.ADDRESS_USER_CONTENT_COUNT, InformationRoutes::contentCount);
    }

    // ---- columns

    /** A device's columns: the ones it saved, else those marked subscribed, in that order. */
    static Object subscribedChannels(Req req) {
        JSONObject saved = req.store.first("channelSubscriptions", "deviceId", req.param("deviceId"));
        List<JSONObject> rows = new ArrayList<>();
        if (saved != null) {
            for (String no : saved.getString("columnIds").split(",")) {
                JSONObject c = req.store.first("channels", "columnNo", no);
                if (c != null) rows.add(c);
            }
        } else {
            rows = req.store.find("channels", row -> row.getIntValue("subscribed") == 1);
        }
        return channelRes(rows);
    }

    /** The columns that are not among columnIds. */
    static Object otherChannels(Req req) {
        List<String> mine = Arrays.asList(String.valueOf(req.param("columnIds")).split(","));
        return channelRes(req.store.find("channels", row -> !mine.contains(row.getString("columnNo"))));
    }

    static Object saveChannels(Req req) {
        String deviceId = req.param("deviceId");
        JSONObject saved = req.store.first("channelSubscriptions", "deviceId", deviceId);
        if (saved == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceId", deviceId);
            saved = req.store.insert("channelSubscriptions", row);
        }
        saved.put("columnIds", req.param("columnIds"));
        return subscribedChannels(req);
    }

    /** ChannelRes is read from the whole reply: {code, message, data}. */
    private static Object channelRes(List<JSONObject> rows) {
        List<JSONObject> data = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject c = new JSONObject(true);
            c.putAll(row);
            c.remove("subscribed");
            c.remove("id");
            data.add(c);
        }
        return data;
    }

    // ---- articles

    /** A column's articles (columnNo), or an author's (authorId), or those matching keyword; top ones first, then newest. */
    static Object infoList(Req req) {
        String columnNo = req.param("columnNo");
        String authorId = req.param("authorId");
        String keyword = req.param("keyword");
        List<JSONObject> rows = req.store.find("infos", row ->
                (columnNo == null || Store.same(row.get("columnNo"), columnNo))
                        && (authorId == null || Store.same(row.get("authorId"), authorId))
                        && (keyword == null || String.valueOf(row.get("title")).contains(keyword)));
        rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("top"))
                .thenComparing(row -> String.valueOf(row.get("createTime"))).reversed());
        JSONObject pageParam = req.json().getJSONObject("pageParam");
        int page = pageParam == null ? 1 : pageParam.getIntValue("pageNum");
        int size = pageParam == null ? 10 : pageParam.getIntValue("pageSize");
        return infoPage(req, rows, Math.max(page, 1), size <= 0 ? 10 : size);
    }

    private static Object infoPage(Req req, List<JSONObject> rows, int page, int size) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) list.add(infoItem(req, row));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("totalNumber", rows.size());
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    /** An article as a list row (ImfoRes...ListBean). */
    private static JSONObject infoItem(Req req, JSONObject row) {
        JSONObject o = new JSONObject(true);
        for (String f : new String[]{"id", "title", "cover", "coverType", "columnName", "reads", "top"}) {
            o.put(f, row.get(f));
        }
        o.put("likes", CommunityRoutes.count(req, "info", row.get("id")));
        o.put("comments", req.store.find("infoComments", "postId", row.get("id")).size());
        return o;
    }

    /** The whole article (InfoDetailRes); each read counts. */
    static Object infoDetail(Req req) {
        JSONObject row = req.store.get("infos", req.path("id"));
        if (row == null) return Reply.fail(Reply.FAIL, "资讯不存在");
        row.put("reads", row.getIntValue("reads") + 1);
        JSONObject o = infoItem(req, row);
        for (String f : new String[]{"author", "authorLogo", "createTime", "content", "images", "labels", "columnNo"}) {
            o.put(f, row.get(f));
        }
        o.put("follow", follows(req, row.get("authorId")) ? 1 : 0);
        o.put("hasLike", CommunityRoutes.liked(req, "info", row.get("id")) ? 1 : 0);
        o.put("collect", CommunityRoutes.collected(req, 3, row.get("id")) ? 1 : 0);
        MineRoutes.browsed(req, 3, row.get("id"));
        return o;
    }

    /** Other articles of the same column (not currentId), newest first. */
    static Object recommended(Req req) {
        String columnNo = req.param("columnNo");
        String current = req.param("currentId");
        List<JSONObject> rows = req.store.find("infos", row -> Store.same(row.get("columnNo"), columnNo)
                && !Store.same(row.get("id"), current));
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get("createTime"))).reversed());
        JSONObject pageParam = req.json().getJSONObject("pageParam");
        int size = pageParam == null ? 3 : pageParam.getIntValue("pageSize");
        return infoPage(req, rows, 1, size);
    }

    /** follow 1 follows the article's author, 0 stops; data true (ResTrue) once done. */
    static Object followAuthorOfInfo(Req req) {
        JSONObject info = req.store.get("infos", req.param("informId"));
        if (info == null) return Reply.fail(Reply.FAIL, "资讯不存在");
        Object done = follow(req, info.get("authorId"), req.intParam("follow", 1) == 1);
        return done instanceof Reply ? done : true;
    }

    /** The live rooms on air, hottest first (InfoHotLiveRes: data.list of RoomBean). */
    static Object hotRooms(Req req) {
        List<JSONObject> rows = req.store.find("rooms", row -> row.getIntValue("currentState") == 0);
        rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("hot")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) list.add(LiveRoutes.room(req, row));
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    // ---- follows, collections

    /** A follow of a user (MineRoutes' "follows", type 1). */
    static Object follow(Req req, Object targetId, boolean follow) {
        JSONObject me = req.user();
        if (me == null) return CommunityRoutes.notLoggedIn();
        if (targetId == null || req.store.get("users", targetId) == null) return Reply.fail(Reply.FAIL, "作者不存在");
        JSONObject existing = null;
        for (JSONObject f : req.store.find("follows", "userId", me.get("id"))) {
            if (Store.same(f.get("targetId"), targetId) && f.getIntValue("type") == 1) existing = f;
        }
        if (follow && existing == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("id"));
            row.put("targetId", targetId);
            row.put("type", 1);
            row.put("createTime", CommunityRoutes.now());
            req.store.insert("follows", row);
        } else if (!follow && existing != null) {
            req.store.list("follows").remove(existing);
        }
        return follow ? "关注成功" : "取消关注成功";
    }

    static boolean follows(Req req, Object userId) {
        JSONObject me = req.user();
        return me != null && req.store.find("follows", f -> Store.same(f.get("userId"), me.get("id"))
                && Store.same(f.get("targetId"), userId) && f.getIntValue("type") == 1).size() > 0;
    }

    /** flag 1 collects the item (type 3 an article, 4 a post, 5 a short video), 0 takes it out. */
    static Object collect(Req req) {
        JSONObject me = req.user();
        if (me == null) return CommunityRoutes.notLoggedIn();
        int type = req.intParam("type", 3);
        Object id = req.param("collectId");
        for (JSONObject row : req.store.find("collections", row -> Store.same(row.get("userId"), me.get("id"))
                && row.getIntValue("type") == type && Store.same(row.get("id"), id))) {
            req.store.list("collections").remove(row);
        }
        if (req.intParam("flag", 1) == 0) return "取消收藏";
        Map<String, Object> row = listed(req, me, type, id);
        if (row == null) return Reply.fail(Reply.FAIL, "内容不存在");
        row.put("collect", 1);
        req.store.insert("collections", row);
        return "收藏成功";
    }

    /** The item (type 3 an article, 4 a post, 5 a short video) as the caller's collections and browse history list it, or null. */
    static Map<String, Object> listed(Req req, JSONObject me, int type, Object id) {
        JSONObject item = req.store.get(type == 3 ? "infos" : type == 4 ? "posts" : "shortVideos", id);
        if (item == null) return null;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("type", type);
        row.put("id", item.get("id"));
        row.put("title", item.get("title"));
        if (type == 3) {
            row.put("imageList", item.get("cover"));
            row.put("columnName", item.get("columnName"));
            row.put("readCount", item.get("reads"));
            row.put("pushTimeStr", item.get("createTime"));
        } else if (type == 4) {
            for (String f : new String[]{"imageList", "userId", "userName", "userImg", "circleId", "circleName", "pushTimeStr"}) {
                row.put(f, item.get(f));
            }
            row.put("userId", me.get("id"));
            row.put("likeNum", CommunityRoutes.count(req, "post", item.get("id")));
            row.put("commentNum", req.store.find("postComments", "postId", item.get("id")).size());
        } else {
            row.put("movieUrl", item.get("movieUrl"));
            row.put("imageList", Arrays.asList(item.get("titlePage")));
            row.put("userImg", item.get("headImage"));
            row.put("userName", item.get("nickName"));
        }
        return row;
    }

    // ---- short videos

    /**
     * Short videos ({records, pages, total}), 20 a page (pageNum, or page for an author's):
     * of a type, the hot ones (hot), or of one author (moveUserId); newest first.
     */
    static Object videoList(Req req) {
        String type = req.param("type");
        String userId = req.param("moveUserId");
        boolean hot = req.intParam("hot", 0) > 0;
        List<JSONObject> rows = req.store.find("shortVideos", row ->
                (type == null || Store.same(row.get("type"), type))
                        && (userId == null || Store.same(row.get("userId"), userId))
                        && (!hot || row.getIntValue("hot") == 1));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        int page = req.intParam("pageNum", req.intParam("page", 1));
        int size = req.intParam("pageSize", 20);
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) records.add(video(req, row));
        JSONObject data = new JSONObject(true);
        data.put("records", records);
        data.put("total", rows.size());
        data.put("pages", (rows.size() + size - 1) / size);
        return data;
    }

    /** A short video as ShortVideo reads it, with the caller's like, follow and collect. */
    static JSONObject video(Req req, JSONObject row) {
        JSONObject o = new JSONObject(true);
        for (String f : new String[]{"id", "userId", "nickName", "headImage", "title", "titlePage", "movieUrl", "checkNum"}) {
            o.put(f, row.get(f));
        }
        o.put("userName", row.get("nickName"));
        o.put("starsNum", CommunityRoutes.count(req, "video", row.get("id")));
        o.put("hasStars", CommunityRoutes.liked(req, "video", row.get("id")) ? 1 : 0);
        o.put("commentNum", req.store.find("videoComments", "postId", row.get("id")).size());
        o.put("hasFollow", follows(req, row.get("userId")) ? 1 : 0);
        o.put("collect", CommunityRoutes.collected(req, 5, row.get("id")) ? 1 : 0);
        return o;
    }

    /** One video (ShortVideoDetailsRes: cur); each view counts. */
    static Object videoDetail(Req req) {
        JSONObject row = req.store.get("shortVideos", req.path("id"));
        if (row == null) return Reply.fail(Reply.FAIL, "视频不存在");
        row.put("checkNum", row.getIntValue("checkNum") + 1);
        JSONObject data = new JSONObject(true);
        data.put("cur", video(req, row));
        return data;
    }

    /** A like that a second tap takes back: {hasStars, count}. */
    static Object toggleLike(Req req, String kind, Object targetId) {
        JSONObject me = req.user();
        if (me == null) return CommunityRoutes.notLoggedIn();
        List<JSONObject> mine = req.store.find("likes", row -> Store.same(row.get("userId"), me.get("id"))
                && kind.equals(row.get("kind")) && Store.same(row.get("targetId"), targetId));
        if (mine.isEmpty()) {
            CommunityRoutes.like(req, kind, targetId);
        } else {
            req.store.list("likes").removeAll(mine);
        }
        JSONObject data = new JSONObject(true);
        data.put("hasStars", mine.isEmpty() ? 1 : 0);
        data.put("count", CommunityRoutes.count(req, kind, targetId));
        return data;
    }

    /** A video's comments ({comments}: ShortVideoComment with its first two replies), newest first. */
    static Object videoComments(Req req) {
        JSONObject data = (JSONObject) CommunityRoutes.comments(req, "videoComments", "videoComment");
        JSONObject o = new JSONObject(true);
        o.put("comments", data.get("comments"));
        return o;
    }

    /** The replies under one video comment ({comments}: ShortVideoReply), oldest first. */
    static Object videoReplies(Req req) {
        JSONObject data = (JSONObject) CommunityRoutes.replies(req, "videoComments", "videoComment");
        JSONObject o = new JSONObject(true);
        o.put("comments", data.get("comments"));
        return o;
    }

    /** A comment on a video, or (parentId) a reply: the id of the new comment (ResInt). */
    static Object sendVideoComment(Req req) {
        Object added = CommunityRoutes.addReply(req, "videoComments", "shortVideos");
        return added instanceof JSONObject ? ((JSONObject) added).getIntValue("id") : added;
    }

    /** Authors with videos, each with their latest two and whether the caller follows them. */
    static Object recommendedAuthors(Req req) {
        Map<Object, List<JSONObject>> byAuthor = new LinkedHashMap<>();
        List<JSONObject> rows = req.store.find("shortVideos", row -> true);
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        for (JSONObject row : rows) {
            byAuthor.computeIfAbsent(String.valueOf(row.get("userId")), k -> new ArrayList<>()).add(video(req, row));
        }
        List<JSONObject> data = new ArrayList<>();
        for (Map.Entry<Object, List<JSONObject>> e : byAuthor.entrySet()) {
            JSONObject first = e.getValue().get(0);
            JSONObject author = new JSONObject(true);
            author.put("userId", first.get("userId"));
            author.put("userName", first.get("nickName"));
            author.put("headImg", first.get("headImage"));
            author.put("attentionState", follows(req, first.get("userId")) ? 1 : 0);
            author.put("movie", e.getValue().subList(0, Math.min(2, e.getValue().size())));
            data.add(author);
        }
        return data;
    }

    /** An author's counts: fans (followNum), articles, videos, posts, plans, and the caller's follow (state). */
    static Object contentCount(Req req) {
        Object userId = req.param("userId");
        JSONObject o = new JSONObject(true);
        o.put("followNum", req.store.find("follows", f -> Store.same(f.get("targetId"), userId) && f.getIntValue("type") == 1).size());
        o.put("infoNum", req.store.find("infos", "authorId", userId).size());
        o.put("movieNum", req.store.find("shortVideos", "userId", userId).size());
        o.put("postNum", req.store.find("posts", "userId", userId).size());
        o.put("tjNum", req.store.find("plans", "userId", userId).size());
        o.put("state", follows(req, userId) ? 1 : 0);
        return o;
    }
}
