/*
 * Wraps the football live list: a status code and message around the FbMatchViewRes payload.
 */
package com.selnolor.android.score.football.entity;

/**
 * The football live list reply (Api.requestScoreImdl_fb).
 */
public class ImdlRes {
    private int code;
    private String message;
    /**
     * Null when the reply carries no data, so callers check it before reading the matches.
     */
    private FbMatchViewRes data;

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

    public FbMatchViewRes getData() {
        return data;
    }

    public void setData(FbMatchViewRes data) {
        this.data = data;
    }

}
