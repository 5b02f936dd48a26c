/*
 * The envelope of the real-name reply: a status code and message plus a nested DataBean holding
 * the name and the ID card number, each reachable only through getters and setters.
 */
package com.selnolor.android.mine.entity;

/**
 * Reply of the real-name state; data is null before the user is verified.
 */
public class AuthCheckRes {

    private int code;
    private String message;
    /**
     * Check getData() for null first, because calling getRealName on a null data throws
     * NullPointerException.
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

        private String realName;
        /**
         * The field is named identityCard here, but AuthDetailActivity reads an idCard extra, so a
         * caller passing it on must map the key.
         */
        private String identityCard;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }
    }
}
