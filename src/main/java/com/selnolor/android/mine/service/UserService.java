package com.selnolor.android.mine.service;

import com.selnolor.android.http.Api;

/**
 * Uploads of the user's files.
 */
public class UserService {

    /**
     * Result of an upload: the url the server keeps the file under, or why it failed.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /**
     * Uploads the file at path into the server folder dir (the same upload as the avatar's).
     */
    public void uploadFile(String dir, String path, UploadCallback callback) {
        // Api.uploadImage sends its first argument as the folder (filedir) and its second as the file.
        Api.uploadImage(dir, path, new com.selnolor.android.http.UploadCallback<String>() {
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
            public void inProgress(float psercent, long passbytes, int progress) {
            }
        });
    }
}
