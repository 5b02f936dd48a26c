// Part of the stand-in for the app's backends, written for this app: the addresses of the mine area (login, account, profile).
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.HttpConst;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The mine area (login, account, profile): routes on HttpConst's addresses, data from the store
 * (seed/mine.json).
 * <ul>
 * <li>"users": {id, mobile, password (plain text, never sent back), nickName, portrait, portraitNew,
 * portraitAudit, description, welcome, number, updateCount, hasPassword, isAnchor, roomId, inviteCode,
 * realName, identityCard, …}. A login adds a row of "sessions" {token, userId}; the accessToken
 * header names the session (Req.user()).</li>
 * <li>"userKeys" {key, iv}: the dynamic key (user-key) handed out before a password is sent; the
 * request names it by its iv and carries the password AES/CBC-encrypted with it (AesUtil).</li>
 * <li>"smsCodes" {mobile, type, code}: the code "sent" to a phone (type 1 register, 2 forgotten
 * password, 3 login, 9 closing the account); a test reads it from here.</li>
 * </ul>
 */
final class MineRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Fields of a user row that are not sent back. */
    private static final String[] HIDDEN = {"password"};

    static void register(Routes routes) {
        // account
        routes.get(HttpConst.ADDRESS_USER_KEY, MineRoutes::userKey);
        routes.post(HttpConst.ADDRESS_LOGIN_SEND_CODE, MineRoutes::sendCode);
        routes.get(HttpConst.ADDRESS_LOGIN_VERIFY_CODE, MineRoutes::verifyCode);
        routes.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, MineRoutes::verifyToken);
        routes.post(HttpConst.ADDRESS_LOGIN, MineRoutes::login);
        routes.get(HttpConst.ADDRESS_USER_CHECK_NICKNAME, MineRoutes::checkNickName);
        routes.post(HttpConst.ADDRESS_USER_REG, MineRoutes::register);
        routes.get(HttpConst.ADDRESS_USER_REG_REPORT, req -> null);
        routes.post(HttpConst.ADDRESS_USER_PWD_FORGET, MineRoutes::forgetPassword);
        routes.get(HttpConst.ADDRESS_LOGOUT, MineRoutes::logout);
        routes.post(HttpConst.ADDRESS_USER_INFO_LOG_OFF_ACCOUNT, MineRoutes::logOffAccount);
        routes.get(HttpConst.ADDRESS_APP_RESOURCE, MineRoutes::appResource);
        // profile
        routes.get(HttpConst.ADDRESS_USER, MineRoutes::user);
        routes.get(HttpConst.ADDRESS_PERSON_INFO_URL, MineRoutes::personInfo);
        routes.get(HttpConst.ADDRESS_USER_NICKNAME, MineRoutes::changeNickName);
        routes.post(HttpConst.ADDRESS_UPDATE_INFO_URL, MineRoutes::updateInfo);
        routes.post(HttpConst.ADDRESS_USER_INFO_UPDATE_PERSON_INFO, MineRoutes::updatePersonInfo);
        routes.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, MineRoutes::updateImage);
        routes.post(HttpConst.ADDRESS_USER_UPDATE_PWD, MineRoutes::updatePassword);
        routes.post(HttpConst.ADDRESS_USER_ADD_PWD, MineRoutes::addPassword);
        routes.get(HttpConst.ADDRESS_USER_AUTH, MineRoutes::authState);
        routes.post(HttpConst.ADDRESS_USER_AUTH, MineRoutes::auth);
        routes.post(HttpConst.ADDRESS_USER_IMAGE, MineRoutes::uploadImage);
        // what was uploaded, at the addresses the uploads answered: "files" (here) and "uploads" (LiveRoutes)
        routes.get("/files/{id}", req -> bytesOf(req.store.get("files", req.path("id"))));
        routes.get("/upload/{folder}/{name}", req -> bytesOf(req.store.get("uploads", req.path("name").split("_")[0])));
        routes.get(HttpConst.ADDRESS_USER_INFO_SPACE_PUSH, MineRoutes::userSpace);
        // user centre
        routes.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_LIST, MineRoutes::notices);
        routes.get(HttpConst.ADDRESS_USER_CENTER_MESSAGE_REDA, MineRoutes::readNotices);
        routes.get(HttpConst.ADDRESS_SYSTEM_MESSAGE_RECORD, req -> pageOf(req, mine(req, "notices", 0)));
        routes.post(HttpConst.ADDRESS_SUGGEST, MineRoutes::suggest);
        routes.get(HttpConst.ADDRESS_MINE_BROWSE_COLLECT, req -> collected(req, "collections"));
        routes.get(HttpConst.ADDRESS_MINE_BROWSE_HISTORY, req -> collected(req, "browses"));
        routes.get(HttpConst.ADDRESS_ADD_CANCEL_ATTENTION, MineRoutes::follow);
        routes.get(HttpConst.ADDRESS_ATTENTION_LIST, MineRoutes::follows);
        routes.get(HttpConst.ADDRESS_ATTENTION_FANS_LIST, MineRoutes::fans);
        routes.get(HttpConst.ADDRESS_ATTENTION_USER_COIN, MineRoutes::wealthLevel);
        routes.get(HttpConst.ADDRESS_ATTENTION_USER_MATCH, MineRoutes::subscribedMatches);
        // own home page and user space: the community area's posts and comments of one user
        routes.get(HttpConst.ADDRESS_POST_LIST_MINE, req -> req.user() == null ? Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作") : postsOf(req, req.user().get("id")));
        routes.post(HttpConst.ADDRESS_USER_MAIN_POST_LIST, req -> postsOf(req, req.param("authorId")));
        routes.get(HttpConst.ADDRESS_COMMENT_LIST_MINE, req -> req.user() == null ? Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作") : commentsOf(req, req.user().get("id")));
        routes.get(HttpConst.ADDRESS_USER_MAIN_COMMENT_LIST, req -> commentsOf(req, req.param("userId")));
        routes.get(HttpConst.ADDRESS_DELETE_COMMENT + "/{id}", MineRoutes::deleteComment);
        // anchor tools
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_MANAGER_LIST, MineRoutes::managers);
        routes.get(HttpConst.ADDRESS_LIVE_SEARCH_USER_NAME, MineRoutes::searchUsers);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_MANAGER, req -> addToRoom(req, "roomManagers"));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_REMOVE_MANAGER, req -> removeFromRoom(req, "roomManagers"));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_LIST, MineRoutes::bannedUsers);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_ADD_FORBID, req -> addToRoom(req, "roomBans"));
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_FORBID_REMOVE, MineRoutes::liftBan);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_HISTORY_LIST, MineRoutes::liveHistory);
        routes.get(HttpConst.ADDRESS_LIVE_ROOM_HORN_LIST, req -> pageOf(req, mine(req, "horns", -1)));
        // tasks
        routes.get(HttpConst.ADDRESS_LIVE_TASK_CATEGORY, MineRoutes::taskCategories);
        routes.get(HttpConst.ADDRESS_LIVE_TASK_LIST_INFO, MineRoutes::taskList);
        routes.get(HttpConst.getIpHeader() + "/api/task/list", MineRoutes::taskList);
        routes.get(HttpConst.getIpHeader() + "/api/task/record", req -> pageOf(req, mine(req, "coinRecords", -1)));
        routes.get(HttpConst.getIpHeader() + "/api/task/signList", MineRoutes::signList);
        routes.get(HttpConst.getIpHeader() + "/api/task/isSign", MineRoutes::isSigned);
        routes.post(HttpConst.getIpHeader() + "/api/task/sign", MineRoutes::signIn);
    }

    // ---- account ----

    /** A fresh AES key and iv (16 characters each) for the next password the app sends. */
    static Object userKey(Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("key", randomText(16));
        row.put("iv", randomText(16));
        JSONObject saved = req.store.insert("userKeys", row);
        JSONObject data = new JSONObject(true);
        data.put("iv", saved.getString("iv"));
        data.put("key", saved.getString("key"));
        return data;
    }

    /** VerTokenRes.data: a new token (chet) for a finished slider. */
    static Object verifyToken(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("chet", randomText(32));
        return data;
    }

    /**
     * "Sends" a 6-digit code to the phone: kept in "smsCodes". It needs the captcha's token
     * (captchaVerification); a register code needs a new phone, a password code a known one, a
     * log-off code the logged-in user's phone.
     */
    static Object sendCode(Req req) {
        String mobile = req.param("mobile");
        int type = req.intParam("type", 0);
        if (mobile == null || !mobile.matches("1\\d{10}")) return Reply.fail(Reply.FAIL, "手机号格式错误");
        if (isEmpty(req.param("captchaVerification"))) return Reply.fail(Reply.FAIL, "请先完成验证");
        JSONObject user = req.store.first("users", "mobile", mobile);
        if (type == 1 && user != null) return Reply.fail(Reply.FAIL, "该手机号已注册");
        if (type == 2 && user == null) return Reply.fail(Reply.FAIL, "该手机号未注册");
        if (type == 9) {
            JSONObject me = req.user();
            if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
            if (!mobile.equals(me.getString("mobile"))) return Reply.fail(Reply.FAIL, "手机号与账号不符");
        }
        for (JSONObject old : req.store.find("smsCodes", "mobile", mobile)) {
            if (old.getIntValue("type") == type) req.store.list("smsCodes").remove(old);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mobile", mobile);
        row.put("type", type);
        row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        req.store.insert("smsCodes", row);
        return true;
    }

    /** 1 when the code is the one last sent to the phone (any type). */
    static Object verifyCode(Req req) {
        if (codeOf(req, req.param("mobile"), req.param("verifyCode"), -1) == null) {
            return Reply.fail(Reply.FAIL, "验证码错误");
        }
        return 1;
    }

    /**
     * mode 0: mobile and the encrypted password (with the iv of a user-key); mode 1: mobile and a
     * login code, which makes an account for a new phone (newUser 1). Answers a new session's token.
     */
    static Object login(Req req) {
        String mobile = req.param("mobile");
        JSONObject user = req.store.first("users", "mobile", mobile);
        int newUser = 0;
        if (req.intParam("mode", 0) == 1) {
            JSONObject code = codeOf(req, mobile, req.param("verifyCode"), 3);
            if (code == null) return Reply.fail(Reply.FAIL, "验证码错误");
            req.store.list("smsCodes").remove(code);
            if (user == null) {
                user = newUser(req, mobile, null, null);
                newUser = 1;
            }
        } else {
            if (user == null) return Reply.fail(Reply.FAIL, "账号不存在");
            String password = decrypt(req, req.param("password"));
            if (password == null || !password.equals(user.getString("password"))) {
                return Reply.fail(Reply.FAIL, "账号或密码错误");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("token", newSession(req, user));
        data.put("newUser", newUser);
        return data;
    }

    /** true when no user has this nickname yet; false, with the reason as the message, when one has. */
    static Object checkNickName(Req req) {
        String nickName = req.param("nickName");
        if (isEmpty(nickName)) return Reply.fail(Reply.FAIL, "请输入昵称");
        return req.store.first("users", "nickName", nickName) == null ? true : Reply.raw(200, Reply.envelope(200, "昵称已被使用", false));
    }

    /**
     * A new account from the register code, the encrypted password and the optional nickname and
     * invite code; it is logged in at once: the data is the new session's token.
     */
    static Object register(Req req) {
        String mobile = req.param("mobile");
        if (req.store.first("users", "mobile", mobile) != null) return Reply.fail(Reply.FAIL, "该手机号已注册");
        JSONObject code = codeOf(req, mobile, req.param("verifyCode"), 1);
        if (code == null) return Reply.fail(Reply.FAIL, "验证码错误");
        String password = decrypt(req, req.param("password"));
        if (password == null || password.isEmpty()) return Reply.fail(Reply.FAIL, "密码格式错误");
        String nickName = req.param("nickName");
        if (!isEmpty(nickName) && req.store.first("users", "nickName", nickName) != null) {
            return Reply.fail(Reply.FAIL, "昵称已被使用");
        }
        String inviteCode = req.param("inviteCode");
        if (!isEmpty(inviteCode) && req.store.first("users", "inviteCode", inviteCode) == null) {
            return Reply.fail(Reply.FAIL, "邀请码不存在");
        }
        req.store.list("smsCodes").remove(code);
        JSONObject user = newUser(req, mobile, password, nickName);
        if (!isEmpty(inviteCode)) user.put("invitedBy", inviteCode);
        return newSession(req, user);
    }

    /** A new password for the phone, after its password code. */
    static Object forgetPassword(Req req) {
        String mobile = req.param("mobile");
        JSONObject user = req.store.first("users", "mobile", mobile);
        if (user == null) return Reply.fail(Reply.FAIL, "该手机号未注册");
        JSONObject code = codeOf(req, mobile, req.param("verifyCode"), 2);
        if (code == null) return Reply.fail(Reply.FAIL, "验证码错误");
        String password = decrypt(req, req.param("password"));
        if (password == null || !password.equals(decrypt(req, req.param("confirmPassword")))) {
            return Reply.fail(Reply.FAIL, "两次输入的密码不一致");
        }
        req.store.list("smsCodes").remove(code);
        user.put("password", password);
        user.put("hasPassword", 1);
        return "success";
    }

    /** Ends this session. */
    static Object logout(Req req) {
        JSONObject session = req.token() == null ? null : req.store.first("sessions", "token", req.token());
        if (session != null) req.store.list("sessions").remove(session);
        return "success";
    }

    /** Closes the logged-in account after its log-off code: the user and its sessions go. */
    static Object logOffAccount(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject code = codeOf(req, user.getString("mobile"), req.param("verifyCode"), 9);
        if (code == null) return Reply.fail(Reply.FAIL, "验证码错误");
        req.store.list("smsCodes").remove(code);
        Object id = user.get("id");
        req.store.remove("users", id);
        for (JSONObject session : req.store.find("sessions", "userId", id)) {
            req.store.list("sessions").remove(session);
        }
        return "success";
    }

    /** The app's images to cache (AppModel): the rows of "appResources" {flag, img}. */
    static Object appResource(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("resources", req.store.list("appResources"));
        return data;
    }

    // ---- profile ----

    /** The logged-in user (UserRes.data). */
    static Object user(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        return followCounts(req, user, shown(user));
    }

    /** PersonInfoBean: the user with its number and welcome words. */
    static Object personInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        return shown(user);
    }

    /** A nickname no other user has; each change counts in updateCount. */
    static Object changeNickName(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String nickName = req.param("nickName");
        if (isEmpty(nickName)) return Reply.fail(Reply.FAIL, "请输入昵称");
        JSONObject other = req.store.first("users", "nickName", nickName);
        if (other != null && !Store.same(other.get("id"), user.get("id"))) return Reply.fail(Reply.FAIL, "昵称已被使用");
        user.put("nickName", nickName);
        user.put("updateCount", user.getIntValue("updateCount") + 1);
        return true;
    }

    /** Any of nickName, portraitUrl (a new avatar waits for review) and welcome. */
    static Object updateInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (!isEmpty(req.param("nickName"))) user.put("nickName", req.param("nickName"));
        if (!isEmpty(req.param("portraitUrl"))) setPortrait(user, req.param("portraitUrl"));
        if (req.param("welcome") != null) user.put("welcome", req.param("welcome"));
        return "success";
    }

    /** The personal profile (description). */
    static Object updatePersonInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (!isEmpty(req.param("nickName"))) user.put("nickName", req.param("nickName"));
        if (req.param("description") != null) user.put("description", req.param("description"));
        return "success";
    }

    static Object updateImage(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (isEmpty(req.param("portraitUrl"))) return Reply.fail(Reply.FAIL, "头像地址为空");
        setPortrait(user, req.param("portraitUrl"));
        return "success";
    }

    /** The old password (encrypted) must be the user's; new and confirmation must agree. */
    static Object updatePassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String old = decrypt(req, req.param("password"));
        if (old == null || !old.equals(user.getString("password"))) return Reply.fail(Reply.FAIL, "原密码错误");
        return setPassword(req, user);
    }

    /** The first password of an account made by a code login. */
    static Object addPassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (user.getIntValue("hasPassword") == 1) return Reply.fail(Reply.FAIL, "已设置过密码");
        return setPassword(req, user);
    }

    /** AuthCheckRes.data: the verified name and ID number, or none before verification. */
    static Object authState(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        if (isEmpty(user.getString("realName"))) return null;
        JSONObject data = new JSONObject(true);
        data.put("realName", user.getString("realName"));
        data.put("identityCard", user.getString("identityCard"));
        return data;
    }

    /** Real-name verification: a name and an 18-character ID number; answers 1. */
    static Object auth(Req req) {
        JSONObject user = req.user();
        if (user == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String name = req.param("name");
        String idCard = req.param("idCard");
        if (isEmpty(name)) return Reply.fail(Reply.FAIL, "请输入真实姓名");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return Reply.fail(Reply.FAIL, "身份证号格式错误");
        user.put("realName", name);
        user.put("identityCard", idCard);
        user.put("hasRealName", 1);
        return 1;
    }

    /**
     * Keeps each uploaded file in "files" and answers an address for it: {url} of all, comma-separated
     * (SuggestionActivity splits it), {urls} of all (postImages sends each file twice, as "file" and
     * "files": the "file" part counts).
     */
    static Object uploadImage(Req req) {
        List<String> urls = new ArrayList<>();
        for (Req.Upload upload : req.uploads()) {
            if (!"file".equals(upload.field) && !"image".equals(upload.field)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dir", req.param("filedir"));
            row.put("name", upload.fileName);
            row.put("bytes", Base64.getEncoder().encodeToString(upload.bytes));
            JSONObject saved = req.store.insert("files", row);
            urls.add(req.base() + "/files/" + saved.get("id"));
        }
        if (urls.isEmpty()) return Reply.fail(Reply.FAIL, "没有上传文件");
        JSONObject data = new JSONObject(true);
        data.put("url", String.join(",", urls));
        data.put("urls", urls);
        return data;
    }

    /** A kept file's bytes (stored Base64), or 404. */
    private static Object bytesOf(JSONObject file) {
        return file == null || file.getString("bytes") == null ? Reply.raw(404, "") : Base64.getDecoder().decode(file.getString("bytes"));
    }

    /** Another user's space (UserInfoSpaceModel): the user, isAttent 1 when the caller follows them, the tabs' counts. */
    static Object userSpace(Req req) {
        JSONObject user = req.store.get("users", req.param("id"));
        if (user == null) return Reply.fail(Reply.FAIL, "用户不存在");
        JSONObject data = shown(user);
        data.remove("mobile");
        JSONObject me = req.user();
        data.put("isAttent", me != null && followOf(req, me.get("id"), user.get("id"), 1) != null ? 1 : 0);
        followCounts(req, user, data);
        // the tabs' counts: posts (also the anchor's trends), plans, headlines and comments of the user
        int posts = req.store.find("posts", row -> Store.same(row.get("userId"), user.get("id"))).size();
        data.put("postNum", posts);
        data.put("anchorPostNum", posts);
        data.put("tjNum", req.store.find("plans", row -> Store.same(row.get("userId"), user.get("id"))).size());
        data.put("informCount", req.store.find("infos", row -> Store.same(row.get("authorId"), user.get("id"))).size());
        data.put("commentNum", req.store.find("postComments", row -> Store.same(row.get("userId"), user.get("id"))).size());
        return data;
    }

    // ---- user centre ----

    /**
     * One page (pageSize 20) of the caller's notices of a category (0 system, 1 likes, 2 comments,
     * 3 feedback), newest first, with the unread count of each category: rows of "notices"
     * {toUserId, category, title, content, pushTimeStr, createTime, userId, userName, userImg,
     * feedbackImg, feedbackReply, extra {postId, postTitle, postType}, read}.
     */
    static Object notices(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> rows = mine(req, "notices", req.intParam("category", 0));
        int page = req.intParam("page", 1);
        int pageSize = req.intParam("pageSize", 20);
        JSONObject data = new JSONObject(true);
        data.put("notices", Store.page(rows, page, pageSize));
        data.put("next", page * pageSize < rows.size() ? page + 1 : 0);
        data.put("sysMark", unread(req, 0));
        data.put("likeMark", unread(req, 1));
        data.put("commentMark", unread(req, 2));
        data.put("feedbackMark", unread(req, 3));
        return data;
    }

    /** Marks the caller's notices of a category read. */
    static Object readNotices(Req req) {
        if (req.user() == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        for (JSONObject row : mine(req, "notices", req.intParam("category", 0))) row.put("read", 1);
        return "success";
    }

    /**
     * Feedback: kept as the caller's notice of category 3 (read, no reply yet), with its images
     * ("img", comma-separated urls) and contact.
     */
    static Object suggest(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String content = req.param("content");
        if (isEmpty(content)) return Reply.fail(Reply.FAIL, "请输入反馈内容");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("toUserId", me.get("id"));
        row.put("category", 3);
        row.put("content", content);
        row.put("contactWay", req.param("contactWay"));
        row.put("network", req.param("network"));
        row.put("phoneBrand", req.param("phoneBrand"));
        List<String> images = new ArrayList<>();
        if (!isEmpty(req.param("img"))) {
            for (String url : req.param("img").split(",")) images.add(url);
        }
        row.put("feedbackImg", images);
        row.put("userId", me.get("id"));
        row.put("userName", me.getString("nickName"));
        row.put("userImg", me.getString("portrait"));
        row.put("pushTimeStr", today());
        row.put("createTime", today());
        row.put("read", 1);
        req.store.insert("notices", row);
        return "success";
    }

    /**
     * The caller's collections or browse history of a type (3 headlines, 4 posts, 5 short videos):
     * rows {userId, type, title, imageList, …} as the item shows them, newest first (MineCollectResponse).
     */
    static Object collected(Req req, String collection) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        int type = req.intParam("type", 0);
        List<JSONObject> rows = req.store.find(collection, row -> Store.same(row.get("userId"), me.get("id")) && row.getIntValue("type") == type);
        java.util.Collections.reverse(rows);
        int page = req.intParam("page", 1);
        int pageSize = req.intParam("pageSize", 20);
        JSONObject data = new JSONObject(true);
        data.put("collectList", Store.page(rows, page, pageSize));
        data.put("total", rows.size());
        data.put("next", page * pageSize < rows.size() ? page + 1 : 0);
        return data;
    }

    /**
     * A logged-in caller's read of an article (type 3) or a post (4): a row of "browses" in the form
     * of a collection's, once per item, under the day of the last read.
     */
    static void browsed(Req req, int type, Object id) {
        JSONObject me = req.user();
        if (me == null) return;
        req.store.list("browses").removeAll(req.store.find("browses", row -> Store.same(row.get("userId"), me.get("id"))
                && row.getIntValue("type") == type && Store.same(row.get("id"), id)));
        Map<String, Object> row = InformationRoutes.listed(req, me, type, id);
        row.put("pushTimeStr", today());
        req.store.insert("browses", row);
    }

    /**
     * Follows and unfollows (operateType 1 follow, 2 cancel): rows of "follows" {userId, targetId,
     * type, matchType}. type 1 follows a user (user space, follow lists), 2 a match (matchType). A
     * user's fansCount/attentCount count the type-1 rows.
     */
    static Object follow(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        String target = req.param("targetId") != null ? req.param("targetId") : req.param("anchorId");
        int type = req.intParam("type", 1);
        JSONObject existing = followOf(req, me.get("id"), target, type);
        if (req.intParam("operateType", 1) == 2) {
            if (existing != null) req.store.list("follows").remove(existing);
        } else if (existing == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.get("id"));
            row.put("targetId", target);
            row.put("type", type);
            row.put("matchType", req.intParam("matchType", 0));
            row.put("createTime", today());
            req.store.insert("follows", row);
        }
        return true;
    }

    /**
     * The users the caller follows (follows of type 1), of one kind (attentionType): 2 anchors
     * (isAnchor), 3 experts (isExpert), 4 authors (isAuthor), 1 the others.
     */
    static Object follows(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        int kind = req.intParam("attentionType", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : req.store.find("follows", row -> Store.same(row.get("userId"), me.get("id")) && row.getIntValue("type") == 1)) {
            JSONObject user = req.store.get("users", f.get("targetId"));
            if (user != null && kindOf(user) == kind) rows.add(person(req, user, f));
        }
        return pageOf(req, rows);
    }

    private static int kindOf(JSONObject user) {
        if (user.getIntValue("isAnchor") == 1) return 2;
        if (user.getIntValue("isExpert") == 1) return 3;
        if (user.getIntValue("isAuthor") == 1) return 4;
        return 1;
    }

    /** The users who follow the caller (as a user, type 1). */
    static Object fans(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : req.store.find("follows", row -> row.getIntValue("type") == 1 && Store.same(row.get("targetId"), me.get("id")))) {
            JSONObject user = req.store.get("users", f.get("userId"));
            if (user != null) rows.add(person(req, user, f));
        }
        return pageOf(req, rows);
    }

    /**
     * The matches the caller subscribed to (follows of type 2, targetId the match; matchType 2 a
     * row of "bbMatches", else of "fbMatches"), grouped by day (AnchorReserveMatchResponse).
     */
    static Object subscribedMatches(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        Map<String, List<JSONObject>> days = new java.util.TreeMap<>();
        for (JSONObject f : req.store.find("follows", row -> Store.same(row.get("userId"), me.get("id")) && row.getIntValue("type") == 2)) {
            boolean basketball = f.getIntValue("matchType") == 2;
            JSONObject m = req.store.get(basketball ? "bbMatches" : "fbMatches", f.get("targetId"));
            if (m == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", m.get("id"));
            o.put("matchId", m.get("id"));
            o.put("matchType", basketball ? 2 : 1);
            o.put("leagueName", basketball ? m.get("leagueName") : m.get("l"));
            o.put("matchTime", basketball ? m.get("matchTime") : m.get("mt"));
            o.put("homeName", basketball ? m.get("homeName") : m.get("h"));
            o.put("awayName", basketball ? m.get("awayName") : m.get("a"));
            o.put("isReserve", 1);
            String time = String.valueOf(o.get("matchTime"));
            days.computeIfAbsent(time.length() >= 10 ? time.substring(0, 10) : time, d -> new ArrayList<>()).add(o);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> day : days.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("date", day.getKey());
            o.put("list", day.getValue());
            list.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** A user's posts (the community area's "posts"), newest first (PostListRes.DataBean). */
    static Object postsOf(Req req, Object userId) {
        List<JSONObject> rows = req.store.find("posts", row -> Store.same(row.get("userId"), userId));
        rows.sort(java.util.Comparator.comparingLong((JSONObject row) -> row.getLongValue("pushTime"))
                .thenComparingLong(row -> row.getLongValue("id")).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 20);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) list.add(CommunityRoutes.post(req, row));
        JSONObject data = new JSONObject(true);
        data.put("postList", list);
        data.put("total", rows.size());
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    /** A user's comments on posts, newest first, each with its post's title and circle (CommunityReplyRes.DataBean). */
    static Object commentsOf(Req req, Object userId) {
        List<JSONObject> rows = req.store.find("postComments", row -> Store.same(row.get("userId"), userId));
        rows.sort(java.util.Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        int page = req.intParam("page", 1);
        int size = req.intParam("pageSize", 20);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Store.page(rows, page, size)) {
            JSONObject o = CommunityRoutes.comment(req, "postComments", row, "postComment");
            JSONObject post = req.store.get("posts", row.get("postId"));
            if (post != null) {
                o.put("postTitle", post.get("title"));
                o.put("circleId", post.get("circleId"));
                o.put("circleName", post.get("circleName"));
            }
            list.add(o);
        }
        JSONObject data = new JSONObject(true);
        data.put("comments", list);
        data.put("totalNum", rows.size());
        data.put("next", page * size < rows.size() ? page + 1 : 0);
        return data;
    }

    /** Deletes one of the caller's comments (the path's id) with the replies under it. */
    static Object deleteComment(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject row = req.store.get("postComments", req.path("id"));
        if (row == null) return Reply.fail(Reply.FAIL, "评论不存在");
        if (!Store.same(row.get("userId"), me.get("id"))) return Reply.fail(Reply.FAIL, "只能删除自己的评论");
        for (JSONObject reply : CommunityRoutes.repliesOf(req, "postComments", row.get("id"))) {
            req.store.remove("postComments", reply.get("id"));
        }
        req.store.remove("postComments", row.get("id"));
        return true;
    }

    /**
     * The caller's wealth level (WealthLevelBean): its "wealth" against the thresholds of
     * "wealthLevels" {level, wealth, logo}; nextLevel "0" at the top.
     */
    static Object wealthLevel(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        int wealth = me.getIntValue("wealth");
        List<JSONObject> levels = req.store.list("wealthLevels").toJavaList(JSONObject.class);
        levels.sort(java.util.Comparator.comparingInt(l -> l.getIntValue("wealth")));
        JSONObject current = null;
        JSONObject next = null;
        for (JSONObject level : levels) {
            if (level.getIntValue("wealth") <= wealth) {
                current = level;
            } else if (next == null) {
                next = level;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("wealth", wealth);
        data.put("level", current == null ? 0 : current.getIntValue("level"));
        data.put("levelLogo", current == null ? null : current.getString("logo"));
        data.put("nextLevel", next == null ? "0" : next.getString("level"));
        data.put("nextWealth", next == null ? wealth : next.getIntValue("wealth"));
        data.put("nextLevelLogo", next == null ? null : next.getString("logo"));
        return data;
    }

    // ---- anchor tools ----

    /** The managers of the caller's room (RoomAttendantResponse). */
    static Object managers(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        data.put("list", req.store.find("roomManagers", "roomId", me.get("roomId")));
        return data;
    }

    /** Users whose nickname contains the word (ManagerNicknameResponse). */
    static Object searchUsers(Req req) {
        String word = req.param("nickName");
        List<JSONObject> rows = new ArrayList<>();
        if (!isEmpty(word)) {
            for (JSONObject user : req.store.find("users", row -> String.valueOf(row.get("nickName")).contains(word))) {
                rows.add(shown(user));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        return data;
    }

    /** Adds the user with this nickname to the caller's room managers or banned users; answers the new row's id. */
    static Object addToRoom(Req req, String collection) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject user = req.store.first("users", "nickName", req.param("nickName"));
        if (user == null) return Reply.fail(Reply.FAIL, "用户不存在");
        Object roomId = me.get("roomId");
        for (JSONObject row : req.store.find(collection, "roomId", roomId)) {
            if (Store.same(row.get("userId"), user.get("id"))) return Reply.fail(Reply.FAIL, "该用户已在列表中");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("roomId", roomId);
        row.put("userId", user.get("id"));
        row.put("nickName", user.getString("nickName"));
        row.put("headImg", user.getString("portrait"));
        row.put("createTime", today());
        return String.valueOf(req.store.insert(collection, row).get("id"));
    }

    /** Removes a row (by its id) of the caller's room managers. */
    static Object removeFromRoom(Req req, String collection) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject row = req.store.get(collection, req.param("id"));
        if (row == null || !Store.same(row.get("roomId"), me.get("roomId"))) return false;
        req.store.list(collection).remove(row);
        return true;
    }

    /**
     * The banned users of a room whose nickname contains the word, one page (BannedUserResponse):
     * each row's id is the banned user's, as the app lifts a ban by it.
     */
    static Object bannedUsers(Req req) {
        String word = req.param("nickName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ban : req.store.find("roomBans", row -> Store.same(row.get("roomId"), req.param("roomId"))
                && (isEmpty(word) || String.valueOf(row.get("nickName")).contains(word)))) {
            JSONObject out = new JSONObject(true);
            out.putAll(ban);
            out.put("id", ban.get("userId"));
            rows.add(out);
        }
        return pageOf(req, rows);
    }

    /** Lifts the ban of a user (id: the user's) in the caller's room. */
    static Object liftBan(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        for (JSONObject ban : req.store.find("roomBans", "roomId", me.get("roomId"))) {
            if (Store.same(ban.get("userId"), req.param("id"))) {
                req.store.list("roomBans").remove(ban);
                return true;
            }
        }
        return false;
    }

    /** The caller's shows that started between startDate and endDate (yyyy-MM-dd, both included). */
    static Object liveHistory(Req req) {
        String start = req.param("startDate");
        String end = req.param("endDate");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : mine(req, "liveHistory", -1)) {
            String day = String.valueOf(row.get("startTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) rows.add(row);
        }
        return pageOf(req, rows);
    }

    // ---- tasks ----

    /** The task categories: rows of "taskCategories" {navId, navName, icon}. */
    static Object taskCategories(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("list", req.store.list("taskCategories"));
        return data;
    }

    /**
     * The tasks of a category (all of them without one), in sections (TaskList {sectionName,
     * taskList}); each task's state is 1 when the caller has done it maxNum times (rows of
     * "taskDone" {userId, taskId}).
     */
    static Object taskList(Req req) {
        JSONObject me = req.user();
        String category = req.param("categoryId");
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject section : req.store.list("taskSections").toJavaList(JSONObject.class)) {
            if (category != null && !Store.same(section.get("categoryId"), category)) continue;
            JSONObject out = new JSONObject(true);
            out.put("sectionName", section.getString("sectionName"));
            List<JSONObject> tasks = new ArrayList<>();
            for (JSONObject task : section.getJSONArray("taskList").toJavaList(JSONObject.class)) {
                JSONObject t = new JSONObject(true);
                t.putAll(task);
                int done = me == null ? 0 : req.store.find("taskDone", row -> Store.same(row.get("userId"), me.get("id"))
                        && Store.same(row.get("taskId"), task.get("id"))).size();
                t.put("finishNum", Math.min(done, task.getIntValue("maxNum")));
                t.put("state", done >= task.getIntValue("maxNum") ? 1 : 0);
                tasks.add(t);
            }
            out.put("taskList", tasks);
            sections.add(out);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", sections);
        return data;
    }

    /**
     * A task the app reports done (mark, e.g. watchVideo with the seconds watched, which count once
     * they reach the task config's videoWatchTime): a row of "taskDone" for each task of that mark.
     */
    static void taskReported(Req req) {
        JSONObject me = req.user();
        if (me == null || req.intParam("time", 0) < req.store.object("taskConfig").getIntValue("videoWatchTime")) return;
        for (JSONObject section : req.store.list("taskSections").toJavaList(JSONObject.class)) {
            for (JSONObject task : section.getJSONArray("taskList").toJavaList(JSONObject.class)) {
                if (!Store.same(task.get("mark"), req.param("mark"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.get("id"));
                row.put("taskId", task.get("id"));
                req.store.insert("taskDone", row);
            }
        }
    }

    /** The seven days of the sign-in run ("signRewards"), the caller's run and whether today is signed. */
    static Object signList(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        data.put("signList", req.store.list("signRewards"));
        data.put("signNum", me.getIntValue("signNum"));
        data.put("isSign", today().equals(me.getString("lastSignDay")) ? 1 : 0);
        data.put("gold", me.getIntValue("gold"));
        return data;
    }

    static Object isSigned(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        return today().equals(me.getString("lastSignDay")) ? 1 : 0;
    }

    /**
     * Signs today in: the run grows by one (back to 1 after day 7) and pays that day's reward into
     * the caller's gold and coin records. A second sign-in the same day fails (signState 0).
     */
    static Object signIn(Req req) {
        JSONObject me = req.user();
        if (me == null) return Reply.fail(Reply.NOT_LOGGED_IN, "未登录,请重新登录后操作");
        JSONObject data = new JSONObject(true);
        if (today().equals(me.getString("lastSignDay"))) {
            data.put("signState", 0);
            data.put("signNum", me.getIntValue("signNum"));
            data.put("gold", 0);
            return data;
        }
        List<JSONObject> days = req.store.list("signRewards").toJavaList(JSONObject.class);
        int run = me.getIntValue("signNum") % Math.max(days.size(), 1) + 1;
        int reward = days.size() >= run ? days.get(run - 1).getIntValue("reward") : 0;
        me.put("signNum", run);
        me.put("lastSignDay", today());
        me.put("gold", me.getIntValue("gold") + reward);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", me.get("id"));
        record.put("taskName", "签到");
        record.put("taskDesc", "连续签到第" + run + "天");
        record.put("groupName", "日常任务");
        record.put("reward", reward);
        record.put("createTime", today());
        req.store.insert("coinRecords", record);
        data.put("signState", 1);
        data.put("signNum", run);
        data.put("gold", reward);
        return data;
    }

    // ---- helpers ----

    /** The caller's rows of a collection (toUserId or userId is the caller's id), of a category (-1: all), newest first. */
    private static List<JSONObject> mine(Req req, String collection, int category) {
        JSONObject me = req.user();
        List<JSONObject> rows = new ArrayList<>();
        if (me == null) return rows;
        for (JSONObject row : req.store.find(collection, row -> Store.same(row.containsKey("toUserId") ? row.get("toUserId") : row.get("userId"), me.get("id")))) {
            if (category < 0 || row.getIntValue("category") == category) rows.add(row);
        }
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static int unread(Req req, int category) {
        int n = 0;
        for (JSONObject row : mine(req, "notices", category)) {
            if (row.getIntValue("read") == 0) n++;
        }
        return n;
    }

    /** A page of rows as PageResponse: {list, total, next (0 on the last page)}. */
    private static JSONObject pageOf(Req req, List<JSONObject> rows) {
        int page = req.intParam("page", 1);
        int pageSize = req.intParam("pageSize", 20);
        JSONObject data = new JSONObject(true);
        data.put("list", Store.page(rows, page, pageSize));
        data.put("total", rows.size());
        data.put("next", page * pageSize < rows.size() ? page + 1 : 0);
        return data;
    }

    private static JSONObject followOf(Req req, Object userId, Object targetId, int type) {
        for (JSONObject row : req.store.find("follows", "userId", userId)) {
            if (Store.same(row.get("targetId"), targetId) && row.getIntValue("type") == type) return row;
        }
        return null;
    }

    /** A user as a row of a follow or fan list: id/userId, nickName, headImg, createTime of the follow. */
    private static JSONObject person(Req req, JSONObject user, JSONObject follow) {
        JSONObject row = shown(user);
        row.remove("mobile");
        row.put("userId", user.get("id"));
        row.put("headImg", user.getString("portrait"));
        row.put("createTime", follow.get("createTime"));
        row.put("fansCount", req.store.find("follows", f -> f.getIntValue("type") == 1 && Store.same(f.get("targetId"), user.get("id"))).size());
        return row;
    }

    /** A user's fansCount and attentCount, counted from the follows of users (type 1), put into data. */
    private static JSONObject followCounts(Req req, JSONObject user, JSONObject data) {
        data.put("fansCount", req.store.find("follows", row -> row.getIntValue("type") == 1 && Store.same(row.get("targetId"), user.get("id"))).size());
        data.put("attentCount", req.store.find("follows", row -> row.getIntValue("type") == 1 && Store.same(row.get("userId"), user.get("id"))).size());
        return data;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** The logged-in user as the app reads it: the row without its password. */
    static JSONObject shown(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        for (String hidden : HIDDEN) copy.remove(hidden);
        return copy;
    }

    private static JSONObject newUser(Req req, String mobile, String password, String nickName) {
        long id = req.store.nextId("users");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("mobile", mobile);
        row.put("password", password);
        row.put("hasPassword", password == null ? 0 : 1);
        row.put("nickName", isEmpty(nickName) ? "用户" + mobile.substring(mobile.length() - 4) : nickName);
        row.put("number", String.valueOf(100000 + id));
        row.put("portraitAudit", 1);
        row.put("updateCount", 0);
        row.put("isAnchor", 0);
        row.put("inviteCode", randomText(6).toUpperCase());
        row.put("attentCount", 0);
        row.put("fansCount", 0);
        row.put("ticket", 0);
        row.put("balance", 0);
        return req.store.insert("users", row);
    }

    private static String newSession(Req req, JSONObject user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("token", randomText(32));
        row.put("userId", user.get("id"));
        return req.store.insert("sessions", row).getString("token");
    }

    /** The code row sent to mobile with this code (of this type, or any type for -1), or null. */
    private static JSONObject codeOf(Req req, String mobile, String code, int type) {
        if (isEmpty(mobile) || isEmpty(code)) return null;
        for (JSONObject row : req.store.find("smsCodes", "mobile", mobile)) {
            if (code.equals(row.getString("code")) && (type < 0 || row.getIntValue("type") == type)) return row;
        }
        return null;
    }

    private static Object setPassword(Req req, JSONObject user) {
        String password = decrypt(req, req.param("newPassword"));
        if (password == null || password.isEmpty()) return Reply.fail(Reply.FAIL, "密码格式错误");
        if (!password.equals(decrypt(req, req.param("confirmPassword")))) return Reply.fail(Reply.FAIL, "两次输入的密码不一致");
        user.put("password", password);
        user.put("hasPassword", 1);
        return "success";
    }

    private static void setPortrait(JSONObject user, String url) {
        user.put("portraitNew", url);
        user.put("portraitAudit", 0);
    }

    /** Decrypts a value sent with the iv of a user-key (AesUtil: AES/CBC/PKCS5, Base64). */
    private static String decrypt(Req req, String base64) {
        String iv = req.param("iv");
        if (base64 == null || iv == null) return null;
        JSONObject key = req.store.first("userKeys", "iv", iv);
        if (key == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getString("key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String randomText(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
