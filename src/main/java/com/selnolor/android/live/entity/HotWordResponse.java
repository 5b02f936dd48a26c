/*
 * Follows the same code, message and data layout as HandicapResponse, with HotWord entries in
 * data. Each field is null or 0 until set, and nothing here interprets code.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Reply of the football hot search words (ApiRepo.requestHotWords): the words in data.
 */
public class HotWordResponse {

    private int code;
    private String message;
    private List<HotWord> data;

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

    public List<HotWord> getData() {
        return data;
    }

    public void setData(List<HotWord> data) {
        this.data = data;
    }
}
