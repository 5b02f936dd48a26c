/*
 * A response envelope with a numeric code, a message and a nested data object whose single field
 * is the token string, with no logic beyond getters and setters.
 */
package com.selnolor.android.entity;

/**
 * The token a passed captcha slide gets (data.chet).
 */
public class VerTokenRes {

    private int code;
    private String message;
    /**
     * May be null when the reply carries no data, so check it before calling getChet.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        private String chet;

        public String getChet() {
            return chet;
        }

        public void setChet(String chet) {
            this.chet = chet;
        }
    }
}
