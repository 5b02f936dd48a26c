/*
 * Screens call the request methods and watch the matching LiveData getters. Each request method
 * builds a call on the one shared MessageDataSource and hands it, with its MutableLiveData, to the
 * base class's request. Outside code gets only read-only LiveData, so only this class can set the
 * values.
 */
package com.selnolor.android.message.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.selnolor.android.message.datasource.MessageDataSource;

/**
 * 用户: the logged-in user's info, remark names, and confirming a PC login.
 */
public class UserViewModel extends BaseViewModel {
    private final MessageDataSource dataSource = new MessageDataSource();
    private final MutableLiveData<BaseResponseBean<UserInfo>> userInfoResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> changeRemarkNameResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> pcQrCodeLoginResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<String>> chatUserSigResult = new MutableLiveData<>();

    /**
     * With the stored login's token.
     */
    public void requestUserInfo() {
        // Delegates with null, so both overloads post into the same userInfoResult and observers
        // cannot tell which one was called.
        requestUserInfo(null);
    }

    /**
     * With the token of a login just made.
     */
    public void requestUserInfo(String token) {
        request(dataSource.requestUserInfo(token), userInfoResult);
    }

    /**
     * Returns the one LiveData that both requestUserInfo overloads post into.
     */
    public LiveData<BaseResponseBean<UserInfo>> observeUserInfoResult() {
        return userInfoResult;
    }

    public void changeRemarkName(long userId, String remark) {
        request(dataSource.changeRemarkName(userId, remark), changeRemarkNameResult);
    }

    public LiveData<BaseResponseBean<Object>> changeRemarkNameResult() {
        return changeRemarkNameResult;
    }

    /**
     * The uuid from a scanned PC login code goes to the data source unchanged, and the outcome
     * lands in pcQrCodeLoginResult.
     */
    public void PCQRCodeLogin(String uuid) {
        request(dataSource.pcQrCodeLogin(uuid), pcQrCodeLoginResult);
    }

    public LiveData<BaseResponseBean<Object>> PCQRCodeLoginResult() {
        return pcQrCodeLoginResult;
    }

    public LiveData<BaseResponseBean<String>> chatUserSigResult() {
        return chatUserSigResult;
    }
}
