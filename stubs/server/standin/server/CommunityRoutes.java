// Part of the stand-in for the app's backends, written for this app: the addresses of the community area.
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community area: routes on HttpConst's addresses, data from the store (seed/community.json).
 * <ul>
 * <li>"circleCategories" {id, title}; "circles" {id, categoryId, title, logo, backgroundImg,
 * description, hot}; "circleFollows" {userId, circleId}. A circle's fans and postNum are counted.</li>
 * <li>"posts" {id, userId, userName, userImg, title, content (HTML, pictures as img tags),
 * imageList, circleId, circleName, circleLogo, isChosen, isLive, auditStatus, pushTime,
 * pushTimeStr, lastReplyTime, readCount}: written by COMMUNITY_POST. likeNum, commentNum and the
 * caller's hasLike / follow / collect are worked out when read.</li>
 * <li>"postComments" {id, postId, parentId, topId, userId, userName, userImg, toUserId,
 * toUserName, content, pushTime, pushTimeStr}: parentId 0 is a comment on the post, otherwise a
 * reply; topId is the comment a reply hangs under. The news area keeps its comments the same way
 * in "infoComments".</li>
 * <li>"likes" {userId, kind, targetId}: kind post, postComment (and the news and video kinds).</li>
 * <li>"reports" {userId, postId, actionType (1 shield, 2 report), reason}: a shielded post leaves
 * that user's feeds.</li>
 * </ul>
 * Follows of users are MineRoutes' "follows" (type 1), collections its "collections" (type 4 a post).
 */
