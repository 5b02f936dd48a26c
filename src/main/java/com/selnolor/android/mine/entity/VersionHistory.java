/*
 * Holds a version name, a date and a detail text, all as strings behind getters and setters. The
 * date is never parsed, so sorting versions by it needs parsing elsewhere.
 */
package com.selnolor.android.mine.entity;

/**
 * One released version and what it changed.
 */
public class VersionHistory {

    private String versionName;
    private String date;
    private String detail;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
