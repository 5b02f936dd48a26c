/*
 * Carries the server's reply for the headline page's columns: a status code, a message and the
 * list of HeadlineTypeBean columns, each with a tab's id, name and the column number its list
 * requests.
 */
package com.selnolor.android.score.hot.entity;

import java.util.List;

/**
 * The columns of the headlines page (Api.getHeadlineColumnType).
 */
public class HeadlineTypeResponse {
    private int code;
    private String message;
    private List<HeadlineTypeBean> data;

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

    public List<HeadlineTypeBean> getData() {
        return data;
    }

    public void setData(List<HeadlineTypeBean> data) {
        this.data = data;
    }

}
