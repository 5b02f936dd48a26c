package com.dralario.chat.ui.mine.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置: how others may add me, and the message notice settings.
 */
public class CommonViewModel extends BaseViewModel {
    private final MutableLiveData<BaseResponseBean<Boolean>> updateUserSettingsResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> noticeSettingsResult = new MutableLiveData<>();

    /**
     * 添加我的方式
     *
     * @param byId     1: others may add me by my id
     * @param byQrCode 1: others may add me by my QR code
     */
    public void updateAddMeMethod(int byId, int byQrCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("qmtSetting", byId);
            object.put("qrCodeSetting", byQrCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(getApiService().updateUserSettings(getHeaders(), getPostBody(object), getPostQuery()), updateUserSettingsResult);
    }

    public LiveData<BaseResponseBean<Boolean>> updateUserSettingsResult() {
        return updateUserSettingsResult;
    }

    public void requestNoticeSettings() {
        request(getApiService().requestNoticeSettings(getHeaders(), getParams()), noticeSettingsResult);
    }

    public LiveData<BaseResponseBean<Object>> noticeSettingsResult() {
        return noticeSettingsResult;
    }
}
