/*
 * Reply to a member action, carrying code, message and a boolean data flag. A missing data reads
 * as false, since a primitive boolean cannot be null.
 */
package com.selnolor.android.group.entity;

/**
 * The reply to a member action.
 */
public class UserSilentRes {
    private int code;
    private String message;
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
