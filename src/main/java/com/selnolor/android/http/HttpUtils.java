/*
 * Sends JSON POST requests, GET requests built from a query map or from path segments, and
 * multipart uploads through OkHttp, always asynchronously. Every public request method first
 * passes its URL through dommainConfig, which swaps a known base host for a replacement stored
 * earlier by setIpHeader, setLiveHeader or setMessageHeader. Those three static fields are the
 * only state the methods share. Each request then starts from addHeaders, which adds the stored
 * login token, and is enqueued with an HttpCall. HttpCall hands the raw body to the caller's
 * CallBack and opens the login screen when ResEnum.isLogin rejects the body's code.
 */
package com.selnolor.android.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.PlatFormConst;
import com.selnolor.android.commom.constant.ResEnum;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.AppUtil;
import com.dralario.chat.constant.Constants;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    /**
     * These three fields hold replacement hosts set by the setters below; while one is empty,
     * dommainConfig leaves URLs for that host unchanged.
     */
    private static String sportDomain = "";
    private static String liveHeader = "";//直播header
    private static String msgApiDomain = "";//消息域名

    /**
     * 请求头
     */
    public static Request.Builder addHeaders() {
        Request.Builder headers = new Request.Builder();
        // Only a logged-in user gets the accessToken header; with no stored login the builder
        // starts with no headers, and each request method adds its URL and body on top of it.
        AutoLogin login = LoginService.getLogin();
        if (login != null) {


            headers.addHeader("accessToken", login.getToken());

        }

        return headers;
    }

    /**
     * post请求
     */
    public static void post(String url, String json, CallBack callBack) {
        // The host rewrite runs outside the try, so an exception from dommainConfig reaches the
        // caller instead of the callback.
        String finalUrl = dommainConfig(url);
        try {
            ViseLog.d("post_req：" + HttpConst.AddressEnum.getValueByKey(finalUrl) + " | " + json);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, json);
            OkHttpClient okHttpClient = new OkHttpClient();
            // Content-Type is also set as an explicit header, in addition to the media type
            // carried by the body.
            Request request = addHeaders()
                    .url(finalUrl)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .build();
            Call call = okHttpClient.newCall(request);
            // The callback runs later on an OkHttp worker thread, not on the calling thread.
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building the request, such as a URL OkHttp rejects, call back with
            // null at once on the caller's thread.
            callBack.execute(null);

        }
    }

    public static void post(String url, Map<String, Object> headers, String json, CallBack callBack) {
        String finalUrl = dommainConfig(url);
        try {
            ViseLog.d("post_req：" + HttpConst.AddressEnum.getValueByKey(finalUrl) + " | " + json);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, json);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = addHeaders();

            // Extra headers are appended after the token, so a duplicate name is sent twice rather
            // than replaced. A null value fails requireNonNull and a non-String value fails the
            // cast; either lands in the catch and reports null.
            if (headers != null && headers.size() != 0) {
                for (String header : headers.keySet()) {

                    builder.addHeader(header, (String) Objects.requireNonNull(headers.get(header)));
                }
            }
            Request request = builder
                    .url(finalUrl)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);

        }
    }

    private static String map2Url(Map<String, Object> params) {
        // Values are percent-encoded, keys are appended as given. platform=3 and channelId are always
        // added, so the result is never just "?". For example, {a=1} gives
        // "?a=1&platform=3&channelId=X".
        StringBuilder result = new StringBuilder("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.append(entry.getKey());
            result.append("=");
            result.append(Uri.encode(String.valueOf(entry.getValue())));
            result.append("&");
        }
        result.append("platform").append("=").append(PlatFormConst.TYPE_ANDROID).append("&");
        result.append("channelId").append("=").append(AppUtil.getChannelId()).append("&");
        String str = result.toString();
        str = str.substring(0, str.length() - 1);
        return str;
    }

    /**
     * get请求
     */
    public static void get(String url, Map<String, Object> params, CallBack callBack) {
        String finalUrl = dommainConfig(url);
        try {
            // A null params map throws here inside the try, so the caller gets null through the
            // callback.
            ViseLog.d("get_req：" + HttpConst.AddressEnum.getValueByKey(finalUrl) + " | " + params.toString());
            // map2Url begins with "?", so the query is appended directly after the rewritten URL.
            String finalUrl2 = finalUrl + map2Url(params);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = addHeaders()
                    .url(finalUrl2)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            ViseLog.d("get: url==" + finalUrl2);

            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);

        }
    }

    /**
     * get请求
     */
    public static void get(String url, List<String> params, CallBack callBack) {
        String finalUrl = dommainConfig(url);
        try {
            ViseLog.d("get_req：" + HttpConst.AddressEnum.getValueByKey(finalUrl) + " | " + params.toString());
            // Each list entry becomes one unencoded path segment. With base B and ["7", "2"], the
            // builder holds B/7/2/ and the trailing slash is cut to give B/7/2; an empty list
            // gives just B.
            StringBuilder param = new StringBuilder(finalUrl + "/");
            for (int i = 0; i < params.size(); i++) {
                param.append(params.get(i));
                param.append("/");
            }
            String str = param.toString();
            String finalUrl2 = str.substring(0, str.length() - 1);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = addHeaders()
                    .url(finalUrl2)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            ViseLog.d("get: url==" + finalUrl2);

            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);

        }
    }

    /**
     * 文件上传
     */
    public static void uploadFile(String filename, String url, String filePath, CallBack callBack) {
        String finalUrl = dommainConfig(url);
        try {
            File file = new File(filePath);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();
            // The file part is always labelled image/jpg whatever the file holds; the form also
            // carries filename under the field filedir, while the file part uses the file's own
            // name.
            RequestBody fileRQ = RequestBody.create(MediaType.parse("image/jpg"), file);
            RequestBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("filedir", filename)
                    .addFormDataPart("file", file.getName(), fileRQ)

                    .build();
            // No Content-Type header is added here; the multipart body supplies its own.
            Request request = addHeaders()
                    .url(finalUrl)
                    .post(formBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }


    /**
     * The setters only store the host; since dommainConfig reads the fields on every request, a
     * change affects only requests made afterwards.
     */
    public static void setIpHeader(String host) {
        Log.w("requestDomainConfig","setIpHeader:"+host);
        sportDomain = host;
    }

    public static void setMessageHeader(String host) {
        Log.w("requestDomainConfig","setMessageHeader:"+host);

        msgApiDomain = host;
    }

    public static void setLiveHeader(String host) {
        Log.w("requestDomainConfig","setLiveHeader:"+host);

        liveHeader = host;
    }

    /**
     * 域名更换
     */
    private static String dommainConfig(String url) {
        Log.w("requestDomainConfig","dommainConfig:"+url+"\n"+sportDomain+"\n"+liveHeader+"\n"+msgApiDomain);
        // Each check tests and replaces on the original url, not on finalUrl, so when more than
        // one host matches, the last matching rule decides the result. String.replace swaps every
        // occurrence of the host: with sportDomain D, the sport host followed by /a becomes D/a.
        String finalUrl=url;
        if (url.contains("https://api.sport.example")&&!TextUtils.isEmpty(sportDomain)){
            finalUrl = url.replace("https://api.sport.example",sportDomain);

        }
        Log.w("requestDomainConfig","url.contains(productLiveUrl)?"+url.contains("https://api.live.example")+";;"+!TextUtils.isEmpty(liveHeader));
        if (url.contains("https://api.live.example")&&!TextUtils.isEmpty(liveHeader)){
            finalUrl = url.replace("https://api.live.example",liveHeader);

        }
        // The message host comes from Constants.getBaseUrl on each call rather than from a fixed
        // string.
        if (url.contains(Constants.getBaseUrl())&&!TextUtils.isEmpty(msgApiDomain)){
            finalUrl = url.replace(Constants.getBaseUrl(),msgApiDomain);

        }

        Log.w("requestDomainConfig","finalUrl:"+finalUrl);


        return finalUrl;
    }


    /**
     * Adapts OkHttp's Callback to the single-string CallBack: the body text on a response, the
     * exception message on a transport failure, and null when the body cannot be read or parsed.
     */
    private static class HttpCall implements Callback {

        private final CallBack callBack;

        public HttpCall(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A transport failure hands the exception's message to the same method that receives
            // response bodies.
            callBack.execute(e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) {
            boolean delivered = false;
            try {
                // string() reads and consumes the whole body, which can be read only once, so the
                // text is kept in result for both parsing and delivery.
                String result = response.body().string();
                JSONObject jsonObject = JSON.parseObject(result);
                int code = jsonObject.getIntValue("code");
                // delivered is set just before the callback, so an exception thrown by the
                // callback or by the login redirect is not followed by a second call with null.
                delivered = true;
                callBack.execute(result);
                // The body reaches the caller first, and only then is the current activity sent to
                // login when ResEnum.isLogin rejects the code; the HTTP status is not checked,
                // only the JSON code field.
                if (!ResEnum.isLogin(code)){
                    LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Null is passed only when the body could not be read or parsed.
                if (callBack != null && !delivered)
                    callBack.execute(null);
            }

        }
    }

    /**
     * Receives a raw response body, a failure message or null; callers parse the text themselves.
     */
    public interface CallBack {
        void execute(String result);
    }


}
