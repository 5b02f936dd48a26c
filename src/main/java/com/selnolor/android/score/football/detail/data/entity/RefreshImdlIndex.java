/*
 * Wraps a response as an int code, a string message and a nested DataBean with no fields of its
 * own. The code is 0, and the message and data are null, until their setters run.
 */
package com.selnolor.android.score.football.detail.data.entity;

/**
 * The refresh of a football match's in-play odds (Api.requestFbZhiReFresh).
 */
public class RefreshImdlIndex {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }

}
