/*
 * Serves as the base for the data sources. It creates a Retrofit ApiService against the base URL
 * stored in MMKV and supplies helpers that subclasses combine for each request. The header helpers
 * add the access token, terminal and version. getParams and getPostBody both add channelId and
 * platform, one to a query map and the other to a JSON body. getAppId reads a value from the
 * application's manifest meta-data.
 */
package com.selnolor.android.message.datasource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataSource {

    private static final String PARAMS_TOKEN = "accessToken";
    private static final String PARAMS_TERMINAL = "terminal";
    private static final String PARAMS_VERSION = "version";
    protected static final String PARAMS_PLATFORM = "platform";

    protected ApiService apiService;


    /**
     * The base URL is read when the instance is constructed. This is the only place the field is
     * assigned, so a URL stored later reaches only new instances.
     */
    public DataSource() {
        apiService = RetrofitUtils.getInstance(MMKVUtils.getBaseUrl()).create(ApiService.class);
    }

    /**
     * The token is looked up through LoginService on every call. When there is no login or the
     * token is empty, the header is left out and a warning is logged, but the map is still
     * returned.
     */
    protected Map<String, Object> getHeaders() {
        Map<String, Object> headers = new HashMap<>();

        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null && !TextUtils.isEmpty(autoLogin.getToken())) {
            headers.put(PARAMS_TOKEN, autoLogin.getToken());
        } else {
            Log.w("accessToken", "token empty");
        }

        headers.put(PARAMS_TERMINAL, "android");
        headers.put(PARAMS_VERSION, "1.0.1");
        return headers;
    }

    /**
     * Works like the overload above, except that the caller supplies the token instead of
     * LoginService.
     */
    protected Map<String, Object> getHeaders(String token) {
        Map<String, Object> headers = new HashMap<>();

        if (!TextUtils.isEmpty(token)) {
            headers.put(PARAMS_TOKEN, token);
        } else {
            Log.w("accessToken", "token empty");
        }

        headers.put(PARAMS_TERMINAL, "android");
        headers.put(PARAMS_VERSION, "1.0.1");
        return headers;
    }

    /**
     * get方法的参数
     */
    protected Map<String, Object> getParams() {
        // A new map is created on every call, so callers can add their own keys without affecting
        // other requests.
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", "3");
        return map;
    }

    protected Map<String, Object> getPostQuery() {
        return new HashMap<>();
    }

    public static String getAppId() {
        return getMetaData("UMENG_CHANNEL");
    }

    /**
     * The result starts as "0" and stays "0" if the package lookup fails. Bundle.getInt returns 0
     * when the key is missing or holds a string, and in that case the string value is parsed
     * instead. For example, an integer 5 yields "5".
     */
    private static String getMetaData(String name) {
        String str = "0";
        try {
            Context context = MyApp.getContext();
            PackageManager localPackageManager = context.getPackageManager();
            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(context.getPackageName(), 128);
            Bundle localBundle = localApplicationInfo.metaData;
            int metaInt = localBundle.getInt(name);
            if (metaInt == 0) {
                str = Utils.parseSafeStringToInt(localBundle.getString(name)) + "";
            } else {
                str = metaInt + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 构建request body内容的方法
     *
     * @param request 以JSONObject的方式传参
     */
    protected RequestBody getPostBody(JSONObject request) {
        // This mutates the caller's object and overwrites any existing channelId or platform. For
        // example, a platform stored as the int 3 becomes the string "3".
        try {
            request.put("channelId", AppUtil.getChannelId());
            request.put("platform", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = request.toString();
        return RequestBody.create(MediaType.parse("application/json"), params);
    }

    /**
     * The two fields are appended as a separate trailing object, so the array grows by one element
     * instead of being wrapped.
     */
    protected RequestBody getPostBody(JSONArray request) {
        try {
            JSONObject object = new JSONObject();
            object.put("channelId", AppUtil.getChannelId());
            object.put("platform", "3");
            request.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = request.toString();
        return RequestBody.create(MediaType.parse("application/json"), params);
    }
}
