package com.selnolor.android.data.entity;

/**
 * A stat category of the player/team rankings; id is the stateType sent to the server.
 */
public class DataPlayerTitleBean {

    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DataPlayerTitleBean(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
