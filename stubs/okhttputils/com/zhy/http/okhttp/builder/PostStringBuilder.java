/*
 * Stand-in for OkHttpUtils' PostStringBuilder (com.zhy.http.okhttp), written for this app: a POST
 * whose body is the given string, of the given media type.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = RequestBody.create(content == null ? "" : content, mediaType);
        return requestWithHeaders().url(url).post(body).build();
    }
}
