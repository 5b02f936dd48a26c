/*
 * Each action builds a JSON body, sends it through BaseViewModel.request, and exposes the reply as
 * a LiveData. The password actions depend on an order of calls: requestDynamicKey runs first, the
 * screen reads key and iv from dynamicKeyResult, and then it passes both to changePassword,
 * openOrUpdateSafeLock or updateDestroyPassword. Those methods run every password through
 * AesUtil.encrypt before putting it in the body. closeAccount and changeNickName need no key.
 */
package com.dralario.chat.ui.mine.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.DynamicKeyBean;
import com.selnolor.android.commom.util.AesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号: nickname, password, safe passwords and closing the account. Passwords go out encrypted
 * with the dynamic key (AES key and iv) fetched just before, together with the iv.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * Receives the key and iv reply, or null after a failed request, so an observer must check it
     * before passing key and iv on.
     */
    private final MutableLiveData<BaseResponseBean<DynamicKeyBean>> dynamicKeyResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Boolean>> changePasswordResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Boolean>> closeAccountResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Boolean>> changeNickNameResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> updateDestroyPasswordResult = new MutableLiveData<>();

    /**
     * Sends GET-style params only; the reply lands in dynamicKeyResult.
     */
    public void requestDynamicKey() {
        request(getApiService().requestDynamicKey(getHeaders(), getParams()), dynamicKeyResult);
    }

    public LiveData<BaseResponseBean<DynamicKeyBean>> observeDynamicKeyResult() {
        return dynamicKeyResult;
    }

    public void changePassword(String oldPassword, String newPassword, String key, String iv) {
        JSONObject object = new JSONObject();
        try {
            // Both passwords are encrypted with the same key and iv. The iv is put in the body in
            // plain form, while the key is not put in the body at all.
            object.put("oldPassword", AesUtil.encrypt(oldPassword, key, iv));
            object.put("newPassword", AesUtil.encrypt(newPassword, key, iv));
            object.put("iv", iv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put failed, the request is still sent with whatever fields were added before the
        // failure.
        request(getApiService().changePassword(getHeaders(), getPostBody(object), getPostQuery()), changePasswordResult);
    }

    public LiveData<BaseResponseBean<Boolean>> changePasswordResult() {
        return changePasswordResult;
    }

    public void closeAccount() {
        // The body holds only channelId and platform, which getPostBody adds to the empty object.
        request(getApiService().closeAccount(getHeaders(), getPostBody(new JSONObject()), getPostQuery()), closeAccountResult);
    }

    public LiveData<BaseResponseBean<Boolean>> observeCloseAccountResult() {
        return closeAccountResult;
    }

    public void changeNickName(String nickName) {
        JSONObject object = new JSONObject();
        try {
            // The nickname is sent exactly as passed; this method does no trimming or length
            // check.
            object.put("nickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(getApiService().changeNickName(getHeaders(), getPostBody(object), getPostQuery()), changeNickNameResult);
    }

    public LiveData<BaseResponseBean<Boolean>> changeNickNameResult() {
        return changeNickNameResult;
    }

    /**
     * 开启或修改安全锁
     *
     * @param securityTime 锁定时间(毫秒)
     */
    public void openOrUpdateSafeLock(boolean open, String oldPassword, String password, int securityTime, String key, String iv) {
        JSONObject object = new JSONObject();
        try {
            // When open is false, hasSecurity is sent as 0, but password and securityTime are
            // still encrypted and sent.
            object.put("hasSecurity", open ? 1 : 0);
            // A null or "" oldPassword leaves the oldPassword key out of the body; otherwise it is
            // encrypted with the same key and iv as password.
            if (!TextUtils.isEmpty(oldPassword)) {
                object.put("oldPassword", AesUtil.encrypt(oldPassword, key, iv));
            }
            object.put("password", AesUtil.encrypt(password, key, iv));
            // Sent as a plain int of milliseconds; e.g. 300000 is five minutes.
            object.put("securityTime", securityTime);
            object.put("iv", iv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(getApiService().openOrUpdateSafeLock(getHeaders(), getPostBody(object), getPostQuery()), openOrUpdateSafeLockResult);
    }

    public LiveData<BaseResponseBean<Object>> openOrUpdateSafeLockResult() {
        return openOrUpdateSafeLockResult;
    }

    /**
     * 设置销毁密码
     *
     * @param state 1 开启
     */
    public void updateDestroyPassword(String password, String key, String iv, int state) {
        JSONObject object = new JSONObject();
        try {
            // Follows the same rule as changePassword: the password goes out encrypted and the iv
            // goes out plain. state is passed through unchanged.
            object.put("destroyPassword", AesUtil.encrypt(password, key, iv));
            object.put("state", state);
            object.put("iv", iv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(getApiService().updateDestroyPassword(getHeaders(), getPostBody(object), getPostQuery()), updateDestroyPasswordResult);
    }

    public LiveData<BaseResponseBean<Object>> updateDestroyPasswordResult() {
        return updateDestroyPasswordResult;
    }
}
