/*
 * Holds a reply with an integer code, a message and a boolean payload, set and read through plain
 * accessors with no checks.
 */
package com.selnolor.android.score.settings.entity;

/**
 * A reply whose data is a single boolean (true on success).
 */
public class ResTrue {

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

    /**
     * The is prefix lets bean-style JSON mappers treat this as the data property.
     */
    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
