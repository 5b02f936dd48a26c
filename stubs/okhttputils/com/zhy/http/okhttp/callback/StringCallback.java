/*
 * Stand-in for OkHttpUtils' StringCallback (com.zhy.http.okhttp), written for this app: hands the
 * reply body on as a String (BaseStringCall, FileUploadCall).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
