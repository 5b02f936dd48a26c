/*
 * Stand-in for OkHttpUtils' GetBuilder (com.zhy.http.okhttp), written for this app: a GET whose
 * parameters go into the URL's query.
 */
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * The library replaces its map with the given one; this adds each entry, via String.valueOf.
     */
    public GetBuilder params(Map<String, Object> params) {
        for (Map.Entry<String, Object> p : params.entrySet()) {
            this.params.put(p.getKey(), String.valueOf(p.getValue()));
        }
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            u.addQueryParameter(p.getKey(), p.getValue());
        }
        return requestWithHeaders().url(u.build()).get().build();
    }
}
