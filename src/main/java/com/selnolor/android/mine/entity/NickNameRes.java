/*
 * An envelope that holds a status code, a message and a boolean data flag.
 */
package com.selnolor.android.mine.entity;

/**
 * Reply of a nickname check or change; data true when accepted.
 */
public class NickNameRes {

    private int code;
    private String message;
    /**
     * A primitive boolean defaults to false, so a reply that never sets data reads as not
     * accepted.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
