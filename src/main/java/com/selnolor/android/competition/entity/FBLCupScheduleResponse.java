/*
 * Wraps the cup knockout schedule reply: a result code, a message and the list of ties, each
 * holding its matches.
 */
package com.selnolor.android.competition.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a cup's knockout schedule (Api.requestFBCupSchedule): one group of matches per tie.
 */
public class FBLCupScheduleResponse implements Serializable {

    /**
     * Result code of the reply, read through getCode.
     */
    private int code;

    private String message;

    /**
     * One entry per tie; null when the reply carries no data.
     */
    private List<FBLCupScheduleModel> data;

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

    public List<FBLCupScheduleModel> getData() {
        return data;
    }

    public void setData(List<FBLCupScheduleModel> data) {
        this.data = data;
    }
}
