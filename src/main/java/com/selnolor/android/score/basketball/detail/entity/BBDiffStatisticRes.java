/*
 * Wraps the 分差统计 reply as an int code, a message and the bucket list, all plain fields with no
 * checks. data stays null until set, and getData returns that same list object.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * 篮球分析——分差统计 (ApiRepo.getBBDiffStatisticRequest): the six margin buckets.
 */
public class BBDiffStatisticRes {
    private int code;
    private String message;
    private List<BBDiffStatisticBean> data;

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

    public List<BBDiffStatisticBean> getData() {
        return data;
    }

    public void setData(List<BBDiffStatisticBean> data) {
        this.data = data;
    }
}
