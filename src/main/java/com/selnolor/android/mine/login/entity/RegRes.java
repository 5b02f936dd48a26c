/*
 * Holds the registration reply; RegisterActivity treats it as success only when code equals
 * ResConst.RES_CODE_SUCCESS and data, the new login token, is non-empty.
 */
package com.selnolor.android.mine.login.entity;

/**
 * Reply of the registration.
 */
public class RegRes {

    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
