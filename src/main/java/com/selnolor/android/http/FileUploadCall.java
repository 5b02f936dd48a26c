/*
 * Callback for BaseRequest's multipart uploads: it forwards upload progress to an UploadCallback
 * and turns the final reply into onSucceed or onFailed. Like BaseStringCall it checks the JSON
 * code field and hands success replies to the ResultParse, but it never opens the login screen;
 * every non-success code just goes to onFailed.
 */
package com.selnolor.android.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.ErrorCode;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.utils.ResourceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class FileUploadCall<T> extends StringCallback {

    private static final String TAG = "FileUploadCall";

    /**
     * Set in onBefore and null until then, which only affects the log text.
     */
    private String requestUrl;
    private UploadCallback<T> callback;
    private ResultParse<T> parse;

    public FileUploadCall(ResultParse<T> parse, UploadCallback<T> callback){
        this.parse = parse;
        this.callback = callback;
    }

    /**
     * 当请求错误时，调用该方法恢复传回数据
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        e.printStackTrace();
        Log.w(TAG,e.getMessage(), e.getCause());
        if (callback != null) {
            // Cancelled calls map to REQUEST_CANCELED and all other transport errors to
            // REQUEST_ERROR.
            if (call.isCanceled()) {
                callback.onFailed(ErrorCode.REQUEST_CANCELED,
                        ResourceUtils.getString(R.string.net_request_cancel));
            } else {
                callback.onFailed(ErrorCode.REQUEST_ERROR,
                        ResourceUtils.getString(R.string.net_request_error));
            }
        }
    }

    /**
     * 当服务器返回数据时，调用该方法恢复出传回数据
     */
    @Override
    public void onResponse(String response, int i) {
        Log.w(TAG,"接口"+requestUrl+" 返回数据\n " + response);

        JSONObject result;
        boolean delivered = false;
        try {
            result = JSON.parseObject(response);
            int code = result.getIntValue("code");

            // With no callback the reply is parsed for its code and then dropped; unlike
            // BaseStringCall, nothing further happens.
            if(callback == null) return;
            if (code == ResConst.RES_CODE_SUCCESS) {
                T ans = parse.parse(response);
                delivered = true;
                callback.onSucceed(ans);
            } else {
                delivered = true;
                callback.onFailed(code, result.getString("message"));
            }
        } catch (Exception e) {
            // An exception from parse is reported as JSON_PARSE_ERROR. One thrown by the callback
            // itself is only printed, so a reply reaches it once.
            Log.w(TAG, "json_parse_error");
            e.printStackTrace();
            if (callback != null && !delivered) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR,
                        ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Progress values from the library are passed through unchanged; with no callback they are
        // ignored.
        if (callback != null) {
            callback.inProgress(progress, total, id);
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Captures the URL before sending so the response log can name it.
        requestUrl = request.url().toString();
    }
}
