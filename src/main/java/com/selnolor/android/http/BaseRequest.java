/*
 * Builds and sends the app's HTTP calls through OkHttpUtils: GET queries, JSON bodies, form posts
 * and multipart uploads. Each public method first passes the URL through dommainConfig, which
 * swaps a fixed host prefix for a domain stored by one of the three static setters, so those
 * setters must run before any request that should go to the swapped host. When LoginService
 * returns a login, its token goes in the accessToken header. Each call is executed with a
 * BaseStringCall or FileUploadCall that turns the reply into the caller's callback, and the
 * RequestCall is returned so the caller can cancel it.
 */
package com.selnolor.android.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.commom.constant.PlatFormConst;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;
import com.dralario.chat.constant.Constants;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;

public class BaseRequest {

    private static final String TAG = "接口,BaseRequest：";

    /**
     * Replacement for the sport API host prefix; an empty value means dommainConfig leaves such
     * URLs alone. The three domain fields are static, so a value set once applies to every later
     * request from any caller.
     */
    private static String sportDomain = "";
    /**
     * Replacement for the live host prefix, written by setLiveHeader.
     */
    private static String liveHeader = "";
    /**
     * Replacement for the Constants.getBaseUrl() prefix, written by setMessageHeader.
     */
    private static String msgApiDomain = "";

