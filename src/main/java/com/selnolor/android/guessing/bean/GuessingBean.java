/*
 * Value object handed to the guessing page's JS bridge, carrying the login token, a platform code
 * and a channel id. The ints default to 0 and the token to null when unset.
 */
package com.selnolor.android.guessing.bean;

/**
 * What the guessing page's JS bridge gets from getAppInfo().
 */
public class GuessingBean {

    private String token;
    private int platform;
    private int channelId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
