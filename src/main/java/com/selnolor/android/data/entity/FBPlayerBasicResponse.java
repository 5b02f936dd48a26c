package com.selnolor.android.data.entity;

/**
 * Reply of a football player's profile.
 */
public class FBPlayerBasicResponse {

    private FBPlayerBasicModel data;

    public FBPlayerBasicModel getData() {
        return data;
    }

    public void setData(FBPlayerBasicModel data) {
        this.data = data;
    }
}