    /**
     * 设置请求体信息
     *
     * @param url     访问路径
     * @param params  请求参数
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall get(String url, Map<String, Object> params,
                                      ResultParse<T> parse, RequestCallback<T> backCall) {
        url = dommainConfig(url);
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (params != null && params.size() > 0) {
            builder.params(params);
        }

        // The token header is added only when a login exists; without one the request is sent with
        // no accessToken header.
        AutoLogin auto = LoginService.getLogin();
        if (auto != null) {
            Log.w(TAG, "get:"+url);
            builder.addHeader("accessToken",auto.getToken());
        }
        // channelId and platform are added after the caller's params, so every GET query carries
        // them.
        RequestCall request = builder.addParams("channelId", AppUtil.getChannelId())
                                .addParams("platform", PlatFormConst.TYPE_ANDROID)
                                .build();
        // The reply reaches the caller through BaseStringCall, so the log below only reports the
        // final URL with its query string.
        request.execute(new BaseStringCall<T>(parse, backCall));
        Log.w(TAG, "get: url=="+request.getRequest().url());
        return request;
    }

    /**
     * 设置请求体信息
     *
     * @param url     访问路径
     * @param content 请求参数
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall postContent(String url, String content,
                                              ResultParse<T> parse, RequestCallback<T> backCall) {
        url = dommainConfig(url);
        ViseLog.d( TAG +"post:" + url + ":" + content);
        PostStringBuilder newBuilder = OkHttpUtils.postString()
                .url(url).addHeader("Content-Type", "application/json");

        newBuilder.mediaType(MediaType.parse("application/json;charset=utf-8")).content(content);

        AutoLogin auto = LoginService.getLogin();
        if (auto != null) newBuilder.addHeader("accessToken",auto.getToken());

        // Only a non-empty string replaces the body set above; with an empty one the earlier
        // content call stays in effect.
        if (!TextUtils.isEmpty(content))
            newBuilder.content(content);

        RequestCall request = newBuilder.build();
        request.execute(new BaseStringCall<T>(parse, backCall));
        return request;
    }


    /**
     * 设置请求体信息
     *
     * @param url     访问路径
     * @param content 请求参数
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall postContent(String url, Map<String, Object> headers, String content,
                                              ResultParse<T> parse, RequestCallback<T> backCall) {
        url = dommainConfig(url);
        ViseLog.d( TAG +"post:" + url + ":" + content);
        PostStringBuilder newBuilder = OkHttpUtils.postString()
                .url(url).addHeader("Content-Type", "application/json");

        newBuilder.mediaType(MediaType.parse("application/json;charset=utf-8")).content(content);

        AutoLogin auto = LoginService.getLogin();
        if (auto != null) {
            newBuilder.addHeader("accessToken", auto.getToken());
        }

        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                // Every header value must be a non-null String: a null value throws
                // NullPointerException and any other type throws ClassCastException, both before
                // the request is sent.
                newBuilder.addHeader(key, (String) Objects.requireNonNull(headers.get(key)));
            }
        }

        if (!TextUtils.isEmpty(content))
            newBuilder.content(content);

        RequestCall request = newBuilder.build();
        request.execute(new BaseStringCall<T>(parse, backCall));
        return request;
    }

    /**
     * 设置请求体信息
     *
     * @param url     访问路径
     * @param map 请求参数
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall postContent(String url, Map<String,Object> map,
                                              ResultParse<T> parse, RequestCallback<T> backCall) {
        url = dommainConfig(url);

        String content;
        // A null map sends an empty body, with no channelId, platform or version fields.
        if (map == null) {
            content = "";
        } else {
            // The caller's map is changed in place: channelId, platform and version are written
            // into it, replacing any entries under those keys, before it is serialised to JSON.
            map.put("channelId", AppUtil.getChannelId());
            map.put("platform", PlatFormConst.TYPE_ANDROID);
            map.put("version","1.0.1");
            content = JSONObject.toJSONString(map);
        }
        // Delegates to the String overload, which adds the token header and sends the JSON body.
        return postContent(url, content, parse, backCall);
    }


    /**
     * 设置请求体信息
     *
     * @param url     访问路径
     * @param params  请求参数
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall postForm(String url, Map<String, Object> params,
                                           ResultParse<T> parse, RequestCallback<T> backCall) {
        url = dommainConfig(url);

        // Unlike get and the map form of postContent, no channelId or platform is added; only the
        // caller's params become form fields.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url).addHeader("Content-Type", "application/json");

        AutoLogin auto = LoginService.getLogin();
        if (auto != null) builder.addHeader("accessToken",auto.getToken());

        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }

        RequestCall request = builder.build();
        request.execute(new BaseStringCall<T>(parse, backCall));
        return request;
    }

    /**
     * 上传文件
     *
     * @param url     访问路径
     * @param file    上传的文件
     * @param parse   数据解析规则
     * @param backCall 回调函数
     * @param <T>     返回参数值
     */
    public static <T> RequestCall postFile(String url, File file, ResultParse<T> parse,
                                           UploadCallback<T> backCall) {
        url = dommainConfig(url);

        ViseLog.d(TAG+"接口地址："+url+"; file:"+file.getPath());
        // The file goes in the form field image, with its absolute path as the file name.
        PostFormBuilder builder = OkHttpUtils.post().addFile("image", file.getAbsolutePath(), file)
                .url(url);
        AutoLogin auto = LoginService.getLogin();
        if (auto != null) builder.addHeader("accessToken",auto.getToken());

        RequestCall request = builder.build();
        // Uploads get 60-second read and write timeouts (60 * 1000 ms), set on the built call
        // before it executes.
        request.readTimeOut(60 * 1000);
        request.writeTimeOut(60 * 1000);

        // FileUploadCall also forwards upload progress to the UploadCallback.
        request.execute(new FileUploadCall<T>(parse,backCall));
        return request;
    }


    public static <T> RequestCall postImages(String url, List<String> path, String dir,
                                             ResultParse<T> parse, UploadCallback<T> backCall) {
        url = dommainConfig(url);

        PostFormBuilder builder = OkHttpUtils.post().url(url);
        AutoLogin auto = LoginService.getLogin();
        if (auto != null) builder.addHeader("accessToken",auto.getToken());

        // Empty paths are skipped and missing files are only logged, so the request still goes
        // out, possibly with no files at all.
        for (String filePath :path) {
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            File file = new File(filePath);
            if (file.exists()) {
                ViseLog.d( TAG+"图片上传" + filePath + "文件存在");
                // Each existing file is attached twice, under files and under file, so both field
                // names carry the same list.
                builder.addFile("files", file.getName(), file);
                builder.addFile("file", file.getName(), file);
            } else {
                ViseLog.d( TAG+"图片上传" + filePath + "文件不存在");
            }
        }

        // filedir is sent only when StringUtils.isNotNull accepts dir.
        if (StringUtils.isNotNull(dir)) builder.addParams("filedir", dir);

        RequestCall request = builder.build();
        request.readTimeOut(60 * 1000);
        request.writeTimeOut(60 * 1000);

        request.execute(new FileUploadCall<T>(parse,backCall));
        return request;
    }


