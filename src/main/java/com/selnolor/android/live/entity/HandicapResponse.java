/*
 * Pairs a status code and message with a list of HandicapData lines. The three fields are
 * independent, and each is null or 0 until set; nothing here interprets code.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The handicap or over/under lines of the football filter (ApiRepo.requestHandicap).
 */
public class HandicapResponse {
    private int code;
    private String message;
    private List<HandicapData> data;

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

    public List<HandicapData> getData() {
        return data;
    }

    public void setData(List<HandicapData> data) {
        this.data = data;
    }

}
