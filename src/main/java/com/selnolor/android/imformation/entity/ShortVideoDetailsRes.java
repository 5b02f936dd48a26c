package com.selnolor.android.imformation.entity;

/**
 * Reply of a short video's detail: the current video.
 */
public class ShortVideoDetailsRes {

    private ShortVideo cur;

    public ShortVideo getCur() {
        return cur;
    }

    public void setCur(ShortVideo cur) {
        this.cur = cur;
    }
}
