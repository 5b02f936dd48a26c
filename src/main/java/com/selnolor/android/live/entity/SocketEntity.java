package com.selnolor.android.live.entity;

/**
 * Where a room's chat socket is and the token it wants.
 */
public class SocketEntity {

    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
