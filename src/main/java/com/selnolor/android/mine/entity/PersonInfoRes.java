/*
 * Holds a reply made of a code, a message and a PersonInfoBean payload. Each has a plain getter
 * and setter. Nothing here checks the code or fills in defaults.
 */
package com.selnolor.android.mine.entity;

/**
 * Reply of the personal info (user number, welcome words).
 */
public class PersonInfoRes {

    private int code;
    private String message;
    private PersonInfoBean data;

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

    public PersonInfoBean getData() {
        return data;
    }

    public void setData(PersonInfoBean data) {
        this.data = data;
    }
}
