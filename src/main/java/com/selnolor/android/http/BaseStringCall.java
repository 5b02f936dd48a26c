/*
 * Turns an OkHttpUtils string reply into the RequestCallback given by BaseRequest. onBefore keeps
 * the request URL for logging, onError reports a cancel or a transport failure, and onResponse
 * reads the JSON code field, then either parses the whole reply with the ResultParse into
 * onSucceed or passes the code and message to onFailed.
 */
package com.selnolor.android.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.ErrorCode;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ResEnum;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class BaseStringCall<T> extends StringCallback {
    private static final String TAG = "request：";
    private RequestCallback<T> callback;
    private ResultParse<T> parse;
    /**
     * Filled by onBefore, which the library calls before the reply arrives, so the logs in
     * onResponse can name the URL.
     */
    private String requestUrl = "";

    BaseStringCall(ResultParse<T> parse, RequestCallback<T> backCall) {
        this.parse = parse;
        this.callback = backCall;
    }

    /**
     * 当请求错误时，调用该方法恢复传回数据
     */
    @Override
    public void onError(Call call, Exception e, int i) {
        // With a null callback the error is dropped without a report.
        if (callback != null) {
            // A call cancelled through the returned RequestCall is told apart by isCanceled,
            // giving REQUEST_CANCELED instead of REQUEST_ERROR.
            if (call.isCanceled()) {
                ViseLog.d(TAG + " autoCollect onError isCanceled"+e.getMessage());
                callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
            } else {
                ViseLog.d(TAG + "autoCollect onError ！isCanceled"+e.getMessage());
                callback.onFailed(ErrorCode.REQUEST_ERROR, ResourceUtils.getString(R.string.net_request_error));
            }
        }
    }

    /**
     * 当服务器返回数据时，调用该方法恢复出传回数据
     */
    @Override
    public void onResponse(String response, int i) {
        ViseLog.w(TAG + ","+"接口"+requestUrl+" 返回数据:"+response);
        JSONObject result;
        boolean delivered = false;
        try {
            result = JSON.parseObject(response);
            // getIntValue gives 0 when code is absent, so such a reply is handled as code 0.
            int code = result.getIntValue("code");

            if (code == ResConst.RES_CODE_SUCCESS) {
                if (callback != null) {
                    // The reply text is parsed a second time here by the caller's ResultParse, and
                    // only when a callback exists.
                    T ans = parse.parse(response);
                    delivered = true;
                    callback.onSucceed(ans);
                    ViseLog.d(TAG + "onSucceed==");
                }
            } else if (!ResEnum.isLogin(code)) {
                if (callback != null) {
                    ViseLog.d(TAG + response);
                    delivered = true;
                    callback.onFailed(code, result.getString("message"));
                }
                LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
            } else {
                // Codes that ResEnum.isLogin accepts only reach onFailed, without the login
                // screen.
                ViseLog.d(TAG + "ret != 200");
                if (callback != null) {
                    ViseLog.d(TAG + response);
                    delivered = true;
                    callback.onFailed(code, result.getString("message"));
                }
            }


        } catch (Exception e) {
            // An exception from parsing (a null response too) is reported as JSON_PARSE_ERROR. One
            // thrown by the callback itself is only printed, so a reply reaches it once.
            ViseLog.d(TAG + "json_parse_error");
            e.printStackTrace();
            String msg = "";
            if (!TextUtils.isEmpty(e.getMessage())) {
                msg = e.getMessage();
            }
            ViseLog.d(TAG + msg);
            if (callback != null && !delivered) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR,
                        ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        requestUrl = request.url().toString();
    }
}
