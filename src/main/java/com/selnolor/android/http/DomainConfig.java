/*
 * Plain mutable holder for four domain strings, each with a getter and setter and no checks;
 * BaseRequest keeps its own static copies, set through its setters, and does not read this object.
 */
package com.selnolor.android.http;

public class DomainConfig {

    private String sportDomain;
    private String tvDomain;
    private String msgApiDomain;
    private String msgServerDomain;

    public String getSportDomain() {
        return sportDomain;
    }

    public void setSportDomain(String sportDomain) {
        this.sportDomain = sportDomain;
    }

    public String getTvDomain() {
        return tvDomain;
    }

    public void setTvDomain(String tvDomain) {
        this.tvDomain = tvDomain;
    }

    public String getMsgApiDomain() {
        return msgApiDomain;
    }

    public void setMsgApiDomain(String msgApiDomain) {
        this.msgApiDomain = msgApiDomain;
    }

    public String getMsgServerDomain() {
        return msgServerDomain;
    }

    public void setMsgServerDomain(String msgServerDomain) {
        this.msgServerDomain = msgServerDomain;
    }
}
