package com.selnolor.android.live.entity;

/**
 * A playback's detail: the address of its video.
 */
public class PlaybackDetailsInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
