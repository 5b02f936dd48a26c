// Part of the stand-in for the app's backends, written for this app: the addresses of the message and group area.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.selnolor.android.commom.constant.HttpConst;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message and group area: routes on HttpConst's addresses and on the chat module's
 * ApiService paths that ChatRoutes leaves out, data from the store (seed/message.json).
 * Private chat: "chatMessages" rows of chat type 0 (a recall keeps the text in recalledContent,
 * a delete hides the message for whom asked: deletedFor), "chatReads" {userId, chatId, msgId}
 * (the newest message of chatId that userId has read). Chat groups: "chatGroups" {id, groupName,
 * groupImg, ownerId, managerIds, memberIds, mutedIds, notice, hasCheck}, "groupJoinRequests",
 * "groupMessageRecords" (mass messages). Topic groups: "topicGroups" {id, groupNum, groupName,
 * groupImg, desc, ownerId, allStopSpeak, topic, matchId}, "topicGroupMembers" {id, groupId,
 * userId, roleType, isSpeak, isBlacklist}, "groupOwnerApplies", "topicMatches" (matches a topic
 * group can be about). Follows are MineRoutes' "follows" rows of type 1. "uploads" {userId, name,
 * size, content}: files sent to /file/upload, given back (as text) at /files/{id}/{name}.
 * Sockets: the IM socket of a user is the group "im-" + id (ChatRoutes.chatToken); a frame
 * {code, data} goes to it. The app's IM frames: 10017 (read up to msgId: the other user is told),
 * 10005 (typing: passed on), 10040 (delete for me: echoed). The topic group socket of a user is
 * "groupChat:" + id (StartRoutes): a frame {groupId, content} from a member goes out to every member
 * as a GroupMsg.
 */
final class MessageRoutes {

    private static final long RECALL_LIMIT = 5 * 60 * 1000;

