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

    /** true when no user has this nickname yet. */
    static Object checkNickName(Req req) {
        String nickName = req.param("nickName");
        if (isEmpty(nickName)) return Reply.fail(Reply.FAIL, "请输入昵称");
        return req.store.first("users", "nickName", nickName) == null;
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
        return shown(user);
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
     * Keeps each uploaded file in "files" and answers an address for it: {url} of the first file,
     * {urls} of all (postImages sends each file twice, as "file" and "files": the "file" part counts).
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
        data.put("url", urls.get(0));
        data.put("urls", urls);
        return data;
    }

    // ---- helpers ----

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
