/*
 * Holds the player transfer list under data; the field starts null, so getData returns null until
 * it is set.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football player's transfers.
 */
public class FBPlayerTransferResponse {

    private List<FBPlayerTransferModel> data;

    public List<FBPlayerTransferModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerTransferModel> data) {
        this.data = data;
    }
}