final class CommunityRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern IMG = Pattern.compile("<img[^>]*src=\"([^\"]*)\"[^>]*>");
    private static final int POST_PAGE_SIZE = 20;

    static void register(Routes routes) {
        routes.get(HttpConst.ADDRESS_COMMUNITY_HOT_CIRCLE, CommunityRoutes::hotCircles);
        routes.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, CommunityRoutes::circleCategories);
        routes.post(HttpConst.ADDRESS_COMMUNITY_FOLLOW, CommunityRoutes::followCircle);
        routes.get(HttpConst.ADDRESS_COMMUNITY_CIRCLE_DETAIL + "/{id}", CommunityRoutes::circleDetail);
        routes.post(HttpConst.ADDRESS_POST_LIST_ALL, CommunityRoutes::postList);
        routes.post(HttpConst.ADDRESS_COMMUNITY_LIST_MY, CommunityRoutes::followedPosts);
        routes.post(HttpConst.ADDRESS_COMMUNITY_POST, CommunityRoutes::writePost);
        routes.get(HttpConst.ADDRESS_COMMUNITY_POST_DETAIL + "/{id}", CommunityRoutes::postDetail);
        routes.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST + "/{id}", req -> like(req, "post", req.path("id")));
        routes.post(HttpConst.ADDRESS_COMMUNITY_REPORT, CommunityRoutes::report);
        routes.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_LIST, req -> comments(req, "postComments", "postComment"));
        routes.post(HttpConst.ADDRESS_COMMUNITY_COMMENT_REPLY, req -> reply(req, "postComments", "posts"));
        routes.get(HttpConst.ADDRESS_COMMUNITY_LIKE_COMMENT + "/{id}", req -> like(req, "postComment", req.path("id")));
        routes.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST + "/{id}", req -> replies(req, "postComments", "postComment"));
    }

    // ---- circles

    static Object hotCircles(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : req.store.find("circles", row -> row.getIntValue("hot") == 1)) {
            rows.add(circle(req, c));
        }
        return rows;
    }

    /** Index 0 is the caller's followed circles, then one entry per category. */
    static Object circleCategories(Req req) {
        JSONObject me = req.user();
        List<JSONObject> data = new ArrayList<>();
        List<JSONObject> followed = new ArrayList<>();
        if (me != null) {
            for (JSONObject f : req.store.find("circleFollows", "userId", me.get("id"))) {
                JSONObject c = req.store.get("circles", f.get("circleId"));
                if (c != null) followed.add(circle(req, c));
            }
        }
        data.add(category("我的关注", followed));
        for (JSONObject cat : req.store.list("circleCategories").toJavaList(JSONObject.class)) {
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject c : req.store.find("circles", "categoryId", cat.get("id"))) {
                children.add(circle(req, c));
            }
            data.add(category(cat.getString("title"), children));
        }
        return data;
    }

    private static JSONObject category(String title, List<JSONObject> children) {
        JSONObject o = new JSONObject(true);
        o.put("title", title);
        o.put("children", children);
        return o;
    }

    /** follow 1 follows the circle, 0 stops following it. */
    static Object followCircle(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        Object circleId = req.param("circleId");
        if (req.store.get("circles", circleId) == null) return Reply.fail(Reply.FAIL, "圈子不存在");
        JSONObject existing = null;
        for (JSONObject f : req.store.find("circleFollows", "userId", me.get("id"))) {
            if (Store.same(f.get("circleId"), circleId)) existing = f;
        }
        if (req.intParam("follow", 1) == 1) {
            if (existing == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.get("id"));
                row.put("circleId", circleId);
                req.store.insert("circleFollows", row);
            }
        } else if (existing != null) {
            req.store.list("circleFollows").remove(existing);
        }
        return true;
    }

    static Object circleDetail(Req req) {
        JSONObject c = req.store.get("circles", req.path("id"));
        if (c == null) return Reply.fail(Reply.FAIL, "圈子不存在");
        return circle(req, c);
    }

    /** A circle as the app reads it (Circle), with its counts and the caller's follow. */
    static JSONObject circle(Req req, JSONObject c) {
        JSONObject me = req.user();
        JSONObject o = new JSONObject(true);
        for (String f : new String[]{"id", "title", "logo", "backgroundImg", "description"}) {
            o.put(f, c.get(f));
        }
        o.put("fans", req.store.find("circleFollows", "circleId", c.get("id")).size());
        o.put("postNum", req.store.find("posts", "circleId", c.get("id")).size());
        o.put("follow", me != null && req.store.find("circleFollows", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("circleId"), c.get("id"))).size() > 0 ? 1 : 0);
        return o;
    }

    // ---- posts

    /**
     * Posts (PostListRes.DataBean), newest first (order 1: latest reply first), of a circle
     * (circleId), chosen ones only (isChosen 1), or of an author (authorId); without the ones the
     * caller shielded.
     */
    static Object postList(Req req) {
        JSONObject me = req.user();
        String circleId = req.param("circleId");
        String authorId = req.param("authorId");
        boolean chosen = req.intParam("isChosen", 0) == 1;
        List<JSONObject> rows = req.store.find("posts", row ->
                (circleId == null || Store.same(row.get("circleId"), circleId))
                        && (authorId == null || Store.same(row.get("userId"), authorId))
                        && (!chosen || row.getIntValue("isChosen") == 1)
                        && !shielded(req, me, row));
        return postPage(req, rows, req.intParam("order", 0) == 1);
    }

    /** Posts of the users the caller follows (MineRoutes' follows of type 1). */
    static Object followedPosts(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        List<Object> followed = new ArrayList<>();
        for (JSONObject f : req.store.find("follows", row -> Store.same(row.get("userId"), me.get("id")) && row.getIntValue("type") == 1)) {
            followed.add(f.get("targetId"));
        }
        List<JSONObject> rows = req.store.find("posts", row -> !shielded(req, me, row)
                && followed.stream().anyMatch(id -> Store.same(id, row.get("userId"))));
        return postPage(req, rows, false);
    }

    private static JSONObject postPage(Req req, List<JSONObject> rows, boolean byReply) {
        rows.sort(Comparator.comparingLong((JSONObject row) -> byReply ? row.getLongValue("lastReplyTime") : row.getLongValue("pushTime"))
                .thenComparingLong(row -> row.getLongValue("id")).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", POST_PAGE_SIZE);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) {
            list.add(post(req, row));
        }
        JSONObject data = new JSONObject(true);
        data.put("postList", list);
        data.put("total", rows.size());
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        data.put("maxTs", rows.isEmpty() ? 0 : rows.get(0).getLongValue("pushTime"));
        return data;
    }

    private static boolean shielded(Req req, JSONObject me, JSONObject post) {
        return me != null && req.store.find("reports", row -> Store.same(row.get("userId"), me.get("id"))
                && Store.same(row.get("postId"), post.get("id")) && row.getIntValue("actionType") == 1).size() > 0;
    }

    /** A post as a list row (PostListRes...PostListBean). */
    static JSONObject post(Req req, JSONObject row) {
        JSONObject o = new JSONObject(true);
        for (String f : new String[]{"id", "title", "userId", "userName", "userImg", "imageList", "circleId",
                "circleName", "circleLogo", "isChosen", "pushTimeStr", "auditStatus"}) {
            o.put(f, row.get(f));
        }
        o.put("likeNum", count(req, "post", row.get("id")));
        o.put("hasLike", liked(req, "post", row.get("id")) ? 1 : 0);
        o.put("commentNum", req.store.find("postComments", "postId", row.get("id")).size());
        return o;
    }

    /**
     * Writes a post (content as HTML: the text, then the pictures as img tags): its title is the
     * text, its imageList the pictures. A post without circleId (a trend, isLive 1) belongs to no
     * circle.
     */
    static Object writePost(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(Reply.FAIL, "内容不能为空");
        JSONObject circle = null;
        if (req.param("circleId") != null) {
            circle = req.store.get("circles", req.param("circleId"));
            if (circle == null) return Reply.fail(Reply.FAIL, "圈子不存在");
        }
        List<String> images = new ArrayList<>();
        Matcher m = IMG.matcher(content);
        while (m.find()) images.add(m.group(1));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("userName", me.get("nickName"));
        row.put("userImg", me.get("portrait"));
        row.put("title", text(content));
        row.put("content", content);
        row.put("imageList", images);
        row.put("circleId", circle == null ? 0 : circle.get("id"));
        row.put("circleName", circle == null ? null : circle.get("title"));
        row.put("circleLogo", circle == null ? null : circle.get("logo"));
        row.put("isChosen", 0);
        row.put("isLive", req.intParam("isLive", 0));
        row.put("auditStatus", 1);
        long now = System.currentTimeMillis();
        row.put("pushTime", now);
        row.put("lastReplyTime", now);
        row.put("pushTimeStr", now());
        row.put("readCount", 0);
        req.store.insert("posts", row);
        return true;
    }

    /** The text of an HTML content: tags dropped, line breaks kept, entities read back. */
    static String text(String html) {
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&").trim();
    }

    /** The whole post (PostDetailRes.DataBean); each read counts. */
    static Object postDetail(Req req) {
        JSONObject row = req.store.get("posts", req.path("id"));
        if (row == null) return Reply.fail(Reply.FAIL, "帖子不存在");
        row.put("readCount", row.getIntValue("readCount") + 1);
        JSONObject me = req.user();
        JSONObject o = post(req, row);
        o.put("content", row.get("content"));
        o.put("readCount", row.get("readCount"));
        o.put("follow", me != null && req.store.find("follows", f -> Store.same(f.get("userId"), me.get("id"))
                && Store.same(f.get("targetId"), row.get("userId")) && f.getIntValue("type") == 1).size() > 0 ? 1 : 0);
        o.put("collect", collected(req, 4, row.get("id")) ? 1 : 0);
        MineRoutes.browsed(req, 4, row.get("id"));
        return o;
    }

    /** actionType 1 shields the post from the caller's feeds, 2 reports it. */
    static Object report(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("postId", req.param("postId"));
        row.put("actionType", req.intParam("actionType", 2));
        row.put("reason", req.intParam("reason", 0));
        req.store.insert("reports", row);
        return true;
    }

    // ---- likes, collections (shared with the news area)

    /** One like per user and target; a second one fails. */
    static Object like(Req req, String kind, Object targetId) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        if (liked(req, kind, targetId)) return Reply.fail(Reply.FAIL, "您已点赞");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("kind", kind);
        row.put("targetId", targetId);
        req.store.insert("likes", row);
        return true;
    }

    static boolean liked(Req req, String kind, Object targetId) {
        JSONObject me = req.user();
        return me != null && req.store.find("likes", row -> Store.same(row.get("userId"), me.get("id"))
                && kind.equals(row.get("kind")) && Store.same(row.get("targetId"), targetId)).size() > 0;
    }

    static int count(Req req, String kind, Object targetId) {
        return req.store.find("likes", row -> kind.equals(row.get("kind")) && Store.same(row.get("targetId"), targetId)).size();
    }

    static boolean collected(Req req, int type, Object id) {
        JSONObject me = req.user();
        return me != null && req.store.find("collections", row -> Store.same(row.get("userId"), me.get("id"))
                && row.getIntValue("type") == type && Store.same(row.get("id"), id)).size() > 0;
    }

    // ---- comments (shared with the news area)

    /**
     * The comments on a post (CommunityReplyRes.DataBean), newest first, each with its first two
     * replies under children and its replyNum.
     */
    static Object comments(Req req, String collection, String likeKind) {
        Object postId = req.param("postId");
        List<JSONObject> rows = req.store.find(collection, row -> Store.same(row.get("postId"), postId)
                && row.getIntValue("parentId") == 0);
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 10);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) {
            JSONObject o = comment(req, collection, row, likeKind);
            List<JSONObject> replies = repliesOf(req, collection, row.get("id"));
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject r : replies.subList(0, Math.min(2, replies.size()))) {
                JSONObject child = new JSONObject(true);
                for (String f : new String[]{"id", "userName", "toUserName", "content"}) child.put(f, r.get(f));
                child.put("showReply", r.get("showReply"));
                children.add(child);
            }
            o.put("children", children);
            list.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("comments", list);
        data.put("totalNum", rows.size());
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    /** The replies under one comment (the path's id), oldest first. */
    static Object replies(Req req, String collection, String likeKind) {
        List<JSONObject> replies = repliesOf(req, collection, req.path("id"));
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 10);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : Store.page(replies, page, size)) {
            list.add(comment(req, collection, r, likeKind));
        }
        JSONObject data = new JSONObject(true);
        data.put("comments", list);
        data.put("totalNum", replies.size());
        data.put("next", page * size < replies.size() ? page + 1 : 0);
        return data;
    }

    static List<JSONObject> repliesOf(Req req, String collection, Object topId) {
        List<JSONObject> replies = req.store.find(collection, row -> Store.same(row.get("topId"), topId));
        replies.sort(Comparator.comparingLong(row -> row.getLongValue("id")));
        return replies;
    }

    static JSONObject comment(Req req, String collection, JSONObject row, String likeKind) {
        JSONObject o = new JSONObject(true);
        for (String f : new String[]{"id", "postId", "userId", "userName", "userImg", "content", "pushTimeStr",
                "toUserId", "toUserName", "showReply"}) {
            o.put(f, row.get(f));
        }
        o.put("likeNum", count(req, likeKind, row.get("id")));
        o.put("hasLike", liked(req, likeKind, row.get("id")) ? 1 : 0);
        o.put("replyNum", repliesOf(req, collection, row.get("id")).size());
        return o;
    }

    /**
     * A comment (no parentId, or 0) or a reply to a comment or to a reply (parentId): it hangs under
     * the top comment, names whom it answers (showReply 1 when that is another reply), and counts
     * as the post's latest reply.
     */
    static Object reply(Req req, String collection, String postCollection) {
        Object added = addReply(req, collection, postCollection);
        return added instanceof JSONObject ? true : added;
    }

    /** The stored comment, or the Reply saying why there is none. */
    static Object addReply(Req req, String collection, String postCollection) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(Reply.FAIL, "内容不能为空");
        JSONObject post = req.store.get(postCollection, req.param("postId"));
        if (post == null) return Reply.fail(Reply.FAIL, "内容不存在");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("postId", post.get("id"));
        row.put("parentId", 0);
        row.put("topId", 0);
        row.put("showReply", 0);
        if (req.intParam("parentId", 0) != 0) {
            JSONObject parent = req.store.get(collection, req.param("parentId"));
            if (parent == null) return Reply.fail(Reply.FAIL, "评论不存在");
            boolean toReply = parent.getIntValue("parentId") != 0;
            row.put("parentId", parent.get("id"));
            row.put("topId", toReply ? parent.get("topId") : parent.get("id"));
            row.put("toUserId", parent.get("userId"));
            row.put("toUserName", parent.get("userName"));
            row.put("showReply", toReply ? 1 : 0);
        }
        row.put("userId", me.get("id"));
        row.put("userName", me.get("nickName"));
        row.put("userImg", me.get("portrait"));
        row.put("content", content);
        long now = System.currentTimeMillis();
        row.put("pushTime", now);
        row.put("pushTimeStr", now());
        JSONObject added = req.store.insert(collection, row);
        post.put("lastReplyTime", now);
        return added;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static Reply notLoggedIn() {
        return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
    }
}
