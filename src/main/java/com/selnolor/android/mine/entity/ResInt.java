/*
 * Holds a reply's code, message and a single int payload through plain getters and setters.
 * Because data is a primitive, it reads as 0 rather than null when left unset.
 */
package com.selnolor.android.mine.entity;

/**
 * A reply whose data is a single int.
 */
public class ResInt {

    private int code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
