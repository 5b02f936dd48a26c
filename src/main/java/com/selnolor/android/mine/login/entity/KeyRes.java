/*
 * Holds the dynamic-key reply: code and message at the top and a nested DataBean with the iv and
 * key. RegisterActivity passes both strings unchanged to Api.register and treats a null data as
 * failure.
 */
package com.selnolor.android.mine.login.entity;

/**
 * Reply of the dynamic key: an iv and a key that encrypt the password of the next request.
 */
public class KeyRes {

    private int code;
    private String message;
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

    /**
     * Null when the reply carries no data, so iv and key are read only after that check.
     */
    public static class DataBean {

        private String iv;
        private String key;

        public String getIv() {
            return iv;
        }

        public void setIv(String iv) {
            this.iv = iv;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
