/*
 * Wraps a match's Poisson forecast reply: a result code, a message and one PoissonModel as its
 * data.
 */
package com.selnolor.android.competition.entity;

import java.io.Serializable;

/**
 * Reply of a match's Poisson forecast (Api.requestFBPoissonInfo).
 */
public class PoissonResponse implements Serializable {

    private int code;

    private String message;

    /**
     * The forecast itself; null when the reply carries no data.
     */
    private PoissonModel data;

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

    public PoissonModel getData() {
        return data;
    }

    public void setData(PoissonModel data) {
        this.data = data;
    }
}
