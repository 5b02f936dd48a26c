package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.Map;

/**
 * The live odds of the football list (ApiRepo.getFBLiveOddsList): by match id, then by odds type.
 */
public class FBLiveOddsRes {
    private int code;
    private String message;
    private Map<Integer, Map<Integer, IndexDataBean>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<Integer, Map<Integer, IndexDataBean>> getData() {
        return data;
    }

    public void setData(Map<Integer, Map<Integer, IndexDataBean>> data) {
        this.data = data;
    }

}
