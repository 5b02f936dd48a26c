package com.selnolor.android.live.entity;

/**
 * Reply of an image upload: every stored address in one comma separated string.
 */
public class ImageUploadResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
