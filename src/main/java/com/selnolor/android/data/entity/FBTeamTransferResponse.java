/*
 * Holds the team transfer rows under data; the field starts null, so getData returns null until it
 * is set.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football team's transfers.
 */
public class FBTeamTransferResponse {

    private List<FBTeamTransferModel> data;

    public List<FBTeamTransferModel> getData() {
        return data;
    }

    public void setData(List<FBTeamTransferModel> data) {
        this.data = data;
    }
}
