/*
 * Pairs a tab title with a selected flag. The constructor sets both, and the setters can change
 * them later. No check keeps only one tab selected, so callers clear and set the flags themselves.
 */
package com.selnolor.android.data.entity;

/**
 * A continent tab of the league picker.
 */
public class DataSelectTitleBean {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DataSelectTitleBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
