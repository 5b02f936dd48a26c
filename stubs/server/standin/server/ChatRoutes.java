// Part of the stand-in for the app's backends, written for this app: the addresses of the chat module (com.dralario.chat).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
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
