/*
 * Wraps a list of CourtBean venues as content; the getter returns the stored list reference
 * unchanged.
 */
package com.selnolor.android.bookcourt.bean;

import java.util.List;

public class CourtListResponse {
    private List<CourtBean> content;

    public List<CourtBean> getContent() {
        return content;
    }

    public void setContent(List<CourtBean> content) {
        this.content = content;
    }
}
