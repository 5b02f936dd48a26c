/*
 * Holds a socket URL and a token string as two independent properties with getters and setters and
 * no validation.
 */
package com.dralario.chat.ui.chat.model;

/**
 * 聊天 socket 的地址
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
