package com.selnolor.android.live.entity;

/**
 * The "no data" row of a list: its picture and text.
 */
public class NoDataBean {

    private int icon;
    private String desc;

    public NoDataBean(int icon, String desc) {
        this.icon = icon;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
