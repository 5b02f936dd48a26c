// Part of the stand-in for the app's backends, written for this app: the addresses of the chat module (com.dralario.chat).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chat module (com.dralario.chat): the paths of its ApiService, on the message API domain.
 * Its replies are {"code":200,"msg":"success","data":…} (BaseResponseBean). Account calls act on
 * the logged-in user's row of "users": nickName, password, lockPassword/destroyPassword
 * (safe passwords), hasSecurity, securityTime, qmtSetting/qrCodeSetting (add-me methods); password
 * changes first take a dynamic key ("dynamicKeys" rows {token, key, iv}) and send the passwords
 * AES-encrypted with it, together with the iv.
 * Contacts and chat: "friends" {id, userId, friendId, remark, messageStatus} (one row per side),
 * "friendRequests" {id, fromId, toId, type, state 0 waiting / 1 agreed / 2 refused},
 * "chatMessages" {id = msgId, chatType 0 private / 1 group, fromId, toId, msgType, content,
 * sendTime, …, emojiList}, "chatGroups" {id, groupName, groupImg, memberIds}, "complaints".
 * A private message goes to the socket group "im-" + the receiver's id, a group's message to the
 * "im-" group of each member.
 */
final class ChatRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Routes routes) {
        routes.get("/user/dynamicKey", ChatRoutes::dynamicKey);
        routes.post("/user/changePassword", ChatRoutes::changePassword);
        routes.post("/user/changeNickName", ChatRoutes::changeNickName);
        routes.post("/user/closeAccount", ChatRoutes::closeAccount);
        routes.post("/user/safeLock", ChatRoutes::safeLock);
        routes.post("/user/destroyPassword", ChatRoutes::destroyPassword);
        routes.post("/user/settings", ChatRoutes::settings);
        routes.get("/user/noticeSettings", ChatRoutes::noticeSettings);

