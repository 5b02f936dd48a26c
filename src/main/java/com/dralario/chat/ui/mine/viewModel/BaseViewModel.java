/*
 * Shared request plumbing for the subclasses. getApiService builds the Retrofit service, and
 * getHeaders adds the token, terminal and version headers. getParams (for query maps) and
 * getPostBody (for JSON bodies) add channelId and platform "3". request then runs the call on the
 * io scheduler and posts its outcome into the given MutableLiveData. All subscriptions sit in one
 * CompositeDisposable that onCleared clears, so pending calls stop when the ViewModel is cleared.
 */
package com.dralario.chat.ui.mine.viewModel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.net.ApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.AppUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Base of the chat module's ViewModels: requests go to ApiService on the message API domain with
 * the token of the app's login (as the message DataSources send it), and each reply, or
 * null when the request failed, is posted to the LiveData the screen observes.
 */
abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected ApiService getApiService() {
        // Each call goes through RetrofitUtils.getInstance with the base URL read from MMKV at
        // that moment, then asks Retrofit to create the ApiService.
        return RetrofitUtils.getInstance(MMKVUtils.getBaseUrl()).create(ApiService.class);
    }

    protected Map<String, Object> getHeaders() {
        Map<String, Object> headers = new HashMap<>();
        AutoLogin login = LoginService.getLogin();
        // With no login, or an empty token, the accessToken header is left out and only a warning
        // is logged; the request is still sent without it.
        if (login != null && !TextUtils.isEmpty(login.getToken())) {
            headers.put("accessToken", login.getToken());
        } else {
            Log.w("accessToken", "token empty");
        }
        headers.put("terminal", "android");
        headers.put("version", "1.0.1");
        return headers;
    }

    /**
     * Query map for calls that take parameters; getPostBody puts the same two keys into JSON
     * bodies instead.
     */
    protected Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", "3");
        return map;
    }

    /**
     * POST calls get an empty query map, because channelId and platform already travel in the
     * body.
     */
    protected Map<String, Object> getPostQuery() {
        return new HashMap<>();
    }

    protected RequestBody getPostBody(JSONObject request) {
        // Changes the caller's JSONObject in place. A failed put is only printed, and the body is
        // then built from whatever the object holds.
        try {
            request.put("channelId", AppUtil.getChannelId());
            request.put("platform", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the object's JSON text sent as UTF-8 application/json.
        return RequestBody.create(request.toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    protected <T> void request(Flowable<BaseResponseBean<T>> flowable, MutableLiveData<BaseResponseBean<T>> result) {
        // subscribeOn moves the call to an io thread, which is why results go out through
        // postValue rather than setValue. On failure, null is posted, so every observer must check
        // for null before reading the reply.
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .subscribe(result::postValue, throwable -> {
                    Log.w(getClass().getSimpleName(), "request failed", throwable);
                    result.postValue(null);
                }));
    }

    @Override
    protected void onCleared() {
        // clear disposes every pending subscription but leaves the container usable, unlike
        // dispose.
        disposables.clear();
    }
}