    static void register(Routes routes) {
        // chat module paths (ApiService)
        routes.get("/chat/conversations", MessageRoutes::conversations);
        routes.post("/chat/sendMessage", MessageRoutes::sendMessage);
        routes.post("/chat/recall", MessageRoutes::recall);
        routes.get("/chat/reEditMsgInfo", MessageRoutes::reEditMsgInfo);
        routes.get("/chat/mediumMsg", MessageRoutes::mediumMsg);
        routes.post("/file/upload", MessageRoutes::upload);
        routes.get("/files/{id}/{name}", MessageRoutes::file);
        routes.post("/friend/remark", MessageRoutes::remark);
        routes.post("/user/pcLogin", MessageRoutes::pcLogin);
        routes.get("/group/isJoin", MessageRoutes::isJoin);
        routes.post("/group/create", MessageRoutes::createChatGroup);
        routes.get("/group/myGroups", req -> req.user() == null ? ChatRoutes.notLoggedIn() : ChatRoutes.ok(groupsOf(req, req.user())));
        routes.get("/group/members", MessageRoutes::members);
        routes.post("/group/hasCheck", req -> changeGroup(req, "hasCheck", req.intParam("hasCheck", 0)));
        routes.post("/group/updateName", req -> changeGroup(req, "groupName", req.param("groupName")));
        routes.post("/group/notice", req -> changeGroup(req, "notice", req.param("notice")));
        routes.post("/group/transfer", MessageRoutes::transfer);
        routes.post("/group/memberRole", MessageRoutes::memberRole);
        routes.post("/group/memberSpeak", MessageRoutes::memberSpeak);
        routes.post("/group/removeMember", MessageRoutes::removeMember);

        // contacts, friends and chat groups (Api)
        routes.get(HttpConst.ADDRESS_CONTACT_LIST_URL, MessageRoutes::contactList);
        routes.get(HttpConst.ADDRESS_GROUP_LIST_URL, MessageRoutes::groupList);
        routes.get(HttpConst.ADDRESS_QUERY_GROUP_INFO, req -> groupInfo(req, req.param("groupId")));
        routes.post(HttpConst.ADDRESS_APPLY_JOIN_GROUP + "/{id}", MessageRoutes::applyJoinChatGroup);
        routes.get(HttpConst.ADDRESS_INTEREST_USER_LIST, MessageRoutes::interestUsers);
        routes.get(HttpConst.ADDRESS_INTEREST_GROUP_LIST, MessageRoutes::interestGroups);
        routes.get(HttpConst.ADDRESS_FOCUS_LIST_URL, req -> followList(req, true));
        routes.get(HttpConst.ADDRESS_FANS_LIST_URL, req -> followList(req, false));
        routes.any(HttpConst.ADDRESS_ADD_ATTENTION_URL, req -> follow(req, true));
        routes.any(HttpConst.ADDRESS_CANCEL_ATTENTION_URL, req -> follow(req, false));
        routes.get(HttpConst.ADDRESS_GET_GROUP_MESSAGE_RECORD, MessageRoutes::groupMessageRecords);
        routes.get(HttpConst.ADDRESS_DELETE_GROUP_MESSAGE, MessageRoutes::deleteGroupMessageRecord);

        // topic groups (group.**)
        routes.post(HttpConst.ADDRESS_GROUP_RECOMMEND, req -> topicGroupPage(req, null));
        routes.post(HttpConst.ADDRESS_GROUP_SEARCH, req -> topicGroupPage(req, req.param("query")));
        routes.get(HttpConst.ADDRESS_GROUP_SEARCH + "/{id}", MessageRoutes::topicGroupInfo);
        routes.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, MessageRoutes::joinedTopicGroups);
        routes.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, MessageRoutes::joinTopicGroup);
        routes.post(HttpConst.ADDRESS_GROUP_APPLY_OUT + "/{id}", MessageRoutes::quitTopicGroup);
        routes.post(HttpConst.ADDRESS_GROUP_BREAK, MessageRoutes::breakTopicGroup);
        routes.post(HttpConst.ADDRESS_GROUP_MEMBER_SILENT_ALL, MessageRoutes::silentAll);
        routes.post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, MessageRoutes::memberAction);
        routes.post(HttpConst.ADDRESS_GROUP_MEMBER_ROLE, MessageRoutes::topicMemberRole);
        routes.get(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION, MessageRoutes::createPermission);
        routes.post(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY, MessageRoutes::ownerApply);
        routes.post(HttpConst.ADDRESS_GROUP_CREATE, MessageRoutes::createTopicGroup);
        routes.post(HttpConst.ADDRESS_GROUP_CREATE_TOPIC, MessageRoutes::createTopic);
        routes.get(HttpConst.ADDRESS_RECOMMEND_COMP, MessageRoutes::topicMatches);
    }

    /** The frames the app sends over its sockets (see the class comment). */
    static void listen(Sockets sockets, Store store) {
        sockets.onText((group, socket, text) -> {
            JSONObject frame;
            try {
                frame = JSON.parseObject(text);
            } catch (Exception e) {
                return;
            }
            if (frame == null) return;
            synchronized (store) {
                if (group.startsWith("im-")) {
                    imFrame(sockets, store, Long.parseLong(group.substring(3)), frame);
                } else if (group.startsWith("groupChat:")) {
                    topicGroupFrame(sockets, store, Long.parseLong(group.substring("groupChat:".length())), frame);
                }
            }
        });
    }

    private static void imFrame(Sockets sockets, Store store, long me, JSONObject frame) {
        JSONObject data = frame.getJSONObject("data");
        if (data == null) return;
        int code = frame.getIntValue("code");
        if (code == 10017) {
            Object peer = data.get("targetId");
            long msgId = data.getLongValue("msgId");
            JSONObject read = null;
            for (JSONObject row : store.find("chatReads", "userId", me)) {
                if (Store.same(row.get("chatId"), peer)) read = row;
            }
            if (read == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me);
                row.put("chatId", peer);
                row.put("msgId", msgId);
                store.insert("chatReads", row);
            } else if (read.getLongValue("msgId") < msgId) {
                read.put("msgId", msgId);
            }
            JSONObject receipt = new JSONObject(true);
            receipt.put("fromId", me);
            receipt.put("toId", peer);
            receipt.put("msgId", msgId);
            sockets.push("im-" + peer, frame(10017, receipt));
        } else if (code == 10005) {
            JSONObject typing = new JSONObject(true);
            typing.put("fromId", me);
            typing.put("toId", data.get("targetId"));
            typing.put("type", data.get("type"));
            sockets.push("im-" + data.get("targetId"), frame(10005, typing));
        } else if (code == 10040) {
            String msgIds = data.getString("msgIds");
            if (msgIds == null) return;
            for (String id : msgIds.split(",")) {
                JSONObject message = id.trim().isEmpty() ? null : store.get("chatMessages", id.trim());
                if (message == null) continue;
                JSONArray deletedFor = message.getJSONArray("deletedFor");
                if (deletedFor == null) {
                    deletedFor = new JSONArray();
                    message.put("deletedFor", deletedFor);
                }
                deletedFor.add(me);
            }
            JSONObject echo = new JSONObject(true);
            echo.put("messageType", data.get("messageType"));
            echo.put("chatId", data.get("chatId"));
            echo.put("msgIds", msgIds);
            sockets.push("im-" + me, frame(10040, echo));
        }
    }

    private static void topicGroupFrame(Sockets sockets, Store store, long me, JSONObject frame) {
        Object groupId = frame.get("groupId");
        JSONObject member = topicMember(store, groupId, me);
        JSONObject group = store.get("topicGroups", groupId);
        if (member == null || group == null || frame.getString("content") == null) return;
        if (member.getIntValue("isSpeak") == 1 || (group.getIntValue("allStopSpeak") == 1 && member.getIntValue("roleType") != 1)) return;
        JSONObject user = store.get("users", me);
        JSONObject msg = new JSONObject(true);
        msg.put("sysType", 2);
        msg.put("content", frame.getString("content"));
        msg.put("groupId", group.get("id"));
        msg.put("groupMemberId", member.get("id"));
        msg.put("roleType", member.get("roleType"));
        msg.put("userName", user == null ? "" : user.get("nickName"));
        msg.put("userIcon", user == null ? "" : user.get("portrait"));
        Map<String, Object> row = new LinkedHashMap<>(msg);
        row.put("sendTime", System.currentTimeMillis());
        store.insert("topicGroupMessages", row);
        for (JSONObject m : store.find("topicGroupMembers", "groupId", group.get("id"))) {
            sockets.push("groupChat:" + m.get("userId"), msg);
        }
    }

    static JSONObject frame(int code, Object data) {
        JSONObject frame = new JSONObject(true);
        frame.put("code", code);
        frame.put("data", data);
        return frame;
    }

    static long id(Object value) {
        return value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    // ---- private chat ----

    static boolean privateBetween(JSONObject m, Object a, Object b) {
        return m.getIntValue("chatType") == 0
                && (Store.same(m.get("fromId"), a) && Store.same(m.get("toId"), b) || Store.same(m.get("fromId"), b) && Store.same(m.get("toId"), a));
    }

    static boolean visibleTo(JSONObject m, Object me) {
        JSONArray deletedFor = m.getJSONArray("deletedFor");
        return deletedFor == null || deletedFor.stream().noneMatch(id -> Store.same(id, me));
    }

    /** The message as the given receiver's app gets it: chatId and nickName name the other side of the chat (a group message's nickName: its group's name). */
    static JSONObject shownTo(Req req, JSONObject message, Object receiver) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(message);
        shown.remove("deletedFor");
        shown.remove("recalledContent");
        shown.put("msgId", message.get("id"));
        shown.put("messageId", message.get("id"));
        if (message.getIntValue("chatType") == 0) {
            shown.put("chatId", Store.same(message.get("fromId"), receiver) ? message.get("toId") : message.get("fromId"));
            shown.put("nickName", Store.same(message.get("fromId"), receiver) ? message.get("toName") : message.get("fromName"));
        } else {
            shown.put("nickName", req.store.get("chatGroups", message.get("toId")).get("groupName"));
        }
        return shown;
    }

    static void pushPrivate(Req req, JSONObject message, int code) {
        req.sockets.push("im-" + message.get("toId"), frame(code, shownTo(req, message, message.get("toId"))));
        req.sockets.push("im-" + message.get("fromId"), frame(code, shownTo(req, message, message.get("fromId"))));
    }

    /** My chats, newest first: each private chat with its last message and my unread count, and my groups. */
    static Object conversations(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        Object myId = me.get("id");
        Map<String, JSONObject> last = new LinkedHashMap<>();
        for (JSONObject m : req.store.find("chatMessages", m -> m.getIntValue("chatType") == 0 && visibleTo(m, myId)
                && (Store.same(m.get("fromId"), myId) || Store.same(m.get("toId"), myId)))) {
            String peer = String.valueOf(Store.same(m.get("fromId"), myId) ? m.get("toId") : m.get("fromId"));
            if (!last.containsKey(peer) || last.get(peer).getLongValue("id") < m.getLongValue("id")) last.put(peer, m);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : last.entrySet()) {
            JSONObject peer = req.store.get("users", entry.getKey());
            if (peer == null) continue;
            JSONObject m = entry.getValue();
            JSONObject friend = ChatRoutes.friendRow(req, myId, peer.get("id"));
            long readId = readMark(req, myId, peer.get("id"));
            int unread = req.store.find("chatMessages", x -> Store.same(x.get("fromId"), peer.get("id")) && Store.same(x.get("toId"), myId)
                    && x.getIntValue("chatType") == 0 && x.getLongValue("id") > readId).size();
            JSONObject window = new JSONObject(true);
            window.put("chatType", 0);
            window.put("fromId", peer.get("id"));
            window.put("toId", myId);
            window.put("sendId", m.get("fromId"));
            window.put("nickName", peer.get("nickName"));
            window.put("remark", friend == null ? null : friend.get("remark"));
            window.put("headImg", peer.get("portrait"));
            window.put("msgType", m.get("msgType"));
            window.put("content", m.get("content"));
            window.put("sendTime", m.get("sendTime"));
            window.put("count", unread);
            window.put("msgState", friend == null ? 0 : friend.getIntValue("messageStatus"));
            list.add(window);
        }
        for (JSONObject group : req.store.find("chatGroups", g -> members(g).contains(id(myId)))) {
            JSONObject m = null;
            for (JSONObject x : req.store.find("chatMessages", x -> x.getIntValue("chatType") == 1 && Store.same(x.get("toId"), group.get("id")))) {
                if (m == null || m.getLongValue("id") < x.getLongValue("id")) m = x;
            }
            JSONObject window = new JSONObject(true);
            window.put("chatType", 1);
            window.put("fromId", m == null ? 0 : m.get("fromId"));
            window.put("toId", group.get("id"));
            window.put("sendId", m == null ? 0 : m.get("fromId"));
            window.put("sendName", m == null ? null : m.get("fromName"));
            window.put("nickName", group.get("groupName"));
            window.put("headImg", group.get("groupImg"));
            window.put("msgType", m == null ? 0 : m.get("msgType"));
            window.put("content", m == null ? null : m.get("content"));
            window.put("sendTime", m == null ? 0 : m.get("sendTime"));
            window.put("at", m == null ? null : m.get("at"));
            list.add(window);
        }
        list.sort(Comparator.comparingLong((JSONObject w) -> w.getLongValue("sendTime")).reversed());
        return ChatRoutes.ok(list);
    }

    static long readMark(Req req, Object userId, Object chatId) {
        for (JSONObject row : req.store.find("chatReads", "userId", userId)) {
            if (Store.same(row.get("chatId"), chatId)) return row.getLongValue("msgId");
        }
        return 0;
    }

    /**
     * A private message to a friend (quote 10031, burn after reading, image, video, file, voice,
     * a forwarded one with its source): stored, then pushed to both sides' IM sockets.
     */
    static Object sendMessage(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject target = req.store.get("users", req.param("toId"));
        if (target == null) return ChatRoutes.reply(Reply.FAIL, "用户不存在", null);
        if (ChatRoutes.friendRow(req, target.get("id"), me.get("id")) == null) {
            return ChatRoutes.reply(Reply.FAIL, "对方不是你的好友", null);
        }
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return ChatRoutes.reply(Reply.FAIL, "消息不能为空", null);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("chatType", 0);
        row.put("fromId", me.get("id"));
        row.put("fromName", me.get("nickName"));
        row.put("fromImg", me.get("portrait") == null ? "" : me.get("portrait"));
        row.put("toId", target.get("id"));
        row.put("toName", target.get("nickName"));
        row.put("msgType", req.intParam("msgType", 10000));
        row.put("content", content);
        row.put("sendTime", System.currentTimeMillis());
        row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        row.put("messageStatus", 0);
        for (String name : new String[]{"quoteContent", "quoteMsgType", "quoteNickName", "voiceTime", "msgSource", "msgSourceId"}) {
            if (req.param(name) != null) row.put(name, req.param(name));
        }
        if (req.intParam("isDestroy", 0) == 1) {
            row.put("isDestroy", 1);
            row.put("destroyTime", req.intParam("destroyTime", 5));
        }
        JSONObject saved = req.store.insert("chatMessages", row);
        pushPrivate(req, saved, saved.getIntValue("msgType"));
        return ChatRoutes.ok(String.valueOf(saved.get("id")));
    }

    /** The sender takes back a message within 5 minutes: it becomes a 10024 tip on both sides. */
    static Object recall(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject message = req.store.get("chatMessages", req.param("msgId"));
        if (message == null || !Store.same(message.get("fromId"), me.get("id"))) return ChatRoutes.reply(Reply.FAIL, "消息不存在", null);
        if (message.getIntValue("msgType") == 10024) return ChatRoutes.reply(Reply.FAIL, "消息已撤回", null);
        if (System.currentTimeMillis() - message.getLongValue("sendTime") > RECALL_LIMIT) {
            return ChatRoutes.reply(Reply.FAIL, "只能撤回5分钟内的消息", null);
        }
        message.put("recalledContent", message.get("content"));
        message.put("retractFromId", me.get("id"));
        message.put("retractMsgId", message.get("id"));
        message.put("retractMsgType", message.get("msgType"));
        message.put("msgType", 10024);
        message.put("content", "%s撤回了一条消息");
        if (message.getIntValue("chatType") == 1) {
            pushGroup(req, message, 10024);
        } else {
            pushPrivate(req, message, 10024);
        }
        return ChatRoutes.ok(null);
    }

    /** The text of a message I took back, for editing it again. */
    static Object reEditMsgInfo(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject message = req.store.get("chatMessages", req.param("msgId"));
        if (message == null || message.get("recalledContent") == null || !Store.same(message.get("fromId"), me.get("id"))) {
            return ChatRoutes.reply(Reply.FAIL, "消息不存在", null);
        }
        JSONObject shown = shownTo(req, message, me.get("id"));
        shown.put("msgType", message.get("retractMsgType"));
        shown.put("content", message.get("recalledContent"));
        return ChatRoutes.ok(shown);
    }

    /** Files (type 1: 10035) or pictures and videos (type 2: 10001, 10036) of a chat, 20 a page, newest first. */
    static Object mediumMsg(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        int chatType = req.intParam("chatType", 0);
        Object toId = req.param("toId");
        boolean files = req.intParam("type", 1) == 1;
        List<JSONObject> found = req.store.find("chatMessages", m -> ChatRoutes.inChat(m, me.get("id"), chatType, toId) && visibleTo(m, me.get("id"))
                && (files ? m.getIntValue("msgType") == 10035 : m.getIntValue("msgType") == 10001 || m.getIntValue("msgType") == 10036));
        found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("id")).reversed());
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject m : Store.page(found, req.intParam("page", 1), 20)) records.add(shownTo(req, m, me.get("id")));
        JSONObject data = new JSONObject(true);
        data.put("records", records);
        data.put("total", found.size());
        return ChatRoutes.ok(data);
    }

    /** A file of the user's ("file" part), kept by name and size; the answer is its address. */
    static Object upload(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        if (req.uploads().isEmpty()) return ChatRoutes.reply(Reply.FAIL, "请选择文件", null);
        Req.Upload file = req.uploads().get(0);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("name", file.fileName);
        row.put("size", file.bytes.length);
        row.put("content", new String(file.bytes, java.nio.charset.StandardCharsets.UTF_8));
        JSONObject saved = req.store.insert("uploads", row);
        return ChatRoutes.ok(req.base() + "/files/" + saved.get("id") + "/" + file.fileName);
    }

    /** A kept file, as it was sent (text). */
    static Object file(Req req) {
        JSONObject saved = req.store.get("uploads", req.path("id"));
        return saved == null ? Reply.raw(404, "") : Reply.raw(200, saved.getString("content"));
    }

    static Object remark(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject friend = ChatRoutes.friendRow(req, me.get("id"), req.param("targetId"));
        if (friend == null) return ChatRoutes.reply(Reply.FAIL, "对方不是你的好友", null);
        friend.put("remark", req.param("remark"));
        return ChatRoutes.ok(null);
    }

    /** The PC that showed the QR code (its uuid) is logged in as me. */
    static Object pcLogin(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        if (req.param("uuid") == null) return ChatRoutes.reply(Reply.FAIL, "二维码已失效", null);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uuid", req.param("uuid"));
        row.put("userId", me.get("id"));
        req.store.insert("pcLogins", row);
        return ChatRoutes.ok(null);
    }

    // ---- chat groups ----

    static List<Long> ids(JSONObject row, String field) {
        List<Long> out = new ArrayList<>();
        JSONArray array = row.getJSONArray(field);
        if (array != null) for (Object o : array) out.add(id(o));
        return out;
    }

    static List<Long> members(JSONObject group) {
        return ids(group, "memberIds");
    }

    static int roleOf(JSONObject group, Object userId) {
        if (Store.same(group.get("ownerId"), userId)) return 1;
        return ids(group, "managerIds").contains(id(userId)) ? 2 : 3;
    }

    static List<JSONObject> groupsOf(Req req, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : req.store.find("chatGroups", g -> members(g).contains(id(me.get("id"))))) {
            JSONObject group = new JSONObject(true);
            group.put("id", g.get("id"));
            group.put("groupName", g.get("groupName"));
            group.put("groupImg", g.get("groupImg"));
            group.put("total", members(g).size());
            out.add(group);
        }
        return out;
    }

    /** Pushes a group message to the IM socket of each member. */
    static void pushGroup(Req req, JSONObject message, int code) {
        JSONObject group = req.store.get("chatGroups", message.get("toId"));
        if (group == null) return;
        for (Long member : members(group)) {
            req.sockets.push("im-" + member, frame(code, shownTo(req, message, member)));
        }
    }

    /** 1 I am in the group, 3 my request waits, 2 otherwise. */
    static Object isJoin(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        int state = members(group).contains(id(me.get("id"))) ? 1
                : req.store.find("groupJoinRequests", r -> Store.same(r.get("groupId"), group.get("id")) && Store.same(r.get("userId"), me.get("id"))).isEmpty() ? 2 : 3;
        JSONObject data = new JSONObject(true);
        data.put("state", state);
        return ChatRoutes.ok(data);
    }

    static Object createChatGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        String name = req.param("groupName");
        if (name == null || name.trim().isEmpty()) return ChatRoutes.reply(Reply.FAIL, "请输入群名称", null);
        JSONArray memberIds = new JSONArray();
        memberIds.add(id(me.get("id")));
        JSONArray userIds = req.json().getJSONArray("userIds");
        if (userIds != null) {
            for (Object u : userIds) {
                if (ChatRoutes.friendRow(req, me.get("id"), u) == null) return ChatRoutes.reply(110052, "只能邀请好友入群", null);
                if (!memberIds.contains(id(u))) memberIds.add(id(u));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupName", name);
        row.put("groupImg", req.param("groupImg"));
        row.put("ownerId", me.get("id"));
        row.put("managerIds", new JSONArray());
        row.put("memberIds", memberIds);
        row.put("mutedIds", new JSONArray());
        row.put("notice", "");
        row.put("hasCheck", 0);
        JSONObject saved = req.store.insert("chatGroups", row);
        JSONObject group = new JSONObject(true);
        group.put("id", saved.get("id"));
        group.put("groupName", name);
        group.put("groupImg", saved.get("groupImg"));
        group.put("total", memberIds.size());
        return ChatRoutes.ok(group);
    }

    static JSONObject member(Req req, JSONObject group, Long userId) {
        JSONObject user = req.store.get("users", userId);
        JSONObject m = new JSONObject(true);
        m.put("userId", userId);
        m.put("nickName", user == null ? "" : user.get("nickName"));
        m.put("headImg", user == null ? "" : user.get("portrait"));
        m.put("roleType", roleOf(group, userId));
        m.put("hasSpeaking", ids(group, "mutedIds").contains(userId) ? 0 : 1);
        JSONObject me = req.user();
        JSONObject friend = me == null ? null : ChatRoutes.friendRow(req, me.get("id"), userId);
        m.put("remark", friend == null ? null : friend.get("remark"));
        return m;
    }

    /** The owner and managers, then the other members under "#". */
    static Object members(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        List<JSONObject> managers = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (Long userId : members(group)) {
            JSONObject m = member(req, group, userId);
            (m.getIntValue("roleType") < 3 ? managers : others).add(m);
        }
        managers.sort(Comparator.comparingInt(m -> m.getIntValue("roleType")));
        JSONObject users = new JSONObject(true);
        users.put("letter", "#");
        users.put("list", others);
        JSONObject data = new JSONObject(true);
        data.put("manager", managers);
        data.put("users", List.of(users));
        return ChatRoutes.ok(data);
    }

    /** The owner or a manager changes a group setting. */
    static Object changeGroup(Req req, String field, Object value) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        if (roleOf(group, me.get("id")) > 2) return ChatRoutes.reply(Reply.FAIL, "只有群主和管理员可以修改", null);
        group.put(field, value);
        return ChatRoutes.ok(null);
    }

    static Object transfer(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        if (roleOf(group, me.get("id")) != 1) return ChatRoutes.reply(Reply.FAIL, "只有群主可以转让群", null);
        Long newOwner = id(req.param("userId"));
        if (!members(group).contains(newOwner)) return ChatRoutes.reply(Reply.FAIL, "对方不在群中", null);
        group.put("ownerId", newOwner);
        group.getJSONArray("managerIds").remove(newOwner);
        return ChatRoutes.ok(true);
    }

    static Object memberRole(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        if (roleOf(group, me.get("id")) != 1) return ChatRoutes.reply(Reply.FAIL, "只有群主可以设置管理员", null);
        Long userId = id(req.param("userId"));
        JSONArray managers = group.getJSONArray("managerIds");
        managers.remove(userId);
        if (req.intParam("roleType", 3) == 2) managers.add(userId);
        return ChatRoutes.ok(null);
    }

    static Object memberSpeak(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        Long userId = id(req.param("userId"));
        if (roleOf(group, me.get("id")) >= roleOf(group, userId)) return ChatRoutes.reply(Reply.FAIL, "没有权限", null);
        JSONArray muted = group.getJSONArray("mutedIds");
        muted.remove(userId);
        if (req.intParam("hasSpeaking", 1) == 0) muted.add(userId);
        return ChatRoutes.ok(null);
    }

    static Object removeMember(Req req) {
        JSONObject me = req.user();
        if (me == null) return ChatRoutes.notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("groupId"));
        if (group == null) return ChatRoutes.reply(Reply.FAIL, "群组不存在", null);
        Long userId = id(req.param("userId"));
        if (roleOf(group, me.get("id")) >= roleOf(group, userId)) return ChatRoutes.reply(Reply.FAIL, "没有权限", null);
        group.getJSONArray("memberIds").remove(userId);
        group.getJSONArray("managerIds").remove(userId);
        return ChatRoutes.ok(null);
    }

    // ---- contacts and friends (Api) ----

    /** My friends under their index letters (ContactAllListBean). */
    static Object contactList(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        // letters A–Z, then "#"
        Map<String, List<JSONObject>> byLetter = new java.util.TreeMap<>(Comparator.comparing((String l) -> "#".equals(l) ? "~" : l));
        for (JSONObject c : ChatRoutes.contacts(req, me)) {
            c.put("userId", me.get("id"));
            byLetter.computeIfAbsent(String.valueOf(c.get("letter")), k -> new ArrayList<>()).add(c);
        }
        List<JSONObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : byLetter.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("letter", e.getKey());
            g.put("relationList", e.getValue());
            groups.add(g);
        }
        JSONObject data = new JSONObject(true);
        data.put("contactList", groups);
        return data;
    }

    /** My chat groups (GroupInfoModel). */
    static Object groupList(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : req.store.find("chatGroups", g -> members(g).contains(id(me.get("id"))))) {
            list.add(groupModel(req, g, me));
        }
        return list;
    }

    static JSONObject groupModel(Req req, JSONObject g, JSONObject me) {
        JSONObject model = new JSONObject(true);
        model.put("id", g.get("id"));
        model.put("groupName", g.get("groupName"));
        model.put("groupImg", g.get("groupImg"));
        model.put("notice", g.get("notice"));
        model.put("hasCheck", g.getIntValue("hasCheck"));
        model.put("master", g.get("ownerId"));
        model.put("total", members(g).size());
        model.put("managerNum", ids(g, "managerIds").size());
        // the previews: the first five members and the first five managers
        List<JSONObject> topFive = new ArrayList<>();
        for (Long userId : members(g).subList(0, Math.min(5, members(g).size()))) topFive.add(member(req, g, userId));
        model.put("topFive", topFive);
        List<JSONObject> fiveManager = new ArrayList<>();
        for (Long userId : ids(g, "managerIds").subList(0, Math.min(5, ids(g, "managerIds").size()))) fiveManager.add(member(req, g, userId));
        model.put("fiveManager", fiveManager);
        if (me != null) {
            JSONObject user = new JSONObject(true);
            user.put("userId", me.get("id"));
            user.put("roleType", members(g).contains(id(me.get("id"))) ? roleOf(g, me.get("id")) : 0);
            model.put("user", user);
        }
        return model;
    }

    static Object groupInfo(Req req, Object groupId) {
        JSONObject group = req.store.get("chatGroups", groupId);
        if (group == null) return Reply.fail(Reply.FAIL, "群组不存在");
        return groupModel(req, group, req.user());
    }

    /** Joins at once, or (hasCheck 1) asks the owner: the app takes only 200 as joined, so a request stored answers a failure naming it. */
    static Object applyJoinChatGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject group = req.store.get("chatGroups", req.path("id"));
        if (group == null) return Reply.fail(Reply.FAIL, "群组不存在");
        Long myId = id(me.get("id"));
        if (members(group).contains(myId)) return "已在群中";
        if (group.getIntValue("hasCheck") == 1) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("groupId", group.get("id"));
            row.put("userId", myId);
            req.store.insert("groupJoinRequests", row);
            return Reply.fail(Reply.FAIL, "入群申请已提交，请等待群主审核");
        }
        group.getJSONArray("memberIds").add(myId);
        return "加入成功";
    }

    /** Users I do not follow yet (10 a page), with whether they are live. */
    static Object interestUsers(Req req) {
        JSONObject me = req.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : req.store.find("users", u -> me == null || !Store.same(u.get("id"), me.get("id")))) {
            JSONObject bean = new JSONObject(true);
            bean.put("id", user.get("id"));
            bean.put("nickName", user.get("nickName"));
            bean.put("headImg", user.get("portrait"));
            bean.put("desc", user.get("signature"));
            bean.put("userFans", String.valueOf(req.store.find("follows", f -> Store.same(f.get("targetId"), user.get("id")) && f.getIntValue("type") == 1).size()));
            bean.put("state", user.getIntValue("living"));
            bean.put("followState", me != null && following(req, me.get("id"), user.get("id")) ? 1 : 0);
            list.add(bean);
        }
        return page(list, req.intParam("page", 1), req.intParam("pageSize", 10));
    }

    /** Chat groups by name (all when no keyword), with whether I am in them. */
    static Object interestGroups(Req req) {
        JSONObject me = req.user();
        String keyword = req.param("keyword");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : req.store.find("chatGroups", g -> keyword == null || String.valueOf(g.get("groupName")).contains(keyword))) {
            JSONObject bean = new JSONObject(true);
            bean.put("id", g.get("id"));
            bean.put("groupName", g.get("groupName"));
            bean.put("groupImg", g.get("groupImg"));
            bean.put("memberNum", String.valueOf(members(g).size()));
            bean.put("followState", me != null && members(g).contains(id(me.get("id"))) ? 1 : 0);
            list.add(bean);
        }
        JSONObject data = page(list, req.intParam("page", 1), req.intParam("pageSize", 10));
        List<Object> groupList = new ArrayList<>(); // copies: an object written twice would go out as a $ref
        for (Object group : (List<?>) data.get("list")) groupList.add(((JSONObject) group).clone());
        data.put("groupList", groupList);
        return data;
    }

    static JSONObject page(List<JSONObject> all, int page, int size) {
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(all, page, size));
        data.put("total", all.size());
        data.put("next", page * size < all.size() ? page + 1 : 0);
        return data;
    }

    static boolean following(Req req, Object userId, Object targetId) {
        return !req.store.find("follows", f -> Store.same(f.get("userId"), userId) && Store.same(f.get("targetId"), targetId)
                && f.getIntValue("type") == 1).isEmpty();
    }

    /** Whom I follow (MsgFocus) or who follows me (MsgFans), a page. */
    static Object followList(Req req, boolean focus) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : req.store.find("follows", f -> f.getIntValue("type") == 1
                && Store.same(f.get(focus ? "userId" : "targetId"), me.get("id")))) {
            JSONObject user = req.store.get("users", f.get(focus ? "targetId" : "userId"));
            if (user == null) continue;
            JSONObject bean = new JSONObject(true);
            bean.put("id", user.get("id"));
            bean.put("nickName", user.get("nickName"));
            bean.put("headImg", user.get("portrait"));
            bean.put("userFans", req.store.find("follows", x -> Store.same(x.get("targetId"), user.get("id")) && x.getIntValue("type") == 1).size());
            if (focus) {
                bean.put("desc", user.get("signature"));
                bean.put("isAnchor", user.getIntValue("isAnchor"));
                bean.put("state", user.getIntValue("living"));
                bean.put("roomNum", user.get("roomNum"));
            } else {
                bean.put("isAttention", following(req, me.get("id"), user.get("id")) ? 1 : 0);
            }
            list.add(bean);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(list, req.intParam("page", 1), req.intParam("pageSize", 20)));
        return data;
    }

    static Object follow(Req req, boolean add) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        Object target = req.param("targetId");
        if (req.store.get("users", target) == null) return Reply.fail(Reply.FAIL, "用户不存在");
        List<JSONObject> rows = req.store.find("follows", f -> Store.same(f.get("userId"), me.get("id")) && Store.same(f.get("targetId"), target)
                && f.getIntValue("type") == 1);
        if (add && rows.isEmpty()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("id"));
            row.put("targetId", id(target));
            row.put("type", 1);
            req.store.insert("follows", row);
        } else if (!add) {
            req.store.list("follows").removeAll(rows);
        }
        return add ? "关注成功" : "已取消关注";
    }

    /** My mass messages, newest first (GroupMessageListBean). */
    static Object groupMessageRecords(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> list = new ArrayList<>(req.store.find("groupMessageRecords", "userId", me.get("id")));
        list.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("id")).reversed());
        return list;
    }

    static Object deleteGroupMessageRecord(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject record = req.store.get("groupMessageRecords", req.param("id"));
        if (record == null || !Store.same(record.get("userId"), me.get("id"))) return Reply.fail(Reply.FAIL, "记录不存在");
        req.store.remove("groupMessageRecords", record.get("id"));
        return "删除成功";
    }

    // ---- topic groups ----

    static JSONObject topicMember(Store store, Object groupId, Object userId) {
        for (JSONObject m : store.find("topicGroupMembers", "groupId", groupId)) {
            if (Store.same(m.get("userId"), userId)) return m;
        }
        return null;
    }

    static JSONObject topicListBean(Req req, JSONObject g, JSONObject me) {
        JSONObject bean = new JSONObject(true);
        for (String name : new String[]{"id", "groupNum", "groupName", "groupImg", "desc", "topic"}) bean.put(name, g.get(name));
        bean.put("groupCount", req.store.find("topicGroupMembers", "groupId", g.get("id")).size());
        bean.put("isJoin", me != null && topicMember(req.store, g.get("id"), me.get("id")) != null ? 1 : 0);
        return bean;
    }

    /** Recommended topic groups, or those whose name holds query: {list} a page. */
    static Object topicGroupPage(Req req, String query) {
        JSONObject me = req.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : req.store.find("topicGroups", g -> query == null || String.valueOf(g.get("groupName")).contains(query))) {
            list.add(topicListBean(req, g, me));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        return data;
    }

    /** A topic group, my member row (null when I am not in it) and the first five members. */
    static Object topicGroupInfo(Req req) {
        JSONObject me = req.user();
        JSONObject g = req.store.get("topicGroups", req.path("id"));
        if (g == null) return Reply.fail(Reply.FAIL, "群组不存在");
        JSONObject group = topicListBean(req, g, me);
        group.put("allStopSpeak", g.getIntValue("allStopSpeak"));
        group.put("matchId", g.get("matchId"));
        group.put("sportId", g.get("sportId"));
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject m : req.store.find("topicGroupMembers", "groupId", g.get("id"))) {
            if (top.size() == 5) break;
            JSONObject user = req.store.get("users", m.get("userId"));
            JSONObject t = new JSONObject(true);
            t.put("userId", m.get("userId"));
            t.put("headImg", user == null ? "" : user.get("portrait"));
            top.add(t);
        }
        JSONObject data = new JSONObject(true);
        data.put("group", group);
        data.put("member", me == null ? null : topicMember(req.store, g.get("id"), me.get("id")));
        data.put("memberTopFive", top);
        return data;
    }

    /** The topic groups I am in (GroupHasJoinRes.DataBean). */
    static Object joinedTopicGroups(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : req.store.find("topicGroupMembers", "userId", me.get("id"))) {
            JSONObject g = req.store.get("topicGroups", m.get("groupId"));
            if (g == null) continue;
            JSONObject bean = new JSONObject(true);
            for (String name : new String[]{"id", "groupName", "groupImg", "desc", "topic"}) bean.put(name, g.get(name));
            JSONObject last = null;
            for (JSONObject msg : req.store.find("topicGroupMessages", "groupId", g.get("id"))) last = msg;
            bean.put("userName", last == null ? null : last.get("userName"));
            bean.put("content", last == null ? null : last.get("content"));
            bean.put("offlineCount", 0);
            list.add(bean);
        }
        return list;
    }

    static Object joinTopicGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject g = req.store.get("topicGroups", req.param("groupId"));
        if (g == null) return Reply.fail(Reply.FAIL, "群组不存在");
        if (topicMember(req.store, g.get("id"), me.get("id")) != null) return Reply.fail(Reply.FAIL, "已在群中");
        addTopicMember(req, g.get("id"), me.get("id"), 3);
        return true;
    }

    static void addTopicMember(Req req, Object groupId, Object userId, int roleType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupId", id(groupId));
        row.put("userId", id(userId));
        row.put("roleType", roleType);
        row.put("isSpeak", 0);
        row.put("isBlacklist", 0);
        req.store.insert("topicGroupMembers", row);
    }

    static Object quitTopicGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject m = topicMember(req.store, req.path("id"), me.get("id"));
        if (m == null) return Reply.fail(Reply.FAIL, "你不在该群中");
        if (m.getIntValue("roleType") == 1) return Reply.fail(Reply.FAIL, "群主不能退群");
        req.store.remove("topicGroupMembers", m.get("id"));
        return true;
    }

    static Object breakTopicGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject m = topicMember(req.store, req.param("id"), me.get("id"));
        if (m == null || m.getIntValue("roleType") != 1) return Reply.fail(Reply.FAIL, "只有群主可以解散群组");
        Object groupId = m.get("groupId");
        req.store.remove("topicGroups", groupId);
        req.store.list("topicGroupMembers").removeAll(req.store.find("topicGroupMembers", "groupId", groupId));
        return true;
    }

    /** The owner mutes everyone (type 1) or lifts it (type 3). */
    static Object silentAll(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject m = topicMember(req.store, req.param("id"), me.get("id"));
        if (m == null || m.getIntValue("roleType") != 1) return Reply.fail(Reply.FAIL, "只有群主可以设置全员禁言");
        req.store.get("topicGroups", m.get("groupId")).put("allStopSpeak", req.intParam("type", 3) == 1 ? 1 : 0);
        return true;
    }

    /** Member rows ids: type 1 mute, 3 unmute, 2 remove; by the owner or a manager. */
    static Object memberAction(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject mine = topicMember(req.store, req.param("groupId"), me.get("id"));
        if (mine == null || mine.getIntValue("roleType") > 2) return Reply.fail(Reply.FAIL, "没有权限");
        int type = req.intParam("type", 0);
        JSONArray ids = req.json().getJSONArray("ids");
        if (ids == null) return Reply.fail(Reply.FAIL, "请选择成员");
        for (Object rowId : ids) {
            JSONObject m = req.store.get("topicGroupMembers", rowId);
            if (m == null || m.getIntValue("roleType") <= mine.getIntValue("roleType")) continue;
            if (type == 2) {
                req.store.remove("topicGroupMembers", m.get("id"));
            } else {
                m.put("isSpeak", type == 1 ? 1 : 0);
            }
        }
        return true;
    }

    /** The owner makes a member a manager (roleType 2) or a member again (3). */
    static Object topicMemberRole(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject mine = topicMember(req.store, req.param("groupId"), me.get("id"));
        if (mine == null || mine.getIntValue("roleType") != 1) return Reply.fail(Reply.FAIL, "只有群主可以设置管理员");
        JSONObject m = req.store.get("topicGroupMembers", req.param("id"));
        if (m == null || m.getIntValue("roleType") == 1) return Reply.fail(Reply.FAIL, "成员不存在");
        m.put("roleType", req.intParam("roleType", 3) == 2 ? 2 : 3);
        return true;
    }

    /**
     * May I create a topic group: 2 yes (an approved owner), 1 my application waits, 0 none yet.
     * groupSize: how many topic groups I own.
     */
    static Object createPermission(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject apply = req.store.first("groupOwnerApplies", "userId", me.get("id"));
        return apply == null ? 0 : apply.getIntValue("state");
    }

    /** An application to own topic groups (the reason, 10 characters or more). */
    static Object ownerApply(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String reason = req.body().trim();
        if (req.json().getString("content") != null) reason = req.json().getString("content");
        if (reason.length() < 10) return Reply.fail(Reply.FAIL, "申请理由不能少于10个字");
        if (req.store.first("groupOwnerApplies", "userId", me.get("id")) != null) return Reply.fail(Reply.FAIL, "申请已提交");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("reason", reason);
        row.put("state", 1);
        req.store.insert("groupOwnerApplies", row);
        return true;
    }

    static Object createTopicGroup(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject apply = req.store.first("groupOwnerApplies", "userId", me.get("id"));
        if (apply == null || apply.getIntValue("state") != 2) return Reply.fail(Reply.FAIL, "请先申请成为群主");
        String name = req.param("groupName");
        if (name == null || name.trim().length() < 2) return Reply.fail(Reply.FAIL, "群名称为2-32个字");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupNum", 200000 + req.store.nextId("topicGroups"));
        row.put("groupName", name);
        row.put("groupImg", req.param("groupImg"));
        row.put("desc", req.param("desc"));
        row.put("notice", req.param("notice"));
        row.put("ownerId", me.get("id"));
        row.put("allStopSpeak", 0);
        row.put("topic", req.intParam("topic", 0));
        JSONObject g = req.store.insert("topicGroups", row);
        addTopicMember(req, g.get("id"), me.get("id"), 1);
        JSONObject data = new JSONObject(true);
        data.put("id", g.get("id"));
        data.put("topic", g.get("topic"));
        return data;
    }

    /** The match a topic group talks about. */
    static Object createTopic(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject mine = topicMember(req.store, req.param("groupId"), me.get("id"));
        if (mine == null || mine.getIntValue("roleType") != 1) return Reply.fail(Reply.FAIL, "群组不存在");
        JSONObject g = req.store.get("topicGroups", req.param("groupId"));
        g.put("matchId", req.param("matchId"));
        g.put("sportId", req.param("sportId"));
        g.put("topic", 1);
        return true;
    }

    /** Matches a topic group can be about (of matchType), or those whose league or teams hold keyword. */
    static Object topicMatches(Req req) {
        String keyword = req.param("keyword");
        int matchType = req.intParam("matchType", 1);
        List<JSONObject> matches = req.store.find("topicMatches", m -> m.getIntValue("matchType") == matchType
                && (keyword == null || String.valueOf(m.get("leagueName")).contains(keyword)
                || String.valueOf(m.get("home")).contains(keyword) || String.valueOf(m.get("away")).contains(keyword)));
        JSONObject data = new JSONObject(true);
        data.put("matches", matches);
        return data;
    }
}
