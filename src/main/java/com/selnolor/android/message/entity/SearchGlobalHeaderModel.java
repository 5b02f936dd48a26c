package com.selnolor.android.message.entity;

/**
 * The title row of a section of the local search.
 */
public class SearchGlobalHeaderModel {
    private String headerName;

    public SearchGlobalHeaderModel(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