        routes.get("/user/info", ChatRoutes::userInfo);
        routes.get("/user/search", ChatRoutes::searchUser);
        routes.get("/user/qrCodeUrl", req -> req.user() == null ? notLoggedIn() : ok(req.base() + "/qr"));
        routes.post("/friend/add", ChatRoutes::addFriend);
        routes.get("/friend/inviteList", ChatRoutes::inviteList);
        routes.post("/friend/dispose", ChatRoutes::disposeFriendRequest);
        routes.post("/friend/delete", req -> deleteFriend(req, true));
        routes.post("/friend/deleteOneSide", req -> deleteFriend(req, false));
        routes.get("/friend/list", ChatRoutes::contactList);
        routes.get("/friend/allList", ChatRoutes::contactAllList);
        routes.get("/friend/pageList", ChatRoutes::friendsPage);
        routes.get("/friend/forwardList", req -> req.user() == null ? notLoggedIn() : ok(contacts(req, req.user())));
        routes.post("/friend/noDisturbing", ChatRoutes::noDisturbing);
        routes.get("/contact/init", ChatRoutes::initContact);
        routes.post("/complaint/add", ChatRoutes::complaint);
        routes.post("/chat/token", ChatRoutes::chatToken);
        routes.get("/chat/history", ChatRoutes::chatHistory);
        routes.post("/chat/clearRecords", ChatRoutes::clearRecords);
        routes.post("/group/sendMessage", ChatRoutes::sendGroupMessage);
        routes.post("/friend/sendMassMessage", ChatRoutes::sendMassMessage);
        routes.post("/group/emojiReply", ChatRoutes::emojiReply);
    }

    /** The chat module's envelope: "msg" where the app's API says "message". */
    static Reply reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return Reply.raw(200, JSON.toJSONString(body));
    }

    static Reply ok(Object data) {
        return reply(200, "success", data);
    }

    static Reply notLoggedIn() {
        return reply(Reply.NOT_LOGGED_IN, "请先登录", null);
    }

    /** A fresh AES key and iv (16 characters each) for this session's next password request. */
    static Object dynamicKey(Req req) {
        if (req.user() == null) return notLoggedIn();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("token", req.token());
        row.put("key", randomText());
        row.put("iv", randomText());
        JSONObject saved = req.store.insert("dynamicKeys", row);
        JSONObject data = new JSONObject(true);
        data.put("key", saved.getString("key"));
        data.put("iv", saved.getString("iv"));
        return ok(data);
    }

    /** The old password must be the user's; then the new one replaces it. */
    static Object changePassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        String key = keyOf(req);
        if (key == null) return reply(Reply.FAIL, "密钥已失效", null);
        String oldPassword = decrypt(req.param("oldPassword"), key, req.param("iv"));
        String newPassword = decrypt(req.param("newPassword"), key, req.param("iv"));
        if (oldPassword == null || !oldPassword.equals(user.getString("password"))) {
            return reply(Reply.FAIL, "当前密码错误", null);
        }
        if (newPassword == null || newPassword.length() < 6) return reply(Reply.FAIL, "新密码格式错误", null);
        user.put("password", newPassword);
        return ok(true);
    }

    static Object changeNickName(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        String nickName = req.param("nickName");
        if (nickName == null || nickName.trim().length() < 4) return reply(Reply.FAIL, "昵称至少4个字符", null);
        user.put("nickName", nickName);
        return ok(true);
    }

    /** Removes the user and its sessions. */
    static Object closeAccount(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        Object id = user.get("id");
        req.store.remove("users", id);
        for (JSONObject session : req.store.find("sessions", "userId", id)) {
            req.store.list("sessions").remove(session);
        }
        return ok(true);
    }

    /** Sets the lock password; changing it needs the current one (oldPassword). */
    static Object safeLock(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        String key = keyOf(req);
        if (key == null) return reply(Reply.FAIL, "密钥已失效", null);
        String password = decrypt(req.param("password"), key, req.param("iv"));
        if (password == null || !password.matches("\\d{6}")) return reply(Reply.FAIL, "安全密码为6位数字", null);
        String current = user.getString("lockPassword");
        if (current != null && !current.equals(decrypt(req.param("oldPassword"), key, req.param("iv")))) {
            return reply(Reply.FAIL, "原安全密码错误", null);
        }
        if (password.equals(user.getString("destroyPassword"))) return reply(Reply.FAIL, "锁定密码不能与销毁密码相同", null);
        user.put("lockPassword", password);
        user.put("hasSecurity", req.intParam("hasSecurity", 1));
        user.put("securityTime", req.intParam("securityTime", 0));
        return ok(true);
    }

    static Object destroyPassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        String key = keyOf(req);
        if (key == null) return reply(Reply.FAIL, "密钥已失效", null);
        String password = decrypt(req.param("destroyPassword"), key, req.param("iv"));
        if (password == null || !password.matches("\\d{6}")) return reply(Reply.FAIL, "销毁密码为6位数字", null);
        if (password.equals(user.getString("lockPassword"))) return reply(Reply.FAIL, "销毁密码不能与锁定密码相同", null);
        user.put("destroyPassword", password);
        user.put("destroyState", req.intParam("state", 1));
        return ok(true);
    }

    /** 添加我的方式: both flags together. */
    static Object settings(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        user.put("qmtSetting", req.intParam("qmtSetting", 1));
        user.put("qrCodeSetting", req.intParam("qrCodeSetting", 1));
        return ok(true);
    }

    /** The notice settings of the user (each 1 unless set). */
    static Object noticeSettings(Req req) {
        JSONObject user = req.user();
        if (user == null) return notLoggedIn();
        JSONObject data = new JSONObject(true);
        for (String name : new String[]{"readSetting", "onlineSetting", "innerNoticeAlert"}) {
            data.put(name, user.containsKey(name) ? user.getIntValue(name) : 1);
        }
        return ok(data);
    }

    // ---- contacts ----

    /** A user as the chat module shows one (UserInfo, SearchUserBean): no password, no safe passwords. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject out = new JSONObject(true);
        for (String name : new String[]{"id", "number", "nickName", "portrait", "portraitNew", "isVip"}) {
            if (user.containsKey(name)) out.put(name, user.get(name));
        }
        return out;
    }

    /**
     * Another user by targetId; without targetId the caller itself, with its mobile and its token
     * (the app's login saves the token from this reply).
     */
    static Object userInfo(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        if (req.param("targetId") == null) {
            JSONObject out = publicUser(me);
            out.put("mobile", me.get("mobile"));
            out.put("token", req.token());
            return ok(out);
        }
        JSONObject target = req.store.get("users", req.param("targetId"));
        return target == null ? reply(Reply.FAIL, "用户不存在", null) : ok(publicUser(target));
    }

    /** By number or nickname; someone who turned off being found by id is not found by number. */
    static Object searchUser(Req req) {
        if (req.user() == null) return notLoggedIn();
        String word = req.param("nickName");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : req.store.find("users", row -> true)) {
            int byIdAllowed = user.containsKey("qmtSetting") ? user.getIntValue("qmtSetting") : 1;
            boolean byNumber = Store.same(user.get("number"), word) && byIdAllowed == 1;
            boolean byNick = word != null && !word.isEmpty() && String.valueOf(user.get("nickName")).contains(word);
            if (byNumber || byNick) found.add(publicUser(user));
        }
        return ok(found);
    }

    static JSONObject friendRow(Req req, Object userId, Object friendId) {
        for (JSONObject row : req.store.find("friends", "userId", userId)) {
            if (Store.same(row.get("friendId"), friendId)) return row;
        }
        return null;
    }

    /** A friend request (type: how the user was found); 1 = sent, 2 = already friends. */
    static Object addFriend(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject target = req.store.get("users", req.param("targetId"));
        if (target == null) return reply(Reply.FAIL, "用户不存在", null);
        if (friendRow(req, me.get("id"), target.get("id")) != null) return ok(2);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fromId", me.get("id"));
        row.put("toId", target.get("id"));
        row.put("type", req.intParam("type", 0));
        row.put("state", 0);
        req.store.insert("friendRequests", row);
        return ok(1);
    }

    /** Requests sent to me: {list: [requester …, with requestId and state]}. */
    static Object inviteList(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject request : req.store.find("friendRequests", "toId", me.get("id"))) {
            JSONObject from = req.store.get("users", request.get("fromId"));
            if (from == null) continue;
            JSONObject item = publicUser(from);
            item.put("requestId", request.get("id"));
            item.put("state", request.get("state"));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(list, req.intParam("page", 1), req.intParam("pageSize", 20)));
        return ok(data);
    }

    /** Agreeing (state 1) makes both users friends. */
    static Object disposeFriendRequest(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject request = req.store.get("friendRequests", req.param("targetId"));
        if (request == null || !Store.same(request.get("toId"), me.get("id"))) return reply(Reply.FAIL, "申请不存在", null);
        int state = req.intParam("state", 0);
        request.put("state", state);
        if (state == 1) {
            befriend(req, request.get("fromId"), request.get("toId"));
            befriend(req, request.get("toId"), request.get("fromId"));
        }
        return ok(state);
    }

    static void befriend(Req req, Object userId, Object friendId) {
        if (friendRow(req, userId, friendId) != null) return;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("friendId", friendId);
        row.put("messageStatus", 0);
        req.store.insert("friends", row);
    }

    static Object deleteFriend(Req req, boolean bothSides) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        Object target = req.param("targetId");
        req.store.list("friends").remove(friendRow(req, me.get("id"), target));
        if (bothSides) req.store.list("friends").remove(friendRow(req, target, me.get("id")));
        return ok(true);
    }

    /** My friends as Contact rows {id, nickName, remark, headImg, letter, isOnline}. */
    static List<JSONObject> contacts(Req req, JSONObject me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : req.store.find("friends", "userId", me.get("id"))) {
            JSONObject friend = req.store.get("users", row.get("friendId"));
            if (friend == null) continue;
            JSONObject contact = new JSONObject(true);
            contact.put("id", friend.get("id"));
            contact.put("nickName", friend.get("nickName"));
            contact.put("remark", row.get("remark"));
            contact.put("headImg", friend.get("portrait"));
            contact.put("letter", row.containsKey("letter") ? row.get("letter") : "#");
            contact.put("isOnline", req.store.first("sessions", "userId", friend.get("id")) != null ? 1 : 0);
            list.add(contact);
        }
        list.sort(Comparator.comparing(c -> String.valueOf(c.get("nickName"))));
        return list;
    }

    static List<JSONObject> myGroups(Req req, JSONObject me) {
        return req.store.find("chatGroups", row -> row.getJSONArray("memberIds") != null
                && row.getJSONArray("memberIds").stream().anyMatch(id -> Store.same(id, me.get("id"))));
    }

    static Object contactList(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        List<JSONObject> contacts = contacts(req, me);
        String letter = req.param("letter");
        if (letter != null) contacts.removeIf(c -> !Store.same(c.get("letter"), letter));
        JSONObject data = new JSONObject(true);
        data.put("contactList", contacts);
        data.put("groupList", myGroups(req, me));
        return ok(data);
    }

    /** All friends in one group: {contactList: [{id 0, name, relationList}]}. */
    static Object contactAllList(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject group = new JSONObject(true);
        group.put("id", 0);
        group.put("name", "我的好友");
        group.put("relationList", contacts(req, me));
        JSONObject data = new JSONObject(true);
        data.put("contactList", List.of(group));
        return ok(data);
    }

    static Object friendsPage(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        List<JSONObject> contacts = contacts(req, me);
        String word = req.param("searchWord");
        if (word != null) contacts.removeIf(c -> !String.valueOf(c.get("nickName")).contains(word) && !String.valueOf(c.get("remark")).contains(word));
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(contacts, req.intParam("page", 1), req.intParam("pageSize", 100)));
        data.put("total", contacts.size());
        return ok(data);
    }

    static Object noDisturbing(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject row = friendRow(req, me.get("id"), req.param("targetId"));
        if (row == null) return reply(Reply.FAIL, "对方不是你的好友", null);
        row.put("messageStatus", req.intParam("messageStatus", 0));
        return ok(null);
    }

    /** My contacts as they are now: all of them added, the online ones' ids. */
    static Object initContact(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        List<JSONObject> contacts = contacts(req, me);
        List<Object> online = new ArrayList<>();
        for (JSONObject c : contacts) if (c.getIntValue("isOnline") == 1) online.add(c.get("id"));
        JSONObject data = new JSONObject(true);
        data.put("addInfo", contacts);
        data.put("delIds", List.of());
        data.put("onlineIds", online);
        return ok(data);
    }

    static Object complaint(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("id"));
        row.put("complaintId", req.param("complaintId"));
        row.put("complaintType", req.param("complaintType"));
        row.put("reason", req.param("reason"));
        row.put("description", req.param("description"));
        row.put("images", req.uploads().size());
        req.store.insert("complaints", row);
        return ok(true);
    }

    // ---- chat ----

    /** The IM socket of the user (SocketEntity {url, token}). */
    static Object chatToken(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        String url = req.sockets.address(req, "im-" + me.get("id"));
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        data.put("token", url.substring(url.indexOf("token=") + 6));
        return ok(data);
    }

    static boolean inChat(JSONObject message, Object me, int chatType, Object toId) {
        if (message.getIntValue("chatType") != chatType) return false;
        if (chatType == 1) return Store.same(message.get("toId"), toId);
        return Store.same(message.get("fromId"), me) && Store.same(message.get("toId"), toId)
                || Store.same(message.get("fromId"), toId) && Store.same(message.get("toId"), me);
    }

    /**
     * 20 messages of a chat before msgId (0: the newest), oldest first, without those I deleted;
     * lastMsgId: how far the other user has read.
     */
    static Object chatHistory(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        int chatType = req.intParam("chatType", 0);
        Object toId = req.param("toId");
        long before = Long.parseLong(req.param("msgId") == null ? "0" : req.param("msgId"));
        List<JSONObject> list = req.store.find("chatMessages", m -> inChat(m, me.get("id"), chatType, toId)
                && MessageRoutes.visibleTo(m, me.get("id")) && (before <= 0 || m.getLongValue("id") < before));
        list.sort(Comparator.comparingLong(m -> m.getLongValue("id")));
        List<JSONObject> page = new ArrayList<>(list.subList(Math.max(0, list.size() - 20), list.size()));
        page.replaceAll(m -> MessageRoutes.shownTo(req, m, me.get("id")));
        JSONObject data = new JSONObject(true);
        data.put("list", page);
        // The newest message of mine the other user has read (a private chat).
        data.put("lastMsgId", chatType == 0 ? MessageRoutes.readMark(req, toId, me.get("id")) : 0);
        return ok(data);
    }

    static Object clearRecords(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        int chatType = req.intParam("chatType", 0);
        req.store.list("chatMessages").removeAll(req.store.find("chatMessages", m -> inChat(m, me.get("id"), chatType, req.param("toId"))));
        return ok(true);
    }

    /** Stores a message of the sender and pushes it (code = msgType) to the receivers' sockets. */
    static JSONObject saveMessage(Req req, JSONObject me, int chatType, Object toId, int msgType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("chatType", chatType);
        row.put("chatId", toId);
        row.put("fromId", me.get("id"));
        row.put("fromName", me.get("nickName"));
        row.put("fromImg", me.get("portrait"));
        row.put("toId", toId);
        if (chatType == 0) row.put("toName", req.store.get("users", toId).get("nickName"));
        row.put("msgType", msgType);
        row.put("content", req.param("content"));
        row.put("sendTime", System.currentTimeMillis());
        for (String name : new String[]{"at", "atNames", "quoteContent", "quoteMsgType", "quoteNickName", "voiceTime"}) {
            if (req.param(name) != null) row.put(name, req.param(name));
        }
        JSONObject saved = req.store.insert("chatMessages", row);
        saved.put("msgId", saved.get("id"));
        JSONObject frame = new JSONObject(true);
        frame.put("code", msgType);
        frame.put("data", saved);
        if (chatType == 1) {
            MessageRoutes.pushGroup(req, saved, msgType);
        } else {
            frame.put("data", MessageRoutes.shownTo(req, saved, toId));
            req.sockets.push("im-" + toId, frame);
        }
        return saved;
    }

    static Object sendGroupMessage(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject group = req.store.get("chatGroups", req.param("toId"));
        if (group == null) return reply(Reply.FAIL, "群组不存在", null);
        JSONObject saved = saveMessage(req, me, 1, group.get("id"), req.intParam("msgType", 10000));
        return ok(String.valueOf(saved.get("id")));
    }

    /** 群发: the same message privately to each friend of "list". */
    static Object sendMassMessage(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        com.alibaba.fastjson.JSONArray ids = req.json().getJSONArray("list");
        if (ids == null || ids.isEmpty()) return reply(Reply.FAIL, "请选择好友", null);
        List<String> names = new ArrayList<>();
        for (Object id : ids) {
            if (friendRow(req, me.get("id"), id) == null) continue;
            saveMessage(req, me, 0, id, req.intParam("msgType", 10000));
            names.add(req.store.get("users", id).getString("nickName"));
        }
        // 群发记录 of the sender
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", me.get("id"));
        record.put("msgType", req.intParam("msgType", 10000));
        record.put("content", req.param("content"));
        record.put("num", names.size());
        record.put("targetNames", String.join(",", names));
        record.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        req.store.insert("groupMessageRecords", record);
        return ok("success");
    }

    static Object emojiReply(Req req) {
        JSONObject me = req.user();
        if (me == null) return notLoggedIn();
        JSONObject message = req.store.get("chatMessages", req.param("messageId"));
        if (message == null) return reply(Reply.FAIL, "消息不存在", null);
        com.alibaba.fastjson.JSONArray replies = message.getJSONArray("emojiList");
        if (replies == null) {
            replies = new com.alibaba.fastjson.JSONArray();
            message.put("emojiList", replies);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("emoji", req.param("emoji"));
        reply.put("fromId", me.get("id"));
        reply.put("nickName", me.get("nickName"));
        replies.add(reply);
        return ok(null);
    }

    /** The key handed to this session with the iv the request carries. */
    private static String keyOf(Req req) {
        for (JSONObject row : req.store.find("dynamicKeys", "token", req.token())) {
            if (Store.same(row.get("iv"), req.param("iv"))) return row.getString("key");
        }
        return null;
    }

    private static String decrypt(String base64, String key, String iv) {
        if (base64 == null || iv == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String randomText() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