    public static <T> RequestCall postImage(String url, String filePath,
                                             FastJsonResultParse<T> parse, UploadCallback<T> backCall) {
        url = dommainConfig(url);

        // The empty dir still reaches the longer overload, which sends a filedir field with an
        // empty value.
        return postImage(url, "", filePath, parse, backCall);
    }

    public static <T> RequestCall postImage(String url, String dir, String filePath,
                                             FastJsonResultParse<T> parse, UploadCallback<T> backCall) {
        url = dommainConfig(url);

        PostFormBuilder builder = OkHttpUtils.post().url(url);
        AutoLogin auto = LoginService.getLogin();
        if (auto != null) builder.addHeader("accessToken",auto.getToken());

        File file = new File(filePath);
        // The existence check only logs; the file is attached below either way.
        if (file.exists()) {
            ViseLog.d( TAG+"图片上传", "文件存在");
        } else {
            ViseLog.d( TAG+"图片上传", "文件不存在");
        }

        // filedir is always sent here, unlike postImages, which skips it for a dir that
        // StringUtils.isNotNull rejects.
        builder.addParams("filedir", dir);
        builder.addFile("file", file.getName(), file);

        RequestCall request = builder.build();
        request.readTimeOut(60 * 1000);
        request.writeTimeOut(60 * 1000);

        request.execute(new FileUploadCall<T>(parse, backCall));
        return request;
    }





    /**
     * Stores the sport API domain for dommainConfig; an empty or null value turns that rewrite
     * off, since TextUtils.isEmpty is true for both.
     */
    public static void setIpHeader(String domain) {
        Log.w("requestDomainConfig", "setIpHeader:"+domain);
        sportDomain = domain;
    }

    /**
     * Stores the domain that replaces the Constants.getBaseUrl() prefix; empty or null turns that
     * rewrite off.
     */
    public static void setMessageHeader(String header){
        Log.w("requestDomainConfig", "setMessageHeader:"+header);
        msgApiDomain = header;
    }

    /**
     * Stores the domain that replaces the live host prefix; empty or null turns that rewrite off.
     */
    public static void setLiveHeader(String header){
        Log.w("requestDomainConfig", "setLiveHeader:"+header);
        liveHeader = header;
    }

    private static String dommainConfig(String url) {

        Log.w("requestDomainConfig", "dommainConfig:"+url+"\n"+sportDomain+"\n"+liveHeader+"\n"+msgApiDomain);
        String finalUrl = url;
        //判断是否替换域名 - 接口域名
        if (url.contains("https://api.sport.example") && !TextUtils.isEmpty(sportDomain)) {
            finalUrl = url.replace("https://api.sport.example", sportDomain);
        }

        //判断是否替换域名 - 直播域名
        Log.w("requestDomainConfig", "url.contains(productLiveUrl)?"+ url.contains("https://api.live.example")+";;"+!TextUtils.isEmpty(liveHeader));
        if (url.contains("https://api.live.example") && !TextUtils.isEmpty(liveHeader)) {
            // This replaces from url rather than finalUrl, so when both prefixes match, the result
            // of the sport rewrite above is dropped and the later rule wins.
            finalUrl = url.replace("https://api.live.example", liveHeader);
        }

        //判断消息推送域名
        if (url.contains(Constants.getBaseUrl()) && !TextUtils.isEmpty(msgApiDomain)) {
            // Same rule again: the message rewrite, when it applies, overrides both earlier
            // results.
            finalUrl = url.replace(Constants.getBaseUrl(), msgApiDomain);
        }
        Log.w("requestDomainConfig", "finalUrl:"+finalUrl);
        return finalUrl;
    }
}
