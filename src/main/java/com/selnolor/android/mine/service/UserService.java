package com.selnolor.android.mine.service;

import com.selnolor.android.http.Api;

/**
 * Uploads for the user's own pictures (avatars, group icons): the file at path goes to the user
 * image address in the folder of its type, and the callback gets the file's URL or the reason it
 * failed.
 */
public class UserService {

    public interface UploadCallback {
        void onSuccess(String url);

        void onFail(String msg);
    }

    public void uploadFile(String type, String path, UploadCallback callback) {
        Api.uploadImage(path, type, new com.selnolor.android.http.UploadCallback<String>() {
            @Override
            public void onSucceed(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
                callback.onFail(resultMsg);
            }

            @Override
            public void onError() {
                callback.onFail("上传失败");
            }

            @Override
            public void inProgress(float percent, long passBytes, int progress) {
            }
        });
    }
}
