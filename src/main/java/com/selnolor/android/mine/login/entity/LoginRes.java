/*
 * Holds a login reply: code and message, plus a nested DataBean with the token and the newUser
 * flag; there is no logic beyond getters and setters.
 */
package com.selnolor.android.mine.login.entity;

/**
 * Reply of a login: the token, and newUser 1 for an account made by this login.
 */
public class LoginRes {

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

    public static class DataBean {

        private String token;
        /**
         * An int rather than a boolean, so callers compare the number; a field left unset stays 0.
         */
        private int newUser;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getNewUser() {
            return newUser;
        }

        public void setNewUser(int newUser) {
            this.newUser = newUser;
        }
    }
}
