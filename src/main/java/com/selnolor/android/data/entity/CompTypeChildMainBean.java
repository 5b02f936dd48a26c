package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A knockout tie: its title (the two teams and the aggregate) and its matches.
 */
public class CompTypeChildMainBean {

    private String title;
    private List<CompTypeChild> childList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CompTypeChild> getChildList() {
        return childList;
    }

    public void setChildList(List<CompTypeChild> childList) {
        this.childList = childList;
    }
}
