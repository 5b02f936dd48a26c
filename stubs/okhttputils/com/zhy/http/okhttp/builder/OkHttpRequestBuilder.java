/*
 * Stand-in for OkHttpUtils' request builder base (com.zhy.http.okhttp), written for this app: the URL
 * and headers shared by the GET, string-post and form-post builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    /** Builds the okhttp3 request this builder describes (called when the call is executed). */
    protected abstract Request buildRequest();

    /** True when the request's body reports upload progress (multipart uploads). */
    protected boolean reportsProgress() {
        return false;
    }

    public RequestCall build() {
        return new RequestCall(this::buildRequest, reportsProgress());
    }

    protected Request.Builder requestWithHeaders() {
        Request.Builder b = new Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            b.addHeader(h.getKey(), h.getValue());
        }
        return b;
    }
}
